/*
 * REST endpoints under /api for version records: list, lookup by version number, delete, update
 * and insert, all mapped with @RequestMapping and an explicit HTTP method. Each one passes its
 * input unchanged to DictVersionInfoService and wraps the returned count, object or list with
 * getResponseData. No user or time fields are added, and the list does not attach the current
 * user.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictVersionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictVersionInfoVO;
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
public class DictVersionInfoController extends AbstractController {

    /**
     * The qualifier names the bean dictVersionInfoServiceImpl, not the service-style name used by
     * the other controllers.
     */
    @Autowired
    @Qualifier("dictVersionInfoServiceImpl")
    private DictVersionInfoService dictVersionInfoService;

    @RequestMapping(value = "/dict/version/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<DictVersionInfoVO>> queryDictVersionInfoAll(DictVersionInfoVO vo) {

        List<DictVersionInfoVO> outputVo = dictVersionInfoService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/version/info/{versionNo}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<DictVersionInfoVO> queryByPk(@PathVariable("versionNo") String versionNo) {
        // versionNo is the lookup key; the rest of the VO stays empty.
        DictVersionInfoVO inVo = new DictVersionInfoVO();
        inVo.setVersionNo(versionNo);
        DictVersionInfoVO outputVo = dictVersionInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/version/info", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody DictVersionInfoVO inDictVersionInfoVo) {

        // The affected-row count from the service is returned as is.
        int outputVo = dictVersionInfoService.deleteByPk(inDictVersionInfoVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/version/info", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody DictVersionInfoVO inDictVersionInfoVo) {

        int outputVo = dictVersionInfoService.updateByPk(inDictVersionInfoVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/version/info", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertDictVersionInfo(@RequestBody DictVersionInfoVO inDictVersionInfoVo) {

        // The body is inserted exactly as sent, with no generated id or timestamps.
        int outputVo = dictVersionInfoService.insertDictVersionInfo(inDictVersionInfoVo);
        return getResponseData(outputVo);
    }

}
