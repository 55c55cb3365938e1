package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsParamVO;

import java.util.List;

/**
 * 应用参数服务
 */
public interface PaasAppsParamService {

    /** 分页查询 */
    List<PaasAppsParamVO> queryAllOwner(PaasAppsParamVO paasAppsParamVo);
}
