/*
 * Holds one dictionary option value as a serializable bean of getters and setters with no logic of
 * its own, and each setter stores its argument unchanged, null included. An option points to its
 * dictionary through dictId. dictCode, dictName and publishState sit beside dictId as plain
 * strings that nothing here fills or checks. Only the option fields and dictId carry FieldDesc
 * labels; appId, projectId, all, the dictionary code and name, publishState and the audit fields
 * carry none.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.FieldDesc;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 主题域模型库——字典选项枚举信息表
 */

public class DictOptionEnumVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("选项值标识")
    */
	@FieldDesc(value = "选项值标识")
	private String optionId;

	/**@Comment("选项值代码")
    */
	@FieldDesc(value = "选项值代码")
	private String optionCode;

	/**@Comment("选项值名称")
    */
	@FieldDesc(value = "选项值名称")
	private String optionName;

	/**
	 * The enum value is labelled like the other option fields but lacks the Comment block they
	 * have, and its accessors come after the audit accessors.
	 */
	@FieldDesc(value = "选项枚举值")
	private String optionEnum;

	/**@Comment("字典选项标识")
    */
	@FieldDesc(value = "字典选项标识")
	private String dictId;

	/**@Comment("选项值备注")
    */
	@FieldDesc(value = "选项值备注")
	private String optionRemarks;

	/**@Comment("LAST_MODIFY_USER")
    */
	private String lastModifyUser;

	/**@Comment("LAST_MODIFY_TIME")
    */
	private String lastModifyTime;

	private String appId;

	private String projectId;

	private String all;

	private String dictCode;

	private String dictName;

	private String publishState;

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
	 * Carries the same label as dictId in DictItemInfoVO; the value is kept as given, with no
	 * lookup of the dictionary.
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
	 * Only last-modify audit fields exist here, with no creating user or time, unlike
	 * DictIndexInfoVO, DictItemInfoVO and DictVersionInfoVO.
	 */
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

	public String getOptionEnum() {
		return optionEnum;
	}

	public void setOptionEnum(String optionEnum) {
		this.optionEnum = optionEnum;
	}

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}

	public String getPublishState() {
		return publishState;
	}

	public void setPublishState(String publishState) {
		this.publishState = publishState;
	}
}
