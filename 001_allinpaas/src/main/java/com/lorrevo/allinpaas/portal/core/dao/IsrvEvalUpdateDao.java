package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;

import org.apache.ibatis.annotations.Param;

/**
 * 领域修改赋值DAO
 */
public interface IsrvEvalUpdateDao {

    int insertIsrvEvalUpdate(IsrvEvalUpdateVO isrvEvalUpdateVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);
}
