/*
 * Gives each dictionary change kind a one-letter stored code, A, U or D, and a display name;
 * LogAction uses the same three letters.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Kind of change in the dictionary change log.
 */
public enum DictLogChangeType {
    Add("A","新增"),
    Update("U","修改"),
    Delete("D","删除");

    private String code;
    private String name;

    DictLogChangeType(String code, String name) {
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
