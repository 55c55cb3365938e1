/*
 * Declares access to dict version records. Insert, delete, update and key lookup take a whole
 * DictVersionInfo, and three list queries take a DictVersionInfoVO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictVersionInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictVersionInfoVO;

import java.util.List;

/**
 * 版本信息表DAO
 */
public interface DictVersionInfoDao {

	int insertDictVersionInfo(DictVersionInfo dictVersionInfo);

	int deleteByPk(DictVersionInfo dictVersionInfo);

	int updateByPk(DictVersionInfo dictVersionInfo);

	DictVersionInfo queryByPk(DictVersionInfo dictVersionInfo);

	/**
	 * The three page queries share parameter and return types, so one criteria object can serve
	 * all three.
	 */
	List<DictVersionInfo> queryAllOwnerByPage(DictVersionInfoVO dictVersionInfoVO);

	List<DictVersionInfo> queryAllCurrOrgByPage(DictVersionInfoVO dictVersionInfoVO);

	List<DictVersionInfo> queryAllCurrDownOrgByPage(DictVersionInfoVO dictVersionInfoVO);
}
