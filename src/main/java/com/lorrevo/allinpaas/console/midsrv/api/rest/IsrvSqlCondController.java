/*
 * Serves create, read, update and delete for IsrvSqlCond records under /api, and sets an io flag
 * on condition rows for one field or for all fields of a table object. The plain handlers forward
 * their VO to IsrvSqlCondService and wrap the result with getResponseData. The insert handler adds
 * a generated condId when the body has none. The bulk handler loads the service model, continues
 * only for single-record query or delete models, then applies updateByFieldIoFlag to each field
 * listed for the object and returns the total.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvSqlCondService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class IsrvSqlCondController extends AbstractController {

    /**
     * Bound by bean name; the qualifier string must match the name of the service implementation
     * bean.
     */
    @Autowired
    @Qualifier("isrvSqlCondServiceImpl")
    private IsrvSqlCondService isrvSqlCondService;

    /**
     * Read only by the bulk handler, to check the model type.
     */
    @Autowired
    @Qualifier("srvModelInfoServiceImpl")
    private SrvModelInfoService srvModelInfoService;

    /**
     * Read only by the bulk handler, to fetch the fields of the given object.
     */
    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;


    @RequestMapping(value = "/isrv/sql/conds", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<IsrvSqlCondVO>> queryIsrvSqlCondAll(IsrvSqlCondVO vo) {

        List<IsrvSqlCondVO> outputVo = isrvSqlCondService.queryAllOwner(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * @param condId -
     * @return id查询
     */
    @RequestMapping(value = "/isrv/sql/cond/{condId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<IsrvSqlCondVO> queryByPk(
                                @PathVariable("condId") String condId) {
        // condId is the only field set, and it alone identifies the row to fetch.
        IsrvSqlCondVO inVo = new IsrvSqlCondVO();
        inVo.setCondId(condId);
        IsrvSqlCondVO outputVo = isrvSqlCondService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除数据
     *
     * @param inIsrvSqlCondVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/cond", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody IsrvSqlCondVO inIsrvSqlCondVo) {
        // Deletion takes its key from the JSON body; the service count is returned unchanged.
        int outputVo = isrvSqlCondService.deleteByPk(inIsrvSqlCondVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据
     *
     * @param inIsrvSqlCondVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/cond", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody IsrvSqlCondVO inIsrvSqlCondVo) {
        int outputVo = isrvSqlCondService.updateByPk(inIsrvSqlCondVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inIsrvSqlCondVo
     * @return
     */
    @RequestMapping(value = "/isrv/sql/cond", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertIsrvSqlCond(@RequestBody IsrvSqlCondVO inIsrvSqlCondVo) {
        // Only a null condId gets a key from KeyUtil. An empty string is not null, so it is passed
        // on and inserted as given.
        if (Objects.isNull(inIsrvSqlCondVo.getCondId())) {
            inIsrvSqlCondVo.setCondId(KeyUtil.createUUIDKey());
        }
        int outputVo = isrvSqlCondService.insertIsrvSqlCond(inIsrvSqlCondVo);
        return getResponseData(outputVo);
    }

    /**
     * Every parameter is required; a request missing one is refused by Spring before the service
     * is called.
     */
    @RequestMapping(value = "/isrv/sql/cond/ioflag", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> updateByFieldIoFlag(@RequestParam(value = "fieldId") String fieldId, @RequestParam(value = "srvModelId") String srvModelId,
                                                     @RequestParam(value = "ioType") String ioType, @RequestParam(value = "ioFlag") String ioFlag) {
        int num = isrvSqlCondService.updateByFieldIoFlag(fieldId, srvModelId,ioType,ioFlag);
        return getResponseData(num);
    }

    @RequestMapping(value = "/isrv/sql/cond/ioflags", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> updateByFieldIoFlags(@RequestParam(value = "objectId") String objectId, @RequestParam(value = "srvModelId") String srvModelId,
                                                     @RequestParam(value = "ioType") String ioType, @RequestParam(value = "ioFlag") String ioFlag) {
        //验证模型，是否是单条数据查询或删除模型
        SrvModelInfoVO model = new SrvModelInfoVO();
        model.setSrvModelId(srvModelId);
        // The lookup replaces the probe VO with the stored model, or with null when none matches.
        model = srvModelInfoService.queryByPk(model);
        // A srvModelId that names no stored model changes nothing and returns 0.
        if (model == null) {
            return getResponseData(0);
        }
        final SrvModelTypeEnum srvModelTypeEnum = SrvModelTypeEnum.getModelByType(model.getSrvModelType());
        //其他类型模型不做批量设置
        if(SrvModelTypeEnum.QUERY_SINGLE != srvModelTypeEnum && SrvModelTypeEnum.DELETE_SINGLE != srvModelTypeEnum) {
            return getResponseData(1);
        }
        ModelTableFieldVO vo = new ModelTableFieldVO();
        vo.setObjectId(objectId);
        // The field list depends only on objectId, so each returned field is updated against the
        // one srvModelId given.
        List<ModelTableFieldVO> fieldList = modelTableFieldService.queryModelTableField(vo);
        // The total adds up the per-field counts. For example, two fields each updating one row
        // give 2, and a null or empty list gives 0.
        int num = 0;
        if (CollectionUtils.isNotEmpty(fieldList)) {
            for (ModelTableFieldVO field : fieldList) {
                num += isrvSqlCondService.updateByFieldIoFlag(field.getFieldId(), srvModelId, ioType, ioFlag);
            }
        }
        return getResponseData(num);
    }
}
