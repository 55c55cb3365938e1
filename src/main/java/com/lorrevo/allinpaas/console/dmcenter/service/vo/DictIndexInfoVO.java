/*
 * Holds one indicator-standard record as a plain serializable bean with no logic, validation or
 * shared state beyond what BaseInfo brings. Every field is private and is reached only through its
 * own getter and setter. Each setter stores the value as given, so null clears a field and nothing
 * is trimmed or checked. The business fields carry a FieldDesc label, while the four audit fields
 * and all carry none. Dates and times are kept as strings, so their format is whatever the caller
 * writes.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.FieldDesc;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 主题域模型库——指标标准信息表
 */

public class DictIndexInfoVO extends BaseInfo {
	/**
	 * Fixed at 1 so that adding or removing fields does not change the serialization version;
	 * raising it makes instances serialized under the old value fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("指标编号")
    */
	@FieldDesc(value = "指标编号")
	private String idxId;

	/**@Comment("指标标准分类编号")
    */
	@FieldDesc(value = "指标标准分类编号")
	private String packageId;

	/**@Comment("指标标准名称")
    */
	@FieldDesc(value = "指标标准名称")
	private String idxName;

	/**@Comment("指标常用名称")
    */
	@FieldDesc(value = "指标常用名称")
	private String idxCommName;

	/**@Comment("指标层级")
    */
	@FieldDesc(value = "指标层级")
	private Integer idxLevel;

	/**@Comment("业务含义")
    */
	@FieldDesc(value = "业务含义")
	private String idxBusi;

	/**@Comment("业务口径")
    */
	@FieldDesc(value = "业务口径")
	private String idxBusiSpecify;

	/**@Comment("指标类型")
    */
	@FieldDesc(value = "指标类型")
	private String idxType;

	/**@Comment("监控报送标识")
    */
	@FieldDesc(value = "监控报送标识")
	private String idxControlReport;

	/**@Comment("相关制度规则")
    */
	@FieldDesc(value = "相关制度规则")
	private String idxSysRule;

	/**@Comment("常用维度")
    */
	@FieldDesc(value = "常用维度")
	private String idxDimension;

	/**@Comment("统计口径")
    */
	@FieldDesc(value = "统计口径")
	private String idxSumSpecify;

	/**@Comment("公共统计规则")
    */
	@FieldDesc(value = "公共统计规则")
	private String idxCommSumRule;

	/**@Comment("指标应用场景")
    */
	@FieldDesc(value = "指标应用场景")
	private String idxScene;

	/**@Comment("计量单位")
    */
	@FieldDesc(value = "计量单位")
	private String idxCountUnit;

	/**@Comment("计算公式")
    */
	@FieldDesc(value = "计算公式")
	private String idxCountFormula;

	/**@Comment("技术口径")
    */
	@FieldDesc(value = "技术口径")
	private String idxCountSpecify;

	/**@Comment("落地系统")
    */
	@FieldDesc(value = "落地系统")
	private String idxImplSys;

	/**@Comment("管理部门")
    */
	@FieldDesc(value = "管理部门")
	private String bussDept;

	/**@Comment("备注")
    */
	@FieldDesc(value = "备注")
	private String remark;

	/**@Comment("发布日期")
    */
	@FieldDesc(value = "发布日期")
	private String publishDate;

	/**@Comment("失效日期")
    */
	@FieldDesc(value = "失效日期")
	private String expiresDate;

	/**@Comment("CREATE_USER")
    */
	private String createUser;

	/**@Comment("CREATE_TIME")
    */
	private String createTime;

	/**@Comment("LAST_MODIFY_USER")
    */
	private String lastModifyUser;

	/**@Comment("LAST_MODIFY_TIME")
    */
	private String lastModifyTime;

	/**
	 * Publish state and publish time are labelled like the business fields but are declared after
	 * the audit fields, and their accessors sit at the end of the class with the getter before the
	 * setter.
	 */
	@FieldDesc(value = "发布状态")
    private String publishState;

	@FieldDesc(value = "发布时间")
	private String publishTime;

	/**
	 * Has no FieldDesc label and no behaviour here; getAll and setAll only pass the string
	 * through.
	 */
	private String all;

	/**
	 * No format or uniqueness check is made, so two beans may hold the same idxId.
	 */
	public void setIdxId(String idxId){
		this.idxId = idxId;
	}

	public String getIdxId(){
		return idxId;
	}

	/**
	 * The link to the indicator's classification is only this string; no object reference is held.
	 */
	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	public void setIdxName(String idxName){
		this.idxName = idxName;
	}

	public String getIdxName(){
		return idxName;
	}

	public void setIdxCommName(String idxCommName){
		this.idxCommName = idxCommName;
	}

	public String getIdxCommName(){
		return idxCommName;
	}

	/**
	 * Takes a boxed Integer, so an unset level stays null, and unboxing the getter's result into
	 * an int would then throw NullPointerException.
	 */
	public void setIdxLevel(Integer idxLevel){
		this.idxLevel = idxLevel;
	}

	public Integer getIdxLevel(){
		return idxLevel;
	}

	public void setIdxBusi(String idxBusi){
		this.idxBusi = idxBusi;
	}

	public String getIdxBusi(){
		return idxBusi;
	}

	public void setIdxBusiSpecify(String idxBusiSpecify){
		this.idxBusiSpecify = idxBusiSpecify;
	}

	public String getIdxBusiSpecify(){
		return idxBusiSpecify;
	}

	public void setIdxType(String idxType){
		this.idxType = idxType;
	}

	public String getIdxType(){
		return idxType;
	}

	public void setIdxControlReport(String idxControlReport){
		this.idxControlReport = idxControlReport;
	}

	public String getIdxControlReport(){
		return idxControlReport;
	}

	public void setIdxSysRule(String idxSysRule){
		this.idxSysRule = idxSysRule;
	}

	public String getIdxSysRule(){
		return idxSysRule;
	}

	public void setIdxDimension(String idxDimension){
		this.idxDimension = idxDimension;
	}

	public String getIdxDimension(){
		return idxDimension;
	}

	public void setIdxSumSpecify(String idxSumSpecify){
		this.idxSumSpecify = idxSumSpecify;
	}

	public String getIdxSumSpecify(){
		return idxSumSpecify;
	}

	public void setIdxCommSumRule(String idxCommSumRule){
		this.idxCommSumRule = idxCommSumRule;
	}

	public String getIdxCommSumRule(){
		return idxCommSumRule;
	}

	public void setIdxScene(String idxScene){
		this.idxScene = idxScene;
	}

	public String getIdxScene(){
		return idxScene;
	}

	public void setIdxCountUnit(String idxCountUnit){
		this.idxCountUnit = idxCountUnit;
	}

	public String getIdxCountUnit(){
		return idxCountUnit;
	}

	public void setIdxCountFormula(String idxCountFormula){
		this.idxCountFormula = idxCountFormula;
	}

	public String getIdxCountFormula(){
		return idxCountFormula;
	}

	public void setIdxCountSpecify(String idxCountSpecify){
		this.idxCountSpecify = idxCountSpecify;
	}

	public String getIdxCountSpecify(){
		return idxCountSpecify;
	}

	public void setIdxImplSys(String idxImplSys){
		this.idxImplSys = idxImplSys;
	}

	public String getIdxImplSys(){
		return idxImplSys;
	}

	public void setBussDept(String bussDept){
		this.bussDept = bussDept;
	}

	public String getBussDept(){
		return bussDept;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return remark;
	}

	/**
	 * Stored as an unparsed string, so nothing here checks that the publish date is a valid date
	 * or that it comes before the expiry date.
	 */
	public void setPublishDate(String publishDate){
		this.publishDate = publishDate;
	}

	public String getPublishDate(){
		return publishDate;
	}

	public void setExpiresDate(String expiresDate){
		this.expiresDate = expiresDate;
	}

	public String getExpiresDate(){
		return expiresDate;
	}

	/**
	 * The creating user and time and the last modifier and time are plain strings filled by the
	 * caller; this class never stamps them itself.
	 */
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

	/**
	 * Returns the string last given to setAll, or null if setAll was never called.
	 */
	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	/**
	 * Publish state is a String rather than an enum, so any value is accepted.
	 */
	public String getPublishState() {
		return publishState;
	}

	public void setPublishState(String publishState) {
		this.publishState = publishState;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
}
