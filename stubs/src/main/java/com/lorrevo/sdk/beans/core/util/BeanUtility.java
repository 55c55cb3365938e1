/*
 * Stand-in for the maker's framework class BeanUtility (com.lorrevo.sdk): copies properties by
 * name from one bean to another.
 */
package com.lorrevo.sdk.beans.core.util;

import org.springframework.beans.BeanUtils;

public class BeanUtility {

    public static void beanCopy(Object src, Object target) {
        if (src != null && target != null) {
            BeanUtils.copyProperties(src, target);
        }
    }
}
