/*
 * Stand-in for the maker's framework class DBImportPlugin (com.lorrevo.sdk): reads the tables,
 * columns and indexes of a live database over JDBC. This stand-in reads MySQL-dialect databases
 * (MySQL, MariaDB; dbms 425) through information_schema, for whatever dbms id it is asked for.
 */
package com.lorrevo.sdk.beans.db;

import com.lorrevo.sdk.beans.db.enums.IndexType;
import com.lorrevo.sdk.beans.db.vo.DBImportTableFieldVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableIndexVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableVO;
import com.lorrevo.sdk.beans.db.vo.DBInfoVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBImportPlugin {

    private static final Logger logger = LoggerFactory.getLogger(DBImportPlugin.class);

    public static class Factory {
        /** the reader of the database kind given by its dbms id */
        public static DBImportPlugin getInstance(Integer dbmsId) {
            return new DBImportPlugin();
        }
    }

    /** the tables of the connection's current database; null when it cannot be read */
    public DBInfoVO readDBInfo(String url, String user, String pwd) {
        try (Connection conn = DriverManager.getConnection(url, user, pwd); Statement st = conn.createStatement()) {
            Map<String, DBImportTableVO> tables = new LinkedHashMap<>();
            try (ResultSet rs = st.executeQuery("select table_name, table_comment from information_schema.tables"
                    + " where table_schema = database() and table_type = 'BASE TABLE' order by table_name")) {
                while (rs.next()) {
                    DBImportTableVO tb = new DBImportTableVO();
                    tb.setTable_name(rs.getString(1));
                    tb.setTable_comment(rs.getString(2));
                    tb.setFields(new ArrayList<>());
                    tb.setIndexes(new ArrayList<>());
                    tables.put(tb.getTable_name(), tb);
                }
            }
            try (ResultSet rs = st.executeQuery("select table_name, column_name, column_comment, column_default,"
                    + " is_nullable, data_type, column_type from information_schema.columns"
                    + " where table_schema = database() order by table_name, ordinal_position")) {
                while (rs.next()) {
                    DBImportTableVO tb = tables.get(rs.getString(1));
                    if (tb == null) {
                        continue;
                    }
                    DBImportTableFieldVO ff = new DBImportTableFieldVO();
                    ff.setColumn_name(rs.getString(2));
                    ff.setColumn_comment(rs.getString(3));
                    ff.setColumn_default(defaultValue(rs.getString(4)));
                    ff.setIs_nullable(rs.getString(5));
                    ff.setData_type(rs.getString(6));
                    ff.setColumn_type(rs.getString(7));
                    tb.getFields().add(ff);
                }
            }
            try (ResultSet rs = st.executeQuery("select table_name, index_name, min(non_unique),"
                    + " group_concat(column_name order by seq_in_index separator ',') from information_schema.statistics"
                    + " where table_schema = database() group by table_name, index_name order by table_name, index_name")) {
                while (rs.next()) {
                    DBImportTableVO tb = tables.get(rs.getString(1));
                    if (tb == null) {
                        continue;
                    }
                    DBImportTableIndexVO ii = new DBImportTableIndexVO();
                    ii.setTable_name(rs.getString(1));
                    ii.setIndex_name(rs.getString(2));
                    ii.setIndex_type("PRIMARY".equals(ii.getIndex_name()) ? IndexType.Primary.getCode()
                            : rs.getInt(3) == 0 ? IndexType.Unique.getCode() : IndexType.Normal.getCode());
                    ii.setColumns(rs.getString(4));
                    tb.getIndexes().add(ii);
                }
            }
            DBInfoVO db = new DBInfoVO();
            db.setTables(new ArrayList<>(tables.values()));
            return db;
        } catch (Exception e) {
            logger.error("读取数据库信息失败 " + url, e);
            return null;
        }
    }

    /** MariaDB answers a quoted literal, and the text NULL for no default; MySQL the bare value or null */
    private static String defaultValue(String def) {
        if (def == null || "NULL".equals(def)) {
            return null;
        }
        return def.length() > 1 && def.startsWith("'") && def.endsWith("'") ? def.substring(1, def.length() - 1) : def;
    }
}
