package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalInsertVO;

import java.util.List;

/**
 * 领域新增赋值服务
 */
public interface IsrvEvalInsertService {

    /** 分页查询 */
    List<IsrvEvalInsertVO> queryAllOwner(IsrvEvalInsertVO isrvEvalInsertVo);

    /** 按主键查询 */
    IsrvEvalInsertVO queryByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    /** 按主键删除 */
    int deleteByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    /** 按主键修改 */
    int updateByPk(IsrvEvalInsertVO isrvEvalInsertVo);

    /** 新增 */
    int insertIsrvEvalInsert(IsrvEvalInsertVO isrvEvalInsertVo);
}
