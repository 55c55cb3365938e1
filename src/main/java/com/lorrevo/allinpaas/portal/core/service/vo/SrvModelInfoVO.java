/*
 * Holds one service model as the portal keeps it: its application, package, table model, ordering
 * and audit stamps, plus two fields that only feed searches. Every setter stores its argument as
 * given and every getter returns it, with no checks and no defaults, so any field may be null and
 * nothing ties one field to another.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 服务模型
 */
public class SrvModelInfoVO extends BaseInfo {

	/**
	 * Under Java serialization this fixed value keeps forms written before a compatible change,
	 * such as an added field, readable; changing it makes them unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("服务包标识")
    */
	private String packageId;

	/**@Comment("服务大类")
    */
	private String srvModelCatalog;

	/**@Comment("服务模型类型")
    */
	private String srvModelType;

	/**@Comment("服务编码")
    */
	private String srvModelCode;

	/**@Comment("服务名称")
    */
	private String srvModelName;

	/**@Comment("服务方法")
    */
	private String srvModelMethod;

	/**@Comment("服务说明")
    */
	private String srvModelDesc;

	/**@Comment("是否在应用平台展示")
    */
	private String srvModelOpen;

	/**@Comment("表模型标识")
    */
	private String tableModelId;

	/**@Comment("表模型编码")
    */
	private String tableModelCode;

	/**@Comment("表模型名称")
    */
	private String tableModelName;

	/**@Comment("函数结果数据类型")
    */
	private Integer funcResultType;

	/**@Comment("排序值")
    */
	private Integer orderValue;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

	/**@Comment("最后修改人")
    */
	private String lastUpdateUser;

	/**@Comment("最后修改时间")
    */
	private String lastUpdateTime;

	/**@Comment("服务大类列表(查询条件)")
    */
	private List<String> srvModelCatalogs;

	/**@Comment("应用系统编码(查询条件)")
    */
	private String sysCode;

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

	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	/**
	 * A single catalog for a stored model; searches over several catalogs use srvModelCatalogs
	 * instead, and nothing here keeps the two consistent.
	 */
	public void setSrvModelCatalog(String srvModelCatalog){
		this.srvModelCatalog = srvModelCatalog;
	}

	public String getSrvModelCatalog(){
		return srvModelCatalog;
	}

	public void setSrvModelType(String srvModelType){
		this.srvModelType = srvModelType;
	}

	public String getSrvModelType(){
		return srvModelType;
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

	public void setSrvModelMethod(String srvModelMethod){
		this.srvModelMethod = srvModelMethod;
	}

	public String getSrvModelMethod(){
		return srvModelMethod;
	}

	public void setSrvModelDesc(String srvModelDesc){
		this.srvModelDesc = srvModelDesc;
	}

	public String getSrvModelDesc(){
		return srvModelDesc;
	}

	public void setSrvModelOpen(String srvModelOpen){
		this.srvModelOpen = srvModelOpen;
	}

	public String getSrvModelOpen(){
		return srvModelOpen;
	}

	/**
	 * The table-model id, code and name are set one by one; nothing here checks that they describe
	 * the same table.
	 */
	public void setTableModelId(String tableModelId){
		this.tableModelId = tableModelId;
	}

	public String getTableModelId(){
		return tableModelId;
	}

	public void setTableModelCode(String tableModelCode){
		this.tableModelCode = tableModelCode;
	}

	public String getTableModelCode(){
		return tableModelCode;
	}

	public void setTableModelName(String tableModelName){
		this.tableModelName = tableModelName;
	}

	public String getTableModelName(){
		return tableModelName;
	}

	/**
	 * Boxed so that null can mean not given, which a plain int could not express; a caller that
	 * unboxes it must handle null.
	 */
	public void setFuncResultType(Integer funcResultType){
		this.funcResultType = funcResultType;
	}

	public Integer getFuncResultType(){
		return funcResultType;
	}

	/**
	 * As with funcResultType, null is a possible value and is distinct from 0.
	 */
	public void setOrderValue(Integer orderValue){
		this.orderValue = orderValue;
	}

	public Integer getOrderValue(){
		return orderValue;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * Times are text in whatever format the caller uses, and nothing here parses them; comparing
	 * them as strings follows time order only if the format allows it.
	 */
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setLastUpdateUser(String lastUpdateUser){
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUser(){
		return lastUpdateUser;
	}

	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateTime(){
		return lastUpdateTime;
	}

	/**
	 * Keeps the very list passed in, so a caller that changes the list later changes this object
	 * too.
	 */
	public void setSrvModelCatalogs(List<String> srvModelCatalogs){
		this.srvModelCatalogs = srvModelCatalogs;
	}

	public List<String> getSrvModelCatalogs(){
		return srvModelCatalogs;
	}

	public void setSysCode(String sysCode){
		this.sysCode = sysCode;
	}

	public String getSysCode(){
		return sysCode;
	}
}
