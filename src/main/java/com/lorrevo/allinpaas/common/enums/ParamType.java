package com.lorrevo.allinpaas.common.enums;

/**
 * Kinds of page-model parameters. The code is the constant name, as page templates read it.
 */
public enum ParamType {
    kv("kv", "键值"),
    fields("fields", "列表字段"),
    formFields("formFields", "表单字段"),
    conds("conds", "查询条件"),
    buttons("buttons", "按钮"),
    linkeds("linkeds", "关联")
    ;

    private String code;
    private String name;

    ParamType(String code, String name) {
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
