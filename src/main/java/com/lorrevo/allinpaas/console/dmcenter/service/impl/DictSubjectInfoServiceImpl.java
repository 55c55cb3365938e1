/*
 * Serves create, delete, update, lookup-by-key and five paged list queries for data-standard
 * subject records, converting between the VO that callers use and the domain object that the DAO
 * persists. Each write copies the incoming VO onto a fresh domain object with beanCopy, passes it
 * to the injected DAO and returns the DAO's count, or -1 after logging an exception. The list
 * queries give the request VO straight to the DAO as the filter, then run the result through
 * pagedList, which calls pageSet and then beansCopy.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictSubjectInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictSubjectInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictSubjectInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictSubjectInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据标准主题服务实现
 */
@Service("dictSubjectInfoService")
public class DictSubjectInfoServiceImpl implements DictSubjectInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictSubjectInfoServiceImpl.class);

    @Autowired
    private DictSubjectInfoDao dictSubjectInfoDao;

    @Override
    public int insertDictSubjectInfo(DictSubjectInfoVO inDictSubjectInfoVo) {
        logger.debug("当前新增数据为:" + inDictSubjectInfoVo);
        int num;
        try {
            DictSubjectInfo dictSubjectInfo = new DictSubjectInfo();
            // The DAO works on the domain type, so the VO's properties are copied onto a new
            // object first; a failure during the copy falls into the same catch and also yields
            // -1.
            beanCopy(inDictSubjectInfoVo, dictSubjectInfo);
            num = dictSubjectInfoDao.insertDictSubjectInfo(dictSubjectInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(DictSubjectInfoVO inDictSubjectInfoVo) {
        logger.debug("当前删除数据为:" + inDictSubjectInfoVo);
        int num;
        try {
            DictSubjectInfo dictSubjectInfo = new DictSubjectInfo();
            beanCopy(inDictSubjectInfoVo, dictSubjectInfo);
            num = dictSubjectInfoDao.deleteByPk(dictSubjectInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(DictSubjectInfoVO inDictSubjectInfoVo) {
        logger.debug("当前修改数据为:" + inDictSubjectInfoVo);
        int num;
        try {
            DictSubjectInfo dictSubjectInfo = new DictSubjectInfo();
            beanCopy(inDictSubjectInfoVo, dictSubjectInfo);
            num = dictSubjectInfoDao.updateByPk(dictSubjectInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public DictSubjectInfoVO queryByPk(DictSubjectInfoVO inDictSubjectInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictSubjectInfoVo);
        try {
            DictSubjectInfo queryDictSubjectInfo = new DictSubjectInfo();
            beanCopy(inDictSubjectInfoVo, queryDictSubjectInfo);
            DictSubjectInfo queryRslDictSubjectInfo = dictSubjectInfoDao.queryByPk(queryDictSubjectInfo);
            if (queryRslDictSubjectInfo != null) {
                // The cast relies on beanCopy returning the target object it was given, here the
                // newly created VO.
                return (DictSubjectInfoVO) beanCopy(queryRslDictSubjectInfo, new DictSubjectInfoVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<DictSubjectInfoVO> queryAllByLevelOne(DictSubjectInfoVO dictSubjectInfoVo) {
        try {
            return pagedList(dictSubjectInfoDao.queryAllByLevelOneByPage(dictSubjectInfoVo), dictSubjectInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictSubjectInfoVO> queryAllByLevelTwo(DictSubjectInfoVO dictSubjectInfoVo) {
        try {
            return pagedList(dictSubjectInfoDao.queryAllByLevelTwoByPage(dictSubjectInfoVo), dictSubjectInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictSubjectInfoVO> queryAllByLevelThree(DictSubjectInfoVO dictSubjectInfoVo) {
        try {
            return pagedList(dictSubjectInfoDao.queryAllByLevelThreeByPage(dictSubjectInfoVo), dictSubjectInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictSubjectInfoVO> queryAllByLevelFour(DictSubjectInfoVO dictSubjectInfoVo) {
        try {
            return pagedList(dictSubjectInfoDao.queryAllByLevelFourByPage(dictSubjectInfoVo), dictSubjectInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictSubjectInfoVO> queryAllByLevelFive(DictSubjectInfoVO dictSubjectInfoVo) {
        try {
            return pagedList(dictSubjectInfoDao.queryAllByLevelFiveByPage(dictSubjectInfoVo), dictSubjectInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * pageSet gets the list exactly as the DAO returned it, before beansCopy turns it into VOs. If
     * either step throws, the error is logged and null is returned instead of a list.
     */
    private List<DictSubjectInfoVO> pagedList(List<DictSubjectInfo> dictSubjectInfos, DictSubjectInfoVO dictSubjectInfoVo) {
        List<DictSubjectInfoVO> list = null;
        try {
            pageSet(dictSubjectInfos, dictSubjectInfoVo);
            list = beansCopy(dictSubjectInfos, DictSubjectInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
