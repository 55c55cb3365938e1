/*
 * Exposes create, read, update and delete over HTTP for IsrvEvalInsert records under /api. Each
 * handler either builds or receives an IsrvEvalInsertVO and passes it straight to the injected
 * IsrvEvalInsertService. It then wraps what the service returns with the inherited
 * getResponseData. No handler checks its input before the service call, and no state is kept
 * between requests apart from the injected service.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalInsertService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalInsertVO;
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
public class IsrvEvalInsertController extends AbstractController {

    /**
     * The qualifier resolves the service by bean name, so renaming the implementation bean without
     * updating this string makes Spring fail when wiring the controller.
     */
    @Autowired
    @Qualifier("isrvEvalInsertServiceImpl")
    private IsrvEvalInsertService isrvEvalInsertService;


    @RequestMapping(value = "/isrv/eval/inserts", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<IsrvEvalInsertVO>> queryIsrvEvalInsertAll(IsrvEvalInsertVO vo) {

        List<IsrvEvalInsertVO> outputVo = isrvEvalInsertService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * @param recordKeyid -
     * @return id查询
     */
    @RequestMapping(value = "/isrv/eval/insert/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<IsrvEvalInsertVO> queryByPk(
                                @PathVariable("recordKeyid") String recordKeyid) {
        // Only the key is set on a fresh VO, so the service receives a lookup object whose other
        // fields keep their defaults.
        IsrvEvalInsertVO inVo = new IsrvEvalInsertVO();
        inVo.setRecordKeyid(recordKeyid);
        IsrvEvalInsertVO outputVo = isrvEvalInsertService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除数据
     *
     * @param inIsrvEvalInsertVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/insert", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody IsrvEvalInsertVO inIsrvEvalInsertVo) {
        // Unlike the GET lookup, DELETE takes the key from the JSON body, not the path. The int
        // from the service is returned unchanged inside the response wrapper.
        int outputVo = isrvEvalInsertService.deleteByPk(inIsrvEvalInsertVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据
     *
     * @param inIsrvEvalInsertVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/insert", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody IsrvEvalInsertVO inIsrvEvalInsertVo) {
        int outputVo = isrvEvalInsertService.updateByPk(inIsrvEvalInsertVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inIsrvEvalInsertVo
     * @return
     */
    @RequestMapping(value = "/isrv/eval/insert", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertIsrvEvalInsert(@RequestBody IsrvEvalInsertVO inIsrvEvalInsertVo) {
        // The body goes to the service as sent; this handler does not generate a key or set
        // defaults.
        int outputVo = isrvEvalInsertService.insertIsrvEvalInsert(inIsrvEvalInsertVo);
        return getResponseData(outputVo);
    }


}
