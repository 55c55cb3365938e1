package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemExtVO;

import java.util.List;

/**
 * 标准数据项扩展表 Service 接口
 *
 */

public interface DictItemExtService {

    /**
     * 查询本人记录
     * @param dictItemExtVO
     * @return
     */
    List<DictItemExtVO> queryAllOwner(DictItemExtVO dictItemExtVO);

    /**
    * 查询本机构记录
    * @param dictItemExtVO
    * @return
    */
    List<DictItemExtVO> queryAllCurrOrg(DictItemExtVO dictItemExtVO);

    /**
    * 查询所有下级机构记录
    * @param dictItemExtVO
    * @return
    */
    List<DictItemExtVO> queryAllCurrDownOrg(DictItemExtVO dictItemExtVO);

	/**
	 * 添加
	 * @param dictItemExtVO
	 */
	int insertDictItemExt(DictItemExtVO dictItemExtVO);

	/**
	 * 删除
	 * @param dictItemExtVO
	 */
	int deleteByPk(DictItemExtVO dictItemExtVO);

	/**
    * 修改
    * @param dictItemExtVO
    */
	int updateByPk(DictItemExtVO dictItemExtVO);

	/**
     * 通过主键查询单条记录
     * @param dictItemExtVO
     */
	DictItemExtVO queryByPk(DictItemExtVO dictItemExtVO);
	
}
