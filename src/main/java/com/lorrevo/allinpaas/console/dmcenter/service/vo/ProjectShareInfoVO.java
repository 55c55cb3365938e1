/*
 * Carries only a project identifier as a String beside what BaseInfo provides; it is null until
 * set and is accepted unchecked.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 项目共享表
 */

public class ProjectShareInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("项目标识")
    */
	private String projectId;

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

}
