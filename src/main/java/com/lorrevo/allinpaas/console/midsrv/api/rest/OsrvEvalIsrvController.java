/*
 * Serves the REST endpoints under /api for rows that link a service model's table row to the
 * fields of an intermediate service or a business entity. Plain CRUD calls go straight to
 * OsrvEvalIsrvService, and each result is wrapped with getResponseData. Two endpoints build these
 * rows instead of taking them from the client. cpTableFieldInto replaces every row of a tableRowId
 * with one new row per model field. checkTableFieldInto runs that rebuild only when no row exists
 * yet for the srvModelId and tableRowId. Field and table metadata come from ModelTableFieldService
 * and ModelTableInfoService, while SrvModelInfoService and SrvModelInoutService supply the target
 * service's catalog, type and input or output table models.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.IOType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeVarService;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvEvalIsrvService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInoutService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalIsrvVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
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
@RequestMapping("/api")
public class OsrvEvalIsrvController extends AbstractController {


    /**
     * Every read and write of the rows this controller returns goes through this service.
     */
    @Autowired
    @Qualifier("osrvEvalIsrvServiceImpl")
    private OsrvEvalIsrvService osrvEvalIsrvService;

    @Autowired
    @Qualifier("osrvArrangeVarServiceImpl")
    private OsrvArrangeVarService osrvArrangeVarService;

    /**
     * Lists the table models bound to a target service in one direction; used only by the
     * intermediate-service branch of cpTableFieldInto.
     */
    @Autowired
    @Qualifier("srvModelInoutServiceImpl")
    private SrvModelInoutService srvModelInoutService;

    /**
     * Supplies the target service's catalog and type, which filter the fields each of its table
     * models contributes.
     */
    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    /**
     * Supplies the code and name of a table model, copied onto every generated row.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    /**
     * Supplies the field lists whose ids, codes, names and order are copied into generated rows.
     */
    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    /**
     * 查询分页
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrvs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<OsrvEvalIsrvVO>> queryOsrvEvalIsrvAll(OsrvEvalIsrvVO vo) {
        // The VO is bound from request parameters, not a JSON body, so filter values arrive as
        // form or query fields; checkTableFieldInto reuses the same query as an existence test.
        List<OsrvEvalIsrvVO> outputVo = osrvEvalIsrvService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }
    /**
     * 关联字段
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrvs/notpage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<OsrvEvalIsrvVO>> queryOsrvEvalIsrvAllNotPage(OsrvEvalIsrvVO vo) {
        // Same parameter binding as the paged query, answered by the unpaged service call.
        List<OsrvEvalIsrvVO> outputVo = osrvEvalIsrvService.queryAllOwnerNotPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/osrv/eval/isrv/refresh", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> refreshIsrvList(@RequestBody OsrvEvalIsrvVO vo) {
        // The service's Boolean outcome is sent back as the text "true" or "false", not as a
        // boolean.
        Boolean result = osrvEvalIsrvService.refreshIsrvList(vo);
        return getResponseData(result.toString());
    }

    /**
     * 根据主键查询
     *
     * @param recordKeyid
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<OsrvEvalIsrvVO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        // Only the key is set, so the lookup sees no other filter.
        OsrvEvalIsrvVO inVo = new OsrvEvalIsrvVO();
        inVo.setRecordKeyid(recordKeyid);
        OsrvEvalIsrvVO outputVo = osrvEvalIsrvService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除
     *
     * @param inOsrvEvalIsrvVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody OsrvEvalIsrvVO inOsrvEvalIsrvVo) {
        int outputVo = osrvEvalIsrvService.deleteByPk(inOsrvEvalIsrvVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据行id删除
     *
     * @param inOsrvEvalIsrvVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv/table", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByTableRowId(@RequestBody OsrvEvalIsrvVO inOsrvEvalIsrvVo) {
        // Removes all rows sharing the body's tableRowId; cpTableFieldInto uses the same call to
        // clear a table row before rebuilding it.
        int outputVo = osrvEvalIsrvService.deleteByTableRowId(inOsrvEvalIsrvVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新
     *
     * @param inOsrvEvalIsrvVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody OsrvEvalIsrvVO inOsrvEvalIsrvVo) {
        int outputVo = osrvEvalIsrvService.updateByPk(inOsrvEvalIsrvVo);
        return getResponseData(outputVo);
    }

    /**
     * 批量保存
     *
     * @param list
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv/list", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateList(@RequestBody List<OsrvEvalIsrvVO> list) {
        // Each element is updated on its own and the reported counts are summed, so updates
        // reporting 1, 1 and 0 give 2; a null or empty body returns 0 without calling the service.
        int outputVo = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (OsrvEvalIsrvVO inOsrvEvalIsrvVo : list)
                outputVo += osrvEvalIsrvService.updateByPk(inOsrvEvalIsrvVo);
        }
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inOsrvEvalIsrvVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertOsrvEvalIsrv(@RequestBody OsrvEvalIsrvVO inOsrvEvalIsrvVo) {
        int outputVo = osrvEvalIsrvService.insertOsrvEvalIsrv(inOsrvEvalIsrvVo);
        return getResponseData(outputVo);
    }

    /**
    * 中间服务输出字段初始化
    * @param tableRowId
    * @param rowOpTargetId
    * @return
    */
    @RequestMapping(value = "/osrv/eval/isrv/check", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> checkTableFieldInto(@RequestParam("srvModelId") String srvModelId,
                                                 @RequestParam("tableRowId") String tableRowId,
                                                 @RequestParam("rowOpTargetId") String rowOpTargetId
    ) {
        // srvModelId and tableRowId together form the existence test; rowOpTargetId plays no part
        // in it.
        OsrvEvalIsrvVO isrvParam = new OsrvEvalIsrvVO();
        isrvParam.setSrvModelId(srvModelId);
        isrvParam.setTableRowId(tableRowId);

        List<OsrvEvalIsrvVO> isrvList = osrvEvalIsrvService.queryAllOwner(isrvParam);
        // Any existing row means the table row is already initialised, so nothing is rebuilt and
        // the stored rows survive.
        if(CollectionUtils.isNotEmpty(isrvList)) {
            return getResponseData(tableRowId);
        }
        // tableModelId and rowOpType are passed as null, so the rebuild always takes the
        // intermediate-service branch with input tables. Its insert count is discarded, and the
        // caller gets tableRowId in both cases.
        cpTableFieldInto(srvModelId, tableRowId, rowOpTargetId, null, null);
        return getResponseData(tableRowId);
    }

    /**
     * 中间服务输出字段初始化
     * @param tableRowId
     * @param rowOpTargetId
     * @return
     */
    @RequestMapping(value = "/osrv/eval/isrv/cp", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> cpTableFieldInto(@RequestParam("srvModelId") String srvModelId,
                                                  @RequestParam("tableRowId") String tableRowId,
                                                  @RequestParam("rowOpTargetId") String rowOpTargetId,
                                                  @RequestParam(value = "tableModelId", required = false) String tableModelId,
                                                  @RequestParam(value = "rowOpType", required = false) String rowOpType) {
        // A non-blank tableModelId selects business-entity mode. A blank or absent one falls to
        // intermediate-service mode, where rowOpTargetId is read as a service model id.
        if (StringUtils.isNotBlank(tableModelId)) {
            // 业务实体模式
            ModelTableFieldVO fieldParam = new ModelTableFieldVO();
            fieldParam.setObjectId(tableModelId);
            List<ModelTableFieldVO> fields = modelTableFieldService.queryModelTableField(fieldParam);
            ModelTableInfoVO tableParam = new ModelTableInfoVO();
            tableParam.setObjectId(tableModelId);
            ModelTableInfoVO tableInfo = modelTableInfoService.queryByPk(tableParam);
            // The empty check comes before the delete, so a table model with no fields leaves the
            // stored rows of tableRowId untouched and returns 0.
            if (CollectionUtils.isEmpty(fields)) {
                return getResponseData(0);
            }
            OsrvEvalIsrvVO deleteParam = new OsrvEvalIsrvVO();
            deleteParam.setTableRowId(tableRowId);
            // Old rows of tableRowId are removed first, so a repeat call replaces the set instead
            // of adding a second copy.
            osrvEvalIsrvService.deleteByTableRowId(deleteParam);

            List<OsrvEvalIsrvVO> vars = new ArrayList<>(fields.size());
            for (ModelTableFieldVO field : fields) {
                OsrvEvalIsrvVO var = new OsrvEvalIsrvVO();
                var.setRecordKeyid(UUIDUtil.getUUID());
                var.setSrvModelId(srvModelId);
                var.setTableRowId(tableRowId);
                // In this mode the isrv model id is rowOpTargetId while code and name come from
                // the table model; the other branch uses each inout's table model id instead.
                var.setIsrvModelId(rowOpTargetId);
                var.setIsrvModelCode(tableInfo.getObjectCode());
                var.setIsrvModelName(tableInfo.getObjectName());
                var.setIsrvFieldId(field.getFieldId());
                var.setIsrvFieldCode(field.getFieldCode());
                var.setIsrvFieldName(field.getFieldName());
                var.setFieldOrder(field.getFieldOrder());
                vars.add(var);
            }
            // All field rows go to the service in one batch, and its insert count is the response.
            int nums = osrvEvalIsrvService.insertOsrvEvalIsrvs(vars);
            return getResponseData(nums);
        } else {
            // 中间服务模式
            OsrvEvalIsrvVO deleteParam = new OsrvEvalIsrvVO();
            deleteParam.setTableRowId(tableRowId);
            // Here the delete runs before anything is looked up. If no inout table yields a field,
            // tableRowId ends with no rows and the response is 0.
            int delNum = osrvEvalIsrvService.deleteByTableRowId(deleteParam);
            logger.info("删除旧赋值记录数：{}", delNum);

            SrvModelInfoVO infoVO = new SrvModelInfoVO();
            infoVO.setSrvModelId(rowOpTargetId);
            // The catalog and type read here are passed to queryFieldWithFieldFlag for every inout
            // table below.
            infoVO = srvModelInfoService.queryByPk(infoVO);

            SrvModelInoutVO inoutParam = new SrvModelInoutVO();
            inoutParam.setSrvModelId(rowOpTargetId);
            IOType varType = IOType.Input;
            // Only rowOpType "R" selects output tables; any other value, including the null sent
            // by checkTableFieldInto, keeps input tables.
            if (StringUtils.equals(rowOpType, "R")) {
                // 输出入参
                varType = IOType.Output;
            }
            inoutParam.setIoType(varType.getCode());
            // One entry per table model bound to the target service in the chosen direction.
            List<SrvModelInoutVO> inouts = srvModelInoutService.querySrvInoutsWithoutParamSet(inoutParam);
            int nums = 0;
            for (SrvModelInoutVO inout : inouts) {
                List<ModelTableFieldVO> fields = modelTableFieldService.queryFieldWithFieldFlag(inout.getTableModelId(), infoVO.getSrvModelCatalog(), infoVO.getSrvModelType());
                ModelTableInfoVO tableParam = new ModelTableInfoVO();
                tableParam.setObjectId(inout.getTableModelId());
                ModelTableInfoVO tableInfo = modelTableInfoService.queryByPk(tableParam);
                // An inout table with no matching fields is skipped and adds nothing to nums.
                if (CollectionUtils.isEmpty(fields)) {
                    continue;
                }

                List<OsrvEvalIsrvVO> vars = new ArrayList<>(fields.size());
                for (ModelTableFieldVO field : fields) {

                    // For input tables a field is kept only if fieldFlag parses to a non-zero int.
                    // For example, "1" is kept, while "0", null or non-numeric text all become 0
                    // through NumberUtils.toInt and are skipped; output tables keep every field.
                    if (varType.equals(IOType.Input)) {
                        // 输入字段特殊逻辑
                        if (NumberUtils.toInt(field.getFieldFlag(), 0) == 0) {
                            continue;
                        }
                    }

                    OsrvEvalIsrvVO var = new OsrvEvalIsrvVO();
                    var.setRecordKeyid(UUIDUtil.getUUID());
                    var.setSrvModelId(srvModelId);
                    var.setTableRowId(tableRowId);
                    var.setIsrvModelId(inout.getTableModelId());
                    var.setIsrvModelCode(tableInfo.getObjectCode());
                    var.setIsrvModelName(tableInfo.getObjectName());
                    var.setIsrvFieldId(field.getFieldId());
                    var.setIsrvFieldCode(field.getFieldCode());
                    var.setIsrvFieldName(field.getFieldName());
                    var.setFieldOrder(field.getFieldOrder());
                    vars.add(var);
                }
                // Inserts are made per inout table and their counts summed, so two tables yielding
                // 4 and 3 rows return 7.
                nums += osrvEvalIsrvService.insertOsrvEvalIsrvs(vars);
            }
            return getResponseData(nums);
        }

    }
}
