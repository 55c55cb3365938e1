/*
 * REST endpoints under /api to create, delete, update, look up and list subject records. Each one
 * passes the request body, or a VO built from the path, straight to DictSubjectInfoService and
 * wraps the result with getResponseData. Unlike the option controller, no ids, user or time fields
 * are filled in here, and there is no audit annotation.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictSubjectInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictSubjectInfoVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class DictSubjectInfoController extends AbstractController {

    /**
     * The single service behind every endpoint in this controller.
     */
    @Autowired
    @Qualifier("dictSubjectInfoService")
    private DictSubjectInfoService dictSubjectInfoService;

    @PostMapping(value = "/dict/subject/info")
    public @ResponseBody
    ResponseData<Integer> insertDictSubjectInfo(@RequestBody DictSubjectInfoVO inDictSubjectInfoVo) {

        // The body is saved as received, so the caller must supply the subject id and any audit
        // fields.
        int outputVo = dictSubjectInfoService.insertDictSubjectInfo(inDictSubjectInfoVo);
        return getResponseData(outputVo);
    }

    @DeleteMapping(value = "/dict/subject/info")
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody DictSubjectInfoVO inDictSubjectInfoVo) {

        // The deleted key is taken from the body rather than the path.
        int outputVo = dictSubjectInfoService.deleteByPk(inDictSubjectInfoVo);
        return getResponseData(outputVo);
    }

    @PutMapping(value = "/dict/subject/info")
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody DictSubjectInfoVO inDictSubjectInfoVo) {

        int outputVo = dictSubjectInfoService.updateByPk(inDictSubjectInfoVo);
        return getResponseData(outputVo);
    }

    @GetMapping(value = "/dict/subject/info/{subjectId}")
    public @ResponseBody
    ResponseData<DictSubjectInfoVO> queryByPk(@PathVariable("subjectId") String subjectId) {
        // The service looks up by VO, so only subjectId is set on the lookup object.
        DictSubjectInfoVO inVo = new DictSubjectInfoVO();
        inVo.setSubjectId(subjectId);
        DictSubjectInfoVO outputVo = dictSubjectInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }


    @RequestMapping(value = "/dict/subject/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<DictSubjectInfoVO>> queryDictSubjectInfoAll(DictSubjectInfoVO vo) {
        List<DictSubjectInfoVO> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = dictSubjectInfoService.queryAllByLevelOne(vo);
        return getResponseData(outputVo);
    }
}
