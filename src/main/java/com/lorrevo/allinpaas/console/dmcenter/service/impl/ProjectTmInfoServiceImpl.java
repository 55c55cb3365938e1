/*
 * Turns project requests carrying ProjectTmInfoVO into calls on ProjectTmInfoDao, and turns the
 * domain rows it returns back into VOs. Single-row writes and lookups copy the VO into a fresh
 * ProjectTmInfo with beanCopy, call the DAO and return its count, or -1 when anything throws.
 * Lookups return null both for no match and for an error. List queries pass the VO itself to the
 * DAO as the filter and run the rows through pagedList. The cascade delete clears a project's
 * dependent records one DAO call at a time, then removes the project row through deleteByPk.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.TreeData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目服务实现
 */
@Service("projectTmInfoService")
public class ProjectTmInfoServiceImpl implements ProjectTmInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ProjectTmInfoServiceImpl.class);

    /**
     * Every data access in this class goes through this DAO, which Spring injects by type.
     */
    @Autowired
    private ProjectTmInfoDao projectTmInfoDao;

    /**
     * Returns the DAO's row count, for example 1 for one inserted row, or -1 when the copy or the
     * insert throws. The exception is logged here, not rethrown.
     */
    @Override
    public int insertProjectTmInfo(ProjectTmInfoVO inProjectTmInfoVo) {
        logger.debug("当前新增数据为:" + inProjectTmInfoVo);
        int num;
        try {
            ProjectTmInfo projectTmInfo = new ProjectTmInfo();
            beanCopy(inProjectTmInfoVo, projectTmInfo);
            num = projectTmInfoDao.insertProjectTmInfo(projectTmInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's count, or -1 on any exception. deleteByPkWithTb ends by calling this
     * method and passes its result straight back.
     */
    @Override
    public int deleteByPk(ProjectTmInfoVO inProjectTmInfoVo) {
        logger.debug("当前删除数据为:" + inProjectTmInfoVo);
        int num;
        try {
            ProjectTmInfo projectTmInfo = new ProjectTmInfo();
            beanCopy(inProjectTmInfoVo, projectTmInfo);
            num = projectTmInfoDao.deleteByPk(projectTmInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Same pattern as the insert: copy into a new domain object, call the DAO, and return -1 on
     * any exception.
     */
    @Override
    public int updateByPk(ProjectTmInfoVO inProjectTmInfoVo) {
        logger.debug("当前修改数据为:" + inProjectTmInfoVo);
        int num;
        try {
            ProjectTmInfo projectTmInfo = new ProjectTmInfo();
            beanCopy(inProjectTmInfoVo, projectTmInfo);
            num = projectTmInfoDao.updateByPk(projectTmInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Null comes back in two cases, no row found and a logged exception, so the result alone does
     * not tell them apart. A found row is copied into a new VO rather than handed out as the
     * domain object.
     */
    @Override
    public ProjectTmInfoVO queryByPk(ProjectTmInfoVO inProjectTmInfoVo) {
        logger.debug("当前查询参数信息为:" + inProjectTmInfoVo);
        try {
            ProjectTmInfo queryProjectTmInfo = new ProjectTmInfo();
            beanCopy(inProjectTmInfoVo, queryProjectTmInfo);
            ProjectTmInfo queryRslProjectTmInfo = projectTmInfoDao.queryByPk(queryProjectTmInfo);
            if (queryRslProjectTmInfo != null) {
                return (ProjectTmInfoVO) beanCopy(queryRslProjectTmInfo, new ProjectTmInfoVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The DAO receives the VO unchanged as its query. An exception from the DAO is caught here,
     * while a failure in paging or conversion is caught inside pagedList; both end in null.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelOne(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelOneByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne; only the DAO query differs.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelOneWithEcsInfo(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelOneWithEcsInfoByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne, using the DAO's per-app paged query.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByAppByPage(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByAppByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-two DAO query.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelTwo(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelTwoByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-three DAO query.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelThree(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelThreeByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-four DAO query.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelFour(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelFourByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-five DAO query.
     */
    @Override
    public List<ProjectTmInfoVO> queryAllByLevelFive(ProjectTmInfoVO projectTmInfoVo) {
        try {
            return pagedList(projectTmInfoDao.queryAllByLevelFiveByPage(projectTmInfoVo), projectTmInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** deletes the project with its packages, table models (fields and indexes first), logs and shares */
    @Override
    public int deleteByPkWithTb(ProjectTmInfoVO inProjectTmInfoVo) {
        // Read before the try, so a null VO throws out of the method instead of returning -1.
        String projectId = inProjectTmInfoVo.getProjectId();
        try {
            // If any of these calls throws, the remaining ones are skipped, -1 is returned and the
            // project row stays. Deletes that already ran are not reversed by this method.
            projectTmInfoDao.deleteModelTableField(projectId);
            projectTmInfoDao.deleteModelTableIndex(projectId);
            projectTmInfoDao.deleteModelTableInfo(projectId);
            projectTmInfoDao.deleteModelViewInfo(projectId);
            projectTmInfoDao.deleteModelLog(projectId);
            projectTmInfoDao.deleteProjectTmPackage(projectId);
            projectTmInfoDao.deleteProjectTmCheck(projectId);
            projectTmInfoDao.deleteProjectTmLog(projectId);
            projectTmInfoDao.deleteProjectShare(projectId);
            projectTmInfoDao.deleteProjectShareInfo(projectId);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
        // Reached only after every dependent delete returned normally. The result is deleteByPk's
        // own count, or -1.
        return deleteByPk(inProjectTmInfoVo);
    }

    /** the project of a table model; the table model id comes in projectId */
    @Override
    public ProjectTmInfoVO queryByModelId(ProjectTmInfoVO inProjectTmInfoVo) {
        // The whole VO is copied into the query object before the DAO call. Null means no matching
        // project or a logged exception.
        try {
            ProjectTmInfo projectTmInfo = new ProjectTmInfo();
            beanCopy(inProjectTmInfoVo, projectTmInfo);
            projectTmInfo = projectTmInfoDao.queryByModelId(projectTmInfo);
            return projectTmInfo == null ? null : (ProjectTmInfoVO) beanCopy(projectTmInfo, new ProjectTmInfoVO());
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Unlike most queries here, there is no try block, so a DAO exception reaches the caller. The
     * DAO's TreeData list is returned as is, with no VO conversion.
     */
    @Override
    public List<TreeData> queryTreeWithPackage(String projectId) {
        return projectTmInfoDao.queryTreeWithPackage(projectId);
    }

    /**
     * Returns the DAO's count, or -1 when it throws.
     */
    @Override
    public int copyToRecover(String projectId) {
        try {
            return projectTmInfoDao.copyToRecover(projectId);
        } catch (Exception e) {
            logger.error("复制数据发生异常!", e);
            return -1;
        }
    }

    /**
     * Like queryTreeWithPackage, exceptions are not caught here and the list is passed through
     * unconverted.
     */
    @Override
    public List<TreeData> queryTableModelPackage(String projectId) {
        return projectTmInfoDao.queryTableModelPackage(projectId);
    }

    /**
     * pageSet sees the raw DAO list before beansCopy builds the VO list from it. If either throws,
     * the error is logged and null is returned, so callers get null for a conversion failure just
     * as for a query failure.
     */
    private List<ProjectTmInfoVO> pagedList(List<ProjectTmInfo> projectTmInfos, ProjectTmInfoVO projectTmInfoVo) {
        List<ProjectTmInfoVO> list = null;
        try {
            pageSet(projectTmInfos, projectTmInfoVo);
            list = beansCopy(projectTmInfos, ProjectTmInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
