/*
 * MyBatis mapper interface for dict option records. It pairs entity-based single operations and a
 * VO batch insert with an argument-free delete and five level-numbered page queries. It also has
 * lookups by project id and by a name list, and a prefixed sequence lookup.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 码值信息表DAO
 */
public interface DictOptionInfoDao {

	int insertDictOptionInfo(DictOptionInfo dictOptionInfo);

	/**
	 * Batch insert takes DictOptionInfoVO objects rather than entities.
	 */
	int insertBatchDictOptionInfo(List<DictOptionInfoVO> dictOptionInfos);

	int deleteByPk(DictOptionInfo dictOptionInfo);

	int deleteAll();

	int updateByPk(DictOptionInfo dictOptionInfo);

	DictOptionInfo queryByPk(DictOptionInfo dictOptionInfo);

	List<DictOptionInfo> queryAllByLevelOneByPage(DictOptionInfoVO dictOptionInfoVO);

	List<DictOptionInfo> queryAllByLevelTwoByPage(DictOptionInfoVO dictOptionInfoVO);

	List<DictOptionInfo> queryAllByLevelThreeByPage(DictOptionInfoVO dictOptionInfoVO);

	List<DictOptionInfo> queryAllByLevelFourByPage(DictOptionInfoVO dictOptionInfoVO);

	List<DictOptionInfo> queryAllByLevelFiveByPage(DictOptionInfoVO dictOptionInfoVO);

	List<DictOptionInfo> queryAllByProjectId(@Param("projectId") String projectId);

	List<DictOptionInfo> queryByDictNames(List<String> list);

    /**
     * Same shape as DictItemInfoDao.querySeqWithPrefix: a projectId in, one String out.
     */
    String querySeqWithPrefix(@Param("projectId") String projectId);
}
