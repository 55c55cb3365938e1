/*
 * Stand-in for OutsideRmpPanelInfoController, the panel module of the platform (not part of this
 * program), which the application systems call as a bean: keeps the panels it is sent in memory.
 * No route.
 */
package com.lorrevo.allinpaas.portal.core.api.rest;

import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class OutsideRmpPanelInfoController {

    /** panels by panelId */
    private final Map<String, Map<String, Object>> panels = new ConcurrentHashMap<>();

    /** keeps the panel (panelId, panelName, subsId, layout, refresh cycle and interval, loginUserId) */
    public ResponseData<Integer> insertRmpPanelInfo(Map<String, Object> inRmpPanelInfoVo) {
        panels.put(String.valueOf(inRmpPanelInfoVo.get("panelId")), inRmpPanelInfoVo);
        ResponseData<Integer> resp = new ResponseData<>();
        resp.setRows(1);
        resp.setSuccess(true);
        return resp;
    }
}
