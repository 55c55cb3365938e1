/*
 * Converts underscore-separated names to camel case, upper-first for table model ids and
 * lower-first for bean members, through one byte-level pass shared by both.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.util;

public class TablePropertyUtil {
    public static String tableName2TableModelId(String tableName) {
        return convertNameProperty(tableName, true);
    }

    public static String columnName2JavaBeanMember(String columnName) {
        return convertNameProperty(columnName, false);
    }

    /**
     * name must be non-null. Each byte is uppercased when it opens the string with firstUpper set
     * or follows an underscore, and lowercased otherwise; underscores are then removed, so
     * "USER_NAME" gives "UserName" with firstUpper and "userName" without.
     */
    public static String convertNameProperty(String name, boolean firstUpper) {
        byte[] items = name.getBytes();
        boolean toUpper = false;
        for (int i = 0; i < items.length; i++) {
            toUpper = (i == 0 && firstUpper) || (i > 0 && items[i - 1] == '_');
            items[i] = convertChar(items[i], toUpper);
        }
        return new String(items).replaceAll("_", "");
    }

    /**
     * Only ASCII letters change, by shifting 32 between the ranges 65-90 and 97-122; digits,
     * underscores and all other bytes pass through unchanged.
     */
    private static byte convertChar(byte c, boolean toUpper) {
        if (toUpper) {
            if (c >= 97 && c <= 122) {
                return (byte) (c - 97 + 65);
            } else {
                return c;
            }
        } else {
            if (c >= 65 && c <= 90) {
                return (byte) (c - 65 + 97);
            } else {
                return c;
            }
        }
    }

}
