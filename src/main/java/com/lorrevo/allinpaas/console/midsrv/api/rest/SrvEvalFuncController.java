/*
 * Exposes REST endpoints under /api for evaluation-function records: list, lookup by target record
 * id plus function field id, delete by that key or by target record, update, insert and a check
 * query. Each of these hands its input to SrvEvalFuncService and wraps the result with
 * getResponseData. One endpoint builds a selection tree of service models instead. It resolves a
 * table field's type to a reference datatype id, then for each AppType.A09 application nests its
 * packages by parent id and hangs the models that match that datatype under their packages.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.AppType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvEvalFuncService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelPackageService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvEvalFuncVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelPackageVO;
import com.lorrevo.sdk.beans.core.util.MapBeanUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api")
public class SrvEvalFuncController extends AbstractController {

    /**
     * Every CRUD and check endpoint in this controller delegates to this service.
     */
    @Autowired
    @Qualifier("srvEvalFuncServiceImpl")
    private SrvEvalFuncService srvEvalFuncService;// 评估函数表

    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    @Autowired
    @Qualifier("srvModelPackageServiceImpl")
    private SrvModelPackageService srvModelPackageService;

    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    @Autowired
    @Qualifier("pubDbmsDatatypeService")
    private PubDbmsDatatypeService pubDbmsDatatypeService;

    @Autowired
    @Qualifier("projectTmInfoService")
    private ProjectTmInfoService projectTmInfoService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;


    /**
     * 查询评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/funcs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvEvalFuncVO>> querySrvEvalFuncAll(SrvEvalFuncVO vo) {
        // Without @RequestBody the filter VO is bound from request parameters, not from a JSON
        // body; filtering and paging follow the service's queryAllOwner.
        List<SrvEvalFuncVO> outputVo = srvEvalFuncService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/func/{targetRecordKeyid}/{funcFieldId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvEvalFuncVO> queryByPk(@PathVariable("targetRecordKeyid") String targetRecordKeyid,
                                                 @PathVariable("funcFieldId") String funcFieldId){
        // Both path segments are copied into an otherwise empty VO, so together they form the key
        // passed to queryByPk.
        SrvEvalFuncVO inVo = new SrvEvalFuncVO();
        inVo.setTargetRecordKeyid(targetRecordKeyid);
        inVo.setFuncFieldId(funcFieldId);
        SrvEvalFuncVO outputVo = srvEvalFuncService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/func", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvEvalFuncVO inSrvEvalFuncVo){
        // The int the service returns is passed through unchanged as the response data.
        int outputVo = srvEvalFuncService.deleteByPk(inSrvEvalFuncVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据目标记录ID删除评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/func/target", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByTargetRecordKeyid(@RequestBody SrvEvalFuncVO inSrvEvalFuncVo){
        // Deletion here is selected by the target record id carried in the body rather than by the
        // full two-part key; the service's int result is returned as is.
        int outputVo = srvEvalFuncService.deleteByTargetRecordKeyid(inSrvEvalFuncVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/func", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvEvalFuncVO inSrvEvalFuncVo) {
        int outputVo = srvEvalFuncService.updateByPk(inSrvEvalFuncVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增评估函数表信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/eval/func", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSrvEvalFunc(@RequestBody SrvEvalFuncVO inSrvEvalFuncVo){
        int outputVo = srvEvalFuncService.insertSrvEvalFunc(inSrvEvalFuncVo);
        return getResponseData(outputVo);
    }


    /**
     * 获取服务模型信息
     * 获取应用导航树 用于模型选择
     * @return
     */
    @RequestMapping(value = "/srv/eval/funcs/index", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySrvFuncAppsNav(@RequestParam(value = "fieldId") String fieldId,
                                               @RequestParam(value="funcResutlType",required = false) Integer funcResultType) {
        // 获取目标字段信息
        ModelTableFieldVO field = new ModelTableFieldVO();
        field.setFieldId(fieldId);
        // The field id comes from the required fieldId parameter; an unknown field ends the
        // request below with null data.
        field = modelTableFieldService.queryByPk(field);
        if(field == null) {
            return getResponseData(null);
        }
        // 将字段对应的目标库字段类型 转换为基准类型 用于对应函数的查询
        PubDbmsDatatypeVO middleType = pubDbmsDatatypeService.queryDbmsTypeByCode(field.getObjectId(), field.getFieldType());
        // Both early returns give null data rather than an empty list, so callers must handle a
        // null payload.
        if(middleType == null) {
            return getResponseData(null);
        }
        // The resolved datatype id replaces any value sent in funcResutlType; this is the value
        // later used to filter service models.
        funcResultType = middleType.getDatatypeId();
        //查询函数类应用
        PaasAppsInfoVO appParam = new PaasAppsInfoVO();
        // Only applications of type AppType.A09 become tree roots; the same size of 1000 is set on
        // the package and model queries below.
        appParam.setAppType(AppType.A09.getCode());
        appParam.setSize(1000);
        List<PaasAppsInfoVO> funcAppList = paasAppsInfoService.queryAllOwner(appParam);

        List<Map<String, Object>> navRoots = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(funcAppList)) {
            for(PaasAppsInfoVO funcApp : funcAppList) {
                // Each node is the bean's properties as a map plus the id, text, iconCls and
                // children keys of the tree node format.
                Map<String, Object> funcNode = MapBeanUtil.beanToMap(funcApp);
                funcNode.put("id", funcApp.getAppId());
                funcNode.put("text", funcApp.getAppName());
                funcNode.put("iconCls", "icon iconfont icon-yingyong");
                funcNode.put("children", new ArrayList<>());
                // nodeMap is rebuilt for each application and holds that application's root and
                // packages keyed by id, so parent lookups stay within one application.
                Map<String, Map<String, Object>> nodeMap = new HashMap<>();
                nodeMap.put(funcApp.getAppId(), funcNode);

                // 获取服务包信息
                SrvModelPackageVO packageParam = new SrvModelPackageVO();
                packageParam.setAppId(funcApp.getAppId());
                packageParam.setSize(1000);
                List<SrvModelPackageVO> packageList = srvModelPackageService.queryAllOwner(packageParam);
                if(CollectionUtils.isNotEmpty(packageList)) {
                    for(SrvModelPackageVO packageVO : packageList) {
                        Map<String, Object> packageNode = MapBeanUtil.beanToMap(packageVO);
                        packageNode.put("id", packageVO.getPackageId());
                        packageNode.put("text", packageVO.getPackageName());
                        packageNode.put("iconCls", "icon iconfont icon-tree");
                        packageNode.put("children", new ArrayList<>());
                        // A package with a blank parent id is attached to the application root.
                        // The VO is also updated so that the linking loop below finds the app node
                        // as its parent.
                        if(StringUtils.isBlank(packageVO.getPackageAbvId())) {
                            packageNode.put("packageAbvId", funcApp.getAppId());
                            packageVO.setPackageAbvId(funcApp.getAppId());
                        }
                        // Every package is registered before any linking, so a child listed before
                        // its parent still finds it in the second pass.
                        nodeMap.put(packageVO.getPackageId(), packageNode);
                    }

                    for(SrvModelPackageVO packageVO : packageList) {
                        // A package whose parent id is not among this application's nodes is left
                        // out of the tree without any error.
                        if(nodeMap.get(packageVO.getPackageAbvId()) != null) {
                            Map<String, Object> parentNode = nodeMap.get(packageVO.getPackageAbvId());
                            Map<String, Object> packageNode = nodeMap.get(packageVO.getPackageId());
                            // 挂到上级节点的子节点列表下
                            List<Map<String, Object>> children = (List<Map<String, Object>>)parentNode.get("children");
                            children.add(packageNode);
                        }
                    }
                }

                // 获取服务模型
                SrvModelInfoVO modelParam = new SrvModelInfoVO();
                modelParam.setAppId(funcApp.getAppId());
                // Models are filtered by this application and by the resolved datatype id, using
                // the non-paged query.
                modelParam.setFuncResultType(funcResultType);
                modelParam.setSize(1000);
                List<SrvModelInfoVO> srvModelList = srvModelInfoService.queryAllOwnerNotPage(modelParam);
                if(CollectionUtils.isNotEmpty(srvModelList)) {
                    for(SrvModelInfoVO srvModelInfo : srvModelList) {
                        Map<String, Object> srvMap = MapBeanUtil.beanToMap(srvModelInfo);
                        srvMap.put("id", srvModelInfo.getSrvModelId());
                        srvMap.put("text", srvModelInfo.getSrvModelName());
                        // Model leaves also carry the application's code and name, and they get no
                        // children key.
                        srvMap.put("appCode", funcApp.getAppCode());
                        srvMap.put("appName", funcApp.getAppName());
                        srvMap.put("iconCls", "icon iconfont icon-form");
                        Map<String, Object> parentNode = nodeMap.get(srvModelInfo.getPackageId());
                        // A model whose packageId matches no node of this application is skipped.
                        // One whose packageId equals the app id attaches directly to the root,
                        // because the root is also in nodeMap.
                        if(parentNode == null) {
                            continue;
                        }
                        List<Map<String, Object>> children = (List<Map<String, Object>>)parentNode.get("children");
                        children.add(srvMap);
                    }
                }
                // The root is added even with no packages or models; for example, an A09 app with
                // zero packages yields a root with an empty children list.
                navRoots.add(funcNode);
            }
        }
        // When no A09 applications exist, the result is an empty list, not null.
        return getResponseData(navRoots);
    }

    @RequestMapping(value = "/srv/eval/funcs/check", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvEvalFuncVO>> queryAndCheck(@RequestParam(value = "funcSrvModelId") String funcSrvModelId,
                                                           @RequestParam(value = "reGenFlag") boolean reGenFlag,
                                                           @RequestBody SrvEvalFuncVO vo) {
        // funcSrvModelId and the required boolean reGenFlag come from request parameters and the
        // VO from the body; all three go unchanged to the service's queryAndCheck.
        List<SrvEvalFuncVO> outputVo = srvEvalFuncService.queryAndCheck(funcSrvModelId, reGenFlag, vo);
        return getResponseData(outputVo);
    }

}
