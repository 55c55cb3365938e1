/*
 * Contract for dictionary-style enums that expose a code and a text, with static helpers that
 * resolve a constant of a given enum class by its code.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

public interface IDicEnum {

    public String getCode();

    public String getText();

    /**
     * clazz must be an enum type and code non-null, since the loop calls code.equals; returns the
     * first constant whose code matches, or null.
     */
    public static <T extends IDicEnum> T getByCode(Class<T> clazz,String code) {
        for (T each : clazz.getEnumConstants()) {
            if ( code.equals(each.getCode())) {
                return each;
            }
        }
        return null;
    }

    /**
     * Gives null when no constant matches as well as when the matched text is null.
     */
    public static <T extends IDicEnum> String getTextByCode(Class<T> clazz,String code) {
        IDicEnum byCode = getByCode(clazz, code);
        if(null == byCode){
            return null;
        }
        return byCode.getText();
    }

    default boolean isCode(String code) {
        return getCode().equals(code);
    }


    default boolean isNotEquals(IDicEnum other) {
        return this != other;
    }

}
