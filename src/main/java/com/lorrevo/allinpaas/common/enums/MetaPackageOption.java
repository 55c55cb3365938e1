package com.lorrevo.allinpaas.common.enums;

/**
 * Where a metadata task puts the tables it collects.
 */
public enum MetaPackageOption {
    SourcePackage("1", "按来源分组"),
    SpecifiedPackage("2", "指定分组")
    ;

    private String code;
    private String name;

    MetaPackageOption(String code, String name) {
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
