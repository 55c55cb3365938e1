/*
 * Wraps a single ER diagram id on a BaseInfo bean. The setter stores the String as given, null
 * included, and the getter returns it unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 对象模型ER图
 */

public class DiagramBaseInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("ER图标识")
    */
	private String diagramId;

	public void setDiagramId(String diagramId){
		this.diagramId = diagramId;
	}

	public String getDiagramId(){
		return diagramId;
	}

}
