/*
 * Stand-in for the maker's framework class ModelTableInfoBo (com.lorrevo.sdk): a table model
 * as code templates read it.
 */
package com.lorrevo.sdk.beans.freemarker.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 模板数据: 表模型
 */
public class ModelTableInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("表标识")
    */
    private String tableId;

    /**@Comment("表代码")
    */
    private String tableCode;

    /**@Comment("表名称")
    */
    private String tableName;

    /**@Comment("类名")
    */
    private String modelClassName;

    /**@Comment("Java属性名")
    */
    private String javaPropertyName;

    /**@Comment("字段")
    */
    private List<ModelTableFieldBo> fieldList;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getModelClassName() {
        return modelClassName;
    }

    public void setModelClassName(String modelClassName) {
        this.modelClassName = modelClassName;
    }

    public String getJavaPropertyName() {
        return javaPropertyName;
    }

    public void setJavaPropertyName(String javaPropertyName) {
        this.javaPropertyName = javaPropertyName;
    }

    public List<ModelTableFieldBo> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<ModelTableFieldBo> fieldList) {
        this.fieldList = fieldList;
    }
}
