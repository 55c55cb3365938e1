package com.lorrevo.allinpaas.common.enums;

/**
 * Service catalogs: component, trade and back-office services are arranged services, SrvServer
 * the data services made from table models.
 */
public enum SrvModelCatalogEnum {
    ComponentServer("C", "组件服务"),
    TradeServer("T", "交易服务"),
    BackServer("B", "后管服务"),
    SrvServer("S", "数据服务")
    ;

    private String code;
    private String name;

    SrvModelCatalogEnum(String code, String name) {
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
