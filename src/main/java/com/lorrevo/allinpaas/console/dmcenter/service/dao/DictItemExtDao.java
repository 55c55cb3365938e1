/*
 * MyBatis mapper interface for dict item extension records. It holds entity-based insert, delete,
 * update and key lookup, three VO-driven page queries, and a lookup by a list of names.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemExt;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemExtVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 码值数据扩展信息表DAO
 */
public interface DictItemExtDao {

	int insertDictItemExt(DictItemExt dictItemExt);

	int deleteByPk(DictItemExt dictItemExt);

	int updateByPk(DictItemExt dictItemExt);

	DictItemExt queryByPk(DictItemExt dictItemExt);

	List<DictItemExt> queryAllOwnerByPage(DictItemExtVO dictItemExtVO);

	List<DictItemExt> queryAllCurrOrgByPage(DictItemExtVO dictItemExtVO);

	List<DictItemExt> queryAllCurrDownOrgByPage(DictItemExtVO dictItemExtVO);

	List<DictItemInfo> queryByItemNames(@Param("list") List<String> list,
                                        @Param("objectId") String objectId);
}
