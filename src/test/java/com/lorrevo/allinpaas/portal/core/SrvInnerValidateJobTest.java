/*
 * Runs the inner-validator endpoints through a whole life cycle: two validators are posted under
 * one shared name and listed by it, the second one's expression is changed and read back, and then
 * the second is deleted. Counts come from the size of the rows array rather than from a total.
 */
package com.lorrevo.allinpaas.portal.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** P17: inner validators keyed by innerValidCode */
class SrvInnerValidateJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String name = newKey("v");
        String first = newKey("V1");
        String second = newKey("V2");
        // The answers to these POSTs are not checked. The listing count below is what shows that
        // both validators were stored.
        call(HttpMethod.POST, "/api/srv/inner/validate", Map.of("innerValidCode", first, "innerValidName", name, "innerValidExp", "^\\d+$"));
        call(HttpMethod.POST, "/api/srv/inner/validate", Map.of("innerValidCode", second, "innerValidName", name));
        assertEquals(2, form("/api/srv/inner/validates", "innerValidName", name).getJSONArray("rows").size());

        assertEquals(1, call(HttpMethod.PUT, "/api/srv/inner/validate", Map.of("innerValidCode", second, "innerValidExp", "^[a-z]+$")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/srv/inner/validate/" + second, null).getJSONObject("rows");
        assertEquals("^[a-z]+$", got.getString("innerValidExp"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/srv/inner/validate", Map.of("innerValidCode", second)).getIntValue("rows"));
        // A deleted validator reads back with no rows, and only the first validator is left under
        // the name.
        assertNull(call(HttpMethod.GET, "/api/srv/inner/validate/" + second, null).get("rows"));
        assertEquals(1, form("/api/srv/inner/validates", "innerValidName", name).getJSONArray("rows").size());
    }
}
