/*
 * Holds one system's summary row for data standard analysis: counts of tables and fields, and of
 * those that meet or miss each check. It derives three percentages from these counts. Each rate
 * getter divides one count by fieldNum through the private rate helper, so fieldNum is the shared
 * denominator. While fieldNum is null or zero, every rate reads "0".
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 系统数据标准分析指标
 */

public class AnalysisIndexExcelData extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("应用系统代码")
    */
	private String subsCode;

	/**@Comment("表数量")
    */
	private Integer tableNum;

	/**@Comment("字段数量")
    */
	private Integer fieldNum;

	/**@Comment("关联标准项的字段数量")
    */
	private Integer itemFieldNum;

	/**@Comment("缺少中文名的表数量")
    */
	private Integer missTbCNNum;

	/**@Comment("缺少中文名的字段数量")
    */
	private Integer missFieldCNNum;

	/**@Comment("中文名不规范的表数量")
    */
	private Integer messyTbNum;

	/**@Comment("中文名不规范的字段数量")
    */
	private Integer messyFieldNum;

	/**@Comment("类型符合标准的字段数量")
    */
	private Integer fieldTypeNum;

	/**@Comment("长度符合标准的字段数量")
    */
	private Integer fieldLengthNum;

	/**@Comment("中文名符合标准的字段数量")
    */
	private Integer fieldCNNum;

	/**@Comment("已识别标准的字段数量")
    */
	private Integer fieldStdFlagNum;

	/**@Comment("已落标的字段数量")
    */
	private Integer fieldMarkFlagNum;

	public void setSubsCode(String subsCode){
		this.subsCode = subsCode;
	}

	public String getSubsCode(){
		return subsCode;
	}

	public void setTableNum(Integer tableNum){
		this.tableNum = tableNum;
	}

	public Integer getTableNum(){
		return tableNum;
	}

	public void setFieldNum(Integer fieldNum){
		this.fieldNum = fieldNum;
	}

	public Integer getFieldNum(){
		return fieldNum;
	}

	public void setItemFieldNum(Integer itemFieldNum){
		this.itemFieldNum = itemFieldNum;
	}

	public Integer getItemFieldNum(){
		return itemFieldNum;
	}

	public void setMissTbCNNum(Integer missTbCNNum){
		this.missTbCNNum = missTbCNNum;
	}

	public Integer getMissTbCNNum(){
		return missTbCNNum;
	}

	public void setMissFieldCNNum(Integer missFieldCNNum){
		this.missFieldCNNum = missFieldCNNum;
	}

	public Integer getMissFieldCNNum(){
		return missFieldCNNum;
	}

	public void setMessyTbNum(Integer messyTbNum){
		this.messyTbNum = messyTbNum;
	}

	public Integer getMessyTbNum(){
		return messyTbNum;
	}

	public void setMessyFieldNum(Integer messyFieldNum){
		this.messyFieldNum = messyFieldNum;
	}

	public Integer getMessyFieldNum(){
		return messyFieldNum;
	}

	public void setFieldTypeNum(Integer fieldTypeNum){
		this.fieldTypeNum = fieldTypeNum;
	}

	public Integer getFieldTypeNum(){
		return fieldTypeNum;
	}

	public void setFieldLengthNum(Integer fieldLengthNum){
		this.fieldLengthNum = fieldLengthNum;
	}

	public Integer getFieldLengthNum(){
		return fieldLengthNum;
	}

	public void setFieldCNNum(Integer fieldCNNum){
		this.fieldCNNum = fieldCNNum;
	}

	public Integer getFieldCNNum(){
		return fieldCNNum;
	}

	public void setFieldStdFlagNum(Integer fieldStdFlagNum){
		this.fieldStdFlagNum = fieldStdFlagNum;
	}

	public Integer getFieldStdFlagNum(){
		return fieldStdFlagNum;
	}

	public void setFieldMarkFlagNum(Integer fieldMarkFlagNum){
		this.fieldMarkFlagNum = fieldMarkFlagNum;
	}

	public Integer getFieldMarkFlagNum(){
		return fieldMarkFlagNum;
	}

	/** 字段中文名比率: fieldCNNum / fieldNum, in percent */
	public String getFieldCNRate(){
		// Example: fieldCNNum 37 and fieldNum 120 give 3700 / 120 = 30.833..., which is returned
		// as "30.83".
		return rate(fieldCNNum);
	}

	/** 字段标准标志比率: fieldStdFlagNum / fieldNum, in percent */
	public String getFieldStdFlagRate(){
		// Uses the same denominator as the other two rates, so the three can be compared side by
		// side; a null fieldStdFlagNum yields "0".
		return rate(fieldStdFlagNum);
	}

	/** 字段落标比率: fieldMarkFlagNum / fieldNum, in percent */
	public String getFieldMarkFlagRate(){
		// Example: 2 marked fields out of 3 give 200 / 3 = 66.666..., which rounds half up to
		// "66.67".
		return rate(fieldMarkFlagNum);
	}

	/** a share of fieldNum in percent with two decimals; "0" when there are no fields */
	private String rate(Integer num){
		// A null count, a null fieldNum or a zero fieldNum all return the bare "0". A zero count
		// over real fields instead returns "0.00" from the division below.
		if (num == null || fieldNum == null || fieldNum == 0) {
			return "0";
		}
		// Multiplying by 100L makes the product a long, so a large count cannot overflow int
		// before the division. The scale of 2 keeps trailing zeros, so 5 of 5 gives "100.00".
		// Nothing caps the result when the count exceeds fieldNum.
		return BigDecimal.valueOf(num * 100L).divide(BigDecimal.valueOf(fieldNum), 2, RoundingMode.HALF_UP).toPlainString();
	}

}
