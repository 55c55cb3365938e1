/*
 * Spring service over OsrvArrangeTableDao for the table rows of a service model. Single-row writes
 * delegate to the DAO, logging exceptions and returning -1, and reads let exceptions through.
 * saveTableList replaces a service's whole set of rows using the unpaged query. dealWithTableOrder
 * swaps the row numbers of two rows. updateTableRowNo and updateOpTargetName guard their input
 * before calling the DAO's bulk updates.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeTableDao;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeTableService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeTableVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务编排表格服务实现
 */
@Service("osrvArrangeTableServiceImpl")
public class OsrvArrangeTableServiceImpl implements OsrvArrangeTableService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(OsrvArrangeTableServiceImpl.class);

    @Autowired
    private OsrvArrangeTableDao osrvArrangeTableDao;

    /**
     * This method is paged through the DAO's paged query and pageSet; queryAllOwnerNoPage returns
     * the full DAO result and is the query used by saveTableList.
     */
    @Override
    public List<OsrvArrangeTableVO> queryAllOwner(OsrvArrangeTableVO osrvArrangeTableVo) {
        List<OsrvArrangeTableVO> list = osrvArrangeTableDao.queryAllOwnerByPage(osrvArrangeTableVo);
        pageSet(list, osrvArrangeTableVo);
        return list;
    }

    @Override
    public List<OsrvArrangeTableVO> queryAllOwnerNoPage(OsrvArrangeTableVO osrvArrangeTableVo) {
        return osrvArrangeTableDao.queryAllOwnerNoPage(osrvArrangeTableVo);
    }

    @Override
    public OsrvArrangeTableVO queryByPk(OsrvArrangeTableVO osrvArrangeTableVo) {
        logger.debug("当前查询参数信息为:" + osrvArrangeTableVo);
        return osrvArrangeTableDao.queryByPk(osrvArrangeTableVo);
    }

    @Override
    public int deleteByPk(OsrvArrangeTableVO osrvArrangeTableVo) {
        logger.debug("当前删除数据条件为:" + osrvArrangeTableVo);
        int num;
        try {
            num = osrvArrangeTableDao.deleteByPk(osrvArrangeTableVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(OsrvArrangeTableVO osrvArrangeTableVo) {
        logger.debug("当前修改数据为:" + osrvArrangeTableVo);
        int num;
        try {
            num = osrvArrangeTableDao.updateByPk(osrvArrangeTableVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /** the other rows of the section at or after the new row's number move one down */
    @Override
    public int updateTableRowNo(OsrvArrangeTableVO osrvArrangeTableVo) {
        // A null row number returns 0 without touching the DAO, so 0 covers both nothing to do and
        // no matching rows, while -1 marks a thrown exception.
        if (osrvArrangeTableVo.getRowNo() == null) {
            return 0;
        }
        int num;
        try {
            num = osrvArrangeTableDao.updateTableRowNo(osrvArrangeTableVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvArrangeTable(OsrvArrangeTableVO osrvArrangeTableVo) {
        logger.debug("当前新增数据为:" + osrvArrangeTableVo);
        int num;
        try {
            num = osrvArrangeTableDao.insertOsrvArrangeTable(osrvArrangeTableVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Each row is inserted or updated. With a service given, the list is the service's whole set
     * of rows, and its rows that the list no longer holds are removed.
     */
    @Override
    public boolean saveTableList(String appId, String srvModelId, List<OsrvArrangeTableVO> tableList) {
        // Row ids to keep, collected before any delete so that the service's stored rows can be
        // checked against them.
        Set<String> keep = new HashSet<>();
        if (tableList != null) {
            for (OsrvArrangeTableVO row : tableList) {
                // A blank id gets a fresh UUID, so queryByPk later finds nothing and the row is
                // inserted rather than updated.
                if (StringUtils.isBlank(row.getTableRowId())) {
                    row.setTableRowId(UUIDUtil.getUUID());
                }
                // Non-null arguments override each row's appId and srvModelId; with a null
                // srvModelId the rows keep their own, and no pruning happens.
                if (appId != null) {
                    row.setAppId(appId);
                }
                if (srvModelId != null) {
                    row.setSrvModelId(srvModelId);
                }
                keep.add(row.getTableRowId());
            }
        }
        // A null or empty list with a non-blank srvModelId deletes every stored row of that
        // service. Example: stored R1, R2 with the list [R2, new] keeps {R2, X} and deletes R1.
        if (StringUtils.isNotBlank(srvModelId)) {
            OsrvArrangeTableVO param = new OsrvArrangeTableVO();
            param.setSrvModelId(srvModelId);
            for (OsrvArrangeTableVO old : osrvArrangeTableDao.queryAllOwnerNoPage(param)) {
                if (!keep.contains(old.getTableRowId())) {
                    osrvArrangeTableDao.deleteByPk(old);
                }
            }
        }
        if (tableList != null) {
            for (OsrvArrangeTableVO row : tableList) {
                // Upsert by id: R2 from the example is updated, and X is inserted.
                if (osrvArrangeTableDao.queryByPk(row) == null) {
                    osrvArrangeTableDao.insertOsrvArrangeTable(row);
                } else {
                    osrvArrangeTableDao.updateByPk(row);
                }
            }
        }
        // Always true; DAO exceptions here are not caught and surface to the caller.
        return true;
    }

    @Override
    public Boolean updateOpTargetName(String projectId, String tableModelId, String tableModelCode, String tableModelName) {
        // A blank table model id returns false before the DAO is called.
        if (StringUtils.isBlank(tableModelId)) {
            return false;
        }
        try {
            // The count is only logged: true comes back even when no row matched, and false only
            // for a blank id or a thrown exception.
            int num = osrvArrangeTableDao.updateOpTargetName(projectId, tableModelId, tableModelCode, tableModelName);
            logger.info("更新操作目标名称的表格行数: {}", num);
            return true;
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            return false;
        }
    }

    /** the two rows swap their row numbers; "true" when both rows exist */
    @Override
    public String dealWithTableOrder(String firstId, String secondId) {
        // One param object serves both lookups; each queryByPk runs before the id is overwritten.
        OsrvArrangeTableVO param = new OsrvArrangeTableVO();
        param.setTableRowId(firstId);
        OsrvArrangeTableVO first = osrvArrangeTableDao.queryByPk(param);
        param.setTableRowId(secondId);
        OsrvArrangeTableVO second = osrvArrangeTableDao.queryByPk(param);
        if (first == null || second == null) {
            return Boolean.FALSE.toString();
        }
        // Example: a first row at 3 and a second row at 5 end with the first at 5 and the second
        // at 3.
        Integer firstNo = first.getRowNo();
        // change carries only the id and row number, and the same object is reset for the second
        // update.
        OsrvArrangeTableVO change = new OsrvArrangeTableVO();
        change.setTableRowId(firstId);
        change.setRowNo(second.getRowNo());
        osrvArrangeTableDao.updateByPk(change);
        change.setTableRowId(secondId);
        change.setRowNo(firstNo);
        osrvArrangeTableDao.updateByPk(change);
        // The result is the string "true" or "false", not a boolean, and neither update count is
        // checked.
        return Boolean.TRUE.toString();
    }
}
