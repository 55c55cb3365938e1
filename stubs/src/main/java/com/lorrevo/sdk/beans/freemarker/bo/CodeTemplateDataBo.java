/*
 * Stand-in for the maker's framework class CodeTemplateDataBo (com.lorrevo.sdk): the data model
 * that one code generation hands to every template.
 */
package com.lorrevo.sdk.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 模板数据
 */
public class CodeTemplateDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("主表模型")
    */
    private ModelTableInfoBo mainTableModel;

    /**@Comment("数据项目")
    */
    private TmProjectInfoBo tmProjectInfo;

    /**@Comment("生成环境")
    */
    private EnvBo envBo = new EnvBo();

    public ModelTableInfoBo getMainTableModel() {
        return mainTableModel;
    }

    public void setMainTableModel(ModelTableInfoBo mainTableModel) {
        this.mainTableModel = mainTableModel;
    }

    public TmProjectInfoBo getTmProjectInfo() {
        return tmProjectInfo;
    }

    public void setTmProjectInfo(TmProjectInfoBo tmProjectInfo) {
        this.tmProjectInfo = tmProjectInfo;
    }

    public EnvBo getEnvBo() {
        return envBo;
    }
}
