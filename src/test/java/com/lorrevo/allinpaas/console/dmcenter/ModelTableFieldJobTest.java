/*
 * Covers the fields of a table model over the HTTP API: adding them one at a time and from pasted
 * text, reordering, updating, flagging them for service models, paging, copying them between
 * tables and deleting them. Tables and fields come from the support class, and fields lists them
 * in order; the codes helper flattens that list into one string, so each order check is a single
 * assertion. The rename test writes rows straight into two service tables through jdbc and checks
 * that a field update reaches them as well.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** D14: the fields of a table model */
class ModelTableFieldJobTest extends ModelTableTestSupport {

    /**
     * Joins the fieldCode values with single spaces and trims the trailing one; an empty array
     * gives an empty string.
     */
    private static String codes(JSONArray fields) {
        StringBuilder s = new StringBuilder();
        fields.forEach(f -> s.append(((JSONObject) f).getString("fieldCode")).append(' '));
        return s.toString().trim();
    }

    @Test
    void fieldsOfATable() throws Exception {
        String p = newProject();
        String t = newTable(p, p, newKey("cust"), "客户");
        String id = newField(t, "id", "主键", "varchar", 32, "Y");
        String name = call(POST, "/api/model/table/field/item", Map.of("objectId", t, "fieldCode", "name",
                "fieldName", "名称", "fieldType", "varchar", "fieldLength", 64)).getString("rows");
        // Each content line is split on the comma and mapped by field1 to field3; decimal(16,2)
        // contains a comma but still lands as one type.
        assertEquals("批量导入完成!", call(POST, "/api/field/batch/import", Map.of("objectId", t, "split", ",",
                "field1", "fieldName", "field2", "fieldCode", "field3", "fieldType",
                "content", "年龄,age,int\r\n金额,amount,decimal(16,2)")).getString("rows"));
        JSONArray rows = fields(t);
        assertEquals("id name age amount", codes(rows));
        // fieldOrder counts from 1, in the order the fields were added.
        assertEquals(List.of(1, 2, 3, 4), List.of(rows.getJSONObject(0).getInteger("fieldOrder"),
                rows.getJSONObject(1).getInteger("fieldOrder"), rows.getJSONObject(2).getInteger("fieldOrder"),
                rows.getJSONObject(3).getInteger("fieldOrder")));
        assertEquals("Y", rows.getJSONObject(0).getString("isPk"));
        String amount = rows.getJSONObject(3).getString("fieldId");

        // Trace of the moves: up on amount gives id name amount age; up on id, already first,
        // changes nothing and answers 0; down on id gives name id amount age; swapping id and
        // amount updates two rows and gives name amount id age.
        assertEquals(1, call(GET, "/api/model/table/field/up/" + amount, null).getIntValue("rows"));
        assertEquals(0, call(GET, "/api/model/table/field/up/" + id, null).getIntValue("rows"));
        assertEquals(1, call(GET, "/api/model/table/field/down/" + id, null).getIntValue("rows"));
        assertEquals(2, call(GET, "/api/model/table/field/" + id + "/" + amount, null).getIntValue("rows"));
        assertEquals("name amount id age", codes(fields(t)));

        assertEquals(1, call(PUT, "/api/model/table/field", Map.of("fieldId", name, "fieldCode", "cust_name",
                "fieldName", "客户名称", "isAllowNull", "Y")).getIntValue("rows"));
        assertEquals(1, call(PUT, "/api/model/table/field/item", Map.of("fieldId", id, "isPk", "Y")).getIntValue("rows"));
        String srv = newKey("SRV");
        // Setting the io flag for a service model also writes a log row under that service model
        // id, naming the field.
        assertEquals(1, call(PUT, "/api/model/table/field/ioflag", Map.of("fieldId", id, "srvModelIoflag", "1", "srvModelId", srv)).getIntValue("rows"));
        assertEquals("更新字段 " + id, jdbc.queryForObject("select log_desc from apps_dev_log where srv_model_id = ?", String.class, srv));
        JSONObject got = call(GET, "/api/model/table/field/" + name, null).getJSONObject("rows");
        // The PUT on name sent isAllowNull Y but no isPk, and isPk reads N.
        assertEquals(List.of("cust_name", "客户名称", "Y", "N"), List.of(got.getString("fieldCode"), got.getString("fieldName"),
                got.getString("isAllowNull"), got.getString("isPk")));

        // One flag row is written for each of the four fields of the table.
        assertEquals(4, call(GET, "/api/model/table/field/batch/update?objectId=" + t
                + "&srvModelId=s1&srvModelCatalog=isrv&srvModelType=A01&srvParamFlag=1", null).getIntValue("rows"));
        JSONArray flagged = form("/api/model/table/fields/withflag", "objectId", t, "srvModelCatalog", "isrv", "srvModelType", "A01")
                .getJSONArray("rows");
        assertEquals(4, flagged.size());
        assertEquals("1", flagged.getJSONObject(0).getString("fieldFlag"));
        // Asking for one field with a catalog and type returns that field's flag for them; without
        // them, srvModelIoflag still shows the value set earlier.
        assertEquals("1", call(GET, "/api/model/table/field/" + id + "?srvModelCatalog=isrv&srvModelType=A01", null)
                .getJSONObject("rows").getString("fieldFlag"));
        assertEquals("1", call(GET, "/api/model/table/field/" + id, null).getJSONObject("rows").getString("srvModelIoflag"));

        // Page 2 of size 3 over four fields holds only the fourth.
        JSONObject paged = form("/api/model/table/fields", "objectId", t, "page", "2", "size", "3");
        assertEquals(4, paged.getIntValue("total"));
        assertEquals(1, paged.getJSONArray("rows").size());
        // The second row of this list, amount, shows its type with the precision, as
        // decimal(16,2).
        assertEquals("decimal(16,2)", form("/api/model/table/field/markcheckdetail", "objectId", t)
                .getJSONArray("rows").getJSONObject(1).getString("fieldTypeFormat"));

        String other = newTable(p, p, newKey("acct"), "账户");
        newField(other, "id", "主键", "varchar", 32, "Y");
        String tCode = call(GET, "/api/model/table/info/" + t, null).getJSONObject("rows").getString("objectCode");
        // The other table already has an id field, and the answer lists the first table's fields
        // without id.
        assertEquals("cust_name amount age", codes(form("/api/model/table/field/quicks", "objectId", other,
                "objectCode", tCode).getJSONArray("rows")));
        // Of the three ids, nosuchfield matches no field, so two are copied and the other table
        // grows from one field to three.
        assertEquals(2, call(POST, "/api/model/table/field/copyfromother", Map.of("objectId", other,
                "fieldIds", List.of(amount, name, "nosuchfield"))).getIntValue("rows"));
        assertEquals(3, fields(other).size());

        assertEquals(1, call(DELETE, "/api/model/table/field", Map.of("fieldId", amount)).getIntValue("rows"));
        assertEquals("cust_name id age", codes(fields(t)));
    }

    @Test
    void batchImportLineRules() throws Exception {
        String t = newTable(newProject(), "pkg", "tb", "表");
        // The second line has two columns where three are needed, so the whole paste is refused
        // and the valid first line is not stored either.
        JSONObject rsp = call(POST, "/api/field/batch/import", Map.of("objectId", t, "split", "\t",
                "content", "id\t主键\tvarchar(32)\nname\t名称"));
        assertFalse(rsp.getBooleanValue("success"));
        assertEquals("字段个数少于最低要求(3个)!", rsp.getString("message"));
        assertEquals(0, fields(t).size());

        // with commas, a type cut at its precision is glued back wherever the type column stands,
        // and a fourth column is not glued onto a whole type
        assertEquals("批量导入完成!", call(POST, "/api/field/batch/import", Map.of("objectId", t, "split", ",", "field1", "fieldType",
                "field2", "fieldCode", "field3", "fieldName", "content", "decimal(18,4),rate,利率\nvarchar(8),memo,备注,extra")).getString("rows"));
        JSONArray rows = fields(t);
        List<String> got = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject f = rows.getJSONObject(i);
            got.add(String.join(" ", f.getString("fieldCode"), f.getString("fieldName"), f.getString("fieldType"), f.getString("fieldLength"),
                    f.getString("fieldPrecision")));
        }
        // decimal(18,4) was cut at its comma and glued back into type decimal with length 18 and
        // precision 4; the fourth column extra is dropped, and varchar(8) gives length 8 and
        // precision 0.
        assertEquals(List.of("rate 利率 decimal 18 4", "memo 备注 varchar 8 0"), got);
    }

    @Test
    void renameReachesTheServicesThatUseTheField() throws Exception {
        String t = newTable(newProject(), "pkg", "tb", "表");
        String f = newField(t, "cust", "客户", "varchar", 32, "N");
        String rec = newKey("r");
        // Both service rows reference the field by id and hold its old code and name, one in
        // columns and one inside a JSON parameter.
        jdbc.update("insert into isrv_eval_insert (record_keyid, table_field_id, table_field_code, table_field_name) values (?, ?, 'cust', '客户')", rec, f);
        jdbc.update("insert into osrv_eval_isrv (record_keyid, isrv_field_id, eval_param) values (?, ?, ?)", rec, f,
                "{\"paramFieldCode\":\"cust\",\"paramFieldName\":\"客户\"}");
        call(PUT, "/api/model/table/field", Map.of("fieldId", f, "fieldCode", "cust_id", "fieldName", "客户号"));
        assertEquals("cust_id 客户号", jdbc.queryForObject("select concat(table_field_code, ' ', table_field_name)"
                + " from isrv_eval_insert where record_keyid = ?", String.class, rec));
        // The JSON text is rewritten with the new code and name in place.
        assertEquals("{\"paramFieldCode\":\"cust_id\",\"paramFieldName\":\"客户号\"}",
                jdbc.queryForObject("select eval_param from osrv_eval_isrv where record_keyid = ?", String.class, rec));
    }

    @Test
    void flagsAreKeptOncePerServiceModel() throws Exception {
        String t = newTable(newProject(), "pkg", "tb", "表");
        newField(t, "id", "主键", "varchar", 32, "Y");
        // The same service model is flagged twice, first with 1 and then with 0, and each call
        // reports one row.
        for (String flag : List.of("1", "0")) {
            assertEquals(1, call(GET, "/api/model/table/field/batch/update?objectId=" + t
                    + "&srvModelId=s1&srvModelCatalog=isrv&srvModelType=A01&srvParamFlag=" + flag, null).getIntValue("rows"));
        }
        JSONArray flagged = form("/api/model/table/fields/withflag", "objectId", t, "srvModelCatalog", "isrv", "srvModelType", "A01")
                .getJSONArray("rows");
        // Only one flag row remains, and it holds the last value, 0.
        assertEquals(1, flagged.size());
        assertEquals("0", flagged.getJSONObject(0).getString("fieldFlag"));
    }
}
