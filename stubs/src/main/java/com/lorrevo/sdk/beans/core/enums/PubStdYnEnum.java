/*
 * Stand-in for the maker's framework enum PubStdYnEnum (com.lorrevo.sdk): the yes/no flag codes.
 */
package com.lorrevo.sdk.beans.core.enums;

public enum PubStdYnEnum {
    Y("Y"), N("N");

    private final String code;

    PubStdYnEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
