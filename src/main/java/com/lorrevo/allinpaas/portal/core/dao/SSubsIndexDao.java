/*
 * Declares insert, delete, update and key lookup for package-pricing index rows, plus a list
 * query, all passing the same SSubsIndexVO type in and, for reads, out.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO;

import java.util.List;

/**
 * 套餐包定价关联信息DAO
 */
public interface SSubsIndexDao {

    int insertSSubsIndex(SSubsIndexVO sSubsIndexVo);

    int deleteByPk(SSubsIndexVO sSubsIndexVo);

    int updateByPk(SSubsIndexVO sSubsIndexVo);

    /**
     * Takes a whole VO rather than a bare key, so the caller fills the key fields on the VO before
     * the lookup.
     */
    SSubsIndexVO queryByPk(SSubsIndexVO sSubsIndexVo);

    List<SSubsIndexVO> queryAllOwnerByPage(SSubsIndexVO sSubsIndexVo);
}
