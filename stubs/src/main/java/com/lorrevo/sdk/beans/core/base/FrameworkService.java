/*
 * Stand-in for the maker's framework mixin FrameworkService (com.lorrevo.sdk): property copies
 * between VOs and domain classes, and the total of a paged query.
 */
package com.lorrevo.sdk.beans.core.base;

import com.github.pagehelper.Page;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public interface FrameworkService {

    /** copies the properties of src that target has by name; answers target */
    default Object beanCopy(Object src, Object target) {
        if (src != null && target != null) {
            BeanUtils.copyProperties(src, target);
        }
        return target;
    }

    /** copies each element into a new instance of cls */
    default <T> List<T> beansCopy(List<?> src, Class<T> cls) throws Exception {
        List<T> list = new ArrayList<>();
        if (src != null) {
            for (Object o : src) {
                T t = cls.getDeclaredConstructor().newInstance();
                beanCopy(o, t);
                list.add(t);
            }
        }
        return list;
    }

    /** sets the total that the query matched on the VO and on each row */
    default void pageSet(List<?> rows, BaseInfo vo) {
        if (rows == null) {
            return;
        }
        int total = rows instanceof Page ? (int) ((Page<?>) rows).getTotal() : rows.size();
        if (vo != null) {
            vo.setTotal(total);
        }
        for (Object row : rows) {
            if (row instanceof BaseInfo) {
                ((BaseInfo) row).setTotal(total);
            }
        }
    }
}
