/*
 * Holds one change-log entry about a data item: the log id, the change type and catalog, the
 * item's id, code, name and common name, and who made the change and when. All nine members are
 * Strings with plain accessors. The entry therefore carries the item's code and names itself, next
 * to itemId.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 开发移交日志表
 */

public class DictDevLogVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("日志标识")
    */
	private String logId;

	/**@Comment("变更类型")
    */
	private String changeType;

	/**@Comment("日志目录")
    */
	private String logCatalog;

	/**@Comment("数据条目标识")
    */
	private String itemId;

	/**@Comment("数据条目代码")
    */
	private String itemCode;

	/**@Comment("数据条目名称")
    */
	private String itemName;

	/**@Comment("数据条目通用名称")
    */
	private String itemCommName;

	/**@Comment("变更人")
    */
	private String createUser;

	/**@Comment("变更时间")
    */
	private String createTime;

	public void setLogId(String logId){
		this.logId = logId;
	}

	public String getLogId(){
		return logId;
	}

	/**
	 * changeType is free text here; the callers decide which values it takes.
	 */
	public void setChangeType(String changeType){
		this.changeType = changeType;
	}

	public String getChangeType(){
		return changeType;
	}

	public void setLogCatalog(String logCatalog){
		this.logCatalog = logCatalog;
	}

	public String getLogCatalog(){
		return logCatalog;
	}

	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	public String getItemId(){
		return itemId;
	}

	public void setItemCode(String itemCode){
		this.itemCode = itemCode;
	}

	public String getItemCode(){
		return itemCode;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	public void setItemCommName(String itemCommName){
		this.itemCommName = itemCommName;
	}

	public String getItemCommName(){
		return itemCommName;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * The change time is kept exactly as given, as a String.
	 */
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

}
