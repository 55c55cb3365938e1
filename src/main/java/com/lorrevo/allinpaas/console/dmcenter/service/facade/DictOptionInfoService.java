package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;

import java.util.List;

/**
 * 字典信息表 Service 接口
 * 
 */

public interface DictOptionInfoService {

	/**
	 * 添加
	 * @param dictOptionInfoVO
	 */
	int insertDictOptionInfo(DictOptionInfoVO dictOptionInfoVO);

	/**
	 * 删除
	 * @param dictOptionInfoVO
	 */
	int deleteByPk(DictOptionInfoVO dictOptionInfoVO);

	/**
    * 修改
    * @param dictOptionInfoVO
    */
	int updateByPk(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 通过主键查询单条记录
     * @param dictOptionInfoVO
     */
	DictOptionInfoVO queryByPk(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 分级一-查询
     * @param dictOptionInfoVO
     */
	List<DictOptionInfoVO> queryAllByLevelOne(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 分级二-查询
     * @param dictOptionInfoVO
     */
	List<DictOptionInfoVO> queryAllByLevelTwo(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 分级三-查询
     * @param dictOptionInfoVO
     */
	List<DictOptionInfoVO> queryAllByLevelThree(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 分级四-查询
     * @param dictOptionInfoVO
     */
	List<DictOptionInfoVO> queryAllByLevelFour(DictOptionInfoVO dictOptionInfoVO);

	/**
     * 分级五-查询
     * @param dictOptionInfoVO
     */
	List<DictOptionInfoVO> queryAllByLevelFive(DictOptionInfoVO dictOptionInfoVO);
	
	/**
     * 查询该项目下所有字典项
     * @param projectId
     */
	List<DictOptionInfoVO> queryAllByProjectId(String projectId);

	/**
	 * 批量查询字典项表（根据字典项英文名称批量查询）
	 *
	 * @param list
	 * @return
	 */
	List<DictOptionInfoVO> queryByDictNames(List<String> list);

	/**
	 * 字典项表 excel导入
	 * @param type
	 * @param optionList
	 * @param enumList
	 * @return
	 */
	int excelUpload(String type, List<DictOptionInfoVO> optionList, List<DictOptionEnumVO> enumList);
	
	/**
	 * 根据前缀查询最大的字典项英文名称序列
	 * @param projectId
	 * @return
	 */
	String querySeqWithPrefix(String projectId);
}
