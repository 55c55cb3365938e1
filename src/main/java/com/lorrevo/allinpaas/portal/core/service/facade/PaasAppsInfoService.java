package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;

import java.util.List;

/**
 * 应用信息服务
 */
public interface PaasAppsInfoService {

    /** 分页查询 */
    List<PaasAppsInfoVO> queryAllOwner(PaasAppsInfoVO paasAppsInfoVo);

    /** 按主键查询 */
    PaasAppsInfoVO queryByPk(PaasAppsInfoVO paasAppsInfoVo);
}
