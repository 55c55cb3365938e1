/*
 * Holds one code table header: its identity and names, a standard-code marker, its type and access
 * level, code length, owning project, publish state, and creation and last-change audit fields.
 * All members are Strings except codeLen, an Integer that may be null. The callers, not this
 * class, set the allowed values of the text flags.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 码值信息表
 */

public class DictOptionInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("字典选项标识")
    */
	private String dictId;

	/**@Comment("字典选项代码")
    */
	private String dictCode;

	/**@Comment("字典选项名称")
    */
	private String dictName;

	/**@Comment("是否标准代码")
    */
	private String dictIsStd;

	/**@Comment("字典类型")
    */
	private String dictType;

	/**@Comment("访问级别")
    */
	private String accessLevel;

	/**@Comment("代码长度")
    */
	private Integer codeLen;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("发布状态")
    */
	private String publishState;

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

	public void setDictId(String dictId){
		this.dictId = dictId;
	}

	public String getDictId(){
		return dictId;
	}

	public void setDictCode(String dictCode){
		this.dictCode = dictCode;
	}

	public String getDictCode(){
		return dictCode;
	}

	public void setDictName(String dictName){
		this.dictName = dictName;
	}

	public String getDictName(){
		return dictName;
	}

	/**
	 * dictIsStd is a String, not a boolean, so any check on it is a string comparison made by the
	 * caller.
	 */
	public void setDictIsStd(String dictIsStd){
		this.dictIsStd = dictIsStd;
	}

	public String getDictIsStd(){
		return dictIsStd;
	}

	public void setDictType(String dictType){
		this.dictType = dictType;
	}

	public String getDictType(){
		return dictType;
	}

	public void setAccessLevel(String accessLevel){
		this.accessLevel = accessLevel;
	}

	public String getAccessLevel(){
		return accessLevel;
	}

	/**
	 * codeLen is boxed, so an unset length reads back as null rather than 0.
	 */
	public void setCodeLen(Integer codeLen){
		this.codeLen = codeLen;
	}

	public Integer getCodeLen(){
		return codeLen;
	}

	/**
	 * The project the code table belongs to; nothing here checks that it exists.
	 */
	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	/**
	 * publishState is stored as given, and no state transition is checked here.
	 */
	public void setPublishState(String publishState){
		this.publishState = publishState;
	}

	public String getPublishState(){
		return publishState;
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
