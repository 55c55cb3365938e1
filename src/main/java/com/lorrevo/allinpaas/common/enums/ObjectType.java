/*
 * Maps each model object type to a four-digit stored code and a display name; getIntCode returns
 * that code as a number.
 */
package com.lorrevo.allinpaas.common.enums;

/**
 * Types of model objects: tables (12xx) and data objects (20xx).
 */
public enum ObjectType {
    Table("1201", "表"),
    Inout("1202", "接口"),
    Data("2001", "数据对象"),
    FreeStyleData("2002", "自由数据对象"),
    Main("2003", "主表数据对象"),
    Second("2004", "从表数据对象")
    ;

    private String code;
    private String name;

    ObjectType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Every code here is a four-digit numeral, so parseInt cannot fail; Second gives 2004.
     */
    public int getIntCode() {
        return Integer.parseInt(code);
    }
}
