/*
 * Spring service bean with one list query over service-model packages. The filter goes to the
 * DAO's paged query, and then that same filter, with the result list, is handed to the inherited
 * pageSet.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvModelPackageDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelPackageService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelPackageVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务模型包服务实现
 */
@Service("srvModelPackageServiceImpl")
public class SrvModelPackageServiceImpl implements SrvModelPackageService, FrameworkService {

    @Autowired
    private SrvModelPackageDao srvModelPackageDao;

    @Override
    public List<SrvModelPackageVO> queryAllOwner(SrvModelPackageVO srvModelPackageVo) {
        List<SrvModelPackageVO> list = srvModelPackageDao.queryAllOwnerByPage(srvModelPackageVo);
        // pageSet runs after the query because it takes the list that query produced; the same
        // list object is then returned.
        pageSet(list, srvModelPackageVo);
        return list;
    }
}
