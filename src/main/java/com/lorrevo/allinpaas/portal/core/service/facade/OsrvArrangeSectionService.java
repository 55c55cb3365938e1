package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeSectionVO;

import java.util.List;

/**
 * 服务编排区块服务
 */
public interface OsrvArrangeSectionService {

    /** 分页查询 */
    List<OsrvArrangeSectionVO> queryAllOwnerByPage(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 不分页查询 */
    List<OsrvArrangeSectionVO> queryAllOwner(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 按主键查询 */
    OsrvArrangeSectionVO queryByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 按主键删除 */
    int deleteByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 按主键修改 */
    int updateByPk(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 新增 */
    int insertOsrvArrangeSection(OsrvArrangeSectionVO osrvArrangeSectionVo);

    /** 保存服务的全部区块 */
    boolean saveSectionList(String appId, String srvModelId, List<OsrvArrangeSectionVO> sectionList);
}
