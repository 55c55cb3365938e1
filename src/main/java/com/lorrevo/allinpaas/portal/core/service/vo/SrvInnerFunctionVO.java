/*
 * Describes one built-in function by its code, name and description text, through plain setters
 * and getters.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 常用函数
 */
public class SrvInnerFunctionVO extends BaseInfo {

	/**
	 * Fixed serial version id for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**@Comment("函数代码")
    */
	private String innerFuncCode;

	/**@Comment("函数名称")
    */
	private String innerFuncName;

	/**@Comment("函数说明")
    */
	private String innerFuncDesc;

	/**
	 * The code is stored exactly as given, with no trimming or case change.
	 */
	public void setInnerFuncCode(String innerFuncCode){
		this.innerFuncCode = innerFuncCode;
	}

	public String getInnerFuncCode(){
		return innerFuncCode;
	}

	public void setInnerFuncName(String innerFuncName){
		this.innerFuncName = innerFuncName;
	}

	public String getInnerFuncName(){
		return innerFuncName;
	}

	public void setInnerFuncDesc(String innerFuncDesc){
		this.innerFuncDesc = innerFuncDesc;
	}

	public String getInnerFuncDesc(){
		return innerFuncDesc;
	}
}
