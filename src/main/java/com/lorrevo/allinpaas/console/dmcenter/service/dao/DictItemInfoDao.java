/*
 * MyBatis mapper interface for dict item records. Besides single and batch inserts, deletes,
 * update and key lookup, it offers an unpaged query and five level-numbered page queries on the
 * same VO. It also has a name-list lookup, two statistics queries over untyped maps, an export
 * query and a prefixed sequence lookup by project.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 码值数据信息表DAO
 */
public interface DictItemInfoDao {

	int insertDictItemInfo(DictItemInfo dictItemInfo);

	/**
	 * Batch insert takes DictItemInfoVO objects rather than DictItemInfo entities.
	 */
	int insertBatchDictItemInfo(List<DictItemInfoVO> dictItemInfos);

	int deleteByPk(DictItemInfo dictItemInfo);

	/**
	 * Takes no argument, so its signature gives no filter on the rows removed.
	 */
	int deleteAll();

	int updateByPk(DictItemInfo dictItemInfo);

	DictItemInfo queryByPk(DictItemInfo dictItemInfo);

    List<DictItemInfo> queryAll(DictItemInfoVO dictItemInfoVO);

    List<DictItemInfo> queryAllByLevelOneByPage(DictItemInfoVO dictItemInfoVO);

	List<DictItemInfo> queryAllByLevelTwoByPage(DictItemInfoVO dictItemInfoVO);

	List<DictItemInfo> queryAllByLevelThreeByPage(DictItemInfoVO dictItemInfoVO);

	List<DictItemInfo> queryAllByLevelFourByPage(DictItemInfoVO dictItemInfoVO);

	List<DictItemInfo> queryAllByLevelFiveByPage(DictItemInfoVO dictItemInfoVO);

	List<DictItemInfo> queryByItemNames(@Param("list") List<String> list,
                                        @Param("objectId") String objectId);

	//查询数据标准统计
	Map<String, Object> queryStandardSummary(Map<String, Object> conditionMap);

	/**
	 * Takes and returns untyped maps, so the keys put into queryParams and read from each row must
	 * match the names the mapped statement uses.
	 */
	List<Map<String, Object>> queryStdSummaryList(Map<String, Object> queryParams);

	/**
	 * Returns VOs rather than entities, unlike the five level page queries that take the same
	 * DictItemInfoVO.
	 */
	List<DictItemInfoVO> queryAllForExcelByPage(DictItemInfoVO dictItemInfoVO);

    String querySeqWithPrefix(@Param("projectId") String projectId);
}
