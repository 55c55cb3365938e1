/*
 * Declares list, key lookup, delete, update and insert operations on SrvModelExpressionVO records,
 * each taking one VO as the criteria or the data and returning a row count, a list or a single
 * record.
 */
package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelExpressionVO;

import java.util.List;

/**
 * 服务模型映射关系组服务
 */
public interface SrvModelExpressionService {

    List<SrvModelExpressionVO> queryAllOwner(SrvModelExpressionVO srvModelExpressionVo);

    SrvModelExpressionVO queryByPk(SrvModelExpressionVO srvModelExpressionVo);

    int deleteByPk(SrvModelExpressionVO srvModelExpressionVo);

    int updateByPk(SrvModelExpressionVO srvModelExpressionVo);

    int insertSrvModelExpression(SrvModelExpressionVO srvModelExpressionVo);
}
