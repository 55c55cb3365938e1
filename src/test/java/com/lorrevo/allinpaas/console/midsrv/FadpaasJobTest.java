/*
 * Tests the page designer endpoints against FadpaasServiceStub. Setup runs once per test JVM,
 * guarded by a static flag. It commits the PT_LIST template files into a local git repository,
 * writes the JSON file listing templates and files, and points the paas_env_param git settings at
 * the repository. pageModel builds an app with packages sys then user and a PT_LIST model whose
 * params feed the rendered pages. pageApp and generate drive the asynchronous page-model
 * generation from a source app's tables, polling the stub until models appear.
 */
package com.lorrevo.allinpaas.console.midsrv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.feignclient.FadpaasService;
import com.lorrevo.allinpaas.feignclient.stub.FadpaasServiceStub;
import com.lorrevo.allinpaas.feignclient.vo.PageModelFieldVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelInfoVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelPackageVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelParamVO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * F1-F5: the page designer. Page template PT_LIST of app template A99EUI lives in a local git
 * repository (list.html.vm, list.js.vm, demo.png) named by the paas_env_param rows of env paas;
 * the page-designer stand-in reads it from its JSON file.
 */
class FadpaasJobTest extends SrvModelTestSupport {

    /**
     * Set to true only after the repository, the JSON file and the env params are all in place. A
     * failed setup leaves it false, so the next test tries again.
     */
    private static boolean ready;

    /**
     * Holds the bytes of the demo image, which tests compare inside the data URI of a view.
     */
    private static byte[] png;

    @Autowired
    private FadpaasService fadpaas;

    @BeforeEach
    void pageTemplates() throws Exception {
        // The class lock keeps two tests from building the repository at once, and the flag makes
        // later tests skip the work.
        synchronized (FadpaasJobTest.class) {
            if (ready) {
                return;
            }
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            // A 2x2 RGB image is enough to give a valid PNG to embed.
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
            png = image.toByteArray();
            File repo = new File("target/test-data/page-tpl.git");
            File dir = new File(repo, "A99EUI/PT_LIST");
            dir.mkdirs();
            Files.write(new File(dir, "demo.png").toPath(), png);
            // (fields![]) and (linkeds![]) default to an empty list when a model lacks them.
            // ${(a.b[1].c)!} renders the value of a kv param whose code is literally a.b[1].c, or
            // nothing.
            Files.writeString(new File(dir, "list.html.vm").toPath(), "<base href=\"${BASE_PATH}\"/><h1>${pageModelInfo.pageModelName}</h1>"
                    + "<#list (fields![]) as f>[${f.fieldName}]</#list><#list (linkeds![]) as l>{${l.name}}</#list>${(a.b[1].c)!}");
            Files.writeString(new File(dir, "list.js.vm").toPath(), "var url = '${query_url!}';");
            // A repository left by an earlier run is opened instead of initialised again, and the
            // files are committed on master either way.
            try (Git git = new File(repo, ".git").isDirectory() ? Git.open(repo) : Git.init().setDirectory(repo).setInitialBranch("master").call()) {
                git.add().addFilepattern(".").call();
                git.commit().setMessage("page templates").setAuthor("test", "test@localhost").call();
            }
            Files.writeString(new File("target/test-data/fadpaas-templates.json").toPath(), JSON.toJSONString(Map.of(
                    "templates", List.of(Map.of("pageTemplateId", "PT_LIST", "pageTemplateCode", "A99EUICURDList", "pageTemplateName", "列表",
                            "pageTemplateCatalog", "CURD", "pageTemplateType", "list", "appTemplateId", "A99EUI")),
                    "files", List.of(Map.of("fileId", "PF_LIST", "pageTemplateId", "PT_LIST", "fileName", "list.html", "fileDemoFile", "demo.png")))));
            // These four env params name the repository path, the branch and the store credentials
            // that the page endpoints read.
            String[][] git = {{"git.sdtemplate.remote.path", repo.getAbsolutePath()}, {"git.sdtemplate.branch.name", "master"},
                    {"git.dev.template.store.username", "dev"}, {"git.dev.template.store.password", "dev"}};
            for (String[] p : git) {
                // replace into overwrites an existing row for the same key, so reruns do not fail
                // on duplicates.
                jdbc.update("replace into paas_env_param (env_id, param_code, param_value) values ('paas', ?, ?)", p[0], p[1]);
            }
            ready = true;
        }
    }

    /** an A99EUI app with the packages sys/user and a page model of PT_LIST in user holding the params given */
    private PageModelInfoVO pageModel(String appCode, PageModelParamVO... params) {
        String app = newKey("A");
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_template_id) values (?, ?, '门户', 'A99EUI')", app, appCode);
        String sys = newKey("K");
        String user = newKey("K");
        // sys hangs off the app id and user off sys. This chain gives the sys/user segments in
        // preview paths.
        fadpaas.insertPageModelPackage(pagePackage(app, sys, "sys", app));
        fadpaas.insertPageModelPackage(pagePackage(app, user, "user", sys));
        PageModelInfoVO model = new PageModelInfoVO();
        model.setPageModelId(newKey("M"));
        model.setAppId(app);
        model.setPackageId(user);
        model.setPageTemplateId("PT_LIST");
        // The .html code determines the output names: CustList.html, and CustList.js from the js
        // template.
        model.setPageModelCode("CustList.html");
        model.setPageModelName("客户列表");
        model.setParamList(Arrays.asList(params));
        fadpaas.insertPageModelInfoBatch(List.of(model));
        return model;
    }

    private static PageModelPackageVO pagePackage(String app, String id, String code, String abv) {
        PageModelPackageVO p = new PageModelPackageVO();
        p.setAppId(app);
        p.setPackageId(id);
        p.setPackageCode(code);
        p.setPackageAbvId(abv);
        return p;
    }

    private static PageModelParamVO param(String type, String code, String value) {
        PageModelParamVO p = new PageModelParamVO();
        p.setParamType(type);
        p.setParamCode(code);
        p.setParamValue(value);
        return p;
    }

    /**
     * Builds the one "fields" param whose field names the list template prints as [name].
     */
    private static PageModelParamVO fields(String... names) {
        PageModelParamVO p = param("fields", "fields", null);
        p.setFields(Arrays.stream(names).map(n -> {
            PageModelFieldVO f = new PageModelFieldVO();
            f.setFieldName(n);
            return f;
        }).collect(Collectors.toList()));
        return p;
    }

    /**
     * Returns the raw response so tests can check status, headers and bytes.
     */
    private MockHttpServletResponse get(String path) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.get(path)).andReturn().getResponse();
    }

    private String text(String path) throws Exception {
        return get(path).getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Asking for the preview URL also writes the rendered files under target/test-data/preview,
     * which the tests then read.
     */
    private String previewUrl(PageModelInfoVO model) throws Exception {
        return call(HttpMethod.GET, "/api/page/model/info/view/url?pageModelId=" + model.getPageModelId(), null).getString("rows");
    }

    @Test
    void f1DemoImage() throws Exception {
        // The demo image is expected as a data URI, with a space after the comma.
        String img = "data:image/png;base64, " + Base64.getEncoder().encodeToString(png);
        assertTrue(text("/api/page/template/info/view?pageTemplateId=PT_LIST&demoFlag=true").contains(img));
        // Without demoFlag the template view answers an empty body.
        assertEquals("", text("/api/page/template/info/view?pageTemplateId=PT_LIST"));
        PageModelInfoVO model = pageModel(newKey("demo_"));
        assertTrue(text("/api/page/model/info/view?demoFlag=true&fileId=PF_LIST&pageModelId=" + model.getPageModelId()).contains(img));
    }

    @Test
    void f2PreviewUrlAndFile() throws Exception {
        // The preview URL is the configured base followed by the app id.
        assertEquals("http://preview.test/A1", call(HttpMethod.GET, "/api/page/model/info/preview?appId=A1", null).getString("rows"));
        String code = newKey("demo_");
        PageModelInfoVO model = pageModel(code, param("kv", "query_url", "/demo/api/Cust/query"), param("kv", "a.b[1].c", "deep"), fields("客户号", "客户名称"));
        // gen_path "web" becomes a path segment after the app template id. Without it, as in
        // linkedsReachTheTemplate, the segment is "pages".
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values (?, 'gen_path', 'web')", model.getAppId());
        assertEquals("http://preview.test/A99EUI/web/" + code + "/sys/user/CustList.html", previewUrl(model));
        File dir = new File("target/test-data/preview/A99EUI/web/" + code + "/sys/user");
        // The page sits four folders below the template folder (web, the app code, sys and user),
        // so BASE_PATH is four "../". Each field prints as [name], and the a.b[1].c param renders
        // as deep.
        assertEquals("<base href=\"../../../../\"/><h1>客户列表</h1>[客户号][客户名称]deep", Files.readString(new File(dir, "CustList.html").toPath()));
        assertEquals("var url = '/demo/api/Cust/query';", Files.readString(new File(dir, "CustList.js").toPath()));
        // The template has no css file, so none is written.
        assertFalse(new File(dir, "CustList.css").exists());
    }

    /** mended: a linkeds parameter reaches the template when it has links (it has no fields) */
    @Test
    void linkedsReachTheTemplate() throws Exception {
        PageModelParamVO linkeds = param("linkeds", "linkeds", null);
        // The linkeds param carries a list of maps and no fields. Each map's name prints as {name}
        // at the end of the page.
        linkeds.setLinkeds(List.of(Map.of("name", "订单")));
        String code = newKey("demo_");
        previewUrl(pageModel(code, linkeds));
        assertTrue(Files.readString(new File("target/test-data/preview/A99EUI/pages/" + code + "/sys/user/CustList.html").toPath()).endsWith("{订单}"));
    }

    /** the source app makeApp made (code app_<id>, tables in package cust under its TABLE package) and an A99EUI app of another project */
    private String pageApp() {
        makeApp();
        String top = newKey("K");
        String cust = newKey("K");
        jdbc.update("insert into project_tm_package (package_id, project_id, package_code, package_name, package_abv_id, package_type) values (?, ?, 'TABLE', '领域表模型', ?, 2)",
                top, projectId, projectId);
        jdbc.update("insert into project_tm_package (package_id, project_id, package_code, package_name, package_abv_id, package_type) values (?, ?, 'cust', '客户', ?, 2)",
                cust, projectId, top);
        // Every table of the source project moves into package cust, whose code the generated
        // model packages use.
        jdbc.update("update model_table_info set package_id = ? where project_id = ?", cust, projectId);
        return webApp();
    }

    private String webApp() {
        String app = newKey("W");
        // The web app belongs to a fresh project key, not the source app's project.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_template_id, project_id) values (?, ?, '门户', 'A99EUI', ?)", app, app, newKey("P"));
        return app;
    }

    /** starts the generation and answers the page models the stand-in then holds for the app */
    private Map<String, PageModelInfoVO> generate(String app, String types) throws Exception {
        // Generation runs after the call returns. The stub is therefore polled every 100 ms for up
        // to 100 rounds, about ten seconds, until the app has models.
        assertEquals("初始化执行成功", call(HttpMethod.GET, "/api/page/model/info/init?appId=" + app + "&subsId=S&srcAppId=" + appId
                + "&coverFlag=true&types=" + types, null).getString("message"));
        List<PageModelInfoVO> models = ((FadpaasServiceStub) fadpaas).queryModelInfoOfApp(app);
        for (int i = 0; i < 100 && models.isEmpty(); i++) {
            Thread.sleep(100);
            models = ((FadpaasServiceStub) fadpaas).queryModelInfoOfApp(app);
        }
        // Models are keyed by page code, and two models with one code would make toMap throw.
        return models.stream().collect(Collectors.toMap(PageModelInfoVO::getPageModelCode, m -> m));
    }

    private static String value(PageModelInfoVO model, String paramCode) {
        // The named param must exist: get() throws on an absent code rather than returning null.
        return model.getParamList().stream().filter(p -> paramCode.equals(p.getParamCode())).findFirst().get().getParamValue();
    }

    @Test
    void f3GeneratesPageModels() throws Exception {
        String app = pageApp();
        // An unknown target app and an unknown source app each give their own message before any
        // generation starts.
        assertEquals("应用不存在", call(HttpMethod.GET, "/api/page/model/info/init?appId=none&subsId=S&srcAppId=" + appId + "&coverFlag=true&types=101", null).getString("message"));
        assertEquals("微服务应用不存在", call(HttpMethod.GET, "/api/page/model/info/init?appId=" + app + "&subsId=S&srcAppId=none&coverFlag=true&types=101", null).getString("message"));
        Map<String, PageModelInfoVO> models = generate(app, "101,102");
        // Types 101 and 102 give one Add and one List page for each of the source's two tables.
        assertEquals(List.of("CustInfoAdd.html", "CustInfoList.html", "OrderInfoAdd.html", "OrderInfoList.html"), models.keySet().stream().sorted().collect(Collectors.toList()));
        PageModelInfoVO list = models.get("CustInfoList.html");
        assertEquals("PT_LIST", list.getPageTemplateId());
        assertEquals("客户列表", list.getPageModelName());
        // The list page links to its table's View page through the ViewPage param.
        assertEquals("CustInfoView.html", value(list, "ViewPage"));
        assertEquals(1, list.getParamList().stream().filter(p -> "conds".equals(p.getParamCode())).findFirst().get().getQueryFields().size());
        assertEquals(3, list.getParamList().stream().filter(p -> "fields".equals(p.getParamCode())).findFirst().get().getFields().size());
        // The dynamic page of a generated list renders a column header per field, bound by
        // property name.
        assertTrue(text("/api/fadpaas/page/dynamic?pageId=" + list.getPageModelId()).contains("<th data-field=\"custName\">客户名称</th>"));
    }

    /**
     * mended: Update and View call the same "-" form of the source app code as List and Add; the top
     * package hangs off the app, and keeps doing so when a second app is made from the same source
     */
    @Test
    void pagesOfTheSourceApp() throws Exception {
        String app = pageApp();
        // The service path is the source app code lower-cased, with underscores turned into
        // hyphens: for appId x_1, "/app-x-1/api/OrderInfo/".
        String prefix = "/" + ("app_" + appId).toLowerCase().replace("_", "-") + "/api/OrderInfo/";
        Map<String, PageModelInfoVO> models = generate(app, "103,104");
        assertEquals(prefix + "queryByPk", value(models.get("OrderInfoUpdate.html"), "query_url"));
        assertEquals(prefix + "updateByPk", value(models.get("OrderInfoUpdate.html"), "url"));
        assertEquals(prefix + "queryByPk", value(models.get("OrderInfoView.html"), "query_url"));
        // Generating a second app from the same source must leave the first app's packages
        // unchanged, as the checks below confirm.
        generate(webApp(), "103");
        PageModelPackageVO query = new PageModelPackageVO();
        query.setAppId(app);
        Map<String, PageModelPackageVO> packages = fadpaas.queryPageModelPackageAll(query).getRows().stream()
                .collect(Collectors.toMap(PageModelPackageVO::getPackageCode, p -> p));
        // The package coded app_<id> hangs directly off the app, and cust hangs off that package.
        assertEquals(app, packages.get(("app_" + appId).toLowerCase()).getPackageAbvId());
        assertEquals(packages.get(("app_" + appId).toLowerCase()).getPackageId(), packages.get("cust").getPackageAbvId());
    }

    @Test
    void f4MenuTemplate() throws Exception {
        byte[] template = ("menus " + newKey("v")).getBytes(StandardCharsets.UTF_8);
        commitDocTemplate("xlsx/fadpaas-s_resource.xlsx", template);
        MockHttpServletResponse r = get("/api/fadpaas/s/resource/template");
        // The menu template is sent as an Excel content type with utf-8.
        assertEquals("application/vnd.ms-excel;charset=utf-8", r.getContentType());
        assertArrayEquals(template, Arrays.copyOf(r.getContentAsByteArray(), template.length));
    }

    @Test
    void f5DynamicRender() throws Exception {
        PageModelInfoVO model = pageModel(newKey("demo_"), param("kv", "query_url", "/demo/api/Cust/query"), fields("客户号"));
        for (String service : List.of("fadpaas", "ncdpaas")) {
            MockHttpServletResponse r = get("/api/" + service + "/page/dynamic?pageId=" + model.getPageModelId());
            // Both service paths render the same page and allow framing only from the same origin.
            assertEquals("sameorigin", r.getHeader("X-Frame-Options"));
            assertTrue(r.getContentAsString(StandardCharsets.UTF_8).startsWith("<html><head><meta charset=\"utf-8\"/><title>客户列表</title>"));
            assertTrue(r.getContentAsString(StandardCharsets.UTF_8).contains("<input type=\"hidden\" name=\"query_url\" value=\"/demo/api/Cust/query\"/>"));
            // An unknown page id answers 404 on both paths.
            assertEquals(404, get("/api/" + service + "/page/dynamic?pageId=none").getStatus());
        }
    }
}
