/*
 * Serves asset-package requests by copying between ProjectTmPackageVO and ProjectTmPackage and
 * delegating to ProjectTmPackageDao. Writes and single lookups follow one pattern: copy the VO
 * into a fresh domain object, call the DAO, and answer with its count or a VO copy, using -1 or
 * null when something throws. Level queries page and convert through pagedList, while queryAll
 * converts without paging. The two existence checks compare DAO counts with zero and, having no
 * try block, let DAO exceptions through.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmPackageDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmPackageService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目资产包服务实现
 */
@Service("projectTmPackageService")
public class ProjectTmPackageServiceImpl implements ProjectTmPackageService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ProjectTmPackageServiceImpl.class);

    /**
     * Every data call in this class goes through this DAO, injected by Spring by type.
     */
    @Autowired
    private ProjectTmPackageDao projectTmPackageDao;

    /**
     * Returns the DAO's count, for example 1 for one inserted package, or -1 if the copy or the
     * insert throws.
     */
    @Override
    public int insertProjectTmPackage(ProjectTmPackageVO inProjectTmPackageVo) {
        logger.debug("当前新增数据为:" + inProjectTmPackageVo);
        int num;
        try {
            ProjectTmPackage projectTmPackage = new ProjectTmPackage();
            beanCopy(inProjectTmPackageVo, projectTmPackage);
            num = projectTmPackageDao.insertProjectTmPackage(projectTmPackage);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's delete count, or -1 on any exception.
     */
    @Override
    public int deleteByPk(ProjectTmPackageVO inProjectTmPackageVo) {
        logger.debug("当前删除数据为:" + inProjectTmPackageVo);
        int num;
        try {
            ProjectTmPackage projectTmPackage = new ProjectTmPackage();
            beanCopy(inProjectTmPackageVo, projectTmPackage);
            num = projectTmPackageDao.deleteByPk(projectTmPackage);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's update count, or -1 on any exception.
     */
    @Override
    public int updateByPk(ProjectTmPackageVO inProjectTmPackageVo) {
        logger.debug("当前修改数据为:" + inProjectTmPackageVo);
        int num;
        try {
            ProjectTmPackage projectTmPackage = new ProjectTmPackage();
            beanCopy(inProjectTmPackageVo, projectTmPackage);
            num = projectTmPackageDao.updateByPk(projectTmPackage);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Null is returned both when no package matches and when an exception was logged. A match is
     * copied into a new VO.
     */
    @Override
    public ProjectTmPackageVO queryByPk(ProjectTmPackageVO inProjectTmPackageVo) {
        logger.debug("当前查询参数信息为:" + inProjectTmPackageVo);
        try {
            ProjectTmPackage queryProjectTmPackage = new ProjectTmPackage();
            beanCopy(inProjectTmPackageVo, queryProjectTmPackage);
            ProjectTmPackage queryRslProjectTmPackage = projectTmPackageDao.queryByPk(queryProjectTmPackage);
            if (queryRslProjectTmPackage != null) {
                return (ProjectTmPackageVO) beanCopy(queryRslProjectTmPackage, new ProjectTmPackageVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The VO itself is the DAO's filter. DAO exceptions are caught here, and paging or conversion
     * failures inside pagedList; both give null.
     */
    @Override
    public List<ProjectTmPackageVO> queryAllByLevelOne(ProjectTmPackageVO projectTmPackageVo) {
        try {
            return pagedList(projectTmPackageDao.queryAllByLevelOneByPage(projectTmPackageVo), projectTmPackageVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-two DAO query.
     */
    @Override
    public List<ProjectTmPackageVO> queryAllByLevelTwo(ProjectTmPackageVO projectTmPackageVo) {
        try {
            return pagedList(projectTmPackageDao.queryAllByLevelTwoByPage(projectTmPackageVo), projectTmPackageVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-three DAO query.
     */
    @Override
    public List<ProjectTmPackageVO> queryAllByLevelThree(ProjectTmPackageVO projectTmPackageVo) {
        try {
            return pagedList(projectTmPackageDao.queryAllByLevelThreeByPage(projectTmPackageVo), projectTmPackageVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-four DAO query.
     */
    @Override
    public List<ProjectTmPackageVO> queryAllByLevelFour(ProjectTmPackageVO projectTmPackageVo) {
        try {
            return pagedList(projectTmPackageDao.queryAllByLevelFourByPage(projectTmPackageVo), projectTmPackageVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-five DAO query.
     */
    @Override
    public List<ProjectTmPackageVO> queryAllByLevelFive(ProjectTmPackageVO projectTmPackageVo) {
        try {
            return pagedList(projectTmPackageDao.queryAllByLevelFiveByPage(projectTmPackageVo), projectTmPackageVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** 通过根节点查询包下的子节点 */
    @Override
    public List<ProjectTmPackageVO> queryAll(ProjectTmPackageVO projectTmPackageVo) {
        // Unlike the level queries, the DAO rows go straight to beansCopy with no pageSet step.
        // Any exception gives null.
        try {
            return beansCopy(projectTmPackageDao.queryAll(projectTmPackageVo), ProjectTmPackageVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * A count of 0 gives false and a count of 2 gives true. There is no try here, so a DAO
     * exception reaches the caller.
     */
    @Override
    public boolean isHaveSubPackage(String packageId) {
        return projectTmPackageDao.countSubPackage(packageId) > 0;
    }

    /**
     * Same test as isHaveSubPackage, on the DAO's table-model count for the package.
     */
    @Override
    public boolean isHaveTableModel(String packageId) {
        return projectTmPackageDao.countTableModel(packageId) > 0;
    }

    /**
     * Nothing calls a package merge, and nothing tells which package is merged into which, so
     * none is done: answers -1, as on a failure.
     */
    @Override
    public int packageMerge(ProjectTmPackageVO projectTmPackageVo) {
        // Logged at error level together with the passed VO, so each call leaves a trace in the
        // log.
        logger.error("资产包合并未实现:" + projectTmPackageVo);
        return -1;
    }

    /**
     * pageSet runs on the DAO list before beansCopy builds the VO list. A failure in either step
     * is logged and returns null.
     */
    private List<ProjectTmPackageVO> pagedList(List<ProjectTmPackage> projectTmPackages, ProjectTmPackageVO projectTmPackageVo) {
        List<ProjectTmPackageVO> list = null;
        try {
            pageSet(projectTmPackages, projectTmPackageVo);
            list = beansCopy(projectTmPackages, ProjectTmPackageVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
