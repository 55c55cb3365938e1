/*
 * Holds one SQL entry for a service model as a mutable bean on top of BaseInfo. Plain setters and
 * getters pass values in and out without checks or defaults.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 领域SQL信息
 */
public class IsrvSqlInfoVO extends BaseInfo {

	/**
	 * Fixed serial version id, used by Java serialization in place of one computed from the class
	 * members.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("SQL标识")
    */
	private String sqlId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("是否单条结果")
    */
	private String singleResult;

	/**@Comment("每页条数")
    */
	private Integer pageSize;

	public void setSqlId(String sqlId){
		this.sqlId = sqlId;
	}

	public String getSqlId(){
		return sqlId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	/**
	 * singleResult is a String rather than a boolean, so readers must compare against whatever
	 * text the caller stored.
	 */
	public void setSingleResult(String singleResult){
		this.singleResult = singleResult;
	}

	public String getSingleResult(){
		return singleResult;
	}

	public void setPageSize(Integer pageSize){
		this.pageSize = pageSize;
	}

	public Integer getPageSize(){
		return pageSize;
	}
}
