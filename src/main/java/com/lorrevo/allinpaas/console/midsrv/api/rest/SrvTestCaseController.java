/*
 * Provides REST endpoints under /api for managing service test cases and for running all of an
 * application's cases against a test endpoint. The CRUD endpoints hand their work to
 * SrvTestCaseService and stamp the current user ID and server time on each write. The batch test
 * reads each case's stored JSON input and posts it to a URL from PaasEcsInfoService. It marks the
 * case Y or N, stores the response or error text, and saves each case back through updateByPk.
 * Every write path gets the user ID from getUserInfo in the base controller.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasEcsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvTestCaseService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvTestCaseVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * 测试用例管理
 *
 */
@RestController
@RequestMapping("/api")
public class SrvTestCaseController extends AbstractController{

    /**
     * Chosen by bean name, so the service implementation named srvTestCaseServiceImpl must exist.
     */
    @Autowired
    @Qualifier("srvTestCaseServiceImpl")
    private SrvTestCaseService srvTestCaseService;
    /**
     * Used only by the batch test, to turn its path parameter into the URL that case inputs are
     * posted to.
     */
    @Autowired
    @Qualifier("paasEcsInfoService")
    private PaasEcsInfoService paasEcsInfoService;
    /**
     * Written to srvTestFlag when the test endpoint's response body has no EXCEPTION key.
     */
    private final static String SRV_TEST_FLAG_Y = "Y";
    /**
     * Written to srvTestFlag when the call throws or the response body contains the EXCEPTION key.
     */
    private final static String SRV_TEST_FLAG_N = "N";
    /**
     * The mere presence of this response key marks a case as failed, whatever its value, even
     * null.
     */
    private final static String EXCEPTION = "exceptionMessage";
    /**
     * 进入模块列表，默认查询条件按照所属
     *
     * @return
     */
    @RequestMapping(value = "/srv/test/cases", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<SrvTestCaseVO>> querySrvTestCaseAll(SrvTestCaseVO vo) {
        // The VO has no @RequestBody, so the filter fields come from request parameters, not from
        // a JSON body.
        List<SrvTestCaseVO> outputVo = srvTestCaseService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID查询单条数据
     *
     * @param srvCaseId
     * @return
     */
    @RequestMapping(value = "/srv/test/case/{srvCaseId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<SrvTestCaseVO> queryByPk(@PathVariable("srvCaseId") String srvCaseId) {
        // The path ID is wrapped in an otherwise empty VO because the service's lookup takes a VO.
        SrvTestCaseVO inVo = new SrvTestCaseVO();
        inVo.setSrvCaseId(srvCaseId);
        SrvTestCaseVO outputVo = srvTestCaseService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID删除数据
     *
     * @param inSrvTestCaseVo
     * @return
     */
    @RequestMapping(value = "/srv/test/case", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SrvTestCaseVO inSrvTestCaseVo) {
        int outputVo = srvTestCaseService.deleteByPk(inSrvTestCaseVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据ID更新数据
     *
     * @param inSrvTestCaseVo
     * @return
     */
    @RequestMapping(value = "/srv/test/case", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SrvTestCaseVO inSrvTestCaseVo) {
        // Any update user or time the client sends is replaced with the current user and the
        // server's clock, so clients cannot set audit fields.
        inSrvTestCaseVo.setLastUpdateUser(getUserInfo().getUserId());
        inSrvTestCaseVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = srvTestCaseService.updateByPk(inSrvTestCaseVo);
        return getResponseData(outputVo);
    }
    /**
     * 插入数据，生成新ID
     *
     * @param inSrvTestCaseVo
     * @return
     */
    @RequestMapping(value = "/srv/test/case", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertSrvTestCase(@RequestBody SrvTestCaseVO inSrvTestCaseVo) {
        // A new UUID replaces any client ID. Unlike the validation rule controller, this returns
        // the service's int result, not the new ID.
        inSrvTestCaseVo.setSrvCaseId(UUIDUtil.getUUID());
        inSrvTestCaseVo.setCreateUser(getUserInfo().getUserId());
        inSrvTestCaseVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = srvTestCaseService.insertSrvTestCase(inSrvTestCaseVo);
        return getResponseData(outputVo);
    }
    /**
     * 根据appid分页查询用例
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/srv/test/cases/appid/page", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<SrvTestCaseVO>> queryAllByAppIdByPage(SrvTestCaseVO vo) {
        // Any paging arguments travel inside the same parameter-bound VO, and the service reads
        // them from there.
        List<SrvTestCaseVO> outputVo = srvTestCaseService.queryAllByAppIdByPage(vo);
        return getResponseData(outputVo);
    }
    /**
     * 根据appid查询所有的用例
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/srv/test/cases/appid", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<SrvTestCaseVO>> queryAllByAppId(SrvTestCaseVO vo) {
        // Returns all of the app's cases without paging; testAllByAppId calls this same query to
        // pick the cases it runs.
        List<SrvTestCaseVO> outputVo = srvTestCaseService.queryAllByAppId(vo);
        return getResponseData(outputVo);
    }
    /**
     * 批量测试某个应用的测试用例
     * @param vo
     * @param paramValue
     * @return
     */
    @Async
    @RequestMapping(value = "/srv/test/cases/batch/test/all/{paramValue}", method = {RequestMethod.PUT})
    @ResponseBody
    public ResponseData<Integer> testAllByAppId(@RequestBody SrvTestCaseVO vo,@PathVariable("paramValue")String paramValue) {
        // The JSON body chooses which cases run, and paramValue chooses only where they are sent.
        List<SrvTestCaseVO> srvTestCaseVOList = srvTestCaseService.queryAllByAppId(vo);
        // The URL is looked up once before the loop, so every case in the batch goes to the same
        // endpoint.
        String testEcsUrl = paasEcsInfoService.getTestEcsUrl(paramValue);
        int outputVo = 0;
        // One RestTemplate and one header set serve every case; the JSON content type makes the
        // parsed input object go out as a JSON body.
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders httpHeaders =  new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        // Cases run one after another. A failure inside the try is caught per case, so the
        // remaining cases still run.
        for(SrvTestCaseVO srvTestCaseVO:srvTestCaseVOList)
        {
           try
            {
                // If the stored input is not valid JSON, the call fails, or the response has a
                // 4xx/5xx status (RestTemplate's default handler throws), the catch below records
                // the case as N.
                JSONObject jsonObject = JSONObject.parseObject(srvTestCaseVO.getSrvCaseInput());
                HttpEntity request = new HttpEntity(jsonObject,httpHeaders);
                ResponseEntity<JSONObject> response = restTemplate.postForEntity(testEcsUrl, request, JSONObject.class);
                // A response with no body throws here, and the catch records that as a failure
                // too.
                if (response.getBody().containsKey(EXCEPTION))
                {
                    srvTestCaseVO.setSrvTestFlag(SRV_TEST_FLAG_N);
                }else
                {
                    srvTestCaseVO.setSrvTestFlag(SRV_TEST_FLAG_Y);
                }
               // The whole response body is stored as JSON text, so a passing case keeps exactly
               // what the endpoint returned.
               srvTestCaseVO.setSrvCaseOutput(JSONObject.toJSONString(response.getBody()));
               srvTestCaseVO.setLastUpdateUser(getUserInfo().getUserId());
               srvTestCaseVO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
               srvTestCaseVO.setSrvTestTime(CurrentDateUtil.getTodayDateEx2());
            }catch (Exception e)
            {
               srvTestCaseVO.setSrvTestFlag(SRV_TEST_FLAG_N);
               // On failure the output holds only the exception message, which can be null.
               srvTestCaseVO.setSrvCaseOutput(e.getMessage());
               srvTestCaseVO.setLastUpdateUser(getUserInfo().getUserId());
               srvTestCaseVO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
               srvTestCaseVO.setSrvTestTime(CurrentDateUtil.getTodayDateEx2());
            }
            // Saving happens outside the try for both outcomes. If the save itself throws, the
            // loop stops and the exception leaves the method.
            srvTestCaseService.updateByPk(srvTestCaseVO);
            // Counts cases processed, not cases passed: five cases with two failures return 5.
            outputVo = outputVo + 1;
        }
        return getResponseData(outputVo);
    }

}
