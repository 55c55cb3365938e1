/*
 * Spring service over the test-case DAO, built like the validation-rule service: writes log at
 * debug level and map any exception to -1, while reads pass exceptions through. Two list queries,
 * queryAllOwner and queryAllByAppIdByPage, call paged DAO methods and then the inherited pageSet
 * with the same filter. queryAllByAppId returns the app-id query without paging.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvTestCaseDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvTestCaseService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvTestCaseVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 测试用例管理服务实现
 */
@Service("srvTestCaseServiceImpl")
public class SrvTestCaseServiceImpl implements SrvTestCaseService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvTestCaseServiceImpl.class);

    @Autowired
    private SrvTestCaseDao srvTestCaseDao;

    @Override
    public int insertSrvTestCase(SrvTestCaseVO inSrvTestCaseVo) {
        logger.debug("当前新增数据为:" + inSrvTestCaseVo);
        int num;
        // -1 marks a failed insert; the exception is only logged, so the caller gets no cause
        // beyond that value.
        try {
            num = srvTestCaseDao.insertSrvTestCase(inSrvTestCaseVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(SrvTestCaseVO inSrvTestCaseVo) {
        logger.debug("当前删除数据条件为:" + inSrvTestCaseVo);
        int num;
        try {
            num = srvTestCaseDao.deleteByPk(inSrvTestCaseVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(SrvTestCaseVO inSrvTestCaseVo) {
        logger.debug("当前修改数据为:" + inSrvTestCaseVo);
        int num;
        try {
            num = srvTestCaseDao.updateByPk(inSrvTestCaseVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public SrvTestCaseVO queryByPk(SrvTestCaseVO inSrvTestCaseVo) {
        logger.debug("当前查询参数信息为:" + inSrvTestCaseVo);
        // Exceptions from the DAO are not caught here.
        return srvTestCaseDao.queryByPk(inSrvTestCaseVo);
    }

    @Override
    public List<SrvTestCaseVO> queryAllOwner(SrvTestCaseVO srvTestCaseVo) {
        List<SrvTestCaseVO> list = srvTestCaseDao.queryAllOwnerByPage(srvTestCaseVo);
        pageSet(list, srvTestCaseVo);
        return list;
    }

    @Override
    public List<SrvTestCaseVO> queryAllByAppIdByPage(SrvTestCaseVO srvTestCaseVo) {
        List<SrvTestCaseVO> list = srvTestCaseDao.queryAllByAppIdByPage(srvTestCaseVo);
        // pageSet is given the list and the same filter after the query, as in queryAllOwner.
        pageSet(list, srvTestCaseVo);
        return list;
    }

    @Override
    public List<SrvTestCaseVO> queryAllByAppId(SrvTestCaseVO srvTestCaseVo) {
        // This is the same app-id query, but it uses the DAO method without ByPage and does not
        // call pageSet.
        return srvTestCaseDao.queryAllByAppId(srvTestCaseVo);
    }
}
