/*
 * Declares MyBatis calls for OsrvArrangeTableVO rows: delete by srvModelId, insert, plus key-based
 * delete, update and fetch, and paged and unpaged owner queries. It also declares a row-number
 * shift within a section and a rename of the rows that target a table model.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeTableVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务编排表格DAO
 */
public interface OsrvArrangeTableDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int insertOsrvArrangeTable(OsrvArrangeTableVO osrvArrangeTableVo);

    int deleteByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    int updateByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    OsrvArrangeTableVO queryByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    List<OsrvArrangeTableVO> queryAllOwnerByPage(OsrvArrangeTableVO osrvArrangeTableVo);

    /**
     * The unpaged counterpart of queryAllOwnerByPage, taking the same VO argument.
     */
    List<OsrvArrangeTableVO> queryAllOwnerNoPage(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 区块内行号不小于新行行号的其他行后移一位 */
    int updateTableRowNo(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 操作目标为该表模型的行(限于工程的应用)改用新的编码、名称 */
    int updateOpTargetName(@Param("projectId") String projectId, @Param("tableModelId") String tableModelId,
                           @Param("tableModelCode") String tableModelCode, @Param("tableModelName") String tableModelName);
}
