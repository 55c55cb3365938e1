package com.lorrevo.allinpaas.portal.core.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 服务编排区块DAO
 */
public interface OsrvArrangeSectionDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);
}
