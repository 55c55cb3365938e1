/*
 * Describes one validation rule on a field of a middleware service, placed by service model,
 * section and application. It names the validator by innerValidCode and keeps the validator's
 * settings as JSON text in ruleParam; the accessors store and return fields without checks.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 中间件服务校验规则配置
 */
public class SrvModelValidateVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("规则标识")
    */
	private String ruleId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("区块标识")
    */
	private String sectionId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("中间服务字段标识")
    */
	private String isrvFieldId;

	/**@Comment("校验器代码")
    */
	private String innerValidCode;

	/**@Comment("规则参数(JSON)")
    */
	private String ruleParam;

	public void setRuleId(String ruleId){
		this.ruleId = ruleId;
	}

	public String getRuleId(){
		return ruleId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setSectionId(String sectionId){
		this.sectionId = sectionId;
	}

	public String getSectionId(){
		return sectionId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setIsrvFieldId(String isrvFieldId){
		this.isrvFieldId = isrvFieldId;
	}

	public String getIsrvFieldId(){
		return isrvFieldId;
	}

	public void setInnerValidCode(String innerValidCode){
		this.innerValidCode = innerValidCode;
	}

	public String getInnerValidCode(){
		return innerValidCode;
	}

	/**
	 * Kept as a plain string: nothing in this class parses or checks it, so malformed JSON passes
	 * through unchanged.
	 */
	public void setRuleParam(String ruleParam){
		this.ruleParam = ruleParam;
	}

	public String getRuleParam(){
		return ruleParam;
	}
}
