package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelPackageVO;

import java.util.List;

/**
 * 服务模型包服务
 */
public interface SrvModelPackageService {

    /** 分页查询 */
    List<SrvModelPackageVO> queryAllOwner(SrvModelPackageVO srvModelPackageVo);
}
