/*
 * Runs dictionary versions through create, list, update, get and delete over the HTTP API. Both
 * versions share one createUser, and the test counts them before and after the delete through the
 * listing filtered by loginUserId with that user.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D11: dictionary versions keyed by versionNo */
class DictVersionInfoJobTest extends JobTestSupport {

    @Test
    void createListGetUpdateDelete() throws Exception {
        String user = newKey("u");
        String first = newKey("1.");
        String second = newKey("2.");
        call(HttpMethod.POST, "/api/dict/version/info", Map.of("versionNo", first, "createUser", user, "versionStat", "0"));
        call(HttpMethod.POST, "/api/dict/version/info", Map.of("versionNo", second, "createUser", user, "versionStat", "0"));
        // loginUserId selects the versions whose createUser is that user, and both posted versions
        // match.
        assertEquals(2, form("/api/dict/version/infos", "loginUserId", user).getJSONArray("rows").size());

        // versionStat moves from 0 to 1, and the get reads the 1 back.
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/version/info", Map.of("versionNo", first, "versionStat", "1")).getIntValue("rows"));
        assertEquals("1", call(HttpMethod.GET, "/api/dict/version/info/" + first, null).getJSONObject("rows").getString("versionStat"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/version/info", Map.of("versionNo", first)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/version/info/" + first, null).get("rows"));
        // Only the second version stays listed for that user.
        assertEquals(1, form("/api/dict/version/infos", "loginUserId", user).getJSONArray("rows").size());
    }
}
