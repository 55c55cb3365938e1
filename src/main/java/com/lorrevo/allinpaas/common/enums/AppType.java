package com.lorrevo.allinpaas.common.enums;

/**
 * Application types; A09 marks the applications that hold evaluation functions.
 */
public enum AppType {
    A09("A09", "函数类应用")
    ;

    private String code;
    private String name;

    AppType(String code, String name) {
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
