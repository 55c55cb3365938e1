/*
 * Declares MyBatis calls for OsrvArrangeSectionVO rows: delete by srvModelId, insert, plus
 * key-based delete, update and fetch, and owner queries in two forms.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeSectionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务编排区块DAO
 */
public interface OsrvArrangeSectionDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int insertOsrvArrangeSection(OsrvArrangeSectionVO osrvArrangeSectionVo);

    int deleteByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    int updateByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    OsrvArrangeSectionVO queryByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    List<OsrvArrangeSectionVO> queryAllOwnerByPage(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /**
     * Takes the same VO argument as queryAllOwnerByPage but maps to its own statement.
     */
    List<OsrvArrangeSectionVO> queryAllOwner(OsrvArrangeSectionVO osrvArrangeSectionVo);
}
