/*
 * Pairs each variable kind with a one-letter code and a display name, fixed when the constant is
 * built.
 */
package com.lorrevo.allinpaas.common.enums;

/**
 * Kinds of the variables of a service arrangement.
 */
public enum DomainVarType {
    Input("I", "输入"),
    Output("O", "输出"),
    /**
     * V marks an intermediate variable, one that is neither an input nor an output.
     */
    Var("V", "中间变量")
    ;

    private String code;
    private String name;

    DomainVarType(String code, String name) {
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
