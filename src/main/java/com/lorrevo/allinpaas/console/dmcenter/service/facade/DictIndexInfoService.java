package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictIndexInfoVO;

import java.util.List;

/**
 * 字典分层索引信息 Service 接口
 *
 */

public interface DictIndexInfoService {

    /**
     * 查询本人记录
     * @param dictIndexInfoVO
     * @return
     */
    List<DictIndexInfoVO> queryAllOwner(DictIndexInfoVO dictIndexInfoVO);

    /**
    * 查询本机构记录
    * @param dictIndexInfoVO
    * @return
    */
    List<DictIndexInfoVO> queryAllCurrOrg(DictIndexInfoVO dictIndexInfoVO);

    /**
    * 查询所有下级机构记录
    * @param dictIndexInfoVO
    * @return
    */
    List<DictIndexInfoVO> queryAllCurrDownOrg(DictIndexInfoVO dictIndexInfoVO);

	/**
	 * 添加
	 * @param dictIndexInfo
	 */
	int insertDictIndexInfo(DictIndexInfoVO dictIndexInfo);

	/**
	 * 删除
	 * @param dictIndexInfo
	 */
	int deleteByPk(DictIndexInfoVO dictIndexInfo);

	/**
    * 修改
    * @param dictIndexInfo
    */
	int updateByPk(DictIndexInfoVO dictIndexInfo);

	/**
     * 通过主键查询单条记录
     * @param dictIndexInfo
     */
	DictIndexInfoVO queryByPk(DictIndexInfoVO dictIndexInfo);
	
	
}
