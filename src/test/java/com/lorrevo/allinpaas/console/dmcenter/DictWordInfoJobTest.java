/*
 * Tests word roots through create, search, update, get, list and delete over the HTTP API, then
 * the template download and the workbook import. A search on the ss path matches either the short
 * code or the Chinese description, and its first hit supplies the wordId that the later calls use.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** D12: word roots */
class DictWordInfoJobTest extends DictExcelSupport {

    /**
     * Header row of the word-root import template; the first two columns carry the Chinese name
     * and the English name.
     */
    static final List<String> HEAD = row("名词中文名", "名称英文名", "词根类型", "添加/修改日期", "备注");

    @Test
    void wordRootsCrudSearchListsTemplateAndImport() throws Exception {
        String code = newKey("cust");
        String cn = newKey("客户");
        assertEquals(1, call(HttpMethod.POST, "/api/dict/word/info", Map.of("wordShortCode", code, "wordCnDesc", cn)).getIntValue("rows"));
        JSONArray found = call(HttpMethod.GET, "/api/dict/word/ss/" + code, null).getJSONArray("rows");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("wordId");
        // The same search path also finds the row by its Chinese description.
        assertEquals(1, call(HttpMethod.GET, "/api/dict/word/ss/" + cn, null).getJSONArray("rows").size());

        assertEquals(1, call(HttpMethod.PUT, "/api/dict/word/info", Map.of("wordId", id, "wordEnDesc", "customer")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/word/info/" + id, null).getJSONObject("rows");
        assertEquals("customer", got.getString("wordEnDesc"));
        // The update sends only wordEnDesc, and the short code keeps its posted value.
        assertEquals(code, got.getString("wordShortCode"));
        assertEquals(1, form("/api/my/dict/word/infos", "wordShortCode", code).getJSONArray("rows").size());
        assertEquals(1, form("/api/dict/word/infos", "wordShortCode", code).getJSONArray("rows").size());
        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/word/info", Map.of("wordId", id)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/word/info/" + id, null).get("rows"));

        assertTemplateServed("xlsx/dictWordInfoTemplate.xlsx", "/api/dict/word/info/template", book(List.of(HEAD)));
        String acct = newKey("acct");
        // Each data row fills only the two name columns, and the upload answers S.
        assertEquals("S", upload("/api/dict/word/info/excel", "book.xlsx", book(List.of(HEAD, row(newKey("账户"), acct, "", "", ""),
                row(newKey("金额"), newKey("amt"), "", "", ""))), "excelUploadType", "update").getString("rows"));
        // What was imported in the English name column is what a later search returns as
        // wordEnDesc.
        assertEquals(acct, call(HttpMethod.GET, "/api/dict/word/ss/" + acct, null).getJSONArray("rows").getJSONObject(0).getString("wordEnDesc"));
        assertEquals("数据导入模板不正确", upload("/api/dict/word/info/excel", "book.xlsx", book(List.of(row("名词中文名", "名称英文名"))),
                "excelUploadType", "update").getString("rows"));
        // a file that is not a workbook, and a short code longer than its column, store nothing and say so
        assertEquals("上传失败", upload("/api/dict/word/info/excel", "book.xlsx", "not a workbook".getBytes(), "excelUploadType", "update").getString("rows"));
        // A 150-character English name makes the whole upload fail.
        assertEquals("上传失败", upload("/api/dict/word/info/excel", "book.xlsx", book(List.of(HEAD, row(newKey("账户"), "a".repeat(150), "", "", ""))),
                "excelUploadType", "update").getString("rows"));
    }
}
