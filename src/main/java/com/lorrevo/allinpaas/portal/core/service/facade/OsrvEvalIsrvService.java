package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalIsrvVO;

import java.util.List;

/**
 * 中间服务赋值服务
 */
public interface OsrvEvalIsrvService {

    /** 分页查询 */
    List<OsrvEvalIsrvVO> queryAllOwner(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 不分页查询 */
    List<OsrvEvalIsrvVO> queryAllOwnerNotPage(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 刷新表格行的赋值列表 */
    Boolean refreshIsrvList(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 按主键查询 */
    OsrvEvalIsrvVO queryByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 按主键删除 */
    int deleteByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 删除表格行的全部赋值 */
    int deleteByTableRowId(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 按主键修改 */
    int updateByPk(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 新增 */
    int insertOsrvEvalIsrv(OsrvEvalIsrvVO osrvEvalIsrvVo);

    /** 批量新增 */
    int insertOsrvEvalIsrvs(List<OsrvEvalIsrvVO> osrvEvalIsrvVos);
}
