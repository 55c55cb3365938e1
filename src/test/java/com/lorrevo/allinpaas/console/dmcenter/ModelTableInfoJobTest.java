/*
 * Walks one project's table models through the CRUD and query endpoints. The test covers create
 * with code checking, read of name and location, update with trimming and rejection, the listings
 * by project, name, package, isolation and objectType, and the cross-project search. It then
 * checks reordering within a package, lookups by item and dictionary references, and delete. Later
 * steps depend on the state left by earlier ones: the renamed code a_customer, the isolated table
 * c_iso, and field sex.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** D15: table models */
class ModelTableInfoJobTest extends ModelTableTestSupport {

    /**
     * Gathers the objectCode of each table, in the order the endpoint returned them.
     */
    private static List<String> codes(JSONArray tables) {
        List<String> codes = new ArrayList<>();
        tables.forEach(t -> codes.add(((JSONObject) t).getString("objectCode")));
        return codes;
    }

    @Test
    void tablesOfAProject() throws Exception {
        String p = newProject();
        // A code with a hyphen is refused: "rows" is "-1" and the message explains the illegal
        // character.
        JSONObject bad = call(POST, "/api/model/table/info", Map.of("projectId", p, "packageId", p, "objectCode", "a-b", "objectType", 1201));
        assertEquals("-1", bad.getString("rows"));
        assertEquals("表模型代码命名包含非法字符", bad.getString("message"));

        String a = newTable(p, p, "a_cust", "客户");
        String b = newTable(p, p, "b_acct", "账户");
        // The package key exists nowhere, so this table belongs to the project but to no package;
        // the isolates listing at the end depends on it.
        String isolated = newTable(p, newKey("gone"), "c_iso", "孤立");
        JSONObject got = call(GET, "/api/model/table/info/" + a, null).getJSONObject("rows");
        // objectLocation is the project name ("项目" plus its id, as newProject sets it) followed by
        // "/".
        assertEquals(List.of("客户", "项目" + p + "/"), List.of(got.getString("objectName"), got.getString("objectLocation")));
        // the package did not exist: the project's default package was made
        assertEquals(p, jdbc.queryForObject("select project_id from project_tm_package where package_id = ?", String.class, p));

        // The code " a_customer " is stored trimmed; later listings show a_customer. One row is
        // updated.
        assertEquals(1, call(PUT, "/api/model/table/info", Map.of("objectId", a, "objectCode", " a_customer ", "objectName", "客户信息"))
                .getIntValue("rows"));
        // A code starting with a digit is refused with -1, and the earlier code a_customer stays
        // in place.
        assertEquals(-1, call(PUT, "/api/model/table/info", Map.of("objectId", a, "objectCode", "1a")).getIntValue("rows"));
        JSONArray all = form("/api/model/table/infos", "projectId", p).getJSONArray("rows");
        assertEquals(List.of("a_customer", "b_acct", "c_iso"), codes(all));
        // tableModelId derives from the code: a_customer becomes ACustomer, with each
        // underscore-separated part capitalised and joined.
        assertEquals("ACustomer", all.getJSONObject(0).getString("tableModelId"));
        assertEquals(List.of("b_acct"), codes(form("/api/model/table/infos", "projectId", p, "objectName", "账").getJSONArray("rows")));
        // Filtering by package p drops c_iso, whose package does not exist.
        assertEquals(List.of("a_customer", "b_acct"), codes(form("/api/model/table/info/not/page", "projectId", p, "packageId", p)
                .getJSONArray("rows")));
        // The project-level listing counts all three tables, c_iso included.
        assertEquals(3, form("/api/project/model/table/infos", "projectId", p).getJSONArray("rows").size());
        // the tables of the other projects: the second project's, not this one's
        String q = newProject();
        String elsewhere = newTable(q, q, "a_customer", "客户");
        // Both p and q hold a table coded a_customer, yet only q's comes back. The listing spans
        // every project, so its results are narrowed to p and q before comparing.
        assertEquals(List.of(elsewhere), form("/api/all/model/table/infos", "projectId", p, "objectCode", "a_customer").getJSONArray("rows")
                .stream().map(t -> (JSONObject) t).filter(t -> List.of(p, q).contains(t.getString("projectId")))
                .map(t -> t.getString("objectId")).collect(Collectors.toList()));
        // Only the table whose package does not exist is reported as isolated.
        assertEquals(List.of("c_iso"), codes(form("/api/model/table/info/isolates", "projectId", p).getJSONArray("rows")));
        // objectType 2001 matches none of the three tables, which were all made with 1201.
        assertEquals(0, form("/api/model/table/infos/srv", "projectId", p, "objectType", "2001").getJSONArray("rows").size());
        assertEquals(3, form("/api/model/table/infos/srv", "projectId", p, "objectType", "1201").getJSONArray("rows").size());

        // upFlag=true moves b_acct one place up, ahead of a_customer, as the next listing shows.
        assertEquals(1, call(GET, "/api/model/table/info/sort?objectId=" + b + "&upFlag=true", null).getIntValue("rows"));
        assertEquals(List.of("b_acct", "a_customer"), codes(form("/api/model/table/info/not/page", "projectId", p, "packageId", p)
                .getJSONArray("rows")));

        String item = newKey("I");
        String dict = newKey("D");
        // The field carries both an item and a dictionary reference, so it can be found both by
        // item and by dictionary below.
        call(POST, "/api/model/table/field", Map.of("objectId", a, "fieldCode", "sex", "fieldName", "性别", "fieldType", "char",
                "itemId", item, "dictId", dict));
        // The item lookup answers each referencing field together with the code of the table that
        // owns it.
        JSONArray byItem = call(GET, "/api/model/table/item/byrefs?itemId=" + item, null).getJSONArray("rows");
        assertEquals(List.of("sex", "a_customer"), List.of(byItem.getJSONObject(0).getString("fieldCode"),
                byItem.getJSONObject(0).getString("objectCode")));
        assertEquals(List.of("a_customer"), codes(call(GET, "/api/model/table/option/byrefs/" + dict, null).getJSONArray("rows")));

        // Deleting the table also removes its fields, and the project listing shrinks from three
        // tables to two.
        assertEquals(1, call(DELETE, "/api/model/table/info", Map.of("objectId", a)).getIntValue("rows"));
        assertNull(call(GET, "/api/model/table/info/" + a, null).get("rows"));
        assertEquals(0, fields(a).size());
        assertEquals(2, form("/api/model/table/infos", "projectId", p).getJSONArray("rows").size());
        assertEquals(1, call(DELETE, "/api/model/table/info", Map.of("objectId", isolated)).getIntValue("rows"));
    }
}
