/*
 * Declares insert, list and delete for service input and output parameters. The delete takes only
 * a service model id rather than a whole VO.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务模型出入参DAO
 */
public interface SrvModelInoutDao {

    int insertSrvModelInout(SrvModelInoutVO srvModelInoutVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    List<SrvModelInoutVO> queryAllOwner(SrvModelInoutVO srvModelInoutVo);
}
