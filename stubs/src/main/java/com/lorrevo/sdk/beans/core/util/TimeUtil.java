/*
 * Stand-in for the maker's framework class TimeUtil (com.lorrevo.sdk): the current time as text.
 */
package com.lorrevo.sdk.beans.core.util;

public class TimeUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static String getCurrentDateTime() {
        return CurrentDateUtil.getTodayDateEx2();
    }
}
