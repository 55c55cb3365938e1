/*
 * Declares a single DAO call for PaasAppsParamVO: a paged owner query.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsParamVO;

import java.util.List;

/**
 * 应用参数DAO
 */
public interface PaasAppsParamDao {

    List<PaasAppsParamVO> queryAllOwnerByPage(PaasAppsParamVO paasAppsParamVo);
}
