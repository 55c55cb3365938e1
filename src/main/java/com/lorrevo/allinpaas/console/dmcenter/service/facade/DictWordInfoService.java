package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictWordInfoVO;

import java.util.List;

/**
 * 字典字库 Service 接口
 *
 */

public interface DictWordInfoService {

    /**
     * 单条添加
     * @param dictWordInfoVO
     */
	int insertDictWordInfo(DictWordInfoVO dictWordInfoVO);

	/**
	 * 批量添加
	 * @param list
	 */
	int insertBatchDictWordInfo(List<DictWordInfoVO> list);

	/**
	 * 删除
	 * @param dictWordInfoVO
	 */
	int deleteByPk(DictWordInfoVO dictWordInfoVO);

	/**
    * 修改
    * @param dictWordInfoVO
    */
	int updateByPk(DictWordInfoVO dictWordInfoVO);

	/**
     * 通过主键查询单条记录
     * @param dictWordInfoVO
     */
	DictWordInfoVO queryByPk(DictWordInfoVO dictWordInfoVO);

    /**
     * 查询所有字典字库
     */
    List<DictWordInfoVO> queryAll();

	/**
     * 分级一-查询
     * @param dictWordInfoVO
     */
	List<DictWordInfoVO> queryAllByLevelOne(DictWordInfoVO dictWordInfoVO);

	/**
     * 分级二-查询
     * @param dictWordInfoVO
     */
	List<DictWordInfoVO> queryAllByLevelTwo(DictWordInfoVO dictWordInfoVO);

	/**
     * 分级三-查询
     * @param dictWordInfoVO
     */
	List<DictWordInfoVO> queryAllByLevelThree(DictWordInfoVO dictWordInfoVO);

	/**
     * 分级四-查询
     * @param dictWordInfoVO
     */
	List<DictWordInfoVO> queryAllByLevelFour(DictWordInfoVO dictWordInfoVO);

	/**
     * 分级五-查询
     * @param dictWordInfoVO
     */
	List<DictWordInfoVO> queryAllByLevelFive(DictWordInfoVO dictWordInfoVO);

    /**
     * 批量查询数据字典字库（根据数据字典字库项中文名，批量查询）
     *
     * @param list
     * @return
     */
    List<DictWordInfoVO> queryByCNNames(List<String> list);

	/**
	 * 字典字库 excel导入
	 * @param type
	 * @param list
	 * @return
	 */
	int excelUpload(String type, List<DictWordInfoVO> list);
	
}
