/*
 * Offers only key update and key lookup for metadata collection tasks, both through
 * SSubsMetataskVO; no insert, delete or list call is declared here.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.SSubsMetataskVO;

/**
 * 元数据采集任务DAO
 */
public interface SSubsMetataskDao {

    int updateByPk(SSubsMetataskVO sSubsMetataskVo);

    /**
     * Both the key and the returned task travel as SSubsMetataskVO, so callers set the key fields
     * on an otherwise empty VO.
     */
    SSubsMetataskVO queryByPk(SSubsMetataskVO sSubsMetataskVo);
}
