/*
 * Carries a template file as a plain serializable pair: the identifier of the code template it
 * belongs to and the template file value. Each is read and written through its own getter and
 * setter, with no checks.
 */
package com.lorrevo.allinpaas.console.facenter.service.bo;

import java.io.Serializable;

/**
 * 代码模板文件
 */
public class CodeTemplateFileBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("代码模板标识")
    */
    private String templateId;

    /**@Comment("模板文件")
    */
    private String templateFile;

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
