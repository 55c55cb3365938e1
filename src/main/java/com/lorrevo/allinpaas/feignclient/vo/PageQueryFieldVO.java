/*
 * Names one query-condition field of a page-model parameter by code, name and type. paramId links
 * it to the parameter, and instances are kept in PageModelParamVO.queryFields. Unlike
 * PageModelFieldVO, it has no length, key, nullability or Java mapping.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面查询条件字段
 */
public class PageQueryFieldVO extends BaseInfo {

    /**
     * Held at 1L so that serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("参数标识")
    */
    private String paramId;

    /**@Comment("字段代码")
    */
    private String fieldCode;

    /**@Comment("字段名称")
    */
    private String fieldName;

    /**@Comment("字段类型")
    */
    private String fieldType;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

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
}
