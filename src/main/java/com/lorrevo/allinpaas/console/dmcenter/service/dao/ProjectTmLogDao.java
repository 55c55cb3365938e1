package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmLogVO;

import java.util.List;

/**
 * 模型版本日志生成记录表数据库访问层
 *
 */
public interface ProjectTmLogDao {

    /**
     * 新增数据
     * @param projectTmLog
     * @return int
     **/
    int insertProjectTmLog(ProjectTmLog projectTmLog);

    /**
     * 根据主键删除数据
     * @param projectTmLog
     * @return 
     **/
    int deleteByPk(ProjectTmLog projectTmLog);

    /**
     * 根据主键更新数据
     * @param projectTmLog
     * @return 
     **/
    int updateByPk(ProjectTmLog projectTmLog);

    /**
     * 根据主键查询
     * @param projectTmLog
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog
     **/
    ProjectTmLog queryByPk(ProjectTmLog projectTmLog);

    /**
     * 一级结构查询后所有集合
     * @param projectTmLogVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog>
     **/
    List<ProjectTmLog> queryAllByLevelOneByPage(ProjectTmLogVO projectTmLogVO);

    /**
     * 二级结构查询后所有集合
     * @param projectTmLogVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog>
     **/
    List<ProjectTmLog> queryAllByLevelTwoByPage(ProjectTmLogVO projectTmLogVO);

    /**
     * 三级结构查询后所有集合
     * @param projectTmLogVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog>
     **/
    List<ProjectTmLog> queryAllByLevelThreeByPage(ProjectTmLogVO projectTmLogVO);

    /**
     * 四级结构查询后所有集合
     * @param projectTmLogVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog>
     **/
    List<ProjectTmLog> queryAllByLevelFourByPage(ProjectTmLogVO projectTmLogVO);

    /**
     * 五级结构查询后所有集合
     * @param projectTmLogVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmLog>
     **/
    List<ProjectTmLog> queryAllByLevelFiveByPage(ProjectTmLogVO projectTmLogVO);
}
