/*
 * Stand-in for the maker's framework class DBImportTableIndexVO (com.lorrevo.sdk): one index
 * read from a live database; columns is the comma list of its columns.
 */
package com.lorrevo.sdk.beans.db.vo;

import java.io.Serializable;

/**
 * 数据库表索引
 */
public class DBImportTableIndexVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("表名")
    */
    private String table_name;

    /**@Comment("索引名")
    */
    private String index_name;

    /**@Comment("索引类型")
    */
    private String index_type;

    /**@Comment("索引字段")
    */
    private String columns;

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getIndex_name() {
        return index_name;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public String getIndex_type() {
        return index_type;
    }

    public void setIndex_type(String index_type) {
        this.index_type = index_type;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }
}
