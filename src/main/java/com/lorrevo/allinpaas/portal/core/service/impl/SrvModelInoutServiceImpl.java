/*
 * Spring service bean that answers one read-only query for service-model input/output records by
 * passing the caller's filter object unchanged to the DAO.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvModelInoutDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInoutService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务模型出入参服务实现
 */
@Service("srvModelInoutServiceImpl")
public class SrvModelInoutServiceImpl implements SrvModelInoutService, FrameworkService {

    @Autowired
    private SrvModelInoutDao srvModelInoutDao;

    @Override
    public List<SrvModelInoutVO> querySrvInoutsWithoutParamSet(SrvModelInoutVO srvModelInoutVo) {
        // Returns the DAO's queryAllOwner result as is; pageSet is not called here, unlike the
        // paged list queries of the sibling services.
        return srvModelInoutDao.queryAllOwner(srvModelInoutVo);
    }
}
