package com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.base;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A source of JDBC connections to the platform's own database.
 */
public interface IConnPool {

    Connection getConnection() throws SQLException;

    void releaseConnection(Connection conn);
}
