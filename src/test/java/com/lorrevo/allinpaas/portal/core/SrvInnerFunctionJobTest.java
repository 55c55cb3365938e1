/*
 * Runs the common-function endpoints through a whole life cycle: two functions are posted under
 * one shared name, listed a page at a time, one is updated and read back, and then it is deleted.
 * Every listing filters by that name, so functions from other tests stay out of the counts.
 */
package com.lorrevo.allinpaas.portal.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** P12: common functions keyed by innerFuncCode */
class SrvInnerFunctionJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String name = newKey("fn");
        String first = newKey("F1");
        String second = newKey("F2");
        assertEquals(1, call(HttpMethod.POST, "/api/srv/inner/function",
                Map.of("innerFuncCode", first, "innerFuncName", name, "innerFuncDesc", "sum(a,b)")).getIntValue("rows"));
        assertEquals(1, call(HttpMethod.POST, "/api/srv/inner/function",
                Map.of("innerFuncCode", second, "innerFuncName", name)).getIntValue("rows"));

        // With size 1, page 2 holds one row out of a total of 2. That row is the second code only
        // if the listing puts the first-posted function before it.
        JSONObject page = form("/api/srv/inner/functions", "innerFuncName", name, "page", "2", "size", "1");
        assertEquals(2, page.getIntValue("total"));
        JSONArray rows = page.getJSONArray("rows");
        assertEquals(1, rows.size());
        assertEquals(second, rows.getJSONObject(0).getString("innerFuncCode"));

        // The update sends only the code and a new description. The read below checks that the
        // name was kept, so fields left out of a PUT are not cleared.
        assertEquals(1, call(HttpMethod.PUT, "/api/srv/inner/function",
                Map.of("innerFuncCode", first, "innerFuncDesc", "add(a,b)")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/srv/inner/function/" + first, null).getJSONObject("rows");
        assertEquals("add(a,b)", got.getString("innerFuncDesc"));
        assertEquals(name, got.getString("innerFuncName"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/srv/inner/function", Map.of("innerFuncCode", first)).getIntValue("rows"));
        // After the delete, reading the function gives no rows at all, and the listing by name
        // counts only the second function.
        assertNull(call(HttpMethod.GET, "/api/srv/inner/function/" + first, null).get("rows"));
        assertEquals(1, form("/api/srv/inner/functions", "innerFuncName", name).getIntValue("total"));
    }
}
