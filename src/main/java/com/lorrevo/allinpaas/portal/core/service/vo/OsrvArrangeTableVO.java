/*
 * Describes one row of a table inside an arrangement section. It holds the row's id; the section,
 * service model and app it belongs to; its row number; and an operation type with the target's id,
 * code and name. It has plain accessors only, and callers must keep its sectionId consistent with
 * the matching OsrvArrangeSectionVO.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务编排表格
 */
public class OsrvArrangeTableVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("表格行标识")
    */
	private String tableRowId;

	/**@Comment("区块标识")
    */
	private String sectionId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("行号")
    */
	private Integer rowNo;

	/**@Comment("操作类型")
    */
	private String rowOpType;

	/**@Comment("操作目标标识")
    */
	private String rowOpTargetId;

	/**@Comment("操作目标编码")
    */
	private String rowOpTargetCode;

	/**@Comment("操作目标名称")
    */
	private String rowOpTargetName;

	public void setTableRowId(String tableRowId){
		this.tableRowId = tableRowId;
	}

	public String getTableRowId(){
		return tableRowId;
	}

	public void setSectionId(String sectionId){
		this.sectionId = sectionId;
	}

	public String getSectionId(){
		return sectionId;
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

	/**
	 * rowNo is an Integer, so it may be null; code that sorts rows by it or unboxes it must handle
	 * that case.
	 */
	public void setRowNo(Integer rowNo){
		this.rowNo = rowNo;
	}

	public Integer getRowNo(){
		return rowNo;
	}

	/**
	 * The operation type is free text here, and no check ties it to the target id, code or name
	 * set below.
	 */
	public void setRowOpType(String rowOpType){
		this.rowOpType = rowOpType;
	}

	public String getRowOpType(){
		return rowOpType;
	}

	public void setRowOpTargetId(String rowOpTargetId){
		this.rowOpTargetId = rowOpTargetId;
	}

	public String getRowOpTargetId(){
		return rowOpTargetId;
	}

	public void setRowOpTargetCode(String rowOpTargetCode){
		this.rowOpTargetCode = rowOpTargetCode;
	}

	public String getRowOpTargetCode(){
		return rowOpTargetCode;
	}

	public void setRowOpTargetName(String rowOpTargetName){
		this.rowOpTargetName = rowOpTargetName;
	}

	public String getRowOpTargetName(){
		return rowOpTargetName;
	}
}
