/*
 * Stand-in for the maker's framework class StringUtil (com.lorrevo.sdk): text checks.
 */
package com.lorrevo.sdk.beans.core.util;

public class StringUtil {

    /** true for null, empty or only white space */
    public static boolean isNullorBank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** true when s may stand as a Java name */
    public static boolean isJavaIdentifier(String s) {
        if (s == null || s.isEmpty() || !Character.isJavaIdentifierStart(s.charAt(0))) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            if (!Character.isJavaIdentifierPart(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
