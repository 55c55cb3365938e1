package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SSubsIndexVO;

import java.util.List;

/**
 * 套餐包定价关联信息服务
 */
public interface SSubsIndexService {

    /** 分页查询 */
    List<SSubsIndexVO> queryAllOwner(SSubsIndexVO sSubsIndexVo);

    /** 按主键查询 */
    SSubsIndexVO queryByPk(SSubsIndexVO sSubsIndexVo);

    /** 按主键删除 */
    int deleteByPk(SSubsIndexVO sSubsIndexVo);

    /** 按主键修改 */
    int updateByPk(SSubsIndexVO sSubsIndexVo);

    /** 新增 */
    int insertSSubsIndex(SSubsIndexVO sSubsIndexVo);
}
