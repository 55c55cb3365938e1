package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlInfoVO;

import java.util.List;

/**
 * 领域SQL信息服务
 */
public interface IsrvSqlInfoService {

    /** 分页查询 */
    List<IsrvSqlInfoVO> queryAllOwner(IsrvSqlInfoVO isrvSqlInfoVo);

    /** 按主键查询 */
    IsrvSqlInfoVO queryByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    /** 按主键删除 */
    int deleteByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    /** 按主键修改 */
    int updateByPk(IsrvSqlInfoVO isrvSqlInfoVo);

    /** 新增 */
    int insertIsrvSqlInfo(IsrvSqlInfoVO isrvSqlInfoVo);
}
