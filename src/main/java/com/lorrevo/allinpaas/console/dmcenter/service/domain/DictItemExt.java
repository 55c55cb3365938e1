/*
 * Attaches one named extension to a standard item. extId identifies the extension, itemId points
 * at the item, and extName carries the extension's name, along with the creator and creation time.
 * Setters on this BaseInfo bean assign their values directly.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 码值数据扩展信息表
 */

public class DictItemExt extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("扩展标识")
    */
	private String extId;

	/**@Comment("标准项标识")
    */
	private String itemId;

	/**@Comment("扩展名称")
    */
	private String extName;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

	public void setExtId(String extId){
		this.extId = extId;
	}

	public String getExtId(){
		return extId;
	}

	/**
	 * itemId uses the same key name as DictItemInfo. This class does not check whether the item
	 * exists.
	 */
	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	public String getItemId(){
		return itemId;
	}

	public void setExtName(String extName){
		this.extName = extName;
	}

	public String getExtName(){
		return extName;
	}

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

}
