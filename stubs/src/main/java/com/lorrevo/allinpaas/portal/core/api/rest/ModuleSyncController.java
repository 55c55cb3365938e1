/*
 * Stand-in for ModuleSyncController, the module-sync part of the platform (not part of this
 * program), which the application systems call as a bean: keeps the sync checks it is asked for
 * in memory and answers those of the same data and system. No route.
 */
package com.lorrevo.allinpaas.portal.core.api.rest;

import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ModuleSyncController {

    /** the check logs asked for: syncData, subsId */
    private final List<Map<String, String>> checkLogs = new CopyOnWriteArrayList<>();

    /** logs the check of the data (syncData) of the system (subsId); answers the logs of both */
    public ResponseData<List<Map<String, String>>> queryAppsCheckLogAll(Map<String, String> param) {
        checkLogs.add(param);
        ResponseData<List<Map<String, String>>> resp = new ResponseData<>();
        resp.setRows(checkLogs.stream().filter(log -> log.equals(param)).collect(Collectors.toList()));
        resp.setSuccess(true);
        return resp;
    }
}
