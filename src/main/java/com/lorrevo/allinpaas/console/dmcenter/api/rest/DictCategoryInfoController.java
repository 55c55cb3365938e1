/*
 * Exposes REST endpoints under /api/dict/category to list, fetch, delete, update and insert
 * package records. Each endpoint passes a DictCategoryInfoVO to the injected service and wraps the
 * result with getResponseData. Every write carries DictDevLogAnno with the package id, code and
 * name. On delete the code and name are read from old; on add and update they are read from the
 * request body. Update and insert call setUserInfoToVO and then stamp the login user and the
 * current time. Insert also fills a blank package id with a sequence value whose prefix depends on
 * the package level.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.CategoryPackagePrefix;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageLevel;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictCategoryInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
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
 * 包信息控制层
 */
@RestController
@RequestMapping("/api")
public class DictCategoryInfoController extends AbstractController {

    /**
     * Service bean chosen by its qualifier name; every endpoint in this controller hands its VO to
     * it.
     */
    @Autowired
    @Qualifier("dictCategoryInfoServiceImpl")
    private DictCategoryInfoService dictCategoryInfoService;

    /**
    * 功能描述: <br>
    * 〈查询所有包信息〉
    * @Param: [dictCategoryInfoVo]
    * @Return: ResponseData<List<DictCategoryInfoVO>>
    */
    @RequestMapping(value = "/dict/category/infos",method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<DictCategoryInfoVO>> queryDictCategoryInfoAll(DictCategoryInfoVO dictCategoryInfoVo){
        // The VO has no @RequestBody, so Spring binds it from request parameters rather than a
        // JSON body, and it acts as the filter for the list query.
        List<DictCategoryInfoVO> outputVo = dictCategoryInfoService.queryAllOwner(dictCategoryInfoVo);
        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈查询包信息〉
    * @Param: [packageId]
    * @Return: ResponseData<DictCategoryInfoVO>
    */
    @RequestMapping(value="/dict/category/info/{packageId}",method = RequestMethod.GET)
    public @ResponseBody ResponseData<DictCategoryInfoVO> queryByPk(@PathVariable("packageId") String packageId){
        // A fresh VO holding only the path id is the lookup key, so no other criteria reach the
        // service.
        DictCategoryInfoVO inVo = new DictCategoryInfoVO();
        inVo.setPackageId(packageId);
        DictCategoryInfoVO outputVo = dictCategoryInfoService.queryByPk(inVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈删除包信息〉
    * @Param: [dictCategoryInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(action = DictLogChangeType.Delete, logCatalog = "category", itemId = "${args[0].packageId}", itemCode = "${old.packageCode}", itemName = "${old.packageName}")
    @RequestMapping(value="/dict/category/info",method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody DictCategoryInfoVO dictCategoryInfoVo){
        // The int the service reports for the delete is wrapped as is; the log entry takes its id
        // from this body and its code and name from old.
        int outputVo = dictCategoryInfoService.deleteByPk(dictCategoryInfoVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈更新包信息〉
    * @Param: [dictCategoryInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(action = DictLogChangeType.Update, logCatalog = "category", itemId = "${args[0].packageId}", itemCode = "${args[0].packageCode}", itemName = "${args[0].packageName}")
    @RequestMapping(value = "/dict/category/info",method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody DictCategoryInfoVO dictCategoryInfoVo){
        // Must run before the next line, which copies getLoginUserId into the last-modify user.
        setUserInfoToVO(dictCategoryInfoVo);
        dictCategoryInfoVo.setLastModifyUser(dictCategoryInfoVo.getLoginUserId());
        // Only last-modify user and time are stamped on update; any create fields in the body pass
        // through untouched.
        dictCategoryInfoVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictCategoryInfoService.updateByPk(dictCategoryInfoVo);

        return getResponseData(outputVo);
    }

    /**
    * 功能描述: <br>
    * 〈插入包信息〉
    * @Param: [dictCategoryInfoVo]
    * @Return: ResponseData<Integer>
    */
    @DictDevLogAnno(action = DictLogChangeType.Add, logCatalog = "category", itemId = "${args[0].packageId}", itemCode = "${args[0].packageCode}", itemName = "${args[0].packageName}")
    @RequestMapping(value = "/dict/category/info",method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertDictCategoryInfo(@RequestBody DictCategoryInfoVO dictCategoryInfoVo){
        // Runs first because the create-user line below reads getLoginUserId from the VO.
        setUserInfoToVO(dictCategoryInfoVo);
        // 生成 Id
        if (StringUtils.isBlank(dictCategoryInfoVo.getPackageId())) {
            // 需要根据不同的层级，前缀不同
            String prefix = CategoryPackagePrefix.Theme.getCode();
            // StringUtils.equals is null-safe, so a null or unknown level matches no branch and
            // keeps the Theme prefix set just above. This first branch reassigns that same value.
            if (StringUtils.equals(dictCategoryInfoVo.getPackageLevel(), PackageLevel.Theme.getCode())) {
                prefix = CategoryPackagePrefix.Theme.getCode();
                // 主题层级
            } else if (StringUtils.equals(dictCategoryInfoVo.getPackageLevel(), PackageLevel.FirstLevel.getCode())) {
                prefix = CategoryPackagePrefix.FirstLevel.getCode();
                // 一级目录
            } else if (StringUtils.equals(dictCategoryInfoVo.getPackageLevel(), PackageLevel.SecondLevel.getCode())) {
                prefix = CategoryPackagePrefix.SecondLevel.getCode();
                // 二级目录
            } else if (StringUtils.equals(dictCategoryInfoVo.getPackageLevel(), PackageLevel.ThirdLevel.getCode())) {
                prefix = CategoryPackagePrefix.ThirdLevel.getCode();
                // 三级目录
            }

            // The service builds the id from the chosen prefix, for example the FirstLevel prefix
            // when the level equals PackageLevel.FirstLevel. A non-blank id sent by the client
            // skips this block and is inserted as given.
            dictCategoryInfoVo.setPackageId(dictCategoryInfoService.getSequencePackageId(prefix));
        }
        // Create user and time are set on every insert and overwrite any values sent in the body.
        dictCategoryInfoVo.setCreateUser(dictCategoryInfoVo.getLoginUserId());
        dictCategoryInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());

        int outputVo = dictCategoryInfoService.insertDictCategoryInfo(dictCategoryInfoVo);

        return getResponseData(outputVo);
    }
}
