package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.sdk.admin.service.vo.SDicVO;

import java.util.List;

/**
 * 枚举子项模型表 Service 接口
 *
 */

public interface DictOptionEnumService {

	/**
	 * 添加
	 * @param dictOptionEnumVO
	 */
	int insertDictOptionEnum(DictOptionEnumVO dictOptionEnumVO);

	/**
	 * 删除
	 * @param dictOptionEnumVO
	 */
	int deleteByPk(DictOptionEnumVO dictOptionEnumVO);

	/**
    * 修改
    * @param dictOptionEnumVO
    */
	int updateByPk(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 通过主键查询单条记录
     * @param dictOptionEnumVO
     */
	DictOptionEnumVO queryByPk(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 分级一-查询
     * @param dictOptionEnumVO
     */
	List<DictOptionEnumVO> queryAllByLevelOne(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 分级二-查询
     * @param dictOptionEnumVO
     */
	List<DictOptionEnumVO> queryAllByLevelTwo(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 分级三-查询
     * @param dictOptionEnumVO
     */
	List<DictOptionEnumVO> queryAllByLevelThree(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 分级四-查询
     * @param dictOptionEnumVO
     */
	List<DictOptionEnumVO> queryAllByLevelFour(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 分级五-查询
     * @param dictOptionEnumVO
     */
	List<DictOptionEnumVO> queryAllByLevelFive(DictOptionEnumVO dictOptionEnumVO);

	/**
     * 通过字典项标识-查询
     * @param dictId
     */
	List<DictOptionEnumVO> queryAllByDictId(String dictId);

	/**
     * 通过字典项标识-删除
     * @param dictId
     */
	int deleteByDictId(String dictId);

	/**
     * 通过模型字段-查询
     * @param fieldId
     */
	List<SDicVO> queryModelTableFieldDicts(String fieldId);

	/**
     * 通过模型字段-查询
     * @param objectId
     */
	List<SDicVO> queryModelTableAllDicts(String objectId);

	/**
     * 格式化枚举子项表
     */
	int formatOptionEnumEmpty();

	/**
     * 查询用于 excel 导出的字典项
     * @param dictOptionEnumVO
     */
	List<DictOptionVO> queryAllOptionForExcel(DictOptionEnumVO dictOptionEnumVO);
	
}
