package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/** workbooks written with EasyExcel, their upload, and template downloads */
abstract class DictExcelSupport extends ModelTableTestSupport {

    /** a workbook of the given sheets, each a list of rows, the first row its header (shared strings,
     *  as in a workbook saved by a spreadsheet program, so that it also serves as a template to fill) */
    @SafeVarargs
    static byte[] book(List<List<String>>... sheets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelWriter writer = EasyExcel.write(out).inMemory(true).build();
        for (int i = 0; i < sheets.length; i++) {
            writer.write(sheets[i], EasyExcel.writerSheet(i, "sheet" + i).build());
        }
        writer.finish();
        return out.toByteArray();
    }

    static List<String> row(String... cells) {
        return Arrays.asList(cells);
    }

    /** posts the workbook as the multipart part "file" with the given parameters (name, value pairs) */
    JSONObject upload(String path, byte[] workbook, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder builder = multipart(path);
        builder.file(new MockMultipartFile("file", "book.xlsx", null, workbook));
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.param(params[i], params[i + 1]);
        }
        return JSON.parseObject(mvc.perform(builder).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** commits the template to the template repository and checks that the endpoint serves it */
    void assertTemplateServed(String repoPath, String endpoint, byte[] template) throws Exception {
        commitDocTemplate(repoPath, template);
        byte[] served = mvc.perform(get(endpoint)).andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(template, Arrays.copyOf(served, template.length));
    }
}
