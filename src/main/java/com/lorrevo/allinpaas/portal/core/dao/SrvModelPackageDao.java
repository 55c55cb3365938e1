/*
 * Declares one list query for service model packages, with SrvModelPackageVO as both the filter
 * and the row type.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelPackageVO;

import java.util.List;

/**
 * 服务模型包DAO
 */
public interface SrvModelPackageDao {

    List<SrvModelPackageVO> queryAllOwnerByPage(SrvModelPackageVO srvModelPackageVo);
}
