package com.lorrevo.allinpaas.common.enums;

/**
 * Service model types. The code is the stored srvModelType and the last path segment of the
 * generated service URL.
 */
public enum SrvModelTypeEnum {
    ADD("add", "新增"),
    UPDATE_BY_PK("updateByPk", "按主键修改"),
    DELETE_BY_PK("deleteByPk", "按主键删除"),
    QUERY_BY_PK("queryByPk", "按主键查询"),
    QUERY("query", "列表查询"),
    UPDATE_SINGLE("updateSingle", "单条修改"),
    DELETE_SINGLE("deleteSingle", "单条删除"),
    QUERY_SINGLE("querySingle", "单条查询")
    ;

    private String code;
    private String name;

    SrvModelTypeEnum(String code, String name) {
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
     * Returns null for a null or unknown type.
     */
    public static SrvModelTypeEnum getModelByType(String type) {
        if (type == null) {
            return null;
        }
        for (SrvModelTypeEnum each : values()) {
            if (each.getCode().equals(type)) {
                return each;
            }
        }
        return null;
    }
}
