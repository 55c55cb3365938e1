package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectShareInfoVO;

import java.util.List;

/**
 * 项目共享表数据库访问层
 *
 */
public interface ProjectShareInfoDao {

    /**
     * 新增项目共享表数据
     * @param projectShareInfo
     * @return int
     **/
    int insertProjectShareInfo(ProjectShareInfo projectShareInfo);

    /**
     * 根据主键删除项目共享表数据
     * @param projectShareInfo
     * @return 
     **/
    int deleteByPk(ProjectShareInfo projectShareInfo);

    /**
     * 根据主键更新项目共享表数据
     * @param projectShareInfo
     * @return 
     **/
    int updateByPk(ProjectShareInfo projectShareInfo);

    /**
     * 根据主键查询项目共享表数据
     * @param projectShareInfo
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo
     **/
    ProjectShareInfo queryByPk(ProjectShareInfo projectShareInfo);

    /**
     * 一级结构查询后所有项目共享表集合
     * @param projectShareInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo>
     **/
    List<ProjectShareInfo> queryAllByLevelOneByPage(ProjectShareInfoVO projectShareInfoVO);

    /**
     * 二级结构查询后所有项目共享表集合
     * @param projectShareInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo>
     **/
    List<ProjectShareInfo> queryAllByLevelTwoByPage(ProjectShareInfoVO projectShareInfoVO);

    /**
     * 三级结构查询后所有项目共享表集合
     * @param projectShareInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo>
     **/
    List<ProjectShareInfo> queryAllByLevelThreeByPage(ProjectShareInfoVO projectShareInfoVO);

    /**
     * 四级结构查询后所有项目共享表集合
     * @param projectShareInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo>
     **/
    List<ProjectShareInfo> queryAllByLevelFourByPage(ProjectShareInfoVO projectShareInfoVO);

    /**
     * 五级结构查询后所有项目共享表集合
     * @param projectShareInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectShareInfo>
     **/
    List<ProjectShareInfo> queryAllByLevelFiveByPage(ProjectShareInfoVO projectShareInfoVO);
}
