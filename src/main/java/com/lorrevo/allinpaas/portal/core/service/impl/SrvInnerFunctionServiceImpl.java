/*
 * Inserts, deletes, updates and reads SrvInnerFunction records by primary key, plus a paged list.
 * Each call goes straight to SrvInnerFunctionDao after a debug log.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvInnerFunctionDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvInnerFunctionService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerFunctionVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 常用函数服务实现
 */
@Service("srvInnerFunctionServiceImpl")
public class SrvInnerFunctionServiceImpl implements SrvInnerFunctionService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvInnerFunctionServiceImpl.class);

    @Autowired
    private SrvInnerFunctionDao srvInnerFunctionDao;

    /**
     * Returns the DAO's row count, or -1 when the DAO throws. The exception is logged and
     * swallowed, so callers must test for -1.
     */
    @Override
    public int insertSrvInnerFunction(SrvInnerFunctionVO inSrvInnerFunctionVo) {
        logger.debug("当前新增数据为:" + inSrvInnerFunctionVo);
        int num;
        try {
            num = srvInnerFunctionDao.insertSrvInnerFunction(inSrvInnerFunctionVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Uses the same convention as the insert: a count, or -1 after a logged exception.
     */
    @Override
    public int deleteByPk(SrvInnerFunctionVO inSrvInnerFunctionVo) {
        logger.debug("当前删除数据条件为:" + inSrvInnerFunctionVo);
        int num;
        try {
            num = srvInnerFunctionDao.deleteByPk(inSrvInnerFunctionVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * A failed update also yields -1 rather than an exception.
     */
    @Override
    public int updateByPk(SrvInnerFunctionVO inSrvInnerFunctionVo) {
        logger.debug("当前修改数据为:" + inSrvInnerFunctionVo);
        int num;
        try {
            num = srvInnerFunctionDao.updateByPk(inSrvInnerFunctionVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * There is no catch here, so a DAO exception reaches the caller.
     */
    @Override
    public SrvInnerFunctionVO queryByPk(SrvInnerFunctionVO inSrvInnerFunctionVo) {
        logger.debug("当前查询参数信息为:" + inSrvInnerFunctionVo);
        return srvInnerFunctionDao.queryByPk(inSrvInnerFunctionVo);
    }

    /**
     * Returns one page of rows matching the VO; the list and the VO then go to pageSet.
     */
    @Override
    public List<SrvInnerFunctionVO> queryAllOwner(SrvInnerFunctionVO srvInnerFunctionVo) {
        List<SrvInnerFunctionVO> list = srvInnerFunctionDao.queryAllOwnerByPage(srvInnerFunctionVo);
        pageSet(list, srvInnerFunctionVo);
        return list;
    }
}
