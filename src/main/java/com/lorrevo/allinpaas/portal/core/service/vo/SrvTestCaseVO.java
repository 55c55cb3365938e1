/*
 * Records one test case of a service model: its input as JSON text, the output, whether the test
 * passed and when it ran, plus creation and change stamps. Every accessor stores or returns one
 * field as given.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 测试用例管理
 */
public class SrvTestCaseVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("用例标识")
    */
	private String srvCaseId;

	/**@Comment("应用标识")
    */
	private String appId;

	/**@Comment("服务模型标识")
    */
	private String srvModelId;

	/**@Comment("用例名称")
    */
	private String srvCaseName;

	/**@Comment("用例输入(JSON)")
    */
	private String srvCaseInput;

	/**@Comment("用例输出")
    */
	private String srvCaseOutput;

	/**@Comment("测试是否通过")
    */
	private String srvTestFlag;

	/**@Comment("测试时间")
    */
	private String srvTestTime;

	/**@Comment("创建人")
    */
	private String createUser;

	/**@Comment("创建时间")
    */
	private String createTime;

	/**@Comment("最后修改人")
    */
	private String lastUpdateUser;

	/**@Comment("最后修改时间")
    */
	private String lastUpdateTime;

	public void setSrvCaseId(String srvCaseId){
		this.srvCaseId = srvCaseId;
	}

	public String getSrvCaseId(){
		return srvCaseId;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setSrvModelId(String srvModelId){
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId(){
		return srvModelId;
	}

	public void setSrvCaseName(String srvCaseName){
		this.srvCaseName = srvCaseName;
	}

	public String getSrvCaseName(){
		return srvCaseName;
	}

	/**
	 * Input is kept as raw text, so nothing here checks that it is valid JSON.
	 */
	public void setSrvCaseInput(String srvCaseInput){
		this.srvCaseInput = srvCaseInput;
	}

	public String getSrvCaseInput(){
		return srvCaseInput;
	}

	public void setSrvCaseOutput(String srvCaseOutput){
		this.srvCaseOutput = srvCaseOutput;
	}

	public String getSrvCaseOutput(){
		return srvCaseOutput;
	}

	/**
	 * The pass flag is a string, not a boolean, so its values are whatever callers write; a null
	 * flag is stored like any other value.
	 */
	public void setSrvTestFlag(String srvTestFlag){
		this.srvTestFlag = srvTestFlag;
	}

	public String getSrvTestFlag(){
		return srvTestFlag;
	}

	/**
	 * The test time, like the create and change times below, is text in the caller's format;
	 * nothing here parses or orders it.
	 */
	public void setSrvTestTime(String srvTestTime){
		this.srvTestTime = srvTestTime;
	}

	public String getSrvTestTime(){
		return srvTestTime;
	}

	/**
	 * The four audit fields are plain properties, and this class never fills them itself.
	 */
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setLastUpdateUser(String lastUpdateUser){
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUser(){
		return lastUpdateUser;
	}

	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateTime(){
		return lastUpdateTime;
	}
}
