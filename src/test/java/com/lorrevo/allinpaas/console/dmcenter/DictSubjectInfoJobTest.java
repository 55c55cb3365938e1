/*
 * Runs one subject through create, search by name, update, get and delete over the HTTP API, then
 * posts a subject that has no subjectId.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D10: subjects keyed by subjectId */
class DictSubjectInfoJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String id = newKey("s");
        String name = newKey("客户");
        assertEquals(1, call(HttpMethod.POST, "/api/dict/subject/info", Map.of("subjectId", id, "subjectName", name)).getIntValue("rows"));
        // The search by name returns the subject whose id was posted.
        assertEquals(id, form("/api/dict/subject/infos", "subjectName", name).getJSONArray("rows").getJSONObject(0).getString("subjectId"));

        // Only subjectDesc is sent, and the get below reads it back.
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/subject/info", Map.of("subjectId", id, "subjectDesc", "客户主题")).getIntValue("rows"));
        assertEquals("客户主题", call(HttpMethod.GET, "/api/dict/subject/info/" + id, null).getJSONObject("rows").getString("subjectDesc"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/subject/info", Map.of("subjectId", id)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/subject/info/" + id, null).get("rows"));
        // Without a subjectId, the create answers -1 instead of a count of rows.
        assertEquals(-1, call(HttpMethod.POST, "/api/dict/subject/info", Map.of("subjectName", name)).getIntValue("rows"));
    }
}
