/*
 * Holds one model-definition version record as a serializable bean of plain getters and setters
 * with no logic, so each setter stores its argument unchanged, null included. Unlike the
 * dictionary beans beside it, it imports no FieldDesc, and none of its fields carries that label.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型定义版本表
 */

public class DictVersionInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("版本号")
    */
	private String versionNo;

	/**@Comment("版本发布说明")
    */
	private String versionPublish;

	/**@Comment("备注")
    */
	private String remark;

	/**@Comment("版本状态")
    */
	private String versionStat;

	/**@Comment("CREATE_USER")
    */
	private String createUser;

	/**@Comment("CREATE_TIME")
    */
	private String createTime;

	/**@Comment("LAST_MODIFY_USER")
    */
	private String lastModifyUser;

	/**@Comment("LAST_MODIFY_TIME")
    */
	private String lastModifyTime;

	/**
	 * The version number is a String, so nothing here enforces a numeric form or orders versions.
	 */
	public void setVersionNo(String versionNo){
		this.versionNo = versionNo;
	}

	public String getVersionNo(){
		return versionNo;
	}

	public void setVersionPublish(String versionPublish){
		this.versionPublish = versionPublish;
	}

	public String getVersionPublish(){
		return versionPublish;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return remark;
	}

	/**
	 * Version status is a free string; this class defines no allowed states or transitions.
	 */
	public void setVersionStat(String versionStat){
		this.versionStat = versionStat;
	}

	public String getVersionStat(){
		return versionStat;
	}

	/**
	 * The create and last-modify fields are filled only by the caller; nothing here stamps them.
	 */
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setLastModifyUser(String lastModifyUser){
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser(){
		return lastModifyUser;
	}

	public void setLastModifyTime(String lastModifyTime){
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime(){
		return lastModifyTime;
	}

}
