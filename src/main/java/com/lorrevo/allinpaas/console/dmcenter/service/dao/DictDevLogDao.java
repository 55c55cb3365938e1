/*
 * Declares entity-based insert, delete, update and key lookup for DictDevLog records. It also has
 * three list queries that each take a DictDevLogVO of criteria.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictDevLog;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;

import java.util.List;

/**
 * 开发移交日志表DAO
 */
public interface DictDevLogDao {

	int insertDictDevLog(DictDevLog dictDevLog);

	int deleteByPk(DictDevLog dictDevLog);

	int updateByPk(DictDevLog dictDevLog);

	DictDevLog queryByPk(DictDevLog dictDevLog);

	List<DictDevLog> queryAllOwnerByPage(DictDevLogVO dictDevLogVO);

	List<DictDevLog> queryAllCurrOrgByPage(DictDevLogVO dictDevLogVO);

	List<DictDevLog> queryAllCurrDownOrgByPage(DictDevLogVO dictDevLogVO);
}
