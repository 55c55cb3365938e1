/*
 * Holds one domain variable declared in an arrangement: its id, the owning service model, a code,
 * name and type, and a table model id. Getters and setters pass values through unchanged, with no
 * validation of the type string or of the table model link.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 服务编排变量
 */
public class OsrvArrangeVarVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("领域变量标识")
    */
	private String domainVarId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("领域变量编码")
    */
	private String domainVarCode;

	/**@Comment("领域变量名称")
    */
	private String domainVarName;

	/**@Comment("领域变量类型")
    */
	private String domainVarType;

	/**@Comment("表模型标识")
    */
	private String tableModelId;

	public void setDomainVarId(String domainVarId){
		this.domainVarId = domainVarId;
	}

	public String getDomainVarId(){
		return domainVarId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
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

	public void setDomainVarType(String domainVarType){
		this.domainVarType = domainVarType;
	}

	public String getDomainVarType(){
		return domainVarType;
	}

	/**
	 * May stay null; nothing in this class requires a table model id for any particular
	 * domainVarType.
	 */
	public void setTableModelId(String tableModelId){
		this.tableModelId = tableModelId;
	}

	public String getTableModelId(){
		return tableModelId;
	}
}
