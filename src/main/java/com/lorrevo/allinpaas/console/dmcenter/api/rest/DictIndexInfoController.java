/*
 * Exposes REST endpoints under /api/dict/index to list, fetch, delete, update and insert index
 * records through the injected DictIndexInfoService. Each result is wrapped with getResponseData.
 * Every write carries DictDevLogAnno with the idx id, name and comm name in place of a code. On
 * delete the names are read from old; on add and update they are read from the body. Update and
 * insert call setUserInfoToVO before stamping the login user and the current time. Insert gives a
 * blank idxId a UUID.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictIndexInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictIndexInfoVO;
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
 * 指标信息控制层
 */
@RestController
@RequestMapping("/api")
public class DictIndexInfoController extends AbstractController {

    /**
     * Service bean chosen by its qualifier name; every endpoint delegates to it.
     */
    @Autowired
    @Qualifier("dictIndexInfoServiceImpl")
    private DictIndexInfoService dictIndexInfoService;

    /**
    * 功能描述: <br>
    * 〈查询所有指标信息〉
    * @Param: [dictIndexInfoVo]
    * @Return: ResponseData<List<DictIndexInfoVO>>
    */
    @RequestMapping(value = "/dict/index/infos",method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<DictIndexInfoVO>> queryDictIndexInfoAll(DictIndexInfoVO dictIndexInfoVo){
        // Bound from request parameters, not a JSON body, because there is no @RequestBody.
        List<DictIndexInfoVO> outputVo = dictIndexInfoService.queryAllOwner(dictIndexInfoVo);
        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈查询指标信息〉
    * @Param: [idxId]
    * @Return: ResponseData<DictIndexInfoVO>
    */
    @RequestMapping(value="/dict/index/info/{idxId}",method = RequestMethod.GET)
    public @ResponseBody ResponseData<DictIndexInfoVO> queryByPk(@PathVariable("idxId") String idxId){
        // A fresh VO holding only the path idxId is the lookup key.
        DictIndexInfoVO inVo = new DictIndexInfoVO();
        inVo.setIdxId(idxId);
        DictIndexInfoVO outputVo = dictIndexInfoService.queryByPk(inVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈删除指标信息〉
    * @Param: [dictIndexInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(
            action = DictLogChangeType.Delete, logCatalog = "index",
            itemId = "${args[0].idxId}", itemName = "${old.idxName}", itemCommName = "${old.idxCommName}")
    @RequestMapping(value="/dict/index/info",method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody DictIndexInfoVO dictIndexInfoVo){
        // The delete log reads idxName and idxCommName from old, so the body is only needed for
        // its id here.
        int outputVo = dictIndexInfoService.deleteByPk(dictIndexInfoVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈更新指标信息〉
    * @Param: [dictIndexInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(
            action = DictLogChangeType.Update, logCatalog = "index",
            itemId = "${args[0].idxId}", itemName = "${args[0].idxName}", itemCommName = "${args[0].idxCommName}")
    @RequestMapping(value = "/dict/index/info",method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody DictIndexInfoVO dictIndexInfoVo){
        // Must precede the next line, which copies getLoginUserId into the last-modify user.
        setUserInfoToVO(dictIndexInfoVo);
        dictIndexInfoVo.setLastModifyUser(dictIndexInfoVo.getLoginUserId());
        // Only last-modify fields are stamped; create fields in the body pass through.
        dictIndexInfoVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictIndexInfoService.updateByPk(dictIndexInfoVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈插入指标信息〉
    * @Param: [dictIndexInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(
            action = DictLogChangeType.Add, logCatalog = "index",
            itemId = "${args[0].idxId}", itemName = "${args[0].idxName}", itemCommName = "${args[0].idxCommName}")
    @RequestMapping(value = "/dict/index/info",method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertDictIndexInfo(@RequestBody DictIndexInfoVO dictIndexInfoVo){
        // Runs before the create-user line below reads getLoginUserId.
        setUserInfoToVO(dictIndexInfoVo);
        //  判断ID是否存在，不存在则生成一个新的
        if (StringUtils.isBlank(dictIndexInfoVo.getIdxId())) {
            // Only a blank id is replaced; a non-blank idxId sent by the client is kept and
            // inserted as given.
            dictIndexInfoVo.setIdxId(UUIDUtil.getUUID());
        }

        // Create user and time overwrite whatever the body carried.
        dictIndexInfoVo.setCreateUser(dictIndexInfoVo.getLoginUserId());
        dictIndexInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictIndexInfoService.insertDictIndexInfo(dictIndexInfoVo);

        return getResponseData(outputVo);
    }
}
