package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpvarVO;

import java.util.List;

/**
 * 服务模型映射字段服务
 */
public interface SrvModelExpvarService {

    /** 分页查询 */
    List<SrvModelExpvarVO> queryAllOwner(SrvModelExpvarVO srvModelExpvarVo);

    /** 不分页查询 */
    List<SrvModelExpvarVO> queryAllOwnerNotPage(SrvModelExpvarVO srvModelExpvarVo);

    /** 按主键查询 */
    SrvModelExpvarVO queryByPk(SrvModelExpvarVO srvModelExpvarVo);

    /** 按主键删除 */
    int deleteByPk(SrvModelExpvarVO srvModelExpvarVo);

    /** 按主键修改 */
    int updateByPk(SrvModelExpvarVO srvModelExpvarVo);

    /** 新增 */
    int insertSrvModelExpvar(SrvModelExpvarVO srvModelExpvarVo);

    /** 保存映射字段列表, 记录修改人 */
    int saveVarList(List<SrvModelExpvarVO> expVarList, String userId);
}
