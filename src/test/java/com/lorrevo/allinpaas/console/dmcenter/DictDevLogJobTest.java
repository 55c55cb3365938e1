/*
 * Drives the dictionary change-log endpoints through create, list, read, update and delete. It
 * checks that logs are stored with the fields sent, listed per creating user through loginUserId,
 * narrowed by logCatalog, and gone after deletion.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D2: the dictionary change log, stored as sent */
class DictDevLogJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        // A fresh user key makes that user's list hold exactly the two logs posted here, whatever
        // earlier runs stored.
        String user = newKey("u");
        String logId = newKey("log");
        call(HttpMethod.POST, "/api/dict/dev/log", Map.of("logId", logId, "changeType", "Add", "logCatalog", "item",
                "itemId", "I1", "itemName", "客户编号", "createUser", user, "createTime", "2024-01-02 03:04:05"));
        call(HttpMethod.POST, "/api/dict/dev/log", Map.of("logId", newKey("log"), "logCatalog", "option", "createUser", user));
        assertEquals(2, form("/api/dict/dev/logs", "loginUserId", user).getJSONArray("rows").size());
        JSONArray items = form("/api/dict/dev/logs", "loginUserId", user, "logCatalog", "item").getJSONArray("rows");
        assertEquals(logId, items.getJSONObject(0).getString("logId"));

        // The update sends only logId and itemCode, and answers 1 for the one row it changed.
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/dev/log", Map.of("logId", logId, "itemCode", "cust_no")).getIntValue("rows"));
        assertEquals("cust_no", call(HttpMethod.GET, "/api/dict/dev/log/" + logId, null).getJSONObject("rows").getString("itemCode"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/dev/log", Map.of("logId", logId)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/dev/log/" + logId, null).get("rows"));
    }
}
