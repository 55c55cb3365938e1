/*
 * Declares list, key lookup, delete, update and insert operations on SrvInnerValidateVO records,
 * each passing one VO as the criteria or the data and returning a row count, a list or a record.
 */
package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvInnerValidateVO;

import java.util.List;

/**
 * 内置校验器服务
 */
public interface SrvInnerValidateService {

    List<SrvInnerValidateVO> queryAllOwner(SrvInnerValidateVO srvInnerValidateVo);

    SrvInnerValidateVO queryByPk(SrvInnerValidateVO srvInnerValidateVo);

    int deleteByPk(SrvInnerValidateVO srvInnerValidateVo);

    int updateByPk(SrvInnerValidateVO srvInnerValidateVo);

    int insertSrvInnerValidate(SrvInnerValidateVO srvInnerValidateVo);
}
