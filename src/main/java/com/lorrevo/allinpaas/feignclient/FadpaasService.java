/*
 * Declares the page-designer client calls: template and template-file lookups, page-model and
 * model-parameter queries, batch model and package inserts, and page rendering. Every call except
 * dynamicRender wraps its answer in ResponseData. dynamicRender returns the HTML string directly,
 * so callers check its result in a different way.
 */
package com.lorrevo.allinpaas.feignclient;

import com.lorrevo.allinpaas.feignclient.vo.PageModelInfoVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelPackageVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelParamVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateFileVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateInfoVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.List;

/**
 * 页面设计器服务: page templates, page models with their parameters and packages, and page rendering.
 */
public interface FadpaasService {

    ResponseData<PageTemplateInfoVO> queryTemplateInfo(String pageTemplateId);

    /**
     * Unlike queryTemplateInfo, this looks a template up by its code plus appTemplateId instead of
     * by the template id.
     */
    ResponseData<PageTemplateInfoVO> queryTemplateInfoByCode(String pageTemplateCode, String appTemplateId);

    ResponseData<List<PageTemplateFileVO>> queryPageTemplateFileAll(PageTemplateFileVO pageTemplateFileVo);

    ResponseData<PageModelInfoVO> queryModelInfo(String pageModelId);

    ResponseData<List<PageModelParamVO>> queryPageModelParamAll(PageModelParamVO pageModelParamVo);

    ResponseData<List<PageModelPackageVO>> queryPageModelPackageAll(PageModelPackageVO pageModelPackageVo);

    ResponseData<Integer> insertPageModelInfoBatch(List<PageModelInfoVO> pageModelInfoVos);

    ResponseData<Integer> insertPageModelPackage(PageModelPackageVO pageModelPackageVo);

    /** the rendered HTML of a page */
    String dynamicRender(String pageId);
}
