/*
 * Gives each development-log action a one-letter code and a display name; Add, Update and Delete
 * share DictLogChangeType's letters, and Other adds O.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Kind of action in the development log.
 */
public enum LogAction {
    Add("A","新增"),
    Update("U","修改"),
    Delete("D","删除"),
    Other("O","其他");

    private String code;
    private String name;

    LogAction(String code, String name) {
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
