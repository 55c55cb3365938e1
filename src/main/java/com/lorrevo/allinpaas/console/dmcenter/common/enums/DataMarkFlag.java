/*
 * Three modes for applying a data standard, from the full set of field name, type, length,
 * precision and common code down to type, length and precision only, each keyed by a one-letter
 * code.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

public enum DataMarkFlag {
    NameToOption("A","全面落标(字段名称、类型、长度、精度、公共代码)"),
    TypeToOption("B","仅落标类型、长度、精度、公共代码"),
    TypeToPrecision("C","仅落标类型、长度、精度");

    private String code;
    private String name;

    DataMarkFlag(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Linear scan of values(); a null code or one matching no constant gives null, and the match
     * is exact and case-sensitive, so "a" finds nothing.
     */
    public static DataMarkFlag getByCode(String code){
        if(code == null){
            return null;
        }
        for (DataMarkFlag flag : values()) {
            if(flag.getCode().equals(code)){
                return flag;
            }
        }
        return null;
    }

}
