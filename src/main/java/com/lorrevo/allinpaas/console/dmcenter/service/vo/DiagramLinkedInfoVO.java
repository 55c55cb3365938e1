/*
 * Adds to BaseInfo a link identifier and the identifier of the ER diagram the link belongs to,
 * each a String with a plain getter and setter.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型关联关系表
 */

public class DiagramLinkedInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("关联标识")
    */
	private String linkedId;

	/**@Comment("ER图标识")
    */
	private String diagramId;

	public void setLinkedId(String linkedId){
		this.linkedId = linkedId;
	}

	public String getLinkedId(){
		return linkedId;
	}

	public void setDiagramId(String diagramId){
		this.diagramId = diagramId;
	}

	public String getDiagramId(){
		return diagramId;
	}

}
