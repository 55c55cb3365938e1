package com.lorrevo.allinpaas.console.solution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Application systems made through the endpoint; apps, their projects and table models and the
 * document libraries are written directly, as no job makes them.
 */
abstract class SSubsTestSupport extends JobTestSupport {

    @Autowired
    protected JdbcTemplate jdbc;

    /** a system of the solution type (its number given, or null for the next one), with the library when given */
    protected String newSubs(String subsId, String solutionType, String name, String libId) throws Exception {
        Map<String, Object> body = new HashMap<>(Map.of("subsCode", name, "subsName", name, "solutionType", solutionType));
        body.put("subsId", subsId);
        body.put("docLibraryId", libId);
        assertEquals(1, call(HttpMethod.POST, "/api/s/subs/info", body).getIntValue("rows"));
        return subsId;
    }

    /**
     * An app of the system; with a field name, its validated MySQL project holds the table
     * cust_info of the fields (that name, char(10)) and (戊己庚辛, varchar(200)).
     * Answers appId, projectId, objectId, the first field's id.
     */
    protected String[] newApp(String subsId, String appType, String bizDb, String fieldName) {
        String appId = newKey("A");
        String projectId = fieldName == null ? null : newKey("P");
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_type, project_id, subs_id, biz_db_name, biz_db_cnname)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?)", appId, appId, "应用" + appId, appType, projectId, subsId, bizDb, bizDb + "库");
        if (fieldName == null) {
            return new String[]{appId};
        }
        String objectId = newKey("T");
        String fieldId = newKey("F");
        jdbc.update("insert into project_tm_info (project_id, project_name, project_dbms, validate_state, subs_id, app_id)"
                + " values (?, ?, 425, 'Y', ?, ?)", projectId, "工程", subsId, appId);
        jdbc.update("insert into model_table_info (object_id, object_code, object_name, object_type, project_id) values (?, 'cust_info', '客户信息', 1201, ?)",
                objectId, projectId);
        jdbc.update("insert into model_table_field (field_id, object_id, field_code, field_name, field_type, field_length, field_order)"
                + " values (?, ?, 'cust_no', ?, 'char', 10, 1), (?, ?, 'memo', '戊己庚辛', 'varchar', 200, 2)",
                fieldId, objectId, fieldName, newKey("F"), objectId);
        return new String[]{appId, projectId, objectId, fieldId};
    }

    /** a document library of three directories: the first over the second, the third beside them */
    protected String newLibrary(String... names) {
        String libId = newKey("L");
        String first = newKey("D");
        jdbc.update("insert into paas_doc_directory (dir_id, dir_abv_id, dir_name, dir_order, lib_id) values (?, null, ?, 1, ?),"
                + " (?, ?, ?, 2, ?), (?, null, ?, 3, ?)", first, names[0], libId, newKey("D"), first, names[1], libId, newKey("D"), names[2], libId);
        return libId;
    }

    /** the wiki directories of the system, once they meet the condition (the copy runs on its own thread) */
    protected JSONArray wikiDirs(String subsId, Predicate<JSONArray> condition) throws Exception {
        File file = new File("target/test-data/wiki/" + subsId + "/directories.json");
        for (int i = 0; i < 100; i++) {
            if (file.exists()) {
                JSONArray dirs = JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (condition.test(dirs)) {
                    return dirs;
                }
            }
            Thread.sleep(100);
        }
        fail("wiki directories of " + subsId);
        return null;
    }
}
