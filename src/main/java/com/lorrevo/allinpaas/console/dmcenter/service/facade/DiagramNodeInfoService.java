package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramNodeInfoVO;

import java.util.List;

/**
 * 数据湖节点管理 Service 接口
 */

public interface DiagramNodeInfoService {

    /**
     * 查询本人记录
     * @param diagramNodeInfoVO
     * @return
     */
    List<DiagramNodeInfoVO> queryAllOwner(DiagramNodeInfoVO diagramNodeInfoVO);

    /**
    * 查询本机构记录
    * @param diagramNodeInfoVO
    * @return
    */
    List<DiagramNodeInfoVO> queryAllCurrOrg(DiagramNodeInfoVO diagramNodeInfoVO);

    /**
    * 查询所有下级机构记录
    * @param diagramNodeInfoVO
    * @return
    */
    List<DiagramNodeInfoVO> queryAllCurrDownOrg(DiagramNodeInfoVO diagramNodeInfoVO);

	/**
	 * 添加
	 * @param diagramNodeInfo
	 */
	int insertDiagramNodeInfo(DiagramNodeInfoVO diagramNodeInfo);

	/**
	 * 删除
	 * @param diagramNodeInfo
	 */
	int deleteByPk(DiagramNodeInfoVO diagramNodeInfo);

	/**
    * 修改
    * @param diagramNodeInfo
    */
	int updateByPk(DiagramNodeInfoVO diagramNodeInfo);

	/**
     * 通过主键查询单条记录
     * @param diagramNodeInfo
     */
	DiagramNodeInfoVO queryByPk(DiagramNodeInfoVO diagramNodeInfo);
	
	
}
