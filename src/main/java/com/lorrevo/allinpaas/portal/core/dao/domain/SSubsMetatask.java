/*
 * Holds one metadata collection task: its id, catalog, type, option and state, its start and end
 * times and cost, any error message, and the application system, application, data source, table
 * include and exclude lists, and model package it targets. Every property is a private field with
 * a plain getter and setter; the class computes nothing, so all values, including the cost, are
 * set by callers.
 */
package com.lorrevo.allinpaas.portal.core.dao.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * 元数据采集任务
 */
public class SSubsMetatask extends BaseInfo {

	/**
	 * Fixed serialization version; changing it makes previously serialized tasks unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("任务标识")
    */
	private String taskId;

	/**@Comment("任务大类")
    */
	private String taskCatalog;

	/**@Comment("任务类型")
    */
	private String taskType;

	/**@Comment("任务选项")
    */
	private String taskOption;

	/**@Comment("任务状态")
    */
	private String taskState;

	/**@Comment("开始时间")
    */
	private String startTime;

	/**@Comment("结束时间")
    */
	private String endTime;

	/**@Comment("耗时(秒)")
    */
	private BigDecimal costTime;

	/**@Comment("错误信息")
    */
	private String taskErrorMsg;

	/**@Comment("应用系统编号")
    */
	private String subsId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("数据源编码")
    */
	private String dsCode;

	/**@Comment("包含表")
    */
	private String tableInclude;

	/**@Comment("排除表")
    */
	private String tableExclude;

	/**@Comment("模型包标识")
    */
	private String packageId;

	/**@Comment("模型包选项")
    */
	private String packageOption;

	public void setTaskId(String taskId){
		this.taskId = taskId;
	}

	public String getTaskId(){
		return taskId;
	}

	public void setTaskCatalog(String taskCatalog){
		this.taskCatalog = taskCatalog;
	}

	public String getTaskCatalog(){
		return taskCatalog;
	}

	public void setTaskType(String taskType){
		this.taskType = taskType;
	}

	public String getTaskType(){
		return taskType;
	}

	public void setTaskOption(String taskOption){
		this.taskOption = taskOption;
	}

	public String getTaskOption(){
		return taskOption;
	}

	public void setTaskState(String taskState){
		this.taskState = taskState;
	}

	public String getTaskState(){
		return taskState;
	}

	/**
	 * Start and end times are Strings, so their format is set by the caller and nothing here
	 * parses or orders them.
	 */
	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	public String getStartTime(){
		return startTime;
	}

	public void setEndTime(String endTime){
		this.endTime = endTime;
	}

	public String getEndTime(){
		return endTime;
	}

	/**
	 * Cost is a BigDecimal set independently of startTime and endTime; this class never derives it
	 * from them, so keeping the three consistent falls to the caller.
	 */
	public void setCostTime(BigDecimal costTime){
		this.costTime = costTime;
	}

	public BigDecimal getCostTime(){
		return costTime;
	}

	/**
	 * Stores the error text as given; the field is not cleared when the task state changes.
	 */
	public void setTaskErrorMsg(String taskErrorMsg){
		this.taskErrorMsg = taskErrorMsg;
	}

	public String getTaskErrorMsg(){
		return taskErrorMsg;
	}

	public void setSubsId(String subsId){
		this.subsId = subsId;
	}

	public String getSubsId(){
		return subsId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setDsCode(String dsCode){
		this.dsCode = dsCode;
	}

	public String getDsCode(){
		return dsCode;
	}

	/**
	 * The include and exclude table lists are each a single String, so any separator format is
	 * decided by the code that fills and reads them.
	 */
	public void setTableInclude(String tableInclude){
		this.tableInclude = tableInclude;
	}

	public String getTableInclude(){
		return tableInclude;
	}

	public void setTableExclude(String tableExclude){
		this.tableExclude = tableExclude;
	}

	public String getTableExclude(){
		return tableExclude;
	}

	public void setPackageId(String packageId){
		this.packageId = packageId;
	}

	public String getPackageId(){
		return packageId;
	}

	/**
	 * The package option is free text, stored without checks like every other field.
	 */
	public void setPackageOption(String packageOption){
		this.packageOption = packageOption;
	}

	public String getPackageOption(){
		return packageOption;
	}
}
