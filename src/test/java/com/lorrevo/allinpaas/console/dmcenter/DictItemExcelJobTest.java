/*
 * Tests the data-standard workbooks end to end. The two template downloads come from the template
 * repository, and the items-only import creates items with their three category levels, data types
 * and states. The full import replaces all items and loads code values from its third sheet; the
 * export fills a committed template and imports again. Clearing the match cache lets
 * AnalysisTableMatchItemTask see items stored since its last read. Workbooks are built in memory
 * with book and row.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;

import java.io.File;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D6: the data-standard workbooks: templates, the two imports, the full export, the match cache */
class DictItemExcelJobTest extends DictExcelSupport {

    /**
     * The item sheet's header of 29 columns; 标准项编号 appears twice, at indexes 1 and 7, and itemRow
     * fills both with the same id.
     */
    static final List<String> ITEM_HEAD = row("标准类型", "标准项编号", "标准主题", "一级分类", "二级分类", "三级分类",
            "中文名称", "标准项编号", "英文名称", "常用名称", "业务含义", "制定依据", "适用类型", "适用条件", "监管标志",
            "数据类型", "数据长度", "引用代码", "代码定义原则", "代码引用标准", "编码规则", "校验规则", "标准项数据分级",
            "主数据所在系统", "管理部门", "发布状态", "发布时间", "备注", "变更原因");

    /** an item row as the import reads it (columns 1, 3-8, 12, 15-17, 25, 27) */
    static List<String> itemRow(String id, String cata, String name, String type, String length, String dict, String state) {
        // Category names derive from cata, so items built with the same cata share all three level
        // names; for cata X the levels are X一级, X二级 and X三级, column 8 gets c_ plus the id, and
        // column 12 is always 通用.
        return row("基础", id, "", cata + "一级", cata + "二级", cata + "三级", name, id, "c_" + id, "", "", "", "通用", "", "",
                type, length, dict, "", "", "", "", "", "", "", state, "", "备注1", "");
    }

    @Test
    void templatesAreServedFromTheTemplateRepository() throws Exception {
        // The two templates differ in content, one sheet with a header only and one with an extra
        // row, so each endpoint is shown to serve its own file.
        assertTemplateServed("xlsx/数据标准_基础数据标准.xlsx", "/api/dict/item/info/template", book(List.of(ITEM_HEAD)));
        assertTemplateServed("xlsx/dictItemInfoTemplate.xlsx", "/api/dict/item/info/onlyItem/template",
                book(List.of(ITEM_HEAD, row("one"))));
    }

    @Test
    void itemImportAddsItemsWithTheirCategoriesAndTypes() throws Exception {
        String project = newKey("P");
        String cata = newKey("分类");
        // the third item's second and third levels have the names of the first's, under another first level
        List<String> other = itemRow(project + "003", cata, newKey("余额"), "高精度浮点数", "DECIMAL(16,2)", "D01", "草稿");
        // Arrays.asList allows set even though the list's size is fixed; index 3 is the first
        // category level.
        other.set(3, cata + "乙");
        byte[] workbook = book(List.of(ITEM_HEAD,
                itemRow(project + "001", cata, newKey("客户"), "可变长字符串", "varchar（32）", "不涉及", "有效"),
                itemRow(project + "002", cata, newKey("金额"), "高精度浮点数", "DECIMAL(16,2)", "D01", "草稿"), other));
        assertEquals("S", upload("/api/dict/item/info/onlyItem/excel", "book.xlsx", workbook,
                "excelUploadType", "update", "accessLevel", "1", "projectId", project).getString("rows"));

        JSONArray items = form("/api/dict/item/infos", "projectId", project).getJSONArray("rows");
        assertEquals(3, items.size());
        JSONObject text = items.getJSONObject(0);
        // varchar（32）, written with full-width brackets, still yields type 200 and length 32,
        // while 有效 is stored as P and 通用 as 0.
        assertEquals(200, text.getIntValue("itemDataType"));
        assertEquals(32, text.getIntValue("itemDataLength"));
        assertEquals("P", text.getString("publishState"));
        assertEquals("0", text.getString("suitType"));
        assertEquals("备注1", text.getString("itemRemarks"));
        // 不涉及 in the dictionary column leaves dictId null, while the second row's D01 is kept as
        // dictCode.
        assertNull(text.getString("dictId"));
        assertTrue(text.getString("cataId1").startsWith("I1"));
        JSONObject amount = items.getJSONObject(1);
        assertEquals(310, amount.getIntValue("itemDataType"));
        assertEquals(2, amount.getIntValue("itemDataPrecision"));
        assertEquals("D01", amount.getString("dictCode"));
        assertEquals(text.getString("cataId3"), amount.getString("cataId3"));
        JSONObject third = items.getJSONObject(2);
        // Equal second- and third-level names under another first level get new ids at every
        // level, so a category is told apart by its parents as well as its name.
        assertEquals(List.of(false, false, false), List.of(third.getString("cataId1").equals(text.getString("cataId1")),
                third.getString("cataId2").equals(text.getString("cataId2")), third.getString("cataId3").equals(text.getString("cataId3"))));
        // the import ends by clearing the match cache, which then reads the new items
        assertEquals(1, AnalysisTableMatchItemTask.matchItemFromCached(List.of(text.getString("itemName")), DictItemInfoVO.class).size());
        // other than "insert", an import only adds: numbers already stored fail it, and nothing changes
        assertEquals("上传失败", upload("/api/dict/item/info/onlyItem/excel", "book.xlsx", workbook,
                "excelUploadType", "update", "accessLevel", "1", "projectId", project).getString("rows"));
        assertEquals(3, form("/api/dict/item/infos", "projectId", project).getIntValue("total"));
    }

    @Test
    void fullImportReplacesEverythingAndTheExportWritesItBack() throws Exception {
        String project = newKey("P");
        String dict = newKey("D");
        String name = newKey("性别");
        // An item stored before the full import; the whole store's total of 1 afterwards shows
        // that the insert import removed it too.
        call(HttpMethod.POST, "/api/dict/item/info", Map.of("itemId", newKey("old"), "itemName", newKey("旧")));
        List<List<String>> options = List.of(row("代码编号", "中文名称", "代码值", "代码值描述", "备注", "公共代码状态", "变更原因"),
                row(dict, "性别代码", "1", "男", "", "有效", ""), row(dict, "性别代码", "2", "女", "", "草稿", ""));
        // The full import reads code values from the third sheet and items from the fourth; the
        // first two sheets hold one cell each.
        byte[] workbook = book(List.of(row("封面")), List.of(row("历史")), options,
                List.of(ITEM_HEAD, itemRow(project + "001", newKey("人员"), name, "定长字符串", "char(1)", dict, "有效")));
        assertEquals("S", upload("/api/dict/item/info/excel", "book.xlsx", workbook,
                "excelUploadType", "insert", "accessLevel", "0", "projectId", project).getString("rows"));

        assertEquals(1, form("/api/dict/item/infos").getIntValue("total"));
        assertEquals(dict, call(HttpMethod.GET, "/api/dict/item/info/" + project + "001", null).getJSONObject("rows").getString("dictId"));
        assertEquals("性别代码", call(HttpMethod.GET, "/api/dict/option/info/" + dict, null).getJSONObject("rows").getString("dictName"));
        assertEquals(2, form("/api/dict/option/enums", "dictId", dict).getJSONArray("rows").size());

        // Fill placeholders at the same column indexes as ITEM_HEAD; each {.name} is filled once
        // per exported item.
        List<String> itemPlaces = row("", "{.itemId}", "", "{.cataId1}", "{.cataId2}", "{.cataId3}", "{.itemName}", "", "{.itemCode}",
                "", "", "", "{.suitType}", "", "", "{.dataType}", "{.excelDataLength}", "{.dictId}", "", "", "", "", "", "", "",
                "{.publishState}");
        // Sheet 0 has the single value {today}, sheet 1 a list of log ids, sheet 2 the code values
        // and sheet 3 the items, so the export keeps the layout the full import reads.
        commitDocTemplate("xlsx/数据标准_基础数据标准-模板.xlsx", book(List.of(row("{today}")),
                List.of(row("标识"), row("{.logId}")), List.of(options.get(0), row("{.dictId}", "{.dictName}", "{.optionCode}", "{.optionName}", "", "{.publishState}")),
                List.of(ITEM_HEAD, itemPlaces)));
        mvc.perform(get("/api/dict/item/info/download")).andExpect(status().isOk());

        // The export is also written under target/test-data/docs with today's date in its name,
        // and this test reads it back from there.
        File export = new File("target/test-data/docs", "数据开发平台_数据标准_" + LocalDate.now() + ".xlsx");
        List<Map<Integer, String>> rows = EasyExcel.read(export).sheet(3).headRowNumber(1).doReadSync();
        assertEquals(1, rows.size());
        assertEquals(name, rows.get(0).get(6));
        // The length typed as char(1) comes back upper-cased, and the state comes back as 有效, not
        // as its stored code.
        assertEquals("CHAR(1)", rows.get(0).get(16));
        assertEquals("有效", rows.get(0).get(25));
        List<Map<Integer, String>> values = EasyExcel.read(export).sheet(2).headRowNumber(1).doReadSync();
        assertEquals("草稿", values.get(1).get(5));
        // the export reads back as the same standard
        assertEquals("S", upload("/api/dict/item/info/excel", "book.xlsx", java.nio.file.Files.readAllBytes(export.toPath()),
                "excelUploadType", "insert", "accessLevel", "0", "projectId", project).getString("rows"));
        assertEquals(name, call(HttpMethod.GET, "/api/dict/item/info/" + project + "001", null).getJSONObject("rows").getString("itemName"));
    }

    @Test
    void clearingTheMatchCacheRereadsTheStoredItems() throws Exception {
        String name = newKey("证件号");
        call(HttpMethod.POST, "/api/dict/item/info", Map.of("itemId", newKey("i"), "itemCode", "cert_no", "itemName", name));
        // This lookup reads the stored items into the cache; the upload below then adds an item
        // the cache has not seen.
        assertEquals(1, AnalysisTableMatchItemTask.matchItemFromCached(List.of(name), DictItemInfoVO.class).size());
        // a private code item becomes an item (of the same id) behind the cache's back
        String dict = newKey("D");
        // Importing a private code dict also creates an item whose id and name are both the dict
        // key.
        upload("/api/dict/option/info/excel", "book.xlsx", book(List.of(DictOptionJobTest.HEAD, row(dict, "own", dict, "1", "A", "甲"))),
                "excelUploadType", "update", "accessLevel", "1");
        assertEquals(dict, call(HttpMethod.GET, "/api/dict/item/info/" + dict, null).getJSONObject("rows").getString("itemName"));
        assertTrue(AnalysisTableMatchItemTask.matchItemFromCached(List.of(dict), DictItemInfoVO.class).isEmpty());
        mvc.perform(get("/api/dict/item/info/clear/cached")).andExpect(status().isOk());
        assertEquals(2, AnalysisTableMatchItemTask.matchItemFromCached(List.of(dict, name), DictItemInfoVO.class).size());
    }
}
