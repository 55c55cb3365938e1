package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;

import java.util.List;

/**
 * 数据模型字段表 Service 接口
 *
 */

public interface ModelTableFieldService {

	/**
	 * 添加
	 * @param modelTableFieldVO
	 */
	int insertModelTableField(ModelTableFieldVO modelTableFieldVO);

	/**
	 * 删除
	 * @param modelTableFieldVO
	 */
	int deleteByPk(ModelTableFieldVO modelTableFieldVO);

	/**
    * 修改
    * @param modelTableFieldVO
    */
	int updateByPk(ModelTableFieldVO modelTableFieldVO);

	/**
	 * 修改
	 * @param modelTableFieldVO
	 * @param resetFlag
	 */
	int updateByPk(ModelTableFieldVO modelTableFieldVO, boolean resetFlag);

	/**
	 * 通过字段主键修改字段
	 * @param modelTableFieldVO
	 */
	int updateFieldByPk(ModelTableFieldVO modelTableFieldVO);

	/**
	 * 批量修改字段
	 * @param modelTableFieldVOS
	 */
	int updateBatchFieldInfo(List<ModelTableFieldVO> modelTableFieldVOS);

	/**
	 * 批量修改字段(不自动重置自增值)
	 * @param modelTableFieldVOS
	 */
	int updateBatchFieldInfoOnly(List<ModelTableFieldVO> modelTableFieldVOS);

	/**
	 * 通过中间表更新原子服务字段值
	 * @param isrvFieldId
	 * @param oldFieldCode
	 * @param newFieldCode
	 */
	int updateOsrvEvalIsrvFieldCode(String isrvFieldId, String oldFieldCode, String newFieldCode);

	/**
	 * 通过中间表更新服务验证规则字段值
	 * @param isrvFieldId
	 * @param oldFieldCode
	 * @param newFieldCode
	 */
	int updateIsrvValidateRuleFieldCode(String isrvFieldId, String oldFieldCode, String newFieldCode);

	/**
	 * 通过中间表更新原子服务字段值
	 * @param isrvFieldId
	 * @param oldFieldName
	 * @param newFieldName
	 */
	int updateOsrvEvalIsrvFieldName(String isrvFieldId, String oldFieldName, String newFieldName);

	/**
	 * 通过中间表更新服务验证规则字段值
	 * @param isrvFieldId
	 * @param oldFieldName
	 * @param newFieldName
	 */
	int updateIsrvValidateRuleFieldName(String isrvFieldId, String oldFieldName, String newFieldName);
	

	/**
	 * 通过覆盖字典项修改字段中文名或类型长度
	 * @param projectId
	 * @param projectDbms
	 */
	int updateFieldInfoWithItem(String projectId, int projectDbms);

	/**
     * 通过主键查询单条记录
     * @param modelTableFieldVO
     */
	ModelTableFieldVO queryByPk(ModelTableFieldVO modelTableFieldVO);

	/**
     * 分级一-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryAllByLevelOne(ModelTableFieldVO modelTableFieldVO);

	/**
	 * 查询模型字段列表
	 * @param mtFieldVO
	 * @return
	 */
	List<ModelTableFieldVO> queryModelTableFields(ModelTableFieldVO mtFieldVO);
	/**
     * 分级二-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryAllByLevelTwo(ModelTableFieldVO modelTableFieldVO);

	/**
     * 分级三-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryAllByLevelThree(ModelTableFieldVO modelTableFieldVO);

	/**
     * 分级四-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryAllByLevelFour(ModelTableFieldVO modelTableFieldVO);

	/**
     * 分级五-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryAllByLevelFive(ModelTableFieldVO modelTableFieldVO);

	/**
     * 分级通用-查询
     * @param modelTableFieldVO
     */
	List<ModelTableFieldVO> queryModelTableField(ModelTableFieldVO modelTableFieldVO);
	
	/**
	 * 获取当前模型字段顺序最大值
	 * @param objectId
	 * @return
	 */
	int getCurrentOrderValue(String objectId);
	
	/**
	 * 字段向上移动
	 * @param fieldId
	 * @return
	 */
	int fieldSortUp(String fieldId);
	
	/**
	 * 交换两个字段的顺序
	 * @param sourceId
	 * @param targetId
	 * @return
	 */
	int doExchange(String sourceId, String targetId);
	
	/**
	 * 字段向下移动
	 * @param fieldId
	 * @return
	 */
	int fieldSortDown(String fieldId);
	
	/**
	 * 通过 objectId 删除
	 * @param objectId
	 * @return
	 */
	int deleteByObjectId(String objectId);
	
	/**
	 * 通过 objectIds 删除
	 * @param objectIds
	 * @return
	 */
	int deleteByObjectIds(List<String> objectIds);
	
	/**
	 * 复制数据模型字段
	 * @param sourceObjectId
	 * @param targetObjectId
	 * @return
	 */
	int copyModelTableField(String sourceObjectId, String targetObjectId);

	/**
	 * 合并数据模型字段
	 * @param objectId
	 * @param srcObjectId
	 * @return
	 */
	int mergeModelTableField(String objectId, String srcObjectId);

	/**
	 * 通过 itemId 查询字段信息
	 * @param itemId
	 * @return
	 */
	List<ModelTableFieldVO> queryByItemId(String itemId);
	
	/**
	 * 根据字段中文描述获取新字段英文名称
	 * @param fieldDescCN
	 * @return
	 */
	String getNewFieldCodeByCnName(String fieldDescCN);
	
	/**
	 * 根据字段英文名称查询字典项明细
	 * @param fieldName
	 * @param projectId
	 * @return
	 */
	DictItemInfoVO getItemByFieldName(String fieldName, String projectId);

	/**
	 * 根据字段英文名称查询字典项明细
	 * @param fieldName
	 * @return
	 */
	DictOptionInfoVO getDictOptionByFieldName(String fieldName);

	/**
	 * 根据模型主键对物理表字段进行重构(表分析)
	 * @param objectId
	 * @param dataMarkFlag
	 * @param userId
	 * @return
	 */
	Integer fieldRefactorByObjectId(String objectId, String dataMarkFlag, String userId);
	
	/**
	 * 模型字段分页查询
	 * @param modelTableFieldVO
	 * @return
	 */
	List<ModelTableFieldVO> queryExistsFieldByPage(ModelTableFieldVO modelTableFieldVO);
	
	/**
	 * 根据字段标识类型查询标识字段
	 * @param objectId
	 * @param srvModelCatalog
	 * @param srvModelType
	 * @return
	 */
	List<ModelTableFieldVO> queryFieldWithFieldFlag(String objectId, String srvModelCatalog, String srvModelType);
}
