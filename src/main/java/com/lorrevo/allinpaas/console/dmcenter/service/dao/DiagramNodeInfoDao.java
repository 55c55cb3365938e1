/*
 * Declares access to diagram node records: entity-based insert, delete, update and key lookup, a
 * delete by diagram id string, and four list queries. One of the list queries is unpaged; the
 * other three are page queries that take the same VO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DiagramNodeInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramNodeInfoVO;

import java.util.List;

/**
 * 模型节点表DAO
 */
public interface DiagramNodeInfoDao {

	int insertDiagramNodeInfo(DiagramNodeInfo diagramNodeInfo);

	int deleteByPk(DiagramNodeInfo diagramNodeInfo);

	int deleteByDiagramId(String diagramId);
	
	int updateByPk(DiagramNodeInfo diagramNodeInfo);

	DiagramNodeInfo queryByPk(DiagramNodeInfo diagramNodeInfo);

	/**
	 * Shares its VO parameter with queryAllOwnerByPage, so the same criteria object can feed both
	 * the unpaged and the paged owner query.
	 */
	List<DiagramNodeInfo> queryAllOwner(DiagramNodeInfoVO diagramNodeInfoVO);

	List<DiagramNodeInfo> queryAllOwnerByPage(DiagramNodeInfoVO diagramNodeInfoVO);

	List<DiagramNodeInfo> queryAllCurrOrgByPage(DiagramNodeInfoVO diagramNodeInfoVO);

	List<DiagramNodeInfo> queryAllCurrDownOrgByPage(DiagramNodeInfoVO diagramNodeInfoVO);
}
