/*
 * Checks the expression groups of one service model. One group is posted with its own expId and
 * one without, and the listing by srvModelId must show both, the second under a key the service
 * made. That made key is then updated and read back, and the given one is deleted.
 */
package com.lorrevo.allinpaas.portal.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** P13: expression groups of a service model; a blank expId gets a key */
class SrvModelExpressionJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String srvModelId = newKey("S");
        String given = newKey("E");
        call(HttpMethod.POST, "/api/srv/model/expression", Map.of("expId", given, "srvModelId", srvModelId, "expName", "a"));
        call(HttpMethod.POST, "/api/srv/model/expression", Map.of("srvModelId", srvModelId, "expName", "b"));

        JSONArray rows = form("/api/srv/model/expressions", "srvModelId", srvModelId).getJSONArray("rows");
        assertEquals(2, rows.size());
        // The listing's order is not assumed: the row whose expId differs from the given one is
        // taken as the generated key. For example, rows [given, X] and [X, given] both yield X.
        String generated = rows.getJSONObject(0).getString("expId").equals(given)
                ? rows.getJSONObject(1).getString("expId") : rows.getJSONObject(0).getString("expId");
        // Fails when the service stored the second group without a key.
        assertNotNull(generated);

        assertEquals(1, call(HttpMethod.PUT, "/api/srv/model/expression", Map.of("expId", generated, "expName", "c")).getIntValue("rows"));
        assertEquals("c", call(HttpMethod.GET, "/api/srv/model/expression/" + generated, null).getJSONObject("rows").getString("expName"));

        // Deleting the given key while the generated one stays should leave exactly one row for
        // the model in the listing below.
        assertEquals(1, call(HttpMethod.DELETE, "/api/srv/model/expression", Map.of("expId", given)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/srv/model/expression/" + given, null).get("rows"));
        assertEquals(1, form("/api/srv/model/expressions", "srvModelId", srvModelId).getJSONArray("rows").size());
    }
}
