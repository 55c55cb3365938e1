/*
 * Holds one application parameter as an appId, a paramCode and a string paramValue, with plain
 * accessors only.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用参数
 */
public class PaasAppsParamVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("参数编码")
    */
	private String paramCode;

	/**@Comment("参数值")
    */
	private String paramValue;

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setParamCode(String paramCode){
		this.paramCode = paramCode;
	}

	public String getParamCode(){
		return paramCode;
	}

	/**
	 * Values of every kind are kept as strings, and conversion is up to the reader.
	 */
	public void setParamValue(String paramValue){
		this.paramValue = paramValue;
	}

	public String getParamValue(){
		return paramValue;
	}
}
