/*
 * Exposes REST endpoints under /api for service models: queries, create, update, delete, ordering,
 * bulk setup from table models, an Excel template download, an Excel import, reference queries and
 * an asynchronous batch job. Most endpoints fill audit fields from the logged-in user, pass a
 * value object to SrvModelInfoService and wrap the result with getResponseData. The Excel import
 * first reads a catalogue sheet of interfaces. It then reads one sheet per interface, named by the
 * interface code, and builds input and output tables with their fields. Tables that share a code
 * are merged across interfaces before everything is saved. The batch endpoint runs on a new thread
 * and reports its progress through the static taskDebounce map, which a second endpoint polls.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.lorrevo.allinpaas.common.enums.DomainVarType;
import com.lorrevo.allinpaas.common.enums.IOType;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.common.enums.SrvModelCatalogEnum;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinpaas.portal.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfoRef;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeVarService;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInoutService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfo2VO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoExcelVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoTableExcelVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;
import com.lorrevo.sdk.beans.core.util.BeanUtility;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
import com.lorrevo.sdk.beans.core.util.TimeUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.GetMapping;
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
 * &#064;description:  服务与表、变量之间的关联 </p>
 */
@RestController
@RequestMapping("/api")
public class SrvModelInfoController extends AbstractController {

    /**
     * Static, so all requests share it. For an app id A, key A + "RS" holds the batch state: "R"
     * while the job runs and "D" when it has finished. Key A holds the finished job's count as
     * text. Only the two batchCreateBService endpoints read or write this map.
     */
    public static final ConcurrentMap<String, String> taskDebounce = new ConcurrentHashMap<String, String>();

    /**
     * The qualifier makes Spring inject the bean by this name. Almost every endpoint below
     * delegates to this service.
     */
    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    @Autowired
    @Qualifier("osrvArrangeVarServiceImpl")
    private OsrvArrangeVarService osrvArrangeVarService;

    @Autowired
    @Qualifier("srvModelInoutServiceImpl")
    private SrvModelInoutService srvModelInoutService;

    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    /**
     * Supplies the table models of a project, which the bulk setup endpoints turn into services.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    /**
     * 查询实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoVO>> querySrvModelInfoAll(SrvModelInfoVO vo) {
        // The parameter has no @RequestBody, so Spring fills it from request parameters. A catalog
        // value that contains commas becomes a list filter and the single value is cleared. For
        // example, "A,B" queries catalogs A and B. StringUtils.split drops empty parts, so "A,,B"
        // gives the same two.
        if(StringUtils.contains(vo.getSrvModelCatalog(), ",")){
            String[] catalogs = StringUtils.split(vo.getSrvModelCatalog(), ",");
            vo.setSrvModelCatalogs(Arrays.asList(catalogs));
            vo.setSrvModelCatalog(null);
        }
        List<SrvModelInfoVO> outputVo = srvModelInfoService.queryAllOwner3(vo);
        return getResponseData(outputVo);
    }

    /**
     * 按系统编码分页查询服务
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos/sys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoVO>> querySrvModelOnSysCodeByPage(SrvModelInfoVO vo) {
        // Any paging is done by the service from the fields bound into vo. The list is returned
        // unchanged.
        List<SrvModelInfoVO> outputVo = srvModelInfoService.querySrvModelOnSysCodeByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos/not/page", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoVO>> querySrvModelInfos(SrvModelInfoVO vo) {
        // Same filter binding as the paged query, but the service returns every match without
        // paging.
        List<SrvModelInfoVO> outputVo = srvModelInfoService.queryAllOwnerNotPage(vo);
        return getResponseData(outputVo);
    }


    /**
     * 查询实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos2", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfo2VO>> querySrvModelInfoAll2(@RequestBody SrvModelInfoVO vo) {
        // Unlike the neighbouring queries, this one reads the filter from a JSON request body.
        List<SrvModelInfo2VO> outputVo = srvModelInfoService.queryAllOwner2(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据表模型ID 查询 服务与表、变量之间的关联
     *
     * @return
     * @param vo
     */
    @RequestMapping(value = "/srv/model/infos2/tableModelId", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<SrvModelInfo2VO> querySrvModelInfoByTableModelId(@RequestBody SrvModelInfoVO vo) {
        // The service resolves a single result from the body, which carries the table model id.
        SrvModelInfo2VO outputVo = srvModelInfoService.queryByTableModelId(vo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/{srvModelId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvModelInfoVO> queryByPk(@PathVariable("srvModelId") String srvModelId) {
        // Only the id is set. The service looks the record up from this otherwise empty value
        // object.
        SrvModelInfoVO inVo = new SrvModelInfoVO();
        inVo.setSrvModelId(srvModelId);
        SrvModelInfoVO outputVo = srvModelInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }


    /**
     * 重新生成服务的领域服务
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/regenerate/{srvModelId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> regenerateDomainServices(@PathVariable("srvModelId") String srvModelId) {
        // The boolean from the service is returned as the response data.
        boolean outputVo = srvModelInfoService.regenerateDomainServices(srvModelId);
        return getResponseData(outputVo);
    }

    /**
     * 调整服务的出入参字段
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/field/Parameters", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> fieldServiceEntryAndExitParametersAdjustment() {
        // Takes no input. The service's count is returned as the data.
        int outputVo = srvModelInfoService.fieldServiceEntryAndExitParametersAdjustment();
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info", method = RequestMethod.DELETE)
    @DevLog(action = LogAction.Delete, desc = "删除服务 ${args[0].srvModelName} ${args[0].srvModelCode}", srvModelId = "${args[0].srvModelId}")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvModelInfoVO inSrvModelInfoVo) {
        // The service deletes by the body's srvModelId and returns the number of rows removed.
        int outputVo = srvModelInfoService.deleteByPk(inSrvModelInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过表模型编码删除服务实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/tableModelId", method = RequestMethod.DELETE)
    @DevLog(action = LogAction.Delete, desc = "根据表模型objectId删除服务 ${args[0].srvModelName} ${args[0].tableModelId}", objectId = "${args[0].tableModelId}", appId = "${args[0].appId}")
    @ResponseBody
    public ResponseData<Integer> deleteByObjectId(@RequestBody SrvModelInfoVO inSrvModelInfoVo) {
        // Every service that matches the body's filters, unpaged, is deleted one at a time through
        // deleteByPk, and the counts are added up. When nothing matches, the result is 0.
        List<SrvModelInfoVO> delModelList = srvModelInfoService.queryAllOwnerNotPage(inSrvModelInfoVo);
        int num = 0;
        for (SrvModelInfoVO model : delModelList) {
            num += srvModelInfoService.deleteByPk(model);
        }

        return getResponseData(num);
    }

    /**
     * 通过主键更新实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info", method = RequestMethod.PUT)
    @DevLog(action = LogAction.Update, desc = "更新服务 ${args[0].srvModelName} ${args[0].srvModelCode}", appId = "${args[0].appId}", srvModelId = "${args[0].srvModelId}")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvModelInfoVO srvModelInfo) {
        // Sets the audit fields from the logged-in user and the current time before the update is
        // saved.
        setUserInfoToVO(srvModelInfo);
        srvModelInfo.setLastUpdateUser(srvModelInfo.getLoginUserId());
        srvModelInfo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // The stored record is read before the update, so the sync step below can be given both
        // the old and the new version.
        SrvModelInfoVO oldSrvModelInfo = srvModelInfoService.queryByPk(srvModelInfo);
        int outputVo = srvModelInfoService.updateByPk(srvModelInfo);
        // Re-reading after the update means the catalog check and the sync work on the stored
        // values, not only on what the request body held.
        srvModelInfo = srvModelInfoService.queryByPk(srvModelInfo);

        //如果修改了服务名称，同步刷新中间变量模型、服务方入参出参的编码和名称
        if (srvModelInfo.getSrvModelCatalog().equals(SrvModelCatalogEnum.ComponentServer.getCode())
                || srvModelInfo.getSrvModelCatalog().equals(SrvModelCatalogEnum.TradeServer.getCode())
                || srvModelInfo.getSrvModelCatalog().equals(SrvModelCatalogEnum.BackServer.getCode())) {
            // Component, trade and back services sync their middle variable model from the old and
            // new records.
            srvModelInfoService.updateOsrvVarModel(srvModelInfo,oldSrvModelInfo);
        } else if (srvModelInfo.getSrvModelCatalog().equals(SrvModelCatalogEnum.SrvServer.getCode())) {
            // SrvServer services sync their input and output models instead. Services in any other
            // catalog get no sync. The response always carries the update count, not the sync
            // result.
            srvModelInfoService.updateIsrvInoutModel(srvModelInfo,oldSrvModelInfo);
        }
        return getResponseData(outputVo);
    }

    /**
     * 批量更新实体 服务在应用平台是否展示展示,仅仅更新是否UI展示字段
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/batch", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> batchUpdateSrvModelOpen(@RequestBody List<SrvModelInfo> modelList) {

        // The domain objects from the body go straight to the service, which returns the number of
        // rows updated.
        Integer outputVo = srvModelInfoService.batchUpdateSrvModelOpen(modelList);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键添加实体 服务与表、变量之间的关联
     * 1、生成服务，同时判断如果是组件服务/交易服务/后台服务  ---> 根据服务编码在后台生成模型库模型
     * 2、保存服务模型编码与模型基本信息的对应关系
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info", method = RequestMethod.POST)
    @DevLog(action = LogAction.Add, desc = "创建服务 ${args[0].srvModelName} ${args[0].srvModelCode}", appId = "${args[0].appId}")
    @ResponseBody
    public ResponseData<String> insertSrvModelInfo(@RequestBody SrvModelInfoVO inSrvModelInfoVo,
                                                   @RequestParam(value = "dId", required = false) String dId) {
        // The create and last-update audit fields get the same user and the current time. The id
        // is generated up front so it can be returned on success.
        setUserInfoToVO(inSrvModelInfoVo);
        String srvModelId = UUIDUtil.getUUID();
        inSrvModelInfoVo.setCreateUser(inSrvModelInfoVo.getLoginUserId());
        inSrvModelInfoVo.setCreateTime(TimeUtil.getCurrentDateTime());
        inSrvModelInfoVo.setLastUpdateUser(inSrvModelInfoVo.getLoginUserId());
        inSrvModelInfoVo.setLastUpdateTime(TimeUtil.getCurrentDateTime());
        inSrvModelInfoVo.setSrvModelId(srvModelId);

        int outputVo = 0;
        try {
            // A service counts as a duplicate when catalog, code, method and table model code all
            // match. Size 1 is enough, because one hit settles the check.
            SrvModelInfoVO checkRepeat = new SrvModelInfoVO();
            checkRepeat.setSrvModelCatalog(inSrvModelInfoVo.getSrvModelCatalog());
            checkRepeat.setSrvModelCode(inSrvModelInfoVo.getSrvModelCode());
            checkRepeat.setSrvModelMethod(inSrvModelInfoVo.getSrvModelMethod());
            checkRepeat.setTableModelCode(inSrvModelInfoVo.getTableModelCode());
            checkRepeat.setSize(1);
            List<SrvModelInfoVO> repeatList = srvModelInfoService.queryAllOwner(checkRepeat);
            // For a duplicate, nothing is inserted. The reply carries null data and the duplicate
            // message.
            if (CollectionUtils.isNotEmpty(repeatList)) {
                ResponseData<String> resp = getResponseData(null);
                resp.setMessage("生存重名服务！");
                return resp;
            }
            // When dId is given, the service with that id and its app are loaded and copied into
            // domain objects. They go, with a new empty cache map, to the four-argument insert.
            // Without dId, the plain insert is used.
            if (StringUtils.isNotBlank(dId)) {
                SrvModelInfoVO dServiceVO = new SrvModelInfoVO();
                dServiceVO.setSrvModelId(dId);
                dServiceVO = srvModelInfoService.queryByPk(dServiceVO);
                SrvModelInfo dService = new SrvModelInfo();
                BeanUtility.beanCopy(dServiceVO, dService);

                PaasAppsInfoVO appInfoVO = new PaasAppsInfoVO();
                appInfoVO.setAppId(dServiceVO.getAppId());
                appInfoVO = paasAppsInfoService.queryByPk(appInfoVO);
                PaasAppsInfo appInfo = new PaasAppsInfo();
                BeanUtility.beanCopy(appInfoVO, appInfo);
                ConcurrentMap<String, Object> cachedMap = new ConcurrentHashMap<String, Object>();

                outputVo = srvModelInfoService.insertSrvModelInfo(inSrvModelInfoVo, dService, appInfo, cachedMap);
            } else {
                outputVo = srvModelInfoService.insertSrvModelInfo(inSrvModelInfoVo);
            }
        } catch (Exception e) {
            // Any exception while checking or inserting is logged and turned into -1, so the code
            // after this treats it as a failed insert.
            logger.error("创建服务失败 {}", e.getMessage(), e);
            outputVo = -1;
        }
        // Only a count of exactly 1 returns the new id. A count of 0, -1 or anything else gives
        // null data.
        if (outputVo == 1) {
            return getResponseData(srvModelId);
        }
        return getResponseData(null);
    }

    /**
     * 通过id处理服务排序
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/order/{order}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> dealWithSrvOrder(@PathVariable("order") String order, @RequestParam("firstId") String firstId, @RequestParam("secondId") String secondId) {
        //判断数据库是否存在
        SrvModelInfoVO firstVO = new SrvModelInfoVO();
        // Both services must exist; if either id finds no record, the reply is "排序失败" and nothing
        // changes.
        firstVO.setSrvModelId(firstId);
        firstVO = srvModelInfoService.queryByPk(firstVO);
        if(firstVO == null){
            return getResponseData("排序失败");
        }

        SrvModelInfoVO secondVO = new SrvModelInfoVO();
        secondVO.setSrvModelId(secondId);
        secondVO = srvModelInfoService.queryByPk(secondVO);
        if(secondVO == null){
            return getResponseData("排序失败");
        }

        //如果排序字段为空，在这里初始化同包下服务的排序
        if(firstVO.getOrderValue() == null || secondVO.getOrderValue() == null) {
            // Renumbering covers the services in the first service's app and package, in the
            // component, trade and back catalogs. A second service in another package stays
            // without an order and gets the failure reply below.
            SrvModelInfoVO srvParam = new SrvModelInfoVO();
            srvParam.setAppId(firstVO.getAppId());
            srvParam.setPackageId(firstVO.getPackageId());
            srvParam.setSrvModelCatalogs(Arrays.asList(
                    SrvModelCatalogEnum.ComponentServer.getCode(),
                    SrvModelCatalogEnum.TradeServer.getCode(),
                    SrvModelCatalogEnum.BackServer.getCode()));
            // At most 1000 services are fetched and renumbered.
            srvParam.setSize(1000);
            List<SrvModelInfoVO> srvList = srvModelInfoService.queryAllOwner(srvParam);
            int orderVal = 1;
            // Services get 1, 2, 3… in query order, and each one is saved. For example, with [S1,
            // S2, S3], firstId S2 and secondId S3, the local copies receive 2 and 3.
            for(SrvModelInfoVO srv : srvList){
                srv.setOrderValue(orderVal++);
                srvModelInfoService.updateByPk(srv);
                if(srv.getSrvModelId().equals(firstId)){
                    firstVO.setOrderValue(srv.getOrderValue());
                }else if(srv.getSrvModelId().equals(secondId)){
                    secondVO.setOrderValue(srv.getOrderValue());
                }
            }
        }

        // A service outside the three catalogs above gets no order from the renumbering.
        if(firstVO.getOrderValue() == null || secondVO.getOrderValue() == null) {
            return getResponseData("排序失败");
        }

        //把firstVO的排序改为secondVO，两个服务排序交换
        int orderValTmp = firstVO.getOrderValue();
        firstVO.setOrderValue(secondVO.getOrderValue());
        secondVO.setOrderValue(orderValTmp);
        srvModelInfoService.updateByPk(firstVO);
        srvModelInfoService.updateByPk(secondVO);
        return getResponseData("排序成功");
    }

    /**
     * 批量导出应用标准输出请求参数到excel
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/external/excel/{appId}", method = RequestMethod.GET)
    @ResponseBody
    public void generateExcelDocuments(@PathVariable("appId") String appId, HttpServletResponse response) throws Exception {
        // The service writes the workbook straight to the response, so this method returns nothing
        // itself.
        srvModelInfoService.generateExcelDocuments(appId, response);
    }

    /**
     * 根据表模型初始化数据服务模型
     *
     * @return
     */
    @PostMapping("/sd/app/init/create/{appModelCatalog}/{appId}")
    @ResponseBody
    public ResponseData<Boolean> initBizModel(@PathVariable("appId") String appId, @PathVariable("appModelCatalog") String appModelCatalog,
                                              @RequestParam("coverFlag") String coverFlag, @RequestParam("srvModelType") String srvModelType,
                                              @RequestBody SrvModelInfoVO inSrvModelInfoVo) {
        // The flag stays false unless the catalog is SrvServer; for any other catalog, no service
        // is created.
        boolean flag = false;
        setUserInfoToVO(inSrvModelInfoVo);
        inSrvModelInfoVo.setCreateUser(inSrvModelInfoVo.getLoginUserId());
        inSrvModelInfoVo.setCreateTime(TimeUtil.getCurrentDateTime());
        inSrvModelInfoVo.setSrvModelId(UUIDUtil.getUUID());
        if(appModelCatalog.equals(SrvModelCatalogEnum.SrvServer.getCode())) {
            // Boolean.parseBoolean is true only for "true", ignoring case. Values such as "1" or
            // "yes" mean false.
            Boolean coverFlagbl = Boolean.parseBoolean(coverFlag);
            PaasAppsInfoVO appParam = new PaasAppsInfoVO();
            appParam.setAppId(appId);
            // The project id passed on comes from the app record, not from the request.
            PaasAppsInfoVO appInfo = paasAppsInfoService.queryByPk(appParam);
            flag = srvModelInfoService.initDataServiceModel(appId, appInfo.getProjectId(), inSrvModelInfoVo, coverFlagbl, false, srvModelType);
        }
        return getResponseData(flag);
    }

    /**
     * 根据应用所属开发工程的表模型批量初始化数据服务，遇到失败即停止
     *
     * @return
     */
    @GetMapping("/srv/model/info/init/create")
    @ResponseBody
    public ResponseData<Boolean> initSrvBizModel(@RequestParam("appId") String appId, @RequestParam("coverFlag") String coverFlag,
                                                 @RequestParam("srvModelType") String srvModelType) {
        boolean flag = false;
        PaasAppsInfoVO param = new PaasAppsInfoVO();
        param.setAppId(appId);
        PaasAppsInfoVO appInfo = paasAppsInfoService.queryByPk(param);
        // An unknown app ends at once with false.
        if (appInfo == null) {
            return getResponseData(false);
        }
        //project id
        String projectId = appInfo.getProjectId();
        ModelTableInfoVO tableParam = new ModelTableInfoVO();
        tableParam.setProjectId(projectId);
        // Only models of the Table object type are taken from the app's project.
        tableParam.setObjectType(Integer.parseInt(ObjectType.Table.getCode()));
        List<ModelTableInfoVO> tableList = modelTableInfoService.queryAllNotPage(tableParam);
        // An empty table list leaves the flag false.
        if (CollectionUtils.isNotEmpty(tableList)) {
            for (ModelTableInfoVO table : tableList) {
                SrvModelInfoVO createSrvModelParam = new SrvModelInfoVO();
                createSrvModelParam.setAppId(appId);
                createSrvModelParam.setTableModelId(table.getObjectId());
                createSrvModelParam.setTableModelCode(table.getObjectCode());
                createSrvModelParam.setTableModelName(table.getObjectName());
                setUserInfoToVO(createSrvModelParam);
                createSrvModelParam.setCreateUser(createSrvModelParam.getLoginUserId());
                createSrvModelParam.setCreateTime(TimeUtil.getCurrentDateTime());
                createSrvModelParam.setSrvModelId(UUIDUtil.getUUID());

                // Each table gets its own parameter object with a new id and fresh audit fields,
                // so no state carries over between tables.
                Boolean cover = Boolean.parseBoolean(coverFlag);
                flag = srvModelInfoService.initDataServiceModel(appId, projectId, createSrvModelParam, cover, false, srvModelType);
                // The loop stops at the first table the service reports as failed. The flag is the
                // last call's result, so it is true only when every table succeeded.
                if (!flag) {
                    break;
                }
            }
        }
        return getResponseData(flag);
    }

    /**
     * 初始化批量创建服务 根据开发工程下的表模型逐个初始化
     *
     * @return
     */
    @PostMapping("/sd/app/project/init/create/{appModelCatalog}")
    @ResponseBody
    public ResponseData<Boolean> initAppBizModel(@PathVariable("appModelCatalog") String appModelCatalog, @RequestParam("appId") String appId, @RequestParam("projectId") String projectId, @RequestParam("coverFlag") String coverFlag, @RequestParam("srvModelType") String srvModelType, @RequestBody SrvModelInfoVO inSrvModelInfoVo) {
        //根据开发工程id拿到表模型项
        ModelTableInfoVO tableModelVo = new ModelTableInfoVO();
        tableModelVo.setProjectId(projectId);
        // The tables are selected by the projectId request parameter. initBizModel, however,
        // passes the app's own project id to the service.
        tableModelVo.setObjectType(ObjectType.Table.getIntCode());
        List<ModelTableInfoVO> tableModelVoList = modelTableInfoService.queryAllNotPage(tableModelVo);
        if (CollectionUtils.isNotEmpty(tableModelVoList)) {
            for (ModelTableInfoVO table : tableModelVoList) {
                SrvModelInfoVO initParam = new SrvModelInfoVO();
                initParam.setAppId(appId);
                initParam.setTableModelId(table.getObjectId());
                initParam.setTableModelCode(table.getObjectCode());
                initParam.setTableModelName(table.getObjectName());
                // Each table goes through initBizModel, which does nothing for catalogs other than
                // SrvServer. Its result is ignored, so the response is always true.
                initBizModel(appId, appModelCatalog, coverFlag, srvModelType, initParam);
            }
        }
        return getResponseData(true);
    }

    /**
     * 查询服务模型缩略图列表
     *
     * @param inSrvModelInfoVo
     * @return
     */
    @PostMapping("/srv/model/info/thumbnail")
    @ResponseBody
    public ResponseData<List> queryThumbnailList(@RequestBody SrvModelInfoVO inSrvModelInfoVo) {
        // The initial capacity comes from the page size. Each service yields one map holding
        // "info" plus its input and output lists, keyed by the DomainVarType codes.
        List<Map> result = new ArrayList<>(inSrvModelInfoVo.getSize());
        List<SrvModelInfoVO> srvModelInfoList = srvModelInfoService.queryAllOwner(inSrvModelInfoVo);
        int total = 0;
        List<SrvModelInoutVO> inputs = new ArrayList<>(0);
        if (CollectionUtils.isNotEmpty(srvModelInfoList)) {
            // The total is read from the first row. The paged query is expected to carry the
            // overall row count on its rows.
            total = srvModelInfoList.get(0).getTotal();
            // One parameter object is reused for every query. Both srvModelId and ioType are set
            // again before each call, so no value from the last call carries over.
            SrvModelInoutVO inoutParam = new SrvModelInoutVO();
            for (SrvModelInfoVO vo : srvModelInfoList) {
                Map<String, Object> map = new HashMap<>();
                result.add(map);
                map.put("info", vo);
                inoutParam.setSrvModelId(vo.getSrvModelId());
                inoutParam.setIoType(IOType.Input.getCode());
                inputs = srvModelInoutService.querySrvInoutsWithoutParamSet(inoutParam);
                map.put(DomainVarType.Input.getCode(), inputs);

                inoutParam.setSrvModelId(vo.getSrvModelId());
                inoutParam.setIoType(IOType.Output.getCode());
                List<SrvModelInoutVO> outputs = srvModelInoutService.querySrvInoutsWithoutParamSet(inoutParam);
                map.put(DomainVarType.Output.getCode(), outputs);
            }
        }
        ResponseData<List> output = getResponseData(result);
        output.setTotal(total);
        return output;
    }

    /**
     * 下载excel单据模板
     *
     * @param response
     */
    @RequestMapping(value = "/srv/model/info/excel/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        // The streams start as null so that the finally block can close them even when a failure
        // happens before they are opened.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // Called before the template root path is read, so the path and file reflect that run.
            DocTemplateRepoPullQueueExecutor.syncRun();
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            // The template is expected at <template root>/xlsx/SrvModelInfoTemplate.xlsx.
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "SrvModelInfoTemplate.xlsx");


            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // The file name's bytes, taken in the platform default charset, are read back as
            // ISO-8859-1. The header therefore carries those raw bytes unchanged.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("服务定义导入模板.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();

            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            // Copies the file to the response in chunks of 2048 bytes until read returns -1.
            byte[] buff = new byte[2048];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            // Closing the buffered output in the finally block pushes out any bytes still held in
            // its buffer.
            return getResponseData(true);
        } catch (Exception e) {
            // A missing template or a write failure is logged, and the method falls through to a
            // false reply.
            logger.error("下载excel模板异常", e);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
        return getResponseData(false);
    }

    /**
     * Imports services from an uploaded workbook. The reply map's "flag" is "S" on success, "C"
     * when an interface has no sheet of its own, and "F" on any failure, with "msg" carrying the
     * text.
     */
    @PostMapping("/srv/model/info/A01/excel")
    @ResponseBody
    public ResponseData<Map<String, String>> uploadExcel(@RequestParam("appId") String appId,
                                                         @RequestPart("file") MultipartFile file) {
        // The whole heading cell must match. For example, "输出（账户 ACCT）" gives name 账户 (group 1)
        // and code ACCT (group 2). The bracket may be ASCII or full-width, and the name cannot
        // contain whitespace.
        Pattern paramHeadRegPattern = Pattern.compile("输[入|出][\\(|（](\\S+)\\s+(\\S+)[\\)|）]");

        Map<String, String> resp = new HashMap<>();
        try {
            // 1.读取第一个sheet的接口目录
            List<SrvModelInfoExcelVO> interfaceList = new ArrayList<>();
            // Maps an interface code to its catalogue row. With a repeated code, both rows stay in
            // the list, but the map, and so all detail rows, point to the later one.
            final Map<String, SrvModelInfoExcelVO> interfaceMap = new HashMap<>();
            // Sheet 0 is read synchronously, and each row is bound to a SrvModelInfoExcelVO.
            EasyExcel.read(file.getInputStream(), SrvModelInfoExcelVO.class,
                    new AnalysisEventListener<SrvModelInfoExcelVO>() {
                        @Override
                        public void invoke(SrvModelInfoExcelVO data, AnalysisContext context) {
                            SrvModelInfoController.logger.info("接口目录项 {}", data.getSrvModelCode());
                            // Each interface starts with no tables and currentIdx -1 until a
                            // heading row on its sheet adds one.
                            data.setTableList(new ArrayList<SrvModelInfoTableExcelVO>());
                            data.setCurrentIdx(-1);
                            interfaceList.add(data);
                            interfaceMap.put(data.getSrvModelCode(), data);
                        }

                        @Override
                        public void doAfterAllAnalysed(AnalysisContext context) {
                            SrvModelInfoController.logger.info("接口目录读取总数 {}", interfaceList.size());
                        }
                    }).sheet(0).doReadSync();

            /**
             * 2.读取表明细
             */
            ExcelReader excelReader = EasyExcel.read(file.getInputStream()).headRowNumber(4).build();
            List<ReadSheet> sheets = excelReader.excelExecutor().sheetList();
            excelReader.finish();
            if (CollectionUtils.isNotEmpty(sheets)) {
                // The first sheet is the catalogue, so only the sheets after it are treated as
                // interface detail sheets.
                sheets = sheets.subList(1, sheets.size());
                Map<String, ReadSheet> sheetMap = new HashMap<>(sheets.size());
                for (ReadSheet sheet : sheets) {
                    String sheetName = sheet.getSheetName();
                    sheetMap.put(sheetName, sheet);
                }

                // Every interface must have a sheet named by its code. The first one missing
                // returns "C" before anything is read or saved.
                for (SrvModelInfoExcelVO intf : interfaceList) {
                    if (sheetMap.get(intf.getSrvModelCode()) != null) {
                        continue;
                    }
                    resp.put("flag", "C");
                    return getResponseData(resp);
                }

                // All sheets are read synchronously, skipping four head rows on each. Rows arrive
                // as maps from column index to cell text.
                EasyExcel.read(file.getInputStream(), new AnalysisEventListener<Map<Integer, String>>() {

                            @Override
                            public void invoke(Map<Integer, String> data, AnalysisContext context) {
                                String sheetName = context.readSheetHolder().getSheetName();
                                //sheet名即接口编码
                                SrvModelInfoExcelVO modelData = interfaceMap.get(sheetName);
                                // Rows from a sheet whose name is no interface code, the catalogue
                                // sheet included, are dropped.
                                if (modelData == null) {
                                    return;
                                }
                                // Once a sheet has reached "end", its remaining rows are ignored.
                                if (modelData.readFlag != null && modelData.readFlag.equals("end")) {
                                    return;
                                }

                                SrvModelInfoController.logger.info("读取接口 {} 参数明细", sheetName);

                                /**
                                * 读取描述行，主要是提取输入输出表名
                                 */
                                String firstCell = MapUtils.getString(data, 0, "");
                                // A heading row opens a new table. The table is typed Inout, named
                                // and coded from the heading, and becomes the current one through
                                // currentIdx.
                                Matcher m = paramHeadRegPattern.matcher(firstCell);
                                if (m.matches()) {
                                    String objectCode = m.group(2);
                                    String objectName = m.group(1);
                                    SrvModelInfoTableExcelVO tableExcel = new SrvModelInfoTableExcelVO();
                                    tableExcel.getTable().setObjectType(Integer.valueOf(ObjectType.Inout.getCode()));
                                    tableExcel.getTable().setObjectCode(objectCode);
                                    tableExcel.getTable().setObjectName(objectName);
                                    modelData.getTableList().add(tableExcel);
                                    modelData.setCurrentIdx(modelData.getTableList().size() - 1);
                                    // The heading's prefix decides whether the following rows are
                                    // read as input or output.
                                    if (firstCell.startsWith("输入")) {
                                        modelData.readFlag = "input";
                                        tableExcel.setVarType(IOType.Input.getCode());
                                    } else if (firstCell.startsWith("输出")) {
                                        modelData.readFlag = "output";
                                        tableExcel.setVarType(IOType.Output.getCode());
                                    }
                                    return;
                                }

                                /**
                                 * 读到错误码或接口说明，本sheet参数读取结束
                                 */
                                if (firstCell.startsWith("错误码") ||
                                    firstCell.startsWith("接口说明")
                                ) {
                                    // Marks the sheet as finished for this interface, so later
                                    // rows, such as the error code list, add no fields.
                                    modelData.readFlag = "end";
                                    return;
                                }
                                if (firstCell.startsWith("序号")) {
                                    //列表头行,//跳过
                                    return;
                                }
                                // A row before the first 输入/输出 heading has no table to go to.
                                if (modelData.readFlag == null) {
                                    return;
                                }
                                /**
                                 * 读取，产品明细行
                                 */
                                SrvModelInfoTableExcelVO tableExcel = modelData.getCurrentTable();
                                ModelTableFieldVO field = generateField(data);

                                // A field row goes to the current table, whether the sheet is in
                                // the input or the output section.
                                if (modelData.readFlag.equals("input")) {
                                    tableExcel.getFields().add(field);
                                } else if (modelData.readFlag.equals("output")) {
                                    tableExcel.getFields().add(field);
                                }
                            }

                            public ModelTableFieldVO generateField(Map<Integer, String> data) {
                                ModelTableFieldVO field = new ModelTableFieldVO();
                                // Column 0 is the order, defaulting to 1 when it is not a number.
                                // Column 1 is the name and column 2 is the code.
                                field.setFieldOrder(NumberUtils.toInt(data.get(0), 1));
                                field.setFieldName(data.get(1));
                                field.setFieldCode(data.get(2));

                                String type = MapUtils.getString(data, 3, "String");
                                // String becomes varchar, and column 4 gives the length; a blank
                                // or non-numeric length becomes 1000. A type other than String or
                                // Decimal sets neither a type nor a length.
                                if (type.equals("String")) {
                                    field.setFieldType("varchar");
                                    String len = data.get(4);
                                    Integer lenNum = NumberUtils.toInt(len, 1000);
                                    field.setFieldLength(lenNum);
                                } else if (type.equals("Decimal")) {
                                    field.setFieldType("decimal");
                                    String len = StringUtils.defaultIfBlank(data.get(4), "16");
                                    // A Decimal length cell may use an ASCII or a full-width
                                    // comma. "18，2" gives length 18 and precision 2. An empty or
                                    // non-numeric length becomes 16, and precision is left unset
                                    // when only one number is given.
                                    String[] lenA =  StringUtils.split(len.replaceAll("，", ","), ",");
                                    Integer lenNum = NumberUtils.toInt(lenA[0], 16);
                                    field.setFieldLength(lenNum);
                                    if(lenA.length > 1) {
                                        Integer precisionNum = NumberUtils.toInt(lenA[1], 0);
                                        field.setFieldPrecision(precisionNum);
                                    }
                                }
                                // A description longer than 250 characters keeps its first 250 and
                                // gets "..." added, 253 characters in all.
                                String fieldDesc = data.get(6);
                                if(StringUtils.isNotBlank(fieldDesc) && fieldDesc.length() > 250){
                                    fieldDesc = fieldDesc.substring(0, 250) + "...";
                                }
                                field.setFieldDesc(fieldDesc);
                                // In column 7, 是 maps to Y and 否 maps to N.
                                String allowNull = MapUtils.getString(data, 7, "O");
                                if (allowNull.equals("是")) {
                                    allowNull = "Y";
                                    field.setIsAllowNull(allowNull);
                                } else if (allowNull.equals("否")) {
                                    allowNull = "N";
                                    field.setIsAllowNull(allowNull);
                                } else {
                                    // Of the other values, only "M" gives Y. Anything else,
                                    // including the default "O" used for an empty cell, gives N.
                                    field.setIsAllowNull(allowNull.equals("M") ? "Y" : "N");
                                }
                                return field;
                            }

                            @Override
                            public void doAfterAllAnalysed(AnalysisContext context) {
                                // Runs once per sheet and only logs that the sheet has been read.
                                String sheetName = context.readSheetHolder().getSheetName();
                                SrvModelInfoController.logger.info("读取接口 {} 完成", sheetName);
                            }
                        })
                        .headRowNumber(4).doReadAllSync();

                logger.info("开始调用服务保存入库");
                /**
                 * 同名表在各接口间合并字段
                 */
                Map<String, SrvModelInfoTableExcelVO> tbMap = new HashMap<>();
                for (SrvModelInfoExcelVO intfExcel : interfaceList) {
                    List<SrvModelInfoTableExcelVO> tableExcels = intfExcel.getTableList();
                    if (CollectionUtils.isEmpty(tableExcels)) {
                        continue;
                    }
                    for (SrvModelInfoTableExcelVO tableExcel : tableExcels) {
                        SrvModelInfoTableExcelVO firstTable = tbMap.get(tableExcel.getTable().getObjectCode().trim());
                        if (firstTable == null) {
                            // The first occurrence becomes the merge target and keeps its own
                            // field list.
                            tbMap.put(tableExcel.getTable().getObjectCode().trim(), tableExcel);
                        } else {
                            List<ModelTableFieldVO> tOneFields = firstTable.getFields();
                            List<ModelTableFieldVO> tTwoFields = tableExcel.getFields();

                            // Fields whose trimmed code is new are added to the first table's
                            // list. For example, if the first table has A and B and a later one
                            // has B and C, the first ends with A, B, C. The later table objects
                            // stay in their interfaces unchanged.
                            Map<String, ModelTableFieldVO> fMap = new HashMap<>();
                            for (ModelTableFieldVO f : tOneFields) {
                                fMap.put(StringUtils.trim(f.getFieldCode()), f);
                            }
                            for (ModelTableFieldVO f : tTwoFields) {
                                ModelTableFieldVO existingField = fMap.get(StringUtils.trim(f.getFieldCode()));
                                if (existingField == null) {
                                    tOneFields.add(f);
                                }
                            }
                        }
                    }
                }

                // 保存入库
                srvModelInfoService.saveImportExcelData(appId, null, getUserInfo(), interfaceList);
            }
        } catch (Exception e) {
            // Any failure while reading or saving returns flag "F" with the message of the
            // exception's cause, or of the exception itself when it has none. It is not rethrown.
            logger.error(e.getMessage(), e);
            resp.put("flag", "F");
            resp.put("msg", (e.getCause() == null ? e : e.getCause()).getMessage());
            return getResponseData(resp);
        } finally {
            try {
                // The upload's input stream is closed quietly on every path, including the "C" and
                // "F" returns. A failure to obtain it is only logged.
                IOUtils.closeQuietly(file.getInputStream());
            } catch (IOException e) {
                logger.error("获取上传文件输入异常", e);
            }
        }
        // Flag "S" marks a finished import; an interface without a sheet of its own answered "C" above.
        resp.put("flag", "S");
        resp.put("msg", "成功");
        return getResponseData(resp);
    }

    /**
     * 校验服务模型
     *
     * @param srvModelId
     * @return
     */
    @RequestMapping(value = "/srv/model/info/validate/{srvModelId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Map<String, Object>> validateSrvModelInfo(@PathVariable("srvModelId") String srvModelId) throws Exception{
        // Exceptions from validation propagate to the caller. The service's result map is returned
        // unchanged.
        Map<String, Object> result = srvModelInfoService.validateSrvModelInfo(srvModelId);
        return getResponseData(result);
    }

    /**
     * 查询实体 服务与表、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos/refs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoRef>> querySrvModelInfoRefList(SrvModelInfoRef vo) {
        // Form or query parameters bind into the filter object, and the service does the paging.
        List<SrvModelInfoRef> outputVo = srvModelInfoService.querySrvModelInfoRefByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询实体 功能服务与独立服务、变量之间的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos/func/refs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoRef>> queryFuncInfoRefByPage(SrvModelInfoRef vo) {
        // Same binding as the reference query above, for the function-service references.
        List<SrvModelInfoRef> outputVo = srvModelInfoService.queryFuncInfoRefByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 分页查询表被服务引用的关联
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/infos/table/refs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoRef>> queryTableRefSrvRefByPage(SrvModelInfoRef vo) {
        // Same binding, listing the services that reference a table.
        List<SrvModelInfoRef> outputVo = srvModelInfoService.queryTableRefSrvRefByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 生成A10中间变量模型
     *
     * @return
     * @param vo
     */
    @RequestMapping(value = "/srv/model/info/gen/middle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> generateA10MiddleVarModel(@RequestBody SrvModelInfoVO vo) {
        // Only the body's id matters, because the record is reloaded before the variable model is
        // generated. The id of the generated object is returned.
        vo = srvModelInfoService.queryByPk(vo);
        String objectId = srvModelInfoService.generateOsrvVarModel(vo, true);
        return getResponseData(objectId);
    }

    /**
     * 分页查询孤立服务
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/info/isolates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelInfoVO>> queryAllIsolateSrvByPage(SrvModelInfoVO vo) {
        // Paging is done by the service from the bound parameters.
        List<SrvModelInfoVO> outputVo = srvModelInfoService.queryAllIsolateSrvByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 一键清除应用下的无效关联数据
     *
     * @return
     */
    @DevLog(action = LogAction.Delete, desc = "一键清除无效关联数据 ${args[0].appId}", appId = "${args[0].appId}")
    @RequestMapping(value = "/srv/model/info/isolate/clean", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> cleanIsolateData(@RequestBody SrvModelInfoVO vo) {
        try {
            // Only the app id from the body is used. The service's count of removed rows is
            // returned.
            int num = srvModelInfoService.cleanIsolateData(vo.getAppId());
            return getResponseData(num);
        } catch (Exception e) {
            // On failure, the data is -1 and the message is the exception's text.
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage(e.getMessage());
            return resp;
        }
    }

    /**
     * 异步批量创建后管服务，同一应用执行中时不重复提交
     *
     * @return
     */
    @GetMapping("/srv/model/info/init/b/create")
    @ResponseBody
    public ResponseData<Integer> batchCreateBService(@RequestParam("appId") String appId
            , @RequestParam("coverFlag") String coverFlag, @RequestParam("srvModelType") String srvModelType) {
        // A second request for an app whose state is "R" starts no new task. It gets data 1, rows
        // -2 and message "R", the same running reply the result endpoint gives.
        // The state is set to "R" and the old one read in one step, so two requests cannot both start.
        if("R".equals(taskDebounce.put(appId + "RS", "R"))) {
            ResponseData<Integer> resp = getResponseData(1);
            resp.setRows(-2);
            resp.setMessage("R");
            return resp;
        }
        taskDebounce.put(appId + "RS","R");
        try {
            // The user id is read on the request thread and captured for the worker thread.
            final String userId = getUserInfo().getUserId();
            int num = 0;
            // Each accepted request starts its own thread. The reply goes out before the work
            // finishes, and callers poll the result endpoint.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    logger.error("==================================== start " + start);
                    // Stays -1 if the service throws. The finally block still stores it, and the
                    // exception then ends the thread.
                    int num = -1;
                    try {
                        num = srvModelInfoService.batchCreateBService(appId, coverFlag, srvModelType, userId);
                    } finally {
                        // The count (-1 when the task failed) is stored before the state flips to
                        // "D". The result endpoint reads the count only when it sees "D", so this
                        // order ensures the count is there when "D" appears.
                        taskDebounce.put(appId, String.valueOf(num));
                        taskDebounce.put(appId+"RS", "D");
                    }
                    logger.error("==================================== end " + (System.currentTimeMillis()-start));
                }
            }).start();
            // The reply's data is the local 0, not the job's count.
            return getResponseData(num);
        } catch (Exception e) {
            // Reached only when getting the user or starting the thread fails. The reply carries
            // -1 and the exception message.
            logger.error("批量创建后管服务异常 " + e.getMessage(), e);
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage(e.getMessage());
            return resp;
        }
    }

    /**
     * Polls the job started by the batch endpoint for the same app id, answering "R" (running),
     * "D" (done, with the count) or "N" (nothing to report).
     */
    @GetMapping("/srv/model/info/init/b/create/result")
    @ResponseBody
    public ResponseData<Integer> batchCreateBService(@RequestParam("appId") String appId) {
        // A running job gets data 1, rows -2 and message "R", the same reply a repeated start
        // request gets.
        if(taskDebounce.get(appId + "RS") != null && taskDebounce.get(appId + "RS").equals("R")) {
            ResponseData<Integer> resp = getResponseData(1);
            resp.setRows(-2);
            resp.setMessage("R");
            return resp;
        }
        // A finished job is reported once. The state key is removed, so the next poll answers "N",
        // while the count key stays. For example, a stored "5" gives data 5 with "D", and the poll
        // after that gives 0 with "N".
        if(taskDebounce.get(appId + "RS") != null && taskDebounce.get(appId + "RS").equals("D")
                && taskDebounce.get(appId) != null) {
            taskDebounce.remove(appId + "RS");
            String storedCount = taskDebounce.get(appId);
            // The stored text is parsed back to a number, so a failed job reports -1.
            ResponseData<Integer> resp = getResponseData(Integer.valueOf(storedCount));
            resp.setMessage("D");
            return resp;
        }
        // No known job, or one already reported, gives data 0 and message "N".
        ResponseData<Integer> resp = getResponseData(0);
        resp.setMessage("N");
        return resp;
    }

}
