/*
 * Represents one enumerated option value of a dictionary as a BaseInfo bean. It holds the option's
 * id, code, name, enum value and remarks, its publication state and last change, the owning
 * application and project, and the parent dictionary's id, code and name. Because each option
 * carries the dictionary's code and name, a single object can show its dictionary without a
 * separate lookup. Setters assign and getters return the stored values, with no checks.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 枚举信息表
 */

public class DictOptionEnum extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("选项值标识")
    */
	private String optionId;

	/**@Comment("选项值代码")
    */
	private String optionCode;

	/**@Comment("选项值名称")
    */
	private String optionName;

	/**@Comment("选项枚举值")
    */
	private String optionEnum;

	/**@Comment("字典选项标识")
    */
	private String dictId;

	/**@Comment("选项值备注")
    */
	private String optionRemarks;

	/**@Comment("发布状态")
    */
	private String publishState;

	/**@Comment("最后修改人")
    */
	private String lastModifyUser;

	/**@Comment("最后修改时间")
    */
	private String lastModifyTime;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("字典选项代码")
    */
	private String dictCode;

	/**@Comment("字典选项名称")
    */
	private String dictName;

	public void setOptionId(String optionId){
		this.optionId = optionId;
	}

	public String getOptionId(){
		return optionId;
	}

	public void setOptionCode(String optionCode){
		this.optionCode = optionCode;
	}

	public String getOptionCode(){
		return optionCode;
	}

	public void setOptionName(String optionName){
		this.optionName = optionName;
	}

	public String getOptionName(){
		return optionName;
	}

	/**
	 * optionEnum is kept apart from optionCode and optionName. The class does not derive any one
	 * of them from the others.
	 */
	public void setOptionEnum(String optionEnum){
		this.optionEnum = optionEnum;
	}

	public String getOptionEnum(){
		return optionEnum;
	}

	/**
	 * dictId points at the owning DictOptionInfo using that class's key name. Nothing here
	 * verifies the match.
	 */
	public void setDictId(String dictId){
		this.dictId = dictId;
	}

	public String getDictId(){
		return dictId;
	}

	public void setOptionRemarks(String optionRemarks){
		this.optionRemarks = optionRemarks;
	}

	public String getOptionRemarks(){
		return optionRemarks;
	}

	/**
	 * The publication state is stored per option, independently of the state held on the owning
	 * dictionary.
	 */
	public void setPublishState(String publishState){
		this.publishState = publishState;
	}

	public String getPublishState(){
		return publishState;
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

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	/**
	 * dictCode and dictName repeat values that DictOptionInfo also holds. This bean has no link
	 * that refreshes them, so callers must keep them in step when the dictionary changes.
	 */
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

}
