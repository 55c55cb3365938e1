/*
 * Stand-in for the maker's framework class DBImportTableVO (com.lorrevo.sdk): one table read
 * from a live database, with its columns and indexes (property names as the database's dictionary).
 */
package com.lorrevo.sdk.beans.db.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 数据库表
 */
public class DBImportTableVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("表名")
    */
    private String table_name;

    /**@Comment("表注释")
    */
    private String table_comment;

    /**@Comment("字段")
    */
    private List<DBImportTableFieldVO> fields;

    /**@Comment("索引")
    */
    private List<DBImportTableIndexVO> indexes;

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getTable_comment() {
        return table_comment;
    }

    public void setTable_comment(String table_comment) {
        this.table_comment = table_comment;
    }

    public List<DBImportTableFieldVO> getFields() {
        return fields;
    }

    public void setFields(List<DBImportTableFieldVO> fields) {
        this.fields = fields;
    }

    public List<DBImportTableIndexVO> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<DBImportTableIndexVO> indexes) {
        this.indexes = indexes;
    }
}
