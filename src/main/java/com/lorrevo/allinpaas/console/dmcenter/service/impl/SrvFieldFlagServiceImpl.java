/*
 * Maps field service flag requests between the caller's SrvFieldFlagVO and the SrvFieldFlag domain
 * object, and hands all storage to SrvFieldFlagDao. Writes copy the VO into a fresh domain object
 * and pass on the DAO's count. List reads send the DAO result through pagedList, which runs
 * pageSet and then copies each row back to a VO. Every public method catches any exception, logs
 * it and answers -1 for writes or null for reads, so no checked or runtime exception reaches the
 * caller.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.SrvFieldFlagDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.SrvFieldFlagService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.SrvFieldFlagVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 表字段服务标识服务实现
 */
@Service("srvFieldFlagService")
public class SrvFieldFlagServiceImpl implements SrvFieldFlagService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvFieldFlagServiceImpl.class);

    @Autowired
    private SrvFieldFlagDao srvFieldFlagDao;

    @Override
    public int insertSrvFieldFlag(SrvFieldFlagVO inSrvFieldFlagVo) {
        logger.debug("当前新增数据为:" + inSrvFieldFlagVo);
        // Set on both the try path and the catch path; -1 marks a caught failure rather than a
        // count from the DAO.
        int num;
        try {
            // A fresh domain object is made on each call, so the caller's VO itself is never
            // passed to the DAO.
            SrvFieldFlag srvFieldFlag = new SrvFieldFlag();
            beanCopy(inSrvFieldFlagVo, srvFieldFlag);
            num = srvFieldFlagDao.insertSrvFieldFlag(srvFieldFlag);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(SrvFieldFlagVO inSrvFieldFlagVo) {
        logger.debug("当前删除数据为:" + inSrvFieldFlagVo);
        int num;
        try {
            SrvFieldFlag srvFieldFlag = new SrvFieldFlag();
            beanCopy(inSrvFieldFlagVo, srvFieldFlag);
            num = srvFieldFlagDao.deleteByPk(srvFieldFlag);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(SrvFieldFlagVO inSrvFieldFlagVo) {
        logger.debug("当前修改数据为:" + inSrvFieldFlagVo);
        int num;
        try {
            SrvFieldFlag srvFieldFlag = new SrvFieldFlag();
            beanCopy(inSrvFieldFlagVo, srvFieldFlag);
            num = srvFieldFlagDao.updateByPk(srvFieldFlag);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public SrvFieldFlagVO queryByPk(SrvFieldFlagVO inSrvFieldFlagVo) {
        logger.debug("当前查询参数信息为:" + inSrvFieldFlagVo);
        try {
            SrvFieldFlag querySrvFieldFlag = new SrvFieldFlag();
            beanCopy(inSrvFieldFlagVo, querySrvFieldFlag);
            SrvFieldFlag queryRslSrvFieldFlag = srvFieldFlagDao.queryByPk(querySrvFieldFlag);
            // A missing row and a caught exception both fall through to the null at the end, so
            // the return value alone cannot tell them apart.
            if (queryRslSrvFieldFlag != null) {
                // The cast relies on beanCopy returning the VO it filled; a ClassCastException
                // would land in the catch and give null.
                return (SrvFieldFlagVO) beanCopy(queryRslSrvFieldFlag, new SrvFieldFlagVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<SrvFieldFlagVO> queryAllOwner(SrvFieldFlagVO srvFieldFlagVo) {
        try {
            // The list queries share this shape and differ only in the DAO call. The outer catch
            // sees only DAO failures, since pagedList catches its own.
            return pagedList(srvFieldFlagDao.queryAllOwnerByPage(srvFieldFlagVo), srvFieldFlagVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<SrvFieldFlagVO> queryAllOwnerNotPage(SrvFieldFlagVO srvFieldFlagVo) {
        try {
            // The unpaged DAO query still goes through pagedList, so pageSet runs on this result
            // just as on the paged ones.
            return pagedList(srvFieldFlagDao.queryAllOwner(srvFieldFlagVo), srvFieldFlagVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<SrvFieldFlagVO> queryAllCurrOrg(SrvFieldFlagVO srvFieldFlagVo) {
        try {
            return pagedList(srvFieldFlagDao.queryAllCurrOrgByPage(srvFieldFlagVo), srvFieldFlagVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<SrvFieldFlagVO> queryAllCurrDownOrg(SrvFieldFlagVO srvFieldFlagVo) {
        try {
            return pagedList(srvFieldFlagDao.queryAllCurrDownOrgByPage(srvFieldFlagVo), srvFieldFlagVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * inserts the flags, replacing the flag a field already has for the same service model, and
     * answers the number of flags written (the database counts a replaced row twice)
     */
    @Override
    public int insertSrvFieldFlags(List<SrvFieldFlagVO> srvFieldFlagList) {
        try {
            srvFieldFlagDao.insertSrvFieldFlags(beansCopy(srvFieldFlagList, SrvFieldFlag.class));
            // Answers the size of the input list, not a figure from the DAO. A null list also ends
            // in -1, since size() would throw inside the try.
            return srvFieldFlagList.size();
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            return -1;
        }
    }

    private List<SrvFieldFlagVO> pagedList(List<SrvFieldFlag> srvFieldFlags, SrvFieldFlagVO srvFieldFlagVo) {
        // Stays null if pageSet or beansCopy throws, and that null becomes the public query's
        // answer.
        List<SrvFieldFlagVO> list = null;
        try {
            // pageSet receives the raw DAO list together with the query VO before any copy is
            // made.
            pageSet(srvFieldFlags, srvFieldFlagVo);
            list = beansCopy(srvFieldFlags, SrvFieldFlagVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
