/*
 * Stand-in for the maker's framework class CurrentDateUtil (com.lorrevo.sdk): today's date and
 * the current time as text.
 */
package com.lorrevo.sdk.beans.core.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CurrentDateUtil {

    /** yyyy-MM-dd */
    public static String getTodayDate() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getTodayDateEx2() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
