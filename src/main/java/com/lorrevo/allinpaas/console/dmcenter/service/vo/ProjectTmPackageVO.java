/*
 * Mutable holder for one asset package that a project references, with descriptive text, a type, a
 * sort position, audit strings and the identifier of a parent package. Setters store their
 * arguments unchanged and getters return them. Nothing links instances together, so a package tree
 * exists only where callers match packageAbvId to another package's packageId.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 项目引用的资产包表
 */

public class ProjectTmPackageVO extends BaseInfo {
	/**
	 * Version id that Java serialization uses if instances are serialized; changing it breaks
	 * earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("资产包标识")
    */
	private String packageId;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("资产包代码")
    */
	private String packageCode;

	/**@Comment("资产包名称")
    */
	private String packageName;

	/**@Comment("上级资产包标识")
    */
	private String packageAbvId;

	/**@Comment("资产包类型")
    */
	private Integer packageType;

	/**@Comment("资产包说明")
    */
	private String packageDesc;

	/**@Comment("资产包位置")
    */
	private String packageLocation;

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

	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setPackageCode(String packageCode){
		this.packageCode = packageCode;
	}

	public String getPackageCode(){
		return packageCode;
	}

	public void setPackageName(String packageName){
		this.packageName = packageName;
	}

	public String getPackageName(){
		return packageName;
	}

	/**
	 * A null or unmatched parent id is stored like any other value. Telling top-level packages
	 * apart is up to the caller, and cycles are not prevented here.
	 */
	public void setPackageAbvId(String packageAbvId){
		this.packageAbvId = packageAbvId;
	}

	public String getPackageAbvId(){
		return packageAbvId;
	}

	/**
	 * Boxed Integer, null until set; type codes are not checked against any list.
	 */
	public void setPackageType(Integer packageType){
		this.packageType = packageType;
	}

	public Integer getPackageType(){
		return packageType;
	}

	public void setPackageDesc(String packageDesc){
		this.packageDesc = packageDesc;
	}

	public String getPackageDesc(){
		return packageDesc;
	}

	public void setPackageLocation(String packageLocation){
		this.packageLocation = packageLocation;
	}

	public String getPackageLocation(){
		return packageLocation;
	}

	/**
	 * Null when unset, so sorting callers must handle that, because unboxing or comparing a null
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

}
