/*
 * Supplies connections to the platform database from a single Druid pool shared by every instance.
 * The pool is built lazily on the first getConnection call from Spring's DataSourceProperties.
 * Releasing a connection closes it, which hands it back to the pool.
 */
package com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.impl;

import com.alibaba.druid.pool.DruidDataSource;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;

/**
 * Connections to the platform's own database from one Druid pool, made on first use from the
 * program's datasource settings (spring.datasource.*).
 */
public class ConnPoolForDruid implements IConnPool {

    private static final Logger logger = LoggerFactory.getLogger(ConnPoolForDruid.class);

    private static DruidDataSource dataSource;

    /**
     * Synchronized so that concurrent first calls build only one pool. It needs the Spring context
     * to be up, since the settings bean is fetched from it.
     */
    private static synchronized DruidDataSource dataSource() {
        if (dataSource == null) {
            DataSourceProperties settings = SpringContextUtils.getBean(DataSourceProperties.class);
            DruidDataSource ds = new DruidDataSource();
            ds.setDriverClassName(settings.determineDriverClassName());
            ds.setUrl(settings.determineUrl());
            ds.setUsername(settings.determineUsername());
            ds.setPassword(settings.determinePassword());
            dataSource = ds;
        }
        return dataSource;
    }

    @Override
    public Connection getConnection() throws SQLException {
        return dataSource().getConnection();
    }

    @Override
    public void releaseConnection(Connection conn) {
        try {
            conn.close();
        } catch (SQLException e) {
            // A close failure is only logged, so callers that release in finally blocks are not
            // interrupted.
            logger.error("释放连接异常 " + e.getMessage(), e);
        }
    }
}
