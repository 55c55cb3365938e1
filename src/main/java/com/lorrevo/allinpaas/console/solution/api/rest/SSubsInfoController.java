/*
 * Serves the /api REST endpoints for application-system ("subs") records, mostly by passing
 * request values straight to SSubsInfoService and wrapping the result with getResponseData.
 * Creating or updating a record also creates a default panel, starts a module sync and copies a
 * document library's directory tree into the wiki service, with the sync and the wiki copy running
 * on their own threads. Other endpoints stream wiki files and an Excel template, and import subs
 * rows from an uploaded sheet through SubsInfoExcelReadListener. Two standard jobs share state:
 * appRefactorStd and appRefactorStdStat both read AnalysisTableMatchItemTask.taskDebounce keyed by
 * appId, while appsImplStd runs inline and moves each project's ProjectTmInfo mark status to "R"
 * and then to a YES or NO code.
 */
package com.lorrevo.allinpaas.console.solution.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisIndexExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.impl.ConnPoolForDruid;
import com.lorrevo.allinpaas.feignclient.WikiService;
import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDirectoryVO;
import com.lorrevo.allinpaas.portal.core.api.rest.ModuleSyncController;
import com.lorrevo.allinpaas.portal.core.api.rest.OutsideRmpPanelInfoController;
import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsInfo;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasDocDirectoryService;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasEcsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasDocDirectoryVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsInfoVO;
import com.lorrevo.sdk.admin.service.facade.SDicService;
import com.lorrevo.sdk.admin.service.vo.SDicVO;
import com.lorrevo.sdk.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.EasyUITreeData;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 应用系统表控制器
 */
@RestController
@RequestMapping("/api")
public class SSubsInfoController extends AbstractController {

    /**
     * Main service for the subs record: list, tree, wiki file and import calls all go through this
     * bean.
     */
    @Autowired
    @Qualifier("sSubsInfoService")
    private SSubsInfoService sSubsInfoService;

    /**
     * Used by querySubsApps to list every app, and by appsImplStd to find the apps under one subs
     * and app id.
     */
    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    /**
     * Read only by initWikiDirectory, to load the directories of a document library.
     */
    @Autowired
    @Qualifier("paasDocDirectoryServiceImpl")
    private PaasDocDirectoryService paasDocDirectoryService;

    @Autowired
    @Qualifier("paasEcsInfoService")
    private PaasEcsInfoService paasEcsInfoService;

    /**
     * Dictionary lookup used by uploadExcel to turn the labels in the sheet into stored codes.
     */
    @Autowired
    @Qualifier("sDicService")
    private SDicService sDicService;

    /**
     * Used by appsImplStd to list the tables of a project and to recompute the analysis rates
     * after marking.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    /**
     * Holds the per-project mark state that appsImplStd checks, creates and updates.
     */
    @Autowired
    @Qualifier("projectTmInfoService")
    private ProjectTmInfoService projectTmInfoService;

    /**
     * Pool that runs the AnalysisTableMatchItemTask jobs, so appRefactorStd can return before the
     * job ends.
     */
    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    /**
     * 综合查询应用列表
     * @param vo
     * @return
     */
    @RequestMapping(value = "/s/subs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsInfoVO>> querySSubsInfoAll(SSubsInfoVO vo) {
        // The VO's fields act as the filter, and the service returns the matching records.
        List<SSubsInfoVO> outputVo = sSubsInfoService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 获取最大序号
     * @return
     */
    @RequestMapping(value = "/s/subs/info/max", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> querySSubsInfoMaxOrder() {
        // The service computes the current highest order number; this endpoint adds nothing to it.
        Integer outputVo = sSubsInfoService.querySSubsInfoMaxOrder();
        return getResponseData(outputVo);
    }

    /**
     * 综合查询应用列表
     * @param vo
     * @return
     */
    @RequestMapping(value = "/s/subs/infos/ddspaas", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryDdspaasSummaryByPage(SSubsInfoVO vo) {

        // A value with a comma, such as "S,P", becomes the list ["S","P"], and solutionType is
        // cleared so the service filters on the list alone. A single value such as "S" stays as it
        // is. StringUtils.split skips empty parts, so "S,,P" also gives ["S","P"].
        if(StringUtils.isNotBlank(vo.getSolutionType()) && StringUtils.contains(vo.getSolutionType(), ",") ){
            vo.setSolutionTypes(Arrays.asList(StringUtils.split(vo.getSolutionType(), ",") ));
            vo.setSolutionType(null);
        }

        // The service returns rows as plain maps, so the columns are whatever its query selects.
        List<Map<String,Object>> outputVo = sSubsInfoService.queryDdspaasSummaryByPage(vo);
        ResponseData<List<Map<String, Object>>> resp = getResponseData(outputVo);
        // The total comes from vo after the query, not from the list size, so the figure reported
        // is whatever the service left on the same VO. Reading it before the call would lose that
        // value.
        resp.setTotal(vo.getTotal());
        return resp;
    }

    /**
     * 综合查询应用列表
     * @param vo
     * @return
     */
    @RequestMapping(value = "/s/subs/infos/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsSummary(SSubsInfoVO vo) {
        // Same pattern as queryDdspaasSummaryByPage, but the solutionType value is passed through
        // as it is.
        List<Map<String,Object>> outputVo = sSubsInfoService.querySubsSummary(vo);
        ResponseData<List<Map<String, Object>>> resp = getResponseData(outputVo);
        // As above, the page total is read back from vo after the query has run.
        resp.setTotal(vo.getTotal());
        return resp;
    }

    /**
     * 查询应用
     * @param subsId
     * @return
     */
    @RequestMapping(value = "/s/subs/info/{subsId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsInfoVO> queryByPk(@PathVariable("subsId") String subsId) {
        // Only the key is set, so the lookup goes by subsId alone.
        SSubsInfoVO inVo = new SSubsInfoVO();
        inVo.setSubsId(subsId);
        SSubsInfoVO outputVo = sSubsInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除应用系统
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/s/subs/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsInfoVO inSSubsInfoVo) {
        // The returned int is the service's delete count, passed to the client without a check.
        int outputVo = sSubsInfoService.deleteByPk(inSSubsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新应用系统
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/s/subs/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsInfoVO inSSubsInfoVo) {

        // The stored record is read before the update so its old document library id can be
        // compared with the new one below.
        SSubsInfoVO oldSubsInfo = sSubsInfoService.queryByPk(inSSubsInfoVo);

        // The update runs first. The wiki step afterwards works from the request VO, not from the
        // stored row.
        int outputVo = sSubsInfoService.updateByPk(inSSubsInfoVo);

        // A blank library id in the request skips the wiki step, so clearing the library leaves
        // the wiki directories as they are.
        if(StringUtils.isNotBlank(inSSubsInfoVo.getDocLibraryId())) {
            // recovery is true only when the library id changed. StringUtils.equals accepts nulls,
            // so an old null id and a new "L1" give true, while "L1" to "L1" gives false.
            initWikiDirectory(inSSubsInfoVo,  !StringUtils.equals(oldSubsInfo.getDocLibraryId(), inSSubsInfoVo.getDocLibraryId()) );
        }

        return getResponseData(outputVo);
    }

    /**
     * 增加应用系统
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/s/subs/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsInfo(@RequestBody SSubsInfoVO inSSubsInfoVo) {

        // The data date is the server's current day in yyyy-MM-dd form. The formatter is built per
        // call, so no instance is shared between requests.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        inSSubsInfoVo.setSubsDataDate(formatter.format(date));
        // User details are placed on the VO before the insert. The panel and wiki steps below read
        // getLoginUserId from this same VO.
        setUserInfoToVO(inSSubsInfoVo);
        int outputVo = sSubsInfoService.insertSSubsInfo(inSSubsInfoVo);

        // 初始插入后，需要自动新建一个默认面板；
        OutsideRmpPanelInfoController rmpController = SpringContextUtils.getBean(OutsideRmpPanelInfoController.class);
        // The panel is created through the panel controller's insert method with a plain map, so
        // the keys must match the names that method reads.
        Map<String, Object> inRmpPanelInfoVo = new HashMap<>();
        inRmpPanelInfoVo.put("loginUserId", inSSubsInfoVo.getLoginUserId());
        inRmpPanelInfoVo.put("panelDataCycle", "R");      // 默认刷新间隔为10
        inRmpPanelInfoVo.put("panelDataInterval", "10");
        inRmpPanelInfoVo.put("panelLayout", "2");         // 两栏式展示
        inRmpPanelInfoVo.put("subsId", inSSubsInfoVo.getSubsId());
        // The panel id and name come from the new record. Subs id "APP01" gives panel id
        // "APP01-default", and the name is the subs name followed by 面板.
        inRmpPanelInfoVo.put("panelId", inSSubsInfoVo.getSubsId()+"-default");
        inRmpPanelInfoVo.put("panelName", inSSubsInfoVo.getSubsName()+"面板");
        // This call runs on the request thread, after the subs insert has already happened.
        rmpController.insertRmpPanelInfo(inRmpPanelInfoVo);

        // The controller is fetched from the Spring context, and the sync runs only when the
        // lookup returns a bean.
        final ModuleSyncController moduleSyncController = SpringContextUtils.getBean(ModuleSyncController.class);
        if(moduleSyncController != null) {
            final Map<String, String> syncParam = new HashMap<>();
            syncParam.put("syncData", "SSubsInfo");
            syncParam.put("subsId", inSSubsInfoVo.getSubsId());
            // A plain new thread runs the sync, so the insert response does not wait for it.
            // syncParam is final so the anonymous class can use it.
            new Thread() {
                @Override
                public void run() {
                    moduleSyncController.queryAppsCheckLogAll(syncParam);
                }
            }.start();
        }

        if(StringUtils.isNotBlank(inSSubsInfoVo.getDocLibraryId())) {
            // A new record has no earlier wiki tree, so recovery is always true here.
            initWikiDirectory(inSSubsInfoVo, true );
        }

        return getResponseData(outputVo);
    }

    /**
     * Builds the whole directory list on the calling thread, then sends it to the wiki service on
     * a separate thread. Each source dirId is mapped to a fresh UUID through keyMap, so a parent
     * keeps one new id in whatever order the rows come. Example: child C (parent P) arrives before
     * P. C gets k1, and P gets k2 while C's parent is handled. When P's own row comes, keyMap
     * already holds P→k2, so P is written with id k2 and no parent.
     */
    private void initWikiDirectory(SSubsInfoVO subsInfo, Boolean recovery) {

        List<WikiSubsDirectoryVO> wikiDirList = new ArrayList<>();
        PaasDocDirectoryVO param = new PaasDocDirectoryVO();
        param.setLibId(subsInfo.getDocLibraryId());
        // The directory query is asked for a page size of 1000.
        param.setSize(1000);
        // An empty or null result leaves wikiDirList empty. The wiki call below still runs, with
        // that empty list and the recovery flag.
        List<PaasDocDirectoryVO> docDirList = paasDocDirectoryService.queryAllOwner(param);
        if(CollectionUtils.isNotEmpty(docDirList)) {

            // One timestamp is shared by every directory in this batch.
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            Map<String, String> keyMap = new HashMap<>();
            for (PaasDocDirectoryVO dir : docDirList) {

                // The id may already exist if this directory was first seen as another row's
                // parent.
                String key = keyMap.get(dir.getDirId());
                if (key == null) {
                    key = UUIDUtil.getUUID();
                    keyMap.put(dir.getDirId(), key);
                }

                // A parent seen here for the first time gets its new id now, and that id is reused
                // when the parent's own row is processed.
                String abvId = keyMap.get(dir.getDirAbvId());
                // A blank parent id keeps abvId null, so the copied directory has no parent and
                // sits at the top level.
                if (abvId == null && StringUtils.isNotBlank(dir.getDirAbvId())) {
                    abvId = UUIDUtil.getUUID();
                    keyMap.put(dir.getDirAbvId(), abvId);
                }

                WikiSubsDirectoryVO wikiDir = new WikiSubsDirectoryVO();
                wikiDir.setDirId(key);
                // The parent reference uses the new UUID, not the source id, so the tree links
                // line up inside the wiki copy.
                wikiDir.setDirPid(abvId);
                wikiDir.setDirName(dir.getDirName());
                wikiDir.setDirOrder(dir.getDirOrder());
                // Every copied directory is tied to the subs record and its login user.
                wikiDir.setSubsId(subsInfo.getSubsId());
                wikiDir.setCreateUser(subsInfo.getLoginUserId());
                wikiDir.setCreateTime(nowTime);
                wikiDirList.add(wikiDir);
            }
        }

        // The wiki save happens after the request method has returned. Its result is only logged
        // and never reaches the HTTP client.
        new Thread() {
            @Override
            public void run() {
                // The wiki client is looked up inside the thread rather than injected as a field.
                WikiService wikiService = SpringContextUtils.getBean(WikiService.class);
                try {
                    // recovery is passed through from the caller: true on insert, and on update
                    // only when the library id changed.
                    ResponseData<Integer> resp = wikiService.saveSubsDirectors(recovery, wikiDirList);
                    logger.info(subsInfo.getSubsCode() + " wiki目录初始化结果 {}", JSON.toJSONString(resp));
                }
                catch (Exception e) {
                    // Failures are logged with the subs code in front of the message and go no
                    // further.
                    logger.error(subsInfo.getSubsCode() + e.getMessage(), e);
                }
            }
        }.start();
    }

    /**
     * Unlike querySSubsInfoAll, this asks the service for its condition-based query using the same
     * kind of VO.
     */
    @RequestMapping(value = "/s/subs/info/all", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsInfoVO>> queryAllSSubsInfo(SSubsInfoVO vo) {
        List<SSubsInfoVO> outputVo = sSubsInfoService.queryAllByCondition(vo);
        return getResponseData(outputVo);
    }

    /**
     * 组装树形对象
     * @param subsId
     * @param projectId
     * @param appId
     * @param onlyTable
     * @param appType
     * @return
     */
    @PostMapping("/s/subs/info/app/nav/{subsId}")
    @ResponseBody
    public List<Object> queryTree(@PathVariable("subsId") String subsId,
            @RequestParam(name = "projectId", required = true) String projectId,
            @RequestParam(name = "appId", required = false) String appId,
            @RequestParam(name = "onlyTable", required = false) boolean onlyTable,
            @RequestParam(name = "appType", required = false) String appType) {

        // The tree is returned bare, not wrapped in ResponseData. A missing onlyTable binds to
        // false because the parameter is a primitive boolean.
        List<Object> treeData = sSubsInfoService.queryAppsTreeNav(subsId, projectId, appId, onlyTable, appType);

        return treeData;
    }

    /**
     * 组装弹出框使用的树形对象
     * @param subsId
     * @param projectId
     * @param appId
     * @param onlyTable
     * @param appType
     * @return
     */
    @PostMapping("/s/subs/info/app/nav/pop/{subsId}")
    @ResponseBody
    public List<Object> queryAppsTreeForPop(@PathVariable("subsId") String subsId,
            @RequestParam(name = "projectId", required = true) String projectId,
            @RequestParam(name = "appId", required = false) String appId,
            @RequestParam(name = "onlyTable", required = false) boolean onlyTable,
            @RequestParam(name = "appType", required = false) String appType) {

        // Same inputs as queryTree, but the service builds the tree used in pop-up dialogs.
        List<Object> treeData = sSubsInfoService.queryAppsTreeForPop(subsId, projectId, appId, onlyTable, appType);

        return treeData;
    }

    /**
     * 资源库树结构
     * @param subsId
     * @param bizDbName
     * @return
     */
    @PostMapping("/s/subs/info/nav/group/{subsId}")
    @ResponseBody
    public List<Object> queryBizDbTree(@PathVariable("subsId") String subsId,
            @RequestParam(name = "bizDbName", required = true) String bizDbName) {


        // Builds a tree of one business database for the subs, returned bare like the other nav
        // trees.
        List<Object> treeData = sSubsInfoService.queryBizDbTreeNav(subsId, bizDbName);

        return treeData;
    }


    @RequestMapping(value = "s/subs/info/tc/nav", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<EasyUITreeData>> queryTComponentIndex(@RequestParam(value = "subsId", required = false) String subsId,
            @RequestParam(value = "appType", required = false) String appType){

        // Blank or whitespace-only subsId becomes null, so the service sees it the same as a
        // missing parameter.
        if (StringUtils.isBlank(subsId)) {
            subsId = null;
        }

        List<EasyUITreeData> treeList = sSubsInfoService.queryTComponentIndex(subsId, appType);
        return getResponseData(treeList);
    }

    /**
     * 查询排除本身应用的所有应用
     * @param subsId
     * @return
     */
    @RequestMapping(value = "s/subs/info/third/tree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<EasyUITreeData>> querySubsTreeExcludeSelf(@RequestParam(value = "subsId", required = false) String subsId){

        // The service builds a tree of all subs records except the one named by subsId.
        List<EasyUITreeData> treeList = sSubsInfoService.querySubsTreeExcludeSelf(subsId);
        return getResponseData(treeList);
    }

    /**
     * 按应用类型查询市场应用树
     * @param appType
     * @return
     */
    @RequestMapping(value = "s/subs/info/third/tree/market", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<EasyUITreeData>> querySubsTreeForMarketWithAppType(
            @RequestParam(value = "appType", required = false) String appType){

        // appType is optional and is passed to the market tree query as given.
        List<EasyUITreeData> treeList = sSubsInfoService.querySubsTreeForMarket(appType);
        return getResponseData(treeList);
    }

    /**
     * 查询应用系统下的所有应用
     * @param subsId
     * @return
     */
    @RequestMapping(value = "s/subs/info/apps/tree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<EasyUITreeData>> querySubsAppsTree(
            @RequestParam(value = "subsId", required = true) String subsId){

        // subsId is required here, so a request without it is rejected before this method runs.
        List<EasyUITreeData> treeList = sSubsInfoService.querySubsAppsTree(subsId);
        return getResponseData(treeList);
    }

    /**
     * 查询所有应用系统及应用
     * @return
     */
    @RequestMapping(value = "/s/subs/infos/apps", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Map<String,Object>> querySubsApps() {

        // A size of Integer.MAX_VALUE makes a single page hold all rows for both the subs query
        // and the app query.
        SSubsInfoVO vo = new SSubsInfoVO();
        vo.setSize(Integer.MAX_VALUE);
        List<SSubsInfoVO> subsList = sSubsInfoService.queryAllByCondition(vo);

        PaasAppsInfoVO  appParam = new PaasAppsInfoVO();
        appParam.setSize(Integer.MAX_VALUE);
        List<PaasAppsInfoVO> appList = paasAppsInfoService.queryAllOwner(appParam);

        // The reply is one map with the keys "subs" and "apps", each holding a full list.
        Map<String,Object> outputVo = new HashMap<>();
        outputVo.put("subs", subsList);
        outputVo.put("apps", appList);

        return getResponseData(outputVo);
    }

    /**
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "/wiki/subs/page/upload", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertWikiDocumentWithFile(HttpServletRequest request ,
            @RequestPart(value = "file", required = false) MultipartFile file) {

        // 执行上传任务
        boolean flag = sSubsInfoService.insertWikiDocumentWithFile(request, file);

        // The service's boolean is turned into a message string rather than an error status.
        return getResponseData(flag ? "保存成功" : "处理失败");
    }

    /**
     * 预览查看文档
     *
     * @param subsId
     * @param dirId
     * @param docTitle
     * @param docType
     * @param previewType 若为：preview时直接预览；为空则下载，前台需要用页面打开进行下载
     * @param loginUserId
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = "wiki/subs/page/preview", method = RequestMethod.GET)
    public void loadWikiDocumentFile(@RequestParam("subsId") String subsId, @RequestParam("dirId") String dirId,
            @RequestParam("docTitle") String docTitle, @RequestParam("docType") String docType ,
            @RequestParam(value = "previewType", required = false) String previewType ,
            @RequestParam("loginUserId") String loginUserId, HttpServletResponse response) throws IOException {

        // The service finds the file from these five values. A null result leads to the text reply
        // in the else branch.
        File targetFile = sSubsInfoService.loadWikiFileForView(subsId, dirId, docTitle, docType, loginUserId);
        if(targetFile != null) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // The content type is built from docType, so "pdf" gives application/pdf.
                response.setContentType("application/" + docType);
                // Only the value "preview" shows the file inline. A null or any other previewType
                // adds an attachment header so the browser downloads it.
                if (!StringUtils.equals(previewType, "preview")) {
                    // The name's bytes in the platform charset are re-read as ISO-8859-1, so each
                    // byte goes into the header unchanged.
                    response.setHeader("Content-Disposition",
                            "attachment;filename=" + new String(targetFile.getName().getBytes(), "iso-8859-1"));
                }
                ServletOutputStream out = response.getOutputStream();
                bis = new BufferedInputStream(new FileInputStream(targetFile));
                bos = new BufferedOutputStream(out);
                // Copies in 2048-byte chunks until read returns -1 at end of file.
                byte[] buff = new byte[2048];
                int bytesRead;
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                    bos.write(buff, 0, bytesRead);
                }
            }
            catch (Exception e) {
                // An error while streaming is only logged. The client receives whatever bytes were
                // written before it.
                logger.error(e.getMessage(), e);
            }
            finally {
                // Both streams are closed in finally, whether the copy finished or failed.
                ResourceCloseUtil.closeInputStream(bis);
                ResourceCloseUtil.closeOutputStream(bos);
            }
        }else{
            // With no file, a plain text message is written under the requested docType content
            // type with a UTF-8 charset.
            response.setContentType("application/" + docType + ";charset=utf-8");
            try(PrintWriter rsp = response.getWriter()) {
                rsp.write("指定文件不存在！！！");
            }
        }
    }

    /**
     * 预览查看文档
     *
     * @param subsId
     * @param dirId
     * @param docTitle
     * @param docType
     * @param previewType
     * @param loginUserId
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = "wiki/subs/page/preview/docx/{fileName}", method = RequestMethod.GET)
    public void loadDocxWithFileName(@RequestParam("subsId") String subsId,
            @RequestParam("dirId") String dirId,
            @RequestParam("docTitle") String docTitle,
            @RequestParam("docType") String docType,
            @RequestParam(value = "previewType", required = false) String previewType,
            @RequestParam("loginUserId") String loginUserId,
            HttpServletResponse response) throws IOException {

        // Same flow as loadWikiDocumentFile. The file is chosen by the query parameters, and
        // previewType decides between inline and attachment.
        File targetFile = sSubsInfoService.loadWikiFileForView(subsId, dirId, docTitle, docType, loginUserId);
        if(targetFile != null) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                response.setContentType("application/" + docType);
                if (!StringUtils.equals(previewType, "preview")) {
                    response.setHeader("Content-Disposition", "attachment;filename=" + new String(targetFile.getName().getBytes(), "iso-8859-1"));
                }
                ServletOutputStream out = response.getOutputStream();
                bis = new BufferedInputStream(new FileInputStream(targetFile));
                bos = new BufferedOutputStream(out);
                byte[] buff = new byte[2048];
                int bytesRead;
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                    bos.write(buff, 0, bytesRead);
                }
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            finally {
                ResourceCloseUtil.closeInputStream(bis);
                ResourceCloseUtil.closeOutputStream(bos);
            }
        }else{
            response.setContentType("application/" + docType + ";charset=utf-8");
            try(PrintWriter rsp = response.getWriter()) {
                rsp.write("指定文件不存在！！！");
            }
        }
    }

    /**
     * 下载Excel模型文件
     * @param response
     * @return
     */
    @RequestMapping(value = "/s/subs/info/import/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        // Streams the Excel template from the template repository directory, and returns false
        // when any step throws.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // 更新模板到最新
            DocTemplateRepoPullQueueExecutor.syncRun();
            // The path is read after syncRun, so the file opened below is the one in the freshly
            // synced repository.
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();

            // The template is expected at <root>/xlsx/应用系统模板.xlsx.
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "应用系统模板.xlsx");

            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // 设置浏览器以下载的方式处理该文件名
            String fileName = new String("应用系统模板.xlsx".getBytes(), "iso-8859-1");
            // The Chinese name is re-read as ISO-8859-1 bytes so it goes into the header
            // unchanged.
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);

            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            // By this point the body holds the file bytes, and the ResponseData value is returned
            // after them.
            return getResponseData(true);
        } catch (Exception e) {
            logger.error("下载excel模型异常", e);
            return getResponseData(false);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

    /**
     * Reads the first sheet, checks its header against the fixed template, maps dictionary labels
     * to codes, and saves the rows. It returns "S" on success, including when the sheet has no
     * data rows, and a message string when the header is wrong or an error occurs.
     */
    @PostMapping("/s/subs/info/import/excel")
    @ResponseBody
    public ResponseData<String> uploadExcel(@RequestPart("file") MultipartFile file) {

        try {
            //********EasyExcel*********
            ExcelReader excelReader = EasyExcel.read(file.getInputStream()).build();
            // 这里需要过滤空行     为其注册一个listener
            SubsInfoExcelReadListener subsListener = new SubsInfoExcelReadListener();
            // headRowNumber(1) sends row one to invokeHeadMap and every later row to invoke, both
            // on subsListener.
            ReadSheet subsSheet = EasyExcel.readSheet(0).registerReadListener(subsListener).headRowNumber(1).build();
            excelReader.read(subsSheet);
            // finish is called before the format check, so all rows are already read when the
            // header is checked.
            excelReader.finish();
            // A wrong header returns the listener's message, and rows read from that sheet are not
            // saved.
            String formatError = subsListener.checkExcelFormat();
            if (formatError != null) {
                return getResponseData(formatError);
            }
            if(subsListener.getList().size() > 0){
                SDicVO dicParam = new SDicVO();
                dicParam.setSize(Integer.MAX_VALUE);
                // Only the four dictionary types used by the sheet's coded columns are loaded, all
                // in one page.
                dicParam.setOpttypes(Arrays.asList("ARCH_LEVEL_TYPE", "SUBS_STATE", "SCOPE_USE", "SERVICE_USED"));
                List<SDicVO> dictList = sDicService.queryAllOwner(dicParam);
                Map<String, SDicVO> dictMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(dictList)) {
                    for (SDicVO d : dictList) {
                        // Keys join the type and the Chinese label. A SUBS_STATE entry with cnname
                        // A is stored under "SUBS_STATE-A". For duplicate keys the later entry
                        // wins.
                        String key = String.format("%s-%s", d.getOpttype(), d.getCnname());
                        dictMap.put(key, d);
                    }
                }
                List<SSubsInfo> list = subsListener.getList();
                for(SSubsInfo s: list){
                    if(StringUtils.isNotBlank(s.getArchLevelType())){
                        String archLevel = s.getArchLevelType();
                        // A label with no dictionary match is kept as typed in the sheet. The same
                        // rule holds for the three fields below.
                        SDicVO code = dictMap.get("ARCH_LEVEL_TYPE-"+archLevel);
                        if(code != null){
                            s.setArchLevelType(code.getEnname());
                        }
                    }

                    if(StringUtils.isNotBlank(s.getScopeUse())){
                        String scopeUse = s.getScopeUse();
                        SDicVO code = dictMap.get("SCOPE_USE-"+scopeUse);
                        if(code != null){
                            s.setScopeUse(code.getEnname());
                        }
                    }

                    if(StringUtils.isNotBlank(s.getServiceUsed())){
                        String serviceUsed = s.getServiceUsed();
                        SDicVO code = dictMap.get("SERVICE_USED-"+serviceUsed);
                        if(code != null){
                            s.setServiceUsed(code.getEnname());
                        }
                    }

                    if(StringUtils.isNotBlank(s.getSubsState())){
                        String state = s.getSubsState();
                        SDicVO code = dictMap.get("SUBS_STATE-"+state);
                        if(code != null){
                            s.setSubsState(code.getEnname());
                        }
                    }

                    // Every imported row is given solution type "S", whatever the sheet contains.
                    s.setSolutionType("S");
                }

                // The whole converted list goes to the service in one call.
                sSubsInfoService.saveSubsInfoImportList(list);

            }

            return  getResponseData("S");

        } catch (Exception e) {
            // Any failure, including a bad upload stream, is logged and reported as 上传失败 instead
            // of being thrown.
            logger.error("导入数据标准失败 {}", e.getMessage(), e);

            return getResponseData("上传失败");
        }
    }

    /**
     * EasyExcel listener for the import. It keeps the header cells in order and turns each data
     * row into an SSubsInfo. Rows arrive as maps from column index to cell text, because no model
     * class is registered. checkExcelFormat must be called after reading, once headCellList is
     * filled.
     */
    public static class SubsInfoExcelReadListener extends AnalysisEventListener {

        /**
         * Rows with a subs id are gathered here in sheet order, and uploadExcel reads them after
         * finish.
         */
        private List<SSubsInfo> list = new ArrayList<>();

        /**
         * The 13 expected header labels, in column order. checkExcelFormat compares position by
         * position.
         */
        private List<String> HEAD = Arrays.asList("应用编号", "应用简称", "应用名称",
                "应用类型", "应用架构分层", "应用系统编号", "应用系统简称", "应用系统名称", "应用系统英文全称",
                "应用系统简介", "应用系统使用范围", "应用系统服务对象", "应用系统状态");

        /**
         * Filled by invokeHeadMap from the header row only.
         */
        private List<String> headCellList = new ArrayList<>();

        public List<SSubsInfo> getList() {
            return list;
        }

        public void setList(List<SSubsInfo> list) {
            this.list = list;
        }

        /**
         * Reads headMap by index 0 to size-1, so a gap in the indexes adds null at that position,
         * which then fails the format check.
         */
        @Override
        public void invokeHeadMap(Map headMap, AnalysisContext context) {
            super.invokeHeadMap(headMap, context);

            int size = headMap.size();
            for(int i=0; i< size; i++){
                headCellList.add((String)headMap.get(i));
            }
        }

        @Override
        public void invoke(Object data, AnalysisContext context) {
            // Without a head class, EasyExcel hands each row over as a Map from column index to
            // cell string.
            Map<Integer, String> map = (Map<Integer, String>) data;
            // 获取每一行数据
            SSubsInfo subsInfo = new SSubsInfo();
            // Column 5, 应用系统编号, is the only required cell.
            String id = map.get(5);
            // 应用系统编号为空则跳过
            if (StringUtils.isBlank(id)) {
                // Rows with a blank subs id are dropped, which also skips fully empty rows.
                return;
            }

            // Columns 0 to 3 hold app fields and are not read. Columns 4 to 12 fill the subs
            // record, in the same order as HEAD.
            subsInfo.setArchLevelType(map.get(4));
            subsInfo.setSubsId(map.get(5));
            subsInfo.setSubsCode(map.get(6));
            subsInfo.setSubsName(map.get(7));
            subsInfo.setSubsEnname(map.get(8));
            subsInfo.setSubsIntro(map.get(9));
            subsInfo.setScopeUse(map.get(10));
            subsInfo.setServiceUsed(map.get(11));
            subsInfo.setSubsState(map.get(12));
            list.add(subsInfo);
        }

        /**
         * No final step is needed, because rows are added to the list as they arrive.
         */
        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {

        }

        /**
         * Returns null when the header matches the template exactly, and otherwise a fixed error
         * message.
         */
        public String checkExcelFormat() {

            // A header with more or fewer than 13 cells fails at once, before any label is
            // compared.
            if(headCellList.size() != HEAD.size()){
                return "数据导入模板不正确";
            }
            for(int i=0; i< HEAD.size(); i++){
                // The comparison is exact and case-sensitive and accepts nulls. A missing header
                // cell fails, because null does not equal a label.
                if (!org.apache.commons.lang.StringUtils.equals(headCellList.get(i), HEAD.get(i))) {
                    return "数据导入模板不正确";
                }
            }

            // null tells uploadExcel that the header matched.
            return null;
        }
    };

    /**
     * 应用重构标准
     * @param subsId
     * @param appId
     * @return
     */
    @RequestMapping(value = "/s/subs/info/matchItem", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> appRefactorStd(@RequestParam("subsId") String subsId,
            @RequestParam("appId") String appId,
            @RequestParam(value = "objectId", required = false) String objectId) {

        // The run flag is set only when none is there, in one step, so two requests cannot both start.
        if(AnalysisTableMatchItemTask.taskDebounce.putIfAbsent(appId, "R") == null) {

            // The user id is read on the request thread, since the task later runs on a pool
            // thread.
            String userId = this.getUserInfo().getUserId();
            // Each started job gets its own new Druid pool object.
            IConnPool connTool = new ConnPoolForDruid();

            AnalysisTableMatchItemTask.taskDebounce.put(appId, "R");
            AnalysisTableMatchItemTask task = new AnalysisTableMatchItemTask(subsId, appId, null, objectId, null, userId, connTool);
            // The task is queued and the request returns "执行成功" without waiting for it.
            applicationThreadPool.add(task);
            return getResponseData("执行成功");

        }else{
            // An appId already in taskDebounce gets this reply, and no second task is queued.
            return getResponseData("正在执行，请稍候！");
        }
    }

    /**
     * 应用重构状态
     * @param subsId
     * @param appId
     * @return
     */
    @RequestMapping(value = "/s/subs/info/matchItem/stat", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> appRefactorStdStat(@RequestParam("subsId") String subsId,
            @RequestParam("appId") String appId) {

        // Reports done when appId has no entry in the map filled by appRefactorStd, so an app
        // never started also reads as done.
        if(AnalysisTableMatchItemTask.taskDebounce.get(appId) == null) {
            return getResponseData("done");
        }else{
            return getResponseData("running");
        }
    }

    /**
     * 实施标准(数据实施落标)
     * @param subsId
     * @param appId
     * @param objectId
     * @return
     */
    @RequestMapping(value = "/s/subs/info/implstd", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> appsImplStd(@RequestParam("subsId") String subsId,
            @RequestParam("appId") String appId,
            @RequestParam(value = "objectId", required = false) String objectId,
            @RequestParam("dataMarkFlag") String dataMarkFlag) {

        // Finds the apps matching the subs and app id, all in one page. No match returns 0 and
        // nothing changes.
        PaasAppsInfoVO  appParam = new PaasAppsInfoVO();
        appParam.setSubsId(subsId);
        appParam.setAppId(appId);
        appParam.setSize(Integer.MAX_VALUE);
        List<PaasAppsInfoVO> appList = paasAppsInfoService.queryAllOwner(appParam);
        if(CollectionUtils.isEmpty(appList)) {
            return getResponseData(0);
        }

        // One timestamp and user id are used for every record written in this call.
        final String nowTime = CurrentDateUtil.getTodayDateEx2();
        final String userId = this.getUserInfo().getUserId();

        List<ProjectTmInfoVO> implStds = new ArrayList<>();
        for (PaasAppsInfoVO paasAppsInfoVO: appList) {
            ProjectTmInfoVO param = new ProjectTmInfoVO();
            param.setProjectId(paasAppsInfoVO.getProjectId());
            // May return null for a project that has no record yet. The null is still added to the
            // list.
            ProjectTmInfoVO projectTmInfoVO = projectTmInfoService.queryByPk(param);
            implStds.add(projectTmInfoVO);
        }

        // A project without a record yet is not counted here; its record is made below.
        long count = implStds.stream().filter(item -> item != null && ("N".equals(item.getValidateState())
                || "U".equals(item.getValidateState())
                || StringUtils.isEmpty(item.getValidateState()))).count();

        // A single project in state N or U, or with an empty state, blocks the whole call, which
        // then returns 0.
        if(count > 0){
            logger.info("存在表模型未校验或者校验失败的情况，无法进行数据落标");
            return getResponseData(0);
        }

        int num = 0;
        for (PaasAppsInfoVO app : appList) {

            ProjectTmInfoVO implStd = new ProjectTmInfoVO();
            implStd.setProjectId(app.getProjectId());
            // The record is read again here, because the first loop only kept it for the check.
            implStd = projectTmInfoService.queryByPk(implStd);
            if (implStd == null) {

                // A project without a record gets one built from the app's fields. Its mark state
                // starts unset, so the check below lets it through.
                implStd = new ProjectTmInfoVO();
                implStd.setProjectId(app.getProjectId());
                implStd.setAppId(app.getAppId());
                implStd.setAppCode(app.getAppCode());
                implStd.setAppName(app.getAppName());
                implStd.setBizDbCnname(app.getBizDbCnname());
                implStd.setBizDbDbms(app.getBizDbDbms());
                implStd.setBizDbName(app.getBizDbName());
                implStd.setSubsId(subsId);
                implStd.setCreateTime(nowTime);
                implStd.setCreateUser(userId);
                projectTmInfoService.insertProjectTmInfo(implStd);
            }

            // 重新落标时，判断落标状态是在执行中；则不执行；
            if(StringUtils.equals(implStd.getDataMarkStat(), "R")) {
                continue;
            }
            implStd.setDataMarkFlag(dataMarkFlag);
            implStd.setDataMarkTime(nowTime);
            // "R" is saved before any field work, so a second call arriving meanwhile reaches the
            // skip above.
            implStd.setDataMarkStat("R");
            projectTmInfoService.updateByPk(implStd);

            try {
                // 数据标准落标
                ModelTableInfoVO tbParam = new ModelTableInfoVO();
                tbParam.setProjectId(app.getProjectId());
                tbParam.setObjectId(objectId);
                // objectId narrows the query to one table when given; otherwise, presumably, all
                // tables of the project are listed.
                List<ModelTableInfoVO> tableList = modelTableInfoService.queryAllNotPage(tbParam);
                if(CollectionUtils.isNotEmpty(tableList)) {
                    for (ModelTableInfoVO tb : tableList) {
                        modelTableFieldService.fieldRefactorByObjectId(tb.getObjectId(), dataMarkFlag, userId);
                    }
                }
                // num counts projects whose field pass finished. It is already raised if the rate
                // step below then throws.
                num++;

                // 重新获取分析情况
                AnalysisIndexExcelData analysisData = modelTableInfoService.querySysAnalysisIndexData(app.getSubsId(), app.getAppId());
                // The rates come from a new analysis after the fields were changed, so they
                // reflect the updated marks.
                implStd.setFieldCnRate(new BigDecimal(analysisData.getFieldCNRate()));
                implStd.setFieldMarkFlagRate(new BigDecimal(analysisData.getFieldMarkFlagRate()));
                implStd.setFieldStdFlagRate(new BigDecimal(analysisData.getFieldStdFlagRate()));

                implStd.setDataMarkStat(YesOrNO.YES.getCode());

            }catch (Exception e){
                logger.error("执行落标异常 " + e.getMessage(), e);
                // Any failure in the field pass or the analysis moves the state from "R" to the NO
                // code.
                implStd.setDataMarkStat(YesOrNO.NO.getCode());
            }

            // This second update saves the final YES or NO code and any new rates, closing the "R"
            // state set above.
            projectTmInfoService.updateByPk(implStd);
        }

        // The reply is the number of projects marked in this call; projects skipped or blocked are
        // not included.
        return getResponseData(num);
    }

    /**
     * 根据解决方案类型获取带前缀的最大序号
     * @return
     */
    @RequestMapping(value = "/s/subs/info/seq", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> querySSubsInfoMaxOrderWithPrefix(@RequestParam("solutionType") String solutionType) {

        // The service builds the prefixed next sequence string for the given solution type.
        String result = sSubsInfoService.querySSubsInfoMaxOrderWithPrefix(solutionType);

        return getResponseData(result);
    }

}
