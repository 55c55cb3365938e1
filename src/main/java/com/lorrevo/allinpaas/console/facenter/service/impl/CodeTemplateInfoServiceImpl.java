/*
 * Implements the code template service as the Spring bean codeTemplateInfoService. Its one method
 * logs the query VO at debug level and returns whatever CodeTemplateInfoDao.queryByPk gives. It
 * has no exception handling, so DAO failures reach the caller.
 */
package com.lorrevo.allinpaas.console.facenter.service.impl;

import com.lorrevo.allinpaas.console.facenter.service.dao.CodeTemplateInfoDao;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeTemplateInfoService;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 代码模板服务实现
 */
@Service("codeTemplateInfoService")
public class CodeTemplateInfoServiceImpl implements CodeTemplateInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(CodeTemplateInfoServiceImpl.class);

    @Autowired
    private CodeTemplateInfoDao codeTemplateInfoDao;

    @Override
    public CodeTemplateInfoVO queryByPk(CodeTemplateInfoVO inCodeTemplateInfoVo) {
        logger.debug("当前查询参数信息为:" + inCodeTemplateInfoVo);
        // The DAO's result is passed on unchanged, whatever it is for a missing template.
        return codeTemplateInfoDao.queryByPk(inCodeTemplateInfoVo);
    }
}
