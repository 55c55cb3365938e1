/*
 * Describes one node of an ER diagram: its own id, the diagram it sits in and the table model it
 * shows, all Strings with plain accessors.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 模型节点表
 */

public class DiagramNodeInfoVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("节点标识")
    */
	private String nodeId;

	/**@Comment("ER图标识")
    */
	private String diagramId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**
	 * Nothing here checks that the node, diagram and table model ids refer to existing rows.
	 */
	public void setNodeId(String nodeId){
		this.nodeId = nodeId;
	}

	public String getNodeId(){
		return nodeId;
	}

	public void setDiagramId(String diagramId){
		this.diagramId = diagramId;
	}

	public String getDiagramId(){
		return diagramId;
	}

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

}
