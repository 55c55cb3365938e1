/*
 * Spring service over OsrvArrangeSectionDao for the sections of a service model. Single-row writes
 * delegate to the DAO, logging any exception and returning -1, while reads let exceptions through.
 * saveSectionList builds on the DAO directly: it fills ids, collects the ids to keep, deletes the
 * service's other stored sections, then inserts or updates each listed one.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeSectionDao;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeSectionService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeSectionVO;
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
 * 服务编排区块服务实现
 */
@Service("osrvArrangeSectionServiceImpl")
public class OsrvArrangeSectionServiceImpl implements OsrvArrangeSectionService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(OsrvArrangeSectionServiceImpl.class);

    @Autowired
    private OsrvArrangeSectionDao osrvArrangeSectionDao;

    /**
     * This paged variant goes through the DAO's paged query and pageSet; queryAllOwner below
     * returns the DAO's unpaged result, which is also what saveSectionList reads.
     */
    @Override
    public List<OsrvArrangeSectionVO> queryAllOwnerByPage(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        List<OsrvArrangeSectionVO> list = osrvArrangeSectionDao.queryAllOwnerByPage(osrvArrangeSectionVo);
        pageSet(list, osrvArrangeSectionVo);
        return list;
    }

    @Override
    public List<OsrvArrangeSectionVO> queryAllOwner(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        return osrvArrangeSectionDao.queryAllOwner(osrvArrangeSectionVo);
    }

    @Override
    public OsrvArrangeSectionVO queryByPk(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        logger.debug("当前查询参数信息为:" + osrvArrangeSectionVo);
        return osrvArrangeSectionDao.queryByPk(osrvArrangeSectionVo);
    }

    @Override
    public int deleteByPk(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        logger.debug("当前删除数据条件为:" + osrvArrangeSectionVo);
        int num;
        try {
            num = osrvArrangeSectionDao.deleteByPk(osrvArrangeSectionVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        logger.debug("当前修改数据为:" + osrvArrangeSectionVo);
        int num;
        try {
            num = osrvArrangeSectionDao.updateByPk(osrvArrangeSectionVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvArrangeSection(OsrvArrangeSectionVO osrvArrangeSectionVo) {
        logger.debug("当前新增数据为:" + osrvArrangeSectionVo);
        int num;
        try {
            num = osrvArrangeSectionDao.insertOsrvArrangeSection(osrvArrangeSectionVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * The list is the service's whole set of sections: each is inserted or updated, and the
     * service's sections that the list no longer holds are removed.
     */
    @Override
    public boolean saveSectionList(String appId, String srvModelId, List<OsrvArrangeSectionVO> sectionList) {
        // Filled in the first pass so that the delete step knows which stored sections survive.
        Set<String> keep = new HashSet<>();
        if (sectionList != null) {
            for (OsrvArrangeSectionVO section : sectionList) {
                // A blank id marks a new section: it gets a fresh UUID here, so queryByPk later
                // finds no row and the section is inserted.
                if (StringUtils.isBlank(section.getSectionId())) {
                    section.setSectionId(UUIDUtil.getUUID());
                }
                // Non-null arguments override each section's appId and srvModelId; a null argument
                // leaves the section's own value.
                if (appId != null) {
                    section.setAppId(appId);
                }
                if (srvModelId != null) {
                    section.setSrvModelId(srvModelId);
                }
                keep.add(section.getSectionId());
            }
        }
        // Pruning runs only for a non-blank srvModelId; a null or empty list then deletes every
        // stored section of that service. Example: stored A, B, C with the list [B, new] gives
        // keep {B, X}, where X is the new UUID, so A and C are deleted.
        if (StringUtils.isNotBlank(srvModelId)) {
            OsrvArrangeSectionVO param = new OsrvArrangeSectionVO();
            param.setSrvModelId(srvModelId);
            for (OsrvArrangeSectionVO old : osrvArrangeSectionDao.queryAllOwner(param)) {
                if (!keep.contains(old.getSectionId())) {
                    osrvArrangeSectionDao.deleteByPk(old);
                }
            }
        }
        if (sectionList != null) {
            for (OsrvArrangeSectionVO section : sectionList) {
                // Upsert by id: continuing the example, B is found and updated, while X is not
                // found and is inserted.
                if (osrvArrangeSectionDao.queryByPk(section) == null) {
                    osrvArrangeSectionDao.insertOsrvArrangeSection(section);
                } else {
                    osrvArrangeSectionDao.updateByPk(section);
                }
            }
        }
        // Always true, because DAO exceptions in this method are not caught and reach the caller
        // as exceptions.
        return true;
    }
}
