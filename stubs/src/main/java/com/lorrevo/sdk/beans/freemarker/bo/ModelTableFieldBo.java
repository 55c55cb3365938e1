/*
 * Stand-in for the maker's framework class ModelTableFieldBo (com.lorrevo.sdk): a column of a
 * table model as code templates read it.
 */
package com.lorrevo.sdk.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 模板数据: 表字段
 */
public class ModelTableFieldBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("字段代码")
    */
    private String fieldCode;

    /**@Comment("字段名称")
    */
    private String fieldName;

    /**@Comment("字段类型")
    */
    private String fieldType;

    /**@Comment("字段长度")
    */
    private Integer fieldLength;

    /**@Comment("字段精度")
    */
    private Integer fieldPrecision;

    /**@Comment("是否主键")
    */
    private String isPk;

    /**@Comment("是否可空")
    */
    private String isAllowNull;

    /**@Comment("字段说明")
    */
    private String fieldDesc;

    /**@Comment("Java方法名")
    */
    private String javaMethodName;

    /**@Comment("Java属性名")
    */
    private String javaPropertyName;

    /**@Comment("Java类型")
    */
    private String javaType;

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(Integer fieldLength) {
        this.fieldLength = fieldLength;
    }

    public Integer getFieldPrecision() {
        return fieldPrecision;
    }

    public void setFieldPrecision(Integer fieldPrecision) {
        this.fieldPrecision = fieldPrecision;
    }

    public String getIsPk() {
        return isPk;
    }

    public void setIsPk(String isPk) {
        this.isPk = isPk;
    }

    public String getIsAllowNull() {
        return isAllowNull;
    }

    public void setIsAllowNull(String isAllowNull) {
        this.isAllowNull = isAllowNull;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String getJavaMethodName() {
        return javaMethodName;
    }

    public void setJavaMethodName(String javaMethodName) {
        this.javaMethodName = javaMethodName;
    }

    public String getJavaPropertyName() {
        return javaPropertyName;
    }

    public void setJavaPropertyName(String javaPropertyName) {
        this.javaPropertyName = javaPropertyName;
    }

    public String getJavaType() {
        return javaType;
    }

    public void setJavaType(String javaType) {
        this.javaType = javaType;
    }
}
