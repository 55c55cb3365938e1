/*
 * Holds one row of the DBMS data type table. It ties a database type to a generic data type and
 * records the type code that database uses, whether a length must be given, and a display name.
 * Every property is set and read with no checks, so null and any string pass through unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * DBMS数据类型表
 */

public class PubDbmsDatatype extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("数据库类型标识")
    */
	private Integer dbmsId;

	/**@Comment("数据类型标识")
    */
	private Integer datatypeId;

	/**@Comment("数据库数据类型代码")
    */
	private String dbmsDatatypeCode;

	/**@Comment("是否需要长度")
    */
	private String isNeedLength;

	/**@Comment("数据类型名称")
    */
	private String datatypeName;

	public void setDbmsId(Integer dbmsId){
		this.dbmsId = dbmsId;
	}

	public Integer getDbmsId(){
		return dbmsId;
	}

	public void setDatatypeId(Integer datatypeId){
		this.datatypeId = datatypeId;
	}

	public Integer getDatatypeId(){
		return datatypeId;
	}

	public void setDbmsDatatypeCode(String dbmsDatatypeCode){
		this.dbmsDatatypeCode = dbmsDatatypeCode;
	}

	public String getDbmsDatatypeCode(){
		return dbmsDatatypeCode;
	}

	/**
	 * The flag is kept as a String, and its allowed values are not enforced here.
	 */
	public void setIsNeedLength(String isNeedLength){
		this.isNeedLength = isNeedLength;
	}

	public String getIsNeedLength(){
		return isNeedLength;
	}

	public void setDatatypeName(String datatypeName){
		this.datatypeName = datatypeName;
	}

	public String getDatatypeName(){
		return datatypeName;
	}

}
