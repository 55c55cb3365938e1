/*
 * Carries only the database type identifier of a database configuration row, as a plain property
 * with no checks.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 数据库信息配置表
 */

public class PubDbmsInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("数据库类型标识")
    */
	private Integer dbmsId;

	public void setDbmsId(Integer dbmsId){
		this.dbmsId = dbmsId;
	}

	public Integer getDbmsId(){
		return dbmsId;
	}

}
