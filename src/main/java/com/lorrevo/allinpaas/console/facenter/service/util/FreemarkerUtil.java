/*
 * Renders one FreeMarker template into one output file. It builds the data model from a
 * CodeTemplateDataBo, has the SDK utility of the same simple name produce the text, and then
 * writes that text to disk.
 */
package com.lorrevo.allinpaas.console.facenter.service.util;

import com.lorrevo.sdk.beans.freemarker.bo.CodeTemplateDataBo;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 代码模板渲染
 */
public class FreemarkerUtil {

    private static Logger logger = LoggerFactory.getLogger(FreemarkerUtil.class);

    /**
     * Renders templateDir/templateName with the template data (mainTableModel, tmProjectInfo,
     * envBo) into outputFileName (UTF-8, folders made as needed). A template that fails is
     * logged and writes no file.
     */
    public static boolean produceSingleFile(CodeTemplateDataBo data, String templateDir, String templateName, String outputFileName) {
        Map<String, Object> root = new HashMap<>();
        root.put("mainTableModel", data.getMainTableModel());
        root.put("tmProjectInfo", data.getTmProjectInfo());
        root.put("envBo", data.getEnvBo());
        try {
            // The fully qualified name is needed because this class shares the simple name
            // FreemarkerUtil with the SDK utility it calls.
            String text = com.lorrevo.sdk.beans.freemarker.util.FreemarkerUtil.produceStringByTemplate(templateDir, templateName, root);
            File out = new File(outputFileName);
            // getAbsoluteFile makes a bare name such as Out.java resolve against the working
            // directory, so getParentFile is not null. The result of mkdirs is not checked; a
            // folder that could not be made shows up as the IOException from Files.write.
            out.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(out.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | TemplateException e) {
            logger.error("生成代码文件失败: " + outputFileName, e);
            return false;
        }
    }
}
