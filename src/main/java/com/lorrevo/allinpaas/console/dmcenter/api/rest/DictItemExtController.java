/*
 * Exposes REST endpoints under /api/dict/item to list, fetch, delete, update and insert extension
 * records through the injected DictItemExtService. Each result is wrapped with getResponseData.
 * None of the writes carries a change-log annotation. Only insert changes the VO before the
 * service call: it calls setUserInfoToVO, gives a blank extId a UUID and stamps the create user
 * and time. Update and delete forward the body unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemExtService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemExtVO;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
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

/**
 * 扩展信息 控制层
 */
@RestController
@RequestMapping("/api")
public class DictItemExtController extends AbstractController {

    /**
     * Service bean chosen by its qualifier name.
     */
    @Autowired
    @Qualifier("dictItemExtServiceImpl")
    private DictItemExtService dictItemExtService;

    /**
    * 功能描述: <br>
    * 〈查询所有扩展信息〉
    * @Param: [dictItemExtVo]
    * @Return: ResponseData<List<DictItemExtVO>>
    */
    @RequestMapping(value = "/dict/item/exts",method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<DictItemExtVO>> queryDictItemExtAll(DictItemExtVO dictItemExtVo){
        // The filter VO is bound from request parameters because it has no @RequestBody.
        List<DictItemExtVO> outputVo = dictItemExtService.queryAllOwner(dictItemExtVo);
        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈查询扩展信息〉根据主键查询
    * @Param: [extId]
    * @Return: ResponseData<DictItemExtVO>
    */
    @RequestMapping(value="/dict/item/ext/{extId}",method = RequestMethod.GET)
    public @ResponseBody ResponseData<DictItemExtVO> queryByPk(@PathVariable("extId") String extId){
        // A fresh VO holding only the path extId is the lookup key.
        DictItemExtVO inVo = new DictItemExtVO();
        inVo.setExtId(extId);
        DictItemExtVO outputVo = dictItemExtService.queryByPk(inVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈删除扩展信息〉根据主键删除
    * @Param: [dictItemExtVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value="/dict/item/ext",method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody DictItemExtVO dictItemExtVo){
        // The body goes straight to the service, and the int it reports is wrapped as is.
        int outputVo = dictItemExtService.deleteByPk(dictItemExtVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈更新扩展信息〉
    * @Param: [dictItemExtVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value = "/dict/item/ext",method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody DictItemExtVO dictItemExtVo){
        // No user or time is stamped on update here, unlike insert below.
        int outputVo = dictItemExtService.updateByPk(dictItemExtVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈插入扩展信息〉
    * @Param: [dictItemExtVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value = "/dict/item/ext",method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertDictItemExt(@RequestBody DictItemExtVO dictItemExtVo){
        // Runs before the create-user line reads getLoginUserId from the VO.
        setUserInfoToVO(dictItemExtVo);
        //  判断主键是否存在，不存在则生成一个新的
        if (StringUtils.isBlank(dictItemExtVo.getExtId())) {
            // Only a blank extId is replaced, so a client-supplied id is inserted as given.
            dictItemExtVo.setExtId(UUIDUtil.getUUID());
        }

        // Create user and time are set on every insert, overwriting body values.
        dictItemExtVo.setCreateUser(dictItemExtVo.getLoginUserId());
        dictItemExtVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictItemExtService.insertDictItemExt(dictItemExtVo);

        return getResponseData(outputVo);
    }
}
