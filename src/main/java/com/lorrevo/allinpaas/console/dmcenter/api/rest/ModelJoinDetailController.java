/*
 * Serves REST endpoints under /api for multi-table join detail records: an owner list, a list with
 * fields, lookup by a two-part key, and delete, update and insert. Each method passes its input
 * straight to the injected ModelJoinDetailService and wraps the result with getResponseData. The
 * three write endpoints carry DevLog, which records the action with the objectId read from the
 * request body.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelJoinDetailService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelJoinDetailVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class ModelJoinDetailController extends AbstractController {

    /**
     * Service bean selected by the name "modelJoinDetailServiceImpl".
     */
    @Autowired
    @Qualifier("modelJoinDetailServiceImpl")
    private ModelJoinDetailService modelJoinDetailService;



    @RequestMapping(value = "/model/join/details", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelJoinDetailVO>> queryModelJoinDetailAll(ModelJoinDetailVO vo) {
        List<ModelJoinDetailVO> outputVo = modelJoinDetailService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/model/join/detail/fields", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ModelJoinDetailVO>> queryModelJoinDetailWithFields(@RequestBody ModelJoinDetailVO vo) {
        List<ModelJoinDetailVO> outputVo = modelJoinDetailService.queryModelJoinDetailWithFields(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/model/join/detail/{joinDetailId}/{objectId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<ModelJoinDetailVO> queryByPk(@PathVariable("joinDetailId") String joinDetailId,
                                                     @PathVariable("objectId") String objectId) {
        ModelJoinDetailVO inVo = new ModelJoinDetailVO();
        inVo.setJoinDetailId(joinDetailId);
        inVo.setObjectId(objectId);
        ModelJoinDetailVO outputVo = modelJoinDetailService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Delete, update and insert share one path and are told apart only by the HTTP method; each
     * log entry takes objectId from the body.
     */
    @DevLog(action = LogAction.Delete, desc = "删除多表关联表 ${args[0].objectId}", objectId = "${args[0].objectId}")
    @RequestMapping(value = "/model/join/detail", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody ModelJoinDetailVO inModelJoinDetailVo) {
        int outputVo = modelJoinDetailService.deleteByPk(inModelJoinDetailVo);
        return getResponseData(outputVo);
    }

    @DevLog(action = LogAction.Update, desc = "修改多表关联表 ${args[0].objectId}", objectId = "${args[0].objectId}")
    @RequestMapping(value = "/model/join/detail", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody ModelJoinDetailVO inModelJoinDetailVo) {
        int outputVo = modelJoinDetailService.updateByPk(inModelJoinDetailVo);
        return getResponseData(outputVo);
    }

    @DevLog(action = LogAction.Add, desc = "增加多表关联表 ${args[0].objectId}", objectId = "${args[0].objectId}")
    @RequestMapping(value = "/model/join/detail", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertModelJoinDetail(@RequestBody ModelJoinDetailVO inModelJoinDetailVo) {
        // The VO goes to the service as received, with no id, user or time set in this controller.
        int outputVo = modelJoinDetailService.insertModelJoinDetail(inModelJoinDetailVo);
        return getResponseData(outputVo);
    }

}
