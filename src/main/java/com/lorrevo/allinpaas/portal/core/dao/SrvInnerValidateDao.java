/*
 * Declares the standard insert, delete, update, key lookup and list query for built-in validators;
 * each call takes a SrvInnerValidateVO whose filled fields supply or select the rows.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerValidateVO;

import java.util.List;

/**
 * 内置校验器DAO
 */
public interface SrvInnerValidateDao {

    int insertSrvInnerValidate(SrvInnerValidateVO srvInnerValidateVo);

    int deleteByPk(SrvInnerValidateVO srvInnerValidateVo);

    int updateByPk(SrvInnerValidateVO srvInnerValidateVo);

    SrvInnerValidateVO queryByPk(SrvInnerValidateVO srvInnerValidateVo);

    List<SrvInnerValidateVO> queryAllOwnerByPage(SrvInnerValidateVO srvInnerValidateVo);
}
