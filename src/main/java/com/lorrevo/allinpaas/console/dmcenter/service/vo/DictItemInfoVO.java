/*
 * Holds one data-standard item as a serializable bean whose only logic is getExcelDataLength;
 * every other member is a getter or setter that stores or returns a value unchanged, nulls
 * included. Type information is split across itemDataType (an Integer), dataType, dataTypeLength,
 * itemDataLength and itemDataPrecision. Only dataTypeLength, itemDataLength and itemDataPrecision
 * feed getExcelDataLength, which joins them into one upper-case type text such as VARCHAR(32).
 * Classification is held both as a single cataId and as three level fields, cataId1 to cataId3,
 * and nothing here keeps them in step.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.FieldDesc;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 主题域模型库——数据标准项
 */

public class DictItemInfoVO extends BaseInfo {
	/**
	 * Set explicitly so that adding or removing fields does not by itself change the serialization
	 * version.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("标准项标识")
    */
	@FieldDesc(value = "标准项标识")
	private String itemId;

	/**@Comment("标准项代码")
    */
	@FieldDesc(value = "标准项代码")
	private String itemCode;

	/**
	 * Has no FieldDesc label, unlike itemCode beside it, and its accessors only store and return
	 * the string with no link to itemCode.
	 */
	private String itemCodeLike;

	/**@Comment("标准项名称")
    */
	@FieldDesc(value = "标准项名称")
	private String itemName;

	/**@Comment("标准项数据类型")
    */
	@FieldDesc(value = "标准项数据类型")
	private Integer itemDataType;

	/**@Comment("标准项数据长度")
    */
	@FieldDesc(value = "标准项数据长度")
	private Integer itemDataLength;

	/**@Comment("标准项数据精度")
    */
	@FieldDesc(value = "标准项数据精度")
	private Integer itemDataPrecision;

	/**@Comment("标准项顺序")
    */
	@FieldDesc(value = "标准项顺序")
	private Integer orderValue;

	/**@Comment("标准项引用次数")
    */
	@FieldDesc(value = "标准项引用次数")
	private Integer refCount;

	/**@Comment("字典选项标识")
    */
	@FieldDesc(value = "字典选项标识")
	private String dictId;

	/**@Comment("字典选项代码")
    */
	@FieldDesc(value = "字典选项代码")
	private String dictCode;

	/**@Comment("标准主题")
    */
	@FieldDesc(value = "标准主题")
	private String subjectId;

	/**@Comment("指标分类")
    */
	@FieldDesc(value = "指标分类")
	private String cataId;

	/**@Comment("标准项备注")
    */
	@FieldDesc(value = "标准项备注")
	private String itemRemarks;

	/**@Comment("CREATE_USER")
    */
	private String createUser;

	/**@Comment("CREATE_TIME")
    */
	private String createTime;

	/**@Comment("LAST_MODIFY_USER")
    */
	private String lastModifyUser;

	/**@Comment("LAST_MODIFY_TIME")
    */
	private String lastModifyTime;

	/**
	 * The first, second and third level classification fields are independent of cataId and of
	 * each other, so setting one level neither fills nor clears the others.
	 */
	@FieldDesc(value = "一级分类")
	private String cataId1;

	@FieldDesc(value = "二级分类")
	private String cataId2;

	@FieldDesc(value = "三级分类")
	private String cataId3;

	@FieldDesc(value = "常用名称")
	private String commonName;

	@FieldDesc(value = "业务含义")
	private String bussDesc;

	@FieldDesc(value = "制定依据")
	private String basicFormula;

	@FieldDesc(value = "适用类型")
	private String suitType;

	@FieldDesc(value = "适用条件")
	private String suitCond;

	@FieldDesc(value = "编码规则")
	private String codeRule;

	@FieldDesc(value = "校验规则")
	private String checklist;

	@FieldDesc(value = "主系统所在系统")
	private String mainSystem;

	@FieldDesc(value = "管理部门")
	private String manageDept;

	@FieldDesc(value = "发布状态")
	private String publishState;

	@FieldDesc(value = "发布时间")
	private String publishTime;

	/**
	 * The fields from accessLevel to projectId carry no FieldDesc label, unlike the standard
	 * fields above them.
	 */
	private String accessLevel;

	private String all;

	private String dataType;

	private String base;

	/**
	 * getExcelDataLength uses this as the type-name part of its result and upper-cases it; the
	 * number in brackets comes from itemDataLength.
	 */
	private String dataTypeLength;

	private String extName;

	private String projectId;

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

	public String getItemCodeLike() {
		return itemCodeLike;
	}

	public void setItemCodeLike(String itemCodeLike) {
		this.itemCodeLike = itemCodeLike;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	/**
	 * Numeric type code held apart from the string dataType; getExcelDataLength reads neither of
	 * them.
	 */
	public void setItemDataType(Integer itemDataType){
		this.itemDataType = itemDataType;
	}

	public Integer getItemDataType(){
		return itemDataType;
	}

	public void setItemDataLength(Integer itemDataLength){
		this.itemDataLength = itemDataLength;
	}

	public Integer getItemDataLength(){
		return itemDataLength;
	}

	public void setItemDataPrecision(Integer itemDataPrecision){
		this.itemDataPrecision = itemDataPrecision;
	}

	public Integer getItemDataPrecision(){
		return itemDataPrecision;
	}

	public void setOrderValue(Integer orderValue){
		this.orderValue = orderValue;
	}

	public Integer getOrderValue(){
		return orderValue;
	}

	/**
	 * The reference count is only stored here; nothing in this class increments it or keeps it
	 * from going negative.
	 */
	public void setRefCount(Integer refCount){
		this.refCount = refCount;
	}

	public Integer getRefCount(){
		return refCount;
	}

	/**
	 * dictId and dictCode are kept side by side, and setting one neither derives nor checks the
	 * other.
	 */
	public void setDictId(String dictId){
		this.dictId = dictId;
	}

	public String getDictId(){
		return dictId;
	}

	public void setDictCode(String dictCode){
		this.dictCode = dictCode;
	}

	public String getDictCode(){
		return dictCode;
	}

	public void setSubjectId(String subjectId){
		this.subjectId = subjectId;
	}

	public String getSubjectId(){
		return subjectId;
	}

	public void setItemRemarks(String itemRemarks){
		this.itemRemarks = itemRemarks;
	}

	public String getItemRemarks(){
		return itemRemarks;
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

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

	/**
	 * Returns only the single cataId; the level fields cataId1 to cataId3 have their own accessors
	 * below.
	 */
	public String getCataId() {
		return cataId;
	}

	public void setCataId(String cataId) {
		this.cataId = cataId;
	}

	public String getCataId1() {
		return cataId1;
	}

	public void setCataId1(String cataId1) {
		this.cataId1 = cataId1;
	}

	public String getCataId2() {
		return cataId2;
	}

	public void setCataId2(String cataId2) {
		this.cataId2 = cataId2;
	}

	public String getCataId3() {
		return cataId3;
	}

	public void setCataId3(String cataId3) {
		this.cataId3 = cataId3;
	}

	public String getCommonName() {
		return commonName;
	}

	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	public String getBussDesc() {
		return bussDesc;
	}

	public void setBussDesc(String bussDesc) {
		this.bussDesc = bussDesc;
	}

	public String getBasicFormula() {
		return basicFormula;
	}

	public void setBasicFormula(String basicFormula) {
		this.basicFormula = basicFormula;
	}

	public String getSuitType() {
		return suitType;
	}

	public void setSuitType(String suitType) {
		this.suitType = suitType;
	}

	public String getSuitCond() {
		return suitCond;
	}

	public void setSuitCond(String suitCond) {
		this.suitCond = suitCond;
	}

	public String getCodeRule() {
		return codeRule;
	}

	public void setCodeRule(String codeRule) {
		this.codeRule = codeRule;
	}

	public String getChecklist() {
		return checklist;
	}

	public void setChecklist(String checklist) {
		this.checklist = checklist;
	}

	public String getMainSystem() {
		return mainSystem;
	}

	public void setMainSystem(String mainSystem) {
		this.mainSystem = mainSystem;
	}

	public String getManageDept() {
		return manageDept;
	}

	public void setManageDept(String manageDept) {
		this.manageDept = manageDept;
	}

	/**
	 * Publish state and time are plain strings, and nothing here ties a change of state to setting
	 * publishTime.
	 */
	public String getPublishState() {
		return publishState;
	}

	public void setPublishState(String publishState) {
		this.publishState = publishState;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * dataType is only stored and returned; the Excel type text is built from dataTypeLength, not
	 * from this field.
	 */
	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	/**
	 * Builds the type text from three fields, trying the two-number form first, then the
	 * one-number form, then the bare name. If dataTypeLength is null, both branches are skipped
	 * and the result is the empty string, even when a length is set. With type varchar and length
	 * 32 but no precision, the second branch gives VARCHAR(32); with no length it returns just
	 * VARCHAR.
	 */
	public String getExcelDataLength(){
		// Null becomes the empty string so that the final toUpperCase call cannot throw.
		String type = this.dataTypeLength;
		if (type == null) {
			type = "";
		}
		// A length with a precision gives the two-number form. For example, "decimal" with length
		// 18 and precision 2 gives "DECIMAL(18,2)"; a precision without a length is not shown.
		if (this.dataTypeLength != null && this.itemDataLength != null && this.itemDataPrecision != null) {
			// The %s placeholders print the Integer length and precision as plain decimal digits.
			return String.format("%s(%s,%s)", type.toUpperCase(), itemDataLength,itemDataPrecision);
		} else if (this.dataTypeLength != null && this.itemDataLength != null){
			return String.format("%s(%s)", type.toUpperCase(), itemDataLength);
		}
		return type.toUpperCase();
	}

	public String getDataTypeLength() {
		return dataTypeLength;
	}

	public void setDataTypeLength(String dataTypeLength) {
		this.dataTypeLength = dataTypeLength;
	}

	public String getExtName() {
		return extName;
	}

	public void setExtName(String extName) {
		this.extName = extName;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getAccessLevel() {
		return accessLevel;
	}

	public void setAccessLevel(String accessLevel) {
		this.accessLevel = accessLevel;
	}
}
