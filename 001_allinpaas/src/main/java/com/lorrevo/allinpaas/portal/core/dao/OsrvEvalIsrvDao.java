package com.lorrevo.allinpaas.portal.core.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 中间服务赋值DAO
 */
public interface OsrvEvalIsrvDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);
}
