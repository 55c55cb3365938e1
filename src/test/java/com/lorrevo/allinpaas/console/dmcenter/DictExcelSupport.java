package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.Arrays;

/** template downloads of the dictionary workbooks */
abstract class DictExcelSupport extends ModelTableTestSupport {

    /** commits the template to the template repository and checks that the endpoint serves it */
    void assertTemplateServed(String repoPath, String endpoint, byte[] template) throws Exception {
        commitDocTemplate(repoPath, template);
        byte[] served = mvc.perform(get(endpoint)).andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(template, Arrays.copyOf(served, template.length));
    }
}
