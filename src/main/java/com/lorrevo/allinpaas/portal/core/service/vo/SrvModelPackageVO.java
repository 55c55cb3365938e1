/*
 * Holds one service package of an application, with packageAbvId naming its parent package; the
 * accessors only store and return fields.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务模型包
 */
public class SrvModelPackageVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("服务包标识")
    */
	private String packageId;

	/**@Comment("上级服务包标识")
    */
	private String packageAbvId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("服务包名称")
    */
	private String packageName;

	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	/**
	 * Nothing here checks that the parent exists or differs from packageId, and a null parent is
	 * stored as given.
	 */
	public void setPackageAbvId(String packageAbvId){
		this.packageAbvId = packageAbvId;
	}

	public String getPackageAbvId(){
		return packageAbvId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setPackageName(String packageName){
		this.packageName = packageName;
	}

	public String getPackageName(){
		return packageName;
	}
}
