/*
 * Plain bean carrying one domain-field assignment on output, with exactly the field set of
 * IsrvEvalInsertVO: a record key, the service model id, and id/code/name triples for a table
 * field, a domain field and an assignment-way field. Neither class extends the other, so one
 * cannot be passed where the other is expected, and moving values between them means copying each
 * field.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 领域输出赋值
 */
public class IsrvEvalOutVO extends BaseInfo {

	/**
	 * Fixed serialization version that Java serialization compares in place of a hash derived from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("记录标识")
    */
	private String recordKeyid;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("表字段标识")
    */
	private String tableFieldId;

	/**@Comment("表字段编码")
    */
	private String tableFieldCode;

	/**@Comment("表字段名称")
    */
	private String tableFieldName;

	/**@Comment("领域字段标识")
    */
	private String domainFieldId;

	/**@Comment("领域字段编码")
    */
	private String domainFieldCode;

	/**@Comment("领域字段名称")
    */
	private String domainFieldName;

	/**@Comment("赋值方式字段标识")
    */
	private String wayFieldId;

	/**@Comment("赋值方式字段编码")
    */
	private String wayFieldCode;

	/**@Comment("赋值方式字段名称")
    */
	private String wayFieldName;

	/**
	 * Accessors store and return references as given; nothing is checked, trimmed or defaulted, so
	 * fields that were never set read as null.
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

	public void setTableFieldId(String tableFieldId){
		this.tableFieldId = tableFieldId;
	}

	public String getTableFieldId(){
		return tableFieldId;
	}

	public void setTableFieldCode(String tableFieldCode){
		this.tableFieldCode = tableFieldCode;
	}

	public String getTableFieldCode(){
		return tableFieldCode;
	}

	public void setTableFieldName(String tableFieldName){
		this.tableFieldName = tableFieldName;
	}

	public String getTableFieldName(){
		return tableFieldName;
	}

	/**
	 * The domain-field triple is set one field at a time; nothing keeps domainFieldId,
	 * domainFieldCode and domainFieldName consistent with one another.
	 */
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

	public void setWayFieldId(String wayFieldId){
		this.wayFieldId = wayFieldId;
	}

	public String getWayFieldId(){
		return wayFieldId;
	}

	public void setWayFieldCode(String wayFieldCode){
		this.wayFieldCode = wayFieldCode;
	}

	public String getWayFieldCode(){
		return wayFieldCode;
	}

	public void setWayFieldName(String wayFieldName){
		this.wayFieldName = wayFieldName;
	}

	public String getWayFieldName(){
		return wayFieldName;
	}
}
