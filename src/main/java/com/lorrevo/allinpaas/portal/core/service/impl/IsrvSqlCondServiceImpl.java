/*
 * Spring service that hands IsrvSqlCondVO records to IsrvSqlCondDao for insert, delete, update,
 * key lookup and listing, plus a field-level update addressed by field, service, io type and flag.
 * Each write logs its input at debug level, calls the DAO and returns its row count, turning any
 * exception into a logged -1. The reads catch nothing. Only the injected DAO is held.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.IsrvSqlCondDao;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvSqlCondService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域SQL条件服务实现
 */
@Service("isrvSqlCondServiceImpl")
public class IsrvSqlCondServiceImpl implements IsrvSqlCondService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(IsrvSqlCondServiceImpl.class);

    @Autowired
    private IsrvSqlCondDao isrvSqlCondDao;

    /**
     * Returns the DAO's insert count, or -1 once a thrown exception has been logged; the exception
     * never reaches the caller.
     */
    @Override
    public int insertIsrvSqlCond(IsrvSqlCondVO inIsrvSqlCondVo) {
        logger.debug("当前新增数据为:" + inIsrvSqlCondVo);
        int num;
        try {
            num = isrvSqlCondDao.insertIsrvSqlCond(inIsrvSqlCondVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(IsrvSqlCondVO inIsrvSqlCondVo) {
        logger.debug("当前删除数据条件为:" + inIsrvSqlCondVo);
        int num;
        try {
            num = isrvSqlCondDao.deleteByPk(inIsrvSqlCondVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(IsrvSqlCondVO inIsrvSqlCondVo) {
        logger.debug("当前修改数据为:" + inIsrvSqlCondVo);
        int num;
        try {
            num = isrvSqlCondDao.updateByPk(inIsrvSqlCondVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Reads pass DAO exceptions straight to the caller, as this method has no try/catch.
     */
    @Override
    public IsrvSqlCondVO queryByPk(IsrvSqlCondVO inIsrvSqlCondVo) {
        logger.debug("当前查询参数信息为:" + inIsrvSqlCondVo);
        return isrvSqlCondDao.queryByPk(inIsrvSqlCondVo);
    }

    @Override
    public List<IsrvSqlCondVO> queryAllOwner(IsrvSqlCondVO isrvSqlCondVo) {
        List<IsrvSqlCondVO> list = isrvSqlCondDao.queryAllOwnerByPage(isrvSqlCondVo);
        pageSet(list, isrvSqlCondVo);
        return list;
    }

    /** sets the io type and flag of the service's rows of one table field */
    @Override
    public int updateByFieldIoFlag(String fieldId, String srvModelId, String ioType, String ioFlag) {
        // The four values reach the DAO as separate arguments; any exception is logged and turned
        // into -1, otherwise the DAO's changed-row count comes back, so 0 means no row of that
        // field and service matched.
        logger.debug("设置字段输入输出标志:" + fieldId + "," + srvModelId + "," + ioType + "," + ioFlag);
        int num;
        try {
            num = isrvSqlCondDao.updateByFieldIoFlag(fieldId, srvModelId, ioType, ioFlag);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }
}
