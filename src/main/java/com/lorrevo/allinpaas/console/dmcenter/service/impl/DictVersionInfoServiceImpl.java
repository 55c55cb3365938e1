/*
 * Provides create, delete, update, lookup-by-key and three paged list queries for dictionary
 * version records, copying each caller VO onto the domain object the DAO uses and copying results
 * back. Writes return the DAO's count, or -1 after a logged exception. queryByPk and the list
 * queries put no catch around their DAO calls, so DAO exceptions reach the caller; inside
 * pagedList only the paging and conversion steps are guarded.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictVersionInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictVersionInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictVersionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictVersionInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典版本管理服务实现
 */
@Service("dictVersionInfoServiceImpl")
public class DictVersionInfoServiceImpl implements DictVersionInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictVersionInfoServiceImpl.class);

    @Autowired
    private DictVersionInfoDao dictVersionInfoDao;

    @Override
    public int insertDictVersionInfo(DictVersionInfoVO inDictVersionInfoVo) {
        logger.debug("当前新增数据为:" + inDictVersionInfoVo);
        int num;
        try {
            DictVersionInfo dictVersionInfo = new DictVersionInfo();
            beanCopy(inDictVersionInfoVo, dictVersionInfo);
            num = dictVersionInfoDao.insertDictVersionInfo(dictVersionInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(DictVersionInfoVO inDictVersionInfoVo) {
        logger.debug("当前删除数据条件为:" + inDictVersionInfoVo);
        int num;
        try {
            DictVersionInfo dictVersionInfo = new DictVersionInfo();
            beanCopy(inDictVersionInfoVo, dictVersionInfo);
            num = dictVersionInfoDao.deleteByPk(dictVersionInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(DictVersionInfoVO inDictVersionInfoVo) {
        logger.debug("当前修改数据为:" + inDictVersionInfoVo);
        int num;
        try {
            DictVersionInfo dictVersionInfo = new DictVersionInfo();
            beanCopy(inDictVersionInfoVo, dictVersionInfo);
            num = dictVersionInfoDao.updateByPk(dictVersionInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public DictVersionInfoVO queryByPk(DictVersionInfoVO inDictVersionInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictVersionInfoVo);
        DictVersionInfo queryDictVersionInfo = new DictVersionInfo();
        beanCopy(inDictVersionInfoVo, queryDictVersionInfo);
        DictVersionInfo queryRslDictVersionInfo = dictVersionInfoDao.queryByPk(queryDictVersionInfo);
        if (queryRslDictVersionInfo == null) {
            return null;
        }
        return (DictVersionInfoVO) beanCopy(queryRslDictVersionInfo, new DictVersionInfoVO());
    }

    @Override
    public List<DictVersionInfoVO> queryAllOwner(DictVersionInfoVO dictVersionInfoVo) {
        // The DAO call runs outside pagedList's try, so a query failure is thrown to the caller,
        // while a failure in pageSet or beansCopy is logged and turns into null.
        return pagedList(dictVersionInfoDao.queryAllOwnerByPage(dictVersionInfoVo), dictVersionInfoVo);
    }

    @Override
    public List<DictVersionInfoVO> queryAllCurrOrg(DictVersionInfoVO dictVersionInfoVo) {
        return pagedList(dictVersionInfoDao.queryAllCurrOrgByPage(dictVersionInfoVo), dictVersionInfoVo);
    }

    @Override
    public List<DictVersionInfoVO> queryAllCurrDownOrg(DictVersionInfoVO dictVersionInfoVo) {
        return pagedList(dictVersionInfoDao.queryAllCurrDownOrgByPage(dictVersionInfoVo), dictVersionInfoVo);
    }

    /**
     * pageSet receives the DAO's list before it is copied, together with the request VO; if either
     * step throws, list stays null and null is returned.
     */
    private List<DictVersionInfoVO> pagedList(List<DictVersionInfo> dictVersionInfos, DictVersionInfoVO dictVersionInfoVo) {
        List<DictVersionInfoVO> list = null;
        try {
            pageSet(dictVersionInfos, dictVersionInfoVo);
            list = beansCopy(dictVersionInfos, DictVersionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
