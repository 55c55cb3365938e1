/*
 * Serves the REST endpoints under /api for rows that assign table-model fields to a service
 * model's domain variables, passing CRUD calls through to OsrvEvalVarService and wrapping each
 * result with getResponseData. cpTableFieldInto builds one row per field of a table model for a
 * given domain variable, copying the variable's code and name from OsrvArrangeVarService.
 * queryTableFields splits a service model's arranged variables into input, output and
 * plain-variable lists and can attach the first-level fields of each referenced table model. A
 * dictionary endpoint returns option lists from the same eval-var service.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.DomainVarType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeVarService;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvEvalIsrvService;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvEvalVarService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalVarVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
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
public class OsrvEvalVarController extends AbstractController {

    @Autowired
    @Qualifier("osrvEvalVarServiceImpl")
    private OsrvEvalVarService osrvEvalVarService;

    @Autowired
    @Qualifier("osrvEvalIsrvServiceImpl")
    private OsrvEvalIsrvService osrvEvalIsrvService;

    /**
     * Reads domain variables: one by id for cpTableFieldInto, and all of a service model for
     * queryTableFields.
     */
    @Autowired
    @Qualifier("osrvArrangeVarServiceImpl")
    private OsrvArrangeVarService osrvArrangeVarService;

    /**
     * Supplies all fields of a table model to cpTableFieldInto and only first-level fields to
     * queryTableFields.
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
    @RequestMapping(value = "/osrv/eval/vars", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<OsrvEvalVarVO>> queryOsrvEvalVarAll(OsrvEvalVarVO vo) {
        // The VO is bound from request parameters, not a JSON body, so filter values arrive as
        // form or query fields.
        List<OsrvEvalVarVO> outputVo = osrvEvalVarService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询全部（不分页）
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/vars/notpage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<OsrvEvalVarVO>> queryAllEvalVar(OsrvEvalVarVO vo) {
        // Unpaged counterpart of the query above, served by queryAllEvalVar.
        List<OsrvEvalVarVO> outputVo = osrvEvalVarService.queryAllEvalVar(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/osrv/eval/var/refresh", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> refreshVarList(@RequestBody OsrvEvalVarVO vo) {
        // The service's Boolean outcome is sent back as the text "true" or "false".
        Boolean result = osrvEvalVarService.refreshVarList(vo);
        return getResponseData(result.toString());
    }

    /**
     * 根据主键查询
     *
     * @param recordKeyid
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<OsrvEvalVarVO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        // Only the key is set, so the lookup sees no other filter.
        OsrvEvalVarVO inVo = new OsrvEvalVarVO();
        inVo.setRecordKeyid(recordKeyid);
        OsrvEvalVarVO outputVo = osrvEvalVarService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除
     *
     * @param inOsrvEvalVarVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody OsrvEvalVarVO inOsrvEvalVarVo) {
        int outputVo = osrvEvalVarService.deleteByPk(inOsrvEvalVarVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新
     *
     * @param inOsrvEvalVarVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody OsrvEvalVarVO inOsrvEvalVarVo) {
        int outputVo = osrvEvalVarService.updateByPk(inOsrvEvalVarVo);
        return getResponseData(outputVo);
    }


    /**
     * 根据主键更新
     *
     * @param list
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var/list", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByList(@RequestBody List<OsrvEvalVarVO> list) {
        // Each element is updated on its own and the reported counts are summed; a null or empty
        // body returns 0 without calling the service.
        int outputVo = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (OsrvEvalVarVO inOsrvEvalVarVo : list)
                outputVo += osrvEvalVarService.updateByPk(inOsrvEvalVarVo);
        }
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inOsrvEvalVarVo
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertOsrvEvalVar(@RequestBody OsrvEvalVarVO inOsrvEvalVarVo) {
        int outputVo = osrvEvalVarService.insertOsrvEvalVar(inOsrvEvalVarVo);
        return getResponseData(outputVo);
    }

    /**
     * 中间服务输出字段初始化
     * @param srvModelId
     * @param varId
     * @param tableModelId
     * @return
     */
    @RequestMapping(value = "/osrv/eval/var/cp", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> cpTableFieldInto(@RequestParam("srvModelId") String srvModelId,
                                                  @RequestParam("tableRowId") String tableRowId,
                                                  @RequestParam("varId") String varId,
                                                  @RequestParam("tableModelId") String tableModelId) {
        // A blank tableModelId returns 0 before any lookup is made.
        if (StringUtils.isBlank(tableModelId)) {
            return getResponseData(0);
        }
        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(tableModelId);
        List<ModelTableFieldVO> fields = modelTableFieldService.queryModelTableField(fieldParam);
        // An empty field list also returns 0, before the domain variable is read.
        if (CollectionUtils.isEmpty(fields)) {
            return getResponseData(0);
        }

        // The variable is read only to copy its code and name onto every new row.
        OsrvArrangeVarVO varParam = new OsrvArrangeVarVO();
        varParam.setDomainVarId(varId);
        OsrvArrangeVarVO domainVar = osrvArrangeVarService.queryByPk(varParam);
        // A varId that names no domain variable inserts nothing and returns 0.
        if (domainVar == null) {
            return getResponseData(0);
        }
        // Each row pairs the one domain variable with one field. Nothing here removes rows already
        // stored for tableRowId before the insert.
        List<OsrvEvalVarVO> vars = new ArrayList<>(fields.size());
        for (ModelTableFieldVO field : fields) {
            OsrvEvalVarVO var = new OsrvEvalVarVO();
            var.setRecordKeyid(UUIDUtil.getUUID());
            var.setSrvModelId(srvModelId);
            var.setTableRowId(tableRowId);
            var.setDomainVarId(varId);
            var.setDomainVarCode(domainVar.getDomainVarCode());
            var.setDomainVarName(domainVar.getDomainVarName());
            var.setDomainFieldId(field.getFieldId());
            var.setDomainFieldCode(field.getFieldCode());
            var.setDomainFieldName(field.getFieldName());
            var.setFieldOrder(field.getFieldOrder());
            vars.add(var);
        }
        // All rows go to the service in one batch, and its insert count is the response.
        int nums = osrvEvalVarService.insertOsrvEvalVars(vars);
        return getResponseData(nums);
    }

    /**
     * 查询赋值字段
     * @param srvModelId
     * @return
     */
    @RequestMapping(value = "/osrv/eval/table/fields", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Map<String,Object>> queryTableFields(@RequestParam("srvModelId") String srvModelId,
                                                             @RequestParam(name = "queryTb", required = false, defaultValue = "false") Boolean queryTb) {
        // The result carries four keys: the three DomainVarType codes, each mapped to a list of
        // variables, and "fields", mapped from table model id to field list.
        Map<String,Object> result = new HashMap<>();
        OsrvArrangeVarVO varParam = new OsrvArrangeVarVO();
        varParam.setSrvModelId(srvModelId);
        List<OsrvArrangeVarVO> vars = osrvArrangeVarService.queryAllOwnerNoPage(varParam);

        List<OsrvArrangeVarVO> inputs = new ArrayList<>();
        List<OsrvArrangeVarVO> outputs = new ArrayList<>();
        List<OsrvArrangeVarVO> dvars = new ArrayList<>();

        Map<String, Object> fieldsMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(vars)) {
            for (OsrvArrangeVarVO v : vars) {
                // A variable whose type matches none of the three codes is left out of all lists,
                // but it can still add its table's fields below.
                if (v.getDomainVarType().equals(DomainVarType.Input.getCode())) {
                    inputs.add(v);
                } else if (v.getDomainVarType().equals(DomainVarType.Output.getCode())) {
                    outputs.add(v);
                } else if (v.getDomainVarType().equals(DomainVarType.Var.getCode())) {
                    dvars.add(v);
                }
                // Fields load only when queryTb is true (it defaults to false) and the variable
                // names a table model. The map is keyed by table model id, so variables sharing a
                // table model share one entry, with the later query overwriting the earlier one.
                if (queryTb && org.apache.commons.lang3.StringUtils.isNotBlank(v.getTableModelId())) {
                    ModelTableFieldVO fieldParam = new ModelTableFieldVO();
                    fieldParam.setObjectId(v.getTableModelId());
                    // 赋值字段仅能选择一级字段
                    List<ModelTableFieldVO> fields = modelTableFieldService.queryAllByLevelOne(fieldParam);
                    fieldsMap.put(v.getTableModelId(), fields);
                }
            }
        }
        // The three lists are always present and are empty when the service model has no
        // variables.
        result.put(DomainVarType.Input.getCode(), inputs);
        result.put(DomainVarType.Output.getCode(), outputs);
        result.put(DomainVarType.Var.getCode(), dvars);
        result.put("fields", fieldsMap);
        return getResponseData(result);
    }

    /**
     * 下拉列表
     *
     * @param dictOptionEnum
     * @return
     */
    @RequestMapping(value = "/osrv/eval/dicts", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<DictOptionVO>> queryAppDictOptionList(DictOptionEnumVO  dictOptionEnum) {
        // The enum VO is bound from request parameters, and the option list comes from the
        // eval-var service.
        List<DictOptionVO> outputVo = osrvEvalVarService.queryAppDictOptionList(dictOptionEnum);
        return getResponseData(outputVo);
    }
}
