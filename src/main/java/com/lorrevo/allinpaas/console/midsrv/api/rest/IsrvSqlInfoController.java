/*
 * Provides create, read, update and delete over HTTP for IsrvSqlInfo records under /api, where a
 * record is found by the pair sqlId and srvModelId. Handlers forward their VO to
 * IsrvSqlInfoService and wrap the result with getResponseData. Both the PUT and POST handlers
 * treat a blank sqlId as a new record. They generate the id with UUIDUtil and default the record
 * to a single result with page size 1, then insert it. As a result, PUT inserts or updates
 * depending on whether sqlId is present.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvSqlInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlInfoVO;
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
@RequestMapping("/api")
public class IsrvSqlInfoController extends AbstractController {

    @Autowired
    @Qualifier("isrvSqlInfoServiceImpl")
    private IsrvSqlInfoService isrvSqlInfoService;


    @RequestMapping(value = "/isrv/sql/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<IsrvSqlInfoVO>> queryIsrvSqlInfoAll(IsrvSqlInfoVO vo) {

        List<IsrvSqlInfoVO> outputVo = isrvSqlInfoService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * @param sqlId -
     * @return id查询
     */
    @RequestMapping(value = "/isrv/sql/info/{sqlId}/{srvModelId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<IsrvSqlInfoVO> queryByPk(
                                @PathVariable("sqlId") String sqlId,
                                @PathVariable("srvModelId") String srvModelId) {
        // The lookup key is composite, so both path segments are set, and a sqlId paired with the
        // wrong srvModelId does not match.
        IsrvSqlInfoVO inVo = new IsrvSqlInfoVO();
        inVo.setSqlId(sqlId);
        inVo.setSrvModelId(srvModelId);
        IsrvSqlInfoVO outputVo = isrvSqlInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除数据
     *
     * @param inIsrvSqlInfoVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody IsrvSqlInfoVO inIsrvSqlInfoVo) {
        // The body must carry whatever key fields the service needs; the handler passes it on
        // unchanged.
        int outputVo = isrvSqlInfoService.deleteByPk(inIsrvSqlInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据
     *
     * @param inIsrvSqlInfoVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody IsrvSqlInfoVO inIsrvSqlInfoVo) {
        // isBlank treats null, empty and whitespace-only ids as missing, so a PUT whose sqlId is
        // two spaces inserts a new record instead of updating one.
        if (StringUtils.isBlank(inIsrvSqlInfoVo.getSqlId())) {
            inIsrvSqlInfoVo.setSqlId(UUIDUtil.getUUID());

            // A generated record is forced to single-result mode with a page size of 1,
            // overwriting whatever the body carried for those two fields.
            inIsrvSqlInfoVo.setSingleResult(YesOrNO.YES.getCode());
            inIsrvSqlInfoVo.setPageSize(1);
            int outputVo = isrvSqlInfoService.insertIsrvSqlInfo(inIsrvSqlInfoVo);
            return getResponseData(outputVo);
        } else {
            // With an id present, the update uses the caller's fields as sent, including
            // singleResult and pageSize.
            int outputVo = isrvSqlInfoService.updateByPk(inIsrvSqlInfoVo);
            return getResponseData(outputVo);
        }
    }

    /**
     * 新增数据
     *
     * @param inIsrvSqlInfoVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertIsrvSqlInfo(@RequestBody IsrvSqlInfoVO inIsrvSqlInfoVo) {
        // The defaults apply only when the id is generated here; a caller that supplies its own
        // sqlId keeps its own singleResult and pageSize.
        if (StringUtils.isBlank(inIsrvSqlInfoVo.getSqlId())) {
            inIsrvSqlInfoVo.setSqlId(UUIDUtil.getUUID());
            inIsrvSqlInfoVo.setSingleResult(YesOrNO.YES.getCode());
            inIsrvSqlInfoVo.setPageSize(1);
        }
        int outputVo = isrvSqlInfoService.insertIsrvSqlInfo(inIsrvSqlInfoVo);
        return getResponseData(outputVo);
    }
}
