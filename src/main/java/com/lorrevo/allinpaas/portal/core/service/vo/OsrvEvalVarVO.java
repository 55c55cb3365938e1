/*
 * Holds one evaluation entry tied to a domain variable within an arrangement table row. It carries
 * a record key, the service model and table row, the domain variable and a domain field (each by
 * id, code and name), and a field order. It has the same shape as OsrvEvalIsrvVO, with domain
 * variables in place of intermediate service fields and no parameter string. Plain accessors, no
 * checks.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 领域变量赋值
 */
public class OsrvEvalVarVO extends BaseInfo {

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

	/**@Comment("领域变量标识")
    */
	private String domainVarId;

	/**@Comment("领域变量编码")
    */
	private String domainVarCode;

	/**@Comment("领域变量名称")
    */
	private String domainVarName;

	/**@Comment("领域字段标识")
    */
	private String domainFieldId;

	/**@Comment("领域字段编码")
    */
	private String domainFieldCode;

	/**@Comment("领域字段名称")
    */
	private String domainFieldName;

	/**@Comment("字段顺序")
    */
	private Integer fieldOrder;

	/**
	 * Nothing here ties recordKeyid to tableRowId or keeps either unique across entries.
	 */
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

	public void setDomainVarId(String domainVarId){
		this.domainVarId = domainVarId;
	}

	public String getDomainVarId(){
		return domainVarId;
	}

	public void setDomainVarCode(String domainVarCode){
		this.domainVarCode = domainVarCode;
	}

	public String getDomainVarCode(){
		return domainVarCode;
	}

	public void setDomainVarName(String domainVarName){
		this.domainVarName = domainVarName;
	}

	public String getDomainVarName(){
		return domainVarName;
	}

	public void setDomainFieldId(String domainFieldId){
		this.domainFieldId = domainFieldId;
	}

	public String getDomainFieldId(){
		return domainFieldId;
	}

	public void setDomainFieldCode(String domainFieldCode){
		this.domainFieldCode = domainFieldCode;
	}

	public String getDomainFieldCode(){
		return domainFieldCode;
	}

	public void setDomainFieldName(String domainFieldName){
		this.domainFieldName = domainFieldName;
	}

	public String getDomainFieldName(){
		return domainFieldName;
	}

	/**
	 * Integer that may be null; ordering entries by it is left to callers.
	 */
	public void setFieldOrder(Integer fieldOrder){
		this.fieldOrder = fieldOrder;
	}

	public Integer getFieldOrder(){
		return fieldOrder;
	}
}
