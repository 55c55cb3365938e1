package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramLinkedInfoVO;

import java.util.List;

/**
 * 数据湖线头管理 Service 接口
 */

public interface DiagramLinkedInfoService {

    /**
     * 查询本人记录
     * @param diagramLinkedInfoVO
     * @return
     */
    List<DiagramLinkedInfoVO> queryAllOwner(DiagramLinkedInfoVO diagramLinkedInfoVO);

    /**
    * 查询本机构记录
    * @param diagramLinkedInfoVO
    * @return
    */
    List<DiagramLinkedInfoVO> queryAllCurrOrg(DiagramLinkedInfoVO diagramLinkedInfoVO);

    /**
    * 查询所有下级机构记录
    * @param diagramLinkedInfoVO
    * @return
    */
    List<DiagramLinkedInfoVO> queryAllCurrDownOrg(DiagramLinkedInfoVO diagramLinkedInfoVO);

	/**
	 * 添加
	 * @param diagramLinkedInfoVO
	 */
	int insertDiagramLinkedInfo(DiagramLinkedInfoVO diagramLinkedInfoVO);

	/**
	 * 删除
	 * @param diagramLinkedInfoVO
	 */
	int deleteByPk(DiagramLinkedInfoVO diagramLinkedInfoVO);

	/**
    * 修改
    * @param diagramLinkedInfoVO
    */
	int updateByPk(DiagramLinkedInfoVO diagramLinkedInfoVO);

	/**
     * 通过主键查询单条记录
     * @param diagramLinkedInfo
     */
	DiagramLinkedInfoVO queryByPk(DiagramLinkedInfoVO diagramLinkedInfo);
	
}
