package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;

import org.apache.ibatis.annotations.Param;

/**
 * 领域输出赋值DAO
 */
public interface IsrvEvalOutDao {

    int insertIsrvEvalOut(IsrvEvalOutVO isrvEvalOutVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);
}
