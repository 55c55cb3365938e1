package com.lorrevo.allinpaas.common.enums;

/**
 * Whether a model field takes part in data-standard matching.
 */
public enum DataStdFlag {
    Auto("A", "自动识别"),
    NOT("N", "不匹配")
    ;

    private String code;
    private String name;

    DataStdFlag(String code, String name) {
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
