/*
 * Writes the index rows of a table model over JDBC on a caller-owned connection that it never
 * commits or closes. One call deletes all index rows of an object id, and another inserts a single
 * row. The insert carries no id column of its own, only the owning object id, the index name, the
 * fields, two type flags and creation data.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableIndex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 模型表索引关联表DAO (JDBC on the given connection)
 */
public class ModelTableIndexDao {

    private final Connection conn;

    public ModelTableIndexDao(Connection conn) {
        this.conn = conn;
    }

    public int deleteByObjectId(String objectId) throws SQLException {
        // Returns the count of removed rows, which is 0 when none matched.
        try (PreparedStatement ps = conn.prepareStatement("delete from model_table_index where object_id = ?")) {
            ps.setString(1, objectId);
            return ps.executeUpdate();
        }
    }

    public int insert(ModelTableIndex index) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("insert into model_table_index (object_id, index_name, index_fields,"
                + " index_type_primary, index_type_unique, create_user, create_time) values (?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, index.getObjectId());
            ps.setString(2, index.getIndexName());
            ps.setString(3, index.getIndexFields());
            ps.setString(4, index.getIndexTypePrimary());
            ps.setString(5, index.getIndexTypeUnique());
            ps.setString(6, index.getCreateUser());
            ps.setString(7, index.getCreateTime());
            return ps.executeUpdate();
        }
    }
}
