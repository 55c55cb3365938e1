package com.lorrevo.allinpaas;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.eclipse.jgit.api.Git;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The one application context of all job tests: the real program on the test database, called
 * through its HTTP endpoints.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTestSupport {

    @Autowired
    protected MockMvc mvc;

    /**
     * Commits a file into the local git repository that the settings name as the
     * document-template repository (made when absent), as a template maintainer would.
     */
    protected static synchronized void commitDocTemplate(String path, byte[] content) throws Exception {
        File repo = new File("target/test-data/doc-template-repo");
        File file = new File(repo, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        try (Git git = new File(repo, ".git").isDirectory() ? Git.open(repo)
                : Git.init().setDirectory(repo).setInitialBranch("master").call()) {
            git.add().addFilepattern(".").call();
            git.commit().setMessage("template " + path).setAuthor("test", "test@localhost").call();
        }
    }

    /** a key no earlier run has used */
    protected static String newKey(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** calls the endpoint with a JSON body (or none) and answers the ResponseData as JSON */
    protected JSONObject call(HttpMethod method, String path, Object body) throws Exception {
        MockHttpServletRequestBuilder builder = request(method, path);
        if (body != null) {
            builder.contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
        }
        String text = mvc.perform(builder).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(text);
    }

    /** posts form parameters, given as name, value pairs */
    protected JSONObject form(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder builder = request(HttpMethod.POST, path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.param(params[i], params[i + 1]);
        }
        String text = mvc.perform(builder).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(text);
    }

    /** a workbook of the given sheets, each a list of rows, the first row its header (shared strings,
     *  as in a workbook saved by a spreadsheet program, so that it also serves as a template to fill) */
    @SafeVarargs
    protected static byte[] book(List<List<String>>... sheets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelWriter writer = EasyExcel.write(out).inMemory(true).build();
        for (int i = 0; i < sheets.length; i++) {
            writer.write(sheets[i], EasyExcel.writerSheet(i, "sheet" + i).build());
        }
        writer.finish();
        return out.toByteArray();
    }

    protected static List<String> row(String... cells) {
        return Arrays.asList(cells);
    }

    /** posts the file as the multipart part "file" with the given parameters (name, value pairs) */
    protected JSONObject upload(String path, String fileName, byte[] content, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder builder = multipart(path);
        builder.file(new MockMultipartFile("file", fileName, null, content));
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.param(params[i], params[i + 1]);
        }
        return JSON.parseObject(mvc.perform(builder).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
