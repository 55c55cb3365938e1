/*
 * Carries one code template through the template service and DAO. It holds the identifier and
 * name, as CodeTemplateInfoBo does, plus the identifier of an application template, all as strings
 * with unchecked accessors on top of BaseInfo.
 */
package com.lorrevo.allinpaas.console.facenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 代码模板
 */
public class CodeTemplateInfoVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("代码模板标识")
    */
    private String templateId;

    /**@Comment("代码模板名称")
    */
    private String templateName;

    /**@Comment("应用模板标识")
    */
    private String appTemplateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getAppTemplateId() {
        return appTemplateId;
    }

    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }
}
