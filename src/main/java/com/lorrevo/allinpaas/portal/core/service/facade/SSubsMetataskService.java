package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SSubsMetataskVO;

/**
 * 元数据采集任务服务
 */
public interface SSubsMetataskService {

    /** 按主键查询 */
    SSubsMetataskVO queryByPk(SSubsMetataskVO sSubsMetataskVo);

    /** 按主键修改 */
    int updateByPk(SSubsMetataskVO sSubsMetataskVo);
}
