package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramBaseInfoVO;

import java.util.List;
import java.util.Map;

/**
 * 画布基础信息管理 Service 接口
 *
 */

public interface DiagramBaseInfoService {

    /**
     * 查询本人记录
     * @param diagramBaseInfoVO
     * @return
     */
    List<DiagramBaseInfoVO> queryAllOwner(DiagramBaseInfoVO diagramBaseInfoVO);

    /**
    * 查询本机构记录
    * @param diagramBaseInfoVO
    * @return
    */
    List<DiagramBaseInfoVO> queryAllCurrOrg(DiagramBaseInfoVO diagramBaseInfoVO);

    /**
    * 查询所有下级机构记录
    * @param diagramBaseInfoVO
    * @return
    */
    List<DiagramBaseInfoVO> queryAllCurrDownOrg(DiagramBaseInfoVO diagramBaseInfoVO);

	/**
	 * 添加
	 * @param diagramBaseInfoVO
	 */
	int insertDiagramBaseInfo(DiagramBaseInfoVO diagramBaseInfoVO);

	/**
	 * 删除
	 * @param diagramBaseInfoVO
	 */
	int deleteByPk(DiagramBaseInfoVO diagramBaseInfoVO);

	/**
    * 修改
    * @param diagramBaseInfoVO
    */
	int updateByPk(DiagramBaseInfoVO diagramBaseInfoVO);

	/**
     * 通过主键查询单条记录
     * @param diagramBaseInfoVO
     */
	DiagramBaseInfoVO queryByPk(DiagramBaseInfoVO diagramBaseInfoVO);
	
	/**
     * 获取画布数据
     * @param diagramBaseInfoVO
     */
	Map<String, Object> queryDiagramData(DiagramBaseInfoVO diagramBaseInfoVO);
	
	/**
     * 保存画布数据
     * @param diagramParam
     */
	boolean saveDiagramData(Map<String, Object> diagramParam);
}
