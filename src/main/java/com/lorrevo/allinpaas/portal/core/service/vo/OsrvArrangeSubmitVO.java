/*
 * Bundles one arrangement submission for a service model of an app: a list of sections, a list of
 * table rows and a list of validation entries. Each element type is a VO in this package. The
 * class only holds the lists; it neither links sections to rows nor checks them.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 服务编排提交信息(区块、表格、快码校验)
 */
public class OsrvArrangeSubmitVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("区块列表")
    */
	private List<OsrvArrangeSectionVO> sectionList;

	/**@Comment("表格列表")
    */
	private List<OsrvArrangeTableVO> tableList;

	/**@Comment("快码校验列表")
    */
	private List<SrvModelValidateVO> validateList;

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list, or to the one getSectionList
	 * returns, change this object too.
	 */
	public void setSectionList(List<OsrvArrangeSectionVO> sectionList){
		this.sectionList = sectionList;
	}

	public List<OsrvArrangeSectionVO> getSectionList(){
		return sectionList;
	}

	public void setTableList(List<OsrvArrangeTableVO> tableList){
		this.tableList = tableList;
	}

	public List<OsrvArrangeTableVO> getTableList(){
		return tableList;
	}

	public void setValidateList(List<SrvModelValidateVO> validateList){
		this.validateList = validateList;
	}

	public List<SrvModelValidateVO> getValidateList(){
		return validateList;
	}
}
