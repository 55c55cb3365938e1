/*
 * Holds one evaluation entry tied to an intermediate service field within an arrangement table
 * row. It carries a record key, the service model and table row it sits in, and the intermediate
 * service model and field, each by id, code and name. It also holds a field order and a parameter
 * string. Accessors only: the class neither parses evalParam nor checks that ids and codes agree.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 中间服务赋值
 */
public class OsrvEvalIsrvVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("记录标识")
    */
	private String recordKeyid;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("表格行标识")
    */
	private String tableRowId;

	/**@Comment("中间服务模型标识")
    */
	private String isrvModelId;

	/**@Comment("中间服务模型编码")
    */
	private String isrvModelCode;

	/**@Comment("中间服务模型名称")
    */
	private String isrvModelName;

	/**@Comment("中间服务字段标识")
    */
	private String isrvFieldId;

	/**@Comment("中间服务字段编码")
    */
	private String isrvFieldCode;

	/**@Comment("中间服务字段名称")
    */
	private String isrvFieldName;

	/**@Comment("字段顺序")
    */
	private Integer fieldOrder;

	/**@Comment("赋值参数(JSON)")
    */
	private String evalParam;

	public void setRecordKeyid(String recordKeyid){
		this.recordKeyid = recordKeyid;
	}

	public String getRecordKeyid(){
		return recordKeyid;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setTableRowId(String tableRowId){
		this.tableRowId = tableRowId;
	}

	public String getTableRowId(){
		return tableRowId;
	}

	public void setIsrvModelId(String isrvModelId){
		this.isrvModelId = isrvModelId;
	}

	public String getIsrvModelId(){
		return isrvModelId;
	}

	public void setIsrvModelCode(String isrvModelCode){
		this.isrvModelCode = isrvModelCode;
	}

	public String getIsrvModelCode(){
		return isrvModelCode;
	}

	public void setIsrvModelName(String isrvModelName){
		this.isrvModelName = isrvModelName;
	}

	public String getIsrvModelName(){
		return isrvModelName;
	}

	public void setIsrvFieldId(String isrvFieldId){
		this.isrvFieldId = isrvFieldId;
	}

	public String getIsrvFieldId(){
		return isrvFieldId;
	}

	public void setIsrvFieldCode(String isrvFieldCode){
		this.isrvFieldCode = isrvFieldCode;
	}

	public String getIsrvFieldCode(){
		return isrvFieldCode;
	}

	public void setIsrvFieldName(String isrvFieldName){
		this.isrvFieldName = isrvFieldName;
	}

	public String getIsrvFieldName(){
		return isrvFieldName;
	}

	/**
	 * fieldOrder is an Integer and may be null. It is a plain number here, with no uniqueness or
	 * range enforced among entries of the same row.
	 */
	public void setFieldOrder(Integer fieldOrder){
		this.fieldOrder = fieldOrder;
	}

	public Integer getFieldOrder(){
		return fieldOrder;
	}

	/**
	 * Stored as a raw string and not parsed or validated here, so malformed JSON only surfaces
	 * where a caller reads it.
	 */
	public void setEvalParam(String evalParam){
		this.evalParam = evalParam;
	}

	public String getEvalParam(){
		return evalParam;
	}
}
