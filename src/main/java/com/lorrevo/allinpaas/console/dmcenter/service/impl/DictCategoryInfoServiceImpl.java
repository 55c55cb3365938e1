/*
 * Spring service for data standard categories. Its CRUD methods and paged list queries copy each
 * value object into an entity, call DictCategoryInfoDao and copy the results back, with -1 or null
 * standing for a logged failure. It also issues sequential package ids for each prefix. These
 * combine the largest number stored in the database with the numbers already handed out by this
 * instance.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictCategoryInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictCategoryInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictCategoryInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据标准分类服务实现
 */
@Service("dictCategoryInfoServiceImpl")
public class DictCategoryInfoServiceImpl implements DictCategoryInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictCategoryInfoServiceImpl.class);

    @Autowired
    private DictCategoryInfoDao dictCategoryInfoDao;

    /** the number last handed out per prefix, so that ids handed out before any insert differ */
    private final Map<String, Integer> lastSequence = new ConcurrentHashMap<>();

    /**
     * Returns the DAO insert count, or -1 if copying or inserting throws.
     */
    @Override
    public int insertDictCategoryInfo(DictCategoryInfoVO inDictCategoryInfoVo) {
        logger.debug("当前新增数据为:" + inDictCategoryInfoVo);
        int num;
        try {
            DictCategoryInfo dictCategoryInfo = new DictCategoryInfo();
            beanCopy(inDictCategoryInfoVo, dictCategoryInfo);
            num = dictCategoryInfoDao.insertDictCategoryInfo(dictCategoryInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(DictCategoryInfoVO inDictCategoryInfoVo) {
        logger.debug("当前删除数据为:" + inDictCategoryInfoVo);
        int num;
        try {
            DictCategoryInfo dictCategoryInfo = new DictCategoryInfo();
            beanCopy(inDictCategoryInfoVo, dictCategoryInfo);
            num = dictCategoryInfoDao.deleteByPk(dictCategoryInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(DictCategoryInfoVO inDictCategoryInfoVo) {
        logger.debug("当前修改数据为:" + inDictCategoryInfoVo);
        int num;
        try {
            DictCategoryInfo dictCategoryInfo = new DictCategoryInfo();
            beanCopy(inDictCategoryInfoVo, dictCategoryInfo);
            num = dictCategoryInfoDao.updateByPk(dictCategoryInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * A null result means either that no row matched or that an exception was logged.
     */
    @Override
    public DictCategoryInfoVO queryByPk(DictCategoryInfoVO inDictCategoryInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictCategoryInfoVo);
        try {
            DictCategoryInfo queryDictCategoryInfo = new DictCategoryInfo();
            beanCopy(inDictCategoryInfoVo, queryDictCategoryInfo);
            DictCategoryInfo queryRslDictCategoryInfo = dictCategoryInfoDao.queryByPk(queryDictCategoryInfo);
            if (queryRslDictCategoryInfo != null) {
                return (DictCategoryInfoVO) beanCopy(queryRslDictCategoryInfo, new DictCategoryInfoVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * DAO failures give null here; conversion failures give null inside pagedList.
     */
    @Override
    public List<DictCategoryInfoVO> queryAllOwner(DictCategoryInfoVO dictCategoryInfoVo) {
        try {
            return pagedList(dictCategoryInfoDao.queryAllOwnerByPage(dictCategoryInfoVo), dictCategoryInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictCategoryInfoVO> queryAllCurrOrg(DictCategoryInfoVO dictCategoryInfoVo) {
        try {
            return pagedList(dictCategoryInfoDao.queryAllCurrOrgByPage(dictCategoryInfoVo), dictCategoryInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictCategoryInfoVO> queryAllCurrDownOrg(DictCategoryInfoVO dictCategoryInfoVo) {
        try {
            return pagedList(dictCategoryInfoDao.queryAllCurrDownOrgByPage(dictCategoryInfoVo), dictCategoryInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * The next package id of a prefix: the prefix and one more than the larger of the stored
     * largest number and the last number handed out, at least three digits (T0001, I1002 ...).
     */
    @Override
    public synchronized String getSequencePackageId(String prefix) {
        // Because the method is synchronized on this bean, reading the stored maximum and updating
        // lastSequence happen as one step, so two concurrent calls on this instance cannot get the
        // same number. The counter lives only in memory and starts empty for each new instance.
        DictCategoryInfo param = new DictCategoryInfo();
        param.setPackageId(prefix);
        // The prefix is placed in packageId of the query entity. A null result means no stored id
        // was found, and counting starts from zero.
        DictCategoryInfo max = dictCategoryInfoDao.queryMaxPackageId(param);
        // The text after the prefix is taken as the number, and NumberUtils.toInt gives 0 when
        // that text is not numeric. For example, stored T012 with prefix T gives 12, and stored
        // TX1 gives 0.
        int stored = max == null ? 0 : NumberUtils.toInt(max.getPackageId().substring(prefix.length()), 0);
        // For example, a stored maximum of 12 with 14 already handed out gives 15, and a stored 12
        // with nothing handed out yet gives 13.
        int next = Math.max(stored, lastSequence.getOrDefault(prefix, 0)) + 1;
        // The number is recorded before returning, so a second call made before any insert does
        // not repeat it: with a stored 12, the first call gives 13 and the second gives 14.
        lastSequence.put(prefix, next);
        // %03d only pads to three digits, so 7 becomes T007 and 1000 becomes T1000, with no upper
        // width.
        return prefix + String.format("%03d", next);
    }

    /**
     * Logs the error and returns null if pageSet or the copy throws, so the caller never receives
     * a partly converted list.
     */
    private List<DictCategoryInfoVO> pagedList(List<DictCategoryInfo> dictCategoryInfos, DictCategoryInfoVO dictCategoryInfoVo) {
        List<DictCategoryInfoVO> list = null;
        try {
            pageSet(dictCategoryInfos, dictCategoryInfoVo);
            list = beansCopy(dictCategoryInfos, DictCategoryInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
