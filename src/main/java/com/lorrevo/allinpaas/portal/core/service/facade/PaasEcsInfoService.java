package com.lorrevo.allinpaas.portal.core.service.facade;

/**
 * 主机信息服务
 */
public interface PaasEcsInfoService {

    /** 测试服务地址 */
    String getTestEcsUrl(String ecsId);
}
