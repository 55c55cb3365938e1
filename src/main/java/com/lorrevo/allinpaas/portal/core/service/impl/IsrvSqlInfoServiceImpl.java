/*
 * Spring service that hands IsrvSqlInfoVO records to IsrvSqlInfoDao for insert, delete, update,
 * key lookup and listing, holding only the injected DAO. Each write logs its input at debug level,
 * calls the DAO and returns its row count, converting any exception into a logged -1. The two
 * reads let exceptions propagate.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.IsrvSqlInfoDao;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvSqlInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域SQL信息服务实现
 */
@Service("isrvSqlInfoServiceImpl")
public class IsrvSqlInfoServiceImpl implements IsrvSqlInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(IsrvSqlInfoServiceImpl.class);

    @Autowired
    private IsrvSqlInfoDao isrvSqlInfoDao;

    @Override
    public int insertIsrvSqlInfo(IsrvSqlInfoVO inIsrvSqlInfoVo) {
        logger.debug("当前新增数据为:" + inIsrvSqlInfoVo);
        int num;
        try {
            num = isrvSqlInfoDao.insertIsrvSqlInfo(inIsrvSqlInfoVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(IsrvSqlInfoVO inIsrvSqlInfoVo) {
        logger.debug("当前删除数据条件为:" + inIsrvSqlInfoVo);
        int num;
        try {
            num = isrvSqlInfoDao.deleteByPk(inIsrvSqlInfoVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's updated-row count, or -1 after logging a thrown exception, so -1 signals
     * failure and 0 signals that no row matched the key.
     */
    @Override
    public int updateByPk(IsrvSqlInfoVO inIsrvSqlInfoVo) {
        logger.debug("当前修改数据为:" + inIsrvSqlInfoVo);
        int num;
        try {
            num = isrvSqlInfoDao.updateByPk(inIsrvSqlInfoVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public IsrvSqlInfoVO queryByPk(IsrvSqlInfoVO inIsrvSqlInfoVo) {
        logger.debug("当前查询参数信息为:" + inIsrvSqlInfoVo);
        return isrvSqlInfoDao.queryByPk(inIsrvSqlInfoVo);
    }

    /**
     * Runs the DAO's paged query, then gives the list and the same criteria object to pageSet from
     * FrameworkService before returning the list.
     */
    @Override
    public List<IsrvSqlInfoVO> queryAllOwner(IsrvSqlInfoVO isrvSqlInfoVo) {
        List<IsrvSqlInfoVO> list = isrvSqlInfoDao.queryAllOwnerByPage(isrvSqlInfoVo);
        pageSet(list, isrvSqlInfoVo);
        return list;
    }
}
