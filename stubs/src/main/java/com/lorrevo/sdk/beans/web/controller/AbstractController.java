/*
 * Stand-in for the maker's framework base controller (com.lorrevo.sdk beans line): wraps answers
 * in ResponseData and hands out the signed-in user. Sign-in is a plain stand-in: the user is the
 * setting sdk.user.id (default admin).
 */
package com.lorrevo.sdk.beans.web.controller;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.core.vo.UserInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class AbstractController {

    protected static Logger logger = LoggerFactory.getLogger(AbstractController.class);

    @Value("${sdk.user.id:admin}")
    private String sdkUserId;

    /**
     * Puts the data into rows, marked successful; a list's total is the total its rows carry
     * after a paged query, else its size.
     */
    protected <T> ResponseData<T> getResponseData(T rows) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setRows(rows);
        responseData.setSuccess(true);
        if (rows instanceof List) {
            List<?> list = (List<?>) rows;
            int total = list.size();
            if (!list.isEmpty() && list.get(0) instanceof BaseInfo && ((BaseInfo) list.get(0)).getTotal() > total) {
                total = ((BaseInfo) list.get(0)).getTotal();
            }
            responseData.setTotal(total);
        }
        return responseData;
    }

    protected UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(sdkUserId);
        return userInfo;
    }

    protected void setUserInfoToVO(BaseInfo vo) {
        vo.setLoginUserId(getUserInfo().getUserId());
    }
}
