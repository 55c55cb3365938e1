/*
 * Maps log-record requests between ProjectTmLogVO and ProjectTmLog and delegates each one to
 * ProjectTmLogDao. Writes copy the VO into a fresh domain object, call the DAO and return its
 * count, with -1 standing for any caught exception. queryByPk returns a VO copy of the found row,
 * or null. The level queries hand the VO to the DAO as its filter and pass the rows through
 * pagedList. Every method catches Exception, logs it and turns it into -1 or null rather than
 * letting it propagate.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmLogDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmLogVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 模型版本日志服务实现
 */
@Service("projectTmLogService")
public class ProjectTmLogServiceImpl implements ProjectTmLogService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ProjectTmLogServiceImpl.class);

    /**
     * The only data source of this class, injected by Spring by type.
     */
    @Autowired
    private ProjectTmLogDao projectTmLogDao;

    /**
     * Returns the DAO's count, for example 1 for one inserted row, or -1 if copying or inserting
     * throws.
     */
    @Override
    public int insertProjectTmLog(ProjectTmLogVO inProjectTmLogVo) {
        logger.debug("当前新增数据为:" + inProjectTmLogVo);
        int num;
        try {
            ProjectTmLog projectTmLog = new ProjectTmLog();
            beanCopy(inProjectTmLogVo, projectTmLog);
            num = projectTmLogDao.insertProjectTmLog(projectTmLog);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * All VO fields are copied, and the DAO's delete picks the ones it keys on. Returns its count,
     * or -1 on an exception.
     */
    @Override
    public int deleteByPk(ProjectTmLogVO inProjectTmLogVo) {
        logger.debug("当前删除数据为:" + inProjectTmLogVo);
        int num;
        try {
            ProjectTmLog projectTmLog = new ProjectTmLog();
            beanCopy(inProjectTmLogVo, projectTmLog);
            num = projectTmLogDao.deleteByPk(projectTmLog);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's update count, or -1 when the copy or the update throws.
     */
    @Override
    public int updateByPk(ProjectTmLogVO inProjectTmLogVo) {
        logger.debug("当前修改数据为:" + inProjectTmLogVo);
        int num;
        try {
            ProjectTmLog projectTmLog = new ProjectTmLog();
            beanCopy(inProjectTmLogVo, projectTmLog);
            num = projectTmLogDao.updateByPk(projectTmLog);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns a new VO copied from the found row. Null covers both a missing row and a logged
     * exception.
     */
    @Override
    public ProjectTmLogVO queryByPk(ProjectTmLogVO inProjectTmLogVo) {
        logger.debug("当前查询参数信息为:" + inProjectTmLogVo);
        try {
            ProjectTmLog queryProjectTmLog = new ProjectTmLog();
            beanCopy(inProjectTmLogVo, queryProjectTmLog);
            ProjectTmLog queryRslProjectTmLog = projectTmLogDao.queryByPk(queryProjectTmLog);
            if (queryRslProjectTmLog != null) {
                return (ProjectTmLogVO) beanCopy(queryRslProjectTmLog, new ProjectTmLogVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The VO goes to the DAO unchanged. A DAO exception is caught here, and a paging or conversion
     * failure inside pagedList; either way the caller gets null.
     */
    @Override
    public List<ProjectTmLogVO> queryAllByLevelOne(ProjectTmLogVO projectTmLogVo) {
        try {
            return pagedList(projectTmLogDao.queryAllByLevelOneByPage(projectTmLogVo), projectTmLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-two DAO query.
     */
    @Override
    public List<ProjectTmLogVO> queryAllByLevelTwo(ProjectTmLogVO projectTmLogVo) {
        try {
            return pagedList(projectTmLogDao.queryAllByLevelTwoByPage(projectTmLogVo), projectTmLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-three DAO query.
     */
    @Override
    public List<ProjectTmLogVO> queryAllByLevelThree(ProjectTmLogVO projectTmLogVo) {
        try {
            return pagedList(projectTmLogDao.queryAllByLevelThreeByPage(projectTmLogVo), projectTmLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-four DAO query.
     */
    @Override
    public List<ProjectTmLogVO> queryAllByLevelFour(ProjectTmLogVO projectTmLogVo) {
        try {
            return pagedList(projectTmLogDao.queryAllByLevelFourByPage(projectTmLogVo), projectTmLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same flow as queryAllByLevelOne with the level-five DAO query.
     */
    @Override
    public List<ProjectTmLogVO> queryAllByLevelFive(ProjectTmLogVO projectTmLogVo) {
        try {
            return pagedList(projectTmLogDao.queryAllByLevelFiveByPage(projectTmLogVo), projectTmLogVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Runs pageSet on the raw DAO list, then converts it to VOs with beansCopy. A failure in
     * either step is logged and yields null instead of a partial list.
     */
    private List<ProjectTmLogVO> pagedList(List<ProjectTmLog> projectTmLogs, ProjectTmLogVO projectTmLogVo) {
        List<ProjectTmLogVO> list = null;
        try {
            pageSet(projectTmLogs, projectTmLogVo);
            list = beansCopy(projectTmLogs, ProjectTmLogVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
