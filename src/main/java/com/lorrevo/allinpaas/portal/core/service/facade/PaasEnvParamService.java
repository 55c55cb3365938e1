package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasEnvParamVO;

import java.util.List;

/**
 * 环境参数服务
 */
public interface PaasEnvParamService {

    /** 分页查询 */
    List<PaasEnvParamVO> queryAllOwner(PaasEnvParamVO paasEnvParamVo);
}
