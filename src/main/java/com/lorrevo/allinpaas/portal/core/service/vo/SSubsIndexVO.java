/*
 * Pairs a subsCode with an indexCode as a two-field link record, reached only through plain
 * setters and getters.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 套餐包定价关联信息
 */
public class SSubsIndexVO extends BaseInfo {

	/**
	 * Fixed serial version id for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("套餐包编码")
    */
	private String subsCode;

	/**@Comment("指标编码")
    */
	private String indexCode;

	public void setSubsCode(String subsCode){
		this.subsCode = subsCode;
	}

	public String getSubsCode(){
		return subsCode;
	}

	public void setIndexCode(String indexCode){
		this.indexCode = indexCode;
	}

	public String getIndexCode(){
		return indexCode;
	}
}
