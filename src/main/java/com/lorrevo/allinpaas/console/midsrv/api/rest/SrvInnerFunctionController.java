/*
 * Exposes CRUD endpoints under /api for inner function records keyed by innerFuncCode. Each
 * endpoint delegates to SrvInnerFunctionService and wraps the service's result with
 * getResponseData.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SrvInnerFunctionService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerFunctionVO;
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
@RequestMapping(value = "/api")
public class SrvInnerFunctionController extends AbstractController {

    /**
     * Every endpoint in this controller delegates to this service.
     */
    @Autowired
    @Qualifier("srvInnerFunctionServiceImpl")
    private SrvInnerFunctionService srvInnerFunctionService;// 常用函数


    /**
     * 查询常用函数信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/inner/functions", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvInnerFunctionVO>> querySrvInnerFunctionAll(SrvInnerFunctionVO vo) {
        // Without @RequestBody the filter VO is bound from request parameters; filtering and
        // paging follow the service's queryAllOwner.
        List<SrvInnerFunctionVO> outputVo = srvInnerFunctionService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询常用函数信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/inner/function/{innerFuncCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvInnerFunctionVO> queryByPk(@PathVariable("innerFuncCode") String innerFuncCode){
        // Only innerFuncCode is set on the VO, so it alone is the lookup key.
        SrvInnerFunctionVO inVo = new SrvInnerFunctionVO();
        inVo.setInnerFuncCode(innerFuncCode);
        SrvInnerFunctionVO outputVo = srvInnerFunctionService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除常用函数信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/inner/function", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvInnerFunctionVO inSrvInnerFunctionVo){
        // The service's int result is returned unchanged as the response data.
        int outputVo = srvInnerFunctionService.deleteByPk(inSrvInnerFunctionVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新常用函数信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/inner/function", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvInnerFunctionVO inSrvInnerFunctionVo) {
        // The whole body VO is handed to the service; which of its fields get written is decided
        // there.
        int outputVo = srvInnerFunctionService.updateByPk(inSrvInnerFunctionVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增常用函数信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/inner/function", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSrvInnerFunction(@RequestBody SrvInnerFunctionVO inSrvInnerFunctionVo){
        // No key is filled in here, so the record is inserted with whatever innerFuncCode the body
        // carries.
        int outputVo = srvInnerFunctionService.insertSrvInnerFunction(inSrvInnerFunctionVo);
        return getResponseData(outputVo);
    }

}
