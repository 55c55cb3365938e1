/*
 * Holds one mapping group of a service model: its id, the owning model id, a name and a
 * description. SrvModelExpvarVO entries point back to a group through the same expId field name.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务模型映射关系组
 */
public class SrvModelExpressionVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("映射关系组标识")
    */
	private String expId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("映射关系组名称")
    */
	private String expName;

	/**@Comment("映射关系组说明")
    */
	private String expDesc;

	/**
	 * expId stays null until a caller sets it; no id is generated here.
	 */
	public void setExpId(String expId){
		this.expId = expId;
	}

	public String getExpId(){
		return expId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setExpName(String expName){
		this.expName = expName;
	}

	public String getExpName(){
		return expName;
	}

	public void setExpDesc(String expDesc){
		this.expDesc = expDesc;
	}

	public String getExpDesc(){
		return expDesc;
	}
}
