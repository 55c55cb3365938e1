/*
 * Describes one field of a page-model parameter: its database-side code, type and length, its key
 * and nullability markers, an option string, and the Java method, property and type names paired
 * with it. It has no paramId of its own. PageModelParamVO.fields holds the list, so the field's
 * link to a parameter comes only from that containing list.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面字段
 */
public class PageModelFieldVO extends BaseInfo {

    /**
     * Fixed at 1L so that serialized instances keep matching this class.
     */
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

    /**@Comment("是否主键")
    */
    private String isPk;

    /**@Comment("是否可空")
    */
    private String isAllowNull;

    /**@Comment("字段选项")
    */
    private String fieldOption;

    /**@Comment("Java方法名")
    */
    private String javaMethodName;

    /**@Comment("Java属性名")
    */
    private String javaPropertyName;

    /**@Comment("Java类型")
    */
    private String javaType;

    /**@Comment("字段控件标识")
    */
    private String fieldFcId;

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

    /**
     * Returns null when no length was set. Unboxing that value straight into an int throws
     * NullPointerException.
     */
    public Integer getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(Integer fieldLength) {
        this.fieldLength = fieldLength;
    }

    /**
     * The key marker is a String, not a boolean. The setter accepts any text, so readers must
     * compare against whatever values the producing side uses.
     */
    public String getIsPk() {
        return isPk;
    }

    public void setIsPk(String isPk) {
        this.isPk = isPk;
    }

    /**
     * The same kind of String-typed marker as isPk, stored without any check.
     */
    public String getIsAllowNull() {
        return isAllowNull;
    }

    public void setIsAllowNull(String isAllowNull) {
        this.isAllowNull = isAllowNull;
    }

    public String getFieldOption() {
        return fieldOption;
    }

    public void setFieldOption(String fieldOption) {
        this.fieldOption = fieldOption;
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

    public String getFieldFcId() {
        return fieldFcId;
    }

    public void setFieldFcId(String fieldFcId) {
        this.fieldFcId = fieldFcId;
    }
}
