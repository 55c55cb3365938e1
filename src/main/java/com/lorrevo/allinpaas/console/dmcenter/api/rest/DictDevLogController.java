/*
 * Exposes REST endpoints under /api/dict/dev to list, fetch, delete, update and insert development
 * change-log records. Each method passes its VO straight to the injected DictDevLogService and
 * wraps the result with getResponseData. No write here carries DictDevLogAnno, and none fills in
 * an id, a user or a timestamp. Whatever the body holds reaches the service unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;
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
 * 研发更新日志控制层
 */
@RestController
@RequestMapping("/api")
public class DictDevLogController extends AbstractController {

    /**
     * Service bean chosen by its qualifier name.
     */
    @Autowired
    @Qualifier("dictDevLogServiceImpl")
    private DictDevLogService dictDevLogService;

    /**
    * 功能描述: <br>
    * 〈查询所有研发更新日志〉
    * @Param: [dictDevLogVo]
    * @Return: ResponseData<List<DictDevLogVO>>
    */
    @RequestMapping(value = "/dict/dev/logs",method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<DictDevLogVO>> queryDictDevLogAll(DictDevLogVO dictDevLogVo){
        // No @RequestBody here, so Spring binds the filter VO from request parameters.
        List<DictDevLogVO> outputVo = dictDevLogService.queryAllOwner(dictDevLogVo);
        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈查询研发更新日志〉
    * @Param: [logId]
    * @Return: ResponseData<DictDevLogVO>
    */
    @RequestMapping(value="/dict/dev/log/{logId}",method = RequestMethod.GET)
    public @ResponseBody ResponseData<DictDevLogVO> queryByPk(@PathVariable("logId") String logId){
        // A fresh VO with only the path logId set serves as the lookup key.
        DictDevLogVO inVo = new DictDevLogVO();
        inVo.setLogId(logId);
        DictDevLogVO outputVo = dictDevLogService.queryByPk(inVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈删除研发更新日志〉
    * @Param: [dictDevLogVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value="/dict/dev/log",method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody DictDevLogVO dictDevLogVo){
        int outputVo = dictDevLogService.deleteByPk(dictDevLogVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈更新研发更新日志〉
    * @Param: [dictDevLogVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value = "/dict/dev/log",method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody DictDevLogVO dictDevLogVo){
        // Update is a pure pass-through; no modify user or time is stamped, unlike the category
        // and index controllers.
        int outputVo = dictDevLogService.updateByPk(dictDevLogVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈插入研发更新日志〉
    * @Param: [dictDevLogVo]
    * @Return: ResponseData<Integer>
    */
    @RequestMapping(value = "/dict/dev/log",method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertDictDevLog(@RequestBody DictDevLogVO dictDevLogVo){
        // No logId is generated here, so a blank id reaches the service exactly as sent.
        int outputVo = dictDevLogService.insertDictDevLog(dictDevLogVo);

        return getResponseData(outputVo);
    }
}
