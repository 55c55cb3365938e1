package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramLinkedRelationVO;

import java.util.List;

/**
 * 数据湖连线模型表 Service 接口
 */

public interface DiagramLinkedRelationService {

    /**
     * 查询本人记录
     * @param diagramLinkedRelationVO
     * @return
     */
    List<DiagramLinkedRelationVO> queryAllOwner(DiagramLinkedRelationVO diagramLinkedRelationVO);

    /**
    * 查询本机构记录
    * @param diagramLinkedRelationVO
    * @return
    */
    List<DiagramLinkedRelationVO> queryAllCurrOrg(DiagramLinkedRelationVO diagramLinkedRelationVO);

    /**
    * 查询所有下级机构记录
    * @param diagramLinkedRelationVO
    * @return
    */
    List<DiagramLinkedRelationVO> queryAllCurrDownOrg(DiagramLinkedRelationVO diagramLinkedRelationVO);

	/**
	 * 添加
	 * @param diagramLinkedRelation
	 */
	int insertDiagramLinkedRelation(DiagramLinkedRelationVO diagramLinkedRelation);

	/**
	 * 删除
	 * @param diagramLinkedRelation
	 */
	int deleteByPk(DiagramLinkedRelationVO diagramLinkedRelation);

	/**
    * 修改
    * @param diagramLinkedRelation
    */
	int updateByPk(DiagramLinkedRelationVO diagramLinkedRelation);

	/**
     * 通过主键查询单条记录
     * @param diagramLinkedRelation
     */
	DiagramLinkedRelationVO queryByPk(DiagramLinkedRelationVO diagramLinkedRelation);
	
	
}
