package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictVersionInfoVO;

import java.util.List;

/**
 * 字典版本管理 Service 接口
 *
 */

public interface DictVersionInfoService {

    /**
     * 查询本人记录
     * @param dictVersionInfoVO
     * @return
     */
    List<DictVersionInfoVO> queryAllOwner(DictVersionInfoVO dictVersionInfoVO);

    /**
    * 查询本机构记录
    * @param dictVersionInfoVO
    * @return
    */
    List<DictVersionInfoVO> queryAllCurrOrg(DictVersionInfoVO dictVersionInfoVO);

    /**
    * 查询所有下级机构记录
    * @param dictVersionInfoVO
    * @return
    */
    List<DictVersionInfoVO> queryAllCurrDownOrg(DictVersionInfoVO dictVersionInfoVO);

	/**
	 * 添加
	 * @param dictVersionInfo
	 */
	int insertDictVersionInfo(DictVersionInfoVO dictVersionInfo);

	/**
	 * 删除
	 * @param dictVersionInfo
	 */
	int deleteByPk(DictVersionInfoVO dictVersionInfo);

	/**
    * 修改
    * @param dictVersionInfo
    */
	int updateByPk(DictVersionInfoVO dictVersionInfo);

	/**
     * 通过主键查询单条记录
     * @param dictVersionInfo
     */
	DictVersionInfoVO queryByPk(DictVersionInfoVO dictVersionInfo);
	
	
}
