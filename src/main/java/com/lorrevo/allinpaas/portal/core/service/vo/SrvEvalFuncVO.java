/*
 * Links a target record key to one function field: the field's id, code and name, and the service
 * model that defines the function. Plain accessors; nothing checks that the field belongs to that
 * model.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 评估函数表
 */
public class SrvEvalFuncVO extends BaseInfo {

	/**
	 * Fixed serial version id for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("目标记录标识")
    */
	private String targetRecordKeyid;

	/**@Comment("函数字段标识")
    */
	private String funcFieldId;

	/**@Comment("函数服务模型标识")
    */
	private String funcSrvModelId;

	/**@Comment("函数字段编码")
    */
	private String funcFieldCode;

	/**@Comment("函数字段名称")
    */
	private String funcFieldName;

	/**
	 * Holds a record key only; resolving it to a record happens outside this class.
	 */
	public void setTargetRecordKeyid(String targetRecordKeyid){
		this.targetRecordKeyid = targetRecordKeyid;
	}

	public String getTargetRecordKeyid(){
		return targetRecordKeyid;
	}

	public void setFuncFieldId(String funcFieldId){
		this.funcFieldId = funcFieldId;
	}

	public String getFuncFieldId(){
		return funcFieldId;
	}

	public void setFuncSrvModelId(String funcSrvModelId){
		this.funcSrvModelId = funcSrvModelId;
	}

	public String getFuncSrvModelId(){
		return funcSrvModelId;
	}

	public void setFuncFieldCode(String funcFieldCode){
		this.funcFieldCode = funcFieldCode;
	}

	public String getFuncFieldCode(){
		return funcFieldCode;
	}

	public void setFuncFieldName(String funcFieldName){
		this.funcFieldName = funcFieldName;
	}

	public String getFuncFieldName(){
		return funcFieldName;
	}
}
