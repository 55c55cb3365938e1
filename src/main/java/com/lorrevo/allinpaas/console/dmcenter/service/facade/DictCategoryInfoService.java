package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;

import java.util.List;

/**
 * 关键字字典表 Service 接口
 *
 */

public interface DictCategoryInfoService {

    /**
     * 查询本人记录
     * @param dictCategoryInfoVO
     * @return
     */
    List<DictCategoryInfoVO> queryAllOwner(DictCategoryInfoVO dictCategoryInfoVO);

    /**
    * 查询本机构记录
    * @param dictCategoryInfoVO
    * @return
    */
    List<DictCategoryInfoVO> queryAllCurrOrg(DictCategoryInfoVO dictCategoryInfoVO);

    /**
    * 查询所有下级机构记录
    * @param dictCategoryInfoVO
    * @return
    */
    List<DictCategoryInfoVO> queryAllCurrDownOrg(DictCategoryInfoVO dictCategoryInfoVO);

	/**
	 * 添加
	 * @param dictCategoryInfo
	 */
	int insertDictCategoryInfo(DictCategoryInfoVO dictCategoryInfo);

	/**
	 * 删除
	 * @param dictCategoryInfo
	 */
	int deleteByPk(DictCategoryInfoVO dictCategoryInfo);

	/**
    * 修改
    * @param dictCategoryInfo
    */
	int updateByPk(DictCategoryInfoVO dictCategoryInfo);

	/**
     * 通过主键查询单条记录
     * @param dictCategoryInfo
     */
	DictCategoryInfoVO queryByPk(DictCategoryInfoVO dictCategoryInfo);
	
	/**
	 * 获取新ID
	 * @param prefix
	 */
	String getSequencePackageId(String prefix);
}
