/*
 * Holds one section of a service arrangement as a mutable bean. It carries the section's own id,
 * its parent's id in sectionAbvId, the owning service model and app, and a type string. The
 * accessors copy values straight in and out with no checks.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务编排区块
 */
public class OsrvArrangeSectionVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("区块标识")
    */
	private String sectionId;

	/**@Comment("上级区块标识")
    */
	private String sectionAbvId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("区块类型")
    */
	private String sectionType;

	public void setSectionId(String sectionId){
		this.sectionId = sectionId;
	}

	public String getSectionId(){
		return sectionId;
	}

	/**
	 * Accepts null unchanged. Any tree built from sectionId and sectionAbvId has to be assembled
	 * by callers.
	 */
	public void setSectionAbvId(String sectionAbvId){
		this.sectionAbvId = sectionAbvId;
	}

	public String getSectionAbvId(){
		return sectionAbvId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setSectionType(String sectionType){
		this.sectionType = sectionType;
	}

	public String getSectionType(){
		return sectionType;
	}
}
