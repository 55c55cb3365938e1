/*
 * MyBatis mapper interface for model join detail records. It has entity-based insert, update and
 * key lookup and two entity-based deletes. It also offers an unpaged owner query, three page
 * queries and a lookup of one record by join detail id.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelJoinDetail;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelJoinDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据sql信息表DAO
 */
public interface ModelJoinDetailDao {

	int insertModelJoinDetail(ModelJoinDetail modelJoinDetail);

	int deleteByPk(ModelJoinDetail modelJoinDetail);

	/**
	 * Takes the same entity type as deleteByPk but is a separate operation from it.
	 */
	int deleteByJoinDetailId(ModelJoinDetail modelJoinDetail);

	int updateByPk(ModelJoinDetail modelJoinDetail);

	ModelJoinDetail queryByPk(ModelJoinDetail modelJoinDetail);

	List<ModelJoinDetail> queryAllOwnerByPage(ModelJoinDetailVO modelJoinDetailVO);

	/**
	 * Shares its VO with queryAllOwnerByPage, so one criteria object feeds both the paged and
	 * unpaged form.
	 */
	List<ModelJoinDetail> queryAllOwner(ModelJoinDetailVO modelJoinDetailVO);

	List<ModelJoinDetail> queryAllCurrOrgByPage(ModelJoinDetailVO modelJoinDetailVO);

	List<ModelJoinDetail> queryAllCurrDownOrgByPage(ModelJoinDetailVO modelJoinDetailVO);

	ModelJoinDetail queryMaxOrderValue(@Param("joinDetailId") String joinDetailId);
}
