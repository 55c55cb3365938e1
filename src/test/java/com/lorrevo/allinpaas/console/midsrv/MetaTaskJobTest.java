/*
 * Runs metadata import tasks end to end. Each test writes project, app, data source and task rows
 * with JdbcTemplate, starts the task through the exec endpoint and polls the stat endpoint. It
 * then reads the imported tables, fields and DDL back through the model endpoints. A01 tasks read
 * from the scratch database that makeApp builds; B01 reads an xlsx written into
 * SdEnvUtil.METATASK_PATH under the task id. makeApp must run first, because the other helpers use
 * projectId and appId.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;
import com.lorrevo.allinpaas.executor.core.plugin.apps.SdEnvUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * M1: metadata tasks. A01 reads a scratch database on the same server as the outside database;
 * B01 reads a workbook written into the meta-task folder. No job makes apps, data sources or
 * tasks, so their rows are written directly.
 */
class MetaTaskJobTest extends JobTestSupport {

    /**
     * Used both to write setup rows and to build the scratch database on the same server.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Read for the connection URL, user and password, so that the task's data source reaches the
     * same server.
     */
    @Autowired
    private Environment env;

    /**
     * Set by makeApp; tables() lists by this project.
     */
    private String projectId;
    private String appId;

    /** a project and its app, and the scratch database with m1_order (key, two-column index) and m1_log */
    private void makeApp() {
        projectId = newKey("P");
        appId = newKey("A");
        jdbc.update("insert into project_tm_info (project_id, project_name) values (?, ?)", projectId, "工程");
        // subs_id is set to the app id, and dsTask and task write the same value as subs_id.
        jdbc.update("insert into paas_apps_info (app_id, project_id, subs_id) values (?, ?, ?)", appId, projectId, appId);
        String src = scratch();
        jdbc.execute("create database if not exists " + src);
        // Dropping first lets a rerun start again from the same two fresh tables.
        jdbc.execute("drop table if exists " + src + ".m1_order, " + src + ".m1_log");
        // The two-column key idx_cust is what the DDL asserts look for later, and the column and
        // table comments become field and table names.
        jdbc.execute("create table " + src + ".m1_order (order_id varchar(32) not null comment '订单号', cust_no varchar(20) not null comment '客户号',"
                + " amount decimal(16,2) null comment '金额', id varchar(10) comment '序号', primary key (order_id),"
                + " key idx_cust (cust_no, amount)) comment '订单表'");
        jdbc.execute("create table " + src + ".m1_log (log_id varchar(32) not null, msg varchar(200)) comment '日志表'");
    }

    private String scratch() {
        // Named after the current database: a database named app gives "app_meta_src".
        return jdbc.queryForObject("select database()", String.class) + "_meta_src";
    }

    /** an A01 task on the app's data source (the scratch database) */
    private String dsTask(String include, String exclude, String option) {
        String url = env.getProperty("spring.datasource.url");
        url = url.substring(0, url.lastIndexOf('/', url.indexOf('?')) + 1) + scratch() + "?useUnicode=true&characterEncoding=utf8";
        // ds_code 'ds' matches the code that task() writes; the password falls back to empty when
        // unset.
        jdbc.update("insert into s_subs_datasource (subs_id, ds_code, ds_conn_str, ds_user_id, ds_user_pwd) values (?, 'ds', ?, ?, ?)",
                appId, url, env.getProperty("spring.datasource.username"), env.getProperty("spring.datasource.password", ""));
        return task("A01", include, exclude, option);
    }

    private String task(String catalog, String include, String exclude, String option) {
        String taskId = newKey("M");
        // task_type is fixed to mysql; null include and exclude patterns mean no filtering.
        jdbc.update("insert into s_subs_metatask (task_id, task_catalog, task_type, task_option, subs_id, app_id, ds_code, table_include, table_exclude)"
                + " values (?, ?, 'mysql', ?, ?, ?, 'ds', ?, ?)", taskId, catalog, option, appId, appId, include, exclude);
        return taskId;
    }

    /** starts the task, waits until it no longer runs and answers its state */
    private String run(String taskId) throws Exception {
        // 0 means the task started, unlike the -1 an unknown task gets below.
        assertEquals(0, call(GET, "/api/s/subs/metatask/exec?taskId=" + taskId, null).getIntValue("rows"));
        // Polls while stat answers 1, at most 300 times with 100 ms between polls, about 30
        // seconds. On timeout the state is read anyway, and the caller's assert then fails.
        for (int i = 0; i < 300 && call(GET, "/api/s/subs/metatask/exec/stat?taskId=" + taskId, null).getIntValue("rows") == 1; i++) {
            Thread.sleep(100);
        }
        return jdbc.queryForObject("select task_state from s_subs_metatask where task_id = ?", String.class, taskId);
    }

    private JSONArray tables() throws Exception {
        return form("/api/model/table/infos", "projectId", projectId).getJSONArray("rows");
    }

    private static String describe(JSONObject table) {
        return table.getString("objectCode") + " " + table.getString("objectName");
    }

    /** the fields in their order: order code name type length precision nullable key */
    private String fields(JSONObject table) throws Exception {
        // fields2 lists the fields in field order; null values show as "null" in the joined
        // string.
        JSONArray fields = form("/api/model/table/fields2", "objectId", table.getString("objectId")).getJSONArray("rows");
        List<String> all = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            JSONObject f = fields.getJSONObject(i);
            all.add(String.join(" ", f.getString("fieldOrder"), f.getString("fieldCode"), f.getString("fieldName"), f.getString("fieldType"),
                    f.getString("fieldLength"), f.getString("fieldPrecision"), f.getString("isAllowNull"), f.getString("isPk")));
        }
        return String.join("; ", all);
    }

    private String ddl(JSONObject table) throws Exception {
        return call(GET, "/api/model/table/script/" + table.getString("objectId"), null).getString("rows");
    }

    @Test
    void tablesFromDatabaseAndWorkbook() throws Exception {
        makeApp();
        assertEquals(-1, call(GET, "/api/s/subs/metatask/exec?taskId=" + newKey("none"), null).getIntValue("rows"));

        // With no patterns both scratch tables are imported, and the list puts m1_log first.
        assertEquals("6", run(dsTask(null, null, "0")));
        JSONArray tables = tables();
        assertEquals("m1_log 日志表, m1_order 订单表", describe(tables.getJSONObject(0)) + ", " + describe(tables.getJSONObject(1)));
        JSONObject order = tables.getJSONObject(1);
        // A01 files the tables under the project's TABLE package.
        assertEquals(jdbc.queryForObject("select package_id from project_tm_package where project_id = ? and package_code = 'TABLE'",
                String.class, projectId), order.getString("packageId"));
        // Fields read from the database count from 1. Precision is null for varchar, and nullable
        // and key come from the column definitions.
        assertEquals("1 order_id 订单号 varchar 32 null N Y; 2 cust_no 客户号 varchar 20 null N N; 3 amount 金额 decimal 16 2 Y N;"
                + " 4 id 序号 varchar 10 null Y N", fields(order));
        assertTrue(ddl(order).contains("(`cust_no`, `amount`)"), ddl(order));

        // A catalog sheet with a header and one row linking B_ORDER to its group and an order
        // value of 1.
        List<List<String>> catalog = List.of(row("序号", "分组", "表代码", "表名称", "说明"), row("1", "订单域", "B_ORDER", "订单表", "订单说明"));
        // The detail sheet holds table code and name, the key, the index rows, a field header and
        // five fields; NOTE has no type.
        List<List<String>> sheet = List.of(row("物理表名", "B_ORDER", "表中文名", "订单表"), row("主键", "ORDER_ID"),
                row("所属主题域", null, "S01"), row(null, "索引名", "索引字段"),
                row("普通索引", "idx_cust", "CUST_NO,AMOUNT"),
                row("字段名", "字段名称", "数据类型", "允空", "说明"),
                row("ORDER_ID", "订单号", "VARCHAR2(32 BYTE)", "N", "订单唯一号"),
                row("CUST_NO", "客户号", "VARCHAR(20)", "否"),
                row("AMOUNT", "金额", "NUMBER(16,2)", "是"),
                row("ID", "序号", "INT", "Y"), row("NOTE", "备注", null, "Y", "说明"));
        String taskId = task("B01", null, null, "0");
        File file = new File(SdEnvUtil.METATASK_PATH, taskId + ".xlsx");
        // mkdirs makes the folder if it is missing; the task finds the workbook by its task id.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), book(catalog, sheet));

        // a table whose code holds the sheet's is another table: b_order is still made
        jdbc.update("insert into model_table_info (object_id, object_code, project_id) values (?, 'b_order_ext', ?)", newKey("T"), projectId);
        assertEquals("6", run(taskId));
        JSONObject book = tables().getJSONObject(0);
        // The code is lowercased, orderValue comes from the catalog's first column, and the
        // package is named after the catalog group.
        assertEquals("b_order 订单表 1 订单域", describe(book) + " " + book.getString("orderValue") + " "
                + jdbc.queryForObject("select package_name from project_tm_package where package_id = ?", String.class, book.getString("packageId")));
        // Workbook fields count from 0. The type keeps the text before the brackets, length and
        // precision come from inside them, and the allow-null column becomes N or Y.
        assertEquals("0 order_id 订单号 VARCHAR2 32 null N Y; 1 cust_no 客户号 VARCHAR 20 null N N; 2 amount 金额 NUMBER 16 2 Y N;"
                + " 3 id 序号 INT null null Y N; 4 note 备注 null null null Y N", fields(book));
        // The index name keeps its case, while its columns are lowercased.
        assertTrue(ddl(book).contains("`IDX_CUST` (`cust_no`, `amount`)"), ddl(book));
    }

    @Test
    void patternsAndConflicts() throws Exception {
        makeApp();
        // Include m1_* takes both tables and exclude *_log drops m1_log, which leaves one table.
        String taskId = dsTask("m1_*", "*_log", "0");
        assertEquals("6", run(taskId));
        JSONArray tables = tables();
        assertEquals(1, tables.size());
        JSONObject order = tables.getJSONObject(0);
        String full = fields(order);

        // skip keeps an existing table as it is, recover writes its fields again into the same table
        jdbc.update("delete from model_table_field where object_id = ? and field_code = 'id'", order.getString("objectId"));
        assertEquals("6", run(taskId));
        // With option 0 the deleted id field stays missing, so three fields remain.
        assertEquals(3, form("/api/model/table/fields2", "objectId", order.getString("objectId")).getJSONArray("rows").size());
        jdbc.update("update s_subs_metatask set task_option = '1' where task_id = ?", taskId);
        assertEquals("6", run(taskId));
        // Option 1 refills the same objectId without adding a second table.
        assertEquals(order.getString("objectId"), tables().getJSONObject(0).getString("objectId"));
        assertEquals(1, tables().size());
        assertEquals(full, fields(order));

        // a catalog no task runs: answered with its message, and the task is not left running
        String other = task("C01", null, null, "0");
        // C01 is not a catalog the exec endpoint runs.
        JSONObject rsp = call(GET, "/api/s/subs/metatask/exec?taskId=" + other, null);
        assertNull(rsp.get("rows"));
        assertEquals("不支持该任务大类执行", rsp.getString("message"));
        // stat answers 0, showing the refused start left no running mark.
        assertEquals(0, call(GET, "/api/s/subs/metatask/exec/stat?taskId=" + other, null).getIntValue("rows"));
    }
}
