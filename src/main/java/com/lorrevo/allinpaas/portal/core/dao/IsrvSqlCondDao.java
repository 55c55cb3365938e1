/*
 * Declares MyBatis calls for IsrvSqlCondVO rows, the same set as IsrvEvalUpdateDao: insert, plus
 * key-based delete, update and fetch, a paged owner query, delete or count by srvModelId, and
 * updateByFieldIoFlag.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域SQL条件DAO
 */
public interface IsrvSqlCondDao {

    int insertIsrvSqlCond(IsrvSqlCondVO isrvSqlCondVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);

    int deleteByPk(IsrvSqlCondVO isrvSqlCondVo);

    int updateByPk(IsrvSqlCondVO isrvSqlCondVo);

    IsrvSqlCondVO queryByPk(IsrvSqlCondVO isrvSqlCondVo);

    List<IsrvSqlCondVO> queryAllOwnerByPage(IsrvSqlCondVO isrvSqlCondVo);

    int updateByFieldIoFlag(@Param("fieldId") String fieldId, @Param("srvModelId") String srvModelId, @Param("ioType") String ioType,
                            @Param("ioFlag") String ioFlag);
}
