/*
 * Describes one built-in validator by a code, a name and an expression string, with plain
 * accessors only.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 内置校验器
 */
public class SrvInnerValidateVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("校验器代码")
    */
	private String innerValidCode;

	/**@Comment("校验器名称")
    */
	private String innerValidName;

	/**@Comment("校验表达式")
    */
	private String innerValidExp;

	public void setInnerValidCode(String innerValidCode){
		this.innerValidCode = innerValidCode;
	}

	public String getInnerValidCode(){
		return innerValidCode;
	}

	public void setInnerValidName(String innerValidName){
		this.innerValidName = innerValidName;
	}

	public String getInnerValidName(){
		return innerValidName;
	}

	/**
	 * The expression is kept as raw text and is neither parsed nor evaluated here, so a bad
	 * expression only fails where it is run.
	 */
	public void setInnerValidExp(String innerValidExp){
		this.innerValidExp = innerValidExp;
	}

	public String getInnerValidExp(){
		return innerValidExp;
	}
}
