/*
 * Lists document directories page by page: the DAO's paged query result is handed with the query
 * object to pageSet and then returned.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.PaasDocDirectoryDao;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasDocDirectoryService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasDocDirectoryVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文档目录服务实现
 */
@Service("paasDocDirectoryServiceImpl")
public class PaasDocDirectoryServiceImpl implements PaasDocDirectoryService, FrameworkService {

    @Autowired
    private PaasDocDirectoryDao paasDocDirectoryDao;

    @Override
    public List<PaasDocDirectoryVO> queryAllOwner(PaasDocDirectoryVO paasDocDirectoryVo) {
        // No logging or catch here; DAO exceptions propagate to the caller.
        List<PaasDocDirectoryVO> list = paasDocDirectoryDao.queryAllOwnerByPage(paasDocDirectoryVo);
        pageSet(list, paasDocDirectoryVo);
        return list;
    }
}
