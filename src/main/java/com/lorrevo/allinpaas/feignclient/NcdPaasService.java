package com.lorrevo.allinpaas.feignclient;

/**
 * 低代码页面服务: page rendering.
 */
public interface NcdPaasService {

    /** the rendered HTML of a page */
    String dynamicRender(String pageId);
}
