/*
 * Declares CRUD and list queries for test cases through SrvTestCaseVO. Two of the queries select
 * by application id, in a paged and an unpaged form.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvTestCaseVO;

import java.util.List;

/**
 * 测试用例管理DAO
 */
public interface SrvTestCaseDao {

    int insertSrvTestCase(SrvTestCaseVO srvTestCaseVo);

    int deleteByPk(SrvTestCaseVO srvTestCaseVo);

    int updateByPk(SrvTestCaseVO srvTestCaseVo);

    SrvTestCaseVO queryByPk(SrvTestCaseVO srvTestCaseVo);

    List<SrvTestCaseVO> queryAllOwnerByPage(SrvTestCaseVO srvTestCaseVo);

    List<SrvTestCaseVO> queryAllByAppIdByPage(SrvTestCaseVO srvTestCaseVo);

    /**
     * Same filter VO as queryAllByAppIdByPage; only the name differs.
     */
    List<SrvTestCaseVO> queryAllByAppId(SrvTestCaseVO srvTestCaseVo);
}
