/*
 * Mutable holder for one index definition of a table model, on top of whatever BaseInfo adds.
 * Every property is a String that a caller sets and reads back unchanged, with no checks or
 * conversions. The primary and unique markers are text rather than booleans, so what they mean
 * rests on the values callers agree on.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型表索引关联表
 */

public class ModelTableIndexVO extends BaseInfo {
	/**
	 * Version id that Java serialization uses if instances are serialized; changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("索引名称")
    */
	private String indexName;

	/**@Comment("索引字段")
    */
	private String indexFields;

	/**@Comment("是否主键索引")
    */
	private String indexTypePrimary;

	/**@Comment("是否唯一索引")
    */
	private String indexTypeUnique;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

	/**@Comment("最后修改人")
    */
	private String lastModifyUser;

	/**@Comment("最后修改时间")
    */
	private String lastModifyTime;

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setIndexName(String indexName){
		this.indexName = indexName;
	}

	public String getIndexName(){
		return indexName;
	}

	/**
	 * The indexed columns arrive as a single String, and any separator or ordering inside it is
	 * left to the caller.
	 */
	public void setIndexFields(String indexFields){
		this.indexFields = indexFields;
	}

	public String getIndexFields(){
		return indexFields;
	}

	/**
	 * Stored as given, so null, empty or any other text is accepted.
	 */
	public void setIndexTypePrimary(String indexTypePrimary){
		this.indexTypePrimary = indexTypePrimary;
	}

	public String getIndexTypePrimary(){
		return indexTypePrimary;
	}

	public void setIndexTypeUnique(String indexTypeUnique){
		this.indexTypeUnique = indexTypeUnique;
	}

	public String getIndexTypeUnique(){
		return indexTypeUnique;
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
