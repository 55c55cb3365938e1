/*
 * Declares lookups that return a ModelTableInfoBo and a ModelTableFieldBo list for a table model
 * id, and a TmProjectInfoBo for a project id.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.sdk.beans.freemarker.bo.ModelTableFieldBo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;
import com.lorrevo.sdk.beans.freemarker.bo.TmProjectInfoBo;

import java.util.List;

public interface TmModelService {

    public ModelTableInfoBo getModelTableInfo(String tableModelId);

    public List<ModelTableFieldBo> getModelTableField(String tableModelId);

    public TmProjectInfoBo getProjectTmInfo(String projectId);

}
