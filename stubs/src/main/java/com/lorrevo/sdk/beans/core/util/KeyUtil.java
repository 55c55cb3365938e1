/*
 * Stand-in for the maker's framework class KeyUtil (com.lorrevo.sdk): new row keys.
 */
package com.lorrevo.sdk.beans.core.util;

import java.util.UUID;

public class KeyUtil {

    /** a new 32-character key */
    public static String createUUIDKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
