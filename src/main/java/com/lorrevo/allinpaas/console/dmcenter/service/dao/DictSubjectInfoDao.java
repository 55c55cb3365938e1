/*
 * Declares access to dict subject records. It has entity-based insert, delete, update and key
 * lookup, plus five level-numbered page queries that all take a DictSubjectInfoVO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictSubjectInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictSubjectInfoVO;

import java.util.List;

/**
 * 码值专题表DAO
 */
public interface DictSubjectInfoDao {

	int insertDictSubjectInfo(DictSubjectInfo dictSubjectInfo);

	int deleteByPk(DictSubjectInfo dictSubjectInfo);

	int updateByPk(DictSubjectInfo dictSubjectInfo);

	DictSubjectInfo queryByPk(DictSubjectInfo dictSubjectInfo);

	/**
	 * The five level queries share the same VO parameter and entity return type, so one criteria
	 * object can be passed to any of them.
	 */
	List<DictSubjectInfo> queryAllByLevelOneByPage(DictSubjectInfoVO dictSubjectInfoVO);

	List<DictSubjectInfo> queryAllByLevelTwoByPage(DictSubjectInfoVO dictSubjectInfoVO);

	List<DictSubjectInfo> queryAllByLevelThreeByPage(DictSubjectInfoVO dictSubjectInfoVO);

	List<DictSubjectInfo> queryAllByLevelFourByPage(DictSubjectInfoVO dictSubjectInfoVO);

	List<DictSubjectInfo> queryAllByLevelFiveByPage(DictSubjectInfoVO dictSubjectInfoVO);
}
