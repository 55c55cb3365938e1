package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictSubjectInfoVO;

import java.util.List;

/**
 * 字典主题模型表 Service 接口
 *
 */

public interface DictSubjectInfoService {

	/**
	 * 添加
	 * @param dictSubjectInfoVO
	 */
	int insertDictSubjectInfo(DictSubjectInfoVO dictSubjectInfoVO);

	/**
	 * 删除
	 * @param dictSubjectInfoVO
	 */
	int deleteByPk(DictSubjectInfoVO dictSubjectInfoVO);

	/**
    * 修改
    * @param dictSubjectInfoVO
    */
	int updateByPk(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 通过主键查询单条记录
     * @param dictSubjectInfoVO
     */
	DictSubjectInfoVO queryByPk(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 分级一-查询
     * @param dictSubjectInfoVO
     */
	List<DictSubjectInfoVO> queryAllByLevelOne(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 分级二-查询
     * @param dictSubjectInfoVO
     */
	List<DictSubjectInfoVO> queryAllByLevelTwo(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 分级三-查询
     * @param dictSubjectInfoVO
     */
	List<DictSubjectInfoVO> queryAllByLevelThree(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 分级四-查询
     * @param dictSubjectInfoVO
     */
	List<DictSubjectInfoVO> queryAllByLevelFour(DictSubjectInfoVO dictSubjectInfoVO);

	/**
     * 分级五-查询
     * @param dictSubjectInfoVO
     */
	List<DictSubjectInfoVO> queryAllByLevelFive(DictSubjectInfoVO dictSubjectInfoVO);
	
}
