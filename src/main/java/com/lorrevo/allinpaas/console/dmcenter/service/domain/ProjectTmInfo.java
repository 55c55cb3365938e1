/*
 * Holds one project as a mutable bean extending BaseInfo. It covers identity and version text, a
 * numeric database type, description and audit values, tenant and business database details, three
 * BigDecimal ratios, and marking status, time and mode. It also covers application-system and
 * application identifiers, a server address and port, an environment identifier, and validation
 * state and time. Every setter stores its argument and every getter returns it, so no ratio,
 * status or time is computed here; the code that fills them keeps them consistent. projectDbms is
 * the only primitive field, so its default differs from all the rest.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * 项目表
 */

public class ProjectTmInfo extends BaseInfo {
	/**
	 * The version is explicit, so serialized forms keep it as fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("项目代码")
    */
	private String projectCode;

	/**@Comment("项目名称")
    */
	private String projectName;

	/**@Comment("项目类型")
    */
	private String projectType;

	/**@Comment("项目版本")
    */
	private String projectVersion;

	/**@Comment("项目内部标识")
    */
	private String projectInnerId;

	/**@Comment("项目数据库类型")
    */
	private int projectDbms;

	/**@Comment("项目说明")
    */
	private String projectDesc;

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

	/**@Comment("租户机构代码")
    */
	private String tenantOrgCode;

	/**@Comment("业务库名")
    */
	private String bizDbName;

	/**@Comment("业务库中文名")
    */
	private String bizDbCnname;

	/**@Comment("业务库数据库类型")
    */
	private String bizDbDbms;

	/**@Comment("字段中文名比率")
    */
	private BigDecimal fieldCnRate;

	/**@Comment("字段标准标志比率")
    */
	private BigDecimal fieldStdFlagRate;

	/**@Comment("字段落标比率")
    */
	private BigDecimal fieldMarkFlagRate;

	/**@Comment("落标状态")
    */
	private String dataMarkStat;

	/**@Comment("落标时间")
    */
	private String dataMarkTime;

	/**@Comment("落标方式")
    */
	private String dataMarkFlag;

	/**@Comment("应用系统标识")
    */
	private String subsId;

	/**@Comment("应用系统代码")
    */
	private String subsCode;

	/**@Comment("应用系统名称")
    */
	private String subsName;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("应用代码")
    */
	private String appCode;

	/**@Comment("应用名称")
    */
	private String appName;

	/**@Comment("服务器标识")
    */
	private String ecsId;

	/**@Comment("服务器IP")
    */
	private String ecsIp;

	/**@Comment("服务器端口")
    */
	private String ecsPort;

	/**@Comment("环境标识")
    */
	private String envId;

	/**@Comment("校验状态")
    */
	private String validateState;

	/**@Comment("校验时间")
    */
	private String validateTime;

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setProjectCode(String projectCode){
		this.projectCode = projectCode;
	}

	public String getProjectCode(){
		return projectCode;
	}

	public void setProjectName(String projectName){
		this.projectName = projectName;
	}

	public String getProjectName(){
		return projectName;
	}

	public void setProjectType(String projectType){
		this.projectType = projectType;
	}

	public String getProjectType(){
		return projectType;
	}

	public void setProjectVersion(String projectVersion){
		this.projectVersion = projectVersion;
	}

	public String getProjectVersion(){
		return projectVersion;
	}

	public void setProjectInnerId(String projectInnerId){
		this.projectInnerId = projectInnerId;
	}

	public String getProjectInnerId(){
		return projectInnerId;
	}

	/**
	 * projectDbms is a primitive int, so a new instance reads 0 before any set and the getter
	 * never returns null. An unset value cannot be told apart from an explicit 0, unlike
	 * bizDbDbms, a String that starts as null.
	 */
	public void setProjectDbms(int projectDbms){
		this.projectDbms = projectDbms;
	}

	public int getProjectDbms(){
		return projectDbms;
	}

	public void setProjectDesc(String projectDesc){
		this.projectDesc = projectDesc;
	}

	public String getProjectDesc(){
		return projectDesc;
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
	 * tenantOrgCode is stored as given; no tenant filtering happens in this class.
	 */
	public void setTenantOrgCode(String tenantOrgCode){
		this.tenantOrgCode = tenantOrgCode;
	}

	public String getTenantOrgCode(){
		return tenantOrgCode;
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

	public void setBizDbDbms(String bizDbDbms){
		this.bizDbDbms = bizDbDbms;
	}

	public String getBizDbDbms(){
		return bizDbDbms;
	}

	/**
	 * Ratios are BigDecimal values stored as passed, keeping their scale; BigDecimal.equals treats
	 * 0.5 and 0.50 as different, so compare them with compareTo. No range such as 0 to 1 or 0 to
	 * 100 is enforced.
	 */
	public void setFieldCnRate(BigDecimal fieldCnRate){
		this.fieldCnRate = fieldCnRate;
	}

	public BigDecimal getFieldCnRate(){
		return fieldCnRate;
	}

	public void setFieldStdFlagRate(BigDecimal fieldStdFlagRate){
		this.fieldStdFlagRate = fieldStdFlagRate;
	}

	public BigDecimal getFieldStdFlagRate(){
		return fieldStdFlagRate;
	}

	/**
	 * Like the other two ratios, this one is never derived from field records here; whoever sets
	 * it computes it.
	 */
	public void setFieldMarkFlagRate(BigDecimal fieldMarkFlagRate){
		this.fieldMarkFlagRate = fieldMarkFlagRate;
	}

	public BigDecimal getFieldMarkFlagRate(){
		return fieldMarkFlagRate;
	}

	/**
	 * Marking status, time and mode are three separate Strings; setting the status does not stamp
	 * dataMarkTime, so callers set both.
	 */
	public void setDataMarkStat(String dataMarkStat){
		this.dataMarkStat = dataMarkStat;
	}

	public String getDataMarkStat(){
		return dataMarkStat;
	}

	public void setDataMarkTime(String dataMarkTime){
		this.dataMarkTime = dataMarkTime;
	}

	public String getDataMarkTime(){
		return dataMarkTime;
	}

	public void setDataMarkFlag(String dataMarkFlag){
		this.dataMarkFlag = dataMarkFlag;
	}

	public String getDataMarkFlag(){
		return dataMarkFlag;
	}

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

	public void setEcsId(String ecsId){
		this.ecsId = ecsId;
	}

	public String getEcsId(){
		return ecsId;
	}

	/**
	 * The server IP is kept as a String with no format check.
	 */
	public void setEcsIp(String ecsIp){
		this.ecsIp = ecsIp;
	}

	public String getEcsIp(){
		return ecsIp;
	}

	/**
	 * The port is text with no range check, so a port such as 8080 arrives as the string "8080"
	 * and must be parsed by whoever uses it.
	 */
	public void setEcsPort(String ecsPort){
		this.ecsPort = ecsPort;
	}

	public String getEcsPort(){
		return ecsPort;
	}

	public void setEnvId(String envId){
		this.envId = envId;
	}

	public String getEnvId(){
		return envId;
	}

	/**
	 * validateState and validateTime are independent; neither setter updates the other.
	 */
	public void setValidateState(String validateState){
		this.validateState = validateState;
	}

	public String getValidateState(){
		return validateState;
	}

	public void setValidateTime(String validateTime){
		this.validateTime = validateTime;
	}

	public String getValidateTime(){
		return validateTime;
	}

}
