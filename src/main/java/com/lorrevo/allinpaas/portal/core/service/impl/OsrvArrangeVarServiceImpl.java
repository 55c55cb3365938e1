/*
 * Read-only access to arrangement variables. Both lookups pass the query object straight to the
 * injected DAO and return its result unchanged. Nothing is logged, paged or caught here.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeVarDao;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeVarService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务编排变量服务实现
 */
@Service("osrvArrangeVarServiceImpl")
public class OsrvArrangeVarServiceImpl implements OsrvArrangeVarService, FrameworkService {

    @Autowired
    private OsrvArrangeVarDao osrvArrangeVarDao;

    @Override
    public List<OsrvArrangeVarVO> queryAllOwnerNoPage(OsrvArrangeVarVO osrvArrangeVarVo) {
        // Whatever the DAO returns, a list or null, reaches the caller as is. No pageSet step runs
        // here, unlike the queryAllOwner methods of the other services below.
        return osrvArrangeVarDao.queryAllOwnerNoPage(osrvArrangeVarVo);
    }

    @Override
    public OsrvArrangeVarVO queryByPk(OsrvArrangeVarVO osrvArrangeVarVo) {
        return osrvArrangeVarDao.queryByPk(osrvArrangeVarVo);
    }
}
