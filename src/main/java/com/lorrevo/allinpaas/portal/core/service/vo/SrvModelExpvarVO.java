/*
 * Holds one field of a mapping group: its own id, the group's expId, the service model id, a code
 * and a name, plus who last changed it and when. Accessors only; nothing checks that srvModelId
 * matches the group's own model.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务模型映射字段
 */
public class SrvModelExpvarVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("映射字段标识")
    */
	private String expvarId;

	/**@Comment("映射关系组标识")
    */
	private String expId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("映射字段编码")
    */
	private String expvarCode;

	/**@Comment("映射字段名称")
    */
	private String expvarName;

	/**@Comment("最后修改人")
    */
	private String lastUpdateUser;

	/**@Comment("最后修改时间")
    */
	private String lastUpdateTime;

	public void setExpvarId(String expvarId){
		this.expvarId = expvarId;
	}

	public String getExpvarId(){
		return expvarId;
	}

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

	public void setExpvarCode(String expvarCode){
		this.expvarCode = expvarCode;
	}

	public String getExpvarCode(){
		return expvarCode;
	}

	public void setExpvarName(String expvarName){
		this.expvarName = expvarName;
	}

	public String getExpvarName(){
		return expvarName;
	}

	public void setLastUpdateUser(String lastUpdateUser){
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUser(){
		return lastUpdateUser;
	}

	/**
	 * The time is a String, so whoever writes it sets its format. Nothing here updates it or
	 * lastUpdateUser automatically.
	 */
	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateTime(){
		return lastUpdateTime;
	}
}
