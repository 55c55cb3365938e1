/*
 * Holds one environment parameter (envId, paramCode and a string paramValue). It can also act as a
 * query filter through paramCodeLike, which this class stores but never uses itself.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 环境参数
 */
public class PaasEnvParamVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("环境标识")
    */
	private String envId;

	/**@Comment("参数编码")
    */
	private String paramCode;

	/**@Comment("参数值")
    */
	private String paramValue;

	/**@Comment("参数编码前缀(查询条件)")
    */
	private String paramCodeLike;

	public void setEnvId(String envId){
		this.envId = envId;
	}

	public String getEnvId(){
		return envId;
	}

	public void setParamCode(String paramCode){
		this.paramCode = paramCode;
	}

	public String getParamCode(){
		return paramCode;
	}

	public void setParamValue(String paramValue){
		this.paramValue = paramValue;
	}

	public String getParamValue(){
		return paramValue;
	}

	/**
	 * No wildcard is added here; the prefix is stored exactly as given.
	 */
	public void setParamCodeLike(String paramCodeLike){
		this.paramCodeLike = paramCodeLike;
	}

	public String getParamCodeLike(){
		return paramCodeLike;
	}
}
