package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeTableVO;

import java.util.List;

/**
 * 服务编排表格服务
 */
public interface OsrvArrangeTableService {

    /** 分页查询 */
    List<OsrvArrangeTableVO> queryAllOwner(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 不分页查询 */
    List<OsrvArrangeTableVO> queryAllOwnerNoPage(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 按主键查询 */
    OsrvArrangeTableVO queryByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 按主键删除 */
    int deleteByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 按主键修改 */
    int updateByPk(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 在新行之前为区块内的行重新编号 */
    int updateTableRowNo(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 新增 */
    int insertOsrvArrangeTable(OsrvArrangeTableVO osrvArrangeTableVo);

    /** 保存表格行列表 */
    boolean saveTableList(String appId, String srvModelId, List<OsrvArrangeTableVO> tableList);

    /** 表模型改名后同步表格行的操作目标名称 */
    Boolean updateOpTargetName(String projectId, String tableModelId, String tableModelCode, String tableModelName);

    /** 交换两行的顺序 */
    String dealWithTableOrder(String firstId, String secondId);
}
