/*
 * Declares one query for environment parameters that uses PaasEnvParamVO both as the filter
 * argument and as the returned row type.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasEnvParamVO;

import java.util.List;

/**
 * 环境参数DAO
 */
public interface PaasEnvParamDao {

    List<PaasEnvParamVO> queryAllOwnerByPage(PaasEnvParamVO paasEnvParamVo);
}
