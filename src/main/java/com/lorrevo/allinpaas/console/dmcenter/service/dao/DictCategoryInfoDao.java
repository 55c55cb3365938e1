/*
 * Declares access to dict category records. It has single and batch inserts, a delete by key and a
 * delete with no argument, plus an update, a key lookup and a lookup returning one record. Three
 * page queries take a DictCategoryInfoVO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictCategoryInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;

import java.util.List;

/**
 * 码值分类表DAO
 */
public interface DictCategoryInfoDao {

    int insertDictCategoryInfo(DictCategoryInfo dictCategoryInfo);

    /**
     * Batch insert takes a list of DictCategoryInfoVO rather than entities, unlike the
     * single-record insert above.
     */
    int insertBatchDictCategoryInfo(List<DictCategoryInfoVO> dictCategoryInfo);

    int deleteByPk(DictCategoryInfo dictCategoryInfo);

    /**
     * Takes no argument, so nothing in its signature narrows which rows it removes.
     */
    int deleteAll();

    int updateByPk(DictCategoryInfo dictCategoryInfo);

    DictCategoryInfo queryByPk(DictCategoryInfo dictCategoryInfo);

    /**
     * Takes a DictCategoryInfo as criteria and returns one whole record, not a list or a bare id
     * value.
     */
    DictCategoryInfo queryMaxPackageId(DictCategoryInfo dictCategoryInfo);

    List<DictCategoryInfo> queryAllOwnerByPage(DictCategoryInfoVO dictCategoryInfoVO);

    List<DictCategoryInfo> queryAllCurrOrgByPage(DictCategoryInfoVO dictCategoryInfoVO);

    List<DictCategoryInfo> queryAllCurrDownOrgByPage(DictCategoryInfoVO dictCategoryInfoVO);
}
