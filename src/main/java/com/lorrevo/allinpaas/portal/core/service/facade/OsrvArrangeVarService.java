package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;

import java.util.List;

/**
 * 服务编排变量服务
 */
public interface OsrvArrangeVarService {

    /** 不分页查询 */
    List<OsrvArrangeVarVO> queryAllOwnerNoPage(OsrvArrangeVarVO osrvArrangeVarVo);

    /** 按主键查询 */
    OsrvArrangeVarVO queryByPk(OsrvArrangeVarVO osrvArrangeVarVo);
}
