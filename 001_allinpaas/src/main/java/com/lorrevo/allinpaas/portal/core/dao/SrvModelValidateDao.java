package com.lorrevo.allinpaas.portal.core.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 服务校验规则DAO
 */
public interface SrvModelValidateDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);
}
