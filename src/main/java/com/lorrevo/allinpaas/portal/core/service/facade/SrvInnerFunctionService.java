/*
 * Declares list, key lookup, delete, update and insert operations on SrvInnerFunctionVO records,
 * each passing one VO as the criteria or the data and returning a row count, a list or a record.
 */
package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerFunctionVO;

import java.util.List;

/**
 * 常用函数服务
 */
public interface SrvInnerFunctionService {

    List<SrvInnerFunctionVO> queryAllOwner(SrvInnerFunctionVO srvInnerFunctionVo);

    SrvInnerFunctionVO queryByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    int deleteByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    int updateByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    int insertSrvInnerFunction(SrvInnerFunctionVO srvInnerFunctionVo);
}
