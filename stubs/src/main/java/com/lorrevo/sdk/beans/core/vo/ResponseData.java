/*
 * Stand-in for the maker's framework class ResponseData (com.lorrevo.sdk): the answer of every
 * handler, its rows, the total of a paged list, a message and the success flag.
 */
package com.lorrevo.sdk.beans.core.vo;

public class ResponseData<T> {

    private T rows;

    private int total;

    private String message;

    private boolean success = true;

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** marks the answer failed with the message given */
    public ResponseData<T> fail(String message) {
        this.success = false;
        this.message = message;
        return this;
    }
}
