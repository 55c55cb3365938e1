package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * The value a switch sends when it is on.
 */
public enum PubStdSwitchEnum {
    ON("Y","开");

    private String code;
    private String name;

    PubStdSwitchEnum(String code, String name) {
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
