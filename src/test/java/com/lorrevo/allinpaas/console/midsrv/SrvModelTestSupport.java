/*
 * Base for service-model tests. makeApp writes a project, an app and two table models with their
 * fields straight into the database, and sets appId, projectId, custId and orderId. initTable,
 * services and serviceId read appId, so makeApp must run first in each test. initTable asks the
 * init endpoint to generate services for a table, services and serviceId read them back through
 * the list endpoint, and count tallies rows per service in any table.
 */
package com.lorrevo.allinpaas.console.midsrv;

import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * An app whose project holds two table models: cust_info (cust_id key, cust_name, balance) and
 * order_info (order_no key, cust_id, amount). No job makes apps, so the rows are written directly.
 */
abstract class SrvModelTestSupport extends JobTestSupport {

    @Autowired
    protected JdbcTemplate jdbc;

    protected String appId;
    protected String projectId;
    protected String custId;
    protected String orderId;

    /**
     * Each call makes new keys, so every test gets its own app. appId is also stored as the app's
     * subs_id.
     */
    protected void makeApp() {
        appId = newKey("A");
        projectId = newKey("P");
        custId = newKey("T");
        orderId = newKey("T");
        jdbc.update("insert into project_tm_info (project_id, project_name) values (?, ?)", projectId, "工程");
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, project_id, subs_id) values (?, ?, ?, ?, ?)",
                appId, "app_" + appId, "应用", projectId, appId);
        table(custId, "cust_info", "客户", field("cust_id", "客户号", "varchar", 32, "Y"), field("cust_name", "客户名称", "varchar", 100, "N"),
                field("balance", "余额", "decimal", 18, "N"));
        table(orderId, "order_info", "订单", field("order_no", "订单号", "varchar", 32, "Y"), field("cust_id", "客户号", "varchar", 32, "N"),
                field("amount", "金额", "decimal", 18, "N"));
    }

    /**
     * The values are positional: code, name, type, length and key flag. table() reads them back as
     * f[0] to f[4].
     */
    private static Object[] field(String code, String name, String type, int length, String pk) {
        return new Object[]{code, name, type, length, pk};
    }

    /**
     * Every table gets object_type 1201 and uses projectId as both its project and its package.
     */
    private void table(String objectId, String code, String name, Object[]... fields) {
        jdbc.update("insert into model_table_info (object_id, object_code, object_name, object_type, project_id, package_id) values (?, ?, ?, 1201, ?, ?)",
                objectId, code, name, projectId, projectId);
        // field_order follows the argument order, starting at 1.
        int order = 1;
        for (Object[] f : fields) {
            // Decimal fields get precision 2 and others get null. Key fields are stored as
            // not-null ("N") and the rest as "Y". For example, balance becomes decimal, length 18,
            // precision 2, order 3, nullable Y.
            jdbc.update("insert into model_table_field (field_id, object_id, field_code, field_name, field_type, field_length, field_precision, "
                    + "field_order, is_pk, is_allow_null) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    newKey("F"), objectId, f[0], f[1], f[2], f[3], "decimal".equals(f[2]) ? 2 : null, order++, f[4], "Y".equals(f[4]) ? "N" : "Y");
        }
    }

    /** makes the data services of the types (a comma list, blank: the basic five) for one table */
    protected boolean initTable(String tableId, String types, boolean cover) throws Exception {
        // The answer's rows value is read as a boolean.
        return call(HttpMethod.POST, "/api/sd/app/init/create/S/" + appId + "?coverFlag=" + cover + "&srvModelType=" + types,
                Map.of("tableModelId", tableId)).getBooleanValue("rows");
    }

    /** the services of the app, as the list answers them */
    protected JSONArray services(String... filters) throws Exception {
        // The parameters start with the appId pair, followed by the filters, which must be
        // name/value pairs. For example, serviceId(t, "Q") sends appId, id, tableModelId, t,
        // srvModelType, Q.
        String[] params = new String[filters.length + 2];
        params[0] = "appId";
        params[1] = appId;
        System.arraycopy(filters, 0, params, 2, filters.length);
        return form("/api/srv/model/infos/not/page", params).getJSONArray("rows");
    }

    protected String serviceId(String tableId, String type) throws Exception {
        // Takes the first matching row, so it expects at least one service of that type for the
        // table.
        return services("tableModelId", tableId, "srvModelType", type).getJSONObject(0).getString("srvModelId");
    }

    protected int count(String table, String srvModelId) {
        // Only the id is bound. The table name is spliced into the SQL text, so it must be a table
        // that has a srv_model_id column.
        return jdbc.queryForObject("select count(1) from " + table + " where srv_model_id = ?", Integer.class, srvModelId);
    }
}
