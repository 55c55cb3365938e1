/*
 * Declares writes, key lookup and two list queries for evaluation functions, all on SrvEvalFuncVO.
 * Besides the primary-key delete, deleteByTargetRecordKeyid removes rows selected by a target
 * record key carried on the same VO.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvEvalFuncVO;

import java.util.List;

/**
 * 评估函数表DAO
 */
public interface SrvEvalFuncDao {

    int insertSrvEvalFunc(SrvEvalFuncVO srvEvalFuncVo);

    int deleteByPk(SrvEvalFuncVO srvEvalFuncVo);

    int deleteByTargetRecordKeyid(SrvEvalFuncVO srvEvalFuncVo);

    int updateByPk(SrvEvalFuncVO srvEvalFuncVo);

    SrvEvalFuncVO queryByPk(SrvEvalFuncVO srvEvalFuncVo);

    List<SrvEvalFuncVO> queryAllOwnerByPage(SrvEvalFuncVO srvEvalFuncVo);

    /**
     * Takes the same filter VO as queryAllOwnerByPage and differs from it only in name.
     */
    List<SrvEvalFuncVO> queryAllOwnerNotPage(SrvEvalFuncVO srvEvalFuncVo);
}
