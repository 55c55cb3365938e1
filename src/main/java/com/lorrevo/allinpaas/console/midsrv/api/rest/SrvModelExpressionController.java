/*
 * Exposes CRUD endpoints under /api for service model expression records keyed by expId. Each
 * endpoint delegates to SrvModelExpressionService and wraps the result with getResponseData.
 * Insert first gives the record a generated id when the request leaves it blank.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelExpressionService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpressionVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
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
public class SrvModelExpressionController extends AbstractController {

    /**
     * Every endpoint in this controller delegates to this service.
     */
    @Autowired
    @Qualifier("srvModelExpressionServiceImpl")
    private SrvModelExpressionService srvModelExpressionService;// 服务模型映射关系组


    /**
     * 查询服务模型映射关系组信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expressions", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelExpressionVO>> querySrvModelExpressionAll(SrvModelExpressionVO vo) {
        // Without @RequestBody the filter VO is bound from request parameters, not from a JSON
        // body.
        List<SrvModelExpressionVO> outputVo = srvModelExpressionService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询服务模型映射关系组信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expression/{expId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvModelExpressionVO> queryByPk(@PathVariable("expId") String expId){
        // Only expId is set on the VO, so it alone is the lookup key.
        SrvModelExpressionVO inVo = new SrvModelExpressionVO();
        inVo.setExpId(expId);
        SrvModelExpressionVO outputVo = srvModelExpressionService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除服务模型映射关系组信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expression", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvModelExpressionVO inSrvModelExpressionVo){
        // The service's int result is returned unchanged.
        int outputVo = srvModelExpressionService.deleteByPk(inSrvModelExpressionVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新服务模型映射关系组信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expression", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvModelExpressionVO inSrvModelExpressionVo) {
        // The whole body VO goes to the service, which decides which fields are written.
        int outputVo = srvModelExpressionService.updateByPk(inSrvModelExpressionVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增服务模型映射关系组信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expression", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSrvModelExpression(@RequestBody SrvModelExpressionVO inSrvModelExpressionVo){
        // isBlank covers null, empty and whitespace-only ids. A caller-supplied non-blank expId is
        // kept as is; otherwise a UUID from UUIDUtil is set on the same VO the service then
        // inserts.
        if(StringUtils.isBlank(inSrvModelExpressionVo.getExpId())) {
            inSrvModelExpressionVo.setExpId(UUIDUtil.getUUID());
        }
        int outputVo = srvModelExpressionService.insertSrvModelExpression(inSrvModelExpressionVo);
        return getResponseData(outputVo);
    }

}
