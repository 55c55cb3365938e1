/*
 * Checks the indicator-standard endpoints. A post without idxId gets a 32-character id, and the
 * create user is stamped as admin whatever the body says. A change is stamped with the modifying
 * user, a search with the all parameter finds the changed common name, and a delete leaves nothing
 * to read.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D3: indicator standards; a blank id takes a UUID, create and change are stamped */
class DictIndexInfoJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String name = newKey("idx");
        // The createUser sent here does not stick: the row read back says admin.
        call(HttpMethod.POST, "/api/dict/index/info", Map.of("idxName", name, "idxLevel", 1, "createUser", "someone"));
        JSONArray rows = form("/api/dict/index/infos", "idxName", name).getJSONArray("rows");
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        String idxId = row.getString("idxId");
        // 32 characters is the length of a UUID with its four hyphens removed.
        assertEquals(32, idxId.length());
        assertEquals("admin", row.getString("createUser"));
        assertNotNull(row.getString("createTime"));

        assertEquals(1, call(HttpMethod.PUT, "/api/dict/index/info", Map.of("idxId", idxId, "idxCommName", "常用")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/index/info/" + idxId, null).getJSONObject("rows");
        assertEquals("常用", got.getString("idxCommName"));
        assertEquals(name, got.getString("idxName"));
        assertEquals("admin", got.getString("lastModifyUser"));
        assertEquals(1, form("/api/dict/index/infos", "all", "常用", "idxName", name).getJSONArray("rows").size());

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/index/info", Map.of("idxId", idxId)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/index/info/" + idxId, null).get("rows"));
    }
}
