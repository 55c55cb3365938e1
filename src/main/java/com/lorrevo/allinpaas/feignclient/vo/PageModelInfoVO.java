/*
 * Carries one page model and its links: ids for an app, a package (PageModelPackageVO.packageId)
 * and a page template, plus copies of the template's code and name. It also holds the model's own
 * code, name, catalog, type, description and order, a cover flag and its parameter list.
 * FadpaasService.insertPageModelInfoBatch takes a list of these, and queryModelInfo returns one.
 * paramList nests PageModelParamVO, which in turn holds fields, query fields and buttons.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 页面模型
 */
public class PageModelInfoVO extends BaseInfo {

    /**
     * Kept at 1L. Changing it stops instances that were serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("页面模型标识")
    */
    private String pageModelId;

    /**@Comment("应用标识")
    */
    private String appId;

    /**@Comment("分组标识")
    */
    private String packageId;

    /**@Comment("页面模板标识")
    */
    private String pageTemplateId;

    /**@Comment("页面模板代码")
    */
    private String pageTemplateCode;

    /**@Comment("页面模板名称")
    */
    private String pageTemplateName;

    /**@Comment("页面模型代码")
    */
    private String pageModelCode;

    /**@Comment("页面模型名称")
    */
    private String pageModelName;

    /**@Comment("页面模型分类")
    */
    private String pageModelCatalog;

    /**@Comment("页面模型类型")
    */
    private String pageModelType;

    /**@Comment("页面模型说明")
    */
    private String pageModelDesc;

    /**@Comment("排序")
    */
    private Integer orderValue;

    /**@Comment("是否覆盖")
    */
    private boolean coverFlag;

    /**@Comment("页面模型参数")
    */
    private List<PageModelParamVO> paramList;

    public String getPageModelId() {
        return pageModelId;
    }

    public void setPageModelId(String pageModelId) {
        this.pageModelId = pageModelId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPageTemplateId() {
        return pageTemplateId;
    }

    public void setPageTemplateId(String pageTemplateId) {
        this.pageTemplateId = pageTemplateId;
    }

    /**
     * pageTemplateCode and pageTemplateName are separate copies stored next to pageTemplateId.
     * Nothing here keeps them in step with PageTemplateInfoVO, so setting only the id leaves the
     * code and name unchanged.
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

    public String getPageModelCode() {
        return pageModelCode;
    }

    public void setPageModelCode(String pageModelCode) {
        this.pageModelCode = pageModelCode;
    }

    public String getPageModelName() {
        return pageModelName;
    }

    public void setPageModelName(String pageModelName) {
        this.pageModelName = pageModelName;
    }

    public String getPageModelCatalog() {
        return pageModelCatalog;
    }

    public void setPageModelCatalog(String pageModelCatalog) {
        this.pageModelCatalog = pageModelCatalog;
    }

    public String getPageModelType() {
        return pageModelType;
    }

    public void setPageModelType(String pageModelType) {
        this.pageModelType = pageModelType;
    }

    public String getPageModelDesc() {
        return pageModelDesc;
    }

    public void setPageModelDesc(String pageModelDesc) {
        this.pageModelDesc = pageModelDesc;
    }

    /**
     * Null until it is set. Auto-unboxing a null Integer to an int throws NullPointerException.
     */
    public Integer getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * This is a primitive boolean, so an unset model reads false, while the other fields read
     * null.
     */
    public boolean isCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(boolean coverFlag) {
        this.coverFlag = coverFlag;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it show up in this object,
     * and it is null until setParamList is called.
     */
    public List<PageModelParamVO> getParamList() {
        return paramList;
    }

    public void setParamList(List<PageModelParamVO> paramList) {
        this.paramList = paramList;
    }
}
