/*
 * Keeps SrvModelExpvar rows by key, lists them with or without paging, and saves whole lists
 * through saveVarList. saveVarList stamps each row with the user and the time, then inserts or
 * updates it. The single-row writes and saveVarList log DAO exceptions and return -1 instead of
 * throwing, while the queries pass exceptions on.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvModelExpvarDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelExpvarService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpvarVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务模型映射字段服务实现
 */
@Service("srvModelExpvarServiceImpl")
public class SrvModelExpvarServiceImpl implements SrvModelExpvarService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvModelExpvarServiceImpl.class);

    @Autowired
    private SrvModelExpvarDao srvModelExpvarDao;

    /**
     * Returns the inserted count, or -1 after a logged exception.
     */
    @Override
    public int insertSrvModelExpvar(SrvModelExpvarVO inSrvModelExpvarVo) {
        logger.debug("当前新增数据为:" + inSrvModelExpvarVo);
        int num;
        try {
            num = srvModelExpvarDao.insertSrvModelExpvar(inSrvModelExpvarVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the deleted count, or -1 when the DAO throws.
     */
    @Override
    public int deleteByPk(SrvModelExpvarVO inSrvModelExpvarVo) {
        logger.debug("当前删除数据条件为:" + inSrvModelExpvarVo);
        int num;
        try {
            num = srvModelExpvarDao.deleteByPk(inSrvModelExpvarVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the updated count, or -1 when the DAO throws.
     */
    @Override
    public int updateByPk(SrvModelExpvarVO inSrvModelExpvarVo) {
        logger.debug("当前修改数据为:" + inSrvModelExpvarVo);
        int num;
        try {
            num = srvModelExpvarDao.updateByPk(inSrvModelExpvarVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * There is no catch, so a DAO exception reaches the caller.
     */
    @Override
    public SrvModelExpvarVO queryByPk(SrvModelExpvarVO inSrvModelExpvarVo) {
        logger.debug("当前查询参数信息为:" + inSrvModelExpvarVo);
        return srvModelExpvarDao.queryByPk(inSrvModelExpvarVo);
    }

    /**
     * Returns one page of matching rows; the list and the VO go to pageSet.
     */
    @Override
    public List<SrvModelExpvarVO> queryAllOwner(SrvModelExpvarVO srvModelExpvarVo) {
        List<SrvModelExpvarVO> list = srvModelExpvarDao.queryAllOwnerByPage(srvModelExpvarVo);
        pageSet(list, srvModelExpvarVo);
        return list;
    }

    /**
     * Uses the same filter without paging, and pageSet is not called.
     */
    @Override
    public List<SrvModelExpvarVO> queryAllOwnerNotPage(SrvModelExpvarVO srvModelExpvarVo) {
        return srvModelExpvarDao.queryAllOwnerNotPage(srvModelExpvarVo);
    }

    /**
     * Saves each variable of the list stamped with the user and the time: one without id is
     * added under a new id, one with an id is updated, or added when it is not stored.
     */
    @Override
    public int saveVarList(List<SrvModelExpvarVO> expVarList, String userId) {
        // The VOs of the list are changed in place. The stamps and, for new rows, the generated id
        // stay set on them even when a later row fails.
        logger.debug("保存映射字段:" + userId);
        int num = 0;
        try {
            // An empty list returns 0. A null list throws inside the try and so returns -1.
            for (SrvModelExpvarVO var : expVarList) {
                var.setLastUpdateUser(userId);
                var.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
                if (StringUtils.isBlank(var.getExpvarId())) {
                    var.setExpvarId(UUIDUtil.getUUID());
                    num += srvModelExpvarDao.insertSrvModelExpvar(var);
                } else {
                    int updated = srvModelExpvarDao.updateByPk(var);
                    // An id the update does not find (count 0) is inserted under that same id. For
                    // example, one new row, one stored row and one unknown id give 1 + 1 + 1 = 3.
                    num += updated > 0 ? updated : srvModelExpvarDao.insertSrvModelExpvar(var);
                }
            }
        } catch (Exception e) {
            // Any exception replaces the running count with -1; this method does not remove the
            // rows written before it.
            logger.error("保存映射字段发生异常!", e);
            num = -1;
        }
        return num;
    }
}
