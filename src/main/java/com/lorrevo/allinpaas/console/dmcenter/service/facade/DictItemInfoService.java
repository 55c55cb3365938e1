package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;

import java.util.List;
import java.util.Map;

/**
 * 标准数据项模型表 Service 接口
 */

public interface DictItemInfoService {


	/**
	 * 添加
	 * @param dictItemInfoVO
	 */
	int insertDictItemInfo(DictItemInfoVO dictItemInfoVO);

	/**
	 * 删除
	 * @param dictItemInfoVO
	 */
	int deleteByPk(DictItemInfoVO dictItemInfoVO);

	/**
    * 修改
    * @param dictItemInfoVO
    */
	int updateByPk(DictItemInfoVO dictItemInfoVO);

	/**
     * 通过主键查询单条记录
     * @param dictItemInfoVO
     */
	DictItemInfoVO queryByPk(DictItemInfoVO dictItemInfoVO);
	/**
     * 不分级-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAll(DictItemInfoVO dictItemInfoVO);

	/**
     * 分级一-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAllByLevelOne(DictItemInfoVO dictItemInfoVO);

	/**
     * 分级二-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAllByLevelTwo(DictItemInfoVO dictItemInfoVO);

	/**
     * 分级三-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAllByLevelThree(DictItemInfoVO dictItemInfoVO);

	/**
     * 分级四-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAllByLevelFour(DictItemInfoVO dictItemInfoVO);

	/**
     * 分级五-查询
     * @param dictItemInfoVO
     */
	List<DictItemInfoVO> queryAllByLevelFive(DictItemInfoVO dictItemInfoVO);
	
	/**
	 * 根据字典项英文名称，查询对应的标准数据项
	 * @param itemNames
	 * @param objectId
	 * @return
	 */
	List<DictItemInfoVO> queryByItemNames(List<String> itemNames, String objectId);
	
	/**
	 * 根据字典项扩展英文名称，查询对应的标准数据项
	 * @param itemExtNames
	 * @param objectId
	 * @return
	 */
	List<DictItemInfoVO> queryByItemExtNames(List<String> itemExtNames, String objectId);
	
	/**
	 * 根据字段信息创建标准数据项
	 * @param modelTableField
	 * @return
	 */
	DictItemInfoVO createByField(ModelTableFieldVO modelTableField);
	
	/**
	 * 根据字段信息创建标准数据项
	 * @param modelTableField
	 * @return
	 */
	DictItemInfoVO createByField(ModelTableField modelTableField);
	
	/**
	 * 标准数据项 excel导入
	 * @param type
	 * @param list
	 * @param categoryList
	 * @return
	 */
	int excelUpload(String type, List<DictItemInfoVO> list, List<DictCategoryInfoVO> categoryList);
	
	/**
	 * Queries the standard summary. Parameters and result come as untyped maps, so the
	 * implementation and its callers must agree on the key names.
	 */
	Map<String, Object> queryStandardSummary(Map<String, Object> map);
	
	/**
	 * Queries the standard summary as a list of rows, one map per row. The input map is passed
	 * with no fixed key set.
	 */
	List<Map<String, Object>> queryStdSummaryList(Map<String, Object> map);
	
	/**
	 * Queries standard data items for Excel export, filtered and paged by the given value object.
	 */
	List<DictItemInfoVO> queryAllForExcelByPage(DictItemInfoVO dictItemInfoVO);
	
	/**
	 * Queries the sequence for the given prefix, returned as a string.
	 */
	String querySeqWithPrefix(String prefix);
}
