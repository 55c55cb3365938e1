/*
 * Looks up a project by its id over JDBC on a caller-owned connection that it never closes. It
 * reads only the project id and name, and fills just those two fields of the returned
 * ProjectTmInfo.
 */
package com.lorrevo.allinpaas.executor.core.dao;

import com.lorrevo.allinpaas.executor.core.dao.domain.ProjectTmInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 项目表DAO (JDBC on the given connection)
 */
public class ProjectTmInfoDao {

    private final Connection conn;

    public ProjectTmInfoDao(Connection conn) {
        this.conn = conn;
    }

    /** the project, or null */
    public ProjectTmInfo queryProjectTmInfo(String projectId) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("select project_id, project_name from project_tm_info where project_id = ?")) {
            ps.setString(1, projectId);
            try (ResultSet rs = ps.executeQuery()) {
                // No matching row gives null rather than an exception; if several rows matched,
                // only the first is read.
                if (!rs.next()) {
                    return null;
                }
                ProjectTmInfo project = new ProjectTmInfo();
                project.setProjectId(rs.getString("project_id"));
                project.setProjectName(rs.getString("project_name"));
                return project;
            }
        }
    }
}
