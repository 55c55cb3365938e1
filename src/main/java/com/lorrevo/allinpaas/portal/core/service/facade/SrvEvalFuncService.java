package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvEvalFuncVO;

import java.util.List;

/**
 * 评估函数表服务
 */
public interface SrvEvalFuncService {

    /** 分页查询 */
    List<SrvEvalFuncVO> queryAllOwner(SrvEvalFuncVO srvEvalFuncVo);

    /** 按主键查询 */
    SrvEvalFuncVO queryByPk(SrvEvalFuncVO srvEvalFuncVo);

    /** 按主键删除 */
    int deleteByPk(SrvEvalFuncVO srvEvalFuncVo);

    /** 删除目标记录的全部函数赋值 */
    int deleteByTargetRecordKeyid(SrvEvalFuncVO srvEvalFuncVo);

    /** 按主键修改 */
    int updateByPk(SrvEvalFuncVO srvEvalFuncVo);

    /** 新增 */
    int insertSrvEvalFunc(SrvEvalFuncVO srvEvalFuncVo);

    /** 按函数服务的入参查询并校验目标记录的函数赋值, reGenFlag 为真时重新生成 */
    List<SrvEvalFuncVO> queryAndCheck(String funcSrvModelId, boolean reGenFlag, SrvEvalFuncVO srvEvalFuncVo);
}
