/*
 * Serves REST endpoints under /api that create, update, delete, reorder, query and copy the fields
 * of a model table, and bulk-import fields from delimited text. The single-field insert is the
 * shared write path: the dict-item insert and the batch import both call it, so order value, new
 * id and Y/N conversion of the primary-key and nullable switches happen there. The general update
 * handlers repeat that switch conversion before calling updateByPk on ModelTableFieldService. The
 * copy handler reads source fields and inserts copies for another table directly through the
 * service. Service-model flag rows for a whole table are written through SrvFieldFlagService, one
 * row per field.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PubStdSwitchEnum;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictWordInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.SrvFieldFlagService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.FieldBatchImportVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.SrvFieldFlagVO;
import com.lorrevo.sdk.beans.core.enums.PubStdYnEnum;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class ModelTableFieldController extends AbstractController {

    /**
     * Parses a column type with a length and optional precision. "DECIMAL(16,2)" gives group 1 =
     * 16 and group 2 = 2. "VARCHAR2(20 BYTE)" gives 20 and an empty group 2. A space after the
     * comma, as in "DECIMAL(16, 2)", is allowed.
     */
    private static final Pattern pattern = Pattern.compile("\\w+\\(\\s*(\\d+),?\\s*(\\d*)(\\s+BYTE)*\\s*\\)");

    /**
     * Service beans are injected by bean name through the qualifier, so each name must match a
     * registered bean.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;
    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    @Autowired
    @Qualifier("pubDbmsDatatypeService")
    private PubDbmsDatatypeService pubDbmsDatatypeService;

    @Autowired
    @Qualifier("dictItemInfoService")
    private DictItemInfoService dictItemInfoService;
    @Autowired
    @Qualifier("dictWordInfoService")
    private DictWordInfoService dictWordInfoService;
    @Autowired
    @Qualifier("dictOptionInfoService")
    private DictOptionInfoService dictOptionInfoService;

    @Autowired
    @Qualifier("srvFieldFlagService")
    private SrvFieldFlagService srvFieldFlagService;

    /**
     * Filled from the tdp.docs.path property when the controller bean is created.
     */
    @Value("${tdp.docs.path}")
    private String DOCS_PATH;

    /**
     * Creates one field from the request body and answers with the new field id; other handlers
     * reuse it as the common insert step.
     */
    @PostMapping("/model/table/field")
    @DevLog(action = LogAction.Add, desc = "创建字段 ${args[0].fieldName} ${args[0].fieldCode}", objectId = "${args[0].objectId}")
    @ResponseBody
    public ResponseData<String> insertModelTableField(@RequestBody ModelTableFieldVO inModelTableFieldVo) {

        // The order value is asked of the service for the field's objectId, so the new field takes
        // the order the service gives for that table.
        int orderValue = modelTableFieldService.getCurrentOrderValue(inModelTableFieldVo.getObjectId());

        inModelTableFieldVo.setFieldOrder(orderValue);
        inModelTableFieldVo.setFieldId(KeyUtil.createUUIDKey());
        // Only the ON switch code maps to Y; any other value, including null, is stored as N. The
        // same rule applies to isAllowNull below.
        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsPk())) {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.N.getCode());
        }
        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsAllowNull())) {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.N.getCode());
        }
        inModelTableFieldVo.setCreateUser(getUserInfo().getUserId());
        inModelTableFieldVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        // Only a negative count from the service is treated as failure, so a result of zero still
        // answers with the new id.
        if (modelTableFieldService.insertModelTableField(inModelTableFieldVo) < 0) {
            return new ResponseData<String>().fail("创建字段失败");
        }

        // The id set above on the VO is the one returned, so callers can read it straight from the
        // response rows.
        return getResponseData(inModelTableFieldVo.getFieldId());
    }

    /**
     * Inserts through the common insert step and then writes the stored row back once through
     * updateByPk.
     */
    @PostMapping("/model/table/field/item")
    @DevLog(action = LogAction.Add, desc = "创建字段 ${args[0].fieldName} ${args[0].fieldCode}", objectId = "${args[0].objectId}")
    @ResponseBody
    public ResponseData<String> insertModelTableFieldWithDictItem(@RequestBody ModelTableFieldVO inModelTableFieldVo) {

        ResponseData<String> insertFieldResult = insertModelTableField(inModelTableFieldVo);
        // A failed insert is handed back unchanged, so its failure message reaches the caller and
        // no update is tried.
        if (!insertFieldResult.isSuccess()) {
            return insertFieldResult;
        }

        // The field is read back by the id that the insert step returned in the response rows.
        ModelTableFieldVO param = new ModelTableFieldVO();
        param.setFieldId(insertFieldResult.getRows());
        ModelTableFieldVO field = modelTableFieldService.queryByPk(param);

        // The row just read is passed to updateByPk as it stands, so the update carries the stored
        // values, not the request body.
        modelTableFieldService.updateByPk(field);// 确保写入

        return insertFieldResult;
    }

    /**
     *  批量修改 isrv 字段关联判断
     * @param objectId 表id
     * @param srvModelId 服务模型id/主键
     */
    @DevLog(action = LogAction.Update, desc = "批量更新字段服务模型输入输出标志 ${args[0]}", objectId = "${args[0]}", srvModelId = "${args[1]}")
    @GetMapping("/model/table/field/batch/update")
    @ResponseBody
    public ResponseData<Integer> updateFieldByObjectId(
            @RequestParam("objectId") String objectId,
            @RequestParam("srvModelId") String srvModelId,
            @RequestParam("srvModelCatalog") String srvModelCatalog,
            @RequestParam("srvModelType") String srvModelType,
            @RequestParam("srvParamFlag") String srvParamFlag){
        // 先查字段
        ModelTableFieldVO fieldVO = new ModelTableFieldVO();
        // srvModelId is not used in the body of this method; only objectId selects the fields, and
        // catalog, type and flag are copied into every flag row.
        fieldVO.setObjectId(objectId);
        List<ModelTableFieldVO> fields = modelTableFieldService.queryModelTableFields(fieldVO);
        int num = 0;
        if (CollectionUtils.isNotEmpty(fields)){
            // One flag row per field, all with the same catalog, type and flag; a table with 4
            // fields gives a list of 4 rows in one insert call.
            List<SrvFieldFlagVO> flagList = new ArrayList<>(fields.size());
            for(ModelTableFieldVO field : fields){
                SrvFieldFlagVO flag = new SrvFieldFlagVO(field.getFieldId(), field.getObjectId(),
                        srvModelCatalog, srvModelType, srvParamFlag);
                flagList.add(flag);
            }
            // The answer is the count the service returns; with no fields for the objectId it
            // stays 0 and no insert is made.
            num = srvFieldFlagService.insertSrvFieldFlags(flagList);
        }
        return getResponseData(num);
    }

    /**
     * Update that stamps the modifier and time and maps the switch values to Y/N exactly like
     * updateByPk below, but takes no needUpdateIsrv parameter.
     */
    @PutMapping("/model/table/field/item")
    @DevLog(action = LogAction.Update, desc = "更新字段 ${args[0].fieldName} ${args[0].fieldCode}", objectId = "${args[0].objectId}")
    @ResponseBody
    public ResponseData<Integer> updateWithItem(@RequestBody ModelTableFieldVO inModelTableFieldVo) {

        // The user and time overwrite any values sent in the body.
        inModelTableFieldVo.setLastModifyUser(getUserInfo().getUserId());
        inModelTableFieldVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());

        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsPk())) {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.N.getCode());
        }
        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsAllowNull())) {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.N.getCode());
        }
        int outputVo = modelTableFieldService.updateByPk(inModelTableFieldVo);
        return getResponseData(outputVo);
    }

    /**
     * Parses every line of the content into field VOs first and inserts them only afterwards, so a
     * rejected line stops the import before any field is written.
     */
    @PostMapping("/field/batch/import")
    @ResponseBody
    public ResponseData<String> batchImportFields(@RequestBody FieldBatchImportVO fbiv) {
        ResponseData rsp = new ResponseData();
        List<ModelTableFieldVO> fieldList = new ArrayList<>();
        // Splitting on either \n or \r turns a \r\n ending into an empty string between lines,
        // which the empty-line check below skips.
        String[] lines = fbiv.getContent().split("\n|\r");
        int fieldCodeIdx = 0;
        int fieldNameIdx = 1;
        int fieldTypeIdx = 2;
        // Column order comes from field1 to field3; defaults are code, name, type. With field1 =
        // fieldName and field2 = fieldCode, code becomes index 1 and name index 0. A name given
        // twice keeps the last position, and an index not named keeps its default.
        String[] props = {fbiv.getField1(), fbiv.getField2(), fbiv.getField3()};
        for (int i = 0; i < props.length; i++) {
            if (StringUtils.equals("fieldCode", props[i])) {
                fieldCodeIdx = i;
            } else if (StringUtils.equals("fieldName", props[i])) {
                fieldNameIdx = i;
            } else if (StringUtils.equals("fieldType", props[i])) {
                fieldTypeIdx = i;
            }
        }
        // Each line is handled on its own; an empty line adds no field.
        for (int i = 0; i < lines.length; i++) {
            if (StringUtils.isEmpty(lines[i])) {
                continue;
            }
            // StringUtils.split treats the split string as a set of separator characters and
            // merges adjacent separators, so an empty column does not yield an empty part and the
            // later columns move left.
            String[] fields = StringUtils.split(lines[i], fbiv.getSplit());
            // A single line with fewer than three parts fails the whole import, and nothing has
            // been inserted yet.
            if (fields.length < 3) {
                rsp.fail("字段个数少于最低要求(3个)!");
                return rsp;
            }
            // With a comma separator, a type like "DECIMAL(16,2)" is itself cut in two.
            // "amount,金额,DECIMAL(16,2)" splits into four parts, and "DECIMAL(16" and "2)" are
            // glued back here, when the type part opens a bracket it does not close. The parts
            // after it then move one place left, so a type column in any position works.
            if (fbiv.getSplit().equals(",") && fields.length > 3
                    && fields[fieldTypeIdx].contains("(") && !fields[fieldTypeIdx].contains(")")) {// 处理是逗号分割又没被双引号包裹的非规范批量格式
                fields[fieldTypeIdx] = fields[fieldTypeIdx] + "," + fields[fieldTypeIdx + 1];
                fields = (String[]) ArrayUtils.remove(fields, fieldTypeIdx + 1);
            }
            // The id, user and time set here are set again by the insert step, which also gives
            // each field its order value.
            ModelTableFieldVO mtfv = new ModelTableFieldVO();
            mtfv.setFieldId(KeyUtil.createUUIDKey());
            mtfv.setCreateUser(getUserInfo().getUserId());
            mtfv.setCreateTime(CurrentDateUtil.getTodayDateEx2());
            mtfv.setFieldCode(fields[fieldCodeIdx]);
            mtfv.setFieldName(fields[fieldNameIdx]);
            // After the comma repair the type part holds the full declared type, such as
            // DECIMAL(16,2).
            String typeStr = fields[fieldTypeIdx];
            // The stored type is the text before the first bracket, so DECIMAL(16,2) is stored as
            // DECIMAL.
            if (typeStr.contains("(")) {
                mtfv.setFieldType(typeStr.substring(0, typeStr.indexOf("(")));
                Matcher matcher = pattern.matcher(typeStr);
                // The whole type text must match the pattern; when it does not, only the type name
                // is set and length and precision stay unset.
                if (matcher.matches()) {
                    // A digit run too long for an int makes Integer.valueOf throw here, before any
                    // insert of this import.
                    mtfv.setFieldLength(Integer.valueOf(matcher.group(1)));
                    // An empty second group, as in VARCHAR2(20 BYTE), stores precision 0, so that
                    // field gets length 20 and precision 0.
                    if (StringUtils.isNotEmpty(matcher.group(2))) {
                        mtfv.setFieldPrecision(Integer.valueOf(matcher.group(2)));
                    } else {
                        mtfv.setFieldPrecision(0);
                    }
                }
            } else {
                // A type without a bracket is stored as written, with no length or precision.
                mtfv.setFieldType(typeStr);
            }
            // Every imported field belongs to the one objectId given in the request.
            mtfv.setObjectId(fbiv.getObjectId());
            fieldList.add(mtfv);
        }
        // Inserts go one by one through the common insert step; isPk and isAllowNull are not set
        // while parsing, so every imported field is stored with N for both.
        for (ModelTableFieldVO mtfv : fieldList) {
            try {
                // A failed insert is turned into an exception so that it takes the same catch path
                // as an exception thrown by the service.
                if (!this.insertModelTableField(mtfv).isSuccess()) {
                    throw new IllegalStateException("字段" + mtfv.getFieldCode() + "创建失败");
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                // Stops at the first failing field. The answer fails with the exception message,
                // and fields inserted before it are not removed here.
                rsp.fail(e.getMessage());
                return rsp;
            }
        }
        return getResponseData("批量导入完成!");
    }

    /**
     * Deletes by the key carried in the request body and answers with the count the service
     * returns.
     */
    @DeleteMapping("/model/table/field")
    @DevLog(action = LogAction.Delete, desc = "删除字段 ${args[0].fieldId}")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody ModelTableFieldVO inModelTableFieldVo) {
        int outputVo = modelTableFieldService.deleteByPk(inModelTableFieldVo);
        return getResponseData(outputVo);
    }

    /**
     * Update with the switch mapping; the log description reads args[1] because the body is the
     * second parameter.
     */
    @PutMapping("/model/table/field")
    @DevLog(action = LogAction.Update, desc = "更新字段 ${args[1].fieldName} ${args[1].fieldCode}", objectId = "${args[1].objectId}")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestParam(value = "needUpdateIsrv", required = false) String needUpdateIsrv, @RequestBody ModelTableFieldVO inModelTableFieldVo) {
        // The modifier and time come from the session user and the current date, not from the
        // body.
        inModelTableFieldVo.setLastModifyUser(getUserInfo().getUserId());
        inModelTableFieldVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());

        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsPk())) {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsPk(PubStdYnEnum.N.getCode());
        }
        if (PubStdSwitchEnum.ON.getCode().equals(inModelTableFieldVo.getIsAllowNull())) {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.Y.getCode());
        } else {
            inModelTableFieldVo.setIsAllowNull(PubStdYnEnum.N.getCode());
        }
        int outputVo = modelTableFieldService.updateByPk(inModelTableFieldVo);
        return getResponseData(outputVo);
    }

    /**
     * Updates a field's input and output flags through a separate service method; the Y/N switch
     * mapping is not applied here.
     */
    @PutMapping("/model/table/field/ioflag")
    @DevLog(action = LogAction.Update, desc = "更新字段 ${args[0].fieldId}", srvModelId = "${args[0].srvModelId}")
    @ResponseBody
    public ResponseData<Integer> updateIoFlagByPk(@RequestBody ModelTableFieldVO inModelTableFieldVo) {
        inModelTableFieldVo.setLastModifyUser(getUserInfo().getUserId());
        inModelTableFieldVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        // Uses updateFieldByPk, not updateByPk, so it goes through a different service method than
        // the general field update.
        int outputVo = modelTableFieldService.updateFieldByPk(inModelTableFieldVo);
        return getResponseData(outputVo);
    }

    /**
     * Hands the two field ids to the service, which does the exchange; the answer is the count it
     * returns.
     */
    @GetMapping("/model/table/field/{sourceId}/{targetId}")
    @ResponseBody
    public ResponseData<Integer> doExchange(@PathVariable("sourceId") String sourceId,
                                            @PathVariable("targetId") String targetId) {
        int outputVo = modelTableFieldService.doExchange(sourceId, targetId);
        return getResponseData(outputVo);
    }

    /**
     * Moves one field up in the ordering through the service and answers with the returned count.
     */
    @GetMapping("/model/table/field/up/{fieldId}")
    @ResponseBody
    public ResponseData<Integer> fieldSortUp(@PathVariable("fieldId") String fieldId) {
        int outputVo = modelTableFieldService.fieldSortUp( fieldId );
        return getResponseData(outputVo);
    }

    /**
     * Moves one field down in the ordering through the service and answers with the returned
     * count.
     */
    @GetMapping("/model/table/field/down/{fieldId}")
    @ResponseBody
    public ResponseData<Integer> fieldSortDown(@PathVariable("fieldId") String fieldId) {
        int outputVo = modelTableFieldService.fieldSortDown( fieldId );
        return getResponseData(outputVo);
    }

    /**
     * Reads one field by id; catalog and type are optional and stay null in the query VO when not
     * sent.
     */
    @GetMapping("/model/table/field/{fieldId}")
    @ResponseBody
    public ResponseData<ModelTableFieldVO> queryByPk(@PathVariable("fieldId") String fieldId,
                                                     @RequestParam(value = "srvModelCatalog", required = false) String srvModelCatalog,
                                                     @RequestParam(value = "srvModelType", required = false) String srvModelType) {
        ModelTableFieldVO inVo = new ModelTableFieldVO();
        inVo.setFieldId(fieldId);
        inVo.setSrvModelCatalog(srvModelCatalog);
        inVo.setSrvModelType(srvModelType);
        ModelTableFieldVO outputVo = modelTableFieldService.queryByPk( inVo );
        return getResponseData(outputVo);
    }

    /**
     * The VO is bound from request parameters, not from a JSON body, since it has no RequestBody
     * annotation.
     */
    @RequestMapping(value = "/model/table/fields", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelTableFieldVO>> queryModelTableFieldAll(ModelTableFieldVO vo) {
        List<ModelTableFieldVO> outputVo = null;
        // User details are copied into the query VO before the service is called.
        this.setUserInfoToVO(vo);
        outputVo = modelTableFieldService.queryAllByLevelOne(vo);
        return getResponseData(outputVo);
    }

    /**
     * Same binding and user step as above, but calls queryModelTableFields instead of the
     * level-one query.
     */
    @RequestMapping(value = "/model/table/fields2", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelTableFieldVO>> queryModelTableFields(ModelTableFieldVO vo) {
        List<ModelTableFieldVO> outputVo = null;
        this.setUserInfoToVO(vo);
        outputVo = modelTableFieldService.queryModelTableFields(vo);
        return getResponseData(outputVo);
    }

    /**
     *  根据标志查字段
     */
    @RequestMapping(value = "/model/table/fields/withflag", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelTableFieldVO>> queryFieldWithFieldFlag(
            @RequestParam("objectId") String objectId,
            @RequestParam("srvModelCatalog") String srvModelCatalog,
            @RequestParam("srvModelType") String srvModelType) {

        // All three request parameters are required and are passed to the service as given.
        List<ModelTableFieldVO> outputVo = modelTableFieldService.queryFieldWithFieldFlag(objectId, srvModelCatalog, srvModelType);
        return getResponseData(outputVo);
    }

    /**
     * Paged query of existing fields; user details are set on the VO first.
     */
    @RequestMapping(value = "/model/table/field/quicks", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelTableFieldVO>> queryExistsFieldByPage(ModelTableFieldVO vo) {
        List<ModelTableFieldVO> outputVo = null;
        this.setUserInfoToVO(vo);
        outputVo = modelTableFieldService.queryExistsFieldByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * Overload that copies the given fields of other tables into the table named by objectId and
     * answers with the summed insert counts.
     */
    @PostMapping("/model/table/field/copyfromother")
    @DevLog(action = LogAction.Add, desc = "从其它表复制字段 ${args[0].fieldName} ${args[0].objectId}", objectId = "${args[0].objectId}")
    @ResponseBody
    public ResponseData<Integer> insertModelTableField(@RequestBody Map<String, Object> copyData) {
        int num = 0;
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        // objectId comes from the map as a string and is null when the key is absent.
        String objectId = MapUtils.getString(copyData, "objectId");
        // fieldIds is used as a list of strings; when it is missing or empty nothing is copied and
        // the answer is 0.
        List<String> fieldIds = (List<String>) copyData.get("fieldIds");
        if (CollectionUtils.isNotEmpty(fieldIds)) {
            for (String fieldId : fieldIds) {
                ModelTableFieldVO fieldParam = new ModelTableFieldVO();
                fieldParam.setFieldId(fieldId);
                fieldParam = modelTableFieldService.queryByPk(fieldParam);
                // An id with no stored field is skipped without failing, so with 3 ids of which
                // one is missing and each insert reporting 1, the answer is 2.
                if (fieldParam != null) {
                    // Each copy gets a new id and the target objectId, while the other stored
                    // values, including order and the Y/N flags, are kept from the source.
                    fieldParam.setFieldId(UUIDUtil.getUUID());
                    fieldParam.setObjectId(objectId);
                    fieldParam.setCreateUser(userId);
                    fieldParam.setCreateTime(now);
                    fieldParam.setLastModifyUser(userId);
                    fieldParam.setLastModifyTime(now);
                    // Inserts directly through the service rather than the common insert step, so
                    // no new order value is taken and a negative result is added to num as it is.
                    num += modelTableFieldService.insertModelTableField(fieldParam);
                }
            }
        }
        return getResponseData(num);
    }

    //检查模型表详情
    @RequestMapping(value = "/model/table/field/markcheckdetail", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelTableFieldVO>> markcheckdetail(ModelTableFieldVO param) {
        // Unlike the other list queries, the VO is passed on without user details being added.
        List<ModelTableFieldVO> modelTableFieldVOS = modelTableFieldService.queryModelTableFields(param);
        for (ModelTableFieldVO modelTableFieldVO : modelTableFieldVOS) {
            // Each field gets a display text for its current type and one for its previous type,
            // both built by formatFieldType.
            modelTableFieldVO.setFieldTypeFormat(formatFieldType(modelTableFieldVO.getFieldType(), modelTableFieldVO.getFieldLength(), modelTableFieldVO.getFieldPrecision()));
            modelTableFieldVO.setPreFieldTypeFormat(formatFieldType(modelTableFieldVO.getPreFieldType(), modelTableFieldVO.getPreFieldLength(), modelTableFieldVO.getPreFieldPrecision()));
        }
        return getResponseData(modelTableFieldVOS);
    }

    /**
     * Builds display text for a type from its name, length and precision.
     */
    private static String formatFieldType(String fieldType, Integer fieldLength, Integer fieldPrecision) {
        // With neither length nor precision the type name is returned alone, which is null when
        // the name is null.
        if (fieldLength == null && fieldPrecision == null) {
            return fieldType;
        } else if (fieldLength != null && fieldPrecision == null) {
            return String.join("", fieldType, "(", String.valueOf(fieldLength), ")");
        } else {
            // With both set, DECIMAL, 16 and 2 give DECIMAL(16,2); a precision without a length
            // gives text such as NUMBER(null,3), since String.valueOf writes null.
            return String.join("", fieldType, "(", String.valueOf(fieldLength), ",", String.valueOf(fieldPrecision), ")");
        }
    }
}
