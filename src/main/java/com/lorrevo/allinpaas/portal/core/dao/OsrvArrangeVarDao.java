/*
 * Declares MyBatis calls for OsrvArrangeVarVO rows: insert, delete by srvModelId, key-based update
 * and fetch, and an unpaged owner query. It offers no single-row delete.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务编排变量DAO
 */
public interface OsrvArrangeVarDao {

    int insertOsrvArrangeVar(OsrvArrangeVarVO osrvArrangeVarVo);

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int updateByPk(OsrvArrangeVarVO osrvArrangeVarVo);

    OsrvArrangeVarVO queryByPk(OsrvArrangeVarVO osrvArrangeVarVo);

    List<OsrvArrangeVarVO> queryAllOwnerNoPage(OsrvArrangeVarVO osrvArrangeVarVo);
}
