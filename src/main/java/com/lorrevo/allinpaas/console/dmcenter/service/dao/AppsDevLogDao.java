/*
 * Declares storage operations for one record type: insert, delete, update and key lookup each take
 * a whole AppsDevLog entity. Three list queries each take an AppsDevLogVO holding the criteria.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.AppsDevLog;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AppsDevLogVO;

import java.util.List;

/**
 * 应用开发日志表DAO
 */
public interface AppsDevLogDao {

	int insertAppsDevLog(AppsDevLog appsDevLog);

	int deleteByPk(AppsDevLog appsDevLog);

	int updateByPk(AppsDevLog appsDevLog);

	AppsDevLog queryByPk(AppsDevLog appsDevLog);

	List<AppsDevLog> queryAllOwnerByPage(AppsDevLogVO appsDevLogVO);

	List<AppsDevLog> queryAllCurrOrgByPage(AppsDevLogVO appsDevLogVO);

	List<AppsDevLog> queryAllCurrDownOrgByPage(AppsDevLogVO appsDevLogVO);
}
