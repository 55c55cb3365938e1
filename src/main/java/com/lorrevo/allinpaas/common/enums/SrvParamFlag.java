package com.lorrevo.allinpaas.common.enums;

/**
 * Whether a field is a needed parameter of a service; the code is the numeric field flag.
 */
public enum SrvParamFlag {
    Need("1", "必需"),
    NoNeed("0", "不需要")
    ;

    private String code;
    private String name;

    SrvParamFlag(String code, String name) {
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
