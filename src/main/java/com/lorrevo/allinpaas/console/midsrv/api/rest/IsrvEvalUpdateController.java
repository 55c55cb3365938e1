/*
 * Serves create, read, update and delete for IsrvEvalUpdate records under /api, and also sets an
 * io flag on evaluation rows. The flag can be set for one field or for every field of a table
 * object. The plain handlers pass their VO to IsrvEvalUpdateService and wrap the result with
 * getResponseData. The bulk handler first loads the service model through SrvModelInfoService and
 * continues only for the two update model types. It then lists the object's fields through
 * ModelTableFieldService and calls updateByFieldIoFlag once per field, adding up the returned
 * counts.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalUpdateService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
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
public class IsrvEvalUpdateController extends AbstractController {


    @Autowired
    @Qualifier("isrvEvalUpdateServiceImpl")
    private IsrvEvalUpdateService isrvEvalUpdateService;

    /**
     * Used only by the bulk ioflags handler, to read the stored model's type before any flag is
     * changed.
     */
    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    /**
     * Also used only by the bulk handler, to list the fields that belong to a table object.
     */
    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    @RequestMapping(value = "/isrv/eval/updates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<IsrvEvalUpdateVO>> queryIsrvEvalUpdateAll(IsrvEvalUpdateVO vo) {

        List<IsrvEvalUpdateVO> outputVo = isrvEvalUpdateService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * @param recordKeyid -
     * @return id查询
     */
    @RequestMapping(value = "/isrv/eval/update/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<IsrvEvalUpdateVO> queryByPk(
                                @PathVariable("recordKeyid") String recordKeyid) {
        // Only the key is set, so the service looks the row up by recordKeyid alone.
        IsrvEvalUpdateVO inVo = new IsrvEvalUpdateVO();
        inVo.setRecordKeyid(recordKeyid);
        IsrvEvalUpdateVO outputVo = isrvEvalUpdateService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除数据
     *
     * @param inIsrvEvalUpdateVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/update", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        int outputVo = isrvEvalUpdateService.deleteByPk(inIsrvEvalUpdateVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据
     *
     * @param inIsrvEvalUpdateVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/update", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        int outputVo = isrvEvalUpdateService.updateByPk(inIsrvEvalUpdateVo);
        return getResponseData(outputVo);
    }

    /**
     * All four query parameters are required, so a request missing any of them is rejected by
     * Spring before this body runs. The count from the service is returned unchanged.
     */
    @RequestMapping(value = "/isrv/eval/update/ioflag", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> updateByFieldIoFlag(@RequestParam(value = "fieldId") String fieldId, @RequestParam(value = "srvModelId") String srvModelId,
                                                    @RequestParam(value = "ioType") String ioType, @RequestParam(value = "ioFlag") String ioFlag) {
        int num = isrvEvalUpdateService.updateByFieldIoFlag(fieldId, srvModelId,ioType,ioFlag);
        return getResponseData(num);
    }

    @RequestMapping(value = "/isrv/eval/update/ioflags", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> updateByFieldIoFlags(@RequestParam(value = "objectId") String objectId, @RequestParam(value = "srvModelId") String srvModelId,
                                                     @RequestParam(value = "ioType") String ioType, @RequestParam(value = "ioFlag") String ioFlag) {
        //验证模型，是否是更新类模型
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        // The result of queryByPk replaces the probe VO, and its stored type code is mapped to an
        // enum on the next line.
        model = srvModelInfoService.queryByPk(model);
        final SrvModelTypeEnum srvModelTypeEnum = SrvModelTypeEnum.getModelByType(model.getSrvModelType());
        //非更新类模型不做批量设置
        if(SrvModelTypeEnum.UPDATE_BY_PK != srvModelTypeEnum && SrvModelTypeEnum.UPDATE_SINGLE != srvModelTypeEnum) {
            return getResponseData(1);
        }
        ModelTableFieldVO vo = new ModelTableFieldVO();
        vo.setObjectId(objectId);
        // Fields are selected by objectId only; srvModelId plays no part in this query, only in
        // each update call.
        List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableField(vo);
        // num adds up the per-field counts. For example, three fields whose updates return 1, 0
        // and 2 give 3. A null or empty field list skips the loop, because
        // CollectionUtils.isNotEmpty covers both cases, and gives 0.
        int num = 0;
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ModelTableFieldVO field : fieldList) {
                num += isrvEvalUpdateService.updateByFieldIoFlag(field.getFieldId(), srvModelId, ioType, ioFlag);
            }
        }
        return getResponseData(num);
    }

    /**
     * 新增数据
     *
     * @param inIsrvEvalUpdateVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertIsrvEvalUpdate(@RequestBody IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        // No key is generated here; the body is inserted as sent.
        int outputVo = isrvEvalUpdateService.insertIsrvEvalUpdate(inIsrvEvalUpdateVo);
        return getResponseData(outputVo);
    }


}
