/*
 * Exercises the data service part endpoints over HTTP against tables that initTable builds. For
 * each service type a test lists the starting parts, runs one add, change, read and delete round
 * through crud, and flips io flags for one field or a whole table. The flags are then read
 * straight from the database through flags. p4 calls the model check endpoint and deletes part
 * rows with plain SQL to see which message each missing part brings. Each test builds its own app
 * with makeApp and initTable before it asks serviceId for service ids.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** P1-P6: the parts of a data service (assignments, SQL conditions and infos) and its check */
class IsrvPartsJobTest extends SrvModelTestSupport {

    /**
     * Field ids of a table in field_order, so index 0 is the first field; the tests pick fields by
     * this position.
     */
    private List<String> fieldIds(String tableId) {
        return jdbc.queryForList("select field_id from model_table_field where object_id = ? order by field_order", String.class, tableId);
    }

    private JSONArray list(String path, String srvModelId) throws Exception {
        // Posts the service id as a form to the list endpoint and takes its rows array.
        return form("/api/" + path, "srvModelId", srvModelId).getJSONArray("rows");
    }

    /** adds a row (key given or not), changes, reads and removes it; answers nothing */
    private void crud(String path, String key, String id, String srvModelId) throws Exception {
        // A HashMap copy is used because Map.of is immutable and the key may be added below; the
        // "memo" field code marks this row so it can be found among the rows initTable made.
        Map<String, Object> row = new HashMap<>(Map.of("srvModelId", srvModelId, "tableFieldCode", "memo", "wayFieldCode", "VAR"));
        if (id != null) {
            row.put(key, id);
        }
        assertEquals(1, call(POST, "/api/" + path, row).getIntValue("rows"));
        // The list path is the single path plus "s". The stored key is read back by finding the
        // memo row, since the server may have made the key itself.
        String stored = list(path + "s", srvModelId).stream().map(r -> (JSONObject) r).filter(r -> "memo".equals(r.getString("tableFieldCode")))
                .findFirst().get().getString(key);
        // Without a given key, the server's key must be 32 characters long; with one, the stored
        // key must keep the given key's length.
        assertEquals(id == null ? 32 : id.length(), stored.length());
        assertEquals(1, call(PUT, "/api/" + path, Map.of(key, stored, "wayFieldCode", "CONST")).getIntValue("rows"));
        JSONObject got = call(GET, "/api/" + path + "/" + stored, null).getJSONObject("rows");
        assertEquals("CONST", got.getString("wayFieldCode"));
        assertEquals("memo", got.getString("tableFieldCode"));
        assertEquals(1, call(DELETE, "/api/" + path, Map.of(key, stored)).getIntValue("rows"));
        // After the delete, the read answers no rows object at all rather than an empty one.
        assertNull(call(GET, "/api/" + path + "/" + stored, null).get("rows"));
    }

    private int ioflag(String path, String by, String value, String srvModelId, String flag) throws Exception {
        // The query string is built by hand and nothing is URL-encoded, so the values must stay
        // plain. ioType is fixed to I, and the answer is the count of rows the server reports as
        // changed.
        return call(GET, "/api/" + path + "?" + by + "=" + value + "&srvModelId=" + srvModelId + "&ioType=I&ioFlag=" + flag, null).getIntValue("rows");
    }

    private List<String> flags(String table, String srvModelId) {
        // The table name is concatenated, so only fixed names from the tests go in. The join
        // orders flags by field order and drops rows whose table_field_id names no field.
        return jdbc.queryForList("select t.io_flag from " + table + " t join model_table_field m on m.field_id = t.table_field_id "
                + "where t.srv_model_id = ? order by m.field_order", String.class, srvModelId);
    }

    @Test
    void p1p2EvalInsertsAndOuts() throws Exception {
        makeApp();
        initTable(custId, "add,queryByPk", false);
        String add = serviceId(custId, "add");
        // The add service starts with cust_id as its first insert assignment.
        assertEquals("cust_id", list("isrv/eval/inserts", add).getJSONObject(0).getString("tableFieldCode"));
        crud("isrv/eval/insert", "recordKeyid", newKey("K"), add);
        String query = serviceId(custId, "queryByPk");
        // queryByPk starts with three output parts.
        assertEquals(3, list("isrv/eval/outs", query).size());
        crud("isrv/eval/out", "recordKeyid", newKey("K"), query);
    }

    @Test
    void p3EvalUpdatesAndTheirFlags() throws Exception {
        makeApp();
        initTable(custId, "updateByPk,add", false);
        String upd = serviceId(custId, "updateByPk");
        assertEquals(2, list("isrv/eval/updates", upd).size());
        crud("isrv/eval/update", "recordKeyid", newKey("K"), upd);
        List<String> fields = fieldIds(custId);
        // Setting the second field's flag to 0 answers 1; the flags then read 0,1 in field order,
        // so that field's row comes first and the other row keeps 1.
        assertEquals(1, ioflag("isrv/eval/update/ioflag", "fieldId", fields.get(1), upd, "0"));
        assertEquals(List.of("0", "1"), flags("isrv_eval_update", upd));
        // The table-wide call answers 2, one per update row, and both flags end as 0.
        assertEquals(2, ioflag("isrv/eval/update/ioflags", "objectId", custId, upd, "0"));
        assertEquals(List.of("0", "0"), flags("isrv_eval_update", upd));

        // another type: answers 1 and changes nothing
        String add = serviceId(custId, "add");
        call(POST, "/api/isrv/eval/update", Map.of("recordKeyid", newKey("K"), "srvModelId", add, "tableFieldId", fields.get(2), "ioFlag", "1"));
        // The count alone does not show a change, so the flags are read back from the table and
        // still hold the posted 1.
        assertEquals(1, ioflag("isrv/eval/update/ioflags", "objectId", custId, add, "0"));
        assertEquals(List.of("1"), flags("isrv_eval_update", add));
    }

    @Test
    void p5SqlCondsAndTheirFlags() throws Exception {
        makeApp();
        initTable(custId, "querySingle,deleteByPk", false);
        String single = serviceId(custId, "querySingle");
        assertEquals(3, list("isrv/sql/conds", single).size());
        crud("isrv/sql/cond", "condId", null, single);
        // crud removed its memo row, so only the three starting conditions remain, flagged 1,0,0
        // in field order.
        assertEquals(List.of("1", "0", "0"), flags("isrv_sql_cond", single));
        assertEquals(1, ioflag("isrv/sql/cond/ioflag", "fieldId", fieldIds(custId).get(2), single, "1"));
        assertEquals(3, ioflag("isrv/sql/cond/ioflags", "objectId", custId, single, "1"));
        assertEquals(List.of("1", "1", "1"), flags("isrv_sql_cond", single));

        String byPk = serviceId(custId, "deleteByPk");
        // For deleteByPk the table-wide call to 0 answers 1, yet its single condition keeps 1.
        assertEquals(1, ioflag("isrv/sql/cond/ioflags", "objectId", custId, byPk, "0"));
        assertEquals(List.of("1"), flags("isrv_sql_cond", byPk));
    }

    @Test
    void p6SqlInfosPutWithoutIdInserts() throws Exception {
        makeApp();
        initTable(custId, "query", false);
        String query = serviceId(custId, "query");
        assertEquals(1, list("isrv/sql/infos", query).size());
        // A blank sqlId counts as no id, so this put adds a second info row instead of changing
        // one.
        assertEquals(1, call(PUT, "/api/isrv/sql/info", Map.of("srvModelId", query, "sqlId", " ")).getIntValue("rows"));
        JSONArray rows = list("isrv/sql/infos", query);
        assertEquals(2, rows.size());
        // The added row is told apart by singleResult Y, and it starts with pageSize 1.
        JSONObject added = rows.stream().map(r -> (JSONObject) r).filter(r -> "Y".equals(r.getString("singleResult"))).findFirst().get();
        assertEquals(1, added.getIntValue("pageSize"));
        // The single read path takes the sqlId and then the service id.
        String path = "/api/isrv/sql/info/" + added.getString("sqlId") + "/" + query;
        assertEquals(1, call(PUT, "/api/isrv/sql/info", Map.of("srvModelId", query, "sqlId", added.getString("sqlId"), "pageSize", 20)).getIntValue("rows"));
        assertEquals(20, call(GET, path, null).getJSONObject("rows").getIntValue("pageSize"));
        String own = newKey("Q");
        assertEquals(1, call(POST, "/api/isrv/sql/info", Map.of("srvModelId", query, "sqlId", own, "singleResult", "N")).getIntValue("rows"));
        // A row posted with its own key gets no default pageSize.
        assertNull(call(GET, "/api/isrv/sql/info/" + own + "/" + query, null).getJSONObject("rows").get("pageSize"));
        assertEquals(1, call(DELETE, "/api/isrv/sql/info", Map.of("srvModelId", query, "sqlId", own)).getIntValue("rows"));
        // After the delete, the list is back to its two rows.
        assertEquals(2, list("isrv/sql/infos", query).size());
    }

    private String check(String srvModelId, String type) throws Exception {
        JSONObject resp = call(GET, "/api/isrv/valid/model?srvModelId=" + srvModelId + "&srvModelType=" + type, null);
        String message = resp.getJSONObject("rows").getString("message");
        // Ties success to the message: a null message must come with success true, and any message
        // must come with false. A later null assert therefore means the check passed.
        assertEquals(message == null, resp.getBooleanValue("success"));
        return message;
    }

    private void clear(String table, String srvModelId) {
        // Deletes every part row of one service from the named table; the table name is
        // concatenated.
        jdbc.update("delete from " + table + " where srv_model_id = ?", srvModelId);
    }

    @Test
    void p4ChecksByType() throws Exception {
        makeApp();
        initTable(custId, "add,updateByPk,deleteByPk,queryByPk,query,updateSingle,deleteSingle,querySingle", false);
        initTable(orderId, "querySingle", false);
        // A random service id gets the not-found message before any type rule is applied.
        assertEquals("服务不存在", check(newKey("S"), "add"));
        String add = serviceId(custId, "add");
        assertEquals("主键字段不是必需字段", check(add, "add"));
        // Marking the first field, the key field, as required through the field ioflag endpoint is
        // what lets the add check pass.
        call(PUT, "/api/model/table/field/ioflag", Map.of("fieldId", fieldIds(custId).get(0), "srvModelIoflag", "1"));
        assertNull(check(add, "add"));
        assertNull(check(serviceId(custId, "query"), "query"));

        String upd = serviceId(custId, "updateByPk");
        assertNull(check(upd, "updateByPk"));
        clear("isrv_eval_update", upd);
        // With the assignments cleared, the assignment message shows. Clearing the conditions too
        // replaces it with the key-condition message, so conditions are checked before
        // assignments.
        assertEquals("领域修改赋值为空", check(upd, "updateByPk"));
        clear("isrv_sql_cond", upd);
        assertEquals("主键字段不是领域修改条件", check(upd, "updateByPk"));
        for (String type : List.of("deleteByPk", "queryByPk")) {
            String id = serviceId(custId, type);
            assertNull(check(id, type));
            clear("isrv_sql_cond", id);
            assertEquals("主键字段不是领域修改条件", check(id, type));
        }

        // The same type fails for orderId's table as initTable builds it, while custId's
        // querySingle passes below.
        assertEquals("入参字段不能全为不需要", check(serviceId(orderId, "querySingle"), "querySingle"));
        String single = serviceId(custId, "updateSingle");
        assertNull(check(single, "updateSingle"));
        clear("isrv_eval_update", single);
        assertEquals("领域修改赋值为空", check(single, "updateSingle"));
        clear("isrv_sql_cond", single);
        assertEquals("领域修改条件为空", check(single, "updateSingle"));
        Map<String, String> messages = Map.of("deleteSingle", "领域删除条件为空", "querySingle", "领域查询条件为空");
        // Map.of gives no iteration order; each type is checked on its own service, so the order
        // does not matter.
        for (String type : messages.keySet()) {
            String id = serviceId(custId, type);
            assertNull(check(id, type));
            clear("isrv_sql_cond", id);
            assertEquals(messages.get(type), check(id, type));
        }
    }
}
