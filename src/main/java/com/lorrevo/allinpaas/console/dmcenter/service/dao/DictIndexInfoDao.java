/*
 * Declares access to dict index records: entity-based insert, delete, update and key lookup, an
 * argument-free delete, and three page queries taking a DictIndexInfoVO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictIndexInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictIndexInfoVO;

import java.util.List;

/**
 * 码值指标表DAO
 */
public interface DictIndexInfoDao {

    int insertDictIndexInfo(DictIndexInfo dictIndexInfo);

    int deleteByPk(DictIndexInfo dictIndexInfo);

    /**
     * Takes no argument, so its signature offers no filter on what it deletes.
     */
    int deleteAll();

    int updateByPk(DictIndexInfo dictIndexInfo);

    DictIndexInfo queryByPk(DictIndexInfo dictIndexInfo);

    List<DictIndexInfo> queryAllOwnerByPage(DictIndexInfoVO dictIndexInfoVO);

    List<DictIndexInfo> queryAllCurrOrgByPage(DictIndexInfoVO dictIndexInfoVO);

    List<DictIndexInfo> queryAllCurrDownOrgByPage(DictIndexInfoVO dictIndexInfoVO);
}
