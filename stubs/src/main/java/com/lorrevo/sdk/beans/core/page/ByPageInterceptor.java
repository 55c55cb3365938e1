/*
 * Stand-in for the paging of the maker's framework (com.lorrevo.sdk): a MyBatis statement whose
 * id ends in "ByPage" is paged by the page and size of the BaseInfo it is given, through
 * PageHelper; every other statement reads all its rows.
 */
package com.lorrevo.sdk.beans.core.page;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInterceptor;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.stereotype.Component;

@Component
@Intercepts({
        @Signature(type = Executor.class, method = "query",
                args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "query",
                args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class,
                        CacheKey.class, BoundSql.class})})
public class ByPageInterceptor implements Interceptor {

    private final PageInterceptor pageInterceptor = new PageInterceptor();

    public ByPageInterceptor() {
        pageInterceptor.setProperties(new Properties());
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        BaseInfo info = ms.getId().endsWith("ByPage") ? pageOf(invocation.getArgs()[1]) : null;
        if (info == null || info.getSize() <= 0) {
            return invocation.proceed();
        }
        PageHelper.startPage(Math.max(info.getPage(), 1), info.getSize());
        return pageInterceptor.intercept(invocation);
    }

    private BaseInfo pageOf(Object parameter) {
        if (parameter instanceof BaseInfo) {
            return (BaseInfo) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof BaseInfo) {
                    return (BaseInfo) value;
                }
            }
        }
        return null;
    }
}
