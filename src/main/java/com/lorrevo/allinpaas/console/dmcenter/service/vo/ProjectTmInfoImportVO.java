/*
 * Parameters for importing table models from a database: the target project, the database type, a
 * connection string, a user and password, and a setting for tables that already exist. All are
 * Strings stored unchecked, so missing or malformed values reach whoever reads them.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 从数据库导入表模型的参数
 */

public class ProjectTmInfoImportVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("项目标识")
    */
	private String projectId;

	/**@Comment("数据库类型")
    */
	private String dbms;

	/**@Comment("数据库连接串")
    */
	private String dbUrl;

	/**@Comment("数据库用户")
    */
	private String dbUser;

	/**@Comment("数据库密码")
    */
	private String dbPwd;

	/**@Comment("表已存在时的处理方式")
    */
	private String conflict;

	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return projectId;
	}

	public void setDbms(String dbms){
		this.dbms = dbms;
	}

	public String getDbms(){
		return dbms;
	}

	public void setDbUrl(String dbUrl){
		this.dbUrl = dbUrl;
	}

	public String getDbUrl(){
		return dbUrl;
	}

	public void setDbUser(String dbUser){
		this.dbUser = dbUser;
	}

	public String getDbUser(){
		return dbUser;
	}

	public void setDbPwd(String dbPwd){
		this.dbPwd = dbPwd;
	}

	public String getDbPwd(){
		return dbPwd;
	}

	/**
	 * The conflict setting is free text, accepted here without checking it against any set of
	 * values.
	 */
	public void setConflict(String conflict){
		this.conflict = conflict;
	}

	public String getConflict(){
		return conflict;
	}

}
