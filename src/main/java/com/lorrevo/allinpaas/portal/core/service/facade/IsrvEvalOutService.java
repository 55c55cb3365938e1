package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;

import java.util.List;

/**
 * 领域输出赋值服务
 */
public interface IsrvEvalOutService {

    /** 分页查询 */
    List<IsrvEvalOutVO> queryAllOwner(IsrvEvalOutVO isrvEvalOutVo);

    /** 按主键查询 */
    IsrvEvalOutVO queryByPk(IsrvEvalOutVO isrvEvalOutVo);

    /** 按主键删除 */
    int deleteByPk(IsrvEvalOutVO isrvEvalOutVo);

    /** 按主键修改 */
    int updateByPk(IsrvEvalOutVO isrvEvalOutVo);

    /** 新增 */
    int insertIsrvEvalOut(IsrvEvalOutVO isrvEvalOutVo);
}
