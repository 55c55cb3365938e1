/*
 * Holds one reference row for a service model: the service's id, code, name, catalog and
 * application, plus the id, code, name and type of the referenced object. All three reference
 * queries in SrvModelInfoDao return this class and also take it as their filter argument.
 */
package com.lorrevo.allinpaas.portal.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务模型引用关系
 */
public class SrvModelInfoRef extends BaseInfo {

	/**
	 * Fixed serialization version; changing it makes earlier serialized references unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("服务编码")
    */
	private String srvModelCode;

	/**@Comment("服务名称")
    */
	private String srvModelName;

	/**@Comment("服务大类")
    */
	private String srvModelCatalog;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("引用对象标识")
    */
	private String refId;

	/**@Comment("引用对象编码")
    */
	private String refCode;

	/**@Comment("引用对象名称")
    */
	private String refName;

	/**@Comment("引用对象类型")
    */
	private String refType;

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setSrvModelCode(String srvModelCode){
		this.srvModelCode = srvModelCode;
	}

	public String getSrvModelCode(){
		return srvModelCode;
	}

	public void setSrvModelName(String srvModelName){
		this.srvModelName = srvModelName;
	}

	public String getSrvModelName(){
		return srvModelName;
	}

	public void setSrvModelCatalog(String srvModelCatalog){
		this.srvModelCatalog = srvModelCatalog;
	}

	public String getSrvModelCatalog(){
		return srvModelCatalog;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	/**
	 * The id, code and name of the referenced object are independent fields; setting refId does
	 * not fill refCode or refName.
	 */
	public void setRefId(String refId){
		this.refId = refId;
	}

	public String getRefId(){
		return refId;
	}

	public void setRefCode(String refCode){
		this.refCode = refCode;
	}

	public String getRefCode(){
		return refCode;
	}

	public void setRefName(String refName){
		this.refName = refName;
	}

	public String getRefName(){
		return refName;
	}

	/**
	 * The reference type is a String, so one row shape can describe references of different kinds
	 * without separate classes.
	 */
	public void setRefType(String refType){
		this.refType = refType;
	}

	public String getRefType(){
		return refType;
	}
}
