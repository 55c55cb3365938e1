/*
 * Declares persistence calls for service models. Writes, key lookup and the list queries use
 * SrvModelInfoVO. The display-flag update takes the SrvModelInfo domain object instead. The three
 * reference queries use SrvModelInfoRef as both the filter and the row type. queryMaxOrderValue
 * returns a boxed Integer, so a caller that unboxes it relies on the query yielding a value.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfoRef;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;

import java.util.List;

/**
 * 服务模型DAO
 */
public interface SrvModelInfoDao {

    int insertSrvModelInfo(SrvModelInfoVO srvModelInfoVo);

    int deleteByPk(SrvModelInfoVO srvModelInfoVo);

    /**
     * Full update through the VO, unlike updateSrvModelOpen below, which takes the domain object.
     */
    int updateByPk(SrvModelInfoVO srvModelInfoVo);

    /** 仅更新是否在应用平台展示 */
    int updateSrvModelOpen(SrvModelInfo srvModelInfo);

    /** 应用、服务包下最大的排序值 */
    Integer queryMaxOrderValue(SrvModelInfoVO srvModelInfoVo);

    SrvModelInfoVO queryByPk(SrvModelInfoVO srvModelInfoVo);

    List<SrvModelInfoVO> queryAllOwnerByPage(SrvModelInfoVO srvModelInfoVo);

    List<SrvModelInfoVO> queryAllOwnerNotPage(SrvModelInfoVO srvModelInfoVo);

    /**
     * Filters by the fields set on the VO; the query name points to a system-code filter, but only
     * the VO type is visible here.
     */
    List<SrvModelInfoVO> querySrvModelOnSysCodeByPage(SrvModelInfoVO srvModelInfoVo);

    /** 表模型已不存在的服务 */
    List<SrvModelInfoVO> queryAllIsolateSrvByPage(SrvModelInfoVO srvModelInfoVo);

    /**
     * This and the next two reference queries all return SrvModelInfoRef, so one shape carries
     * each kind of reference.
     */
    List<SrvModelInfoRef> querySrvModelInfoRefByPage(SrvModelInfoRef srvModelInfoRef);

    List<SrvModelInfoRef> queryFuncInfoRefByPage(SrvModelInfoRef srvModelInfoRef);

    List<SrvModelInfoRef> queryTableRefSrvRefByPage(SrvModelInfoRef srvModelInfoRef);
}
