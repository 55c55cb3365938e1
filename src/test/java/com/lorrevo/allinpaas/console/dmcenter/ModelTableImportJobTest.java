/*
 * Tests the two ways of importing a table model and the download of the import template. A CREATE
 * TABLE text posted to /api/model/table/sql becomes one table with ordered fields. An uploaded
 * workbook does the same from its header, primary-key, index and field rows, and the table's
 * generated script then shows the workbook's index. Each test makes its own project with
 * newProject, so the project listing holds only that test's tables. describe flattens the field
 * list so that one assertion checks order, code, name, type, length, precision, nullability and
 * key flag together.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** D18: table models from a CREATE TABLE text and from a workbook, and the workbook template */
class ModelTableImportJobTest extends ModelTableTestSupport {

    /**
     * Builds one string per field from eight properties joined by spaces, then joins the fields
     * with "; ". A property missing from the JSON comes back null from getString, and String.join
     * writes it as "null". For example, an int field with no length gives "2 id 序号 int null null Y
     * N".
     */
    private static String describe(JSONArray fields) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            JSONObject f = fields.getJSONObject(i);
            all.add(String.join(" ", f.getString("fieldOrder"), f.getString("fieldCode"), f.getString("fieldName"),
                    f.getString("fieldType"), f.getString("fieldLength"), f.getString("fieldPrecision"),
                    f.getString("isAllowNull"), f.getString("isPk")));
        }
        return String.join("; ", all);
    }

    @Test
    void tableFromSql() throws Exception {
        String p = newProject();
        String sql = "## 订单\nCREATE TABLE `T_Order` (\n `order_id` varchar(32) NOT NULL COMMENT '订单号',\n"
                + " `id` int COMMENT '序号',\n `amount` decimal(16,2) NULL COMMENT '金额',\n `state` enum('A','B') COMMENT '状态',\n PRIMARY KEY (`order_id`)\n"
                + ") ENGINE=InnoDB COMMENT='订单表'";
        // The endpoint answers the created table under "rows", and its objectId is then used to
        // fetch the fields. 1201 is the same objectType that newTable posts.
        JSONObject table = call(POST, "/api/model/table/sql", Map.of("projectId", p, "packageId", p, "objectType", "1201", "sql", sql))
                .getJSONObject("rows");
        // The code `T_Order` is stored lower-cased as t_order. The name is taken from the table's
        // COMMENT clause, not from the "## 订单" line before the statement.
        assertEquals(List.of("t_order", "订单表"), List.of(table.getString("objectCode"), table.getString("objectName")));
        // Traced per column: order_id is NOT NULL and named in PRIMARY KEY, so it gives N Y. id
        // has no NOT NULL, so it gives Y. decimal(16,2) splits into length 16 and precision 2. The
        // enum keeps its type name, and its values go into neither length nor precision.
        assertEquals("1 order_id 订单号 varchar 32 null N Y; 2 id 序号 int null null Y N; 3 amount 金额 decimal 16 2 Y N;"
                + " 4 state 状态 enum null null Y N", describe(fields(table.getString("objectId"))));

        // A text with no CREATE TABLE statement leaves "rows" null and returns the message "创建失败".
        JSONObject rsp = call(POST, "/api/model/table/sql", Map.of("projectId", p, "packageId", p, "objectType", "1201", "sql", "select 1"));
        assertNull(rsp.get("rows"));
        assertEquals("创建失败", rsp.getString("message"));
    }

    @Test
    void tableFromWorkbook() throws Exception {
        String p = newProject();
        String code = newKey("T_E");
        // Rows in order: the header with physical name and Chinese name, the primary-key row, the
        // index header and two index rows, the field header, then the four fields. row(...) with
        // fewer cells leaves the later columns empty.
        List<List<String>> rows = List.of(
                row("物理表名", code, "表中文名", "客户信息"),
                row("主键", "CUST_ID"),
                row("索引名", "索引字段", "索引类型"),
                row("uk_cert", "CERT_TYPE,CERT_NO", "唯一索引"),
                row("idx_name", "NAME", "普通索引"),
                row("序号", "字段名称", "字段描述", "数据类型", "字段说明", "允空", "所属主题域"),
                row("1", "CUST_ID", "客户号", "VARCHAR2(20 BYTE)", "客户唯一号", "N"),
                row("2", "ID", "序号", "NUMBER(10)", null, "是"),
                row("3", "NAME", "名称", "varchar(64)", null, "Y"),
                row("4", "BALANCE", "余额", "DECIMAL(16,2)", null, "否"));
        // The upload answers "S" in "rows" on success.
        assertEquals("S", upload("/api/model/table/excel", "t.xlsx", book(rows), "projectId", p, "packageId", p, "objectType", "1201").getString("rows"));

        // The project was made fresh for this test, so the first table listed is the one just
        // imported.
        JSONObject table = form("/api/model/table/infos", "projectId", p).getJSONArray("rows").getJSONObject(0);
        assertEquals(List.of(code.toLowerCase(), "客户信息"), List.of(table.getString("objectCode"), table.getString("objectName")));
        // Codes are lower-cased while type names keep their case. "VARCHAR2(20 BYTE)" yields type
        // VARCHAR2 and length 20. The 允空 cells N, 是, Y and 否 map to N, Y, Y and N. CUST_ID is the
        // only column named on the 主键 row, so it is the only Y in the key flag.
        assertEquals("1 cust_id 客户号 VARCHAR2 20 null N Y; 2 id 序号 NUMBER 10 null Y N; 3 name 名称 varchar 64 null Y N;"
                + " 4 balance 余额 DECIMAL 16 2 N N", describe(fields(table.getString("objectId"))));
        String ddl = call(org.springframework.http.HttpMethod.GET, "/api/model/table/script/" + table.getString("objectId"), null)
                .getString("rows");
        // The unique index from the workbook reaches the script with its name upper-cased and its
        // columns lower-cased and quoted.
        assertEquals(true, ddl.contains("UNIQUE KEY `UK_CERT` (`cert_type`, `cert_no`)"), ddl);
    }

    @Test
    void templateDownload() throws Exception {
        // The random key makes the bytes differ from any earlier commit, so a match can only come
        // from this test's commit.
        byte[] template = ("template " + newKey("v")).getBytes();
        commitDocTemplate("xlsx/modelTableInfoImportTemplate.xlsx", template);
        byte[] got = mvc.perform(get("/api/model/table/excel/template")).andReturn().getResponse().getContentAsByteArray();
        // Only the first template.length bytes of the response are compared with what was
        // committed.
        assertArrayEquals(template, Arrays.copyOf(got, template.length));
    }
}
