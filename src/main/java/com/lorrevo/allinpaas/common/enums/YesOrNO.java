/*
 * Maps a yes/no flag to its stored letter, Y or N, and a display name; getCode returns the letter.
 */
package com.lorrevo.allinpaas.common.enums;

/**
 * Yes/no flag codes.
 */
public enum YesOrNO {
    YES("Y", "是"),
    NO("N", "否")
    ;

    private String code;
    private String name;

    YesOrNO(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
