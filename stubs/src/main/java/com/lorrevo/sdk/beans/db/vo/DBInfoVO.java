/*
 * Stand-in for the maker's framework class DBInfoVO (com.lorrevo.sdk): the tables that the
 * metadata reader read from a live database.
 */
package com.lorrevo.sdk.beans.db.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 数据库信息
 */
public class DBInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("表")
    */
    private List<DBImportTableVO> tables;

    public List<DBImportTableVO> getTables() {
        return tables;
    }

    public void setTables(List<DBImportTableVO> tables) {
        this.tables = tables;
    }
}
