package com.lorrevo.allinpaas.console.dmcenter.common.enums;

/**
 * Suit type of a data-standard item (suitType).
 */
public enum SuitType {
    Common("0","通用"),
    Special("1","专用");

    private String code;
    private String name;

    SuitType(String code, String name) {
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
     * Matches on the display name, e.g. 通用 gives Common. Null or no match returns null.
     */
    public static SuitType getByName(String name){
        if(name == null){
            return null;
        }
        for (SuitType suitType : values()) {
            if(suitType.getName().equals(name)){
                return suitType;
            }
        }
        return null;
    }

}
