/*
 * Describes one data source of an application system: the system and data source codes that
 * together select it, the connection string, the login user and password, and the identifier of an
 * associated model package. SSubsDatasourceDao.queryByPk fills each field directly from one
 * s_subs_datasource row.
 */
package com.lorrevo.allinpaas.executor.core.plugin.common;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用系统数据源
 */
public class SSubsDatasource extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("应用系统编号")
    */
	private String subsId;

	/**@Comment("数据源编码")
    */
	private String dsCode;

	/**@Comment("连接串")
    */
	private String dsConnStr;

	/**@Comment("用户名")
    */
	private String dsUserId;

	/**@Comment("密码")
    */
	private String dsUserPwd;

	/**@Comment("关联模型包标识")
    */
	private String refDsId;

	public void setSubsId(String subsId){
		this.subsId = subsId;
	}

	public String getSubsId(){
		return subsId;
	}

	public void setDsCode(String dsCode){
		this.dsCode = dsCode;
	}

	public String getDsCode(){
		return dsCode;
	}

	public void setDsConnStr(String dsConnStr){
		this.dsConnStr = dsConnStr;
	}

	public String getDsConnStr(){
		return dsConnStr;
	}

	public void setDsUserId(String dsUserId){
		this.dsUserId = dsUserId;
	}

	public String getDsUserId(){
		return dsUserId;
	}

	/**
	 * Holds the password exactly as read from ds_user_pwd; nothing here transforms it.
	 */
	public void setDsUserPwd(String dsUserPwd){
		this.dsUserPwd = dsUserPwd;
	}

	public String getDsUserPwd(){
		return dsUserPwd;
	}

	public void setRefDsId(String refDsId){
		this.refDsId = refDsId;
	}

	public String getRefDsId(){
		return refDsId;
	}
}
