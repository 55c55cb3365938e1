/*
 * Declares the same set of MyBatis operations as IsrvEvalInsertDao, but for IsrvEvalOutVO: insert,
 * plus key-based delete, update and fetch, a paged owner query, and delete or count by srvModelId.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域输出赋值DAO
 */
public interface IsrvEvalOutDao {

    int insertIsrvEvalOut(IsrvEvalOutVO isrvEvalOutVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);

    int deleteByPk(IsrvEvalOutVO isrvEvalOutVo);

    int updateByPk(IsrvEvalOutVO isrvEvalOutVo);

    IsrvEvalOutVO queryByPk(IsrvEvalOutVO isrvEvalOutVo);

    List<IsrvEvalOutVO> queryAllOwnerByPage(IsrvEvalOutVO isrvEvalOutVo);
}
