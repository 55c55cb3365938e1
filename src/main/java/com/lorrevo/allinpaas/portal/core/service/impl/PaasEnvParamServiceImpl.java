/*
 * Lists environment parameters page by page: the DAO's paged result goes with the query object to
 * pageSet and is then returned.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.PaasEnvParamDao;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasEnvParamService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasEnvParamVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 环境参数服务实现
 */
@Service("paasEnvParamServiceImpl")
public class PaasEnvParamServiceImpl implements PaasEnvParamService, FrameworkService {

    @Autowired
    private PaasEnvParamDao paasEnvParamDao;

    @Override
    public List<PaasEnvParamVO> queryAllOwner(PaasEnvParamVO paasEnvParamVo) {
        // Exceptions from the DAO are not caught and reach the caller.
        List<PaasEnvParamVO> list = paasEnvParamDao.queryAllOwnerByPage(paasEnvParamVo);
        pageSet(list, paasEnvParamVo);
        return list;
    }
}
