/*
 * Reads and updates SSubsMetatask records by primary key, passing each VO straight to
 * SSubsMetataskDao after a debug log.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SSubsMetataskDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsMetataskService;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsMetataskVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 元数据采集任务服务实现
 */
@Service("sSubsMetataskServiceImpl")
public class SSubsMetataskServiceImpl implements SSubsMetataskService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SSubsMetataskServiceImpl.class);

    @Autowired
    private SSubsMetataskDao sSubsMetataskDao;

    /**
     * There is no catch here, so a DAO exception reaches the caller unchanged.
     */
    @Override
    public SSubsMetataskVO queryByPk(SSubsMetataskVO sSubsMetataskVo) {
        logger.debug("当前查询参数信息为:" + sSubsMetataskVo);
        return sSubsMetataskDao.queryByPk(sSubsMetataskVo);
    }

    /**
     * Returns the DAO's row count, or -1 after logging when the DAO throws. Callers therefore
     * detect a failure by the -1, not by an exception.
     */
    @Override
    public int updateByPk(SSubsMetataskVO sSubsMetataskVo) {
        logger.debug("当前修改数据为:" + sSubsMetataskVo);
        int num;
        try {
            num = sSubsMetataskDao.updateByPk(sSubsMetataskVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }
}
