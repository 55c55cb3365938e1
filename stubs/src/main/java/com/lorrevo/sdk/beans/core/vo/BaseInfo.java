/*
 * Stand-in for the maker's framework class BaseInfo (com.lorrevo.sdk), which cannot be had:
 * the paging values and the login user that every VO and domain class carries.
 */
package com.lorrevo.sdk.beans.core.vo;

import java.io.Serializable;

public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** page number, from 1 */
    private int page = 1;

    /** rows per page; 0 or less reads every row */
    private int size;

    /** rows that the last paged query matched */
    private int total;

    private String loginUserId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
