/*
 * Holds one parameter of a page model: ids linking it to its model, page template and template
 * file; its code, name, type, value and required marker; and four child lists (fields, query
 * fields, buttons and free-form links). PageModelInfoVO.paramList holds these. PageModelButtonVO
 * and PageQueryFieldVO point back through paramId, but PageModelFieldVO does not.
 * FadpaasService.queryPageModelParamAll takes one of these as its argument and returns a list of
 * them.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;
import java.util.Map;

/**
 * 页面模型参数
 */
public class PageModelParamVO extends BaseInfo {

    /**
     * Stays at 1L so that stored serialized forms keep matching.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("参数标识")
    */
    private String paramId;

    /**@Comment("页面模型标识")
    */
    private String pageModelId;

    /**@Comment("页面模板标识")
    */
    private String pageTemplateId;

    /**@Comment("模板文件标识")
    */
    private String fileId;

    /**@Comment("参数代码")
    */
    private String paramCode;

    /**@Comment("参数名称")
    */
    private String paramName;

    /**@Comment("参数类型")
    */
    private String paramType;

    /**@Comment("参数值")
    */
    private String paramValue;

    /**@Comment("是否必需")
    */
    private String needState;

    /**@Comment("字段")
    */
    private List<PageModelFieldVO> fields;

    /**@Comment("查询条件字段")
    */
    private List<PageQueryFieldVO> queryFields;

    /**@Comment("按钮")
    */
    private List<PageModelButtonVO> buttons;

    /**@Comment("关联")
    */
    private List<Map<String, Object>> linkeds;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getPageModelId() {
        return pageModelId;
    }

    public void setPageModelId(String pageModelId) {
        this.pageModelId = pageModelId;
    }

    public String getPageTemplateId() {
        return pageTemplateId;
    }

    public void setPageTemplateId(String pageTemplateId) {
        this.pageTemplateId = pageTemplateId;
    }

    /**
     * Corresponds to PageTemplateFileVO.fileId and ties the parameter to one file of its template.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    /**
     * The value is kept as plain text, whatever paramType says. No conversion happens here.
     */
    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    /**
     * A String marker, not a boolean. Any text is accepted.
     */
    public String getNeedState() {
        return needState;
    }

    public void setNeedState(String needState) {
        this.needState = needState;
    }

    public List<PageModelFieldVO> getFields() {
        return fields;
    }

    public void setFields(List<PageModelFieldVO> fields) {
        this.fields = fields;
    }

    public List<PageQueryFieldVO> getQueryFields() {
        return queryFields;
    }

    public void setQueryFields(List<PageQueryFieldVO> queryFields) {
        this.queryFields = queryFields;
    }

    public List<PageModelButtonVO> getButtons() {
        return buttons;
    }

    public void setButtons(List<PageModelButtonVO> buttons) {
        this.buttons = buttons;
    }

    /**
     * Each link is an untyped map from String to Object, so the keys and value types are set only
     * by whoever fills it. The getter returns the stored list itself, not a copy.
     */
    public List<Map<String, Object>> getLinkeds() {
        return linkeds;
    }

    public void setLinkeds(List<Map<String, Object>> linkeds) {
        this.linkeds = linkeds;
    }
}
