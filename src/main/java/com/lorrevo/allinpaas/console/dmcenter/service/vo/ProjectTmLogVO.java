/*
 * Mutable record of one log entry for a project's model versions: a record key, the project, the
 * operator, the recording time, the content text and the client IP, each a String passed through
 * unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型版本日志生成记录表
 */

public class ProjectTmLogVO extends BaseInfo {
	/**
	 * Serialization version id, kept at 1L.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("记录标识")
    */
	private String recordKeyid;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("操作人")
    */
	private String operUserid;

	/**@Comment("记录时间")
    */
	private String logRecordTime;

	/**@Comment("日志内容")
    */
	private String logContent;

	/**@Comment("客户端IP")
    */
	private String clientIp;

	public void setRecordKeyid(String recordKeyid){
		this.recordKeyid = recordKeyid;
	}

	public String getRecordKeyid(){
		return recordKeyid;
	}

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setOperUserid(String operUserid){
		this.operUserid = operUserid;
	}

	public String getOperUserid(){
		return operUserid;
	}

	/**
	 * The recording time is text; no format or time zone is applied here.
	 */
	public void setLogRecordTime(String logRecordTime){
		this.logRecordTime = logRecordTime;
	}

	public String getLogRecordTime(){
		return logRecordTime;
	}

	public void setLogContent(String logContent){
		this.logContent = logContent;
	}

	public String getLogContent(){
		return logContent;
	}

	/**
	 * The IP is held as given, so IPv4, IPv6 or empty text are all accepted.
	 */
	public void setClientIp(String clientIp){
		this.clientIp = clientIp;
	}

	public String getClientIp(){
		return clientIp;
	}

}
