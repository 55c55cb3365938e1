package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Level of a data-standard category (packageLevel); CategoryPackagePrefix holds the id prefix of each level.
 */
public enum PackageLevel {
    Theme("0","主题"),
    FirstLevel("1","一级分类"),
    SecondLevel("2","二级分类"),
    ThirdLevel("3","三级分类");

    private String code;
    private String name;

    PackageLevel(String code, String name) {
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
