package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmCheckVO;

import java.util.List;

/**
 * 检查模型修改状态并记录表数据库访问层
 *
 */
public interface ProjectTmCheckDao {

    /**
     * 新增数据
     * @param projectTmCheck
     * @return int
     **/
    int insertProjectTmCheck(ProjectTmCheck projectTmCheck);

    /**
     * 根据主键删除数据
     * @param projectTmCheck
     * @return 
     **/
    int deleteByPk(ProjectTmCheck projectTmCheck);

    /**
     * 根据项目ID清理
     *
     * @param projectId
     * @return
     */
    int deleteByProjectId(String projectId);

    /**
     * 根据主键更新数据
     * @param projectTmCheck
     * @return 
     **/
    int updateByPk(ProjectTmCheck projectTmCheck);

    /**
     * 根据主键查询
     * @param projectTmCheck
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck
     **/
    ProjectTmCheck queryByPk(ProjectTmCheck projectTmCheck);

    /**
     * 一级结构查询后所有集合
     * @param projectTmCheckVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck>
     **/
    List<ProjectTmCheck> queryAllOwnerByPage(ProjectTmCheckVO projectTmCheckVO);

    /**
     * Takes the same VO as queryAllOwnerByPage but has no ByPage suffix. MyBatis returns an empty
     * list, not null, when no row matches.
     */
    List<ProjectTmCheck> queryAll(ProjectTmCheckVO projectTmCheckVO);

    /**
     * 二级结构查询后所有集合
     * @param projectTmCheckVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck>
     **/
    List<ProjectTmCheck> queryAllCurrOrgByPage(ProjectTmCheckVO projectTmCheckVO);

    /**
     * 三级结构查询后所有集合
     * @param projectTmCheckVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck>
     **/
    List<ProjectTmCheck> queryAllCurrDownOrgByPage(ProjectTmCheckVO projectTmCheckVO);
}
