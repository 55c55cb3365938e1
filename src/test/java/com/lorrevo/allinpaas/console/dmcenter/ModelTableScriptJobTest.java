/*
 * Checks the CREATE TABLE script generated for a table model. One case covers fields entered one
 * by one: NOT NULL, the dropped int length, decimal precision, quote escaping in comments and the
 * primary key. The other covers a table imported from SQL, whose unique and plain keys appear in
 * the script after the primary key.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.GET;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** D17: the CREATE TABLE text of a table model */
class ModelTableScriptJobTest extends ModelTableTestSupport {

    @Test
    void ddlOfFieldsAndIndexes() throws Exception {
        String p = newProject();
        String t = newTable(p, p, "t_order", "订单");
        newField(t, "order_id", "订单号", "varchar", 32, "Y");
        newField(t, "cnt", "数量", "int", 11, "N");
        // newField returns the new field id, so the PUT can set precision 2 and allow nulls on the
        // amount field just created.
        call(org.springframework.http.HttpMethod.PUT, "/api/model/table/field", Map.of("fieldId",
                newField(t, "amount", "金'额", "decimal", 16, "N"), "fieldPrecision", 2, "isAllowNull", "Y"));
        // cnt was never marked nullable and so gets NOT NULL, and its length 11 is dropped for
        // int. amount gets (16,2) and no NOT NULL. The quote in 金'额 is doubled inside the comment.
        assertEquals("CREATE TABLE `t_order` (\n"
                + "  `order_id` varchar(32) NOT NULL COMMENT '订单号',\n"
                + "  `cnt` int NOT NULL COMMENT '数量',\n"
                + "  `amount` decimal(16,2) COMMENT '金''额',\n"
                + "  PRIMARY KEY (`order_id`)\n"
                + ") COMMENT = '订单';\n", call(GET, "/api/model/table/script/" + t, null).getString("rows"));
    }

    @Test
    void ddlOfAnImportedTableKeepsItsIndexes() throws Exception {
        String p = newProject();
        String sql = "CREATE TABLE `t_pay` (`pay_id` varchar(32) NOT NULL, `no` varchar(20) NOT NULL, `day` date,"
                + " PRIMARY KEY (`pay_id`), UNIQUE KEY `uk_no` (`no`), KEY `idx_day_no` (`day`, `no`))";
        String t = call(org.springframework.http.HttpMethod.POST, "/api/model/table/sql", Map.of("projectId", p,
                "packageId", p, "objectType", "1201", "sql", sql)).getJSONObject("rows").getString("objectId");
        String ddl = call(GET, "/api/model/table/script/" + t, null).getString("rows");
        assertEquals(true, ddl.contains("  UNIQUE KEY `uk_no` (`no`)"), ddl);
        assertEquals(true, ddl.contains("  KEY `idx_day_no` (`day`, `no`)"), ddl);
        // day has no NOT NULL and no comment, and the primary key follows the last column
        // directly.
        assertEquals(true, ddl.contains("  `day` date,\n  PRIMARY KEY (`pay_id`),\n"), ddl);
    }
}
