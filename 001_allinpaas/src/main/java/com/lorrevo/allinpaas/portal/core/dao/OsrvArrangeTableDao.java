package com.lorrevo.allinpaas.portal.core.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 服务编排表格DAO
 */
public interface OsrvArrangeTableDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);
}
