/*
 * Links one service model to one table model in a given direction, and carries the table's id,
 * code and name alongside. Each accessor reads or replaces one field with no checks, so any field
 * may be null.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务模型出入参
 */
public class SrvModelInoutVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("输入输出类型")
    */
	private String ioType;

	/**@Comment("表模型标识")
    */
	private String tableModelId;

	/**@Comment("表模型编码")
    */
	private String tableModelCode;

	/**@Comment("表模型名称")
    */
	private String tableModelName;

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	/**
	 * ioType is free text here; nothing in this class limits it to input or output values.
	 */
	public void setIoType(String ioType){
		this.ioType = ioType;
	}

	public String getIoType(){
		return ioType;
	}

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
}
