/*
 * Tests application systems end to end: search, summaries, numbering, wiki directory trees copied
 * from a document library, navigation trees, and wiki upload and preview. The systems, apps and
 * libraries come from the SSubsTestSupport helpers newSubs, newApp and newLibrary. wikiDirs takes
 * a condition on the directory list that each check expects. names pulls one key from each node of
 * a tree answer. tree posts through MockMvc and parses the body as a bare array, because those
 * navigation endpoints answer without a rows wrapper.
 */
package com.lorrevo.allinpaas.console.solution;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

/** R2 to R5: application systems, their trees and their wiki */
class SSubsInfoJobTest extends SSubsTestSupport {

    /**
     * Keeps node order, so the lists it answers can be compared with expected orders.
     */
    private static List<String> names(JSONArray nodes, String key) {
        return nodes.stream().map(n -> ((JSONObject) n).getString(key)).collect(Collectors.toList());
    }

    @Test
    void systemsAreQueriedSummarisedAndNumbered() throws Exception {
        String typeA = newKey("X");
        String typeB = newKey("Y");
        // The null library argument makes systems with no wiki tree.
        String s1 = newSubs(newKey("S"), typeA, newKey("客户"), null);
        String s2 = newSubs(newKey("S"), typeB, newKey("账务"), null);
        // s1 gets two apps with a field named 客户编号, and s2 gets two apps with no named field.
        newApp(s1, "W", "db1", "客户编号");
        newApp(s1, "W", "db1", "客户编号");
        newApp(s2, "W", "db2", null);
        newApp(s2, "W", "db2", null);

        String name1 = call(HttpMethod.GET, "/api/s/subs/info/" + s1, null).getJSONObject("rows").getString("subsName");
        // Searching by the name without its first two characters still finds s1, so the name
        // filter matches part of a name.
        assertEquals(s1, form("/api/s/subs/infos", "subsName", name1.substring(2)).getJSONArray("rows").getJSONObject(0).getString("subsId"));
        assertEquals(1, form("/api/s/subs/info/all", "solutionType", typeA).getJSONArray("rows").size());
        // Seven more than the current maximum is higher than any other order. Once s2 carries it,
        // the max endpoint answers it.
        int highest = call(HttpMethod.GET, "/api/s/subs/info/max", null).getIntValue("rows") + 7;
        call(HttpMethod.PUT, "/api/s/subs/info", Map.of("subsId", s2, "subsOrder", highest));
        assertEquals(highest, call(HttpMethod.GET, "/api/s/subs/info/max", null).getIntValue("rows"));

        // Both new types together hold two systems. With size 1, page 2 shows the second of them.
        JSONObject ddspaas = form("/api/s/subs/infos/ddspaas", "solutionType", typeA + "," + typeB, "size", "1", "page", "2");
        assertEquals(2, ddspaas.getIntValue("total"));
        // ordered by the order number, systems without one last
        assertEquals(s1, ddspaas.getJSONArray("rows").getJSONObject(0).getString("subsId"));
        // The two apps of s1 count as two apps and two tables.
        assertEquals(2, ddspaas.getJSONArray("rows").getJSONObject(0).getIntValue("appNum"));
        assertEquals(2, ddspaas.getJSONArray("rows").getJSONObject(0).getIntValue("tableNum"));
        JSONArray summary = form("/api/s/subs/infos/summary", "solutionType", typeA).getJSONArray("rows");
        assertEquals(2, summary.getJSONObject(0).getIntValue("appNum"));

        // POST with no body answers every system and app. The checks therefore look only for this
        // test's keys.
        JSONObject all = call(HttpMethod.POST, "/api/s/subs/infos/apps", null).getJSONObject("rows");
        assertTrue(names(all.getJSONArray("subs"), "subsId").containsAll(List.of(s1, s2)));
        assertEquals(4, all.getJSONArray("apps").stream().filter(a -> List.of(s1, s2).contains(((JSONObject) a).getString("subsId"))).count());

        // a system made without a number gets the next one of its solution type
        assertEquals(typeA + "0001", call(HttpMethod.GET, "/api/s/subs/info/seq?solutionType=" + typeA, null).getString("rows"));
        // With a null id, the system takes that number, and the next number then steps to 0002.
        newSubs(null, typeA, "新系统", null);
        assertEquals("新系统", call(HttpMethod.GET, "/api/s/subs/info/" + typeA + "0001", null).getJSONObject("rows").getString("subsName"));
        assertEquals(typeA + "0002", call(HttpMethod.GET, "/api/s/subs/info/seq?solutionType=" + typeA, null).getString("rows"));
    }

    @Test
    void systemIsCreatedWithItsWikiTreeUpdatedAndDeleted() throws Exception {
        String subsId = newSubs(newKey("S"), "S", "客户系统", newLibrary("需求", "需求说明", "设计"));
        JSONObject subs = call(HttpMethod.GET, "/api/s/subs/info/" + subsId, null).getJSONObject("rows");
        // The data date is set to the day of creation.
        assertEquals(LocalDate.now().toString(), subs.getString("subsDataDate"));

        // The library was made with three names. The second directory hangs under the first, and
        // the third sits at the top with no parent.
        JSONArray dirs = wikiDirs(subsId, d -> d.size() == 3);
        assertEquals(List.of("需求", "需求说明", "设计"), names(dirs, "dirName"));
        assertEquals(dirs.getJSONObject(0).getString("dirId"), dirs.getJSONObject(1).getString("dirPid"));
        assertNull(dirs.getJSONObject(2).getString("dirPid"));
        assertEquals("admin", dirs.getJSONObject(0).getString("createUser"));

        assertEquals(1, call(HttpMethod.PUT, "/api/s/subs/info", Map.of("subsId", subsId, "subsName", "客户关系系统")).getIntValue("rows"));
        assertEquals("客户关系系统", call(HttpMethod.GET, "/api/s/subs/info/" + subsId, null).getJSONObject("rows").getString("subsName"));
        assertEquals(1, call(HttpMethod.DELETE, "/api/s/subs/info", Map.of("subsId", subsId)).getIntValue("rows"));
        assertNull(call(HttpMethod.GET, "/api/s/subs/info/" + subsId, null).get("rows"));
    }

    @Test
    void changingTheLibraryCopiesItsTreeAgain() throws Exception {
        String libA = newLibrary("需求", "需求说明", "设计");
        String subsId = newSubs(newKey("S"), "S", "客户系统", libA);
        List<String> ids = names(wikiDirs(subsId, d -> d.size() == 3), "dirId");
        // the same library keeps the directories the wiki has
        call(HttpMethod.PUT, "/api/s/subs/info", Map.of("subsId", subsId, "docLibraryId", libA));
        // Gives any recopy time to happen before the ids are compared, so that an unchanged
        // library provably keeps the same directories.
        Thread.sleep(500);
        assertEquals(ids, names(wikiDirs(subsId, d -> true), "dirId"));

        call(HttpMethod.PUT, "/api/s/subs/info", Map.of("subsId", subsId, "docLibraryId", newLibrary("运维", "运维手册", "测试")));
        // Waits for a tree whose first directory is 运维, which shows the new library's tree has
        // replaced the old one.
        JSONArray dirs = wikiDirs(subsId, d -> "运维".equals(d.getJSONObject(0).getString("dirName")));
        assertEquals(List.of("运维", "运维手册", "测试"), names(dirs, "dirName"));
        assertEquals(dirs.getJSONObject(0).getString("dirId"), dirs.getJSONObject(1).getString("dirPid"));
    }

    @Test
    void navigationTreesShowSystemsAppsAndTables() throws Exception {
        String type = newKey("W");
        String s1 = newSubs(newKey("S"), "S", "客户系统", null);
        String s2 = newSubs(newKey("S"), "S", "账务系统", null);
        String[] a1 = newApp(s1, type, "db1", "客户编号");
        String[] a2 = newApp(s1, "M", "db2", null);
        newApp(s2, "M", "db2", null);

        // apps in the order of their codes (here their ids)
        List<String> apps = Stream.of(a1[0], a2[0]).sorted().collect(Collectors.toList());
        // Given a1's project, a1 is answered "open" with its table as a child, while a2 stays
        // "closed".
        JSONArray nav = tree(post("/api/s/subs/info/app/nav/" + s1).param("projectId", a1[1]));
        assertEquals(apps, names(nav, "id"));
        JSONObject app1 = nav.getJSONObject(apps.indexOf(a1[0]));
        assertEquals("open", app1.getString("state"));
        assertEquals(a1[2], app1.getJSONArray("children").getJSONObject(0).getString("id"));
        assertEquals("closed", nav.getJSONObject(apps.indexOf(a2[0])).getString("state"));
        // With onlyTable set, only a1 is listed. The projectId "x" matches no app, so it opens
        // nothing.
        assertEquals(List.of(a1[0]), names(tree(post("/api/s/subs/info/app/nav/pop/" + s1).param("projectId", "x").param("onlyTable", "true")), "id"));
        // Apps of s1 are grouped by business database. The db1 group's text is the database name
        // plus 库, and it holds a1 alone.
        JSONArray group = tree(post("/api/s/subs/info/nav/group/" + s1).param("bizDbName", "db1"));
        assertEquals("db1库", group.getJSONObject(0).getString("text"));
        assertEquals(List.of(a1[0]), names(group.getJSONObject(0).getJSONArray("children"), "id"));

        // type is a fresh app type that only a1 has, so the component tree, and the market tree
        // below, each show a single entry.
        JSONArray components = call(HttpMethod.GET, "/api/s/subs/info/tc/nav?subsId=" + s1 + "&appType=" + type, null).getJSONArray("rows");
        assertEquals(List.of(a1[0]), names(components.getJSONObject(0).getJSONArray("children"), "id"));
        // The third-party tree lists the other systems and leaves out the one asked about.
        List<String> others = names(call(HttpMethod.GET, "/api/s/subs/info/third/tree?subsId=" + s1, null).getJSONArray("rows"), "id");
        assertTrue(others.contains(s2) && !others.contains(s1));
        assertEquals(List.of(s1), names(call(HttpMethod.GET, "/api/s/subs/info/third/tree/market?appType=" + type, null).getJSONArray("rows"), "id"));
        assertEquals(apps, names(call(HttpMethod.GET, "/api/s/subs/info/apps/tree?subsId=" + s1, null).getJSONArray("rows"), "id"));
    }

    @Test
    void wikiDocumentsAreUploadedIntoADirectoryAndRead() throws Exception {
        String subsId = newSubs(newKey("S"), "S", "客户系统", newLibrary("需求", "需求说明", "设计"));
        String dirId = wikiDirs(subsId, d -> d.size() == 3).getJSONObject(1).getString("dirId");
        byte[] doc = "需求说明书".getBytes(StandardCharsets.UTF_8);
        // Uploading into a real directory answers 保存成功, and uploading into an unknown one answers
        // 处理失败.
        assertEquals("保存成功", upload("/api/wiki/subs/page/upload", "spec.docx", doc, "subsId", subsId, "dirId", dirId).getString("rows"));
        assertEquals("处理失败", upload("/api/wiki/subs/page/upload", "spec.docx", doc, "subsId", subsId, "dirId", "none").getString("rows"));

        // The preview answers the stored bytes inline, with no Content-Disposition header. The
        // download path below sets that header as an attachment.
        MockHttpServletResponse view = mvc.perform(get("/api/wiki/subs/page/preview").param("subsId", subsId).param("dirId", dirId)
                .param("docTitle", "spec").param("docType", "docx").param("previewType", "preview").param("loginUserId", "u1")).andReturn().getResponse();
        assertArrayEquals(doc, view.getContentAsByteArray());
        assertNull(view.getHeader("Content-Disposition"));
        MockHttpServletResponse download = mvc.perform(get("/api/wiki/subs/page/preview/docx/spec.docx").param("subsId", subsId).param("dirId", dirId)
                .param("docTitle", "spec").param("docType", "docx").param("loginUserId", "u1")).andReturn().getResponse();
        assertEquals("attachment;filename=spec.docx", download.getHeader("Content-Disposition"));
        // An unknown title answers a plain-text message rather than a file.
        assertEquals("指定文件不存在！！！", mvc.perform(get("/api/wiki/subs/page/preview").param("subsId", subsId).param("dirId", dirId)
                .param("docTitle", "none").param("docType", "docx").param("loginUserId", "u1")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Reads the body as UTF-8 and parses it as a top-level JSON array.
     */
    private JSONArray tree(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request) throws Exception {
        return JSON.parseArray(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
