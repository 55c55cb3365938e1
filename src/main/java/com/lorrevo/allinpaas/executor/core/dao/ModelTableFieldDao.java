/*
 * Writes model table field rows over plain JDBC on a connection supplied by the caller. The DAO
 * never commits, rolls back or closes that connection, so transactions and cleanup stay with the
 * caller. It can delete every field row of one table model object id and insert one field at a
 * time, binding all fifteen columns.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableField;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * 模型表字段DAO (JDBC on the given connection)
 */
public class ModelTableFieldDao {

    private final Connection conn;

    public ModelTableFieldDao(Connection conn) {
        this.conn = conn;
    }

    public int deleteByObjectId(String objectId) throws SQLException {
        // Returns the number of rows removed, which is 0 when the object had no fields.
        // Try-with-resources closes the statement even when execution fails.
        try (PreparedStatement ps = conn.prepareStatement("delete from model_table_field where object_id = ?")) {
            ps.setString(1, objectId);
            return ps.executeUpdate();
        }
    }

    public int insert(ModelTableField field) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("insert into model_table_field (field_id, object_id, field_code, field_name,"
                + " field_desc, field_type, field_length, field_precision, field_order, is_pk, is_allow_null, def_value, data_std_flag,"
                + " create_user, create_time) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, field.getFieldId());
            ps.setString(2, field.getObjectId());
            ps.setString(3, field.getFieldCode());
            ps.setString(4, field.getFieldName());
            ps.setString(5, field.getFieldDesc());
            ps.setString(6, field.getFieldType());
            // setObject with Types.INTEGER stores a null length, precision or order as SQL NULL,
            // where setInt on an unboxed null would throw a NullPointerException.
            ps.setObject(7, field.getFieldLength(), Types.INTEGER);
            ps.setObject(8, field.getFieldPrecision(), Types.INTEGER);
            ps.setObject(9, field.getFieldOrder(), Types.INTEGER);
            ps.setString(10, field.getIsPk());
            ps.setString(11, field.getIsAllowNull());
            ps.setString(12, field.getDefValue());
            ps.setString(13, field.getDataStdFlag());
            ps.setString(14, field.getCreateUser());
            ps.setString(15, field.getCreateTime());
            return ps.executeUpdate();
        }
    }
}
