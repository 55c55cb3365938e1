package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;

import java.util.List;

/**
 * 领域修改赋值服务
 */
public interface IsrvEvalUpdateService {

    /** 分页查询 */
    List<IsrvEvalUpdateVO> queryAllOwner(IsrvEvalUpdateVO isrvEvalUpdateVo);

    /** 按主键查询 */
    IsrvEvalUpdateVO queryByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    /** 按主键删除 */
    int deleteByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    /** 按主键修改 */
    int updateByPk(IsrvEvalUpdateVO isrvEvalUpdateVo);

    /** 新增 */
    int insertIsrvEvalUpdate(IsrvEvalUpdateVO isrvEvalUpdateVo);

    /** 设置字段在服务中的输入输出标志 */
    int updateByFieldIoFlag(String fieldId, String srvModelId, String ioType, String ioFlag);
}
