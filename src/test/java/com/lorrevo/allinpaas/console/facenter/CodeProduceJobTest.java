/*
 * Drives code generation from a two-file template over a project's table models. Before each test,
 * setup makes a project with two tables and writes a template whose .vm files sit under
 * target/test-data/code-template/<templateId>, with one code_template_file row per file. A produce
 * call renders each file into target/test-data/code/<produceId>. XXX in a file name becomes the
 * class name and X-X-X becomes the hyphenated table code. The tests then read those files back,
 * browse and open them through the view endpoints, download them as a zip, check that paths
 * escaping the folders are refused, and re-run a production under the same id.
 */
package com.lorrevo.allinpaas.console.facenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.JobTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** G1-G3: code generated from a template of two files for the tables of a project */
class CodeProduceJobTest extends JobTestSupport {

    /**
     * Template files live in a folder named by the template id, each file name ending in ".vm".
     */
    private static final Path TEMPLATES = Path.of("target/test-data/code-template");
    /**
     * Each production writes into a folder named by its produce id.
     */
    private static final Path CODE = Path.of("target/test-data/code");
    /**
     * The templates use FreeMarker syntax. The class template reads the project code, the env
     * author and desc, the class name, and each field's Java type and property name.
     */
    private static final String CLASS_VM = "package ${tmProjectInfo.projectCode};\n// ${envBo.author}: ${envBo.desc}\n"
            + "public class ${mainTableModel.modelClassName} {\n<#list mainTableModel.fieldList as f>"
            + "    private ${f.javaType} ${f.javaPropertyName};\n</#list>}\n";
    /**
     * <#sep> puts ", " between fields but not after the last one, giving "cust_id, cust_age".
     */
    private static final String SQL_VM = "select <#list mainTableModel.fieldList as f>${f.fieldCode}<#sep>, </#list>"
            + " from ${mainTableModel.tableCode}\n";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * project, cust and template are set afresh before every test by projectAndTemplate.
     */
    private String project;
    private String cust;
    private String template;

    /** a project of two tables (cust_info, acct_log) and a template of XXX.java and X-X-X.sql */
    @BeforeEach
    void projectAndTemplate() throws Exception {
        project = newKey("p");
        jdbc.update("insert into project_tm_info (project_id, project_code, project_name, project_dbms, create_user)"
                + " values (?, ?, ?, 425, 'admin')", project, project, "项目");
        cust = table("cust_info", "客户", "cust_id", "varchar", "cust_age", "int");
        table("acct_log", "流水", "log_id", "bigint", "log_text", "text");
        template = newKey("T");
        jdbc.update("insert into code_template_info (template_id, template_name) values (?, '实体')", template);
        templateFile("XXX.java", CLASS_VM);
        templateFile("X-X-X.sql", SQL_VM);
    }

    /**
     * fields come as code/type pairs, and the first pair is marked as the primary key. An odd
     * count fails at fields[i + 1].
     */
    private String table(String code, String name, String... fields) throws Exception {
        String id = call(POST, "/api/model/table/info", Map.of("projectId", project, "packageId", project, "objectCode", code,
                "objectName", name, "objectType", 1201)).getString("rows");
        for (int i = 0; i < fields.length; i += 2) {
            call(POST, "/api/model/table/field", Map.of("objectId", id, "fieldCode", fields[i], "fieldName", fields[i],
                    "fieldType", fields[i + 1], "isPk", i == 0 ? "Y" : "N"));
        }
        return id;
    }

    /**
     * The file is written with ".vm" appended, while the database row records the name without it,
     * e.g. XXX.java.
     */
    private void templateFile(String name, String text) throws Exception {
        Path file = TEMPLATES.resolve(template).resolve(name + ".vm");
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
        // The file is written to disk before the row naming it is inserted.
        jdbc.update("insert into code_template_file (file_id, template_id, template_file) values (?, ?, ?)", newKey("F"), template, name);
    }

    /**
     * A produceId of "NONE" starts a new production; an existing id re-renders that production.
     */
    private JSONObject produce(String table, String produceId) throws Exception {
        return call(GET, "/api/code/produce/" + table + "/" + template + "/" + produceId, null).getJSONObject("rows");
    }

    private String read(String produceId, String file) throws Exception {
        return Files.readString(CODE.resolve(produceId).resolve(file));
    }

    @Test
    void produceOneTableAndTheProject() throws Exception {
        JSONObject one = produce(cust, "NONE");
        // produceDesc is "生成" followed by the table code and the template name 实体.
        assertEquals(Map.of("modelTableId", cust, "modelTableCode", "cust_info", "produceDesc", "生成cust_info实体", "createUser", "admin"),
                Map.of("modelTableId", one.get("modelTableId"), "modelTableCode", one.get("modelTableCode"),
                        "produceDesc", one.get("produceDesc"), "createUser", one.get("createUser")));
        String pid = one.getString("produceId");
        // XXX became CustInfo, varchar mapped to String and int to int. The author comment line
        // reads "admin: 客户", the creating user and the table name.
        assertEquals("package " + project + ";\n// admin: 客户\npublic class CustInfo {\n    private String custId;\n    private int custAge;\n}\n",
                read(pid, "CustInfo.java"));
        assertEquals("select cust_id, cust_age from cust_info\n", read(pid, "cust-info.sql"));
        assertEquals(1, jdbc.queryForObject("select count(*) from code_produce_info where produce_id = ?", Integer.class, pid));

        // A model of objectType 2001 is added. The genAll listing that follows holds only the two
        // 1201 tables, so it is left out.
        call(POST, "/api/model/table/info", Map.of("projectId", project, "packageId", project, "objectCode", "api_call", "objectType", 2001));
        JSONObject all = call(GET, "/api/code/produce/genAll/" + project + "/" + template, null).getJSONObject("rows");
        // genAll renders both files for both 1201 tables into one folder: four files.
        assertEquals(List.of("AcctLog.java", "CustInfo.java", "acct-log.sql", "cust-info.sql"),
                Files.list(CODE.resolve(all.getString("produceId"))).map(f -> f.getFileName().toString()).sorted().toList());
        assertEquals("select log_id, log_text from acct_log\n", read(all.getString("produceId"), "acct-log.sql"));
    }

    @Test
    void browseOpenAndDownloadTheCode() throws Exception {
        String pid = produce(cust, "NONE").getString("produceId");
        // The view answers a JSON tree whose root id is the produce id, with one child per file
        // named produceId/fileName.
        JSONArray tree = JSON.parseArray(call(GET, "/api/code/view/" + pid, null).getString("rows"));
        JSONObject root = tree.getJSONObject(0);
        assertEquals(pid, root.getString("id"));
        assertEquals(List.of(pid + "/CustInfo.java", pid + "/cust-info.sql"),
                root.getJSONArray("children").stream().map(c -> ((JSONObject) c).getString("id")).toList());

        // The file path is given relative to the code folder, starting with the produce id.
        JSONObject opened = JSON.parseObject(form("/api/code/file/open", "file", pid + "/cust-info.sql").getString("rows"));
        assertEquals("select cust_id, cust_age from cust_info\n", opened.getString("content"));

        // The download answers the production as a zip. Its entries are read into a sorted map and
        // must match the files on disk exactly.
        byte[] zip = mvc.perform(get("/api/code/download/" + pid)).andReturn().getResponse().getContentAsByteArray();
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                entries.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals(Map.of("CustInfo.java", read(pid, "CustInfo.java"), "cust-info.sql", read(pid, "cust-info.sql")), entries);
    }

    @Test
    void browseAndOpenATemplate() throws Exception {
        // Template children are ids templateId/name.vm, listed here with X-X-X.sql.vm before
        // XXX.java.vm.
        JSONArray tree = JSON.parseArray(call(GET, "/api/code/template/preview/" + template, null).getString("rows"));
        assertEquals(List.of(template + "/X-X-X.sql.vm", template + "/XXX.java.vm"),
                tree.getJSONObject(0).getJSONArray("children").stream().map(c -> ((JSONObject) c).getString("id")).toList());
        JSONObject opened = JSON.parseObject(form("/api/code/template/file/open", "templateId", template,
                "file", template + "/XXX.java.vm").getString("rows"));
        assertEquals(CLASS_VM, opened.getString("content"));
    }

    @Test
    void fileNamesTakeTheTableInEveryPlaceholderAndSubFolder() throws Exception {
        // The placeholders are replaced in the folder name too, and in every place within the file
        // name. XXX/XXXDao-X-X-X.xml yields CustInfo/CustInfoDao-cust-info.xml.
        templateFile("XXX/XXXDao-X-X-X.xml", "<mapper>${mainTableModel.tableName}</mapper>");
        String pid = produce(cust, "NONE").getString("produceId");
        assertEquals("<mapper>客户</mapper>", read(pid, "CustInfo/CustInfoDao-cust-info.xml"));
    }

    @Test
    void aFileOutsideTheCodeFolderIsNotOpened() throws Exception {
        // The path climbs out of the code folder into the template folder, and the open is refused
        // with "文件打开失败!".
        String outside = "../code-template/" + template + "/XXX.java.vm";
        assertEquals("文件打开失败!", form("/api/code/file/open", "file", outside).getString("message"));
        assertEquals("文件打开失败!", form("/api/code/template/file/open", "templateId", template, "file", "../../../pom.xml").getString("message"));
        // An empty file name gets its own message rather than the open failure.
        assertEquals("需要传入要打开的文件!", form("/api/code/file/open", "file", "").getString("message"));
    }

    @Test
    void producingAgainKeepsTheRecordAndRendersTheTableAnew() throws Exception {
        JSONObject first = produce(cust, "NONE");
        String pid = first.getString("produceId");
        // An old produce_time is set so the re-run can be seen to replace it.
        jdbc.update("update code_produce_info set produce_time = '2000-01-01 00:00:00' where produce_id = ?", pid);
        call(POST, "/api/model/table/field", Map.of("objectId", cust, "fieldCode", "cust_name", "fieldName", "姓名", "fieldType", "varchar"));

        // The table argument "other" does not change the record. It keeps cust as its table, its
        // code and its creation time, and only produce_time and the files are renewed.
        JSONObject again = produce("other", pid);
        assertEquals(List.of(pid, cust, "cust_info", first.getString("createTime")), List.of(again.getString("produceId"),
                again.getString("modelTableId"), again.getString("modelTableCode"), again.getString("createTime")));
        // The field added after the first run appears, which shows the table is read again rather
        // than reused.
        assertEquals("select cust_id, cust_age, cust_name from cust_info\n", read(pid, "cust-info.sql"));
        assertNotEquals("2000-01-01 00:00:00", jdbc.queryForObject("select produce_time from code_produce_info where produce_id = ?",
                String.class, pid));
        // The same produce id still has exactly one record after the re-run.
        assertEquals(1, jdbc.queryForObject("select count(*) from code_produce_info where produce_id = ?", Integer.class, pid));
    }
}
