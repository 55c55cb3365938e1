/*
 * Exercises the service-model endpoints of one app: listings and references, create, copy, order,
 * validate and delete, regeneration of SQL conditions and field flags, creation from table models
 * both directly and as a polled background job, and Excel template import and export. Tests set up
 * services with initTable and alter or break state with direct jdbc updates, then check endpoint
 * answers against services, count and direct queries.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** S1-S6: the service models of an app */
class SrvModelInfoJobTest extends SrvModelTestSupport {

    private JSONObject getJson(String path) throws Exception {
        // A GET with no body, answering the JSON reply.
        return call(HttpMethod.GET, path, null);
    }

    @Test
    void s1Queries() throws Exception {
        makeApp();
        // An empty type list makes initTable create the whole default set for the customer table,
        // which is 5 services here.
        initTable(custId, "", false);
        String subsCode = newKey("SYS");
        // The subsystem row reuses appId as subs_id, which lets infos/sys find the app's 5
        // services by subsCode.
        jdbc.update("insert into s_subs_info (subs_id, subs_code) values (?, ?)", appId, subsCode);
        // total counts all 5 S and B services even though the page size is 2.
        assertEquals(5, form("/api/srv/model/infos", "appId", appId, "srvModelCatalog", "S,B", "size", "2").getIntValue("total"));
        assertEquals(5, form("/api/srv/model/infos/sys", "sysCode", subsCode).getJSONArray("rows").size());
        String byPk = serviceId(custId, "queryByPk");
        assertEquals("CustInfo", getJson("/api/srv/model/info/" + byPk).getJSONObject("rows").getString("srvModelCode"));

        JSONArray two = call(HttpMethod.POST, "/api/srv/model/infos2", Map.of("appId", appId, "srvModelType", "queryByPk")).getJSONArray("rows");
        // infos2 attaches input and output models to each service; queryByPk has one output.
        assertEquals(1, two.getJSONObject(0).getJSONArray("outputs").size());
        assertEquals(custId, call(HttpMethod.POST, "/api/srv/model/infos2/tableModelId", Map.of("tableModelId", custId, "srvModelType", "add"))
                .getJSONObject("rows").getJSONArray("inputs").getJSONObject(0).getString("tableModelId"));
        // Page 1 of size 3 returns 3 of the 5 thumbnails, each with its input list I.
        JSONObject thumbs = call(HttpMethod.POST, "/api/srv/model/info/thumbnail", Map.of("appId", appId, "size", 3, "page", 1));
        assertEquals(5, thumbs.getIntValue("total"));
        assertEquals(3, thumbs.getJSONArray("rows").size());
        assertEquals(1, thumbs.getJSONArray("rows").getJSONObject(0).getJSONArray("I").size());

        assertEquals(7, form("/api/srv/model/infos/refs", "appId", appId).getJSONArray("rows").size());
        assertEquals(7, form("/api/srv/model/infos/table/refs", "refId", custId).getJSONArray("rows").size());
        String flowCode = newKey("Flow");
        String flow = call(HttpMethod.POST, "/api/srv/model/info", Map.of("appId", appId, "srvModelCatalog", "C", "srvModelCode", flowCode)).getString("rows");
        // A flow row aimed at byPk makes the flow refer to that service.
        jdbc.update("insert into osrv_arrange_table (table_row_id, srv_model_id, row_op_target_id, row_op_target_code) values (?, ?, ?, 'CustInfo')",
                newKey("R"), flow, byPk);
        assertEquals(4, form("/api/srv/model/infos/func/refs", "srvModelId", flow).getJSONArray("rows").size());

        // Removing the table model leaves its 5 services without a table, so both isolates and
        // isolate/clean find exactly those 5, and only the flow remains.
        jdbc.update("delete from model_table_info where object_id = ?", custId);
        assertEquals(5, form("/api/srv/model/info/isolates", "appId", appId).getJSONArray("rows").size());
        assertEquals(5, call(HttpMethod.DELETE, "/api/srv/model/info/isolate/clean", Map.of("appId", appId)).getIntValue("rows"));
        assertEquals(List.of(flowCode), services().stream().map(s -> ((JSONObject) s).getString("srvModelCode")).toList());
    }

    @Test
    void s2CreateChangeOrderValidateDelete() throws Exception {
        makeApp();
        Map<String, Object> add = Map.of("appId", appId, "srvModelCatalog", "S", "srvModelType", "add", "srvModelMethod", "add",
                "srvModelCode", newKey("Cust"), "srvModelName", "新增客户", "tableModelId", custId, "packageId", projectId);
        String id = call(HttpMethod.POST, "/api/srv/model/info", add).getString("rows");
        assertNotNull(id);
        // A second create with the same srvModelCode answers null rows and a message instead of a
        // new id.
        JSONObject again = call(HttpMethod.POST, "/api/srv/model/info", add);
        assertNull(again.get("rows"));
        assertEquals("生存重名服务！", again.getString("message"));
        // Creating an add service stores one insert assignment per customer field, 3 here.
        assertEquals(3, count("isrv_eval_insert", id));
        assertEquals(0, getJson("/api/srv/model/info/validate/" + id).getJSONObject("rows").size());

        initTable(custId, "query", false);
        String query = serviceId(custId, "query");
        assertEquals(1, call(HttpMethod.PUT, "/api/srv/model/info", Map.of("srvModelId", id, "srvModelDesc", "说明")).getIntValue("rows"));
        // The order call swaps the two services' order values, so query is now listed before id.
        assertEquals("排序成功", getJson("/api/srv/model/info/order/x?firstId=" + id + "&secondId=" + query).getString("rows"));
        assertEquals(List.of(query, id), services().stream().map(s -> ((JSONObject) s).getString("srvModelId")).toList());
        assertEquals("排序失败", getJson("/api/srv/model/info/order/x?firstId=nosuch&secondId=" + query).getString("rows"));
        // With id's order value cleared, the swap can no longer be made and answers 排序失败.
        jdbc.update("update srv_model_info set order_value = null where srv_model_id = ?", id);
        assertEquals("排序失败", getJson("/api/srv/model/info/order/x?firstId=" + id + "&secondId=" + query).getString("rows"));

        // dId copies an existing service: the copy keeps query's table model and type, and its 3
        // SQL conditions.
        String copy = call(HttpMethod.POST, "/api/srv/model/info?dId=" + query, Map.of("appId", appId, "srvModelCode", newKey("Copy"))).getString("rows");
        assertEquals(List.of(custId, "query", 3), List.of(services("srvModelId", copy).getJSONObject(0).getString("tableModelId"),
                services("srvModelId", copy).getJSONObject(0).getString("srvModelType"), count("isrv_sql_cond", copy)));

        assertEquals(1, call(HttpMethod.PUT, "/api/srv/model/info/batch", List.of(Map.of("srvModelId", id, "srvModelOpen", "Y"))).getIntValue("rows"));
        assertEquals(1, services("srvModelOpen", "Y").size());

        jdbc.update("delete from isrv_sql_cond where srv_model_id = ?", query);
        // Removing the SQL conditions makes validate report a message, and an unknown id reports
        // another.
        assertEquals("领域SQL条件为空", getJson("/api/srv/model/info/validate/" + query).getJSONObject("rows").getString("message"));
        assertEquals("服务不存在", getJson("/api/srv/model/info/validate/nosuch").getJSONObject("rows").getString("message"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/srv/model/info", Map.of("srvModelId", id)).getIntValue("rows"));
        assertEquals(0, count("isrv_eval_insert", id));
        initTable(orderId, "", false);
        // The delete by table model removes the 5 order services, leaving query and the copy.
        assertEquals(5, call(HttpMethod.DELETE, "/api/srv/model/info/tableModelId", Map.of("appId", appId, "tableModelId", orderId)).getIntValue("rows"));
        assertEquals(2, services().size());
    }

    @Test
    void s3RegenerateAdjustMiddle() throws Exception {
        makeApp();
        initTable(custId, "deleteByPk", false);
        String delete = serviceId(custId, "deleteByPk");
        // With its conditions removed, regenerate rebuilds one condition for deleteByPk.
        jdbc.update("delete from isrv_sql_cond where srv_model_id = ?", delete);
        assertTrue(getJson("/api/srv/model/info/regenerate/" + delete).getBooleanValue("rows"));
        assertEquals(1, count("isrv_sql_cond", delete));

        jdbc.update("insert into model_table_field (field_id, object_id, field_code, field_name, field_order, is_pk) values (?, ?, 'memo', '备注', 4, 'N')",
                newKey("F"), custId);
        // Adding memo and calling field/Parameters gives memo a flag row for deleteByPk with value
        // "0".
        assertTrue(getJson("/api/srv/model/info/field/Parameters").getIntValue("rows") >= 1);
        assertEquals("0", jdbc.queryForObject("select f.field_flag from srv_field_flag f join model_table_field m on m.field_id = f.field_id "
                + "where m.object_id = ? and m.field_code = 'memo' and f.srv_model_type = 'deleteByPk'", String.class, custId));

        String mid = newKey("Mid");
        String flow = call(HttpMethod.POST, "/api/srv/model/info", Map.of("appId", appId, "srvModelCatalog", "B", "srvModelCode", mid)).getString("rows");
        String model = call(HttpMethod.POST, "/api/srv/model/info/gen/middle", Map.of("srvModelId", flow)).getString("rows");
        // gen/middle makes a table model for a catalog B service whose code is the service code +
        // "_var".
        assertEquals(mid + "_var", jdbc.queryForObject("select object_code from model_table_info where object_id = ?", String.class, model));
    }

    @Test
    void s4InitialiseFromTableModels() throws Exception {
        makeApp();
        assertTrue(initTable(custId, "add,query", false));
        assertEquals(2, services().size());
        // coverFlag=false adds services without replacing any; creating add for the app adds one,
        // 2 → 3.
        assertTrue(getJson("/api/srv/model/info/init/create?appId=" + appId + "&coverFlag=false&srvModelType=add").getBooleanValue("rows"));
        assertEquals(3, services().size());
        assertTrue(call(HttpMethod.POST, "/api/sd/app/project/init/create/S?appId=" + appId + "&projectId=" + projectId
                + "&coverFlag=false&srvModelType=", Map.of()).getBooleanValue("rows"));
        assertEquals(10, services().size());
        // The app-level catalog B create answers false here.
        assertEquals(false, call(HttpMethod.POST, "/api/sd/app/init/create/B/" + appId + "?coverFlag=false&srvModelType=",
                Map.of("tableModelId", custId)).getBooleanValue("rows"));
    }

    @Test
    void s5BatchBackOfficeServices() throws Exception {
        makeApp();
        String start = "/api/srv/model/info/init/b/create?appId=" + appId + "&coverFlag=false&srvModelType=add,query";
        // The background create answers 0 at once; its outcome is read from the result endpoint.
        assertEquals(0, getJson(start).getIntValue("rows"));
        JSONObject result = getJson("/api/srv/model/info/init/b/create/result?appId=" + appId);
        // Message R means still running, so the loop polls up to 100 times, 100 ms apart, about 10
        // seconds, before the D check below.
        for (int i = 0; i < 100 && "R".equals(result.getString("message")); i++) {
            Thread.sleep(100);
            result = getJson("/api/srv/model/info/init/b/create/result?appId=" + appId);
        }
        assertEquals("D", result.getString("message"));
        assertEquals(4, result.getIntValue("rows"));
        // After D has been read once, the next read answers N.
        assertEquals("N", getJson("/api/srv/model/info/init/b/create/result?appId=" + appId).getString("message"));
        assertEquals(4, services("srvModelCatalog", "B").size());
        // The generated order query service gets 3 flow variables.
        assertEquals(3, count("osrv_arrange_var", serviceId(orderId, "query")));
    }

    /** a workbook: the interface list, then one sheet per interface with its 输入/输出 tables after 4 head rows */
    private static byte[] workbook(boolean withSecondSheet) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelWriter writer = EasyExcel.write(out).build();
        // Sheet 0 is the directory: a header row, then CustQuery and CustAdd.
        writer.write(List.of(List.of("接口编码", "接口名称", "接口说明"), List.of("CustQuery", "客户查询", "按客户号"), List.of("CustAdd", "客户新增", "")),
                EasyExcel.writerSheet(0, "接口目录").build());
        // After 4 head rows, the 输入 section has a column-header row and cust_id. The 输出 marker
        // uses full-width parentheses, and balance's length is written with a full-width comma as
        // 18，2. The 错误码 section adds a row that must not become a field.
        List<List<String>> query = new ArrayList<>(List.of(List.of("接口"), List.of("h"), List.of("h"), List.of("h"),
                List.of("输入(客户 cust)"), List.of("序号", "名称", "编码"), List.of("1", "客户号", "cust_id", "String", "32", "", "", "否"),
                List.of("输出（客户 cust）"), List.of("1", "客户号", "cust_id"), List.of("2", "余额", "balance", "Decimal", "18，2", "", "", "是"),
                List.of("错误码"), List.of("9", "忽略", "ignored")));
        writer.write(query, EasyExcel.writerSheet(1, "CustQuery").build());
        if (withSecondSheet) {
            // CustAdd has a row numbered 0 before any section; cust_name has no type or length,
            // and credit has type Decimal but no length.
            writer.write(List.of(List.of("h"), List.of("h"), List.of("h"), List.of("h"), List.of("0", "说明", "note"), List.of("输入(客户 cust)"),
                    List.of("1", "客户名称", "cust_name"), List.of("2", "额度", "credit", "Decimal")), EasyExcel.writerSheet(2, "CustAdd").build());
        }
        writer.finish();
        return out.toByteArray();
    }

    @Test
    void s6TemplateImportExport() throws Exception {
        makeApp();
        byte[] template = workbook(true);
        commitDocTemplate("xlsx/SrvModelInfoTemplate.xlsx", template);
        byte[] got = mvc.perform(get("/api/srv/model/info/excel/template")).andReturn().getResponse().getContentAsByteArray();
        // Only the first template.length bytes are compared; if the download were shorter, copyOf
        // would pad it with zero bytes and the comparison would fail.
        assertArrayEquals(template, Arrays.copyOf(got, template.length));

        assertEquals("F", upload("/api/srv/model/info/A01/excel", "s.xlsx", "not a workbook".getBytes(), "appId", appId).getJSONObject("rows").getString("flag"));
        // Without sheet 2 the directory lists CustAdd with no sheet; the import answers C and
        // creates nothing, as the next line checks.
        assertEquals("C", upload("/api/srv/model/info/A01/excel", "s.xlsx", workbook(false), "appId", appId).getJSONObject("rows").getString("flag"));
        assertEquals(0, services().size());
        assertEquals("S", upload("/api/srv/model/info/A01/excel", "s.xlsx", workbook(true), "appId", appId).getJSONObject("rows").getString("flag"));
        assertEquals(2, services().size());
        // Lengths as stored: balance takes 18 from 18，2, cust_id 32, credit (Decimal, no length)
        // 16, cust_name (no type) 1000; ignored from 错误码 is absent.
        assertEquals(List.of("balance 18", "credit 16", "cust_id 32", "cust_name 1000"), jdbc.queryForList("select concat(f.field_code, ' ', f.field_length) from model_table_field f "
                + "join model_table_info t on t.object_id = f.object_id where t.project_id = ? and t.object_code = 'cust' and t.object_type = 1202 order by f.field_code", String.class, projectId));
        // CustQuery gets two inout rows, one for its input and one for its output.
        assertEquals(2, count("srv_model_inout", services("srvModelCode", "CustQuery").getJSONObject(0).getString("srvModelId")));

        byte[] export = mvc.perform(get("/api/srv/model/info/external/excel/" + appId)).andReturn().getResponse().getContentAsByteArray();
        // Read with the default single head row, the exported directory yields its 2 interface
        // rows.
        List<Object> directory = EasyExcel.read(new ByteArrayInputStream(export)).sheet(0).doReadSync();
        assertEquals(2, directory.size());
        // The interface sheet is read after its 4 head rows, so the first data row is the 输入
        // section heading and column 3 holds field types.
        List<Object> sheet = EasyExcel.read(new ByteArrayInputStream(export)).sheet("CustQuery").headRowNumber(4).doReadSync();
        assertEquals("输入(客户 cust)", ((Map<?, ?>) sheet.get(0)).get(0));
        assertTrue(sheet.stream().anyMatch(row -> "Decimal".equals(((Map<?, ?>) row).get(3))));
    }
}
