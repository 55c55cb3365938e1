/*
 * Holds one dictionary word record as a mutable bean extending BaseInfo: an identifier, a short
 * code, two descriptions, and creator and modifier audit values, all kept as strings. Callers fill
 * it through the setters and read it back through the getters. No method checks or converts a
 * value, and no call order is required.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 字典信息表
 */

public class DictWordInfo extends BaseInfo {
	/**
	 * The version is fixed, so if instances are serialized, adding or removing fields does not
	 * change it and older serialized forms are not rejected for a version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("词根标识")
    */
	private String wordId;

	/**@Comment("词根缩写")
    */
	private String wordShortCode;

	/**@Comment("词根中文名")
    */
	private String wordCnDesc;

	/**@Comment("词根英文名")
    */
	private String wordEnDesc;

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

	public void setWordId(String wordId){
		this.wordId = wordId;
	}

	public String getWordId(){
		return wordId;
	}

	public void setWordShortCode(String wordShortCode){
		this.wordShortCode = wordShortCode;
	}

	public String getWordShortCode(){
		return wordShortCode;
	}

	public void setWordCnDesc(String wordCnDesc){
		this.wordCnDesc = wordCnDesc;
	}

	public String getWordCnDesc(){
		return wordCnDesc;
	}

	public void setWordEnDesc(String wordEnDesc){
		this.wordEnDesc = wordEnDesc;
	}

	public String getWordEnDesc(){
		return wordEnDesc;
	}

	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * Stores the time as given, with no parsing or format check, so any string or null is
	 * accepted; comparing two such values compares text, not instants.
	 */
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
