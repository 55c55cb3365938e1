/*
 * Stand-in for the maker's framework class FreemarkerUtil (com.lorrevo.sdk): renders a template
 * file of a folder with a data model, handing on to FreeMarker.
 */
package com.lorrevo.sdk.beans.freemarker.util;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

public class FreemarkerUtil {

    /** the text of templateDir/templateName (UTF-8) rendered with root; numbers print as in code (1000, not 1,000) */
    public static String produceStringByTemplate(String templateDir, String templateName, Map<String, Object> root)
            throws IOException, TemplateException {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_32);
        cfg.setDirectoryForTemplateLoading(new File(templateDir));
        cfg.setDefaultEncoding("UTF-8");
        cfg.setNumberFormat("computer");
        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        StringWriter out = new StringWriter();
        cfg.getTemplate(templateName).process(root, out);
        return out.toString();
    }
}
