/*
 * Covers code items and their code values through the HTTP API, plus the SQL insert script built
 * from a field's code values and the workbook import of code items. The import tests build
 * workbooks with row and book from the Excel support class, with HEAD as the header row. The
 * script test chains a code item, its values, a project, a table and a field that points at the
 * code item through dictId, then asks for the script by field id.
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

/** D9: code items (option infos); D8: their code values (option enums) */
class DictOptionJobTest extends DictExcelSupport {

    /**
     * Header row of the code-item import template; an upload whose first row lacks these columns
     * is refused.
     */
    static final List<String> HEAD = row("选项编号", "英文名称", "中文名称", "选项值", "选项枚举值", "选项描述");

    @Test
    void codeItemsCrudListsAndNumbers() throws Exception {
        String project = newKey("P");
        // On a new project, code-item numbering starts at the project key followed by 001.
        assertEquals(project + "001", call(HttpMethod.GET, "/api/dict/option/info/seq?projectId=" + project, null).getString("rows"));
        assertEquals(1, call(HttpMethod.POST, "/api/dict/option/info",
                Map.of("dictId", project + "001", "dictCode", "SEX", "dictName", "性别", "projectId", project)).getIntValue("rows"));
        // This code item is posted without a dictId and is still accepted with a count of 1.
        assertEquals(1, call(HttpMethod.POST, "/api/dict/option/info",
                Map.of("dictCode", "Nation", "dictName", "民族", "projectId", project)).getIntValue("rows"));
        // the code-item numbers are the option table's own, not the items'
        assertEquals(project + "002", call(HttpMethod.GET, "/api/dict/option/info/seq?projectId=" + project, null).getString("rows"));
        // The item numbering of the same project is not moved by the two code items and still
        // starts at 001.
        assertEquals(project + "001", call(HttpMethod.GET, "/api/dict/item/info/seq?projectId=" + project, null).getString("rows"));

        assertEquals(2, form("/api/my/dict/option/infos", "projectId", project).getJSONArray("rows").size());
        // dictName filters by part of the name, and only one of the two names contains the given
        // character.
        assertEquals(1, form("/api/dict/option/infos", "projectId", project, "dictName", "民").getJSONArray("rows").size());
        // Only dictCode is sent; the get shows it stored in lower case, while dictName keeps its
        // old value.
        assertEquals(1, call(HttpMethod.PUT, "/api/dict/option/info", Map.of("dictId", project + "001", "dictCode", "GENDER")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/option/info/" + project + "001", null).getJSONObject("rows");
        assertEquals("gender", got.getString("dictCode"));
        assertEquals("性别", got.getString("dictName"));

        // A code value is attached before the code item is deleted, so the empty listing at the
        // end shows that the delete removed it too.
        call(HttpMethod.POST, "/api/dict/option/enum", Map.of("dictId", project + "001", "optionCode", "1", "optionName", "男"));
        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/option/info", Map.of("dictId", project + "001")).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/dict/option/info/" + project + "001", null).get("rows"));
        assertEquals(0, form("/api/dict/option/enums", "dictId", project + "001").getJSONArray("rows").size());
    }

    @Test
    void codeValuesCrudListAndFormat() throws Exception {
        String dict = newKey("D");
        assertEquals(1, call(HttpMethod.POST, "/api/dict/option/enum", Map.of("dictId", dict, "optionCode", "1", "optionName", "男")).getIntValue("rows"));
        // The code is posted with spaces around it; the later filter by name returns it as "2",
        // trimmed.
        assertEquals(1, call(HttpMethod.POST, "/api/dict/option/enum", Map.of("dictId", dict, "optionCode", " 2 ", "optionName", "女")).getIntValue("rows"));
        JSONArray values = form("/api/dict/option/enums", "dictId", dict).getJSONArray("rows");
        assertEquals(2, values.size());
        // The listing's order is not relied on, so the id is taken from the row whose code is 1.
        String id = values.getJSONObject("1".equals(values.getJSONObject(0).getString("optionCode")) ? 0 : 1).getString("optionId");

        assertEquals(1, call(HttpMethod.PUT, "/api/dict/option/enum", Map.of("optionId", id, "optionName", "男性")).getIntValue("rows"));
        JSONObject got = call(HttpMethod.GET, "/api/dict/option/enum/" + id, null).getJSONObject("rows");
        assertEquals("男性", got.getString("optionName"));
        // The update stamps lastModifyUser with the logged-in user.
        assertEquals("admin", got.getString("lastModifyUser"));

        assertEquals("S", call(HttpMethod.GET, "/api/dict/option/enum/format", null).getString("rows"));
        assertEquals("2", form("/api/dict/option/enums", "dictId", dict, "optionName", "女").getJSONArray("rows").getJSONObject(0).getString("optionCode"));

        assertEquals(1, call(HttpMethod.DELETE, "/api/dict/option/enum", Map.of("optionId", id)).getIntValue("rows"));
        assertEquals(1, form("/api/dict/option/enums", "dictId", dict).getJSONArray("rows").size());
        // A field id with no code values gives an empty script.
        assertEquals("", call(HttpMethod.GET, "/api/dict/option/script/" + newKey("f"), null).getString("rows"));
    }

    @Test
    void insertScriptOfTheCodeValuesOfAField() throws Exception {
        String dict = newKey("D");
        call(HttpMethod.POST, "/api/dict/option/info", Map.of("dictId", dict, "dictCode", "SEX", "dictName", "性别"));
        call(HttpMethod.POST, "/api/dict/option/enum", Map.of("dictId", dict, "optionCode", "1", "optionName", "男"));
        // The apostrophe in this name tests quote escaping in the script.
        call(HttpMethod.POST, "/api/dict/option/enum", Map.of("dictId", dict, "optionCode", "2", "optionName", "女's"));
        String project = newProject();
        String table = newTable(project, project, "t_person", "人员");
        String field = call(HttpMethod.POST, "/api/model/table/field", Map.of("objectId", table, "fieldCode", "sex",
                "fieldName", "性别", "fieldType", "char", "fieldLength", 1, "dictId", dict)).getString("rows");
        // The script has one insert per code value, each ending in a newline; opttype is the
        // field's code sex, memo is null, and a single quote in a name is doubled.
        assertEquals("insert into s_dic (enname, cnname, opttype, memo) values ('1', '男', 'sex', null);\n"
                + "insert into s_dic (enname, cnname, opttype, memo) values ('2', '女''s', 'sex', null);\n",
                call(HttpMethod.GET, "/api/dict/option/script/" + field, null).getString("rows"));
    }

    @Test
    void codeItemImportAddsAndReplaces() throws Exception {
        assertTemplateServed("xlsx/dictOptionInfoTemplate.xlsx", "/api/dict/option/info/template", book(List.of(HEAD)));
        String project = newKey("P");
        String dict = newKey("D");
        // Both rows share one dictId, so they form one code item with two values, codes 1 and 2.
        assertEquals("S", upload("/api/dict/option/info/excel", "book.xlsx", book(List.of(HEAD, row(dict, "Sex", "性别", "1", "M", "男"),
                row(dict, "Sex", "性别", "2", "F", "女"))), "excelUploadType", "update", "accessLevel", "0", "projectId", project).getString("rows"));
        assertEquals(2, form("/api/dict/option/enums", "dictId", dict).getJSONArray("rows").size());
        // codeLen is 1, and every value in the fourth column is one character long.
        assertEquals(1, call(HttpMethod.GET, "/api/dict/option/info/" + dict, null).getJSONObject("rows").getIntValue("codeLen"));

        // a second workbook replaces the code item, updates the value of the same code and adds the new one
        upload("/api/dict/option/info/excel", "book.xlsx", book(List.of(HEAD, row(dict, "Sex", "性别代码", "2", "F", "女性"),
                row(dict, "Sex", "性别代码", "9", "U", "未知"))), "excelUploadType", "update", "accessLevel", "0", "projectId", project);
        // The second upload keeps code 1, replaces the value of code 2, adds code 9 and renames
        // the item, which leaves three values.
        assertEquals("性别代码", call(HttpMethod.GET, "/api/dict/option/info/" + dict, null).getJSONObject("rows").getString("dictName"));
        assertEquals(3, form("/api/dict/option/enums", "dictId", dict).getJSONArray("rows").size());
        assertEquals("女性", form("/api/dict/option/enums", "dictId", dict, "optionCode", "2").getJSONArray("rows").getJSONObject(0).getString("optionName"));

        // A header with only the first column is reported as a wrong template.
        assertEquals("数据导入模板不正确", upload("/api/dict/option/info/excel", "book.xlsx", book(List.of(row("选项编号"))),
                "excelUploadType", "update", "accessLevel", "0").getString("rows"));
        // Bytes that are not a workbook make the upload fail.
        assertEquals("上传失败", upload("/api/dict/option/info/excel", "book.xlsx", "not a workbook".getBytes(),
                "excelUploadType", "update", "accessLevel", "0").getString("rows"));
    }
}
