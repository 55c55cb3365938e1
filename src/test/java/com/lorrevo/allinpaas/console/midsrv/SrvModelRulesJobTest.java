/*
 * Drives the service-model REST endpoints for expression variables, validation rules and test
 * cases, and checks the "rows" value of each answer. Each test starts from a fresh newKey value,
 * so a list query on that key sees only the rows the test itself wrote. Writes go through POST,
 * PUT and DELETE and are read back through GET or list calls, so each change is checked by a
 * separate read. The test-case test starts a local JDK HttpServer on a free port and stores its
 * URL as an ECS row with JdbcTemplate. The batch-run endpoint then calls that stub, which answers
 * an error body when the request contains "bad" and a customer body otherwise.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** P14-P16: expression variables, validation rules and test cases of services */
class SrvModelRulesJobTest extends JobTestSupport {

    /**
     * Used only to insert the ECS row that points the batch run at the stub server.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void p14ExpressionVariables() throws Exception {
        String srv = newKey("S");
        // A single insert is expected to answer rows = 1. The variable's id is not supplied here,
        // so it is read back from the list below.
        assertEquals(1, call(POST, "/api/srv/model/expvar", Map.of("srvModelId", srv, "expId", "E1", "expvarCode", "a")).getIntValue("rows"));
        JSONArray rows = form("/api/srv/model/expvars", "srvModelId", srv).getJSONArray("rows");
        // The srv key is new, so the list holds just this one variable and index 0 is its id.
        String id = rows.getJSONObject(0).getString("expvarId");
        assertEquals(1, call(PUT, "/api/srv/model/expvar", Map.of("expvarId", id, "expvarName", "甲")).getIntValue("rows"));
        assertEquals("甲", call(GET, "/api/srv/model/expvar/" + id, null).getJSONObject("rows").getString("expvarName"));

        // A mixed batch. The first map carries expvarId and renames that variable to 乙. The second
        // has no id and adds variable b. The list endpoint answers 2, one for each row touched.
        List<Map<String, String>> save = List.of(Map.of("expvarId", id, "expvarName", "乙"), Map.of("srvModelId", srv, "expId", "E1", "expvarCode", "b"));
        assertEquals(2, call(POST, "/api/srv/model/expvar/list", save).getIntValue("rows"));
        // Although size is 1, both rows come back, so this unpaged query does not cut its answer
        // to size. Row 0 is the renamed variable.
        rows = call(POST, "/api/srv/model/expvars/notpage", Map.of("srvModelId", srv, "size", 1)).getJSONArray("rows");
        assertEquals(2, rows.size());
        assertEquals("乙", rows.getJSONObject(0).getString("expvarName"));
        // Both the updated row and the inserted row carry the admin user and a last-update time.
        for (int i = 0; i < 2; i++) {
            assertEquals("admin", rows.getJSONObject(i).getString("lastUpdateUser"));
            assertNotNull(rows.getJSONObject(i).getString("lastUpdateTime"));
        }
        // Deleting the first variable leaves only b, so the paged list of srv then holds one row.
        assertEquals(1, call(DELETE, "/api/srv/model/expvar", Map.of("expvarId", id)).getIntValue("rows"));
        assertEquals(1, form("/api/srv/model/expvars", "srvModelId", srv).getJSONArray("rows").size());
    }

    @Test
    void p15ValidationRulesPutWithoutIdInserts() throws Exception {
        String srv = newKey("S");
        String given = newKey("R");
        // The supplied ruleId is not kept. The POST answers a server-made id as a string, and it
        // differs from given.
        String id = call(POST, "/api/srv/model/validate", Map.of("ruleId", given, "srvModelId", srv, "innerValidCode", "notNull")).getString("rows");
        assertNotEquals(given, id);
        // PUT with an existing ruleId updates that rule and answers the same id.
        assertEquals(id, call(PUT, "/api/srv/model/validate", Map.of("ruleId", id, "ruleParam", "{\"paramFieldCode\":\"a\"}")).getString("rows"));
        assertEquals("notNull", call(GET, "/api/srv/model/validate/" + id, null).getJSONObject("rows").getString("innerValidCode"));
        // PUT with a blank ruleId inserts a new rule instead, and answers its fresh 32-character
        // id.
        String added = call(PUT, "/api/srv/model/validate", Map.of("ruleId", "", "srvModelId", srv, "innerValidCode", "email")).getString("rows");
        assertEquals(32, added.length());
        assertEquals("email", call(GET, "/api/srv/model/validate/" + added, null).getJSONObject("rows").getString("innerValidCode"));
        // The rule from the POST and the rule inserted by the PUT are both listed under srv.
        assertEquals(2, form("/api/srv/model/validates", "srvModelId", srv).getJSONArray("rows").size());
        assertEquals(1, call(DELETE, "/api/srv/model/validate", Map.of("ruleId", id)).getIntValue("rows"));
        // After the delete, GET of the id answers a null rows value rather than an error.
        assertNull(call(GET, "/api/srv/model/validate/" + id, null).get("rows"));
    }

    /**
     * Finds the first case whose srvCaseInput does or does not contain "bad", so the test does not
     * depend on list order. If no case matches, findFirst().get() throws NoSuchElementException.
     */
    private static JSONObject byInput(JSONArray cases, boolean bad) {
        return cases.stream().map(c -> (JSONObject) c).filter(c -> c.getString("srvCaseInput").contains("bad") == bad).findFirst().get();
    }

    @Test
    void p16TestCasesAndTheirBatchRun() throws Exception {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/srv", ex -> {
            String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The same "bad" test as byInput. The case with custId "bad" gets the error body and
            // the other case gets the customer name.
            byte[] out = (in.contains("bad") ? "{\"exceptionMessage\":\"客户不存在\"}" : "{\"custName\":\"张三\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length must be sent in the headers before the body is written.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        host.start();
        try {
            String app = newKey("A");
            String ecs = newKey("E");
            jdbc.update("insert into paas_ecs_info (ecs_id, ecs_url) values (?, ?)", ecs, "http://127.0.0.1:" + host.getAddress().getPort() + "/srv");
            // Adds two cases under app, one good and one bad. Each insert answers rows = 1.
            for (String input : List.of("{\"custId\":\"1\"}", "{\"custId\":\"bad\"}")) {
                assertEquals(1, call(POST, "/api/srv/test/case", Map.of("appId", app, "srvCaseName", "查询" + input, "srvCaseInput", input)).getIntValue("rows"));
            }
            // With size 1, the page reports total 2 but carries only one row.
            JSONObject page = form("/api/srv/test/cases/appid/page", "appId", app, "size", "1");
            assertEquals(2, page.getIntValue("total"));
            assertEquals(1, page.getJSONArray("rows").size());
            JSONArray cases = form("/api/srv/test/cases", "appId", app).getJSONArray("rows");
            assertEquals("admin", cases.getJSONObject(1).getString("createUser"));
            String id = byInput(cases, false).getString("srvCaseId");
            assertEquals(1, call(PUT, "/api/srv/test/case", Map.of("srvCaseId", id, "srvCaseName", "正常")).getIntValue("rows"));
            assertEquals("admin", call(GET, "/api/srv/test/case/" + id, null).getJSONObject("rows").getString("lastUpdateUser"));

            // The batch run names the ECS in its path and answers 2, one for each case it ran
            // against the stub.
            assertEquals(2, call(PUT, "/api/srv/test/cases/batch/test/all/" + ecs, Map.of("appId", app)).getIntValue("rows"));
            cases = form("/api/srv/test/cases/appid", "appId", app).getJSONArray("rows");
            JSONObject ok = byInput(cases, false);
            JSONObject bad = byInput(cases, true);
            // The good case is flagged Y and the bad case N. Each stores the stub's JSON body as
            // text in srvCaseOutput.
            assertEquals("Y", ok.getString("srvTestFlag"));
            assertEquals("张三", JSONObject.parseObject(ok.getString("srvCaseOutput")).getString("custName"));
            assertEquals("N", bad.getString("srvTestFlag"));
            assertEquals("客户不存在", JSONObject.parseObject(bad.getString("srvCaseOutput")).getString("exceptionMessage"));
            assertNotNull(bad.getString("srvTestTime"));
            assertEquals(1, call(DELETE, "/api/srv/test/case", Map.of("srvCaseId", id)).getIntValue("rows"));
            // Deleting the good case leaves only the bad one under app.
            assertEquals(1, form("/api/srv/test/cases/appid", "appId", app).getJSONArray("rows").size());
        } finally {
            // Runs in finally, so the server stops even when an assertion fails. The argument 0
            // means no delay.
            host.stop(0);
        }
    }
}
