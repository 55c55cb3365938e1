/*
 * Exposes create, read, update and delete endpoints under /api for records keyed by the pair
 * subsCode and indexCode. Each handler hands its input straight to the injected SSubsIndexService
 * and wraps the service result with getResponseData from AbstractController. The list query and
 * insert both use POST but on different paths, /s/subs/indexs and /s/subs/index, so the trailing s
 * decides which handler runs.
 */
package com.lorrevo.allinpaas.console.solution.api.rest;

import com.lorrevo.allinpaas.portal.core.service.facade.SSubsIndexService;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO;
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

/**
 * 套餐包定价关联信息请求处理类
 *
 */
@RestController
@RequestMapping(value = "/api")
public class SSubsIndexController extends AbstractController {

    /**
     * The qualifier picks the bean named sSubsIndexServiceImpl, so renaming that bean makes this
     * required injection fail at startup.
     */
    @Autowired
    @Qualifier("sSubsIndexServiceImpl")
    private SSubsIndexService sSubsIndexService;

    /**
     * 查询（全部）方法
     *
     * @param : [sSubsIndexVo]
     * @return: com.lorrevo.sdk.beans.core.vo.ResponseData<java.util.List<com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO>>
     */
    @RequestMapping(value = "/s/subs/indexs", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SSubsIndexVO>> querySSubsIndexAll(SSubsIndexVO sSubsIndexVo) {
        // With no @RequestBody, the VO is bound from query or form parameters, so fields sent only
        // in a JSON body are ignored and stay unset.
        List<SSubsIndexVO> outputVo = sSubsIndexService.queryAllOwner(sSubsIndexVo);
        return getResponseData(outputVo);
    }

    /**
     * 主键查询方法
     *
     * @param : [subsCode, indexCode]
     * @return: com.lorrevo.sdk.beans.core.vo.ResponseData<com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO>
     */
    @RequestMapping(value = "/s/subs/index/{subsCode}/{indexCode}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SSubsIndexVO> queryByPk(@PathVariable("subsCode") String subsCode, 
            @PathVariable("indexCode") String indexCode ) {
        // Builds a VO carrying only the composite key; for example GET /api/s/subs/index/A/B sets
        // subsCode to A and indexCode to B.
        SSubsIndexVO inVo = new SSubsIndexVO();
		inVo.setSubsCode(subsCode);
		inVo.setIndexCode(indexCode);
		SSubsIndexVO outputVo = sSubsIndexService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    
    /**
     * 主键删除方法
     *
     * @param : [inSSubsIndexVo]
     * @return: com.lorrevo.sdk.beans.core.vo.ResponseData<java.lang.Integer>
     */
    @RequestMapping(value = "/s/subs/index", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SSubsIndexVO inSSubsIndexVo) {
		// Unlike the GET, the key for delete comes from the JSON body, so the client must send
		// both key fields there.
		int outputVo = sSubsIndexService.deleteByPk(inSSubsIndexVo);
        return getResponseData(outputVo);
    }

    /**
     * 主键更新方法
     *
     * @param : [inSSubsIndexVo]
     * @return: com.lorrevo.sdk.beans.core.vo.ResponseData<java.lang.Integer>
     */
    @RequestMapping(value = "/s/subs/index", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SSubsIndexVO inSSubsIndexVo) {
		// The whole body VO is passed to the service, and its int result is wrapped unchanged.
		int outputVo = sSubsIndexService.updateByPk(inSSubsIndexVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入方法
     *
     * @param : [inSSubsIndexVo]
     * @return: com.lorrevo.sdk.beans.core.vo.ResponseData<java.lang.Integer>
     */
    @RequestMapping(value = "/s/subs/index", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSSubsIndex(@RequestBody SSubsIndexVO inSSubsIndexVo) {
		// The int from the service is returned as is.
		int outputVo = sSubsIndexService.insertSSubsIndex(inSSubsIndexVo);
        return getResponseData(outputVo);
    }


}
