/*
 * Declares MyBatis calls for IsrvEvalUpdateVO rows: insert, plus key-based delete, update and
 * fetch, a paged owner query, and delete or count by srvModelId.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域修改赋值DAO
 */
public interface IsrvEvalUpdateDao {

    int insertIsrvEvalUpdate(IsrvEvalUpdateVO isrvEvalUpdateVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int countBySrvModelId(@Param("srvModelId") String srvModelId);

    int deleteByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    int updateByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    IsrvEvalUpdateVO queryByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    List<IsrvEvalUpdateVO> queryAllOwnerByPage(IsrvEvalUpdateVO isrvEvalUpdateVo);

    int updateByFieldIoFlag(@Param("fieldId") String fieldId, @Param("srvModelId") String srvModelId, @Param("ioType") String ioType,
                            @Param("ioFlag") String ioFlag);
}
