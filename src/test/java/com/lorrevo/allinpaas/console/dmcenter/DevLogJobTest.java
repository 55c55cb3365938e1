/*
 * Checks that changes made through the program's endpoints leave change-log rows. Saving a service
 * arrangement writes an apps_dev_log row, which is read straight from the database; adding,
 * changing and deleting a dictionary item each add a log that the log list endpoint returns. Each
 * test uses fresh keys from newKey, so rows from earlier runs do not match its queries, and every
 * log checked names admin as its user.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/** the change logs of annotated handlers, read back through D2 */
class DevLogJobTest extends JobTestSupport {

    /**
     * Reads apps_dev_log directly, because the arrangement log is checked by its table columns
     * rather than through an endpoint.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void arrangementSaveIsLogged() throws Exception {
        String appId = newKey("A");
        String srvModelId = newKey("S");
        call(HttpMethod.POST, "/api/osrv/arrange/section/save", Map.of("appId", appId, "srvModelId", srvModelId,
                "sectionList", List.of(Map.of("sectionId", newKey("N"), "sectionType", "N")), "tableList", List.of(), "validateList", List.of()));
        // queryForMap fails unless exactly one row matches, so this also checks that one save
        // writes exactly one log.
        Map<String, Object> log = jdbc.queryForMap("select * from apps_dev_log where srv_model_id = ?", srvModelId);
        assertEquals("U", log.get("action"));
        assertEquals(appId, log.get("app_id"));
        // The description is the fixed text, a space, then the service model id.
        assertEquals("服务编排表格保存 " + srvModelId, log.get("log_desc"));
        assertEquals("admin", log.get("create_user"));
    }

    @Test
    void itemChangesAreLogged() throws Exception {
        String itemId = newKey("i");
        call(HttpMethod.POST, "/api/dict/item/info", Map.of("itemId", itemId, "itemCode", "cust_no", "itemName", "客户号"));
        call(HttpMethod.PUT, "/api/dict/item/info", Map.of("itemId", itemId, "itemCode", "cust_no", "itemName", "客户编号"));
        call(HttpMethod.DELETE, "/api/dict/item/info", Map.of("itemId", itemId));

        JSONArray logs = form("/api/dict/dev/logs", "itemId", itemId).getJSONArray("rows");
        assertEquals(3, logs.size());
        // The three logs are keyed by change type so that their order in the list does not matter;
        // Map.of throws on a duplicate key, so this also checks that the types differ.
        Map<String, JSONObject> byType = Map.of(logs.getJSONObject(0).getString("changeType"), logs.getJSONObject(0),
                logs.getJSONObject(1).getString("changeType"), logs.getJSONObject(1),
                logs.getJSONObject(2).getString("changeType"), logs.getJSONObject(2));
        assertEquals("客户号", byType.get("A").getString("itemName"));
        assertEquals("客户编号", byType.get("U").getString("itemName"));
        // the delete carries only the key: its code and name come from the record before the delete
        assertEquals("cust_no", byType.get("D").getString("itemCode"));
        assertEquals("客户编号", byType.get("D").getString("itemName"));
        assertEquals("item", byType.get("D").getString("logCatalog"));
        assertEquals("admin", byType.get("D").getString("createUser"));
    }

    @Test
    void anUnreadableTemplateIsEmptyAndTheAnswerStays() throws Exception {
        // the old record of an unknown key cannot be read: the delete still answers, its log has empty names
        String itemId = newKey("i");
        // The delete answers -1 for a key that matches no item, yet a log is still written, with
        // an empty code rather than null.
        assertEquals(-1, call(HttpMethod.DELETE, "/api/dict/item/info", Map.of("itemId", itemId)).getIntValue("rows"));
        JSONArray logs = form("/api/dict/dev/logs", "itemId", itemId).getJSONArray("rows");
        assertEquals(1, logs.size());
        assertEquals("", logs.getJSONObject(0).getString("itemCode"));
    }
}
