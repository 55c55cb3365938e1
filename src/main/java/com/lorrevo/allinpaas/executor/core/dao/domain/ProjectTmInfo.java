/*
 * Carries a project's identifier and name as a plain bean; projectId is the same kind of
 * identifier that table models and asset packages keep in their own projectId fields.
 */
package com.lorrevo.allinpaas.executor.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 项目表
 */
public class ProjectTmInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("项目名称")
    */
	private String projectName;

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setProjectName(String projectName){
		this.projectName = projectName;
	}

	public String getProjectName(){
		return projectName;
	}
}
