/*
 * Handles standard data type records by copying between PubDatatypeVO and PubDatatype and
 * delegating to PubDatatypeDao. Insert, delete and update copy the VO into a new domain object and
 * return the DAO's count, or -1 when anything throws. queryByPk returns a VO copy or null. The
 * five level queries hand the VO to the DAO as a filter and send the rows through pagedList. Each
 * method logs and absorbs Exception, so callers see only -1 or null on failure.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.PubDatatypeDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDatatypeVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 标准数据类型服务实现
 */
@Service("pubDatatypeService")
public class PubDatatypeServiceImpl implements PubDatatypeService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(PubDatatypeServiceImpl.class);

    /**
     * The sole data source of this class, injected by Spring by type.
     */
    @Autowired
    private PubDatatypeDao pubDatatypeDao;

    /**
     * Returns the DAO's count, for example 1 for one inserted type, or -1 if copying or inserting
     * throws.
     */
    @Override
    public int insertPubDatatype(PubDatatypeVO inPubDatatypeVo) {
        logger.debug("当前新增数据为:" + inPubDatatypeVo);
        int num;
        try {
            PubDatatype pubDatatype = new PubDatatype();
            beanCopy(inPubDatatypeVo, pubDatatype);
            num = pubDatatypeDao.insertPubDatatype(pubDatatype);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's delete count, or -1 on any exception.
     */
    @Override
    public int deleteByPk(PubDatatypeVO inPubDatatypeVo) {
        logger.debug("当前删除数据为:" + inPubDatatypeVo);
        int num;
        try {
            PubDatatype pubDatatype = new PubDatatype();
            beanCopy(inPubDatatypeVo, pubDatatype);
            num = pubDatatypeDao.deleteByPk(pubDatatype);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's update count, or -1 on any exception.
     */
    @Override
    public int updateByPk(PubDatatypeVO inPubDatatypeVo) {
        logger.debug("当前修改数据为:" + inPubDatatypeVo);
        int num;
        try {
            PubDatatype pubDatatype = new PubDatatype();
            beanCopy(inPubDatatypeVo, pubDatatype);
            num = pubDatatypeDao.updateByPk(pubDatatype);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns a new VO built from the found row. Null covers both no match and a logged exception.
     */
    @Override
    public PubDatatypeVO queryByPk(PubDatatypeVO inPubDatatypeVo) {
        logger.debug("当前查询参数信息为:" + inPubDatatypeVo);
        try {
            PubDatatype queryPubDatatype = new PubDatatype();
            beanCopy(inPubDatatypeVo, queryPubDatatype);
            PubDatatype queryRslPubDatatype = pubDatatypeDao.queryByPk(queryPubDatatype);
            if (queryRslPubDatatype != null) {
                return (PubDatatypeVO) beanCopy(queryRslPubDatatype, new PubDatatypeVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The VO is the DAO's filter. DAO exceptions are caught here, conversion failures inside
     * pagedList; either way the result is null.
     */
    @Override
    public List<PubDatatypeVO> queryAllByLevelOne(PubDatatypeVO pubDatatypeVo) {
        try {
            return pagedList(pubDatatypeDao.queryAllByLevelOneByPage(pubDatatypeVo), pubDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-two DAO query.
     */
    @Override
    public List<PubDatatypeVO> queryAllByLevelTwo(PubDatatypeVO pubDatatypeVo) {
        try {
            return pagedList(pubDatatypeDao.queryAllByLevelTwoByPage(pubDatatypeVo), pubDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-three DAO query.
     */
    @Override
    public List<PubDatatypeVO> queryAllByLevelThree(PubDatatypeVO pubDatatypeVo) {
        try {
            return pagedList(pubDatatypeDao.queryAllByLevelThreeByPage(pubDatatypeVo), pubDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-four DAO query.
     */
    @Override
    public List<PubDatatypeVO> queryAllByLevelFour(PubDatatypeVO pubDatatypeVo) {
        try {
            return pagedList(pubDatatypeDao.queryAllByLevelFourByPage(pubDatatypeVo), pubDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-five DAO query.
     */
    @Override
    public List<PubDatatypeVO> queryAllByLevelFive(PubDatatypeVO pubDatatypeVo) {
        try {
            return pagedList(pubDatatypeDao.queryAllByLevelFiveByPage(pubDatatypeVo), pubDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * pageSet works on the raw DAO list, then beansCopy makes the VO list. Any exception in these
     * two steps is logged and null is returned.
     */
    private List<PubDatatypeVO> pagedList(List<PubDatatype> pubDatatypes, PubDatatypeVO pubDatatypeVo) {
        List<PubDatatypeVO> list = null;
        try {
            pageSet(pubDatatypes, pubDatatypeVo);
            list = beansCopy(pubDatatypes, PubDatatypeVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
