/*
 * Exposes create, read, update and delete operations for inner validate records over HTTP under
 * /api. Each handler passes its input to the injected service and wraps the service's result with
 * getResponseData from the base controller. Queries return VOs, while delete, update and insert
 * return the int the service reports.
 */
package com.lorrevo.allinpaas.portal.core.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SrvInnerValidateService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerValidateVO;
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
public class SrvInnerValidateController extends AbstractController {

    /**
     * The qualifier picks the bean named srvInnerValidateServiceImpl, so injection does not rely
     * on the interface having just one implementation.
     */
    @Autowired
    @Qualifier("srvInnerValidateServiceImpl")
    private SrvInnerValidateService srvInnerValidateService;

    /**
     * 查询列表数据
     */
    @RequestMapping(value = "/srv/inner/validates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvInnerValidateVO>> querySrvInnerValidateAll(SrvInnerValidateVO vo) {
        // The VO has no @RequestBody, so Spring binds its fields from request parameters rather
        // than from a JSON body, unlike the write handlers below.
        List<SrvInnerValidateVO> outputVo = srvInnerValidateService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/srv/inner/validate/{innerValidCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvInnerValidateVO> queryByPk(@PathVariable(value = "innerValidCode") String innerValidCode) {
        // Builds a VO that carries only the path code, which queryByPk uses as the key.
        SrvInnerValidateVO inVo = new SrvInnerValidateVO();
        inVo.setInnerValidCode(innerValidCode);
        SrvInnerValidateVO outputVo = srvInnerValidateService.queryByPk(inVo);
        return getResponseData(outputVo);
    }


    /**
     * 根据主键删除
     */
    @RequestMapping(value = "/srv/inner/validate", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvInnerValidateVO inSrvInnerValidateVo) {
        // The whole JSON body is passed on, so the caller must put the key fields in the body, not
        // the URL.
        int outputVo = srvInnerValidateService.deleteByPk(inSrvInnerValidateVo);
        return getResponseData(outputVo);
    }

    /**
     * Update, delete and insert share one path and differ only by HTTP method.
     */
    @RequestMapping(value = "/srv/inner/validate", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvInnerValidateVO inSrvInnerValidateVo) {
        int outputVo = srvInnerValidateService.updateByPk(inSrvInnerValidateVo);
        return getResponseData(outputVo);
    }

    /**
     * POST on the singular path inserts, while POST on the plural path lists.
     */
    @RequestMapping(value = "/srv/inner/validate", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSrvInnerValidate(@RequestBody SrvInnerValidateVO inSrvInnerValidateVo) {
        int outputVo = srvInnerValidateService.insertSrvInnerValidate(inSrvInnerValidateVo);
        return getResponseData(outputVo);
    }
    
}
