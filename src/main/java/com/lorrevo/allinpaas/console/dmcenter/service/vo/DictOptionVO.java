/*
 * Pairs a code table with one of its values: the table's id, code and name next to the option's
 * id, code, name and remarks, plus a publish state. Each instance holds a single option. Several
 * options of one table therefore take several instances that repeat the same dict members.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 公共代码项(代码与代码值)
 */

public class DictOptionVO extends BaseInfo {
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

	/**@Comment("选项值标识")
    */
	private String optionId;

	/**@Comment("选项值代码")
    */
	private String optionCode;

	/**@Comment("选项值名称")
    */
	private String optionName;

	/**@Comment("选项值备注")
    */
	private String optionRemarks;

	/**@Comment("发布状态")
    */
	private String publishState;

	/**
	 * The dict members and the option members are set independently; nothing here fills one group
	 * from the other.
	 */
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

	public void setOptionRemarks(String optionRemarks){
		this.optionRemarks = optionRemarks;
	}

	public String getOptionRemarks(){
		return optionRemarks;
	}

	/**
	 * publishState is a String kept as given; this class does not fix whether it describes the
	 * table or the option.
	 */
	public void setPublishState(String publishState){
		this.publishState = publishState;
	}

	public String getPublishState(){
		return publishState;
	}

}
