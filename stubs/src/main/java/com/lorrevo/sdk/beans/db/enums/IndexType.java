/*
 * Stand-in for the maker's framework enum IndexType (com.lorrevo.sdk): the kinds of index that the
 * metadata reader reports in DBImportTableIndexVO.index_type.
 */
package com.lorrevo.sdk.beans.db.enums;

public enum IndexType {
    Primary("PRIMARY"), Unique("UNIQUE"), Normal("NORMAL");

    private final String code;

    IndexType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
