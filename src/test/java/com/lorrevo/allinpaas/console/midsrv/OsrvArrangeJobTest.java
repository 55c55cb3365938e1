/*
 * Exercises the arrangement endpoints of a flow service: makeFlow creates a catalog C service
 * model over custId and keeps its id in srv, which section and row then send as srvModelId when
 * posting sections and table rows. Assertions read the JSON rows field of each answer and also
 * query the tables directly through rowOrder and count, so they check what was stored as well as
 * what was returned. Every test must call makeFlow first, because srv is set only there.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** P7, P8: the sections and table rows of an arrangement service on cust_info */
class OsrvArrangeJobTest extends SrvModelTestSupport {

    /**
     * Id of the flow service model made by makeFlow; it stays null until makeFlow runs.
     */
    private String srv;

    private void makeFlow() throws Exception {
        makeApp();
        // The create answer carries the new model id in rows; tableModelId binds the flow to the
        // customer table model.
        srv = call(POST, "/api/srv/model/info", Map.of("appId", appId, "srvModelCatalog", "C", "srvModelCode", newKey("Flow"),
                "tableModelId", custId, "packageId", projectId)).getString("rows");
    }

    private String section(String id, String abvId, String type) throws Exception {
        // A HashMap is built because Map.of throws on null values, and id and abvId are often
        // passed as null.
        Map<String, Object> vo = new HashMap<>(Map.of("srvModelId", srv, "sectionType", type));
        vo.put("sectionId", id);
        vo.put("sectionAbvId", abvId);
        // With a null id the endpoint answers a generated section id, which p7SectionsLoadAndSave
        // checks is not null.
        return call(POST, "/api/osrv/arrange/section", vo).getString("rows");
    }

    /**
     * Answers the affected-row count; doOrder is added as a query parameter only when non-null, so
     * null sends no parameter at all, which is not the same request as "false".
     */
    private int row(String doOrder, String id, String sectionId, int rowNo) throws Exception {
        Map<String, Object> vo = new HashMap<>(Map.of("srvModelId", srv, "sectionId", sectionId, "rowNo", rowNo));
        vo.put("tableRowId", id);
        return call(POST, "/api/osrv/arrange/table" + (doOrder == null ? "" : "?doOrder=" + doOrder), vo).getIntValue("rows");
    }

    private List<String> rowOrder(String sectionId) {
        // Each entry reads "id:rowNo", listed by row_no; for example, R3 at 1 then R1 at 2 gives
        // ["R3…:1", "R1…:2"].
        return jdbc.queryForList("select concat(table_row_id, ':', row_no) from osrv_arrange_table where section_id = ? order by row_no",
                String.class, sectionId);
    }

    @Test
    void p7SectionsLoadAndSave() throws Exception {
        makeFlow();
        String a = section(null, null, "N");
        String v = section(newKey("V"), null, "V");
        assertNotNull(a);
        // With size 1 the page holds one row while total still counts both sections.
        JSONObject page = form("/api/osrv/arrange/sections", "srvModelId", srv, "size", "1");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("rows").size());
        assertEquals(2, form("/api/osrv/arrange/sections/notpage", "srvModelId", srv).getJSONArray("rows").size());
        assertEquals(1, call(PUT, "/api/osrv/arrange/section", Map.of("sectionId", a, "sectionType", "T")).getIntValue("rows"));
        assertEquals("T", call(GET, "/api/osrv/arrange/section/" + a, null).getJSONObject("rows").getString("sectionType"));

        String c = newKey("C");
        // The save submits a whole set: a, a new child c under a, one row in each, and one notNull
        // rule on c.
        Map<String, Object> submit = Map.of("appId", appId, "srvModelId", srv,
                "sectionList", List.of(Map.of("sectionId", a, "sectionType", "N"), Map.of("sectionId", c, "sectionAbvId", a, "sectionType", "V")),
                "tableList", List.of(Map.of("sectionId", a, "rowNo", 1), Map.of("sectionId", c, "rowNo", 1)),
                "validateList", List.of(Map.of("sectionId", c, "innerValidCode", "notNull")));
        assertTrue(call(POST, "/api/osrv/arrange/section/save", submit).getBooleanValue("rows"));
        JSONObject loaded = call(POST, "/api/osv/arrange/section/query", Map.of("srvModelId", srv)).getJSONObject("rows");
        assertEquals(List.of(2, 2, 1), List.of(loaded.getJSONArray("sectionList").size(), loaded.getJSONArray("tableList").size(),
                loaded.getJSONArray("validateList").size()));
        // Table rows come back stamped with the appId sent in the submit, not with an appId of
        // their own.
        assertEquals(appId, loaded.getJSONArray("tableList").getJSONObject(0).getString("appId"));
        // v was not in sectionList, so after the save it reads back as null: the save replaces the
        // stored sections of srv with the list sent.
        assertNull(call(GET, "/api/osrv/arrange/section/" + v, null).get("rows"));
    }

    /** a section goes with its rows, its child sections, and the rules of the valid sections among them */
    @Test
    void cascadeDeleteAnswersTotalRemoved() throws Exception {
        makeFlow();
        String a = section(null, null, "N");
        String c = section(null, a, "V");
        section(null, c, "N");
        String other = section(null, null, "N");
        row(null, null, a, 1);
        row(null, null, a, 2);
        row(null, null, c, 1);
        row(null, null, other, 1);
        // Two rules go on c (type V) and one on a (type N), so only c's rules are in scope for the
        // cascade.
        for (String s : List.of(c, c, a)) {
            jdbc.update("insert into srv_model_validate (rule_id, srv_model_id, section_id) values (?, ?, ?)", newKey("V"), srv, s);
        }
        // 8 = 3 sections (a, c and c's child) + 3 rows (two on a, one on c) + 2 rules on c; a's
        // rule stays because a is not a V section.
        assertEquals(8, call(DELETE, "/api/osrv/arrange/section", Map.of("sectionId", a, "srvModelId", srv, "sectionType", "N")).getIntValue("rows"));
        assertEquals(1, count("osrv_arrange_section", srv));
        // Only the row of other remains; likewise other is the one section left and a's rule the
        // one rule left.
        assertEquals(1, count("osrv_arrange_table", srv));
        assertEquals(1, count("srv_model_validate", srv));
    }

    @Test
    void p8TableRows() throws Exception {
        makeFlow();
        String a = section(null, null, "N");
        String r1 = newKey("R");
        assertEquals(1, row(null, r1, a, 1));
        assertEquals(1, row(null, null, a, 2));
        // A POST naming an existing tableRowId sets its target fields and answers 1, without
        // repeating srvModelId or sectionId.
        assertEquals(1, call(POST, "/api/osrv/arrange/table", Map.of("tableRowId", r1, "rowOpTargetId", orderId, "rowOpTargetName", "订单"))
                .getIntValue("rows"));
        assertEquals(1, call(PUT, "/api/osrv/arrange/table", Map.of("tableRowId", r1, "rowOpType", "E")).getIntValue("rows"));
        JSONObject got = call(GET, "/api/osrv/arrange/table/" + r1, null).getJSONObject("rows");
        // rowNo is read as the string "1" and rowOpType as "E" from the PUT above.
        assertEquals(List.of("订单", "E", "1"), List.of(got.getString("rowOpTargetName"), got.getString("rowOpType"), got.getString("rowNo")));
        assertEquals(2, form("/api/osrv/arrange/tables", "srvModelId", srv, "size", "1").getIntValue("total"));
        // The data answer holds arrays keyed by VO class name: the 2 rows of section a and the 3
        // variables of the flow.
        JSONObject data = call(POST, "/api/osrv/arrange/data", Map.of("srvModelId", srv, "sectionId", a)).getJSONObject("rows");
        assertEquals(2, data.getJSONArray("OsrvArrangeTableVO").size());
        assertEquals(3, data.getJSONArray("OsrvArrangeVarVO").size());

        assertTrue(call(POST, "/api/osrv/arrange/savelist", List.of(Map.of("tableRowId", r1, "rowNo", 5))).getBooleanValue("rows"));
        assertTrue(call(POST, "/api/osrv/arrange/savelist", List.of()).getBooleanValue("rows"));
        // r1 now has row_no 5, after the generated row at 2, so it is second in the list.
        assertEquals(r1 + ":5", rowOrder(a).get(1));
        // update/target renames every row aimed at orderId, which changes r1's rowOpTargetName
        // from 订单 to 订单表.
        assertEquals("true", call(POST, "/api/osrv/arrange/update/target",
                Map.of("projectId", projectId, "tableModelId", orderId, "tableModelCode", "order_x", "tableModelName", "订单表")).getString("rows"));
        assertEquals("订单表", call(GET, "/api/osrv/arrange/table/" + r1, null).getJSONObject("rows").getString("rowOpTargetName"));
        assertEquals(1, call(DELETE, "/api/osrv/arrange/table", Map.of("tableRowId", r1)).getIntValue("rows"));
        assertEquals(1, count("osrv_arrange_table", srv));
    }

    /** doOrder=true moves the section's rows at or after the new number down; without it nothing moves */
    @Test
    void renumberingWithDoOrder() throws Exception {
        // Worked case: R1 at 1 and R2 at 2 in a, RO at 1 in other.
        makeFlow();
        String a = section(null, null, "N");
        String other = section(null, null, "N");
        row(null, "R1" + a, a, 1);
        row(null, "R2" + a, a, 2);
        row(null, "RO" + a, other, 1);
        // R3 is inserted at 1 with doOrder=true, so R1 moves to 2 and R2 to 3, while RO in other
        // stays at 1.
        row("true", "R3" + a, a, 1);
        assertEquals(List.of("R3" + a + ":1", "R1" + a + ":2", "R2" + a + ":3"), rowOrder(a));
        // With doOrder=false R4 takes 3 without shifting R2, leaving two rows at 3.
        row("false", "R4" + a, a, 3);
        assertEquals(List.of("R3" + a + ":1", "R1" + a + ":2", "R2" + a + ":3", "R4" + a + ":3"), rowOrder(a));
        assertEquals(List.of("RO" + a + ":1"), rowOrder(other));
    }

    @Test
    void orderSwapOfTwoRows() throws Exception {
        makeFlow();
        String a = section(null, null, "N");
        row(null, "R1" + a, a, 1);
        row(null, "R2" + a, a, 2);
        // order/down swaps the row_no values of the two rows and answers the string "true".
        assertEquals("true", call(GET, "/api/osrv/arrange/table/order/down?firstId=R1" + a + "&secondId=R2" + a, null).getString("rows"));
        assertEquals(List.of("R2" + a + ":1", "R1" + a + ":2"), rowOrder(a));
        // If the second row does not exist the swap answers "false".
        assertEquals("false", call(GET, "/api/osrv/arrange/table/order/up?firstId=R1" + a + "&secondId=none", null).getString("rows"));
    }
}
