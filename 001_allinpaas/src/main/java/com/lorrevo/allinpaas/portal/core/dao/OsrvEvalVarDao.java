package com.lorrevo.allinpaas.portal.core.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 领域变量赋值DAO
 */
public interface OsrvEvalVarDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);
}
