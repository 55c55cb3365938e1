/*
 * Spring service for index standard records. Every method copies the value object into a
 * DictIndexInfo entity with beanCopy, delegates to DictIndexInfoDao and copies any rows back into
 * value objects. Failures are logged and reported as -1 from the write methods and as null from
 * the read methods, so callers check return values instead of catching. The three scoped list
 * queries all go through pagedList.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictIndexInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictIndexInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictIndexInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictIndexInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 指标标准服务实现
 */
@Service("dictIndexInfoServiceImpl")
public class DictIndexInfoServiceImpl implements DictIndexInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictIndexInfoServiceImpl.class);

    @Autowired
    private DictIndexInfoDao dictIndexInfoDao;

    /**
     * Returns the insert count from the DAO, or -1 when the copy or the insert throws.
     */
    @Override
    public int insertDictIndexInfo(DictIndexInfoVO inDictIndexInfoVo) {
        logger.debug("当前新增数据为:" + inDictIndexInfoVo);
        int num;
        try {
            DictIndexInfo dictIndexInfo = new DictIndexInfo();
            beanCopy(inDictIndexInfoVo, dictIndexInfo);
            num = dictIndexInfoDao.insertDictIndexInfo(dictIndexInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Deletes by the key fields copied from the argument; the result is the DAO count, or -1 after
     * a logged exception.
     */
    @Override
    public int deleteByPk(DictIndexInfoVO inDictIndexInfoVo) {
        logger.debug("当前删除数据为:" + inDictIndexInfoVo);
        int num;
        try {
            DictIndexInfo dictIndexInfo = new DictIndexInfo();
            beanCopy(inDictIndexInfoVo, dictIndexInfo);
            num = dictIndexInfoDao.deleteByPk(dictIndexInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * The update count comes straight from the DAO; -1 means an exception was logged.
     */
    @Override
    public int updateByPk(DictIndexInfoVO inDictIndexInfoVo) {
        logger.debug("当前修改数据为:" + inDictIndexInfoVo);
        int num;
        try {
            DictIndexInfo dictIndexInfo = new DictIndexInfo();
            beanCopy(inDictIndexInfoVo, dictIndexInfo);
            num = dictIndexInfoDao.updateByPk(dictIndexInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * A found row is copied into a new value object. Null covers both the no-match case and a
     * logged exception, so the two cannot be told apart.
     */
    @Override
    public DictIndexInfoVO queryByPk(DictIndexInfoVO inDictIndexInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictIndexInfoVo);
        try {
            DictIndexInfo queryDictIndexInfo = new DictIndexInfo();
            beanCopy(inDictIndexInfoVo, queryDictIndexInfo);
            DictIndexInfo queryRslDictIndexInfo = dictIndexInfoDao.queryByPk(queryDictIndexInfo);
            if (queryRslDictIndexInfo != null) {
                return (DictIndexInfoVO) beanCopy(queryRslDictIndexInfo, new DictIndexInfoVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * A failing DAO query yields null here; a failing conversion yields null inside pagedList.
     */
    @Override
    public List<DictIndexInfoVO> queryAllOwner(DictIndexInfoVO dictIndexInfoVo) {
        try {
            return pagedList(dictIndexInfoDao.queryAllOwnerByPage(dictIndexInfoVo), dictIndexInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictIndexInfoVO> queryAllCurrOrg(DictIndexInfoVO dictIndexInfoVo) {
        try {
            return pagedList(dictIndexInfoDao.queryAllCurrOrgByPage(dictIndexInfoVo), dictIndexInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Uses the current-and-lower-org DAO query; error handling matches the other two list methods.
     */
    @Override
    public List<DictIndexInfoVO> queryAllCurrDownOrg(DictIndexInfoVO dictIndexInfoVo) {
        try {
            return pagedList(dictIndexInfoDao.queryAllCurrDownOrgByPage(dictIndexInfoVo), dictIndexInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Hands the entity list and the query object to pageSet before copying them into
     * DictIndexInfoVO objects. Any exception is logged and null is returned rather than a partial
     * list.
     */
    private List<DictIndexInfoVO> pagedList(List<DictIndexInfo> dictIndexInfos, DictIndexInfoVO dictIndexInfoVo) {
        List<DictIndexInfoVO> list = null;
        try {
            pageSet(dictIndexInfos, dictIndexInfoVo);
            list = beansCopy(dictIndexInfos, DictIndexInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
