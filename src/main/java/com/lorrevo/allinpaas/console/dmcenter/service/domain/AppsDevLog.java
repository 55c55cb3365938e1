/*
 * Holds one application development log record as a mutable bean that extends BaseInfo. Each
 * String field is written by its setter and read back by its getter, with no validation,
 * defaulting or conversion. An entry ties an action and its description to project, table-model,
 * application and service-model ids, and records who acted and when.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用开发日志表
 */

public class AppsDevLog extends BaseInfo {
	/**
	 * Fixed serialization version. If instances are serialized, changing this value makes streams
	 * written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("日志标识")
    */
	private String logId;

	/**@Comment("操作类型")
    */
	private String action;

	/**@Comment("日志内容")
    */
	private String logDesc;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("操作人")
    */
	private String createUser;

	/**@Comment("操作时间")
    */
	private String createTime;

	public void setLogId(String logId){
		this.logId = logId;
	}

	public String getLogId(){
		return logId;
	}

	public void setAction(String action){
		this.action = action;
	}

	public String getAction(){
		return action;
	}

	public void setLogDesc(String logDesc){
		this.logDesc = logDesc;
	}

	public String getLogDesc(){
		return logDesc;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * Stores the time exactly as given, as a String. Nothing here parses it or checks its format,
	 * so callers decide how it is represented.
	 */
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

}
