/*
 * Spring service for application development log records. Each method copies the incoming value
 * object into an AppsDevLog entity with beanCopy, calls AppsDevLogDao, and copies any result back
 * into value objects. Exceptions are logged and never reach the caller: insert, delete and update
 * report them as -1, and reads report them as null. The three list queries differ only in the DAO
 * method they call, and all three finish in pagedList.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.AppsDevLogDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.AppsDevLog;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.AppsDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AppsDevLogVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 应用开发日志服务实现
 */
@Service("appsDevLogServiceImpl")
public class AppsDevLogServiceImpl implements AppsDevLogService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(AppsDevLogServiceImpl.class);

    @Autowired
    private AppsDevLogDao appsDevLogDao;

    /**
     * Returns the DAO's insert count, or -1 when copying or inserting throws, so callers should
     * test for -1 rather than catch an exception.
     */
    @Override
    public int insertAppsDevLog(AppsDevLogVO inAppsDevLogVo) {
        logger.debug("当前新增数据为:" + inAppsDevLogVo);
        int num;
        try {
            AppsDevLog appsDevLog = new AppsDevLog();
            // The DAO works on the entity type, so the value object is copied into a new entity
            // instead of being passed on directly.
            beanCopy(inAppsDevLogVo, appsDevLog);
            num = appsDevLogDao.insertAppsDevLog(appsDevLog);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Deletes using the key fields that beanCopy put into the new entity, and returns the DAO
     * count or -1 on any exception.
     */
    @Override
    public int deleteByPk(AppsDevLogVO inAppsDevLogVo) {
        logger.debug("当前删除数据为:" + inAppsDevLogVo);
        int num;
        try {
            AppsDevLog appsDevLog = new AppsDevLog();
            beanCopy(inAppsDevLogVo, appsDevLog);
            num = appsDevLogDao.deleteByPk(appsDevLog);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Follows the same copy-then-call path as insert; the entity sent to updateByPk holds whatever
     * beanCopy took from the value object.
     */
    @Override
    public int updateByPk(AppsDevLogVO inAppsDevLogVo) {
        logger.debug("当前修改数据为:" + inAppsDevLogVo);
        int num;
        try {
            AppsDevLog appsDevLog = new AppsDevLog();
            beanCopy(inAppsDevLogVo, appsDevLog);
            num = appsDevLogDao.updateByPk(appsDevLog);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns null both when no row matches and when the lookup throws, so a null result does not
     * show which of the two happened.
     */
    @Override
    public AppsDevLogVO queryByPk(AppsDevLogVO inAppsDevLogVo) {
        logger.debug("当前查询参数信息为:" + inAppsDevLogVo);
        try {
            AppsDevLog queryAppsDevLog = new AppsDevLog();
            beanCopy(inAppsDevLogVo, queryAppsDevLog);
            AppsDevLog queryRslAppsDevLog = appsDevLogDao.queryByPk(queryAppsDevLog);
            if (queryRslAppsDevLog != null) {
                return (AppsDevLogVO) beanCopy(queryRslAppsDevLog, new AppsDevLogVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * A DAO failure is caught here and gives null; a failure while converting is caught inside
     * pagedList, which also gives null.
     */
    @Override
    public List<AppsDevLogVO> queryAllOwner(AppsDevLogVO appsDevLogVo) {
        try {
            return pagedList(appsDevLogDao.queryAllOwnerByPage(appsDevLogVo), appsDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<AppsDevLogVO> queryAllCurrOrg(AppsDevLogVO appsDevLogVo) {
        try {
            return pagedList(appsDevLogDao.queryAllCurrOrgByPage(appsDevLogVo), appsDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<AppsDevLogVO> queryAllCurrDownOrg(AppsDevLogVO appsDevLogVo) {
        try {
            return pagedList(appsDevLogDao.queryAllCurrDownOrgByPage(appsDevLogVo), appsDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Passes the entity list and the query object to pageSet, then copies the rows into value
     * objects. If either step throws, the error is logged and null is returned instead of a partly
     * converted list.
     */
    private List<AppsDevLogVO> pagedList(List<AppsDevLog> appsDevLogs, AppsDevLogVO appsDevLogVo) {
        List<AppsDevLogVO> list = null;
        try {
            pageSet(appsDevLogs, appsDevLogVo);
            list = beansCopy(appsDevLogs, AppsDevLogVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
