/*
 * Declares two lookups by project id: a full struct BO and a location string.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.bo.TmProjectStructBO;

public interface TmProjectService {

    /**
     * 获取工程下的所有的SQL语句集
     * @param projectId 工程编码
     * @return 工程BO对象
     */
    public TmProjectStructBO getProjectFullStruct(String projectId);

	/**
	 * Takes the same project id but returns a plain String.
	 */
	public String getModelLocation(String projectId);
}
