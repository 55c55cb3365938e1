/*
 * Checks merging one table model into another and copying a table into another project. The merge
 * appends only those source fields whose codes the target lacks, numbers them after the target's
 * fields, and removes the source table with its fields. The copy keeps every merged field,
 * prefixes the code with copyOf, and leaves the original untouched.
 */
package com.lorrevo.allinpaas.console.dmcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.http.HttpMethod.GET;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/** D16: merge a table into another, copy a table into a package */
class ModelTableMergeCopyJobTest extends ModelTableTestSupport {

    @Test
    void mergeAndCopy() throws Exception {
        String p = newProject();
        String target = newTable(p, p, "cust", "客户");
        newField(target, "id", "主键", "varchar", 32, "Y");
        newField(target, "code", "编号", "varchar", 20, "N");
        String src = newTable(p, p, "cust_ext", "客户扩展");
        newField(src, "id", "主键", "varchar", 32, "Y");
        newField(src, "phone", "电话", "varchar", 20, "N");
        newField(src, "email", "邮箱", "varchar", 64, "N");

        // The merge answers 2. id exists in both tables and is skipped, while phone and email are
        // added.
        assertEquals(2, call(GET, "/api/model/table/merge?objectId=" + target + "&srcObjectId=" + src, null).getIntValue("rows"));
        JSONArray merged = fields(target);
        assertEquals(4, merged.size());
        // The appended fields continue the target's numbering: after id (1) and code (2) come
        // phone (3) and email (4).
        assertEquals(List.of("phone", 3, "email", 4), List.of(merged.getJSONObject(2).getString("fieldCode"),
                merged.getJSONObject(2).getInteger("fieldOrder"), merged.getJSONObject(3).getString("fieldCode"),
                merged.getJSONObject(3).getInteger("fieldOrder")));
        assertNull(call(GET, "/api/model/table/info/" + src, null).get("rows"));
        assertEquals(0, fields(src).size());

        String other = newProject();
        // The copy goes into project other but names package p. Its location therefore still reads
        // as project p's, as the next assertion shows.
        assertEquals(1, call(GET, "/api/model/table/copy/tb?objectId=" + target + "&projectId=" + other + "&packageId=" + p
                + "&objectType=1201", null).getIntValue("rows"));
        JSONObject copy = form("/api/model/table/infos", "projectId", other).getJSONArray("rows").getJSONObject(0);
        assertEquals(List.of("copyOfcust", "项目" + p + "/"), List.of(copy.getString("objectCode"), copy.getString("objectLocation")));
        JSONArray copied = fields(copy.getString("objectId"));
        assertEquals(4, copied.size());
        assertEquals("email", copied.getJSONObject(3).getString("fieldCode"));
        assertEquals(4, fields(target).size());
    }
}
