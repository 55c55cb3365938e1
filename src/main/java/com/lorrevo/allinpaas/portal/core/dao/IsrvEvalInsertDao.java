/*
 * Declares MyBatis mapper calls for IsrvEvalInsertVO rows: insert, plus delete, update and fetch
 * by the VO's key, a paged owner query, and delete or count by srvModelId.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalInsertVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域新增赋值DAO
 */
public interface IsrvEvalInsertDao {

    int insertIsrvEvalInsert(IsrvEvalInsertVO isrvEvalInsertVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);

    int deleteByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    int updateByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    IsrvEvalInsertVO queryByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    List<IsrvEvalInsertVO> queryAllOwnerByPage(IsrvEvalInsertVO isrvEvalInsertVo);
}
