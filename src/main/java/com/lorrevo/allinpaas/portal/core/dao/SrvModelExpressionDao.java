/*
 * Declares the standard insert, delete, update, key lookup and list query for service-model
 * mapping groups, each call passing a SrvModelExpressionVO that carries the key, the values or the
 * filter.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpressionVO;

import java.util.List;

/**
 * 服务模型映射关系组DAO
 */
public interface SrvModelExpressionDao {

    int insertSrvModelExpression(SrvModelExpressionVO srvModelExpressionVo);

    int deleteByPk(SrvModelExpressionVO srvModelExpressionVo);

    int updateByPk(SrvModelExpressionVO srvModelExpressionVo);

    SrvModelExpressionVO queryByPk(SrvModelExpressionVO srvModelExpressionVo);

    List<SrvModelExpressionVO> queryAllOwnerByPage(SrvModelExpressionVO srvModelExpressionVo);
}
