/*
 * Declares access to diagram relation records. Entity-based insert, delete, update and key lookup
 * are joined by a delete keyed on a diagram id string, a single-record lookup by linked id and
 * three VO-driven page queries.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DiagramLinkedRelation;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramLinkedRelationVO;

import java.util.List;

/**
 * 模型关联关系表DAO
 */
public interface DiagramLinkedRelationDao {

	int insertDiagramLinkedRelation(DiagramLinkedRelation diagramLinkedRelation);

	int deleteByPk(DiagramLinkedRelation diagramLinkedRelation);

	/**
	 * Takes only a diagram id string rather than an entity, matching the same operation on
	 * DiagramLinkedInfoDao.
	 */
	int deleteByDiagramId(String diagramId);
	
	int updateByPk(DiagramLinkedRelation diagramLinkedRelation);

	DiagramLinkedRelation queryByPk(DiagramLinkedRelation diagramLinkedRelation);
	
    /**
     * Returns one DiagramLinkedRelation rather than a list, looked up by a linked id string
     * instead of a full entity.
     */
    DiagramLinkedRelation queryOneByLinkedId(String linkedId);

	List<DiagramLinkedRelation> queryAllOwnerByPage(DiagramLinkedRelationVO diagramLinkedRelationVO);

	List<DiagramLinkedRelation> queryAllCurrOrgByPage(DiagramLinkedRelationVO diagramLinkedRelationVO);

	List<DiagramLinkedRelation> queryAllCurrDownOrgByPage(DiagramLinkedRelationVO diagramLinkedRelationVO);
}
