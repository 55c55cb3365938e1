/*
 * Pairs a numeric data type identifier with its name as a mutable bean extending BaseInfo, storing
 * and returning both unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 标准数据类型表
 */

public class PubDatatype extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("数据类型标识")
    */
	private Integer datatypeId;

	/**@Comment("数据类型名称")
    */
	private String datatypeName;

	/**
	 * The identifier is a boxed Integer, so it can be null, and unboxing it then throws.
	 */
	public void setDatatypeId(Integer datatypeId){
		this.datatypeId = datatypeId;
	}

	public Integer getDatatypeId(){
		return datatypeId;
	}

	public void setDatatypeName(String datatypeName){
		this.datatypeName = datatypeName;
	}

	public String getDatatypeName(){
		return datatypeName;
	}

}
