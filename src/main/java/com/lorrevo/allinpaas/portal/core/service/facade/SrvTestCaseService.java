package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvTestCaseVO;

import java.util.List;

/**
 * 测试用例管理服务
 */
public interface SrvTestCaseService {

    /** 分页查询 */
    List<SrvTestCaseVO> queryAllOwner(SrvTestCaseVO srvTestCaseVo);

    /** 按主键查询 */
    SrvTestCaseVO queryByPk(SrvTestCaseVO srvTestCaseVo);

    /** 按主键删除 */
    int deleteByPk(SrvTestCaseVO srvTestCaseVo);

    /** 按主键修改 */
    int updateByPk(SrvTestCaseVO srvTestCaseVo);

    /** 新增 */
    int insertSrvTestCase(SrvTestCaseVO srvTestCaseVo);

    /** 按应用分页查询 */
    List<SrvTestCaseVO> queryAllByAppIdByPage(SrvTestCaseVO srvTestCaseVo);

    /** 按应用查询全部 */
    List<SrvTestCaseVO> queryAllByAppId(SrvTestCaseVO srvTestCaseVo);
}
