package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.SrvFieldFlagVO;

import java.util.List;

/**
 * 表字段服务标识表数据库访问层
 *
 */
public interface SrvFieldFlagDao {

    /**
     * 新增数据
     * @param srvFieldFlag
     * @return int
     **/
    int insertSrvFieldFlag(SrvFieldFlag srvFieldFlag);

    int insertSrvFieldFlags(List<SrvFieldFlag> srvFieldFlags);

    /**
     * 根据主键删除数据
     * @param srvFieldFlag
     * @return 
     **/
    int deleteByPk(SrvFieldFlag srvFieldFlag);

    /**
     * 根据主键更新数据
     * @param srvFieldFlag
     * @return 
     **/
    int updateByPk(SrvFieldFlag srvFieldFlag);

    /**
     * 根据主键查询
     * @param srvFieldFlag
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag
     **/
    SrvFieldFlag queryByPk(SrvFieldFlag srvFieldFlag);

    /**
     * 一级结构查询后所有集合
     * @param srvFieldFlagVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag>
     **/
    List<SrvFieldFlag> queryAllOwnerByPage(SrvFieldFlagVO srvFieldFlagVO);

    /**
     * Unpaged form of queryAllOwnerByPage with the same VO. MyBatis returns an empty list when
     * nothing matches.
     */
    List<SrvFieldFlag> queryAllOwner(SrvFieldFlagVO srvFieldFlagVO);

    /**
     * 二级结构查询后所有集合
     * @param srvFieldFlagVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag>
     **/
    List<SrvFieldFlag> queryAllCurrOrgByPage(SrvFieldFlagVO srvFieldFlagVO);

    /**
     * 三级结构查询后所有集合
     * @param srvFieldFlagVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag>
     **/
    List<SrvFieldFlag> queryAllCurrDownOrgByPage(SrvFieldFlagVO srvFieldFlagVO);
}
