/*
 * Checks join details, the rows that tie a join model to the table models it joins, over the HTTP
 * API. Rows are addressed by the pair of joinDetailId and objectId, as in the get and delete
 * paths. One joined table has two fields made through the support class, and the other id names no
 * table, so the fields endpoint returns one entry with fields and one with none.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D13: the table models a join model joins, keyed by (joinDetailId, objectId), also with their fields */
class ModelJoinDetailJobTest extends ModelTableTestSupport {

    @Test
    void createListFieldsGetUpdateDelete() throws Exception {
        String join = newKey("join");
        String first = newTable(newProject(), "pkg", newKey("cust"), "客户");
        String second = newKey("t");
        newField(first, "cust_id", "客户编号", "varchar", 32, "Y");
        newField(first, "cust_name", "客户名称", "varchar", 200, "N");
        // orderValue 2 for the real table and 1 for the bare id decides the listing order, lowest
        // first.
        call(HttpMethod.POST, "/api/model/join/detail", Map.of("joinDetailId", join, "objectId", first, "orderValue", 2));
        call(HttpMethod.POST, "/api/model/join/detail", Map.of("joinDetailId", join, "objectId", second, "orderValue", 1));
        JSONArray rows = form("/api/model/join/details", "joinDetailId", join).getJSONArray("rows");
        assertEquals(second, rows.getJSONObject(0).getString("objectId"));
        assertEquals(2, rows.size());

        // The details come back in the same order: index 0 is the bare id with an empty field
        // list, and index 1 is the table with both fields.
        JSONArray details = call(HttpMethod.POST, "/api/model/join/detail/fields", Map.of("joinDetailId", join)).getJSONArray("rows");
        assertEquals(0, details.getJSONObject(0).getJSONArray("fields").size());
        JSONArray fields = details.getJSONObject(1).getJSONArray("fields");
        assertEquals("cust_id", fields.getJSONObject(0).getString("fieldCode"));
        assertEquals("cust_name", fields.getJSONObject(1).getString("fieldCode"));

        // The update is keyed by both parts of the key and changes only orderValue.
        assertEquals(1, call(HttpMethod.PUT, "/api/model/join/detail", Map.of("joinDetailId", join, "objectId", first, "orderValue", 0)).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/model/join/detail/" + join + "/" + first, null).getJSONObject("rows");
        assertEquals(0, got.getIntValue("orderValue"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/model/join/detail", Map.of("joinDetailId", join, "objectId", first)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/model/join/detail/" + join + "/" + first, null).get("rows"));
        // Removing one pair leaves the other row of the same join in place.
        assertEquals(1, form("/api/model/join/details", "joinDetailId", join).getJSONArray("rows").size());
    }
}
