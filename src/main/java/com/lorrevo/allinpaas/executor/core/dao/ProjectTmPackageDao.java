/*
 * Reads and writes the packages a project references, over JDBC on a caller-owned connection that
 * it never commits or closes. Both reads go through the private query helper, which binds its
 * arguments in order and maps each row by column name into a new ProjectTmPackage. Both selects
 * and the insert use the shared COLUMNS list.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.ProjectTmPackage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 项目引用的资产包表DAO (JDBC on the given connection)
 */
public class ProjectTmPackageDao {

    /**
     * The insert binds positions 1 to 8 in this order. Reordering or adding a column here needs
     * the same change in insert's bindings, and a new column also needs mapping in query.
     */
    private static final String COLUMNS = "package_id, project_id, package_code, package_name, package_abv_id, package_type, package_desc, order_value";

    private final Connection conn;

    public ProjectTmPackageDao(Connection conn) {
        this.conn = conn;
    }

    /** the package, or null */
    public ProjectTmPackage queryByPk(String packageId) throws SQLException {
        List<ProjectTmPackage> list = query("select " + COLUMNS + " from project_tm_package where package_id = ?", packageId);
        // Returns the first row or null; any further rows are ignored.
        return list.isEmpty() ? null : list.get(0);
    }

    /** the packages of the project with the given code and type, where these are set, in their order */
    public List<ProjectTmPackage> queryProjectTmPackage(ProjectTmPackage param) throws SQLException {
        StringBuilder sql = new StringBuilder("select " + COLUMNS + " from project_tm_package where project_id = ?");
        List<Object> args = new ArrayList<>();
        args.add(param.getProjectId());
        // An empty or null code adds no filter, while the type filter below checks only for null,
        // so a type of 0 still filters.
        if (StringUtils.isNotEmpty(param.getPackageCode())) {
            sql.append(" and package_code = ?");
            args.add(param.getPackageCode());
        }
        if (param.getPackageType() != null) {
            sql.append(" and package_type = ?");
            args.add(param.getPackageType());
        }
        // Example: project P1 with type 2 and no code gives where project_id = ? and package_type
        // = ? order by order_value, package_id, with args [P1, 2].
        return query(sql.append(" order by order_value, package_id").toString(), args.toArray());
    }

    public int insert(ProjectTmPackage pkg) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("insert into project_tm_package (" + COLUMNS + ") values (?, ?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, pkg.getPackageId());
            ps.setString(2, pkg.getProjectId());
            ps.setString(3, pkg.getPackageCode());
            ps.setString(4, pkg.getPackageName());
            ps.setString(5, pkg.getPackageAbvId());
            // Nullable Integer fields are bound with Types.INTEGER, so null becomes SQL NULL.
            ps.setObject(6, pkg.getPackageType(), Types.INTEGER);
            ps.setString(7, pkg.getPackageDesc());
            ps.setObject(8, pkg.getOrderValue(), Types.INTEGER);
            return ps.executeUpdate();
        }
    }

    private List<ProjectTmPackage> query(String sql, Object... args) throws SQLException {
        List<ProjectTmPackage> list = new ArrayList<>();
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                // setObject lets one loop bind both the String ids and the Integer type; positions
                // are 1-based.
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ProjectTmPackage pkg = new ProjectTmPackage();
                    pkg.setPackageId(rs.getString("package_id"));
                    pkg.setProjectId(rs.getString("project_id"));
                    pkg.setPackageCode(rs.getString("package_code"));
                    pkg.setPackageName(rs.getString("package_name"));
                    pkg.setPackageAbvId(rs.getString("package_abv_id"));
                    // getObject keeps SQL NULL as null, where getInt would turn it into 0. The
                    // cast requires the driver to return Integer for these columns.
                    pkg.setPackageType((Integer) rs.getObject("package_type"));
                    pkg.setPackageDesc(rs.getString("package_desc"));
                    pkg.setOrderValue((Integer) rs.getObject("order_value"));
                    list.add(pkg);
                }
            }
        }
        return list;
    }
}
