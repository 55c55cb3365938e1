/*
 * Inserts, deletes, updates and reads SrvInnerValidate records by primary key, plus a paged list.
 * Every call hands the VO to SrvInnerValidateDao after a debug log.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvInnerValidateDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvInnerValidateService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerValidateVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 内置校验器服务实现
 */
@Service("srvInnerValidateServiceImpl")
public class SrvInnerValidateServiceImpl implements SrvInnerValidateService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvInnerValidateServiceImpl.class);

    @Autowired
    private SrvInnerValidateDao srvInnerValidateDao;

    /**
     * Returns the inserted row count, or -1 when the DAO throws. The exception is only logged, so
     * callers must check for -1.
     */
    @Override
    public int insertSrvInnerValidate(SrvInnerValidateVO inSrvInnerValidateVo) {
        logger.debug("当前新增数据为:" + inSrvInnerValidateVo);
        int num;
        try {
            num = srvInnerValidateDao.insertSrvInnerValidate(inSrvInnerValidateVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * The delete follows the same rule: a count, or -1 after a logged exception.
     */
    @Override
    public int deleteByPk(SrvInnerValidateVO inSrvInnerValidateVo) {
        logger.debug("当前删除数据条件为:" + inSrvInnerValidateVo);
        int num;
        try {
            num = srvInnerValidateDao.deleteByPk(inSrvInnerValidateVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * A failing update gives -1 instead of an exception.
     */
    @Override
    public int updateByPk(SrvInnerValidateVO inSrvInnerValidateVo) {
        logger.debug("当前修改数据为:" + inSrvInnerValidateVo);
        int num;
        try {
            num = srvInnerValidateDao.updateByPk(inSrvInnerValidateVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * There is no catch, so DAO exceptions pass to the caller unchanged.
     */
    @Override
    public SrvInnerValidateVO queryByPk(SrvInnerValidateVO inSrvInnerValidateVo) {
        logger.debug("当前查询参数信息为:" + inSrvInnerValidateVo);
        return srvInnerValidateDao.queryByPk(inSrvInnerValidateVo);
    }

    /**
     * Fetches one page of rows matching the VO, then passes the list and the VO to pageSet.
     */
    @Override
    public List<SrvInnerValidateVO> queryAllOwner(SrvInnerValidateVO srvInnerValidateVo) {
        List<SrvInnerValidateVO> list = srvInnerValidateDao.queryAllOwnerByPage(srvInnerValidateVo);
        pageSet(list, srvInnerValidateVo);
        return list;
    }
}
