/*
 * Stand-in for the maker's framework class UserInfo (com.lorrevo.sdk): the signed-in user.
 */
package com.lorrevo.sdk.beans.core.vo;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
