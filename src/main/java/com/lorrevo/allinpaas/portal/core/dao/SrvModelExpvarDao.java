/*
 * Declares insert, delete, update and key lookup for service-model mapping fields, plus a paged
 * and an unpaged list query. All of them carry SrvModelExpvarVO as the key, the values or the
 * filter.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpvarVO;

import java.util.List;

/**
 * 服务模型映射字段DAO
 */
public interface SrvModelExpvarDao {

    int insertSrvModelExpvar(SrvModelExpvarVO srvModelExpvarVo);

    int deleteByPk(SrvModelExpvarVO srvModelExpvarVo);

    int updateByPk(SrvModelExpvarVO srvModelExpvarVo);

    SrvModelExpvarVO queryByPk(SrvModelExpvarVO srvModelExpvarVo);

    List<SrvModelExpvarVO> queryAllOwnerByPage(SrvModelExpvarVO srvModelExpvarVo);

    /**
     * Shares the filter type of queryAllOwnerByPage and differs from it only in name.
     */
    List<SrvModelExpvarVO> queryAllOwnerNotPage(SrvModelExpvarVO srvModelExpvarVo);
}
