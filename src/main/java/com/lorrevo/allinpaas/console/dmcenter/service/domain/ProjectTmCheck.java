/*
 * Records the result of one check on a table model as a mutable bean extending BaseInfo. It holds
 * a record key, project and object identifiers, the object's code and name, a description and
 * result as strings, and who ran the check and when. Values are stored and returned unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 检查模型修改状态并记录表
 */

public class ProjectTmCheck extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("记录标识")
    */
	private String recordKeyid;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("表模型代码")
    */
	private String objectCode;

	/**@Comment("表模型名称")
    */
	private String objectName;

	/**@Comment("检查说明")
    */
	private String checkDesc;

	/**@Comment("检查结果")
    */
	private String checkResult;

	/**@Comment("操作人")
    */
	private String operUserid;

	/**@Comment("操作时间")
    */
	private String operTime;

	/**
	 * recordKeyid is a caller-supplied String; nothing here generates it or stops two records from
	 * sharing one.
	 */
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

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setObjectCode(String objectCode){
		this.objectCode = objectCode;
	}

	public String getObjectCode(){
		return objectCode;
	}

	public void setObjectName(String objectName){
		this.objectName = objectName;
	}

	public String getObjectName(){
		return objectName;
	}

	public void setCheckDesc(String checkDesc){
		this.checkDesc = checkDesc;
	}

	public String getCheckDesc(){
		return checkDesc;
	}

	/**
	 * The result is free text rather than a code or boolean, so callers interpret it by string
	 * comparison.
	 */
	public void setCheckResult(String checkResult){
		this.checkResult = checkResult;
	}

	public String getCheckResult(){
		return checkResult;
	}

	public void setOperUserid(String operUserid){
		this.operUserid = operUserid;
	}

	public String getOperUserid(){
		return operUserid;
	}

	/**
	 * operTime is unparsed text, so ordering by it compares strings.
	 */
	public void setOperTime(String operTime){
		this.operTime = operTime;
	}

	public String getOperTime(){
		return operTime;
	}

}
