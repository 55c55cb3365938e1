/*
 * Ties a field and its table model to a service model catalog, a service model type and a field
 * flag, all as Strings. There are two constructors: an empty one for filling through setters, and
 * one that sets all five values at once.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 表字段服务标识表
 */

public class SrvFieldFlagVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("字段标识")
    */
	private String fieldId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("服务模型分类")
    */
	private String srvModelCatalog;

	/**@Comment("服务模型类型")
    */
	private String srvModelType;

	/**@Comment("字段服务标识")
    */
	private String fieldFlag;

	public void setFieldId(String fieldId){
		this.fieldId = fieldId;
	}

	public String getFieldId(){
		return fieldId;
	}

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setSrvModelCatalog(String srvModelCatalog){
		this.srvModelCatalog = srvModelCatalog;
	}

	public String getSrvModelCatalog(){
		return srvModelCatalog;
	}

	public void setSrvModelType(String srvModelType){
		this.srvModelType = srvModelType;
	}

	public String getSrvModelType(){
		return srvModelType;
	}

	public void setFieldFlag(String fieldFlag){
		this.fieldFlag = fieldFlag;
	}

	public String getFieldFlag(){
		return fieldFlag;
	}

	/**
	 * Leaves every field null.
	 */
	public SrvFieldFlagVO(){
	}

	/**
	 * Arguments go in field order. All five are Strings, so swapping two of them compiles silently
	 * and stores them in the wrong fields.
	 */
	public SrvFieldFlagVO(String fieldId, String objectId, String srvModelCatalog, String srvModelType, String fieldFlag){
		this.fieldId = fieldId;
		this.objectId = objectId;
		this.srvModelCatalog = srvModelCatalog;
		this.srvModelType = srvModelType;
		this.fieldFlag = fieldFlag;
	}

}
