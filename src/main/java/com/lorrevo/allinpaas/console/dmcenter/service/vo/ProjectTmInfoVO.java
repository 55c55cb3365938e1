/*
 * Holds one project's descriptive record as a plain data carrier: identity, type and version,
 * creator and last-modifier audit fields, tenant code, business database details, three decimal
 * rates, data-mark and validation status, and subsystem, application, host and environment
 * references. It contains no logic. Each private field is reached only through its own getter and
 * setter, which store and return values without checking, converting or copying them. Callers fill
 * an instance with setters and read it back with getters, in any order. Every field not yet set
 * reads as null, except projectDbms, which reads as 0.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * No accessor below touches more than its own field, so setting one value never changes another.
 */
public class ProjectTmInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;
	private String projectId;
	private String projectCode;
	private String projectName;
	private String projectType;
	private String projectVersion;
	private String projectInnerId;
	/**
	 * This is the only primitive field, so an unset value reads as 0 and cannot be told apart from
	 * a 0 that was set on purpose.
	 */
	private int projectDbms;
	private String projectDesc;
	private String createUser;
	/**
	 * The times here and below are plain strings, so any format check or conversion to a date
	 * falls to the code that fills or reads them.
	 */
	private String createTime;
	private String lastModifyUser;
	private String lastModifyTime;
	private String tenantOrgCode;
	private String bizDbName;
	private String bizDbCnname;
	/**
	 * This is a String while projectDbms is an int, so copying a value from one to the other needs
	 * an explicit conversion.
	 */
	private String bizDbDbms;
	/**
	 * These three rates are BigDecimal references that stay null until set, so arithmetic on them
	 * must handle null first. Compare them with compareTo rather than equals, because equals
	 * treats 0.5 and 0.50 as different.
	 */
	private BigDecimal fieldCnRate;
	private BigDecimal fieldStdFlagRate;
	private BigDecimal fieldMarkFlagRate;
	private String dataMarkStat;
	private String dataMarkTime;
	private String dataMarkFlag;
	private String all;
	private String subsId;
	private String subsCode;
	private String subsName;
	private String appId;
	private String appCode;
	private String appName;
	private String ecsId;
	private String ecsIp;
	private String ecsPort;
	private String envId;
	private String validateState;
	private String validateTime;

	/**
	 * Stores the given reference as it is, null included; the setter and getter pairs that follow
	 * all work this same way.
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public String getProjectId() {
		return this.projectId;
	}
	
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	
	public String getProjectCode() {
		return this.projectCode;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	public String getProjectName() {
		return this.projectName;
	}
	
	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	
	public String getProjectType() {
		return this.projectType;
	}
	
	public void setProjectVersion(String projectVersion) {
		this.projectVersion = projectVersion;
	}
	
	public String getProjectVersion() {
		return this.projectVersion;
	}
	
	public void setProjectInnerId(String projectInnerId) {
		this.projectInnerId = projectInnerId;
	}
	
	public String getProjectInnerId() {
		return this.projectInnerId;
	}
	
	/**
	 * The parameter is a primitive, so passing a null Integer here throws NullPointerException
	 * during unboxing, before any assignment.
	 */
	public void setProjectDbms(int projectDbms) {
		this.projectDbms = projectDbms;
	}
	
	/**
	 * Returns 0 on an instance whose setter was never called.
	 */
	public int getProjectDbms() {
		return this.projectDbms;
	}
	
	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}
	
	public String getProjectDesc() {
		return this.projectDesc;
	}
	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	
	public String getCreateUser() {
		return this.createUser;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public String getCreateTime() {
		return this.createTime;
	}
	
	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}
	
	public String getLastModifyUser() {
		return this.lastModifyUser;
	}
	
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	
	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

	/**
	 * From here on the accessors leave out the this qualifier. Behaviour is unchanged, since no
	 * getter has a parameter that could shadow a field.
	 */
	public String getTenantOrgCode() {
		return tenantOrgCode;
	}

	public void setTenantOrgCode(String tenantOrgCode) {
		this.tenantOrgCode = tenantOrgCode;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getSubsCode() {
		return subsCode;
	}

	public void setSubsCode(String subsCode) {
		this.subsCode = subsCode;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getEcsId() {
		return ecsId;
	}

	public void setEcsId(String ecsId) {
		this.ecsId = ecsId;
	}

	public String getEcsIp() {
		return ecsIp;
	}

	public void setEcsIp(String ecsIp) {
		this.ecsIp = ecsIp;
	}

	public String getEcsPort() {
		return ecsPort;
	}

	public void setEcsPort(String ecsPort) {
		this.ecsPort = ecsPort;
	}

	public String getEnvId() {
		return envId;
	}

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public String getSubsName() {
		return subsName;
	}

	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}

	public String getSubsId() {
		return subsId;
	}

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

    public String getBizDbName() {
        return bizDbName;
    }

    public void setBizDbName(String bizDbName) {
        this.bizDbName = bizDbName;
    }

    public String getBizDbCnname() {
        return bizDbCnname;
    }

    public void setBizDbCnname(String bizDbCnname) {
        this.bizDbCnname = bizDbCnname;
    }

    public String getBizDbDbms() {
        return bizDbDbms;
    }

    public void setBizDbDbms(String bizDbDbms) {
        this.bizDbDbms = bizDbDbms;
    }

    /**
     * Returns the stored object itself. Because BigDecimal is immutable, a caller holding it
     * cannot change this object's rate.
     */
    public BigDecimal getFieldCnRate() {
        return fieldCnRate;
    }

    public void setFieldCnRate(BigDecimal fieldCnRate) {
        this.fieldCnRate = fieldCnRate;
    }

    public BigDecimal getFieldStdFlagRate() {
        return fieldStdFlagRate;
    }

    public void setFieldStdFlagRate(BigDecimal fieldStdFlagRate) {
        this.fieldStdFlagRate = fieldStdFlagRate;
    }

    public BigDecimal getFieldMarkFlagRate() {
        return fieldMarkFlagRate;
    }

    public void setFieldMarkFlagRate(BigDecimal fieldMarkFlagRate) {
        this.fieldMarkFlagRate = fieldMarkFlagRate;
    }

    public String getDataMarkStat() {
        return dataMarkStat;
    }

    public void setDataMarkStat(String dataMarkStat) {
        this.dataMarkStat = dataMarkStat;
    }

    public String getDataMarkTime() {
        return dataMarkTime;
    }

    public void setDataMarkTime(String dataMarkTime) {
        this.dataMarkTime = dataMarkTime;
    }

    public String getDataMarkFlag() {
        return dataMarkFlag;
    }

    public void setDataMarkFlag(String dataMarkFlag) {
        this.dataMarkFlag = dataMarkFlag;
    }

    public String getValidateState() {
        return validateState;
    }

    public void setValidateState(String validateState) {
        this.validateState = validateState;
    }

    public String getValidateTime() {
        return validateTime;
    }

    /**
     * Like the other time fields, any string is accepted, including an empty one, with no format
     * check.
     */
    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }
}
