/*
 * Carries the description of one column of a table model as a mutable bean extending BaseInfo. It
 * holds the column's code, name, type, length, precision and order, key and nullability markers,
 * dictionary and standard-item links, and a parallel set of pre-prefixed values beside the current
 * ones. It also keeps audit values, copies of the owning object's code and name, and service-model
 * attributes. Every setter stores its argument as is and every getter returns the stored field, so
 * no value is checked, derived or kept in step with another. Callers must fill related fields
 * together themselves.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型表字段信息
 */

public class ModelTableField extends BaseInfo {
	/**
	 * The version is explicit, so it stays the same as fields are added to this class.
	 */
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

	/**@Comment("java数据类型")
    */
	private String javaDataType;

	/**@Comment("中间数据类型")
    */
	private Integer middleDataType;

	/**@Comment("数据标准标志")
    */
	private String dataStdFlag;

	/**@Comment("字典选项标识")
    */
	private String dictId;

	/**@Comment("字典选项代码")
    */
	private String fieldOption;

	/**@Comment("标准项标识")
    */
	private String itemId;

	/**@Comment("标准项代码")
    */
	private String itemCode;

	/**@Comment("标准项名称")
    */
	private String itemName;

	/**@Comment("落标方式")
    */
	private String dataMarkFlag;

	/**@Comment("落标前字段代码")
    */
	private String preFieldCode;

	/**@Comment("落标前字段名称")
    */
	private String preFieldName;

	/**@Comment("落标前字段类型")
    */
	private String preFieldType;

	/**@Comment("落标前字段长度")
    */
	private Integer preFieldLength;

	/**@Comment("落标前字段精度")
    */
	private Integer preFieldPrecision;

	/**@Comment("落标前字典选项标识")
    */
	private String preDictId;

	/**@Comment("字段选中标志")
    */
	private Integer fieldSelectFlag;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

	/**@Comment("最后修改人")
    */
	private String lastModifyUser;

	/**@Comment("最后修改时间")
    */
	private String lastModifyTime;

	/**@Comment("表模型代码")
    */
	private String objectCode;

	/**@Comment("表模型名称")
    */
	private String objectName;

	/**@Comment("服务模型分类")
    */
	private String srvModelCatalog;

	/**@Comment("服务模型类型")
    */
	private String srvModelType;

	/**@Comment("字段服务标识")
    */
	private String fieldFlag;

	/**@Comment("服务模型输入输出标志")
    */
	private String srvModelIoflag;

	public void setFieldId(String fieldId){
		this.fieldId = fieldId;
	}

	public String getFieldId(){
		return fieldId;
	}

	/**
	 * objectId links the field to its table model; nothing here checks that it matches the object
	 * code and name set through setObjectCode and setObjectName.
	 */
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
	 * Length and precision are boxed Integers kept apart from the type string; reading one as an
	 * int, for example int len = getFieldLength(), throws NullPointerException when it was never
	 * set.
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

	public void setFieldOrder(Integer fieldOrder){
		this.fieldOrder = fieldOrder;
	}

	public Integer getFieldOrder(){
		return fieldOrder;
	}

	/**
	 * The primary-key marker is a free-form String, not a boolean, so whatever text the caller
	 * passes is kept; code testing it must compare strings.
	 */
	public void setIsPk(String isPk){
		this.isPk = isPk;
	}

	public String getIsPk(){
		return isPk;
	}

	/**
	 * Like isPk, the nullability marker is an unchecked String.
	 */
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

	public void setJavaDataType(String javaDataType){
		this.javaDataType = javaDataType;
	}

	public String getJavaDataType(){
		return javaDataType;
	}

	/**
	 * middleDataType is an Integer while javaDataType and fieldType are Strings; the three are set
	 * independently and nothing here converts one into another.
	 */
	public void setMiddleDataType(Integer middleDataType){
		this.middleDataType = middleDataType;
	}

	public Integer getMiddleDataType(){
		return middleDataType;
	}

	public void setDataStdFlag(String dataStdFlag){
		this.dataStdFlag = dataStdFlag;
	}

	public String getDataStdFlag(){
		return dataStdFlag;
	}

	/**
	 * dictId and fieldOption are stored separately; setting one leaves the other unchanged, so
	 * both must be updated together to stay consistent.
	 */
	public void setDictId(String dictId){
		this.dictId = dictId;
	}

	public String getDictId(){
		return dictId;
	}

	public void setFieldOption(String fieldOption){
		this.fieldOption = fieldOption;
	}

	public String getFieldOption(){
		return fieldOption;
	}

	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	public String getItemId(){
		return itemId;
	}

	public void setItemCode(String itemCode){
		this.itemCode = itemCode;
	}

	public String getItemCode(){
		return itemCode;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	public void setDataMarkFlag(String dataMarkFlag){
		this.dataMarkFlag = dataMarkFlag;
	}

	public String getDataMarkFlag(){
		return dataMarkFlag;
	}

	/**
	 * The pre-prefixed setters write fields separate from fieldCode, fieldName and the rest, so
	 * setting fieldCode never copies the earlier value into preFieldCode; a caller wanting both
	 * must set both.
	 */
	public void setPreFieldCode(String preFieldCode){
		this.preFieldCode = preFieldCode;
	}

	public String getPreFieldCode(){
		return preFieldCode;
	}

	public void setPreFieldName(String preFieldName){
		this.preFieldName = preFieldName;
	}

	public String getPreFieldName(){
		return preFieldName;
	}

	public void setPreFieldType(String preFieldType){
		this.preFieldType = preFieldType;
	}

	public String getPreFieldType(){
		return preFieldType;
	}

	public void setPreFieldLength(Integer preFieldLength){
		this.preFieldLength = preFieldLength;
	}

	public Integer getPreFieldLength(){
		return preFieldLength;
	}

	public void setPreFieldPrecision(Integer preFieldPrecision){
		this.preFieldPrecision = preFieldPrecision;
	}

	public Integer getPreFieldPrecision(){
		return preFieldPrecision;
	}

	public void setPreDictId(String preDictId){
		this.preDictId = preDictId;
	}

	public String getPreDictId(){
		return preDictId;
	}

	/**
	 * fieldSelectFlag is a boxed Integer while the other markers here are Strings, so it may be
	 * null and is compared as a number.
	 */
	public void setFieldSelectFlag(Integer fieldSelectFlag){
		this.fieldSelectFlag = fieldSelectFlag;
	}

	public Integer getFieldSelectFlag(){
		return fieldSelectFlag;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setLastModifyUser(String lastModifyUser){
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser(){
		return lastModifyUser;
	}

	public void setLastModifyTime(String lastModifyTime){
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime(){
		return lastModifyTime;
	}

	/**
	 * objectCode and objectName are plain copies held on the field record; nothing fills them from
	 * objectId.
	 */
	public void setObjectCode(String objectCode){
		this.objectCode = objectCode;
	}

	public String getObjectCode(){
		return objectCode;
	}

	public void setObjectName(String objectName){
		this.objectName = objectName;
	}

	public String getObjectName(){
		return objectName;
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
	 * Like every other setter, this one overwrites the previous value with no change tracking.
	 */
	public void setSrvModelIoflag(String srvModelIoflag){
		this.srvModelIoflag = srvModelIoflag;
	}

	public String getSrvModelIoflag(){
		return srvModelIoflag;
	}

}
