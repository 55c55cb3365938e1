/*
 * Looks up an application by its id over JDBC on a caller-owned connection that it never closes.
 * It reads only the app id and the project id the app belongs to, and fills just those two fields
 * of the returned PaasAppsInfo.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.PaasAppsInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 应用信息DAO (JDBC on the given connection)
 */
public class PaasAppsInfoDao {

    private final Connection conn;

    public PaasAppsInfoDao(Connection conn) {
        this.conn = conn;
    }

    /** the app, or null */
    public PaasAppsInfo queryByAppId(String appId) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("select app_id, project_id from paas_apps_info where app_id = ?")) {
            ps.setString(1, appId);
            try (ResultSet rs = ps.executeQuery()) {
                // No matching row gives null rather than an exception; if several rows matched,
                // only the first is read.
                if (!rs.next()) {
                    return null;
                }
                PaasAppsInfo app = new PaasAppsInfo();
                app.setAppId(rs.getString("app_id"));
                app.setProjectId(rs.getString("project_id"));
                return app;
            }
        }
    }
}
