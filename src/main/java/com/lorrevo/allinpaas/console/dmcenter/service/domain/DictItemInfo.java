/*
 * Holds one standard data item as a wide BaseInfo bean. It carries the item's id, code and name;
 * its data type, length and precision; its order and reference count; and links to a dictionary
 * option, a subject, a project and categories. It also holds descriptive rules such as coding and
 * check rules, publication and access fields, audit user and time fields, and an extension name.
 * Display-side data-type fields (dataType, base, dataTypeLength) sit next to the numeric ones. All
 * setters assign directly and all getters return the stored reference, so callers must keep the
 * overlapping fields consistent.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 码值数据信息表
 */

public class DictItemInfo extends BaseInfo {
	/**
	 * Fixed serialization version. If instances are serialized, changing it breaks reading streams
	 * written earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("标准项标识")
    */
	private String itemId;

	/**@Comment("标准项代码")
    */
	private String itemCode;

	/**@Comment("标准项名称")
    */
	private String itemName;

	/**@Comment("标准项数据类型")
    */
	private Integer itemDataType;

	/**@Comment("标准项数据长度")
    */
	private Integer itemDataLength;

	/**@Comment("标准项数据精度")
    */
	private Integer itemDataPrecision;

	/**@Comment("标准项顺序")
    */
	private Integer orderValue;

	/**@Comment("标准项引用次数")
    */
	private Integer refCount;

	/**@Comment("字典选项标识")
    */
	private String dictId;

	/**@Comment("字典选项代码")
    */
	private String dictCode;

	/**@Comment("标准主题")
    */
	private String subjectId;

	/**@Comment("指标分类")
    */
	private String cataId;

	/**@Comment("标准项备注")
    */
	private String itemRemarks;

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

	/**@Comment("一级分类")
    */
	private String cataId1;

	/**@Comment("二级分类")
    */
	private String cataId2;

	/**@Comment("三级分类")
    */
	private String cataId3;

	/**@Comment("常用名称")
    */
	private String commonName;

	/**@Comment("业务含义")
    */
	private String bussDesc;

	/**@Comment("制定依据")
    */
	private String basicFormula;

	/**@Comment("适用类型")
    */
	private String suitType;

	/**@Comment("适用条件")
    */
	private String suitCond;

	/**@Comment("编码规则")
    */
	private String codeRule;

	/**@Comment("校验规则")
    */
	private String checklist;

	/**@Comment("主数据所在系统")
    */
	private String mainSystem;

	/**@Comment("管理部门")
    */
	private String manageDept;

	/**@Comment("发布状态")
    */
	private String publishState;

	/**@Comment("发布时间")
    */
	private String publishTime;

	/**@Comment("访问级别")
    */
	private String accessLevel;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("数据类型名称")
    */
	private String dataType;

	/**@Comment("数据类型代码")
    */
	private String base;

	/**@Comment("数据类型长度")
    */
	private String dataTypeLength;

	/**@Comment("扩展名称")
    */
	private String extName;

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

	/**
	 * The numeric type code is a boxed Integer, separate from the String fields dataType and base.
	 * Setting one does not update the others.
	 */
	public void setItemDataType(Integer itemDataType){
		this.itemDataType = itemDataType;
	}

	public Integer getItemDataType(){
		return itemDataType;
	}

	/**
	 * Length and precision are Integer and may be null. For example, a decimal with length 10 and
	 * precision 2 stores 10 here and 2 in itemDataPrecision. Nothing checks precision against
	 * length.
	 */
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
	 * The reference count is only a stored value. This class never increments or decrements it, so
	 * callers that add or remove references must set it themselves.
	 */
	public void setRefCount(Integer refCount){
		this.refCount = refCount;
	}

	public Integer getRefCount(){
		return refCount;
	}

	/**
	 * dictId and dictCode both identify the linked dictionary option and match the DictOptionInfo
	 * fields of the same names. They are set independently and not checked against each other.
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

	/**
	 * cataId sits alongside cataId1, cataId2 and cataId3, one per category level. The bean does
	 * not derive any of them from the others.
	 */
	public void setCataId(String cataId){
		this.cataId = cataId;
	}

	public String getCataId(){
		return cataId;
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

	/**
	 * The three level fields are independent Strings, so a level-two id can be set without a
	 * level-one id.
	 */
	public void setCataId1(String cataId1){
		this.cataId1 = cataId1;
	}

	public String getCataId1(){
		return cataId1;
	}

	public void setCataId2(String cataId2){
		this.cataId2 = cataId2;
	}

	public String getCataId2(){
		return cataId2;
	}

	public void setCataId3(String cataId3){
		this.cataId3 = cataId3;
	}

	public String getCataId3(){
		return cataId3;
	}

	public void setCommonName(String commonName){
		this.commonName = commonName;
	}

	public String getCommonName(){
		return commonName;
	}

	public void setBussDesc(String bussDesc){
		this.bussDesc = bussDesc;
	}

	public String getBussDesc(){
		return bussDesc;
	}

	public void setBasicFormula(String basicFormula){
		this.basicFormula = basicFormula;
	}

	public String getBasicFormula(){
		return basicFormula;
	}

	public void setSuitType(String suitType){
		this.suitType = suitType;
	}

	public String getSuitType(){
		return suitType;
	}

	public void setSuitCond(String suitCond){
		this.suitCond = suitCond;
	}

	public String getSuitCond(){
		return suitCond;
	}

	public void setCodeRule(String codeRule){
		this.codeRule = codeRule;
	}

	public String getCodeRule(){
		return codeRule;
	}

	/**
	 * The check rules are held as text under the name checklist; nothing here runs them.
	 */
	public void setChecklist(String checklist){
		this.checklist = checklist;
	}

	public String getChecklist(){
		return checklist;
	}

	public void setMainSystem(String mainSystem){
		this.mainSystem = mainSystem;
	}

	public String getMainSystem(){
		return mainSystem;
	}

	public void setManageDept(String manageDept){
		this.manageDept = manageDept;
	}

	public String getManageDept(){
		return manageDept;
	}

	/**
	 * The publication state and the publication time are set separately; changing the state leaves
	 * publishTime as it was.
	 */
	public void setPublishState(String publishState){
		this.publishState = publishState;
	}

	public String getPublishState(){
		return publishState;
	}

	public void setPublishTime(String publishTime){
		this.publishTime = publishTime;
	}

	public String getPublishTime(){
		return publishTime;
	}

	/**
	 * The access level is a String with no fixed set of values in this class.
	 */
	public void setAccessLevel(String accessLevel){
		this.accessLevel = accessLevel;
	}

	public String getAccessLevel(){
		return accessLevel;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setDataType(String dataType){
		this.dataType = dataType;
	}

	public String getDataType(){
		return dataType;
	}

	public void setBase(String base){
		this.base = base;
	}

	public String getBase(){
		return base;
	}

	/**
	 * dataTypeLength is a String, unlike the Integer itemDataLength, so the two may hold different
	 * forms of the length. No conversion happens here.
	 */
	public void setDataTypeLength(String dataTypeLength){
		this.dataTypeLength = dataTypeLength;
	}

	public String getDataTypeLength(){
		return dataTypeLength;
	}

	/**
	 * extName has the same name as the field in DictItemExt, but this bean holds a single String,
	 * not a list of extensions.
	 */
	public void setExtName(String extName){
		this.extName = extName;
	}

	public String getExtName(){
		return extName;
	}

}
