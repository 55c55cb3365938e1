package com.lorrevo.allinpaas.console.dmcenter.common.enums;

public enum PackageTypeEnum {
    ROOT(0,"ROOT","根目录"),
    TABLE(2,"TABLE","领域表模型"),
    Data(3,"Data","领域数据对象"),
    ITEM(4,"ITEM","数据条目"),
    OPTION(5,"OPTION","数据选项"),
    ER(99,"ER","关系图")
    ;
    /**
     * Numeric types are not the ordinal and have gaps: ITEM has type 4 but ordinal 3, and ER jumps
     * to 99, so compare and store type rather than ordinal().
     */
    private int type;
    private String enname;
    private String cnname;
    PackageTypeEnum(int type , String enname ,String cnname){
        this.type = type;
        this.enname = enname;
        this.cnname = cnname;
    }
    public int getType() {
        return type;
    }
    public String getEnname() {
        return enname;
    }
    public String getCnname() {
        return cnname;
    }
}
