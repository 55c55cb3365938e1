/*
 * Holds one page template: its id, code, name, catalog and type, and the id of the application
 * template it belongs to. FadpaasService returns it from queryTemplateInfo, looked up by id, and
 * from queryTemplateInfoByCode, looked up by code plus appTemplateId.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面模板
 */
public class PageTemplateInfoVO extends BaseInfo {

    /**
     * Pinned at 1L for stable serialization.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("页面模板标识")
    */
    private String pageTemplateId;

    /**@Comment("页面模板代码")
    */
    private String pageTemplateCode;

    /**@Comment("页面模板名称")
    */
    private String pageTemplateName;

    /**@Comment("页面模板分类")
    */
    private String pageTemplateCatalog;

    /**@Comment("页面模板类型")
    */
    private String pageTemplateType;

    /**@Comment("应用模板标识")
    */
    private String appTemplateId;

    public String getPageTemplateId() {
        return pageTemplateId;
    }

    public void setPageTemplateId(String pageTemplateId) {
        this.pageTemplateId = pageTemplateId;
    }

    /**
     * PageModelInfoVO keeps its own copies of this code and the name. Changing them here does not
     * update any model.
     */
    public String getPageTemplateCode() {
        return pageTemplateCode;
    }

    public void setPageTemplateCode(String pageTemplateCode) {
        this.pageTemplateCode = pageTemplateCode;
    }

    public String getPageTemplateName() {
        return pageTemplateName;
    }

    public void setPageTemplateName(String pageTemplateName) {
        this.pageTemplateName = pageTemplateName;
    }

    public String getPageTemplateCatalog() {
        return pageTemplateCatalog;
    }

    public void setPageTemplateCatalog(String pageTemplateCatalog) {
        this.pageTemplateCatalog = pageTemplateCatalog;
    }

    public String getPageTemplateType() {
        return pageTemplateType;
    }

    public void setPageTemplateType(String pageTemplateType) {
        this.pageTemplateType = pageTemplateType;
    }

    /**
     * queryTemplateInfoByCode uses this as its second key, together with pageTemplateCode.
     */
    public String getAppTemplateId() {
        return appTemplateId;
    }

    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }
}
