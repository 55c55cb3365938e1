/*
 * Spring service for dictionary change log records. Each method copies the value object into a
 * DictDevLog entity with beanCopy, calls DictDevLogDao and, for reads, copies the rows back into
 * value objects. Exceptions are logged and become -1 for insert, delete and update, and null for
 * reads. The owner, current-org and current-and-lower-org list queries differ only in the DAO
 * method they call, and all three end in pagedList.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictDevLogDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictDevLog;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典变更日志服务实现
 */
@Service("dictDevLogServiceImpl")
public class DictDevLogServiceImpl implements DictDevLogService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictDevLogServiceImpl.class);

    @Autowired
    private DictDevLogDao dictDevLogDao;

    /**
     * Returns the number of rows the DAO reports as inserted, or -1 after logging an exception
     * from the copy or the insert.
     */
    @Override
    public int insertDictDevLog(DictDevLogVO inDictDevLogVo) {
        logger.debug("当前新增数据为:" + inDictDevLogVo);
        int num;
        try {
            DictDevLog dictDevLog = new DictDevLog();
            beanCopy(inDictDevLogVo, dictDevLog);
            num = dictDevLogDao.insertDictDevLog(dictDevLog);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Only what beanCopy puts into the new entity reaches deleteByPk, so the value object has to
     * carry the key fields.
     */
    @Override
    public int deleteByPk(DictDevLogVO inDictDevLogVo) {
        logger.debug("当前删除数据为:" + inDictDevLogVo);
        int num;
        try {
            DictDevLog dictDevLog = new DictDevLog();
            beanCopy(inDictDevLogVo, dictDevLog);
            num = dictDevLogDao.deleteByPk(dictDevLog);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the update count or -1; an update that matches no row returns whatever count the DAO
     * gives, not -1.
     */
    @Override
    public int updateByPk(DictDevLogVO inDictDevLogVo) {
        logger.debug("当前修改数据为:" + inDictDevLogVo);
        int num;
        try {
            DictDevLog dictDevLog = new DictDevLog();
            beanCopy(inDictDevLogVo, dictDevLog);
            num = dictDevLogDao.updateByPk(dictDevLog);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Builds the query entity fresh from the argument and copies a found row into a new value
     * object; null stands for either no row or a logged error.
     */
    @Override
    public DictDevLogVO queryByPk(DictDevLogVO inDictDevLogVo) {
        logger.debug("当前查询参数信息为:" + inDictDevLogVo);
        try {
            DictDevLog queryDictDevLog = new DictDevLog();
            beanCopy(inDictDevLogVo, queryDictDevLog);
            DictDevLog queryRslDictDevLog = dictDevLogDao.queryByPk(queryDictDevLog);
            if (queryRslDictDevLog != null) {
                return (DictDevLogVO) beanCopy(queryRslDictDevLog, new DictDevLogVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * Returns null if the DAO query throws; problems during conversion are handled in pagedList.
     */
    @Override
    public List<DictDevLogVO> queryAllOwner(DictDevLogVO dictDevLogVo) {
        try {
            return pagedList(dictDevLogDao.queryAllOwnerByPage(dictDevLogVo), dictDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictDevLogVO> queryAllCurrOrg(DictDevLogVO dictDevLogVo) {
        try {
            return pagedList(dictDevLogDao.queryAllCurrOrgByPage(dictDevLogVo), dictDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictDevLogVO> queryAllCurrDownOrg(DictDevLogVO dictDevLogVo) {
        try {
            return pagedList(dictDevLogDao.queryAllCurrDownOrgByPage(dictDevLogVo), dictDevLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Calls pageSet on the raw entity list with the query object, then copies each entity into a
     * DictDevLogVO. An exception in either step leaves the result null.
     */
    private List<DictDevLogVO> pagedList(List<DictDevLog> dictDevLogs, DictDevLogVO dictDevLogVo) {
        List<DictDevLogVO> list = null;
        try {
            pageSet(dictDevLogs, dictDevLogVo);
            list = beansCopy(dictDevLogs, DictDevLogVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
