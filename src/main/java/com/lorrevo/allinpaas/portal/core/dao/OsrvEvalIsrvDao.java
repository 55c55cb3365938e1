/*
 * Declares MyBatis calls for OsrvEvalIsrvVO rows: deletes by srvModelId, by key or by table row,
 * single and list inserts, key-based update and fetch, and paged and unpaged owner queries. It
 * also declares two statements that bring the assignments in line with their table model's fields.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalIsrvVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 中间服务赋值DAO
 */
public interface OsrvEvalIsrvDao {

    int deleteBySrvModelId(@Param("srvModelId") String srvModelId);

    int insertOsrvEvalIsrv(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /**
     * The list form of insertOsrvEvalIsrv, taking all the rows in one call.
     */
    int insertOsrvEvalIsrvs(List<OsrvEvalIsrvVO> osrvEvalIsrvVos);

    int deleteByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    int deleteByTableRowId(OsrvEvalIsrvVO osrvEvalIsrvVo);

    int updateByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    OsrvEvalIsrvVO queryByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    List<OsrvEvalIsrvVO> queryAllOwnerByPage(OsrvEvalIsrvVO osrvEvalIsrvVo);

    List<OsrvEvalIsrvVO> queryAllOwnerNotPage(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 删除字段已不在表模型中的赋值 */
    int deleteMissingFields(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 赋值的字段编码、名称、顺序取表模型字段的当前值 */
    int refreshFields(OsrvEvalIsrvVO osrvEvalIsrvVo);
}
