/*
 * Exercises the category endpoints from create to delete, chiefly how a category posted without
 * packageId gets one. Two such posts at level 2 receive distinct ids of the form I2 followed by at
 * least three digits. After a category is stored with a higher explicit id, the next blank post
 * takes that number plus one. The test ends by checking that an update keeps unsent fields and
 * that a deleted category reads back as null.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D1: data-standard categories; a blank packageId takes the next id of its level's prefix */
class DictCategoryInfoJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String name = newKey("cat");
        call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageLevel", "2", "packageName", name));
        call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageLevel", "2", "packageName", name));
        JSONArray rows = form("/api/dict/category/infos", "packageName", name).getJSONArray("rows");
        assertEquals(2, rows.size());
        String id = rows.getJSONObject(0).getString("packageId");
        assertTrue(id.matches("I2\\d{3,}"), id);
        assertNotEquals(id, rows.getJSONObject(1).getString("packageId"));
        assertEquals("admin", rows.getJSONObject(0).getString("createUser"));
        // the next id follows the highest stored one
        int stored = Math.max(Integer.parseInt(id.substring(2)), Integer.parseInt(rows.getJSONObject(1).getString("packageId").substring(2))) + 100;
        // Worked case: if the two generated ids are I2007 and I2008, stored is 108, this post
        // stores I2108 and the next blank post must get I2109; adding 100 puts the explicit id
        // clearly above both.
        call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageId", "I2" + stored, "packageLevel", "2", "packageName", name));
        call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageLevel", "2", "packageName", name));
        assertTrue(form("/api/dict/category/infos", "packageName", name).getJSONArray("rows").stream()
                .anyMatch(r -> ("I2" + (stored + 1)).equals(((JSONObject) r).getString("packageId"))));

        // The update sends only packageId and packageDesc, so the later check that the name
        // survives shows that fields left out of the body keep their values.
        Map<String, Object> change = new HashMap<>(Map.of("packageId", id, "packageDesc", "changed"));
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/category/info", change).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/category/info/" + id, null).getJSONObject("rows");
        assertEquals("changed", got.getString("packageDesc"));
        assertEquals(name, got.getString("packageName"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/category/info", Map.of("packageId", id)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/category/info/" + id, null).get("rows"));
    }
}
