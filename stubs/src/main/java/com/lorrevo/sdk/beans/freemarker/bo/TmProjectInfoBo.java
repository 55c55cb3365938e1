/*
 * Stand-in for the maker's framework class TmProjectInfoBo (com.lorrevo.sdk): the data project
 * of a table model as code templates read it.
 */
package com.lorrevo.sdk.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 模板数据: 数据项目
 */
public class TmProjectInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("项目标识")
    */
    private String projectId;

    /**@Comment("项目代码")
    */
    private String projectCode;

    /**@Comment("项目名称")
    */
    private String projectName;

    /**@Comment("项目类型")
    */
    private String projectType;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}
