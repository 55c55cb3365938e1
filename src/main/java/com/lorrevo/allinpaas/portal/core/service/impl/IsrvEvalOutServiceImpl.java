/*
 * Spring service that hands IsrvEvalOutVO records to IsrvEvalOutDao for insert, delete, update,
 * key lookup and listing, holding only the injected DAO. Each write logs its input at debug level,
 * calls the DAO and returns its row count, but turns any exception into a logged -1. The reads
 * catch nothing.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalOutDao;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalOutService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域输出赋值服务实现
 */
@Service("isrvEvalOutServiceImpl")
public class IsrvEvalOutServiceImpl implements IsrvEvalOutService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(IsrvEvalOutServiceImpl.class);

    @Autowired
    private IsrvEvalOutDao isrvEvalOutDao;

    @Override
    public int insertIsrvEvalOut(IsrvEvalOutVO inIsrvEvalOutVo) {
        logger.debug("当前新增数据为:" + inIsrvEvalOutVo);
        int num;
        try {
            num = isrvEvalOutDao.insertIsrvEvalOut(inIsrvEvalOutVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Yields the DAO's count of deleted rows, or -1 after logging when the delete throws, so -1
     * (failure) and 0 (no matching key) stay distinct outcomes.
     */
    @Override
    public int deleteByPk(IsrvEvalOutVO inIsrvEvalOutVo) {
        logger.debug("当前删除数据条件为:" + inIsrvEvalOutVo);
        int num;
        try {
            num = isrvEvalOutDao.deleteByPk(inIsrvEvalOutVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(IsrvEvalOutVO inIsrvEvalOutVo) {
        logger.debug("当前修改数据为:" + inIsrvEvalOutVo);
        int num;
        try {
            num = isrvEvalOutDao.updateByPk(inIsrvEvalOutVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Unlike the write methods there is no try/catch here: a DAO exception reaches the caller, and
     * a missing key yields whatever the DAO returns.
     */
    @Override
    public IsrvEvalOutVO queryByPk(IsrvEvalOutVO inIsrvEvalOutVo) {
        logger.debug("当前查询参数信息为:" + inIsrvEvalOutVo);
        return isrvEvalOutDao.queryByPk(inIsrvEvalOutVo);
    }

    @Override
    public List<IsrvEvalOutVO> queryAllOwner(IsrvEvalOutVO isrvEvalOutVo) {
        List<IsrvEvalOutVO> list = isrvEvalOutDao.queryAllOwnerByPage(isrvEvalOutVo);
        pageSet(list, isrvEvalOutVo);
        return list;
    }
}
