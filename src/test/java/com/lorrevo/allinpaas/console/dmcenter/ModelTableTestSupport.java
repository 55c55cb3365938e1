package com.lorrevo.allinpaas.console.dmcenter;

import com.alibaba.fastjson.JSONArray;
import com.lorrevo.allinpaas.JobTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/** table-model jobs: a project of MySQL (dbms 425) to put tables in, tables and fields made through the endpoints */
abstract class ModelTableTestSupport extends JobTestSupport {

    @Autowired
    protected JdbcTemplate jdbc;

    /** a project as the application-system job would make it */
    protected String newProject() {
        String projectId = newKey("p");
        jdbc.update("insert into project_tm_info (project_id, project_code, project_name, project_dbms, create_user)"
                + " values (?, ?, ?, 425, 'admin')", projectId, projectId, "项目" + projectId);
        return projectId;
    }

    protected String newTable(String projectId, String packageId, String code, String name) throws Exception {
        Map<String, Object> table = Map.of("projectId", projectId, "packageId", packageId, "objectCode", code,
                "objectName", name, "objectType", 1201);
        return call(HttpMethod.POST, "/api/model/table/info", table).getString("rows");
    }

    /** a field: code, name, type, length (or null), pk Y/N */
    protected String newField(String objectId, String code, String name, String type, Integer length, String pk) throws Exception {
        Map<String, Object> field = new HashMap<>(Map.of("objectId", objectId, "fieldCode", code, "fieldName", name,
                "fieldType", type, "isPk", pk));
        field.put("fieldLength", length);
        return call(HttpMethod.POST, "/api/model/table/field", field).getString("rows");
    }

    protected JSONArray fields(String objectId) throws Exception {
        return form("/api/model/table/fields2", "objectId", objectId).getJSONArray("rows");
    }
}
