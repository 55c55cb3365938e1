/*
 * Holds the one category type, Theme, whose getCode returns 1, the value stored in packageType for
 * a theme category.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Type of a data-standard category (packageType).
 */
public enum CatePackageType {
    Theme("1","主题");

    private String code;
    private String name;

    CatePackageType(String code, String name) {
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
