package com.lorrevo.allinpaas.portal.core.dao;

/**
 * 主机信息DAO
 */
public interface PaasEcsInfoDao {

    /** the test-service URL of the host */
    String queryEcsUrlByPk(String ecsId);
}
