/*
 * Reads and writes table model headers over JDBC on a caller-owned connection that it never
 * commits or closes. queryTableListWithCond builds its SQL from the filled-in fields of a
 * condition object, binds every value as a parameter, and maps each row's five selected columns
 * into a new ModelTableInfo. insert writes all twelve columns of one header.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 模型表DAO (JDBC on the given connection)
 */
public class ModelTableInfoDao {

    private final Connection conn;

    public ModelTableInfoDao(Connection conn) {
        this.conn = conn;
    }

    /** the tables of the project with the given code and name, where these are set */
    public List<ModelTableInfo> queryTableListWithCond(ModelTableInfo cond) throws SQLException {
        // Only five columns are read back, so other fields of the returned objects, such as
        // description, type and creator, are not filled.
        StringBuilder sql = new StringBuilder("select object_id, object_code, object_name, project_id, package_id from model_table_info where project_id = ?");
        List<String> args = new ArrayList<>();
        // The project id is always bound, even when null; project_id = NULL is never true in SQL,
        // so a null project id matches no rows.
        args.add(cond.getProjectId());
        // An empty or null code or name adds no filter; it does not match empty values. For
        // example, project P1 with code ORDERS gives where project_id = ? and object_code = ? with
        // args [P1, ORDERS].
        if (StringUtils.isNotEmpty(cond.getObjectCode())) {
            sql.append(" and object_code = ?");
            args.add(cond.getObjectCode());
        }
        if (StringUtils.isNotEmpty(cond.getObjectName())) {
            sql.append(" and object_name = ?");
            args.add(cond.getObjectName());
        }
        List<ModelTableInfo> list = new ArrayList<>();
        // The order clause is appended after all filters. It breaks ties between equal codes by
        // object_id.
        try (PreparedStatement ps = conn.prepareStatement(sql.append(" order by object_code, object_id").toString())) {
            for (int i = 0; i < args.size(); i++) {
                // JDBC parameters are 1-based, hence i + 1; args holds the values in the order
                // their placeholders were appended.
                ps.setString(i + 1, args.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ModelTableInfo table = new ModelTableInfo();
                    table.setObjectId(rs.getString("object_id"));
                    table.setObjectCode(rs.getString("object_code"));
                    table.setObjectName(rs.getString("object_name"));
                    table.setProjectId(rs.getString("project_id"));
                    table.setPackageId(rs.getString("package_id"));
                    list.add(table);
                }
            }
        }
        return list;
    }

    public int insert(ModelTableInfo table) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("insert into model_table_info (object_id, object_code, object_name, object_desc,"
                + " object_type, object_state, project_id, package_id, subject_id, table_data_cycle, create_user, create_time)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, table.getObjectId());
            ps.setString(2, table.getObjectCode());
            ps.setString(3, table.getObjectName());
            ps.setString(4, table.getObjectDesc());
            // Type and state are bound as nullable integers, so a null becomes SQL NULL rather
            // than an exception.
            ps.setObject(5, table.getObjectType(), Types.INTEGER);
            ps.setObject(6, table.getObjectState(), Types.INTEGER);
            ps.setString(7, table.getProjectId());
            ps.setString(8, table.getPackageId());
            ps.setString(9, table.getSubjectId());
            ps.setString(10, table.getTableDataCycle());
            ps.setString(11, table.getCreateUser());
            ps.setString(12, table.getCreateTime());
            return ps.executeUpdate();
        }
    }
}
