/*
 * Declares the standard insert, delete, update, key lookup and list query for common functions;
 * each call takes a SrvInnerFunctionVO whose filled fields supply or select the rows.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerFunctionVO;

import java.util.List;

/**
 * 常用函数DAO
 */
public interface SrvInnerFunctionDao {

    int insertSrvInnerFunction(SrvInnerFunctionVO srvInnerFunctionVo);

    int deleteByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    int updateByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    SrvInnerFunctionVO queryByPk(SrvInnerFunctionVO srvInnerFunctionVo);

    List<SrvInnerFunctionVO> queryAllOwnerByPage(SrvInnerFunctionVO srvInnerFunctionVo);
}
