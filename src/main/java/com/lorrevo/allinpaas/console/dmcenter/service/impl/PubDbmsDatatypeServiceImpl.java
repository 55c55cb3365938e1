/*
 * Handles DBMS data type records by copying between PubDbmsDatatypeVO and PubDbmsDatatype and
 * delegating to PubDbmsDatatypeDao. Besides the usual insert, delete, update and key lookup, it
 * looks up a project's DBMS types by table model id, project id, type code or standard type
 * number. Single-type lookups go through toVo, and paged lists go through pagedList. Every method
 * catches Exception, logs it and answers with -1 or null.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.PubDbmsDatatypeDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据库数据类型服务实现
 */
@Service("pubDbmsDatatypeService")
public class PubDbmsDatatypeServiceImpl implements PubDbmsDatatypeService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(PubDbmsDatatypeServiceImpl.class);

    /**
     * Every data call in this class goes through this DAO, injected by Spring by type.
     */
    @Autowired
    private PubDbmsDatatypeDao pubDbmsDatatypeDao;

    /**
     * Returns the DAO's count, for example 1 for one inserted row, or -1 if copying or inserting
     * throws.
     */
    @Override
    public int insertPubDbmsDatatype(PubDbmsDatatypeVO inPubDbmsDatatypeVo) {
        logger.debug("当前新增数据为:" + inPubDbmsDatatypeVo);
        int num;
        try {
            PubDbmsDatatype pubDbmsDatatype = new PubDbmsDatatype();
            beanCopy(inPubDbmsDatatypeVo, pubDbmsDatatype);
            num = pubDbmsDatatypeDao.insertPubDbmsDatatype(pubDbmsDatatype);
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
    public int deleteByPk(PubDbmsDatatypeVO inPubDbmsDatatypeVo) {
        logger.debug("当前删除数据为:" + inPubDbmsDatatypeVo);
        int num;
        try {
            PubDbmsDatatype pubDbmsDatatype = new PubDbmsDatatype();
            beanCopy(inPubDbmsDatatypeVo, pubDbmsDatatype);
            num = pubDbmsDatatypeDao.deleteByPk(pubDbmsDatatype);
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
    public int updateByPk(PubDbmsDatatypeVO inPubDbmsDatatypeVo) {
        logger.debug("当前修改数据为:" + inPubDbmsDatatypeVo);
        int num;
        try {
            PubDbmsDatatype pubDbmsDatatype = new PubDbmsDatatype();
            beanCopy(inPubDbmsDatatypeVo, pubDbmsDatatype);
            num = pubDbmsDatatypeDao.updateByPk(pubDbmsDatatype);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns a new VO copied from the found row. Null stands for both no match and a logged
     * exception.
     */
    @Override
    public PubDbmsDatatypeVO queryByPk(PubDbmsDatatypeVO inPubDbmsDatatypeVo) {
        logger.debug("当前查询参数信息为:" + inPubDbmsDatatypeVo);
        try {
            PubDbmsDatatype queryPubDbmsDatatype = new PubDbmsDatatype();
            beanCopy(inPubDbmsDatatypeVo, queryPubDbmsDatatype);
            PubDbmsDatatype queryRslPubDbmsDatatype = pubDbmsDatatypeDao.queryByPk(queryPubDbmsDatatype);
            if (queryRslPubDbmsDatatype != null) {
                return (PubDbmsDatatypeVO) beanCopy(queryRslPubDbmsDatatype, new PubDbmsDatatypeVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The VO is passed to the DAO as its filter. A DAO exception is caught here, a paging or
     * conversion failure inside pagedList; both return null.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryAllByLevelOne(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryAllByLevelOneByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne but with the DAO's reference query, so its rows are paged
     * and converted the same way.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryDbmsDatatypeRefByPage(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryDbmsDatatypeRefByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-two DAO query.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryAllByLevelTwo(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryAllByLevelTwoByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-three DAO query.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryAllByLevelThree(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryAllByLevelThreeByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-four DAO query.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryAllByLevelFour(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryAllByLevelFourByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-five DAO query.
     */
    @Override
    public List<PubDbmsDatatypeVO> queryAllByLevelFive(PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        try {
            return pagedList(pubDbmsDatatypeDao.queryAllByLevelFiveByPage(pubDbmsDatatypeVo), pubDbmsDatatypeVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the type of a standard data type in the dbms of the project that owns the table model objectId */
    @Override
    public PubDbmsDatatypeVO queryDbmsType(String objectId, String dataType) {
        try {
            // NumberUtils.toInt turns "12" into 12 but yields 0 for null or non-numeric text such
            // as "abc". A bad dataType therefore becomes a query for type 0 rather than an error.
            return toVo(pubDbmsDatatypeDao.queryDbmsType(objectId, NumberUtils.toInt(dataType)));
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the type of a type code in the dbms of the project that owns the table model objectId */
    @Override
    public PubDbmsDatatypeVO queryDbmsTypeByCode(String objectId, String dbmsTypeCode) {
        try {
            // The code string goes to the DAO unchanged. A missing row or an exception both end in
            // null.
            return toVo(pubDbmsDatatypeDao.queryDbmsTypeByCode(objectId, dbmsTypeCode));
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public PubDbmsDatatypeVO queryDbmsTypeByCodeWithProjectId(String projectId, String dbmsTypeCode) {
        try {
            // Keyed on projectId as given rather than on a table model id. Null is returned for no
            // match or a logged exception.
            return toVo(pubDbmsDatatypeDao.queryDbmsTypeByCodeWithProjectId(projectId, dbmsTypeCode));
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the types of the dbms of the project that owns the table model objectId */
    @Override
    public List<PubDbmsDatatypeVO> queryDbmsTypeByModelTableInfoObjectId(String objectId) {
        try {
            // The rows are converted without pageSet, so no paging step applies. Any exception
            // gives null.
            return beansCopy(pubDbmsDatatypeDao.queryDbmsTypeByModelTableInfoObjectId(objectId), PubDbmsDatatypeVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Shared by the three single-type lookups, so a missing row becomes null instead of an empty
     * VO.
     */
    private PubDbmsDatatypeVO toVo(PubDbmsDatatype pubDbmsDatatype) {
        return pubDbmsDatatype == null ? null : (PubDbmsDatatypeVO) beanCopy(pubDbmsDatatype, new PubDbmsDatatypeVO());
    }

    /**
     * pageSet runs on the DAO list before beansCopy builds the VO list. A failure in either step
     * is logged and null is returned.
     */
    private List<PubDbmsDatatypeVO> pagedList(List<PubDbmsDatatype> pubDbmsDatatypes, PubDbmsDatatypeVO pubDbmsDatatypeVo) {
        List<PubDbmsDatatypeVO> list = null;
        try {
            pageSet(pubDbmsDatatypes, pubDbmsDatatypeVo);
            list = beansCopy(pubDbmsDatatypes, PubDbmsDatatypeVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
