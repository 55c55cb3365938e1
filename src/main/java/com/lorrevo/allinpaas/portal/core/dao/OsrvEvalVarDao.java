/*
 * Declares MyBatis calls for OsrvEvalVarVO rows: delete by srvModelId or by key, single and list
 * inserts, key-based update and fetch, a paged owner query, queryAllEvalVar, and two reconciling
 * statements.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalVarVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 领域变量赋值DAO
 */
public interface OsrvEvalVarDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int insertOsrvEvalVar(OsrvEvalVarVO osrvEvalVarVo);

    /**
     * The list form of insertOsrvEvalVar, taking all the rows in one call.
     */
    int insertOsrvEvalVars(List<OsrvEvalVarVO> osrvEvalVarVos);

    int deleteByPk(OsrvEvalVarVO osrvEvalVarVo);

    int updateByPk(OsrvEvalVarVO osrvEvalVarVo);

    OsrvEvalVarVO queryByPk(OsrvEvalVarVO osrvEvalVarVo);

    List<OsrvEvalVarVO> queryAllOwnerByPage(OsrvEvalVarVO osrvEvalVarVo);

    List<OsrvEvalVarVO> queryAllEvalVar(OsrvEvalVarVO osrvEvalVarVo);

    /** 删除字段已不在表模型中(或变量已不存在)的赋值 */
    int deleteMissingFields(OsrvEvalVarVO osrvEvalVarVo);

    /** 赋值的变量与字段编码、名称、顺序取当前值 */
    int refreshFields(OsrvEvalVarVO osrvEvalVarVo);
}
