/*
 * Holds one code template as a serializable pair of its identifier and its name, set and read
 * through plain accessors. The setters do no checks, so either field may be null.
 */
package com.lorrevo.allinpaas.console.facenter.service.bo;

import java.io.Serializable;

/**
 * 代码模板
 */
public class CodeTemplateInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("代码模板标识")
    */
    private String templateId;

    /**@Comment("代码模板名称")
    */
    private String templateName;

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
}
