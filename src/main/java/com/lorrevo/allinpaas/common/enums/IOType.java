package com.lorrevo.allinpaas.common.enums;

/**
 * Direction of a service input/output record.
 */
public enum IOType {
    Input("I", "输入"),
    Output("O", "输出")
    ;

    private String code;
    private String name;

    IOType(String code, String name) {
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
