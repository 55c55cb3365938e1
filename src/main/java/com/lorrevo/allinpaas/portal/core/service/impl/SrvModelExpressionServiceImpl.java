/*
 * Inserts, deletes, updates and reads SrvModelExpression records by primary key, and lists them
 * page by page. Each method forwards the VO to SrvModelExpressionDao after a debug log.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvModelExpressionDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelExpressionService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpressionVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务模型映射关系组服务实现
 */
@Service("srvModelExpressionServiceImpl")
public class SrvModelExpressionServiceImpl implements SrvModelExpressionService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvModelExpressionServiceImpl.class);

    @Autowired
    private SrvModelExpressionDao srvModelExpressionDao;

    /**
     * Returns the DAO's row count, or -1 when it throws. The exception is logged and not rethrown,
     * so -1 is the only sign of failure.
     */
    @Override
    public int insertSrvModelExpression(SrvModelExpressionVO inSrvModelExpressionVo) {
        logger.debug("当前新增数据为:" + inSrvModelExpressionVo);
        int num;
        try {
            num = srvModelExpressionDao.insertSrvModelExpression(inSrvModelExpressionVo);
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
    public int deleteByPk(SrvModelExpressionVO inSrvModelExpressionVo) {
        logger.debug("当前删除数据条件为:" + inSrvModelExpressionVo);
        int num;
        try {
            num = srvModelExpressionDao.deleteByPk(inSrvModelExpressionVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * An exception during the update also ends as -1.
     */
    @Override
    public int updateByPk(SrvModelExpressionVO inSrvModelExpressionVo) {
        logger.debug("当前修改数据为:" + inSrvModelExpressionVo);
        int num;
        try {
            num = srvModelExpressionDao.updateByPk(inSrvModelExpressionVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * There is no catch here, so a DAO exception reaches the caller directly.
     */
    @Override
    public SrvModelExpressionVO queryByPk(SrvModelExpressionVO inSrvModelExpressionVo) {
        logger.debug("当前查询参数信息为:" + inSrvModelExpressionVo);
        return srvModelExpressionDao.queryByPk(inSrvModelExpressionVo);
    }

    /**
     * Returns the page of rows matching the VO; the list and the VO are then handed to pageSet.
     */
    @Override
    public List<SrvModelExpressionVO> queryAllOwner(SrvModelExpressionVO srvModelExpressionVo) {
        List<SrvModelExpressionVO> list = srvModelExpressionDao.queryAllOwnerByPage(srvModelExpressionVo);
        pageSet(list, srvModelExpressionVo);
        return list;
    }
}
