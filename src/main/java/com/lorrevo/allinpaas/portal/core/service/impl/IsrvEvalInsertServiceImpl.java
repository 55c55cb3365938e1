/*
 * Spring service that hands IsrvEvalInsertVO records straight to IsrvEvalInsertDao for insert,
 * delete, update, key lookup and listing, with no state beyond the injected DAO. The three write
 * methods share one pattern: log the input at debug level, call the DAO, and turn any exception
 * into a return of -1. Callers therefore see -1 for failure and the DAO's row count otherwise. The
 * two read methods catch nothing, so their exceptions propagate.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalInsertDao;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalInsertService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalInsertVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域新增赋值服务实现
 */
@Service("isrvEvalInsertServiceImpl")
public class IsrvEvalInsertServiceImpl implements IsrvEvalInsertService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(IsrvEvalInsertServiceImpl.class);

    @Autowired
    private IsrvEvalInsertDao isrvEvalInsertDao;

    /**
     * Returns the DAO's insert count, or -1 when the insert throws; the exception is logged and
     * not rethrown, so callers must test for -1 rather than rely on an exception.
     */
    @Override
    public int insertIsrvEvalInsert(IsrvEvalInsertVO inIsrvEvalInsertVo) {
        logger.debug("当前新增数据为:" + inIsrvEvalInsertVo);
        int num;
        try {
            num = isrvEvalInsertDao.insertIsrvEvalInsert(inIsrvEvalInsertVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(IsrvEvalInsertVO inIsrvEvalInsertVo) {
        logger.debug("当前删除数据条件为:" + inIsrvEvalInsertVo);
        int num;
        try {
            num = isrvEvalInsertDao.deleteByPk(inIsrvEvalInsertVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(IsrvEvalInsertVO inIsrvEvalInsertVo) {
        logger.debug("当前修改数据为:" + inIsrvEvalInsertVo);
        int num;
        try {
            num = isrvEvalInsertDao.updateByPk(inIsrvEvalInsertVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public IsrvEvalInsertVO queryByPk(IsrvEvalInsertVO inIsrvEvalInsertVo) {
        logger.debug("当前查询参数信息为:" + inIsrvEvalInsertVo);
        return isrvEvalInsertDao.queryByPk(inIsrvEvalInsertVo);
    }

    /**
     * Fetches through the DAO's paged query, then passes the list together with the same criteria
     * object to pageSet from FrameworkService before returning that list.
     */
    @Override
    public List<IsrvEvalInsertVO> queryAllOwner(IsrvEvalInsertVO isrvEvalInsertVo) {
        List<IsrvEvalInsertVO> list = isrvEvalInsertDao.queryAllOwnerByPage(isrvEvalInsertVo);
        pageSet(list, isrvEvalInsertVo);
        return list;
    }
}
