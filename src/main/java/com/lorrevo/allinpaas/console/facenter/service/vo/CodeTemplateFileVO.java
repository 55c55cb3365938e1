/*
 * Mirrors the CodeTemplateFile domain object field for field: file identifier, owning template
 * identifier and template file value. This is the type the template file service takes and
 * returns, with plain accessors on top of BaseInfo.
 */
package com.lorrevo.allinpaas.console.facenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 代码模板文件
 */
public class CodeTemplateFileVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("模板文件标识")
    */
    private String fileId;

    /**@Comment("代码模板标识")
    */
    private String templateId;

    /**@Comment("模板文件")
    */
    private String templateFile;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(String templateFile) {
        this.templateFile = templateFile;
    }
}
