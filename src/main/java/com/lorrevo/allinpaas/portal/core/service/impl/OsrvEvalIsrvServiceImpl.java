/*
 * Keeps assignment records of intermediate services in storage by passing each request to one DAO.
 * Queries return the DAO results, and the paged query first hands its list and the query object to
 * pageSet. Each write returns the DAO's row count, or -1 when the DAO throws; the exception is
 * logged and never passed on. refreshIsrvList chains a delete and an update and reports only
 * success or failure, with the two counts going to the log.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.OsrvEvalIsrvDao;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvEvalIsrvService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalIsrvVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 中间服务赋值服务实现
 */
@Service("osrvEvalIsrvServiceImpl")
public class OsrvEvalIsrvServiceImpl implements OsrvEvalIsrvService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(OsrvEvalIsrvServiceImpl.class);

    @Autowired
    private OsrvEvalIsrvDao osrvEvalIsrvDao;

    @Override
    public List<OsrvEvalIsrvVO> queryAllOwner(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        // pageSet from FrameworkService receives the fetched list together with the query object,
        // and the same list is then returned.
        List<OsrvEvalIsrvVO> list = osrvEvalIsrvDao.queryAllOwnerByPage(osrvEvalIsrvVo);
        pageSet(list, osrvEvalIsrvVo);
        return list;
    }

    @Override
    public List<OsrvEvalIsrvVO> queryAllOwnerNotPage(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        return osrvEvalIsrvDao.queryAllOwnerNotPage(osrvEvalIsrvVo);
    }

    /**
     * The records of the table row (or of the service) follow their table models: records whose
     * field is gone are removed, the others take the field's current code, name and order.
     */
    @Override
    public Boolean refreshIsrvList(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        // Either key alone is enough to run the refresh. Only when both tableRowId and srvModelId
        // are blank (null, empty or whitespace) does it return false without calling the DAO. A
        // null argument throws here, outside the try.
        if (StringUtils.isBlank(osrvEvalIsrvVo.getTableRowId()) && StringUtils.isBlank(osrvEvalIsrvVo.getSrvModelId())) {
            return false;
        }
        try {
            // Stale records are deleted before the rest are refreshed. If the delete throws,
            // refreshFields is never called and false comes back. The deleted and updated counts
            // are only logged, never returned.
            int deleted = osrvEvalIsrvDao.deleteMissingFields(osrvEvalIsrvVo);
            int updated = osrvEvalIsrvDao.refreshFields(osrvEvalIsrvVo);
            logger.info("刷新赋值记录, 删除: {}, 更新: {}", deleted, updated);
            return true;
        } catch (Exception e) {
            logger.error("刷新数据发生异常!", e);
            return false;
        }
    }

    @Override
    public OsrvEvalIsrvVO queryByPk(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        logger.debug("当前查询参数信息为:" + osrvEvalIsrvVo);
        return osrvEvalIsrvDao.queryByPk(osrvEvalIsrvVo);
    }

    @Override
    public int deleteByPk(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        logger.debug("当前删除数据条件为:" + osrvEvalIsrvVo);
        // The exception is logged and swallowed, so -1 is the only sign the caller gets that the
        // delete failed.
        int num;
        try {
            num = osrvEvalIsrvDao.deleteByPk(osrvEvalIsrvVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByTableRowId(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        // Same pattern as deleteByPk, keyed by the table row held in the VO: -1 on any exception.
        logger.debug("当前删除数据条件为:" + osrvEvalIsrvVo);
        int num;
        try {
            num = osrvEvalIsrvDao.deleteByTableRowId(osrvEvalIsrvVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        logger.debug("当前修改数据为:" + osrvEvalIsrvVo);
        int num;
        try {
            num = osrvEvalIsrvDao.updateByPk(osrvEvalIsrvVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvEvalIsrv(OsrvEvalIsrvVO osrvEvalIsrvVo) {
        logger.debug("当前新增数据为:" + osrvEvalIsrvVo);
        int num;
        try {
            num = osrvEvalIsrvDao.insertOsrvEvalIsrv(osrvEvalIsrvVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvEvalIsrvs(List<OsrvEvalIsrvVO> osrvEvalIsrvVos) {
        // A null or empty list returns 0 without a DAO call. So 0 means either that there was
        // nothing to insert or that nothing was inserted.
        if (CollectionUtils.isEmpty(osrvEvalIsrvVos)) {
            return 0;
        }
        int num;
        try {
            num = osrvEvalIsrvDao.insertOsrvEvalIsrvs(osrvEvalIsrvVos);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }
}
