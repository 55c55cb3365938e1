/*
 * Serves page-template and page-model endpoints: demo-image previews, rendered page previews,
 * generation of page models from a source app's table models, and streaming of an Excel template
 * and of dynamically rendered HTML. The three preview endpoints share one prelude. They read git
 * settings from the "paas" environment parameters, shallow-clone the template repository under
 * SdEnvUtil.TEMPLATE_PATH, then resolve template and file records through FadpaasService and read
 * files beneath that clone. queryPageModelInfoPreviewUrl turns the model's parameters into a
 * Freemarker data model with prepareParam, writes the rendered HTML and optional js and css files
 * under the preview nginx root, and returns a URL whose form depends on the app template id.
 * initPageModelFromApp queues a PageModelInitTask, which copies the package tree and builds list,
 * add, update and view page models per table, then inserts them in one batch.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.common.enums.ParamType;
import com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum;
import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.console.dmcenter.common.util.TmModelUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmPackageService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;
import com.lorrevo.allinpaas.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinpaas.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinpaas.feignclient.FadpaasService;
import com.lorrevo.allinpaas.feignclient.NcdPaasService;
import com.lorrevo.allinpaas.feignclient.vo.PageModelButtonVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelFieldVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelInfoVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelPackageVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelParamVO;
import com.lorrevo.allinpaas.feignclient.vo.PageQueryFieldVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateFileVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateInfoVO;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsParamService;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasEnvParamService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsParamVO;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasEnvParamVO;
import com.lorrevo.sdk.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.freemarker.util.FreemarkerUtil;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping below sits under /api; logger, getResponseData and setUserInfoToVO are inherited
 * from AbstractController.
 */
@RestController
@RequestMapping("/api")
public class FadpaasController extends AbstractController {

    /**
     * Source of template, template-file, page-model, parameter and package records, and target of
     * the package and batch model inserts; callers read each ResponseData's rows directly as the
     * result.
     */
    @Autowired
    private FadpaasService fadpaasService;

    /**
     * Supplies the git.* environment parameters that locate and authenticate the template
     * repository cloned by each preview endpoint.
     */
    @Autowired
    @Qualifier("paasEnvParamServiceImpl")
    private PaasEnvParamService paasEnvParamService;

    /**
     * Resolves app records by primary key; the app's template id picks both the template subfolder
     * inside the clone and the shape of the preview URL.
     */
    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    /**
     * Queried only for an app's gen_path parameter, which names the output folder for rendered
     * previews.
     */
    @Autowired
    @Qualifier("paasAppsParamServiceImpl")
    private PaasAppsParamService paasAppsParamService;

    /**
     * No method of the controller itself uses this; PageModelInitTask is static and fetches its
     * own instance from the Spring context.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    /**
     * Runs PageModelInitTask off the request thread, so the init endpoint answers before any page
     * model exists.
     */
    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    /**
     * Base URL placed before every preview link; it defaults to empty, so with no setting
     * openAppPreviewUrl returns just "/" plus the app id.
     */
    @Value("${fadpaas.preview.nginx:}")
    private String previewNginxHost;

    /**
     * Filesystem root under which rendered previews are written, one subfolder per app template
     * id; it defaults to empty.
     */
    @Value("${fadpaas.preview.nginx.root:}")
    private String previewNginxRoot;


    /**
     * Writes an HTML page showing a template's demo image straight to the response. The template
     * record supplies both the app template id and the page template id used to locate files in
     * the clone. Output is produced only when demoFlag is true and files exist; otherwise the
     * response body stays empty.
     */
    @GetMapping(value = "/page/template/info/view")
    public void queryPageTemplateInfoDemoImg(@RequestParam("pageTemplateId") String pageTemplateId, @RequestParam(value = "fileId", required = false) String fileId, @RequestParam(value = "demoFlag", required = false) Boolean demoFlag, HttpServletResponse response) {
        Map<String, Object> returnObj = new HashMap<>();
        // Asks for every "paas" environment parameter whose code matches "git.", capped at 1000
        // rows, which is expected to contain the four repository settings.
        PaasEnvParamVO envParam = new PaasEnvParamVO();
        envParam.setEnvId("paas");
        envParam.setParamCodeLike("git.");
        envParam.setSize(1000);
        List<PaasEnvParamVO> gitEnvParamList = paasEnvParamService.queryAllOwner(envParam);
        // With no git settings at all the method returns before cloning and writes nothing to the
        // response.
        if (CollectionUtils.isEmpty(gitEnvParamList)) {
            returnObj.put("success", false);
            return;
        }

        String gitUser = null;
        String gitPwd = null;
        String gitUrl = null;
        String gitBranch = null;
        // Picks the four repository settings by exact code; a later row with the same code
        // overwrites an earlier one, and the loop stops as soon as all four are non-blank.
        for (PaasEnvParamVO param : gitEnvParamList) {
            if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.username")) {
                gitUser = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.password")) {
                gitPwd = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.remote.path")) {
                gitUrl = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.branch.name")) {
                gitBranch = param.getParamValue();
            }
            if (StringUtils.isNotBlank(gitUser) && StringUtils.isNotBlank(gitPwd) && StringUtils.isNotBlank(gitUrl) && StringUtils.isNotBlank(gitBranch)) {
                break;
            }
        }
        // Derives the local folder from the URL's last segment without its extension, keeping the
        // leading slash: for a URL ending in ".../grp/tpl.git" the substring is "/tpl".
        int firstIndex = gitUrl.lastIndexOf("/");
        int lastIndex = gitUrl.lastIndexOf(".");
        String gitLocalPathFileName = gitUrl.substring(firstIndex, lastIndex);
        String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
        // Shallow-clones the configured branch into TEMPLATE_PATH plus that folder, logging
        // progress through logger::info; all file reads below go to this checkout.
        JGitUtil.shallowClone(gitLocalPath + gitLocalPathFileName, gitUrl, gitUser, gitPwd, gitBranch, logger::info);

        // getRows is used as the template record itself, and its page template id drives the file
        // query below.
        ResponseData<PageTemplateInfoVO> templateResp = fadpaasService.queryTemplateInfo(pageTemplateId);
        PageTemplateInfoVO template = templateResp.getRows();

        // Template files of this template, narrowed to one file when fileId is given, capped at
        // 1000 rows.
        PageTemplateFileVO fileParam = new PageTemplateFileVO();
        fileParam.setPageTemplateId(template.getPageTemplateId());
        fileParam.setFileId(fileId);
        fileParam.setSize(1000);
        ResponseData<List<PageTemplateFileVO>> fileResp = fadpaasService.queryPageTemplateFileAll(fileParam);
        List<PageTemplateFileVO> fileList = fileResp.getRows();

        // Demo files live at <clone>/<appTemplateId>/<pageTemplateId>/<fileDemoFile>; here the app
        // template id comes from the template record.
        String appTemplatePath = gitLocalPath + gitLocalPathFileName + File.separator + template.getAppTemplateId();
        appTemplatePath += File.separator + template.getPageTemplateId();

        // Only an explicit demoFlag=true with at least one file record produces output; a missing
        // or false flag leaves the response empty.
        if (demoFlag != null && demoFlag && CollectionUtils.isNotEmpty(fileList)) {

            for (PageTemplateFileVO file : fileList) {
                String imgPath = appTemplatePath + File.separator + file.getFileDemoFile();
                File imgFile = new File(imgPath);
                // A file record whose demo image is not on disk is skipped without any message.
                if (imgFile.exists()) {
                    try {
                        // The image bytes are Base64-encoded, kept on the file record through
                        // setPreviewContent, and embedded as a PNG data URI in a minimal UTF-8
                        // HTML page that stretches the image to full width.
                        byte[] fileContent = FileUtils.readFileToByteArray(imgFile);
                        String encodedString = Base64.getEncoder().encodeToString(fileContent);
                        file.setPreviewContent(encodedString);
                        try (OutputStream output = response.getOutputStream()) {
                            IOUtils.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> </head> <body> <img src=\"data:image/png;base64, " + encodedString + "\" style=\"width:100%;\" /></body></html>", output, "utf-8");
                        }
                    } catch (Exception ex) {
                        // A read or write failure is logged with the file id, and the loop goes on
                        // to the next record.
                        logger.error("获取示例图片失败 " + file.getFileId(), ex);
                    }
                }
            }
            returnObj.put("success", true);
        }
    }

    /**
     * Same demo-image preview as queryPageTemplateInfoDemoImg, but it starts from a page model.
     * The model gives the page template id, and the app template id comes from the model's app
     * record rather than from the template.
     */
    @GetMapping(value = "/page/model/info/view")
    public void queryPageModelInfoDemoImg(@RequestParam("pageModelId") String pageModelId, @RequestParam(value = "fileId", required = false) String fileId, @RequestParam(value = "demoFlag", required = false) Boolean demoFlag, HttpServletResponse response) {
        Map<String, Object> returnObj = new HashMap<>();
        PaasEnvParamVO envParam = new PaasEnvParamVO();
        envParam.setEnvId("paas");
        envParam.setParamCodeLike("git.");
        envParam.setSize(1000);
        List<PaasEnvParamVO> gitEnvParamList = paasEnvParamService.queryAllOwner(envParam);
        if (CollectionUtils.isEmpty(gitEnvParamList)) {
            returnObj.put("success", false);
            return;
        }

        String gitUser = null;
        String gitPwd = null;
        String gitUrl = null;
        String gitBranch = null;
        for (PaasEnvParamVO param : gitEnvParamList) {
            if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.username")) {
                gitUser = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.password")) {
                gitPwd = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.remote.path")) {
                gitUrl = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.branch.name")) {
                gitBranch = param.getParamValue();
            }
            if (StringUtils.isNotBlank(gitUser) && StringUtils.isNotBlank(gitPwd) && StringUtils.isNotBlank(gitUrl) && StringUtils.isNotBlank(gitBranch)) {
                break;
            }
        }
        int firstIndex = gitUrl.lastIndexOf("/");
        int lastIndex = gitUrl.lastIndexOf(".");
        String gitLocalPathFileName = gitUrl.substring(firstIndex, lastIndex);
        String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
        JGitUtil.shallowClone(gitLocalPath + gitLocalPathFileName, gitUrl, gitUser, gitPwd, gitBranch, logger::info);

        // The page model's appId and pageTemplateId lead to the app and template records used to
        // build the image folder.
        ResponseData<PageModelInfoVO> modelResp = fadpaasService.queryModelInfo(pageModelId);
        PageModelInfoVO modelInfo = modelResp.getRows();

        PaasAppsInfoVO appInfo = new PaasAppsInfoVO();
        appInfo.setAppId(modelInfo.getAppId());
        appInfo = paasAppsInfoService.queryByPk(appInfo);

        ResponseData<PageTemplateInfoVO> templateResp = fadpaasService.queryTemplateInfo(modelInfo.getPageTemplateId());
        PageTemplateInfoVO template = templateResp.getRows();

        PageTemplateFileVO fileParam = new PageTemplateFileVO();
        fileParam.setPageTemplateId(template.getPageTemplateId());
        fileParam.setFileId(fileId);
        fileParam.setSize(1000);
        ResponseData<List<PageTemplateFileVO>> fileResp = fadpaasService.queryPageTemplateFileAll(fileParam);
        List<PageTemplateFileVO> fileList = fileResp.getRows();

        // Folder layout is <clone>/<app's template id>/<pageTemplateId>, so models of apps on
        // different app templates read different folders.
        String appTemplatePath = gitLocalPath + gitLocalPathFileName + File.separator + appInfo.getAppTemplateId();
        appTemplatePath += File.separator + template.getPageTemplateId();

        if (demoFlag != null && demoFlag && CollectionUtils.isNotEmpty(fileList)) {

            for (PageTemplateFileVO file : fileList) {
                String imgPath = appTemplatePath + File.separator + file.getFileDemoFile();
                File imgFile = new File(imgPath);
                if (imgFile.exists()) {
                    try {
                        byte[] fileContent = FileUtils.readFileToByteArray(imgFile);
                        String encodedString = Base64.getEncoder().encodeToString(fileContent);
                        file.setPreviewContent(encodedString);
                        try (OutputStream output = response.getOutputStream()) {
                            IOUtils.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> </head> <body> <img src=\"data:image/png;base64, " + encodedString + "\" style=\"width:100%;\" /></body></html>", output, "utf-8");
                        }
                    } catch (Exception ex) {
                        logger.error("获取示例图片失败 " + file.getFileId(), ex);
                    }
                }
            }
            returnObj.put("success", true);
        }
    }

    /**
     * Builds "<previewNginxHost>/<appId>" without looking up the app; for example, host H and app
     * A1 give "H/A1".
     */
    @GetMapping(value = "/page/model/info/preview")
    public ResponseData<String> openAppPreviewUrl(@RequestParam("appId") String appId) {
        String url = String.format("%s/%s", previewNginxHost, appId);
        return getResponseData(url);
    }

    /**
     * Renders one page model to static files under the preview root and returns a URL to open
     * them. Input comes from the cloned repo (the .vm template), the model's parameters (the data
     * model), the app's gen_path parameter and the package tree (the output subfolder). The data
     * is null when git settings, template files or the .vm file are missing, or when any step of
     * rendering or writing fails.
     */
    @GetMapping(value = "/page/model/info/view/url")
    public ResponseData<String> queryPageModelInfoPreviewUrl(@RequestParam("pageModelId") String pageModelId, @RequestParam(value = "fileId", required = false) String fileId) {
        PaasEnvParamVO envParam = new PaasEnvParamVO();
        envParam.setEnvId("paas");
        envParam.setParamCodeLike("git.");
        envParam.setSize(1000);
        List<PaasEnvParamVO> gitEnvParamList = paasEnvParamService.queryAllOwner(envParam);
        // Missing git settings yield a response whose data is null rather than an error.
        if (CollectionUtils.isEmpty(gitEnvParamList)) {
            return getResponseData(null);
        }

        String gitUser = null;
        String gitPwd = null;
        String gitUrl = null;
        String gitBranch = null;
        for (PaasEnvParamVO param : gitEnvParamList) {
            if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.username")) {
                gitUser = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.dev.template.store.password")) {
                gitPwd = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.remote.path")) {
                gitUrl = param.getParamValue();
            } else if (StringUtils.equals(param.getParamCode(), "git.sdtemplate.branch.name")) {
                gitBranch = param.getParamValue();
            }
            if (StringUtils.isNotBlank(gitUser) && StringUtils.isNotBlank(gitPwd) && StringUtils.isNotBlank(gitUrl) && StringUtils.isNotBlank(gitBranch)) {
                break;
            }
        }
        int firstIndex = gitUrl.lastIndexOf("/");
        int lastIndex = gitUrl.lastIndexOf(".");
        String gitLocalPathFileName = gitUrl.substring(firstIndex, lastIndex);
        String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
        JGitUtil.shallowClone(gitLocalPath + gitLocalPathFileName, gitUrl, gitUser, gitPwd, gitBranch, logger::info);

        ResponseData<PageModelInfoVO> modelResp = fadpaasService.queryModelInfo(pageModelId);
        PageModelInfoVO modelInfo = modelResp.getRows();

        PaasAppsInfoVO appInfo = new PaasAppsInfoVO();
        appInfo.setAppId(modelInfo.getAppId());
        appInfo = paasAppsInfoService.queryByPk(appInfo);

        // The app's gen_path parameter names the folder under the template root where pages go;
        // "pages" is used when the app has none, and the first row is used when there are several.
        PaasAppsParamVO appParam = new PaasAppsParamVO();
        appParam.setAppId(appInfo.getAppId());
        appParam.setParamCode("gen_path");
        List<PaasAppsParamVO> genPaths = paasAppsParamService.queryAllOwner(appParam);

        String genPath = "pages";
        if (CollectionUtils.isNotEmpty(genPaths)) {
            genPath = genPaths.stream().findFirst().get().getParamValue();
        }

        // All parameters of the page model, narrowed by fileId when given; prepareParam later
        // turns them into the Freemarker data model.
        PageModelParamVO param = new PageModelParamVO();
        param.setPageModelId(modelInfo.getPageModelId());
        param.setFileId(fileId);
        param.setSize(1000);
        ResponseData<List<PageModelParamVO>> paramResp = fadpaasService.queryPageModelParamAll(param);
        List<PageModelParamVO> paramList = paramResp.getRows();

        ResponseData<PageTemplateInfoVO> templateResp = fadpaasService.queryTemplateInfo(modelInfo.getPageTemplateId());
        PageTemplateInfoVO template = templateResp.getRows();

        // All packages of the app, flattened by createPackageMap into a map from id to relative
        // folder path, so the model's packageId maps to nested output folders.
        PageModelPackageVO packageParam = new PageModelPackageVO();
        packageParam.setAppId(appInfo.getAppId());
        packageParam.setSize(1000);
        ResponseData<List<PageModelPackageVO>> packageResp = fadpaasService.queryPageModelPackageAll(packageParam);
        List<PageModelPackageVO> packageList = packageResp.getRows();
        Map<String, String> modelPathMap = createPackageMap(packageList);

        PageTemplateFileVO fileParam = new PageTemplateFileVO();
        fileParam.setPageTemplateId(template.getPageTemplateId());
        fileParam.setFileId(fileId);
        fileParam.setSize(1000);
        ResponseData<List<PageTemplateFileVO>> fileResp = fadpaasService.queryPageTemplateFileAll(fileParam);
        List<PageTemplateFileVO> fileList = fileResp.getRows();

        String appTemplatePath = gitLocalPath + gitLocalPathFileName + File.separator + appInfo.getAppTemplateId();
        appTemplatePath += File.separator + template.getPageTemplateId();

        // Only the first returned template file is rendered, even if several are returned.
        if (CollectionUtils.isNotEmpty(fileList)) {
            PageTemplateFileVO file = fileList.get(0);

            // Output layout is
            // <previewNginxRoot>/<appTemplateId>/<genPath>/<appCode>/<packagePath>/<pageModelCode>;
            // for example, root R, template T, gen path pages, app code demo, package a/b and code
            // X.html give R/T/pages/demo/a/b/X.html.
            File nginxTemplateFile = new File(previewNginxRoot, appInfo.getAppTemplateId());
            String targetPath = nginxTemplateFile.getAbsolutePath() + File.separator + genPath + File.separator + appInfo.getAppCode();
            // The template file is the stored file name with .vm appended, read from the same
            // clone folder as the demo images.
            String templateName = file.getFileName() + ".vm";
            String tempPath = appTemplatePath + File.separator + templateName;
            File tempFile = new File(tempPath);
            if (tempFile.exists()) {
                try {
                    // prepareParam seeds BASE_PATH with a fixed value, which the next lines
                    // replace with one derived from the folder depth.
                    Map<String, Object> root = prepareParam(paramList);
                    String packagePath = modelPathMap.get(modelInfo.getPackageId());
                    // A model whose package is not in the map renders directly at the app-code
                    // level.
                    if (StringUtils.isBlank(packagePath)) {
                        packagePath = "";
                    }
                    // BASE_PATH climbs out of the app code and package folders plus one more
                    // level: "demo/a/b" has 3 segments, so it becomes "../../../../".
                    String basePath = getBasePath(appInfo.getAppCode() + File.separator + packagePath);
                    root.put("BASE_PATH", basePath);
                    // Besides its parameters, the template also sees the model record itself as
                    // pageModelInfo.
                    root.put("pageModelInfo", modelInfo);

                    // Rendering happens before any folder or file is created, so a template error
                    // leaves the preview tree unchanged.
                    String html = FreemarkerUtil.produceStringByTemplate(appTemplatePath, templateName, root);
                    File targetDir = new File(targetPath + File.separator + packagePath);
                    // Package codes come from stored records and may contain relative segments, so
                    // the canonical-path check rejects any target folder outside the template's
                    // preview root. The thrown exception ends in the catch below, and the result
                    // is null.
                    if (!isInsideDir(nginxTemplateFile, targetDir)) {
                        throw new IllegalArgumentException("目标目录不在预览根目录内: " + packagePath);
                    }
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }

                    // The page model code is used as the output file name unchanged, extension
                    // included.
                    String oriFileName = modelInfo.getPageModelCode();

                    File targetFile = new File(targetDir, oriFileName);
                    // The same containment check is applied to the file name, which could carry
                    // separators or ".." segments.
                    if (!isInsideDir(targetDir, targetFile)) {
                        throw new IllegalArgumentException("目标文件不在预览目录内: " + oriFileName);
                    }
                    // Any earlier output with the same name is overwritten.
                    try(OutputStream output = new FileOutputStream(targetFile)) {
                        IOUtils.write(html, output, "utf-8");
                    }

                    boolean jsFlag = renderOtherTemplate(modelInfo.getPageModelCode(), replaceSuffix(file.getFileName()), ".js", appTemplatePath, root, targetPath, packagePath, targetDir);
                    boolean cssFlag = renderOtherTemplate(modelInfo.getPageModelCode(), replaceSuffix(file.getFileName()), ".css", appTemplatePath, root, targetPath, packagePath, targetDir);

                    // App template ids not listed below fall to the default and return the bare
                    // host.
                    String hostUrl = previewNginxHost;
                    switch (appInfo.getAppTemplateId()) {
                        case "A99EUI":
                            // A99EUI: a direct path to the written HTML file, with backslashes
                            // turned into slashes by wrapperPath so the URL stays valid where the
                            // separator is a backslash.
                            hostUrl = String.format("%s/%s", previewNginxHost, appInfo.getAppTemplateId() + wrapperPath(File.separator + genPath + File.separator + appInfo.getAppCode() + File.separator + packagePath + File.separator + oriFileName));
                            break;
                        case "A99VUE":
                            // A99VUE: a hash route under "/#/views/" built from app code, package
                            // and the code without its extension; genPath is not part of this
                            // route.
                            hostUrl = String.format("%s/%s/#/views/%s", previewNginxHost, appInfo.getAppTemplateId(), wrapperPath(appInfo.getAppCode() + File.separator + packagePath + File.separator + replaceSuffix(oriFileName)));
                            break;
                        case "A99YFP":
                            // A99YFP: the path goes in as a query value with every slash replaced
                            // by "##", together with the js and css flags; "/pages/demo/a/X"
                            // becomes "##pages##demo##a##X".
                            hostUrl = String.format("%s/%s#!preview?path=%s&jsFlag=%s&cssFlag=%s", previewNginxHost, appInfo.getAppTemplateId(), wrapperPath(File.separator + genPath + File.separator + appInfo.getAppCode() + File.separator + packagePath + File.separator + replaceSuffix(oriFileName)).replaceAll("/", "##"), jsFlag, cssFlag);
                            break;
                        default:
                            break;
                    }
                    return getResponseData(hostUrl);
                } catch (Exception ex) {
                    logger.error("获取页面模型预览html失败 " + file.getFileId(), ex);
                }
            }
        }
        return getResponseData(null);
    }

    /**
     * The regex "\\\\" matches a single backslash, so every backslash becomes "/"; paths that
     * already use "/" come back unchanged.
     */
    private String wrapperPath(String path) {
        return path.replaceAll("\\\\", "/");
    }

    /**
     * Compares canonical forms, so "." and ".." segments and symbolic links are resolved before
     * the prefix test. Path.startsWith compares whole name elements, so "/a/bc" does not count as
     * inside "/a/b". The method throws IOException when a path cannot be made canonical.
     */
    private boolean isInsideDir(File baseDir, File target) throws IOException {
        return target.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath());
    }

    /**
     * Strips only the last extension: "list.page.html" becomes "list.page", and a name without a
     * dot comes back unchanged.
     */
    private String replaceSuffix(String fileName) {
        if (fileName.lastIndexOf(".") >= 0) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        }
        return fileName;
    }

    /**
     * Renders "<templateName><suffix>.vm" when it exists and writes the result next to the page as
     * "<pageModelCode without extension><suffix>". For example, template base list with ".js" and
     * model code XList.html reads list.js.vm and writes XList.js. Without such a template it
     * returns false and touches no file.
     */
    private boolean renderOtherTemplate(String pageModelCode, String templateName, String suffix, String appTemplatePath, Map<String, Object> root, String targetPath, String packagePath, File targetDir) throws Exception {
        // 根据同名转换js和css代码
        String templateFile = templateName + suffix + ".vm";
        String tempPath = appTemplatePath + File.separator + templateFile;
        File tempFile = new File(tempPath);
        boolean flag = false;
        if (tempFile.exists()) {
            String content = FreemarkerUtil.produceStringByTemplate(appTemplatePath, templateFile, root);
            // contentTargetDir is built from the same targetPath and packagePath as the caller's
            // targetDir, so creating it makes sure the folder for the file below exists.
            File contentTargetDir = new File(targetPath + File.separator + packagePath);
            if (!contentTargetDir.exists()) {
                contentTargetDir.mkdirs();
            }
            // The output name follows the page model code, not the template name, so the js and
            // css files share the page's base name.
            String fileName = replaceSuffix(pageModelCode) + suffix;

            File file = new File(targetDir, fileName);
            // The caller's containment rule is applied again to the generated file name before
            // anything is written.
            if (!isInsideDir(targetDir, file)) {
                throw new IllegalArgumentException("目标文件不在预览目录内: " + fileName);
            }
            try (OutputStream output = new FileOutputStream(file)) {
                IOUtils.write(content, output, "utf-8");
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Builds the Freemarker data model from page model parameters. Non-kv parameters store their
     * structured list (fields, query fields, buttons or linkeds) under their code when the type
     * matches and the list is non-empty; otherwise the value is parsed as a JSON array of maps. kv
     * parameters are stored by dotted path, where a segment like cols[1] addresses a list element:
     * "form.cols[1].name"=v yields form → cols → [ {}, {name: v} ].
     */
    private Map<String, Object> prepareParam(List<PageModelParamVO> paramList) {
        Map<String, Object> root = new HashMap<>();
        // This is the default relative base path; queryPageModelInfoPreviewUrl replaces it with a
        // depth-based value.
        root.put("BASE_PATH", "../../../../");

        // Matches a whole segment made of a non-blank name and a bracketed decimal index, such as
        // rows[3]; forms like rows[] or rows[x] do not match and are used as plain keys.
        Pattern listReg = Pattern.compile("(\\S+)\\[(\\d+)\\]");
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PageModelParamVO param : paramList) {
                String paramCode = param.getParamCode();

                // Every non-kv parameter ends at the continue below, so only kv parameters reach
                // the dotted-path logic.
                if (!ParamType.kv.getCode().equals(param.getParamType())) {
                    if (CollectionUtils.isNotEmpty(param.getFields()) && (ParamType.fields.getCode().equals(param.getParamType()) || ParamType.formFields.getCode().equals(param.getParamType()))) {
                        root.put(paramCode, param.getFields());
                    } else if (CollectionUtils.isNotEmpty(param.getQueryFields()) && ParamType.conds.getCode().equals(param.getParamType())) {
                        root.put(paramCode, param.getQueryFields());
                    } else if (CollectionUtils.isNotEmpty(param.getButtons()) && ParamType.buttons.getCode().equals(param.getParamType())) {
                        root.put(paramCode, param.getButtons());
                    } else if (CollectionUtils.isNotEmpty(param.getLinkeds()) && ParamType.linkeds.getCode().equals(param.getParamType())) {
                        root.put(paramCode, param.getLinkeds());
                    } else {
                        // Fallback for non-kv parameters: the value must be a JSON array of
                        // objects; when parsing fails the error is logged and the code gets no
                        // entry.
                        try {
                            List<Map> list = JSON.parseArray(param.getParamValue(), Map.class);
                            root.put(paramCode, list);
                        } catch (Exception e) {
                            logger.error("解析参数json异常" + e.getMessage(), e);
                        }
                    }
                    continue;
                }

                // StringUtils.split drops empty tokens, so "a..b" gives [a, b]; it returns null
                // only for a null code, whose value is then stored under a null key.
                String[] paths = StringUtils.split(paramCode, ".");
                if (paths == null) {
                    root.put(paramCode, parseParamValue(param));
                    continue;
                }

                // currentMap moves down one level per segment: middle segments create maps or list
                // elements as needed, and the last segment stores the value.
                Map<String, Object> currentMap = root;
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    Matcher m = listReg.matcher(path);
                    boolean isList = m.matches();
                    if (isList) {
                        String key = m.group(1);
                        int index = Integer.valueOf(m.group(2));
                        // If the list element is the last segment, the list is padded with nulls
                        // up to the index and the value is set there, so "tags[2]" alone gives
                        // [null, null, v].
                        if (paths.length - 1 == i) {
                            // An existing non-list value under the key makes this cast throw, and
                            // the exception goes to the caller.
                            List list = (List) currentMap.get(key);
                            if (list == null) {
                                // The constructor argument is only an initial capacity; the list
                                // stays empty until the padding loop below fills it.
                                list = new ArrayList(index);
                                currentMap.put(key, list);
                            }
                            if (list.size() <= index) {
                                for (int k = list.size(); k <= index; k++) {
                                    list.add(null);
                                }
                            }
                            list.set(index, parseParamValue(param));
                        } else {
                            // If the list element is a middle segment, padding uses empty maps, so
                            // the next segment always has a map to descend into.
                            List list = (List) currentMap.get(key);
                            if (list == null) {
                                list = new ArrayList(index);
                                currentMap.put(key, list);
                            }
                            if (list.size() <= index) {
                                for (int k = list.size(); k <= index; k++) {
                                    list.add(new HashMap<>());
                                }
                            }
                            currentMap = (Map<String, Object>) list.get(index);
                            // A slot left null by an earlier path ending at the same index is
                            // replaced with a fresh map, so "a[0]" followed by "a[0].x" still
                            // works.
                            if (currentMap == null) {
                                currentMap = new HashMap<String, Object>();
                                list.set(index, currentMap);
                            }
                        }
                    } else {
                        String key = path;
                        if (paths.length - 1 == i) {
                            currentMap.put(key, parseParamValue(param));
                        } else {
                            // An existing non-map value under a middle key makes this cast throw.
                            Map<String, Object> childMap = (Map<String, Object>) currentMap.get(key);
                            if (childMap == null) {
                                childMap = new HashMap<>();
                                currentMap.put(key, childMap);
                            }
                            currentMap = childMap;
                        }
                    }
                }
            }
        }
        return root;
    }

    /**
     * A null parameter yields an empty string; otherwise the raw value is returned, and it may
     * itself be null.
     */
    private String parseParamValue(PageModelParamVO param) {
        if (param == null) {
            return "";
        }
        return param.getParamValue();
    }

    /**
     * Maps each package id to its folder path from the top of the tree by following packageAbvId
     * links within the same list; a parent id not found in the list ends the walk. With a (top), b
     * (parent a) and c (parent b), c maps to a/b/c joined with the platform separator.
     */
    private Map<String, String> createPackageMap(List<PageModelPackageVO> packageList) {
        Map<String, String> pathMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(packageList)) {
            Map<String, PageModelPackageVO> map = new HashMap<>();
            for (PageModelPackageVO p : packageList) {
                // Indexes packages by id for parent lookups; if an id appears twice, the later
                // record is the one walked through.
                map.put(p.getPackageId(), p);
            }

            for (PageModelPackageVO p : packageList) {
                List<String> paths = new ArrayList<>();
                paths.add(p.getPackageCode());

                PageModelPackageVO parent = map.get(p.getPackageAbvId());
                while (parent != null) {
                    paths.add(parent.getPackageCode());
                    parent = map.get(parent.getPackageAbvId());
                }
                // Codes were collected from child to ancestor, so reversing them gives top-to-leaf
                // order.
                Collections.reverse(paths);
                pathMap.put(p.getPackageId(), StringUtils.join(paths, File.separator));
            }
        }
        return pathMap;
    }

    /**
     * Counts separator-delimited segments and returns one "../" more than that count. Empty tokens
     * are dropped, so "demo/" with an empty package counts 1 segment and gives "../../".
     */
    private String getBasePath(String packagePath) {
        String[] segments = StringUtils.split(packagePath, File.separator);
        int deep = segments.length;
        deep++; // 最前一层
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= deep; i++) {
            list.add("../");
        }
        return StringUtils.join(list, "");
    }

    private Map<String, String> createRoute(String packagePath, File page) {
        String[] paths = StringUtils.split(packagePath + File.separator + page.getName().replace(".vue", ""), File.separator);

        String path = StringUtils.join(paths, "/");

        Map<String, String> route = new HashMap<>();
        route.put("path", path);
        route.put("name", StringUtils.join(paths, "-"));

        return route;
    }

    /**
     * Checks that both apps exist, then queues the page-model generation; the success message
     * means only that the task was queued. coverFlag is copied onto each generated model, and
     * types is a comma-separated list of the type codes in suffixes.
     */
    @GetMapping(value = "/page/model/info/init")
    @ResponseBody
    public ResponseData<String> initPageModelFromApp(@RequestParam("appId") String appId, @RequestParam("subsId") String subsId, @RequestParam("srcAppId") String srcAppId, @RequestParam("coverFlag") boolean coverFlag, @RequestParam("types") String types) {
        PaasAppsInfoVO appInfo = new PaasAppsInfoVO();
        appInfo.setAppId(appId);
        appInfo = paasAppsInfoService.queryByPk(appInfo);
        // For a missing target app the data is an empty string and only the message tells the
        // caller what happened; a missing source app is handled the same way.
        if (appInfo == null) {
            ResponseData<String> re = getResponseData("");
            re.setMessage("应用不存在");
            return re;
        }

        PaasAppsInfoVO srcAppInfo = new PaasAppsInfoVO();
        srcAppInfo.setAppId(srcAppId);
        srcAppInfo = paasAppsInfoService.queryByPk(srcAppInfo);
        if (srcAppInfo == null) {
            ResponseData<String> re = getResponseData("");
            re.setMessage("微服务应用不存在");
            return re;
        }
        // Runs before queuing, so the task can read the login user from appInfo instead of from
        // the request.
        setUserInfoToVO(appInfo);

        PageModelInitTask task = new PageModelInitTask(appInfo, srcAppInfo, coverFlag, types);
        applicationThreadPool.add(task);

        ResponseData<String> re = getResponseData("");
        re.setMessage("初始化执行成功");
        return re;
    }

    /**
     * Background job that generates page models for appInfo from the table models of srcAppInfo's
     * project. call() collects the tables, copies the TABLE package tree, builds one model per
     * table and requested type, then saves the packages and inserts the models. Services come from
     * SpringContextUtils because the class is static and is created with new.
     */
    public static class PageModelInitTask implements Callable<ExecuteRtnInfo> {
        private PaasAppsInfoVO appInfo;
        private PaasAppsInfoVO srcAppInfo;
        private boolean coverFlag;
        /**
         * Type codes from the request; only entries of suffixes whose third part appears here are
         * generated.
         */
        private List<String> types;

        public PageModelInitTask(PaasAppsInfoVO appInfo, PaasAppsInfoVO srcAppInfo, boolean coverFlag, String types) {
            this.appInfo = appInfo;
            this.srcAppInfo = srcAppInfo;
            this.coverFlag = coverFlag;
            // For example, "101,103" gives [101, 103], which selects the List and Update entries;
            // blank input gives an empty list, so no models are generated.
            if (StringUtils.isNotBlank(types)) {
                this.types = Arrays.asList(StringUtils.split(types, ","));
            } else {
                this.types = Collections.emptyList();
            }
        }

        @Override
        public ExecuteRtnInfo call() throws Exception {
            ProjectTmPackageService projectTmPackageService = SpringContextUtils.getBean(ProjectTmPackageService.class);
            ModelTableInfoService modelTableInfoService = SpringContextUtils.getBean(ModelTableInfoService.class);
            ModelTableFieldService modelTableFieldService = SpringContextUtils.getBean(ModelTableFieldService.class);
            FadpaasService fadpaasService = SpringContextUtils.getBean(FadpaasService.class);

            // Every generated model and page package is attributed to this user.
            String userId = appInfo.getLoginUserId();

            ModelTableInfoVO tableParam = new ModelTableInfoVO();
            tableParam.setProjectId(srcAppInfo.getProjectId());
            // Only these object types of the source project are loaded; other table models are
            // ignored.
            tableParam.setObjectTypes(Arrays.asList(ObjectType.Table.getCode(), ObjectType.Data.getCode(), ObjectType.FreeStyleData.getCode(), ObjectType.Main.getCode(), ObjectType.Second.getCode()));
            List<ModelTableInfoVO> modelTableList = modelTableInfoService.queryAllNotPage(tableParam);
            // With no matching tables, nothing is saved at all, not even packages.
            if (CollectionUtils.isNotEmpty(modelTableList)) {

                Map<String, ProjectTmPackageVO> packageMap = new HashMap<>();
                List<PageModelInfoVO> list = new ArrayList<>(modelTableList.size());
                // Template records are cached by code, so each template is fetched once per run
                // rather than once per table; codes that return no template are not cached and are
                // queried again.
                Map<String, PageTemplateInfoVO> templateCached = new HashMap<>();

                // Looks up the first-level package with code TABLE directly under the project; its
                // whole subtree is loaded into packageMap recursively.
                ProjectTmPackageVO tbPackageParam = new ProjectTmPackageVO();
                tbPackageParam.setProjectId(srcAppInfo.getProjectId());
                tbPackageParam.setPackageAbvId(srcAppInfo.getProjectId());
                tbPackageParam.setPackageCode("TABLE");
                List<ProjectTmPackageVO> tablePackageList = projectTmPackageService.queryAllByLevelOne(tbPackageParam);
                if (CollectionUtils.isNotEmpty(tablePackageList)) {
                    ProjectTmPackageVO packageInfo = tablePackageList.get(0);
                    // Only a package that still has one of the two default names is renamed to the
                    // source app's name and recoded with the wrapped app code, and only then is
                    // its tree loaded; otherwise packages are gathered per table below.
                    if (StringUtils.equals(packageInfo.getPackageName(), "表模型") || StringUtils.equals(packageInfo.getPackageName(), "领域表模型")) {
                        packageInfo.setPackageName(srcAppInfo.getAppName());
                        String appCode = SdEnvUtil.wrapperAppCode(srcAppInfo.getAppCode());
                        packageInfo.setPackageCode(appCode);

                        packageMap.put(packageInfo.getPackageId(), packageInfo);
                        recursiveLoadPackage(packageInfo, packageMap, projectTmPackageService);
                    }
                }

                for (ModelTableInfoVO table : modelTableList) {
                    ModelTableFieldVO fieldParam = new ModelTableFieldVO();
                    fieldParam.setObjectId(table.getObjectId());
                    List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableFields(fieldParam);

                    // The class name derived from the table code is used to build both the page
                    // model codes and the service URLs in fillParam.
                    String className = TmModelUtil.tableCodeToClassName(table.getObjectCode());
                    String tableName = table.getObjectName();
                    ProjectTmPackageVO packageInfo = packageMap.get(table.getPackageId());

                    // A table whose package was not loaded from the tree gets it by primary key,
                    // with the same default-name renaming, and the result is cached for later
                    // tables.
                    if (packageInfo == null) {
                        ProjectTmPackageVO packageParam = new ProjectTmPackageVO();
                        packageParam.setPackageId(table.getPackageId());
                        packageInfo = projectTmPackageService.queryByPk(packageParam);
                        if (StringUtils.equals(packageInfo.getPackageName(), "表模型") || StringUtils.equals(packageInfo.getPackageName(), "领域表模型")) {
                            packageInfo.setPackageName(srcAppInfo.getAppName());
                            String appCode = SdEnvUtil.wrapperAppCode(srcAppInfo.getAppCode());
                            packageInfo.setPackageCode(appCode);
                        }
                        packageMap.put(table.getPackageId(), packageInfo);
                    }

                    // Builds one model per entry of suffixes whose type is requested; each entry
                    // splits into code, name and type, so "Add-新增-102" gives Add, 新增 and 102.
                    for (String suffix : suffixes) {
                        String[] suffixA = StringUtils.split(suffix, "-");
                        String code = suffixA[0];
                        String name = suffixA[1];
                        String type = suffixA[2];

                        if (!types.contains(type)) {
                            continue;
                        }

                        PageModelInfoVO pageModel = new PageModelInfoVO();
                        pageModel.setLoginUserId(userId);
                        pageModel.setAppId(appInfo.getAppId());
                        // The template code is the app template id plus "CURD" plus the page code;
                        // with template T and List it is "TCURDList", looked up within app
                        // template T.
                        pageModel.setPageTemplateCode(appInfo.getAppTemplateId() + "CURD" + code);

                        PageTemplateInfoVO template = templateCached.get(pageModel.getPageTemplateCode());
                        if (template == null) {
                            ResponseData<PageTemplateInfoVO> templateResp = fadpaasService.queryTemplateInfoByCode(pageModel.getPageTemplateCode(), appInfo.getAppTemplateId());
                            if (templateResp.getRows() != null) {
                                template = templateResp.getRows();
                                templateCached.put(pageModel.getPageTemplateCode(), template);
                            }
                        }
                        // A missing template leaves the model without template id, name, catalog
                        // and type, but the model is still added.
                        if (template != null) {
                            pageModel.setPageTemplateId(template.getPageTemplateId());
                            pageModel.setPageTemplateName(template.getPageTemplateName());
                            pageModel.setPageModelCatalog(template.getPageTemplateCatalog());
                            pageModel.setPageModelType(template.getPageTemplateType());
                        }
                        // For class UserInfo and code Add, the model code is "UserInfoAdd.html";
                        // the display name is the table name followed by the entry's name.
                        pageModel.setPageModelCode(className + code + ".html");
                        pageModel.setPageModelName(tableName + name);
                        // The model keeps the table's packageId, which savePagePackage reuses as
                        // the page package id, so the two stay linked.
                        pageModel.setPackageId(table.getPackageId());
                        pageModel.setPageModelDesc(table.getObjectDesc());
                        pageModel.setOrderValue(table.getOrderValue());
                        pageModel.setCoverFlag(coverFlag);
                        fillParam(pageModel, code, srcAppInfo, table, fieldList);
                        list.add(pageModel);
                    }
                }

                // Packages are saved first, one call each; failures are logged inside
                // savePagePackage and do not stop the batch insert.
                if (packageMap.size() > 0) {
                    for (ProjectTmPackageVO p : packageMap.values()) {
                        savePagePackage(p);
                    }
                }

                // All models go in one batch call, and each carries the coverFlag set above.
                if (list.size() > 0) {
                    fadpaasService.insertPageModelInfoBatch(list);
                }
            }
            return null;
        }

        /**
         * Copies a table package into a page package with the same id, so page models find it by
         * the table's packageId. Packages hanging directly off the source app's project are re-parented
         * to the app. A failing insert is logged and the remaining packages still go on.
         */
        public void savePagePackage(ProjectTmPackageVO packageVO) {
            // Fetched on every call, since the task holds no injected fields.
            FadpaasService fadpaasService = SpringContextUtils.getBean(FadpaasService.class);
            try {
                PageModelPackageVO pagePackage = new PageModelPackageVO();
                pagePackage.setAppId(appInfo.getAppId());
                pagePackage.setLoginUserId(appInfo.getLoginUserId());
                pagePackage.setOrderValue(packageVO.getOrderValue());
                pagePackage.setPackageId(packageVO.getPackageId()); // 保持一致
                pagePackage.setPackageCode(packageVO.getPackageCode());
                pagePackage.setPackageName(packageVO.getPackageName());
                if (StringUtils.equals(packageVO.getPackageAbvId(), srcAppInfo.getProjectId())) {
                    pagePackage.setPackageAbvId(appInfo.getAppId());
                } else {
                    pagePackage.setPackageAbvId(packageVO.getPackageAbvId());
                }
                fadpaasService.insertPageModelPackage(pagePackage);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }

        /**
         * Fills info's parameter list according to the page code from suffixes. Every type gets a
         * fields parameter built from all table fields. List adds query and delete URLs, links to
         * the other pages, primary-key conditions and four buttons; Add gets an insert URL; Update
         * gets a query-by-key URL and an update URL; View gets a query-by-key URL; any other code
         * gets only the fields parameter.
         */
        public void fillParam(PageModelInfoVO info, String type, PaasAppsInfoVO srcApp, ModelTableInfoVO table, List<ModelTableFieldVO> fieldList) {
            String srcAppCode = SdEnvUtil.wrapperAppCode(srcApp.getAppCode());
            info.setParamList(new ArrayList<>());

            String tableClassName = TmModelUtil.tableCodeToClassName(table.getObjectCode());

            // Service URLs use the wrapped source app code with underscores turned into hyphens,
            // so "my_app" becomes "my-app".
            String replaceSrcAppCode = srcAppCode.replace("_", "-");

            // 获取基础路由
            final String DeleteByPkUrlAfterStr = "/" + SrvModelTypeEnum.DELETE_BY_PK.getCode();
            final String InsertSingleUrlAfterStr = "/" + SrvModelTypeEnum.ADD.getCode();
            final String QueryByPkUrlAfterStr = "/" + SrvModelTypeEnum.QUERY_BY_PK.getCode();
            final String QueryListUrlAfterStr = "/" + SrvModelTypeEnum.QUERY.getCode();
            final String UpdateByPkUrlAfterStr = "/" + SrvModelTypeEnum.UPDATE_BY_PK.getCode();

            // Fixed button set in display order; buttonOrder runs from 1 to 4 in this order.
            List<String[]> buttonList = Arrays.asList(
                    new String[]{"add", "新增"},
                    new String[]{"update", "修改"},
                    new String[]{"delete", "删除"},
                    new String[]{"view", "查看"});

            PageModelParamVO fieldsParam = new PageModelParamVO();
            if (StringUtils.equals(type, "List")) {
                fieldsParam.setParamType(ParamType.fields.getCode());
                fieldsParam.setParamCode(ParamType.fields.getCode());
                fieldsParam.setParamName(ParamType.fields.getName());

                // URLs take the form "/<app-code>/api/<ClassName>/<operation code>", with the
                // operation code taken from SrvModelTypeEnum.
                String queryUrl = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, QueryListUrlAfterStr);
                String deleteUrl = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, DeleteByPkUrlAfterStr);

                PageModelParamVO queryUrlParam = new PageModelParamVO();
                queryUrlParam.setPageTemplateId(info.getPageTemplateId());
                queryUrlParam.setNeedState(YesOrNO.YES.getCode());
                queryUrlParam.setParamType(ParamType.kv.getCode());
                queryUrlParam.setParamCode("query_url");
                queryUrlParam.setParamName("列表数据请求地址");
                queryUrlParam.setParamValue(queryUrl);
                info.getParamList().add(queryUrlParam);

                PageModelParamVO deleteUrlParam = new PageModelParamVO();
                deleteUrlParam.setPageTemplateId(info.getPageTemplateId());
                deleteUrlParam.setNeedState(YesOrNO.YES.getCode());
                deleteUrlParam.setParamType(ParamType.kv.getCode());
                deleteUrlParam.setParamCode("delete_url");
                deleteUrlParam.setParamName("列表数据删除请求地址");
                deleteUrlParam.setParamValue(deleteUrl);
                info.getParamList().add(deleteUrlParam);

                // Adds one link parameter per sibling page, such as AddPage = UserInfoAdd.html,
                // matching the model codes the init task gives those pages.
                for (String suffix : suffixes) {
                    String[] suffixA = StringUtils.split(suffix, "-");
                    String code = suffixA[0];
                    String name = suffixA[1];

                    if (code.equals("List")) {
                        continue;
                    }

                    PageModelParamVO listRefPage = new PageModelParamVO();
                    listRefPage.setPageTemplateId(info.getPageTemplateId());
                    listRefPage.setNeedState(YesOrNO.YES.getCode());
                    listRefPage.setParamType(ParamType.kv.getCode());
                    listRefPage.setParamCode(code + "Page");
                    listRefPage.setParamName(name + "页面");
                    listRefPage.setParamValue(tableClassName + code + ".html");
                    info.getParamList().add(listRefPage);
                }

                // The query conditions hold only primary-key fields; each copies the field's
                // properties and points back to this parameter's generated id.
                PageModelParamVO queryField = new PageModelParamVO();
                queryField.setParamId(UUIDUtil.getUUID());
                queryField.setPageTemplateId(info.getPageTemplateId());
                queryField.setNeedState(YesOrNO.YES.getCode());
                queryField.setParamType(ParamType.conds.getCode());
                queryField.setParamCode("conds");
                queryField.setParamName(ParamType.conds.getName());
                queryField.setQueryFields(new ArrayList<>(fieldList.size()));
                for (ModelTableFieldVO field : fieldList) {
                    if (!StringUtils.equals(field.getIsPk(), YesOrNO.YES.getCode())) {
                        continue;
                    }
                    PageQueryFieldVO bo = new PageQueryFieldVO();
                    bo.setParamId(queryField.getParamId());
                    BeanUtils.copyProperties(field, bo);
                    queryField.getQueryFields().add(bo);
                }
                info.getParamList().add(queryField);

                // The button parameter gets its own generated id, and every button refers back to
                // it through paramId.
                PageModelParamVO buttonParamVO = new PageModelParamVO();
                buttonParamVO.setParamId(UUIDUtil.getUUID());
                buttonParamVO.setPageTemplateId(info.getPageTemplateId());
                buttonParamVO.setNeedState(YesOrNO.YES.getCode());
                buttonParamVO.setParamType(ParamType.buttons.getCode());
                buttonParamVO.setParamCode("buttons");
                buttonParamVO.setParamName(ParamType.buttons.getName());
                buttonParamVO.setButtons(new ArrayList<>(buttonList.size()));
                int bIdx = 1;
                for (String[] b : buttonList) {
                    PageModelButtonVO button = new PageModelButtonVO();
                    button.setParamId(buttonParamVO.getParamId());
                    button.setButtonCode(b[0]);
                    button.setButtonName(b[1]);
                    button.setButtonOrder(bIdx++);
                    buttonParamVO.getButtons().add(button);
                }
                info.getParamList().add(buttonParamVO);

            } else if (StringUtils.equals(type, "Add")) {
                fieldsParam.setParamType(ParamType.formFields.getCode());
                fieldsParam.setParamCode(ParamType.formFields.getCode());
                fieldsParam.setParamName(ParamType.formFields.getName());

                String url = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, InsertSingleUrlAfterStr);

                PageModelParamVO urlParam = new PageModelParamVO();
                urlParam.setPageTemplateId(info.getPageTemplateId());
                urlParam.setNeedState(YesOrNO.YES.getCode());
                urlParam.setParamType(ParamType.kv.getCode());
                urlParam.setParamCode("url");
                urlParam.setParamName("新增请求地址");
                urlParam.setParamValue(url);
                info.getParamList().add(urlParam);
            } else if (StringUtils.equals(type, "Update")) {
                fieldsParam.setParamType(ParamType.formFields.getCode());
                fieldsParam.setParamCode(ParamType.formFields.getCode());
                fieldsParam.setParamName(ParamType.formFields.getName());

                String queryUrl = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, QueryByPkUrlAfterStr);
                String url = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, UpdateByPkUrlAfterStr);

                PageModelParamVO queryUrlParam = new PageModelParamVO();
                queryUrlParam.setPageTemplateId(info.getPageTemplateId());
                queryUrlParam.setNeedState(YesOrNO.YES.getCode());
                queryUrlParam.setParamType(ParamType.kv.getCode());
                queryUrlParam.setParamCode("query_url");
                queryUrlParam.setParamName("数据查询请求地址");
                queryUrlParam.setParamValue(queryUrl);
                info.getParamList().add(queryUrlParam);

                PageModelParamVO urlParam = new PageModelParamVO();
                urlParam.setPageTemplateId(info.getPageTemplateId());
                urlParam.setNeedState(YesOrNO.YES.getCode());
                urlParam.setParamType(ParamType.kv.getCode());
                urlParam.setParamCode("url");
                urlParam.setParamName("数据更新请求地址");
                urlParam.setParamValue(url);
                info.getParamList().add(urlParam);
            } else if (StringUtils.equals(type, "View")) {
                fieldsParam.setParamType(ParamType.formFields.getCode());
                fieldsParam.setParamName(ParamType.formFields.getName());

                String url = String.format("/%s/api/%s%s", replaceSrcAppCode, tableClassName, QueryByPkUrlAfterStr);

                PageModelParamVO urlParam = new PageModelParamVO();
                urlParam.setPageTemplateId(info.getPageTemplateId());
                urlParam.setNeedState(YesOrNO.YES.getCode());
                urlParam.setParamType(ParamType.kv.getCode());
                urlParam.setParamCode("query_url");
                urlParam.setParamName("数据查询请求地址");
                urlParam.setParamValue(url);
                info.getParamList().add(urlParam);
            }

            // Each table field becomes a page field with Java names derived from its code; a field
            // whose property comes out as userName gets the method name UserName and a Java type
            // mapped from its field type.
            List<PageModelFieldVO> fieldBoList = new ArrayList<>(fieldList.size());
            for (ModelTableFieldVO field : fieldList) {
                PageModelFieldVO bo = new PageModelFieldVO();
                BeanUtils.copyProperties(field, bo);

                String javaPropertyName = TmModelUtil.fieldToProperty(bo.getFieldCode());
                bo.setJavaMethodName(StringUtils.capitalize(javaPropertyName));
                bo.setJavaPropertyName(javaPropertyName);
                bo.setJavaType(TmModelUtil.fieldTypeToJavaType(bo.getFieldType()));

                fieldBoList.add(bo);

                // Form pages also get a control id: FC003 when the field has options, FC002 for
                // int or BigDecimal Java types, FC001 otherwise; list pages leave it unset.
                if (!StringUtils.equals(type, "List")) {
                    if (StringUtils.isNotBlank(bo.getFieldOption())) {
                        bo.setFieldFcId("FC003");
                    } else if (StringUtils.equalsAny(bo.getJavaType(), "int", "BigDecimal")) {
                        bo.setFieldFcId("FC002");
                    } else {
                        bo.setFieldFcId("FC001");
                    }
                }
            }
            fieldsParam.setPageTemplateId(info.getPageTemplateId());
            // The code is set to "fields" for every type, replacing the formFields code set
            // earlier for Add and Update; View relies on this line for its code.
            fieldsParam.setParamCode("fields");
            fieldsParam.setNeedState(YesOrNO.YES.getCode());
            fieldsParam.setFields(fieldBoList);

            info.getParamList().add(fieldsParam);
        }

        /**
         * Depth-first walk that adds every descendant of packageInfo to packageMap using the
         * one-level child query; descendants keep their stored names and codes, and only the
         * starting package was renamed.
         */
        private void recursiveLoadPackage(ProjectTmPackageVO packageInfo, Map<String, ProjectTmPackageVO> packageMap, ProjectTmPackageService projectTmPackageService) {
            ProjectTmPackageVO tbPackageParam = new ProjectTmPackageVO();
            tbPackageParam.setProjectId(packageInfo.getProjectId());
            tbPackageParam.setPackageAbvId(packageInfo.getPackageId());
            List<ProjectTmPackageVO> tablePackageList = projectTmPackageService.queryAllByLevelOne(tbPackageParam);
            if (CollectionUtils.isNotEmpty(tablePackageList)) {
                for (ProjectTmPackageVO p : tablePackageList) {
                    packageMap.put(p.getPackageId(), p);
                    recursiveLoadPackage(p, packageMap, projectTmPackageService);
                }
            }
        }
    }

    /**
     * Page kinds as "code-name-type": the code builds model and template codes, the name is
     * appended to display names, and the type is matched against the init request's types. Both
     * PageModelInitTask.call and fillParam read this list.
     */
    private static final List<String> suffixes = Arrays.asList(
            "List-列表-101",
            "Add-新增-102",
            "Update-修改-103",
            "View-查看-104");

    /**
     * Pulls the document template repository synchronously, then streams
     * xlsx/fadpaas-s_resource.xlsx to the client as an attachment. It returns true after the copy,
     * and false after logging any failure; both streams are closed in finally.
     */
    @RequestMapping(value = "/fadpaas/s/resource/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            DocTemplateRepoPullQueueExecutor.syncRun(); // 同步最新的模板
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "fadpaas-s_resource.xlsx");
            // 设置响应头和客户端保存文件名
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // The display name's bytes in the platform default encoding are reinterpreted as
            // ISO-8859-1, so they pass through the header byte for byte.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("应用菜单清单导入模板.xlsx".getBytes(), "iso-8859-1"));
            // 打开本地文件流
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            // Copies in 2048-byte chunks until read returns -1.
            byte[] buff = new byte[2048];
            int bytesRead;
            // 通过循环将读入的Excel文件的内容输出到浏览器中
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            return getResponseData(true);
        } catch (Exception e) {
            logger.error("下载excel模型异常", e);
        } finally {
            // Closing bos also flushes its last buffered bytes, so the final chunk reaches the
            // client here.
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }

        return getResponseData(false);
    }


    /**
     * Has FadpaasService render page pageId to HTML and streams it as UTF-8; X-Frame-Options
     * sameorigin allows framing only by pages of the same origin. Any failure, including a null
     * html, is logged and answered with status 404.
     */
    @GetMapping(value = "/fadpaas/page/dynamic")
    public void dynamicRender(@RequestParam("pageId") String pageId, HttpServletRequest request, HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            String html = fadpaasService.dynamicRender(pageId);
            response.setContentType("text/html;charset=utf-8");
            response.setHeader("X-Frame-Options", "sameorigin");
            ServletOutputStream out = response.getOutputStream();
            // The encoded bytes are wrapped in a stream so the same chunked copy as the Excel
            // download can be used; the explicit flushes push everything out before the streams
            // are closed.
            bis = new BufferedInputStream(new java.io.ByteArrayInputStream(html.getBytes("utf-8")));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // 通过循环将渲染后的页面内容输出到浏览器中
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            bos.flush();
            out.flush();
        } catch (Exception e) {
            logger.error("动态渲染异常 " + e.getMessage(), e);
            response.setStatus(404);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

    /**
     * Same flow as dynamicRender, except the HTML comes from NcdPaasService, which is fetched from
     * the Spring context on each request.
     */
    @GetMapping(value = "/ncdpaas/page/dynamic")
    public void ncdpaasDynamicRender(@RequestParam("pageId") String pageId, HttpServletRequest request, HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            NcdPaasService ncdPaasService = SpringContextUtils.getBean(NcdPaasService.class);
            String html = ncdPaasService.dynamicRender(pageId);
            response.setContentType("text/html;charset=utf-8");
            response.setHeader("X-Frame-Options", "sameorigin");
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new java.io.ByteArrayInputStream(html.getBytes("utf-8")));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // 通过循环将渲染后的页面内容输出到浏览器中
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            bos.flush();
            out.flush();
        } catch (Exception e) {
            logger.error("动态渲染异常 " + e.getMessage(), e);
            response.setStatus(404);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

}
