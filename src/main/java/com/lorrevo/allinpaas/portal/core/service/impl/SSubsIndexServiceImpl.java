/*
 * Handles SSubsIndex records by passing each call straight to the DAO. The paged query hands its
 * list and query object to pageSet. The single read returns the DAO result as is. Each write
 * returns the DAO count, or -1 after logging the exception, and nothing is logged at debug level.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SSubsIndexDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsIndexService;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 套餐包定价关联信息服务实现
 */
@Service("sSubsIndexServiceImpl")
public class SSubsIndexServiceImpl implements SSubsIndexService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SSubsIndexServiceImpl.class);

    @Autowired
    private SSubsIndexDao sSubsIndexDao;

    @Override
    public List<SSubsIndexVO> queryAllOwner(SSubsIndexVO sSubsIndexVo) {
        List<SSubsIndexVO> list = sSubsIndexDao.queryAllOwnerByPage(sSubsIndexVo);
        pageSet(list, sSubsIndexVo);
        return list;
    }

    @Override
    public SSubsIndexVO queryByPk(SSubsIndexVO sSubsIndexVo) {
        // No catch: a DAO exception reaches the caller, unlike the three writes below.
        return sSubsIndexDao.queryByPk(sSubsIndexVo);
    }

    @Override
    public int deleteByPk(SSubsIndexVO sSubsIndexVo) {
        try {
            // Returning from inside the try means -1 can only come from the catch; any DAO value,
            // 0 included, passes through.
            return sSubsIndexDao.deleteByPk(sSubsIndexVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public int updateByPk(SSubsIndexVO sSubsIndexVo) {
        try {
            return sSubsIndexDao.updateByPk(sSubsIndexVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public int insertSSubsIndex(SSubsIndexVO sSubsIndexVo) {
        try {
            return sSubsIndexDao.insertSSubsIndex(sSubsIndexVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            return -1;
        }
    }
}
