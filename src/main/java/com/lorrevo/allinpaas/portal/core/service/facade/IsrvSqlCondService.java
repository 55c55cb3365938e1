package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;

import java.util.List;

/**
 * 领域SQL条件服务
 */
public interface IsrvSqlCondService {

    /** 分页查询 */
    List<IsrvSqlCondVO> queryAllOwner(IsrvSqlCondVO isrvSqlCondVo);

    /** 按主键查询 */
    IsrvSqlCondVO queryByPk(IsrvSqlCondVO isrvSqlCondVo);

    /** 按主键删除 */
    int deleteByPk(IsrvSqlCondVO isrvSqlCondVo);

    /** 按主键修改 */
    int updateByPk(IsrvSqlCondVO isrvSqlCondVo);

    /** 新增 */
    int insertIsrvSqlCond(IsrvSqlCondVO isrvSqlCondVo);

    /** 设置字段在服务中的输入输出标志 */
    int updateByFieldIoFlag(String fieldId, String srvModelId, String ioType, String ioFlag);
}
