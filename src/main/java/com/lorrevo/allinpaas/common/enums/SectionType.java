package com.lorrevo.allinpaas.common.enums;

/**
 * Kinds of arrangement sections; a valid section holds validation rules.
 */
public enum SectionType {
    ValidSection("V", "校验区块")
    ;

    private String code;
    private String name;

    SectionType(String code, String name) {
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
