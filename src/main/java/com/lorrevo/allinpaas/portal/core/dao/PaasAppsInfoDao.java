/*
 * Declares two DAO calls for PaasAppsInfoVO, both returning VOs: a fetch by key and a paged owner
 * query.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;

import java.util.List;

/**
 * 应用信息DAO
 */
public interface PaasAppsInfoDao {

    PaasAppsInfoVO queryByPk(PaasAppsInfoVO paasAppsInfoVo);

    List<PaasAppsInfoVO> queryAllOwnerByPage(PaasAppsInfoVO paasAppsInfoVo);
}
