/*
 * Links an app to its development project; the field-matching task reads project_id by app_id from
 * paas_apps_info to find an app's project when none is given.
 */
package com.lorrevo.allinpaas.executor.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用信息
 */
public class PaasAppsInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("开发工程标识")
    */
	private String projectId;

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}
}
