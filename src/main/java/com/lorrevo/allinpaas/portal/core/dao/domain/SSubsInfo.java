/*
 * Holds one application-system record: number, short code, names, introduction, architecture
 * layer, scope, service target, state, solution type, document library id, data date and sort
 * order. SSubsInfoDao uses this class directly for insert, delete, update and key lookup, and
 * returns it from both of its list queries. All setters store values unchanged, without
 * validation.
 */
package com.lorrevo.allinpaas.portal.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用系统
 */
public class SSubsInfo extends BaseInfo {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances written under
	 * the old id.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("应用系统编号")
    */
	private String subsId;

	/**@Comment("应用系统简称")
    */
	private String subsCode;

	/**@Comment("应用系统名称")
    */
	private String subsName;

	/**@Comment("应用系统英文全称")
    */
	private String subsEnname;

	/**@Comment("应用系统简介")
    */
	private String subsIntro;

	/**@Comment("应用架构分层")
    */
	private String archLevelType;

	/**@Comment("使用范围")
    */
	private String scopeUse;

	/**@Comment("服务对象")
    */
	private String serviceUsed;

	/**@Comment("应用系统状态")
    */
	private String subsState;

	/**@Comment("解决方案类型")
    */
	private String solutionType;

	/**@Comment("文档库标识")
    */
	private String docLibraryId;

	/**@Comment("数据日期")
    */
	private String subsDataDate;

	/**@Comment("排序号")
    */
	private Integer subsOrder;

	public void setSubsId(String subsId){
		this.subsId = subsId;
	}

	public String getSubsId(){
		return subsId;
	}

	public void setSubsCode(String subsCode){
		this.subsCode = subsCode;
	}

	public String getSubsCode(){
		return subsCode;
	}

	public void setSubsName(String subsName){
		this.subsName = subsName;
	}

	public String getSubsName(){
		return subsName;
	}

	public void setSubsEnname(String subsEnname){
		this.subsEnname = subsEnname;
	}

	public String getSubsEnname(){
		return subsEnname;
	}

	public void setSubsIntro(String subsIntro){
		this.subsIntro = subsIntro;
	}

	public String getSubsIntro(){
		return subsIntro;
	}

	public void setArchLevelType(String archLevelType){
		this.archLevelType = archLevelType;
	}

	public String getArchLevelType(){
		return archLevelType;
	}

	public void setScopeUse(String scopeUse){
		this.scopeUse = scopeUse;
	}

	public String getScopeUse(){
		return scopeUse;
	}

	public void setServiceUsed(String serviceUsed){
		this.serviceUsed = serviceUsed;
	}

	public String getServiceUsed(){
		return serviceUsed;
	}

	/**
	 * State is a plain String, so any code value set here is stored without a check against
	 * allowed states.
	 */
	public void setSubsState(String subsState){
		this.subsState = subsState;
	}

	public String getSubsState(){
		return subsState;
	}

	public void setSolutionType(String solutionType){
		this.solutionType = solutionType;
	}

	public String getSolutionType(){
		return solutionType;
	}

	public void setDocLibraryId(String docLibraryId){
		this.docLibraryId = docLibraryId;
	}

	public String getDocLibraryId(){
		return docLibraryId;
	}

	/**
	 * The data date is a String, so its format is whatever the caller supplies.
	 */
	public void setSubsDataDate(String subsDataDate){
		this.subsDataDate = subsDataDate;
	}

	public String getSubsDataDate(){
		return subsDataDate;
	}

	/**
	 * The sort order is a boxed Integer that stays null until set, matching the boxed Integer
	 * returned by SSubsInfoDao.querySSubsInfoMaxOrder.
	 */
	public void setSubsOrder(Integer subsOrder){
		this.subsOrder = subsOrder;
	}

	public Integer getSubsOrder(){
		return subsOrder;
	}
}
