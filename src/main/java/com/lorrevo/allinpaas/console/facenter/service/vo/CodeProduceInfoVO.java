/*
 * Carries one code generation record between the service and DAO layers. It holds its identifier,
 * how it was produced, and the identifiers of the table model and code template used, together
 * with the table model's code and name and the template's name. It also holds a description, the
 * creator and two timestamps. Every value is a string with plain accessors that do no checking,
 * and BaseInfo adds the shared fields.
 */
package com.lorrevo.allinpaas.console.facenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 代码生成记录
 */
public class CodeProduceInfoVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("代码生成标识")
    */
    private String produceId;

    /**@Comment("生成方式")
    */
    private String produceType;

    /**@Comment("表模型标识")
    */
    private String modelTableId;

    /**@Comment("代码模板标识")
    */
    private String codeTemplateId;

    /**@Comment("生成描述")
    */
    private String produceDesc;

    /**@Comment("表模型代码")
    */
    private String modelTableCode;

    /**@Comment("表模型名称")
    */
    private String modelTableName;

    /**@Comment("代码模板名称")
    */
    private String codeTemplateName;

    /**@Comment("创建人")
    */
    private String createUser;

    /**@Comment("创建时间")
    */
    private String createTime;

    /**@Comment("生成时间")
    */
    private String produceTime;

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    /**
     * produceType is a free string; no set of allowed values is enforced here.
     */
    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    /**
     * modelTableId, modelTableCode and modelTableName describe one table model by identifier, code
     * and name. The setters do not keep them consistent with each other.
     */
    public String getModelTableId() {
        return modelTableId;
    }

    public void setModelTableId(String modelTableId) {
        this.modelTableId = modelTableId;
    }

    /**
     * codeTemplateId holds a code template identifier, the same kind of value that
     * CodeTemplateInfoVO keeps as templateId.
     */
    public String getCodeTemplateId() {
        return codeTemplateId;
    }

    public void setCodeTemplateId(String codeTemplateId) {
        this.codeTemplateId = codeTemplateId;
    }

    public String getProduceDesc() {
        return produceDesc;
    }

    public void setProduceDesc(String produceDesc) {
        this.produceDesc = produceDesc;
    }

    public String getModelTableCode() {
        return modelTableCode;
    }

    public void setModelTableCode(String modelTableCode) {
        this.modelTableCode = modelTableCode;
    }

    public String getModelTableName() {
        return modelTableName;
    }

    public void setModelTableName(String modelTableName) {
        this.modelTableName = modelTableName;
    }

    public String getCodeTemplateName() {
        return codeTemplateName;
    }

    public void setCodeTemplateName(String codeTemplateName) {
        this.codeTemplateName = codeTemplateName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * createTime and produceTime are held as strings, so their format is whatever the caller or
     * mapping layer puts in; nothing here parses or compares them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(String produceTime) {
        this.produceTime = produceTime;
    }
}
