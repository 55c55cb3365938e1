package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Access level of a dictionary or a data-standard item (accessLevel).
 */
public enum AccessLevel {
    PrivateLevel("1","私有");

    private String code;
    private String name;

    AccessLevel(String code, String name) {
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
