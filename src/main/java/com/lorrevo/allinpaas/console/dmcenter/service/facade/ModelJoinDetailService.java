package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelJoinDetailVO;

import java.util.List;

/**
 * 关联模型明细管理 Service 接口
 *
 */

public interface ModelJoinDetailService {

    /**
     * 查询本人记录
     * @param modelJoinDetailVO
     * @return
     */
    List<ModelJoinDetailVO> queryAllOwner(ModelJoinDetailVO modelJoinDetailVO);

    /**
	 * 查询本人记录（带字段信息）
	 * @param modelJoinDetailVO
	 * @return
	 */
    List<ModelJoinDetailVO> queryModelJoinDetailWithFields(ModelJoinDetailVO modelJoinDetailVO);

	/**
	 * 查询本机构记录
	 * @param modelJoinDetailVO
	 * @return
	 */
	List<ModelJoinDetailVO> queryAllCurrOrg(ModelJoinDetailVO modelJoinDetailVO);

	/**
	 * 查询所有下级机构记录
	 * @param modelJoinDetailVO
	 * @return
	 */
	List<ModelJoinDetailVO> queryAllCurrDownOrg(ModelJoinDetailVO modelJoinDetailVO);

	/**
	 * 添加
	 * @param modelJoinDetail
	 */
	int insertModelJoinDetail(ModelJoinDetailVO modelJoinDetail);

	/**
	 * 删除
	 * @param modelJoinDetail
	 */
	int deleteByPk(ModelJoinDetailVO modelJoinDetail);

	/**
	 * 通过关联表的主键（joinId）删除单条记录
	 */
	int deleteByJoinDetailId(String joinId);

	/**
	 * 修改
	 * @param modelJoinDetail
	 */
	int updateByPk(ModelJoinDetailVO modelJoinDetail);

	/**
	 * 通过主键查询单条记录
	 * @param modelJoinDetail
	 */
	ModelJoinDetailVO queryByPk(ModelJoinDetailVO modelJoinDetail);
	
	
}
