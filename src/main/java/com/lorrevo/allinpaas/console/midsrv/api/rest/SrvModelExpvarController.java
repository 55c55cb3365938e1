/*
 * Exposes CRUD endpoints under /api for service model expression variable records keyed by
 * expvarId, delegating to SrvModelExpvarService. It offers both a request-parameter list query and
 * a JSON-body non-paged query. Insert fills in a generated id when none is given. A batch save
 * passes a list together with the current user's id and turns any failure into data -1.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelExpvarService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpvarVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.core.vo.UserInfo;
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
public class SrvModelExpvarController extends AbstractController {

    /**
     * Every endpoint in this controller delegates to this service.
     */
    @Autowired
    @Qualifier("srvModelExpvarServiceImpl")
    private SrvModelExpvarService srvModelExpvarService;// 服务模型映射字段


    /**
     * 查询服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvars", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelExpvarVO>> querySrvModelExpvarAll(SrvModelExpvarVO vo) {
        // Without @RequestBody the filter VO is bound from request parameters, unlike the
        // non-paged query below, which reads a JSON body.
        List<SrvModelExpvarVO> outputVo = srvModelExpvarService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvars/notpage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SrvModelExpvarVO>> querySrvModelExpvarAllNotPage(@RequestBody SrvModelExpvarVO vo) {
        // The filter arrives as a JSON body and goes to queryAllOwnerNotPage.
        List<SrvModelExpvarVO> outputVo = srvModelExpvarService.queryAllOwnerNotPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键查询服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvar/{expvarId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SrvModelExpvarVO> queryByPk(@PathVariable("expvarId") String expvarId){
        // Only expvarId is set on the VO, so it alone is the lookup key.
        SrvModelExpvarVO inVo = new SrvModelExpvarVO();
        inVo.setExpvarId(expvarId);
        SrvModelExpvarVO outputVo = srvModelExpvarService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvar", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvModelExpvarVO inSrvModelExpvarVo){
        // The service's int result is returned unchanged.
        int outputVo = srvModelExpvarService.deleteByPk(inSrvModelExpvarVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键更新服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvar", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvModelExpvarVO inSrvModelExpvarVo) {
        // The whole body VO goes to the service, which decides which fields are written.
        int outputVo = srvModelExpvarService.updateByPk(inSrvModelExpvarVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增服务模型映射字段信息
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/expvar", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSrvModelExpvar(@RequestBody SrvModelExpvarVO inSrvModelExpvarVo){
        // A blank expvarId (null, empty or whitespace) is replaced with a UUID on the same VO
        // before insert; a non-blank caller id is kept.
        if(StringUtils.isBlank(inSrvModelExpvarVo.getExpvarId())) {
            inSrvModelExpvarVo.setExpvarId(UUIDUtil.getUUID());
        }
        int outputVo = srvModelExpvarService.insertSrvModelExpvar(inSrvModelExpvarVo);
        return getResponseData(outputVo);
    }

    /**
     * 保存条件列表
     * @param expVarList
     * @return
     */
    @RequestMapping(value = "/srv/model/expvar/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> saveCondList(@RequestBody List<SrvModelExpvarVO> expVarList) {
        try {
            // The user id of the current request is handed to the service with the whole list.
            UserInfo userInfo = getUserInfo();
            // A null user from getUserInfo raises an exception inside this try, so it ends in the
            // catch too and yields -1.
            int outputVo = srvModelExpvarService.saveVarList(expVarList, userInfo.getUserId() );
            return getResponseData(outputVo);
        } catch (Exception e) {
            // Failures are logged and reported as data -1, not as an error status, so clients must
            // check the returned value.
            logger.error("保存条件列表异常 " + e.getMessage(), e);
            // Because the error is caught, a failure still produces a normal response whose data
            // is -1.
            return getResponseData(-1);
        }
    }

}
