package com.lorrevo.allinpaas.common.enums;

/**
 * Kinds of database metadata tasks; dbms is the database-system number (425 MySQL, 125 Oracle).
 */
public enum MetaTaskType {
    Mysql("mysql", "425", "MySQL"),
    Oracle("oracle", "125", "Oracle")
    ;

    private String code;
    private String dbms;
    private String name;

    MetaTaskType(String code, String dbms, String name) {
        this.code = code;
        this.dbms = dbms;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getDbms() {
        return dbms;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static MetaTaskType getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (MetaTaskType each : values()) {
            if (each.getCode().equals(code)) {
                return each;
            }
        }
        return null;
    }
}
