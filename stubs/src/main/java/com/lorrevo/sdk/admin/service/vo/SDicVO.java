/*
 * Stand-in for the maker's framework class SDicVO (com.lorrevo.sdk): an entry of the system
 * dictionary (table s_dic); opttypes filters a query by several option types.
 */
package com.lorrevo.sdk.admin.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 系统字典
 */
public class SDicVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("代码")
    */
    private String enname;

    /**@Comment("名称")
    */
    private String cnname;

    /**@Comment("字典类型")
    */
    private String opttype;

    /**@Comment("备注")
    */
    private String memo;

    /**@Comment("字典类型(查询)")
    */
    private List<String> opttypes;

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getOpttype() {
        return opttype;
    }

    public void setOpttype(String opttype) {
        this.opttype = opttype;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<String> getOpttypes() {
        return opttypes;
    }

    public void setOpttypes(List<String> opttypes) {
        this.opttypes = opttypes;
    }
}
