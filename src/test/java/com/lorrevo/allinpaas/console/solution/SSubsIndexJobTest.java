/*
 * Runs index links through their whole life, keyed on the pair subsCode and indexCode. Links are
 * added, read, listed in full and by page, and updated. Storing the same key twice answers -1.
 * After a delete, a read answers null rows and an update answers 0. The subsCode comes from
 * newKey, so the lists hold only this test's two links.
 */
package com.lorrevo.allinpaas.console.solution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** R1: the index links of a package, on their two-part key */
class SSubsIndexJobTest extends JobTestSupport {

    @Test
    void linksAreAddedReadListedAndDeleted() throws Exception {
        String subsCode = newKey("pkg");
        Map<String, String> link = Map.of("subsCode", subsCode, "indexCode", "IDX01");
        assertEquals(1, call(HttpMethod.POST, "/api/s/subs/index", link).getIntValue("rows"));
        assertEquals(1, call(HttpMethod.POST, "/api/s/subs/index", Map.of("subsCode", subsCode, "indexCode", "IDX02")).getIntValue("rows"));

        assertEquals("IDX01", call(HttpMethod.GET, "/api/s/subs/index/" + subsCode + "/IDX01", null).getJSONObject("rows").getString("indexCode"));
        JSONArray links = form("/api/s/subs/indexs", "subsCode", subsCode).getJSONArray("rows");
        assertEquals(2, links.size());
        // Page 2 with size 1 holds one of the two links.
        assertEquals(1, form("/api/s/subs/indexs", "subsCode", subsCode, "page", "2", "size", "1").getJSONArray("rows").size());
        assertEquals(1, call(HttpMethod.PUT, "/api/s/subs/index", link).getIntValue("rows"));
        // a key stored twice is refused
        assertEquals(-1, call(HttpMethod.POST, "/api/s/subs/index", link).getIntValue("rows"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/s/subs/index", link).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/s/subs/index/" + subsCode + "/IDX01", null).get("rows"));
        // An update of a deleted key touches no row and answers 0.
        assertEquals(0, call(HttpMethod.PUT, "/api/s/subs/index", link).getIntValue("rows"));
    }
}
