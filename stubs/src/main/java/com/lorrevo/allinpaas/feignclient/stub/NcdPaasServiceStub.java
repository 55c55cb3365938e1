/*
 * Stand-in for the low-code page service NcdPaasService, a remote program of the platform that the
 * program calls over Feign: it renders the pages kept by the page-designer stand-in
 * (FadpaasServiceStub), as HTML built from their models and parameters.
 */
package com.lorrevo.allinpaas.feignclient.stub;

import com.lorrevo.allinpaas.feignclient.NcdPaasService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NcdPaasServiceStub implements NcdPaasService {

    @Autowired
    private FadpaasServiceStub pages;

    @Override
    public String dynamicRender(String pageId) {
        return pages.dynamicRender(pageId);
    }
}
