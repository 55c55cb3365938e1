/*
 * Holds one code-value subject: an id, a name and a description, each a String with a plain getter
 * and setter and no checks.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 码值专题表
 */

public class DictSubjectInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("主题标识")
    */
	private String subjectId;

	/**@Comment("主题名称")
    */
	private String subjectName;

	/**@Comment("主题说明")
    */
	private String subjectDesc;

	/**
	 * The subject id is neither generated nor validated by this class.
	 */
	public void setSubjectId(String subjectId){
		this.subjectId = subjectId;
	}

	public String getSubjectId(){
		return subjectId;
	}

	public void setSubjectName(String subjectName){
		this.subjectName = subjectName;
	}

	public String getSubjectName(){
		return subjectName;
	}

	public void setSubjectDesc(String subjectDesc){
		this.subjectDesc = subjectDesc;
	}

	public String getSubjectDesc(){
		return subjectDesc;
	}

}
