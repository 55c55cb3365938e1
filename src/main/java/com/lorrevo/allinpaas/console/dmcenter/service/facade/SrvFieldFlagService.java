/*
 * Declares operations on field-flag records through SrvFieldFlagVO: four list queries, single and
 * list inserts, and key-based delete, update and lookup.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.SrvFieldFlagVO;

import java.util.List;

/**
 * (SrvFieldFlag)表服务接口
 * 
 */
public interface SrvFieldFlagService {

    public List<SrvFieldFlagVO> queryAllOwner(SrvFieldFlagVO srvFieldFlag);
    /**
     * queryAllOwnerNotPage shares queryAllOwner's signature; only the name separates the two.
     */
    public List<SrvFieldFlagVO> queryAllOwnerNotPage(SrvFieldFlagVO srvFieldFlag);
    public List<SrvFieldFlagVO> queryAllCurrOrg(SrvFieldFlagVO srvFieldFlag);

    public List<SrvFieldFlagVO> queryAllCurrDownOrg(SrvFieldFlagVO srvFieldFlag);
    
    /**
     * 新增数据
     *
     * @param srvFieldFlag 实例对象
     */
    int insertSrvFieldFlag(SrvFieldFlagVO srvFieldFlag);
    /**
     * insertSrvFieldFlags takes a list and returns one int for the whole batch, not a result for
     * each item.
     */
    int insertSrvFieldFlags(List<SrvFieldFlagVO> srvFieldFlagList);

    /**
     * 通过主键删除数据
     *
     * @param srvFieldFlag 实例对象
     * @return 是否成功
     */
    int deleteByPk(SrvFieldFlagVO srvFieldFlag);

    /**
     * 修改数据
     *
     * @param srvFieldFlag 实例对象
     */
    int updateByPk(SrvFieldFlagVO srvFieldFlag);
    
    /**
     * 通过主键查询数据
     *
     * @param srvFieldFlag 实例对象
     * @return 实例对象
     */
    SrvFieldFlagVO queryByPk(SrvFieldFlagVO srvFieldFlag);

}
