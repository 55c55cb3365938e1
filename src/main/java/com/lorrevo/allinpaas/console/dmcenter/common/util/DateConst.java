/*
 * Constants for date helpers: integer selectors for day, month, year, season and week intervals,
 * and names of date formats.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.util;

public final class DateConst {

    // 以天为单位的时间间隔
    public static final int DAY = 1;

    // 以月为单位的时间间隔
    public static final int MONTH = 2;

    // 以年为单位的时间间隔
    public static final int YEAR = 3;

    // 以季度为单位的时间间隔
    public static final int SEASON = 4;

    // 以周为单位的时间间隔
    public static final int WEEK = 5;

    // yyyyMMdd型
    public static final String YYYYMMDD = "YYYYMMDD";

    // yyyyMM型
    public static final String YYYYMM = "YYYYMM";

    // yyyy型
    public static final String YYYY = "YYYY";

    /**
     * Pattern in date-formatter syntax: four-digit year, two-digit month and day, then 24-hour
     * time down to the second.
     */
    public static final String FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";

}
