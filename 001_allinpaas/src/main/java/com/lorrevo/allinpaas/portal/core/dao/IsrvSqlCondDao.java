package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;

import org.apache.ibatis.annotations.Param;

/**
 * 领域SQL条件DAO
 */
public interface IsrvSqlCondDao {

    int insertIsrvSqlCond(IsrvSqlCondVO isrvSqlCondVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);
}
