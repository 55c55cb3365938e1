package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictCategoryInfoService;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

/** D1: data-standard categories; a blank packageId takes the next id of its level's prefix */
class DictCategoryInfoJobTest extends JobTestSupport {

    @Autowired
    @Qualifier("dictCategoryInfoServiceImpl")
    private DictCategoryInfoService dictCategoryInfoService;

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

        Map<String, Object> change = new HashMap<>(Map.of("packageId", id, "packageDesc", "changed"));
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/category/info", change).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/category/info/" + id, null).getJSONObject("rows");
        assertEquals("changed", got.getString("packageDesc"));
        assertEquals(name, got.getString("packageName"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/category/info", Map.of("packageId", id)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/category/info/" + id, null).get("rows"));
    }

    /** an import asks for several ids before it inserts any: they must all differ and follow the stored ones */
    @Test
    void sequenceIdsDifferWithoutInsertAndFollowStoredIds() throws Exception {
        String first = dictCategoryInfoService.getSequencePackageId("I3");
        String second = dictCategoryInfoService.getSequencePackageId("I3");
        assertNotEquals(first, second);
        assertTrue(Integer.parseInt(second.substring(2)) > Integer.parseInt(first.substring(2)));

        String stored = "I3" + (Integer.parseInt(second.substring(2)) + 100);
        call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageId", stored, "packageLevel", "3"));
        String next = dictCategoryInfoService.getSequencePackageId("I3");
        assertEquals(Integer.parseInt(stored.substring(2)) + 1, Integer.parseInt(next.substring(2)));
        assertTrue(dictCategoryInfoService.getSequencePackageId("T0").startsWith("T0"));
    }

    /** page and size give the slice of a list, total the count of all its rows */
    @Test
    void listPagesWithTotal() throws Exception {
        String name = newKey("page");
        for (int i = 0; i < 3; i++) {
            call(HttpMethod.POST, "/api/dict/category/info", Map.of("packageLevel", "1", "packageName", name));
        }
        JSONObject all = form("/api/dict/category/infos", "packageName", name);
        JSONObject second = form("/api/dict/category/infos", "packageName", name, "page", "2", "size", "2");
        assertEquals(3, second.getIntValue("total"));
        assertEquals(1, second.getJSONArray("rows").size());
        assertEquals(all.getJSONArray("rows").getJSONObject(2).getString("packageId"),
                second.getJSONArray("rows").getJSONObject(0).getString("packageId"));
    }
}
