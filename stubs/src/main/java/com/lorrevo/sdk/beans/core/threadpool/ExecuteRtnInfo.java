/*
 * Stand-in for the maker's framework class ExecuteRtnInfo (com.lorrevo.sdk): the outcome of a
 * task run on the ApplicationThreadPool2.
 */
package com.lorrevo.sdk.beans.core.threadpool;

public class ExecuteRtnInfo {

    public enum ExecuteRtn {
        SUCCESS, FAILURE
    }

    private ExecuteRtn rtn;

    private boolean successFlag;

    private String failCode;

    private String failReason;

    private Exception ex;

    public void setRtn(ExecuteRtn rtn) {
        this.rtn = rtn;
    }

    public boolean isSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setEx(Exception ex) {
        this.ex = ex;
    }
}
