package com.lorrevo.allinpaas.console.dmcenter.common.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class WebUtil {

    /**
     * The address of the client: the first address of X-Forwarded-For when a proxy set it, else
     * the remote address of the request.
     */
    public static String getClientIp(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwarded)) {
            return StringUtils.trim(StringUtils.substringBefore(forwarded, ","));
        }
        return request.getRemoteAddr();
    }
}
