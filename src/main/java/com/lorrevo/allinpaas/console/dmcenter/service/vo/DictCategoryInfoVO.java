/*
 * Holds one code-value category: its identity and descriptive text, a pointer to a parent
 * category, an ordering number, and creation and last-change audit fields. Everything is a String
 * except orderValue, which is an Integer and so may be null. The level and the audit times are
 * likewise kept as text.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 码值分类表
 */

public class DictCategoryInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("分类标识")
    */
	private String packageId;

	/**@Comment("分类代码")
    */
	private String packageCode;

	/**@Comment("分类名称")
    */
	private String packageName;

	/**@Comment("分类说明")
    */
	private String packageDesc;

	/**@Comment("分类层级")
    */
	private String packageLevel;

	/**@Comment("分类类型")
    */
	private String packageType;

	/**@Comment("上级分类标识")
    */
	private String packageAbvId;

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

	/**
	 * The id is neither generated nor validated here.
	 */
	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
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

	public void setPackageDesc(String packageDesc){
		this.packageDesc = packageDesc;
	}

	public String getPackageDesc(){
		return packageDesc;
	}

	/**
	 * packageLevel is text, so any comparison of levels is a string comparison unless the caller
	 * parses it.
	 */
	public void setPackageLevel(String packageLevel){
		this.packageLevel = packageLevel;
	}

	public String getPackageLevel(){
		return packageLevel;
	}

	public void setPackageType(String packageType){
		this.packageType = packageType;
	}

	public String getPackageType(){
		return packageType;
	}

	/**
	 * Holds the parent category's id. Nothing here checks that it differs from packageId or that
	 * it names an existing category.
	 */
	public void setPackageAbvId(String packageAbvId){
		this.packageAbvId = packageAbvId;
	}

	public String getPackageAbvId(){
		return packageAbvId;
	}

	/**
	 * orderValue is a boxed Integer, so a caller sorting on it must handle null.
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
	 * The audit times are plain Strings that this class neither parses nor formats.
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

}
