/*
 * Exercises data-standard items and their statistics through the HTTP API. Each test keys its rows
 * by a project key from newKey or newProject, and counts are read per project. Items are posted as
 * maps built by item, and then the numbering endpoint, the field-based create and the statistics
 * endpoints are checked against what those posts stored. The field test first builds a table model
 * with newProject and newTable from the parent support class, then turns one of its fields into an
 * item.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D5: data-standard items; D7: their statistics */
class DictItemInfoJobTest extends ModelTableTestSupport {

    /**
     * Builds the posted body of one item: itemCode comes from newKey on each call, and the caller
     * sets the id, project, name and publish state.
     */
    private Map<String, Object> item(String itemId, String project, String name, String state) {
        Map<String, Object> item = new HashMap<>();
        item.put("itemId", itemId);
        item.put("itemCode", newKey("code_"));
        item.put("itemName", name);
        item.put("projectId", project);
        item.put("publishState", state);
        return item;
    }

    @Test
    void createListGetUpdateDelete() throws Exception {
        String project = newKey("P");
        String first = newKey("i");
        assertEquals(1, call(HttpMethod.POST, "/api/dict/item/info", item(first, project, newKey("客户"), "P")).getIntValue("rows"));
        assertEquals(1, call(HttpMethod.POST, "/api/dict/item/info", item(newKey("i"), project, newKey("账户"), "D")).getIntValue("rows"));
        // The personal list and the paged list both see the two items of the project, and the
        // paged one also reports total.
        assertEquals(2, form("/api/my/dict/item/infos", "projectId", project).getJSONArray("rows").size());
        assertEquals(2, form("/api/dict/item/infos", "projectId", project).getIntValue("total"));

        // The update sends only itemName; the get that follows shows other fields, such as
        // createUser, still in place.
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/item/info", Map.of("itemId", first, "itemName", "客户名称")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/item/info/" + first, null).getJSONObject("rows");
        assertEquals("客户名称", got.getString("itemName"));
        assertEquals("admin", got.getString("createUser"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/item/info", Map.of("itemId", first)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/item/info/" + first, null).get("rows"));
        assertEquals(1, form("/api/dict/item/infos", "projectId", project).getJSONArray("rows").size());
    }

    @Test
    void fromFieldTakesTheNextNumberAndRefusesAnExistingName() throws Exception {
        String project = newProject();
        String table = newTable(project, project, "t_cust", "客户");
        String name = newKey("客户号");
        // With no items in the new project yet, the next number is the project key followed by
        // 001.
        assertEquals(project + "001", call(HttpMethod.GET, "/api/dict/item/info/seq?projectId=" + project, null).getString("rows"));
        Map<String, Object> field = Map.of("objectId", table, "fieldCode", "cust_no", "fieldName", name, "fieldType", "varchar", "fieldLength", 32);

        // The field map carries a varchar of length 32; the created item takes the next number as
        // its id and reports it in rows.
        JSONObject created = call(HttpMethod.POST, "/api/dict/item/info/field?projectId=" + project, field);
        assertEquals("创建成功", created.getString("message"));
        assertEquals(project + "001", created.getString("rows"));
        JSONObject item = call(HttpMethod.GET, "/api/dict/item/info/" + project + "001", null).getJSONObject("rows");
        assertEquals(name, item.getString("itemName"));
        // An item made from a field starts with accessLevel 1, publish state D, data type 200 for
        // the varchar, and the field's length.
        assertEquals("1", item.getString("accessLevel"));
        assertEquals("D", item.getString("publishState"));
        assertEquals(200, item.getIntValue("itemDataType"));
        assertEquals(32, item.getIntValue("itemDataLength"));

        // Posting the same field again is refused with the exists message and an empty rows and
        // stores nothing, so the next number only moves to 002.
        JSONObject again = call(HttpMethod.POST, "/api/dict/item/info/field?projectId=" + project, field);
        assertEquals("该数据项已存在", again.getString("message"));
        assertEquals("", again.getString("rows"));
        assertEquals(project + "002", call(HttpMethod.GET, "/api/dict/item/info/seq?projectId=" + project, null).getString("rows"));
    }

    @Test
    void numbersWidenPast999AndSkipOtherIds() throws Exception {
        String project = newKey("P");
        call(HttpMethod.POST, "/api/dict/item/info", item(project + "999", project, newKey("n"), "P"));
        call(HttpMethod.POST, "/api/dict/item/info", item(project + "x1", project, newKey("n"), "P"));
        assertEquals(project + "1000", call(HttpMethod.GET, "/api/dict/item/info/seq?projectId=" + project, null).getString("rows"));
        call(HttpMethod.POST, "/api/dict/item/info", item(project + "1000", project, newKey("n"), "P"));
        assertEquals(project + "1001", call(HttpMethod.GET, "/api/dict/item/info/seq?projectId=" + project, null).getString("rows"));
    }

    @Test
    void statisticsTakeTheCallersFilters() throws Exception {
        String project = newKey("P");
        call(HttpMethod.POST, "/api/dict/item/info", item(newKey("i"), project, newKey("n"), "P"));
        call(HttpMethod.POST, "/api/dict/item/info", item(newKey("i"), project, newKey("n"), "D"));
        // Of the two items, one is in state P and one in state D; the summary counts both and
        // reports one as published.
        JSONObject summary = call(HttpMethod.GET, "/api/dict/summary/index?projectId=" + project, null).getJSONObject("rows");
        assertEquals(2, summary.getIntValue("itemNum"));
        assertEquals(1, summary.getIntValue("itemPublishNum"));

        JSONObject counts = form("/api/dict/std/counts", "projectId", project).getJSONArray("rows").getJSONObject(0);
        assertEquals(2, counts.getIntValue("itemNum"));
        // Passing publishState D as a filter narrows the count to that one item.
        assertEquals(1, form("/api/dict/std/counts", "projectId", project, "publishState", "D")
                .getJSONArray("rows").getJSONObject(0).getIntValue("itemNum"));
    }
}
