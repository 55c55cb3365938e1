/*
 * Exposes one GET endpoint that checks whether a stored service model is set up well enough for
 * its operation type. validateModel turns the type string into an enum value and hands off to one
 * private check per type. Each check loads the model by id, reads the fields of the model's table,
 * and then looks at the model's SQL conditions and update assignments. A check stops at its first
 * failure, writes one message under the shared "message" key into the response map and returns
 * false; the endpoint then marks the response unsuccessful.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum;
import com.lorrevo.allinpaas.common.enums.SrvParamFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalUpdateService;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvSqlCondService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.sdk.beans.core.enums.PubStdYnEnum;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every check returns a boolean and reports through the caller's map, so a check never builds its
 * own response.
 */
@RestController
@RequestMapping("/api")
public class IsrvModelValidateController extends AbstractController {


    /**
     * Looks up table fields, filtered by table model id and, in the primary-key checks, by the
     * primary-key flag.
     */
    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    /**
     * Loads the service model by id; a null result means the id is unknown, and every check
     * rejects the model on it.
     */
    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    /**
     * Lists update assignments for a model id; only the UPDATE_BY_PK and UPDATE_SINGLE checks
     * require at least one.
     */
    @Autowired
    @Qualifier("isrvEvalUpdateServiceImpl")
    private IsrvEvalUpdateService isrvEvalUpdateService;

    /**
     * Lists SQL conditions for a model id, optionally narrowed to one table field id.
     */
    @Autowired
    @Qualifier("isrvSqlCondServiceImpl")
    private IsrvSqlCondService isrvSqlCondService;

    /**
     * Each check returns right after it puts a message, so the map holds at most one entry under
     * this key.
     */
    private static final String MESSAGE_KEY = "message";

    @RequestMapping(value = "/isrv/valid/model", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Map<String, Object>> validateModel(@RequestParam("srvModelId") String srvModelId,
                                                           @RequestParam("srvModelType") String srvModelType) {
        Map<String, Object> resp = new HashMap<>();
        boolean valid = true;
        // The enum value chosen here decides which of the seven checks runs.
        SrvModelTypeEnum type = SrvModelTypeEnum.getModelByType(srvModelType);
        switch (type) {
            case ADD:
                valid = validateAdd(srvModelId, resp);
                break;
            case UPDATE_BY_PK:
                valid = validateUpdateByPk(srvModelId, resp);
                break;
            case DELETE_BY_PK:
                valid = validateDeleteByPk(srvModelId, resp);
                break;
            case QUERY_BY_PK:
                valid = validateQueryByPk(srvModelId, resp);
                break;
            case UPDATE_SINGLE:
                valid = validateUpdateSingle(srvModelId, resp);
                break;
            case DELETE_SINGLE:
                valid = validateDeleteSingle(srvModelId, resp);
                break;
            case QUERY_SINGLE:
                valid = validateQuerySingle(srvModelId, resp);
                break;
            // Types with no case here get no check and always count as valid.
            default:
                valid = true;
                break;
        }
        // The map is wrapped whether or not a check failed; on success it carries no message
        // entry.
        ResponseData<Map<String, Object>> respObj = this.getResponseData(resp);
        // Only a failed check changes the success flag; otherwise it is left as getResponseData
        // set it.
        if (!valid) {
            respObj.setSuccess(false);
        }
        return respObj;
    }

    /**
     * Runs three stages in order: the model exists, every primary-key field is a required input
     * and has a matching SQL condition, and at least one update assignment exists.
     */
    private boolean validateUpdateByPk(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        // Setting the object id to the table model id and isPk to Y narrows the query to that
        // table's primary-key fields.
        ModelTableFieldVO pkField = new ModelTableFieldVO();
        pkField.setObjectId(model.getTableModelId());
        pkField.setIsPk(PubStdYnEnum.Y.getCode());
        List<ModelTableFieldVO> list = modelTableFieldService.queryModelTableField(pkField);
        // If the table has no primary-key fields, the loop is skipped and this stage passes.
        if (CollectionUtils.isNotEmpty(list)) {
            out:
            for (ModelTableFieldVO pk : list) {
                // A blank flag is treated as NoNeed, so a primary-key field with no flag set fails
                // the Need test. Example: flag "" becomes NoNeed, which is not Need, so valid
                // becomes false.
                String type = StringUtils.isNotBlank(pk.getSrvModelIoflag()) ? pk.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.Need.getCode())) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是必需字段");
                    // The labelled break leaves the for loop at the first failing field, so the
                    // first message is kept.
                    break out;
                }

                // The lookup is narrowed to this model and this field, so each primary-key field
                // must be used in its own condition; a condition on some other field does not
                // count.
                IsrvSqlCondVO condParam = new IsrvSqlCondVO();
                condParam.setSrvModelId(srvModelId);
                condParam.setTableFieldId(pk.getFieldId());
                List<IsrvSqlCondVO> pkCondList = isrvSqlCondService.queryAllOwner(condParam);
                if (CollectionUtils.isEmpty(pkCondList)) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是领域修改条件");
                    break out;
                }
            }
        }
        // Returning here keeps the assignment check from overwriting the primary-key message.
        if (!valid) {
            return valid;
        }
        // Even when every primary-key check passes, a model with no update assignments is
        // rejected.
        IsrvEvalUpdateVO isrvParam = new IsrvEvalUpdateVO();
        isrvParam.setSrvModelId(srvModelId);
        List<IsrvEvalUpdateVO> isrvList = isrvEvalUpdateService.queryAllOwner(isrvParam);
        if (CollectionUtils.isEmpty(isrvList)) {
            valid = false;
            resp.put(MESSAGE_KEY, "领域修改赋值为空");
        }
        return valid;
    }


    /**
     * Applies the same two primary-key rules as validateUpdateByPk (required input flag and a
     * matching SQL condition per field), with no assignment stage.
     */
    private boolean validateDeleteByPk(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        ModelTableFieldVO pkField = new ModelTableFieldVO();
        pkField.setObjectId(model.getTableModelId());
        pkField.setIsPk(PubStdYnEnum.Y.getCode());
        List<ModelTableFieldVO> list = modelTableFieldService.queryModelTableField(pkField);
        if (CollectionUtils.isNotEmpty(list)) {
            out:
            for (ModelTableFieldVO pk : list) {
                String type = StringUtils.isNotBlank(pk.getSrvModelIoflag()) ? pk.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.Need.getCode())) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是必需字段");
                    break out;
                }
                IsrvSqlCondVO condParam = new IsrvSqlCondVO();
                condParam.setSrvModelId(srvModelId);
                condParam.setTableFieldId(pk.getFieldId());
                List<IsrvSqlCondVO> pkCondList = isrvSqlCondService.queryAllOwner(condParam);
                if (CollectionUtils.isEmpty(pkCondList)) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是领域修改条件");
                    break out;
                }
            }
        }
        return valid;
    }

    /**
     * Same steps and messages as validateDeleteByPk: the model must exist, and each primary-key
     * field must be a required input with its own SQL condition.
     */
    private boolean validateQueryByPk(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        ModelTableFieldVO pkField = new ModelTableFieldVO();
        pkField.setObjectId(model.getTableModelId());
        pkField.setIsPk(PubStdYnEnum.Y.getCode());
        List<ModelTableFieldVO> list = modelTableFieldService.queryModelTableField(pkField);
        if (CollectionUtils.isNotEmpty(list)) {
            out:
            for (ModelTableFieldVO pk : list) {
                String type = StringUtils.isNotBlank(pk.getSrvModelIoflag()) ? pk.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.Need.getCode())) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是必需字段");
                    break out;
                }
                IsrvSqlCondVO condParam = new IsrvSqlCondVO();
                condParam.setSrvModelId(srvModelId);
                condParam.setTableFieldId(pk.getFieldId());
                List<IsrvSqlCondVO> pkCondList = isrvSqlCondService.queryAllOwner(condParam);
                if (CollectionUtils.isEmpty(pkCondList)) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是领域修改条件");
                    break out;
                }
            }
        }
        return valid;
    }

    /**
     * Only checks that the model exists and that each primary-key field is flagged Need; no SQL
     * condition or assignment is looked up.
     */
    private boolean validateAdd(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        ModelTableFieldVO pkField = new ModelTableFieldVO();
        pkField.setObjectId(model.getTableModelId());
        pkField.setIsPk(PubStdYnEnum.Y.getCode());
        List<ModelTableFieldVO> list = modelTableFieldService.queryModelTableField(pkField);
        if (CollectionUtils.isNotEmpty(list)) {
            out:
            for (ModelTableFieldVO pk : list) {
                // A blank flag counts as NoNeed here as well, so a primary-key field with no flag
                // makes the check fail.
                String type = StringUtils.isNotBlank(pk.getSrvModelIoflag()) ? pk.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.Need.getCode())) {
                    valid = false;
                    resp.put(MESSAGE_KEY, "主键字段不是必需字段");
                    break out;
                }
            }
        }
        return valid;
    }

    /**
     * Unlike the primary-key checks, this one looks at all of the table's fields and requires at
     * least one of them to be an input of any kind other than NoNeed.
     */
    private boolean validateUpdateSingle(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        // No isPk filter is set, so every field of the table model is returned.
        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(model.getTableModelId());

        List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableField(fieldParam);
        // Counts fields whose flag is not NoNeed, but the check after the increment is always true
        // once the count is raised, so the loop stops at the first such field and the count ends
        // at 0 or 1. Example: flags NoNeed, blank, Need stop at the third field with a count of 1.
        int hasNeed = 0;
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ModelTableFieldVO field : fieldList) {
                String type = StringUtils.isNotBlank(field.getSrvModelIoflag()) ? field.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.NoNeed.getCode())) {
                    hasNeed++;
                    if(hasNeed > 0){
                        break;
                    }
                }
            }
        }
        // A count of zero means the table has no fields, or every field is NoNeed or blank.
        if (hasNeed == 0) {
            valid = false;
            resp.put(MESSAGE_KEY, "入参字段不能全为不需要");
            return valid;
        }

        // Only the model id is set, so any single condition on the model is enough to pass.
        IsrvSqlCondVO condParam = new IsrvSqlCondVO();
        condParam.setSrvModelId(srvModelId);
        List<IsrvSqlCondVO> condList = isrvSqlCondService.queryAllOwner(condParam);
        if (CollectionUtils.isEmpty(condList)) {
            valid = false;
            resp.put(MESSAGE_KEY, "领域修改条件为空");
            return valid;
        }

        // Assignments are checked last, and only once a condition exists.
        IsrvEvalUpdateVO isrvParam = new IsrvEvalUpdateVO();
        isrvParam.setSrvModelId(srvModelId);
        List<IsrvEvalUpdateVO> isrvList = isrvEvalUpdateService.queryAllOwner(isrvParam);
        if (CollectionUtils.isEmpty(isrvList)) {
            valid = false;
            resp.put(MESSAGE_KEY, "领域修改赋值为空");
        }
        return valid;
    }

    /**
     * Uses the same field and condition rules as validateUpdateSingle; it needs at least one
     * condition but no update assignment.
     */
    private boolean validateDeleteSingle(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(model.getTableModelId());

        List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableField(fieldParam);
        int hasNeed = 0;
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ModelTableFieldVO field : fieldList) {
                // A blank flag counts as NoNeed, so only fields with an explicit flag other than
                // NoNeed raise the count.
                String type = StringUtils.isNotBlank(field.getSrvModelIoflag()) ? field.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.NoNeed.getCode())) {
                    hasNeed++;
                    if(hasNeed > 0){
                        break;
                    }
                }
            }
        }

        if (hasNeed == 0) {
            valid = false;
            resp.put(MESSAGE_KEY, "入参字段不能全为不需要");
            return valid;
        }

        IsrvSqlCondVO condParam = new IsrvSqlCondVO();
        condParam.setSrvModelId(srvModelId);
        List<IsrvSqlCondVO> condList = isrvSqlCondService.queryAllOwner(condParam);
        // The message differs from the update variant, but the rule is the same: the model must
        // have at least one SQL condition.
        if (CollectionUtils.isEmpty(condList)) {
            valid = false;
            resp.put(MESSAGE_KEY, "领域删除条件为空");
            return valid;
        }

        return valid;
    }

    /**
     * Same stages as validateDeleteSingle: at least one field that is not NoNeed and at least one
     * SQL condition for the model; assignments are not consulted.
     */
    private boolean validateQuerySingle(String srvModelId, Map<String, Object> resp) {
        boolean valid = true;
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        model = srvModelInfoService.queryByPk(model);
        if (model == null) {
            valid = false;
            resp.put(MESSAGE_KEY, "服务不存在");
            return valid;
        }
        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(model.getTableModelId());

        List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableField(fieldParam);
        int hasNeed = 0;
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ModelTableFieldVO field : fieldList) {
                String type = StringUtils.isNotBlank(field.getSrvModelIoflag()) ? field.getSrvModelIoflag() : SrvParamFlag.NoNeed.getCode();
                if (!type.equals(SrvParamFlag.NoNeed.getCode())) {
                    hasNeed++;
                    if(hasNeed > 0){
                        break;
                    }
                }
            }
        }
        if (hasNeed == 0) {
            valid = false;
            resp.put(MESSAGE_KEY, "入参字段不能全为不需要");
            return valid;
        }

        IsrvSqlCondVO condParam = new IsrvSqlCondVO();
        condParam.setSrvModelId(srvModelId);
        List<IsrvSqlCondVO> condList = isrvSqlCondService.queryAllOwner(condParam);
        // Reaching this test means the field stage passed; an empty condition list is the last
        // reason this check can fail.
        if (CollectionUtils.isEmpty(condList)) {
            valid = false;
            resp.put(MESSAGE_KEY, "领域查询条件为空");
            return valid;
        }

        return valid;
    }

}
