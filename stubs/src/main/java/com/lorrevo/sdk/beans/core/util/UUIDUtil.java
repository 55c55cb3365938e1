/*
 * Stand-in for the maker's framework class UUIDUtil (com.lorrevo.sdk): new row keys.
 */
package com.lorrevo.sdk.beans.core.util;

import java.util.UUID;

public class UUIDUtil {

    /** a new 32-character key */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
