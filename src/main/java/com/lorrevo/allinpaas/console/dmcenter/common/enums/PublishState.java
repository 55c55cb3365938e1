/*
 * Two publication states, published and draft, each with a one-letter code and a display name,
 * with lookups by either value.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

public enum PublishState {
    Publish("P","有效"),
    Draft("D","草稿");

    private String code;
    private String name;

    PublishState(String code, String name) {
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
     * Matches the display name exactly; a null name or one that matches no state gives null.
     */
    public static PublishState getByName(String name){
        if(name == null){
            return null;
        }
        for (PublishState state : values()) {
            if(state.getName().equals(name)){
                return state;
            }
        }
        return null;
    }

    /**
     * The same exact lookup on the code, so "P" gives Publish, "D" gives Draft, and null or any
     * other value gives null.
     */
    public static PublishState getByCode(String code){
        if(code == null){
            return null;
        }
        for (PublishState state : values()) {
            if(state.getCode().equals(code)){
                return state;
            }
        }
        return null;
    }

}
