/*
 * Tests the assignment records kept for one table row of a flow service: isrv records (fields of a
 * target model), var records (fields of flow variables) and function-parameter records keyed by
 * targetRecordKeyid. makeFlow creates the flow and a fresh rowId. field resolves field ids of a
 * table model from model_table_field. cp posts to a copy endpoint with srvModelId and tableRowId
 * plus extra query pairs, and isrvs lists the row's isrv records without paging. Several tests
 * change model_table_field directly and then call a refresh endpoint to see the records follow the
 * field table.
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

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** P9, P10, P11: the assignments of the rows of an arrangement service on cust_info, and their functions */
class OsrvEvalJobTest extends SrvModelTestSupport {

    private String srv;
    /**
     * Only a generated key: no arrangement row is posted for it, and the records just carry it as
     * tableRowId.
     */
    private String rowId;

    private void makeFlow() throws Exception {
        makeApp();
        srv = call(POST, "/api/srv/model/info", Map.of("appId", appId, "srvModelCatalog", "C", "srvModelCode", newKey("Flow"),
                "tableModelId", custId, "packageId", projectId)).getString("rows");
        // A fresh rowId per flow keeps the keys built as code + rowId distinct between tests.
        rowId = newKey("R");
    }

    private String field(String tableId, String code) {
        // Spring's queryForObject throws unless exactly one row matches, so an unknown code fails
        // the test here rather than passing null on.
        return jdbc.queryForObject("select field_id from model_table_field where object_id = ? and field_code = ?", String.class, tableId, code);
    }

    private List<Object> codes(JSONArray rows, String property) {
        // Keeps the array order, so assertions on the result also check the order the endpoint
        // returns.
        return rows.stream().map(r -> ((JSONObject) r).get(property)).toList();
    }

    private JSONArray isrvs() throws Exception {
        return form("/api/osrv/eval/isrvs/notpage", "tableRowId", rowId).getJSONArray("rows");
    }

    /**
     * params are read in name/value pairs; for example, cp(p, "varId", v, "tableModelId", "")
     * posts to p?srvModelId=…&tableRowId=…&varId=v&tableModelId= with no body, and values are
     * appended without URL encoding.
     */
    private String cp(String path, String... params) throws Exception {
        StringBuilder query = new StringBuilder("?srvModelId=" + srv + "&tableRowId=" + rowId);
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(params[i + 1]);
        }
        return call(POST, path + query, null).getString("rows");
    }

    @Test
    void p9EvalIsrvRecords() throws Exception {
        makeFlow();
        // One isrv record per customer field, keyed code + rowId so later calls can name each
        // record directly.
        for (String code : List.of("cust_id", "cust_name", "balance")) {
            assertEquals(1, call(POST, "/api/osrv/eval/isrv", Map.of("recordKeyid", code + rowId, "srvModelId", srv, "tableRowId", rowId,
                    "isrvFieldId", field(custId, code), "isrvFieldCode", code)).getIntValue("rows"));
        }
        assertEquals(1, call(PUT, "/api/osrv/eval/isrv", Map.of("recordKeyid", "balance" + rowId, "evalParam", "{}")).getIntValue("rows"));
        // The list PUT answers the summed count, 2 for two records.
        assertEquals(2, call(PUT, "/api/osrv/eval/isrv/list", List.of(Map.of("recordKeyid", "cust_id" + rowId, "fieldOrder", 9),
                Map.of("recordKeyid", "cust_name" + rowId, "isrvFieldName", "名"))).getIntValue("rows"));
        assertEquals("{}", call(GET, "/api/osrv/eval/isrv/balance" + rowId, null).getJSONObject("rows").getString("evalParam"));
        // The total counts all 3 records of srv even though the page size is 2.
        assertEquals(3, form("/api/osrv/eval/isrvs", "srvModelId", srv, "size", "2").getIntValue("total"));

        // cust_name is renamed to cust_nm and balance is deleted, so the stored records no longer
        // match the field table.
        jdbc.update("update model_table_field set field_code = 'cust_nm' where field_id = ?", field(custId, "cust_name"));
        jdbc.update("delete from model_table_field where field_id = ?", field(custId, "balance"));
        assertEquals("true", call(POST, "/api/osrv/eval/isrv/refresh", Map.of("tableRowId", rowId)).getString("rows"));
        // The refresh drops the record of the deleted field and takes the new code for the renamed
        // one.
        assertEquals(List.of("cust_id", "cust_nm"), codes(isrvs(), "isrvFieldCode"));
        // fieldOrder is renumbered 1, 2 by the refresh, replacing the 9 set earlier on cust_id.
        assertEquals(List.of(1, 2), codes(isrvs(), "fieldOrder"));
        // With no tableRowId the refresh answers "false".
        assertEquals("false", call(POST, "/api/osrv/eval/isrv/refresh", Map.of()).getString("rows"));

        assertEquals(1, call(DELETE, "/api/osrv/eval/isrv", Map.of("recordKeyid", "cust_id" + rowId)).getIntValue("rows"));
        // The delete by table row removes the one record still left, so the count for srv reaches
        // 0.
        assertEquals(1, call(DELETE, "/api/osrv/eval/isrv/table", Map.of("tableRowId", rowId)).getIntValue("rows"));
        assertEquals(0, count("osrv_eval_isrv", srv));
    }

    /** from a table model (a repeat replaces the set), and from the inputs (flagged fields) or outputs of another service */
    @Test
    void evalIsrvFromTableModelAndFromService() throws Exception {
        makeFlow();
        // Copying the customer table's 3 fields with orderId as the operation target answers "3".
        assertEquals("3", cp("/api/osrv/eval/isrv/cp", "rowOpTargetId", orderId, "tableModelId", custId));
        // A repeat also answers "3", and the list below still holds 3 records, so the copy
        // replaces the row's set instead of adding to it.
        assertEquals("3", cp("/api/osrv/eval/isrv/cp", "rowOpTargetId", orderId, "tableModelId", custId));
        JSONArray rows = isrvs();
        assertEquals(List.of("cust_id", "cust_name", "balance"), codes(rows, "isrvFieldCode"));
        // Records carry the operation target as isrvModelId and the table model's code cust_info
        // as isrvModelCode.
        assertEquals(List.of(orderId, "cust_info"), List.of(rows.getJSONObject(0).get("isrvModelId"), rows.getJSONObject(0).get("isrvModelCode")));

        initTable(custId, "queryByPk", false);
        String byPk = serviceId(custId, "queryByPk");
        rowId = newKey("R");
        // check on a fresh row answers the row id and builds records only from the flagged input
        // fields of queryByPk, here just cust_id of custId.
        assertEquals(rowId, cp("/api/osrv/eval/isrv/check", "rowOpTargetId", byPk));
        assertEquals(List.of("cust_id"), codes(isrvs(), "isrvFieldCode"));
        assertEquals(custId, isrvs().getJSONObject(0).getString("isrvModelId"));
        // rowOpType R copies from the service's outputs instead, giving the three customer fields.
        cp("/api/osrv/eval/isrv/cp", "rowOpTargetId", byPk, "rowOpType", "R");
        // A later check leaves the three output records in place rather than rebuilding from
        // inputs.
        assertEquals(rowId, cp("/api/osrv/eval/isrv/check", "rowOpTargetId", byPk));
        assertEquals(List.of("cust_id", "cust_name", "balance"), codes(isrvs(), "isrvFieldCode"));
    }

    @Test
    void p10EvalVarRecordsFieldsAndDicts() throws Exception {
        makeFlow();
        String varId = jdbc.queryForObject("select domain_var_id from osrv_arrange_var where srv_model_id = ? and domain_var_type = 'I'", String.class, srv);
        assertEquals(1, call(POST, "/api/osrv/eval/var", Map.of("recordKeyid", "A" + rowId, "srvModelId", srv, "tableRowId", rowId,
                "domainVarId", varId, "domainFieldId", field(custId, "cust_name"))).getIntValue("rows"));
        // This record points at a field id that does not exist; the refresh below removes it.
        call(POST, "/api/osrv/eval/var", Map.of("recordKeyid", "B" + rowId, "srvModelId", srv, "tableRowId", rowId, "domainVarId", varId,
                "domainFieldId", "gone"));
        assertEquals(1, call(PUT, "/api/osrv/eval/var", Map.of("recordKeyid", "A" + rowId, "fieldOrder", 7)).getIntValue("rows"));
        assertEquals(2, call(PUT, "/api/osrv/eval/var/list", List.of(Map.of("recordKeyid", "A" + rowId, "domainFieldName", "x"),
                Map.of("recordKeyid", "B" + rowId, "fieldOrder", 1))).getIntValue("rows"));
        assertEquals(2, form("/api/osrv/eval/vars", "srvModelId", srv, "size", "1").getIntValue("total"));
        // The refresh restores code and name from the field table, overwriting "x" with 客户名称, and
        // sets fieldOrder to 2.
        assertEquals("true", call(POST, "/api/osrv/eval/var/refresh", Map.of("srvModelId", srv)).getString("rows"));
        JSONObject rec = form("/api/osrv/eval/vars/notpage", "tableRowId", rowId).getJSONArray("rows").getJSONObject(0);
        assertEquals(List.of("cust_info", "cust_name", "客户名称", 2), List.of(rec.get("domainVarCode"), rec.get("domainFieldCode"),
                rec.get("domainFieldName"), rec.get("fieldOrder")));
        assertEquals(rowId, call(GET, "/api/osrv/eval/var/A" + rowId, null).getJSONObject("rows").getString("tableRowId"));
        assertEquals(1, call(DELETE, "/api/osrv/eval/var", Map.of("recordKeyid", "A" + rowId)).getIntValue("rows"));
        // Only A was deleted, yet the count is 0, which confirms the refresh dropped B.
        assertEquals(0, count("osrv_eval_var", srv));

        // With queryTb=true the answer lists the flow's I, O and V variables, one each, and maps
        // each table id to its fields, 3 for custId.
        JSONObject fields = call(GET, "/api/osrv/eval/table/fields?queryTb=true&srvModelId=" + srv, null).getJSONObject("rows");
        assertEquals(List.of(1, 1, 1), List.of(fields.getJSONArray("I").size(), fields.getJSONArray("O").size(), fields.getJSONArray("V").size()));
        assertEquals(3, fields.getJSONObject("fields").getJSONArray(custId).size());
        // Without queryTb the fields map is empty.
        assertEquals(0, call(GET, "/api/osrv/eval/table/fields?srvModelId=" + srv, null).getJSONObject("rows").getJSONObject("fields").size());

        String dictId = newKey("D");
        // One dictionary belongs to the project and one to another project, so only the first
        // should reach the app's option list.
        jdbc.update("insert into dict_option_info (dict_id, dict_code, project_id) values (?, 'CUST_TYPE', ?), (?, 'X', 'elsewhere')",
                dictId, projectId, dictId + "x");
        jdbc.update("insert into dict_option_enum (option_id, option_code, dict_id) values (?, '02', ?), (?, '01', ?), (?, '01', ?)",
                newKey("O"), dictId, newKey("O"), dictId, newKey("O"), dictId + "x");
        JSONArray options = form("/api/osrv/eval/dicts", "appId", appId).getJSONArray("rows");
        // The app sees the project dictionary's two options in code order, 01 then 02, though 02
        // was inserted first; the other project's 01 is left out.
        assertEquals(List.of("01", "02"), codes(options, "optionCode"));
    }

    /** one row per field of the table for the variable; a blank table answers 0; a repeat adds another set */
    @Test
    void evalVarFromTableModel() throws Exception {
        makeFlow();
        String varId = jdbc.queryForObject("select domain_var_id from osrv_arrange_var where srv_model_id = ? and domain_var_type = 'O'", String.class, srv);
        // The O variable gets one record per field of custId, so "3".
        assertEquals("3", cp("/api/osrv/eval/var/cp", "varId", varId, "tableModelId", custId));
        // A blank table model copies nothing and answers "0".
        assertEquals("0", cp("/api/osrv/eval/var/cp", "varId", varId, "tableModelId", ""));
        // A repeat adds a second set of 3 rather than replacing, so the list below holds 6.
        assertEquals("3", cp("/api/osrv/eval/var/cp", "varId", varId, "tableModelId", custId));
        JSONArray rows = form("/api/osrv/eval/vars/notpage", "tableRowId", rowId, "domainVarId", varId).getJSONArray("rows");
        assertEquals(6, rows.size());
        assertEquals(List.of("cust_info", "cust_id"), List.of(rows.getJSONObject(0).get("domainVarCode"), rows.getJSONObject(0).get("domainFieldCode")));
    }

    /** a function of an A09 app: a data service whose input model has the given fields */
    private String function(String funcAppId, String packageId, int resultType, String... fields) throws Exception {
        // Creates a catalog S service with the given result type. The input model is then looked
        // up in srv_model_inout (io_type I) and given one varchar field per name, each with the
        // name + "名" as its field name.
        String id = call(POST, "/api/srv/model/info", Map.of("appId", funcAppId, "srvModelCatalog", "S", "srvModelCode", newKey("Fn"),
                "srvModelName", "函数", "packageId", packageId, "funcResultType", resultType)).getString("rows");
        String input = jdbc.queryForObject("select table_model_id from srv_model_inout where srv_model_id = ? and io_type = 'I'", String.class, id);
        for (String f : fields) {
            call(POST, "/api/model/table/field", Map.of("objectId", input, "fieldCode", f, "fieldName", f + "名", "fieldType", "varchar"));
        }
        return id;
    }

    @Test
    void p11EvalFunctions() throws Exception {
        makeApp();
        String fn = function(appId, projectId, 200, "str", "start");
        String target = newKey("T");
        // With reGenFlag=false, check builds the parameter records of fn for target from its input
        // fields; start is answered before str although str was added first.
        JSONArray rows = call(POST, "/api/srv/eval/funcs/check?reGenFlag=false&funcSrvModelId=" + fn, Map.of("targetRecordKeyid", target))
                .getJSONArray("rows");
        assertEquals(List.of("start", "str"), codes(rows, "funcFieldCode"));
        String str = rows.getJSONObject(1).getString("funcFieldId");
        assertEquals(1, call(PUT, "/api/srv/eval/func", Map.of("targetRecordKeyid", target, "funcFieldId", str, "funcFieldName", "源")).getIntValue("rows"));
        assertEquals("源", call(GET, "/api/srv/eval/func/" + target + "/" + str, null).getJSONObject("rows").getString("funcFieldName"));
        // An extra record with a field id outside the function raises the total to 3.
        assertEquals(1, call(POST, "/api/srv/eval/func", Map.of("targetRecordKeyid", target, "funcFieldId", "old", "funcFieldCode", "old"))
                .getIntValue("rows"));
        assertEquals(3, form("/api/srv/eval/funcs", "targetRecordKeyid", target, "size", "1").getIntValue("total"));
        assertEquals(1, call(DELETE, "/api/srv/eval/func", Map.of("targetRecordKeyid", target, "funcFieldId", rows.getJSONObject(0).get("funcFieldId")))
                .getIntValue("rows"));

        // The second check restores the deleted start record and resets str's renamed field to
        // str名, taking names from the function's input fields again.
        rows = call(POST, "/api/srv/eval/funcs/check?reGenFlag=false&funcSrvModelId=" + fn, Map.of("targetRecordKeyid", target)).getJSONArray("rows");
        assertEquals(List.of("start", "str"), codes(rows, "funcFieldCode"));
        assertEquals(List.of("start名", "str名"), codes(rows, "funcFieldName"));
        String other = function(appId, projectId, 200, "len");
        // With reGenFlag=true and another function, the target's set is replaced by that
        // function's single parameter len.
        rows = call(POST, "/api/srv/eval/funcs/check?reGenFlag=true&funcSrvModelId=" + other, Map.of("targetRecordKeyid", target)).getJSONArray("rows");
        assertEquals(List.of("len"), codes(rows, "funcFieldCode"));
        // The delete by target answers 1, since only len is left by now.
        assertEquals(1, call(DELETE, "/api/srv/eval/func/target", Map.of("targetRecordKeyid", target)).getIntValue("rows"));
        assertNull(call(GET, "/api/srv/eval/func/" + target + "/" + str, null).get("rows"));
    }

    /** A09 apps, their packages under their parents, and the functions whose result type is the field's neutral type */
    @Test
    void functionPickerTreeOfA09Apps() throws Exception {
        makeApp();
        // The project's DBMS value decides the neutral type the cust_name field is matched
        // against.
        jdbc.update("update project_tm_info set project_dbms = 425 where project_id = ?", projectId);
        String funcApp = newKey("FA");
        String root = newKey("PK");
        String sub = newKey("PK");
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_type, project_id) values (?, 'fa', '函数应用', 'A09', ?)",
                funcApp, projectId);
        // root has a null parent and sub sits under root, both in the A09 app funcApp.
        jdbc.update("insert into srv_model_package (package_id, package_abv_id, app_id, package_name) values (?, null, ?, '根'), (?, ?, ?, '子')",
                root, funcApp, sub, root, funcApp);
        String concat = function(funcApp, sub, 200);
        // This function is in root with result type 310, the same value the request passes; it
        // must not appear in the tree.
        function(funcApp, root, 310);

        JSONArray apps = call(POST, "/api/srv/eval/funcs/index?funcResutlType=310&fieldId=" + field(custId, "cust_name"), null).getJSONArray("rows");
        // The tree may hold other A09 apps, so the node for funcApp is picked out by id.
        JSONObject app = (JSONObject) apps.stream().filter(a -> funcApp.equals(((JSONObject) a).get("id"))).findFirst().orElseThrow();
        assertEquals(List.of("函数应用", "icon iconfont icon-yingyong"), List.of(app.get("text"), app.get("iconCls")));
        JSONObject rootNode = app.getJSONArray("children").getJSONObject(0);
        // The root package's packageAbvId is given as the app id, not null.
        assertEquals(List.of(root, funcApp), List.of(rootNode.get("id"), rootNode.get("packageAbvId")));
        assertEquals(1, rootNode.getJSONArray("children").size());
        // The leaf is concat (type 200) under sub. The root-level 310 function is missing, so the
        // filter follows the field's type and not the funcResutlType parameter.
        JSONObject leaf = rootNode.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals(List.of(concat, "函数", "fa", "icon iconfont icon-form"), List.of(leaf.get("id"), leaf.get("text"), leaf.get("appCode"), leaf.get("iconCls")));
        // With an unknown field id the index answers no rows.
        assertNull(call(POST, "/api/srv/eval/funcs/index?fieldId=none", null).get("rows"));
    }
}
