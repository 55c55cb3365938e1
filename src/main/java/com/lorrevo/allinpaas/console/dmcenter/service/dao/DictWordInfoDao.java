/*
 * Declares access to dict word records. It has single and batch inserts, a delete by key and an
 * argument-free delete, an update and a key lookup. It also offers an unfiltered query, five
 * level-numbered page queries and a lookup by a list of strings.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictWordInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictWordInfoVO;

import java.util.List;

/**
 * 字典信息表DAO
 */
public interface DictWordInfoDao {

	int insertDictWordInfo(DictWordInfo dictWordInfo);

	/**
	 * Batch insert takes DictWordInfoVO objects, not DictWordInfo entities.
	 */
	int insertBatchDictWordInfo(List<DictWordInfoVO> list);

	int deleteByPk(DictWordInfo dictWordInfo);

	int deleteAll();

	int updateByPk(DictWordInfo dictWordInfo);

	DictWordInfo queryByPk(DictWordInfo dictWordInfo);

	/**
	 * Takes no criteria, so its signature offers no way to narrow or page the result.
	 */
	List<DictWordInfo> queryAll();

	List<DictWordInfo> queryAllByLevelOneByPage(DictWordInfoVO dictWordInfoVO);

	List<DictWordInfo> queryAllByLevelTwoByPage(DictWordInfoVO dictWordInfoVO);

	List<DictWordInfo> queryAllByLevelThreeByPage(DictWordInfoVO dictWordInfoVO);

	List<DictWordInfo> queryAllByLevelFourByPage(DictWordInfoVO dictWordInfoVO);

	List<DictWordInfo> queryAllByLevelFiveByPage(DictWordInfoVO dictWordInfoVO);

	/**
	 * Looks up by a plain list of strings rather than a VO and returns entity records.
	 */
	List<DictWordInfo> queryByCNNames(List<String> list);
}
