/*
 * Stand-in for the maker's framework class DBImportTableFieldVO (com.lorrevo.sdk): one column
 * read from a live database (property names as the database's dictionary).
 */
package com.lorrevo.sdk.beans.db.vo;

import java.io.Serializable;

/**
 * 数据库表字段
 */
public class DBImportTableFieldVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("字段名")
    */
    private String column_name;

    /**@Comment("字段注释")
    */
    private String column_comment;

    /**@Comment("默认值")
    */
    private String column_default;

    /**@Comment("是否可空(YES/NO)")
    */
    private String is_nullable;

    /**@Comment("数据类型")
    */
    private String data_type;

    /**@Comment("带长度的字段类型")
    */
    private String column_type;

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_comment() {
        return column_comment;
    }

    public void setColumn_comment(String column_comment) {
        this.column_comment = column_comment;
    }

    public String getColumn_default() {
        return column_default;
    }

    public void setColumn_default(String column_default) {
        this.column_default = column_default;
    }

    public String getIs_nullable() {
        return is_nullable;
    }

    public void setIs_nullable(String is_nullable) {
        this.is_nullable = is_nullable;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getColumn_type() {
        return column_type;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }
}
