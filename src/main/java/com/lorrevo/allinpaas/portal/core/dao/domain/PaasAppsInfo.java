/*
 * Holds one application record as a plain bean: its identity, code, name and type, the template
 * and project it belongs to, its application-system number, and the business database's name,
 * Chinese name and database type. Each property is a private String with a getter and setter that
 * store the value exactly as given, with no checks, so null and empty strings pass through
 * unchanged.
 */
package com.lorrevo.allinpaas.portal.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用信息
 */
public class PaasAppsInfo extends BaseInfo {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("应用编码")
    */
	private String appCode;

	/**@Comment("应用名称")
    */
	private String appName;

	/**@Comment("应用类型")
    */
	private String appType;

	/**@Comment("应用模板标识")
    */
	private String appTemplateId;

	/**@Comment("开发工程标识")
    */
	private String projectId;

	/**@Comment("应用系统编号")
    */
	private String subsId;

	/**@Comment("业务库名")
    */
	private String bizDbName;

	/**@Comment("业务库中文名")
    */
	private String bizDbCnname;

	/**@Comment("业务库数据库类型")
    */
	private String bizDbDbms;

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setAppCode(String appCode){
		this.appCode = appCode;
	}

	public String getAppCode(){
		return appCode;
	}

	public void setAppName(String appName){
		this.appName = appName;
	}

	public String getAppName(){
		return appName;
	}

	public void setAppType(String appType){
		this.appType = appType;
	}

	public String getAppType(){
		return appType;
	}

	public void setAppTemplateId(String appTemplateId){
		this.appTemplateId = appTemplateId;
	}

	public String getAppTemplateId(){
		return appTemplateId;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	/**
	 * Carries the same application-system number that SSubsInfo and SSubsMetatask keep in their
	 * subsId fields.
	 */
	public void setSubsId(String subsId){
		this.subsId = subsId;
	}

	public String getSubsId(){
		return subsId;
	}

	public void setBizDbName(String bizDbName){
		this.bizDbName = bizDbName;
	}

	public String getBizDbName(){
		return bizDbName;
	}

	public void setBizDbCnname(String bizDbCnname){
		this.bizDbCnname = bizDbCnname;
	}

	public String getBizDbCnname(){
		return bizDbCnname;
	}

	/**
	 * The database type is free text here; nothing in this class limits it to known values.
	 */
	public void setBizDbDbms(String bizDbDbms){
		this.bizDbDbms = bizDbDbms;
	}

	public String getBizDbDbms(){
		return bizDbDbms;
	}
}
