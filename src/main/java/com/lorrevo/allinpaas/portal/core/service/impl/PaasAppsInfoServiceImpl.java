/*
 * Reads application records. queryAllOwner fetches through the DAO's paged query and hands the
 * list with the query object to pageSet. queryByPk logs its argument at debug level and returns
 * the DAO's single record.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 应用信息服务实现
 */
@Service("paasAppsInfoServiceImpl")
public class PaasAppsInfoServiceImpl implements PaasAppsInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(PaasAppsInfoServiceImpl.class);

    @Autowired
    private PaasAppsInfoDao paasAppsInfoDao;

    @Override
    public List<PaasAppsInfoVO> queryAllOwner(PaasAppsInfoVO paasAppsInfoVo) {
        // SSubsInfoServiceImpl builds all its app trees from this method, passing subsId, appId
        // and appType, any of which may be null.
        List<PaasAppsInfoVO> list = paasAppsInfoDao.queryAllOwnerByPage(paasAppsInfoVo);
        pageSet(list, paasAppsInfoVo);
        return list;
    }

    @Override
    public PaasAppsInfoVO queryByPk(PaasAppsInfoVO paasAppsInfoVo) {
        logger.debug("当前查询参数信息为:" + paasAppsInfoVo);
        // The VO's toString is concatenated into the message even when debug logging is off.
        return paasAppsInfoDao.queryByPk(paasAppsInfoVo);
    }
}
