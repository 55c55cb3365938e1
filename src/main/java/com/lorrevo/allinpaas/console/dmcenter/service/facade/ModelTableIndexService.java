package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;

import java.util.List;

/**
 * 数据模型索引表 Service 接口
 *
 */

public interface ModelTableIndexService {

	/**
	 * 添加
	 * @param modelTableIndexVO
	 */
	int insertModelTableIndex(ModelTableIndexVO modelTableIndexVO);

	/**
	 * 删除
	 * @param modelTableIndexVO
	 */
	int deleteByPk(ModelTableIndexVO modelTableIndexVO);

	/**
    * 修改
    * @param modelTableIndexVO
    */
	int updateByPk(ModelTableIndexVO modelTableIndexVO);

	/**
     * 通过主键查询单条记录
     * @param modelTableIndexVO
     */
	ModelTableIndexVO queryByPk(ModelTableIndexVO modelTableIndexVO);

	/**
     * 分级一-查询
     * @param modelTableIndexVO
     */
	List<ModelTableIndexVO> queryAllByLevelOne(ModelTableIndexVO modelTableIndexVO);

	/**
     * 分级二-查询
     * @param modelTableIndexVO
     */
	List<ModelTableIndexVO> queryAllByLevelTwo(ModelTableIndexVO modelTableIndexVO);

	/**
     * 分级三-查询
     * @param modelTableIndexVO
     */
	List<ModelTableIndexVO> queryAllByLevelThree(ModelTableIndexVO modelTableIndexVO);

	/**
     * 分级四-查询
     * @param modelTableIndexVO
     */
	List<ModelTableIndexVO> queryAllByLevelFour(ModelTableIndexVO modelTableIndexVO);

	/**
     * 分级五-查询
     * @param modelTableIndexVO
     */
	List<ModelTableIndexVO> queryAllByLevelFive(ModelTableIndexVO modelTableIndexVO);
	
	/**
	 * 通过 objectId 删除
	 * @param objectId
	 * @return
	 */
	int deleteByObjectId(String objectId);

	/**
	 * 复制数据模型索引
	 * @param sourceObjectId
	 * @param targetObjectId
	 * @return
	 */
	int copyModelTableIndex(String sourceObjectId, String targetObjectId);
	
}
