/*
 * Declares service validation-rule calls: a delete by service model id, plus insert, key delete,
 * update, key lookup and a paged and an unpaged list, all through SrvModelValidateVO.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelValidateVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务校验规则DAO
 */
public interface SrvModelValidateDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    /**
     * Inserts one rule from the passed VO; the method name is used as it stands by callers.
     */
    int insertIsrvValidateRule(SrvModelValidateVO srvModelValidateVo);

    int deleteByPk(SrvModelValidateVO srvModelValidateVo);

    int updateByPk(SrvModelValidateVO srvModelValidateVo);

    SrvModelValidateVO queryByPk(SrvModelValidateVO srvModelValidateVo);

    List<SrvModelValidateVO> queryAllOwnerByPage(SrvModelValidateVO srvModelValidateVo);

    List<SrvModelValidateVO> queryAllOwnerNotPage(SrvModelValidateVO srvModelValidateVo);
}
