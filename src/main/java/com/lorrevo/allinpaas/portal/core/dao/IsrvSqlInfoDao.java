/*
 * Declares MyBatis calls for IsrvSqlInfoVO rows: insert, plus key-based delete, update and fetch,
 * a paged owner query and delete by srvModelId. Unlike the sibling DAOs, it has no
 * countBySrvModelId.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域SQL信息DAO
 */
public interface IsrvSqlInfoDao {

    int insertIsrvSqlInfo(IsrvSqlInfoVO isrvSqlInfoVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int deleteByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    int updateByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    IsrvSqlInfoVO queryByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    List<IsrvSqlInfoVO> queryAllOwnerByPage(IsrvSqlInfoVO isrvSqlInfoVo);
}
