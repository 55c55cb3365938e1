/*
 * Tests the Excel import of application systems, the matching of table fields to data-standard
 * items, and the applying of that standard. Workbooks are built from HEAD and systemRow with the
 * book helper and sent through upload. Matching runs as a background task: match starts it, and
 * awaitDone polls the stat endpoint until it answers "done". The implstd endpoint then writes the
 * standard onto the fields and the project. One test holds the monitor of
 * AnalysisTableMatchItemTask.class to keep a match at "running" while the busy answers are
 * checked.
 */
package com.lorrevo.allinpaas.console.solution;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** R6 to R8: the Excel import of systems, matching fields to data-standard items, applying the standard */
class SSubsExcelStdJobTest extends SSubsTestSupport {

    /**
     * The 13 import column headers. systemRow must supply exactly 13 values in this order.
     */
    static final List<String> HEAD = Arrays.asList("应用编号", "应用简称", "应用名称", "应用类型", "应用架构分层", "应用系统编号",
            "应用系统简称", "应用系统名称", "应用系统英文全称", "应用系统简介", "应用系统使用范围", "应用系统服务对象", "应用系统状态");

    static List<String> systemRow(String app, String subsId, String subsName, String arch, String scope, String service, String state) {
        // The app number doubles as the short name, and the app name is "应用" plus the number.
        // subsName fills both the short and full system name. arch sits in the fifth column, and
        // scope, service and state fill the last three.
        return row(app, app, "应用" + app, "W", arch, subsId, subsName, subsName, "system", "简介", scope, service, state);
    }

    private JSONObject subs(String subsId) throws Exception {
        return call(HttpMethod.GET, "/api/s/subs/info/" + subsId, null).getJSONObject("rows");
    }

    @Test
    void templateIsServedAndTheWorkbookAddsEachSystemOnce() throws Exception {
        // A header-only workbook is stored as the import template so that the download can be
        // compared with it.
        byte[] template = book(List.of(HEAD));
        commitDocTemplate("xlsx/应用系统模板.xlsx", template);
        byte[] served = mvc.perform(get("/api/s/subs/info/import/template")).andReturn().getResponse().getContentAsByteArray();
        // Arrays.copyOf trims or zero-pads the served bytes to the template's length, so only that
        // prefix is compared.
        assertArrayEquals(template, Arrays.copyOf(served, template.length));

        String s1 = newKey("S");
        String s2 = newKey("S");
        byte[] workbook = book(List.of(HEAD, systemRow("a1", s1, "客户系统", "", "", "", ""), systemRow("a2", s1, "客户系统", "", "", "", ""),
                systemRow("a3", s2, "账务系统", "", "", "", ""), systemRow("a4", "", "无编号", "", "", "", "")));
        assertEquals("S", upload("/api/s/subs/info/import/excel", "subs.xlsx", workbook).getString("rows"));
        assertEquals("客户系统", subs(s1).getString("subsName"));
        // Each imported system is stored with solution type "S".
        assertEquals("S", subs(s1).getString("solutionType"));
        assertEquals("账务系统", subs(s2).getString("subsName"));
        assertEquals(0, jdbc.queryForObject("select count(1) from s_subs_info where subs_name = '无编号'", Integer.class));
    }

    @Test
    void fourColumnsAreTranslatedThroughTheSystemDictionary() throws Exception {
        // insert ignore lets the test run again when these dictionary rows already exist.
        jdbc.update("insert ignore into s_dic (opttype, enname, cnname) values ('ARCH_LEVEL_TYPE', 'B', '业务层'),"
                + " ('SCOPE_USE', '1', '全行'), ('SERVICE_USED', 'C', '客户'), ('SUBS_STATE', 'RUN', '运行中')");
        String s1 = newKey("S");
        String s2 = newKey("S");
        // The second row uses 未知层 and 内部, which are not in the dictionary, to show that unknown
        // labels pass through.
        byte[] workbook = book(List.of(HEAD, systemRow("a1", s1, "客户系统", "业务层", "全行", "客户", "运行中"),
                systemRow("a2", s2, "账务系统", "未知层", "全行", "内部", "运行中")));
        assertEquals("S", upload("/api/s/subs/info/import/excel", "subs.xlsx", workbook).getString("rows"));
        JSONObject translated = subs(s1);
        assertEquals(List.of("B", "1", "C", "RUN"), List.of(translated.getString("archLevelType"), translated.getString("scopeUse"),
                translated.getString("serviceUsed"), translated.getString("subsState")));
        // labels the dictionary does not know stay as typed
        assertEquals("未知层", subs(s2).getString("archLevelType"));
        assertEquals("内部", subs(s2).getString("serviceUsed"));
    }

    /** an app whose first field is named as a new data-standard item (varchar(32)); answers the app and the item */
    private String[] appWithItem(String subsId) throws Exception {
        // The item name is also used as the first field's name, which is what the matching links
        // on.
        String itemName = newKey("客户编号");
        String itemId = newKey("I");
        call(HttpMethod.POST, "/api/dict/item/info", Map.of("itemId", itemId, "itemCode", "cust_no", "itemName", itemName,
                "itemDataType", 200, "itemDataLength", 32));
        // newApp answers the app id, project id, table id and field id at indexes 0 to 3, as the
        // queries below use them.
        String[] app = newApp(subsId, "W", "db1", itemName);
        // The item id is appended at index 4.
        return new String[]{app[0], app[1], app[2], app[3], itemId};
    }

    private String match(String subsId, String appId) throws Exception {
        return call(HttpMethod.GET, "/api/s/subs/info/matchItem?subsId=" + subsId + "&appId=" + appId, null).getString("rows");
    }

    private void awaitDone(String subsId, String appId) throws Exception {
        // Polls at most 100 times, 100 ms apart, or about 10 s. It stops early on "done" and
        // otherwise returns without failing, leaving the checks to the caller.
        for (int i = 0; i < 100 && !"done".equals(call(HttpMethod.GET, "/api/s/subs/info/matchItem/stat?subsId=" + subsId
                + "&appId=" + appId, null).getString("rows")); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    void fieldsAreMatchedToTheItemsTheirNamesName() throws Exception {
        String subsId = newKey("S");
        String[] app = appWithItem(subsId);
        // The call answers 执行成功 as soon as the task starts, not when it ends.
        assertEquals("执行成功", match(subsId, app[0]));
        awaitDone(subsId, app[0]);
        assertEquals(app[4], jdbc.queryForObject("select item_id from model_table_field where field_id = ?", String.class, app[3]));
        // Exactly one field of the table ends up linked to an item.
        assertEquals(1, jdbc.queryForObject("select count(1) from model_table_field where object_id = ? and item_id is not null", Integer.class, app[2]));
    }

    @Test
    void matchingAnswersRunningThenDone() throws Exception {
        String subsId = newKey("S");
        String[] app = appWithItem(subsId);
        // the task waits for the item cache while the test holds it
        synchronized (AnalysisTableMatchItemTask.class) {
            assertEquals("执行成功", match(subsId, app[0]));
            assertEquals("running", call(HttpMethod.GET, "/api/s/subs/info/matchItem/stat?subsId=" + subsId + "&appId=" + app[0], null).getString("rows"));
            assertEquals("正在执行，请稍候！", match(subsId, app[0]));
        }
        // Once the monitor is released, the task finishes and the stat answer turns to "done".
        awaitDone(subsId, app[0]);
        assertEquals("done", call(HttpMethod.GET, "/api/s/subs/info/matchItem/stat?subsId=" + subsId + "&appId=" + app[0], null).getString("rows"));
    }

    @Test
    void theStandardIsAppliedToTheAppsTablesAndItsRatesStored() throws Exception {
        String subsId = newKey("S");
        String[] app = appWithItem(subsId);
        match(subsId, app[0]);
        awaitDone(subsId, app[0]);
        String implstd = "/api/s/subs/info/implstd?subsId=" + subsId + "&appId=" + app[0] + "&dataMarkFlag=A";
        // Runs only after matching is done, so the field is already linked to the item.
        assertEquals(1, call(HttpMethod.GET, implstd, null).getIntValue("rows"));

        Map<String, Object> field = jdbc.queryForMap("select field_type, field_length, data_mark_flag, pre_field_type from model_table_field where field_id = ?", app[3]);
        // The field takes the item's varchar(32) and the mark flag A. Its former type, char, is
        // kept in pre_field_type.
        assertEquals(List.of("varchar", 32, "A", "char"), List.of(field.get("field_type"), field.get("field_length"), field.get("data_mark_flag"), field.get("pre_field_type")));
        // The project row records the mark state, the flag and the two rates. The rates are stored
        // as two-decimal BigDecimal values.
        Map<String, Object> project = jdbc.queryForMap("select * from project_tm_info where project_id = ?", app[1]);
        assertEquals("Y", project.get("data_mark_stat"));
        assertEquals("A", project.get("data_mark_flag"));
        assertEquals(new BigDecimal("50.00"), project.get("field_mark_flag_rate"));
        assertEquals(new BigDecimal("100.00"), project.get("field_cn_rate"));

        // table models not validated block it
        jdbc.update("update project_tm_info set validate_state = 'N' where project_id = ?", app[1]);
        // With validate_state N, the same call answers 0 and applies nothing.
        assertEquals(0, call(HttpMethod.GET, implstd, null).getIntValue("rows"));

        // an app whose project has no record yet goes on, and the record is made
        jdbc.update("delete from project_tm_info where project_id = ?", app[1]);
        assertEquals(1, call(HttpMethod.GET, implstd, null).getIntValue("rows"));
        // After the project row is deleted, the call recreates it with data_mark_stat Y.
        assertEquals("Y", jdbc.queryForObject("select data_mark_stat from project_tm_info where project_id = ?", String.class, app[1]));
    }
}
