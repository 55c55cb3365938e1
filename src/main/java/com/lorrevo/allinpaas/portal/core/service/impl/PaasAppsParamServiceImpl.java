/*
 * Lists application parameters page by page: the DAO query result and the query object go to
 * pageSet, and the list is returned.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.PaasAppsParamDao;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsParamService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsParamVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 应用参数服务实现
 */
@Service("paasAppsParamServiceImpl")
public class PaasAppsParamServiceImpl implements PaasAppsParamService, FrameworkService {

    @Autowired
    private PaasAppsParamDao paasAppsParamDao;

    @Override
    public List<PaasAppsParamVO> queryAllOwner(PaasAppsParamVO paasAppsParamVo) {
        // No exception handling; a DAO failure reaches the caller.
        List<PaasAppsParamVO> list = paasAppsParamDao.queryAllOwnerByPage(paasAppsParamVo);
        pageSet(list, paasAppsParamVo);
        return list;
    }
}
