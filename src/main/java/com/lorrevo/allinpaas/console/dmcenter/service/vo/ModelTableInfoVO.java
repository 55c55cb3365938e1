/*
 * Mutable holder for one table model: its identity, descriptive text, type and state, where it
 * belongs by project, package and subject, a data cycle, a sort position and audit strings. Each
 * setter stores its argument as given and each getter returns it, so nothing is validated,
 * defaulted or converted. The type appears twice, as a single Integer and as a list of Strings.
 * The class keeps these two apart and never derives one from the other.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 模型表
 */

public class ModelTableInfoVO extends BaseInfo {
	/**
	 * Version id that Java serialization uses if instances are serialized; keep it while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("表模型代码")
    */
	private String objectCode;

	/**@Comment("表模型名称")
    */
	private String objectName;

	/**@Comment("表模型说明")
    */
	private String objectDesc;

	/**@Comment("表模型类型")
    */
	private Integer objectType;

	/**@Comment("表模型状态")
    */
	private Integer objectState;

	/**@Comment("表模型位置")
    */
	private String objectLocation;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("资产包标识")
    */
	private String packageId;

	/**@Comment("主题标识")
    */
	private String subjectId;

	/**@Comment("数据周期")
    */
	private String tableDataCycle;

	/**@Comment("顺序")
    */
	private Integer orderValue;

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

	/**@Comment("表模型类型(多选)")
    */
	private List<String> objectTypes;

	/**@Comment("表模型服务标识")
    */
	private String tableModelId;

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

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

	public void setObjectDesc(String objectDesc){
		this.objectDesc = objectDesc;
	}

	public String getObjectDesc(){
		return objectDesc;
	}

	/**
	 * Boxed Integer, so it stays null until set; unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	public void setObjectType(Integer objectType){
		this.objectType = objectType;
	}

	public Integer getObjectType(){
		return objectType;
	}

	public void setObjectState(Integer objectState){
		this.objectState = objectState;
	}

	public Integer getObjectState(){
		return objectState;
	}

	public void setObjectLocation(String objectLocation){
		this.objectLocation = objectLocation;
	}

	public String getObjectLocation(){
		return objectLocation;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	public void setSubjectId(String subjectId){
		this.subjectId = subjectId;
	}

	public String getSubjectId(){
		return subjectId;
	}

	public void setTableDataCycle(String tableDataCycle){
		this.tableDataCycle = tableDataCycle;
	}

	public String getTableDataCycle(){
		return tableDataCycle;
	}

	/**
	 * Null when unset, so a caller sorting by it must place nulls itself, because comparing a null
	 * Integer throws NullPointerException.
	 */
	public void setOrderValue(Integer orderValue){
		this.orderValue = orderValue;
	}

	public Integer getOrderValue(){
		return orderValue;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * Times are plain Strings with no format enforced here, so any ordering or comparison depends
	 * on callers writing one consistent format.
	 */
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
	 * Keeps the caller's list reference, so later changes to that list show through
	 * getObjectTypes. Its entries are Strings while objectType is an Integer, so a caller matching
	 * the two must convert.
	 */
	public void setObjectTypes(List<String> objectTypes){
		this.objectTypes = objectTypes;
	}

	public List<String> getObjectTypes(){
		return objectTypes;
	}

	public void setTableModelId(String tableModelId){
		this.tableModelId = tableModelId;
	}

	public String getTableModelId(){
		return tableModelId;
	}

}
