/*
 * Declares access to diagram link records. Besides the usual entity-based insert, delete, update
 * and key lookup, two operations are keyed by a bare diagram id string, and three page queries
 * take a VO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DiagramLinkedInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramLinkedInfoVO;

import java.util.List;

/**
 * 模型关联关系表DAO
 */
public interface DiagramLinkedInfoDao {

	int insertDiagramLinkedInfo(DiagramLinkedInfo diagramLinkedInfo);

	int deleteByPk(DiagramLinkedInfo diagramLinkedInfo);

	/**
	 * Unlike deleteByPk, this takes only a diagram id string, so link records can be removed per
	 * diagram without building an entity.
	 */
	int deleteByDiagramId(String diagramId);
	
	int updateByPk(DiagramLinkedInfo diagramLinkedInfo);

	DiagramLinkedInfo queryByPk(DiagramLinkedInfo diagramLinkedInfo);

	/**
	 * Read counterpart to deleteByDiagramId, keyed by the same diagram id string; it returns a
	 * list, so several records can come back.
	 */
	List<DiagramLinkedInfo> queryLinkedInfosByDiagramId(String diagramId);
	
	List<DiagramLinkedInfo> queryAllOwnerByPage(DiagramLinkedInfoVO diagramLinkedInfoVO);

	List<DiagramLinkedInfo> queryAllCurrOrgByPage(DiagramLinkedInfoVO diagramLinkedInfoVO);

	List<DiagramLinkedInfo> queryAllCurrDownOrgByPage(DiagramLinkedInfoVO diagramLinkedInfoVO);
}
