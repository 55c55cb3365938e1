/*
 * Provides REST endpoints under /api for middleware service validation rules, and each one hands
 * its work to the SrvModelValidateService bean. The list and single-record endpoints read data,
 * while DELETE, PUT (update or create) and POST (create) change it. IDs for new rules are made
 * here with UUIDUtil before the service is called. The service then receives a VO that already has
 * its ID, and the controller returns that ID to the caller.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelValidateService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelValidateVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中间件服务校验规则配置
 *
 */
@RestController
@RequestMapping("/api")
public class SrvModelValidateController extends AbstractController{

    /**
     * The qualifier selects the bean named srvModelValidateServiceImpl, so renaming that bean
     * stops this field from being injected.
     */
    @Autowired
    @Qualifier("srvModelValidateServiceImpl")
    private SrvModelValidateService isrvValidateRuleService;

    /**
     * 进入模块列表，默认查询条件按照所属
     *
     * @return
     */
    @RequestMapping(value = "/srv/model/validates", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<SrvModelValidateVO>> queryIsrvValidateRuleAll(SrvModelValidateVO vo) {
        // The parameter has no @RequestBody, so Spring binds the VO from request parameters rather
        // than from a JSON body as the write endpoints do.
        List<SrvModelValidateVO> outputVo = isrvValidateRuleService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID查询单条数据
     *
     * @param ruleId
     * @return
     */
    @RequestMapping(value = "/srv/model/validate/{ruleId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<SrvModelValidateVO> queryByPk(@PathVariable("ruleId") String ruleId) {
        // The path ID is wrapped in an otherwise empty VO because the service looks records up by
        // VO, not by a raw ID.
        SrvModelValidateVO inVo = new SrvModelValidateVO();
        inVo.setRuleId(ruleId);
        SrvModelValidateVO outputVo = isrvValidateRuleService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID删除数据
     *
     * @param inIsrvValidateRuleVo
     * @return
     */
    @RequestMapping(value = "/srv/model/validate", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvModelValidateVO inIsrvValidateRuleVo) {
        // The int from the service goes to the client unchanged as the payload, and the service
        // decides what it means.
        int outputVo = isrvValidateRuleService.deleteByPk(inIsrvValidateRuleVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID更新数据，ID为空时新增
     *
     * @param inIsrvValidateRuleVo
     * @return
     */
    @RequestMapping(value = "/srv/model/validate", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody SrvModelValidateVO inIsrvValidateRuleVo) {
        // isBlank is true for null, empty and whitespace-only IDs, so a ruleId of "  " takes the
        // insert branch and gets a fresh UUID. This lets PUT also create records.
        if(StringUtils.isBlank(inIsrvValidateRuleVo.getRuleId()))
        {
            inIsrvValidateRuleVo.setRuleId(UUIDUtil.getUUID());
            isrvValidateRuleService.insertIsrvValidateRule(inIsrvValidateRuleVo);
            return getResponseData(inIsrvValidateRuleVo.getRuleId());
        }else
        {
            // Both branches return the rule ID, so a PUT caller always learns the ID the record is
            // stored under, whether it is new or existing.
            isrvValidateRuleService.updateByPk(inIsrvValidateRuleVo);
            return getResponseData(inIsrvValidateRuleVo.getRuleId());
        }


    }
    /**
     * 插入数据，生成新ID
     *
     * @param inIsrvValidateRuleVo
     * @return
     */
    @RequestMapping(value = "/srv/model/validate", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<String> insertIsrvValidateRule(@RequestBody SrvModelValidateVO inIsrvValidateRuleVo) {
        // Any ruleId the client sends is overwritten, so POST always creates a new record under a
        // new ID.
        inIsrvValidateRuleVo.setRuleId(UUIDUtil.getUUID());
        isrvValidateRuleService.insertIsrvValidateRule(inIsrvValidateRuleVo);
        return getResponseData(inIsrvValidateRuleVo.getRuleId());
    }
}
