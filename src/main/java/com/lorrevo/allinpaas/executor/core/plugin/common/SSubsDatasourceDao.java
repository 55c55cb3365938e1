/*
 * Reads a single data source row, selected by application system and data source code, over a JDBC
 * connection that the caller supplies.
 */
package com.lorrevo.allinpaas.executor.core.plugin.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 应用系统数据源DAO (JDBC on the given connection)
 */
public class SSubsDatasourceDao {

    /**
     * The connection is borrowed, not owned: the DAO never closes it, so the caller opens and
     * releases it around any calls.
     */
    private final Connection conn;

    public SSubsDatasourceDao(Connection conn) {
        this.conn = conn;
    }

    /** the data source of the application system, or null */
    public SSubsDatasource queryByPk(String subsId, String dsCode) throws SQLException {
        // Both the statement and the result set are closed on exit, even when a read throws.
        try (PreparedStatement ps = conn.prepareStatement("select subs_id, ds_code, ds_conn_str, ds_user_id, ds_user_pwd, ref_ds_id"
                + " from s_subs_datasource where subs_id = ? and ds_code = ?")) {
            ps.setString(1, subsId);
            ps.setString(2, dsCode);
            try (ResultSet rs = ps.executeQuery()) {
                // When no row matches, the method returns null rather than throwing. Only the
                // first row is mapped, so duplicate keys would go unseen.
                if (!rs.next()) {
                    return null;
                }
                SSubsDatasource ds = new SSubsDatasource();
                ds.setSubsId(rs.getString("subs_id"));
                ds.setDsCode(rs.getString("ds_code"));
                ds.setDsConnStr(rs.getString("ds_conn_str"));
                ds.setDsUserId(rs.getString("ds_user_id"));
                ds.setDsUserPwd(rs.getString("ds_user_pwd"));
                ds.setRefDsId(rs.getString("ref_ds_id"));
                return ds;
            }
        }
    }
}
