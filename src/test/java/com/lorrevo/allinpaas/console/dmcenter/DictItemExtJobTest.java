/*
 * Drives the item extension endpoints over HTTP through one create, list, get, update and delete
 * cycle for a single item id, and checks the fields the server fills in itself. Two extensions are
 * posted for the same item, one with a caller-given extId and one without, so the listing shows
 * both a kept key and a generated one.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D4: extension names of data items; a blank id takes a UUID, the creator is stamped */
class DictItemExtJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String itemId = newKey("item");
        String given = newKey("ext");
        call(HttpMethod.POST, "/api/dict/item/ext", Map.of("itemId", itemId, "extName", "客户号"));
        call(HttpMethod.POST, "/api/dict/item/ext", Map.of("extId", given, "itemId", itemId, "extName", "客户代码"));
        JSONArray rows = form("/api/dict/item/exts", "itemId", itemId).getJSONArray("rows");
        assertEquals(2, rows.size());
        // The listing's order is not relied on, so the generated row is taken as whichever of the
        // two does not carry the given id.
        JSONObject generated = rows.getJSONObject(0).getString("extId").equals(given) ? rows.getJSONObject(1) : rows.getJSONObject(0);
        // A generated id is 32 characters long.
        assertEquals(32, generated.getString("extId").length());
        assertEquals("admin", generated.getString("createUser"));

        assertEquals(1, call(HttpMethod.PUT, "/api/dict/item/ext", Map.of("extId", given, "extName", "客户编码")).getIntValue("rows"));
        assertEquals("客户编码", call(HttpMethod.GET, "/api/dict/item/ext/" + given, null).getJSONObject("rows").getString("extName"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/item/ext", Map.of("extId", given)).getIntValue("rows"));
        // After the delete, a get by the same id answers with no rows value, and only the
        // generated row stays listed.
        assertNull(call(HttpMethod.GET, "/api/dict/item/ext/" + given, null).get("rows"));
        assertEquals(1, form("/api/dict/item/exts", "itemId", itemId).getJSONArray("rows").size());
    }
}
