/*
 * Exposes create, read, update and delete over HTTP for IsrvEvalOut records under /api. Each
 * handler builds or receives an IsrvEvalOutVO and passes it to IsrvEvalOutService without checking
 * it. The service result is wrapped by the inherited getResponseData. The only shared state is the
 * injected service.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalOutService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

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
public class IsrvEvalOutController extends AbstractController {

    /**
     * Injection is by the bean name given in the qualifier; if no bean has that name, Spring
     * cannot wire this controller.
     */
    @Autowired
    @Qualifier("isrvEvalOutServiceImpl")
    private IsrvEvalOutService isrvEvalOutService;


    @RequestMapping(value = "/isrv/eval/outs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<IsrvEvalOutVO>> queryIsrvEvalOutAll(IsrvEvalOutVO vo) {

        List<IsrvEvalOutVO> outputVo = isrvEvalOutService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * @param recordKeyid -
     * @return id查询
     */
    @RequestMapping(value = "/isrv/eval/out/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<IsrvEvalOutVO> queryByPk(
                                @PathVariable("recordKeyid") String recordKeyid) {
        // The path value becomes the only field set on a new VO, which serves as the lookup key
        // for queryByPk.
        IsrvEvalOutVO inVo = new IsrvEvalOutVO();
        inVo.setRecordKeyid(recordKeyid);
        IsrvEvalOutVO outputVo = isrvEvalOutService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除数据
     *
     * @param inIsrvEvalOutVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/out", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody IsrvEvalOutVO inIsrvEvalOutVo) {
        // The key for deletion comes from the JSON body. The int from deleteByPk is passed back as
        // the response payload.
        int outputVo = isrvEvalOutService.deleteByPk(inIsrvEvalOutVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据
     *
     * @param inIsrvEvalOutVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/out", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody IsrvEvalOutVO inIsrvEvalOutVo) {
        int outputVo = isrvEvalOutService.updateByPk(inIsrvEvalOutVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inIsrvEvalOutVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/out", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertIsrvEvalOut(@RequestBody IsrvEvalOutVO inIsrvEvalOutVo) {
        // The insert uses the body exactly as received; any key must already be present in it.
        int outputVo = isrvEvalOutService.insertIsrvEvalOut(inIsrvEvalOutVo);
        return getResponseData(outputVo);
    }


}
