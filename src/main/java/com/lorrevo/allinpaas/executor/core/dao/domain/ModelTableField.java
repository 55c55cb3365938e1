/*
 * Describes one column of a table model in the shape ModelTableFieldDao inserts. It holds its own
 * id, the owning table model's object id, and the column's code, name, description and type. It
 * also holds a numeric length, precision and position, string flags for primary key, nullability
 * and data standard, a default value and creation data. The numeric fields are Integer, so an
 * absent value stays null, and the DAO writes that as SQL NULL.
 */
package com.lorrevo.allinpaas.executor.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型表字段
 */
public class ModelTableField extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("字段标识")
    */
	private String fieldId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("字段代码")
    */
	private String fieldCode;

	/**@Comment("字段名称")
    */
	private String fieldName;

	/**@Comment("字段说明")
    */
	private String fieldDesc;

	/**@Comment("字段类型")
    */
	private String fieldType;

	/**@Comment("字段长度")
    */
	private Integer fieldLength;

	/**@Comment("字段精度")
    */
	private Integer fieldPrecision;

	/**@Comment("字段顺序")
    */
	private Integer fieldOrder;

	/**@Comment("是否主键")
    */
	private String isPk;

	/**@Comment("是否允许为空")
    */
	private String isAllowNull;

	/**@Comment("默认值")
    */
	private String defValue;

	/**@Comment("数据标准标志")
    */
	private String dataStdFlag;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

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

	public void setFieldCode(String fieldCode){
		this.fieldCode = fieldCode;
	}

	public String getFieldCode(){
		return fieldCode;
	}

	public void setFieldName(String fieldName){
		this.fieldName = fieldName;
	}

	public String getFieldName(){
		return fieldName;
	}

	public void setFieldDesc(String fieldDesc){
		this.fieldDesc = fieldDesc;
	}

	public String getFieldDesc(){
		return fieldDesc;
	}

	public void setFieldType(String fieldType){
		this.fieldType = fieldType;
	}

	public String getFieldType(){
		return fieldType;
	}

	/**
	 * Length and precision are stored as given; nothing here ties precision to length or rejects
	 * negatives.
	 */
	public void setFieldLength(Integer fieldLength){
		this.fieldLength = fieldLength;
	}

	public Integer getFieldLength(){
		return fieldLength;
	}

	public void setFieldPrecision(Integer fieldPrecision){
		this.fieldPrecision = fieldPrecision;
	}

	public Integer getFieldPrecision(){
		return fieldPrecision;
	}

	/**
	 * fieldOrder holds the field's position as an Integer; uniqueness and gaps across one table's
	 * fields are not checked here.
	 */
	public void setFieldOrder(Integer fieldOrder){
		this.fieldOrder = fieldOrder;
	}

	public Integer getFieldOrder(){
		return fieldOrder;
	}

	/**
	 * isPk, isAllowNull and dataStdFlag are strings, not booleans, so their values are whatever
	 * the caller stores, and the DAO writes them unchanged.
	 */
	public void setIsPk(String isPk){
		this.isPk = isPk;
	}

	public String getIsPk(){
		return isPk;
	}

	public void setIsAllowNull(String isAllowNull){
		this.isAllowNull = isAllowNull;
	}

	public String getIsAllowNull(){
		return isAllowNull;
	}

	public void setDefValue(String defValue){
		this.defValue = defValue;
	}

	public String getDefValue(){
		return defValue;
	}

	public void setDataStdFlag(String dataStdFlag){
		this.dataStdFlag = dataStdFlag;
	}

	public String getDataStdFlag(){
		return dataStdFlag;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * createTime is a string written unchanged to create_time, so the caller sets its format.
	 */
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}
}
