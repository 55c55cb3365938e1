/*
 * Looks up the test-service address of one host by its id through the DAO. The bean is registered
 * as paasEcsInfoService, without the Impl suffix the sibling services use.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasEcsInfoService;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 主机信息服务实现
 */
@Service("paasEcsInfoService")
public class PaasEcsInfoServiceImpl implements PaasEcsInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(PaasEcsInfoServiceImpl.class);

    @Autowired
    private PaasEcsInfoDao paasEcsInfoDao;

    /** the test-service URL of the host whose id is given */
    @Override
    public String getTestEcsUrl(String ecsId) {
        logger.debug("查询测试服务地址:" + ecsId);
        // The DAO's value is returned unchanged; there is no check, default or caching here.
        return paasEcsInfoDao.queryEcsUrlByPk(ecsId);
    }
}
