package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;

import java.util.List;

/**
 * 服务模型出入参服务
 */
public interface SrvModelInoutService {

    /** 查询服务的出入参(不含参数设置) */
    List<SrvModelInoutVO> querySrvInoutsWithoutParamSet(SrvModelInoutVO srvModelInoutVo);
}
