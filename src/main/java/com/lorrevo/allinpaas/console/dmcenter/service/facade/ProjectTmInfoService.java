/*
 * Declares operations on project records. It covers key-based insert, update and lookup, two
 * delete variants, a lookup by model id, and several list queries on ProjectTmInfoVO. It also has
 * three methods keyed by a project id that return either a TreeData list or an int.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;

import java.util.List;

/**
 * 工程信息表(ProjectTmInfo)表服务接口
 */
public interface ProjectTmInfoService {

    /**
     * 新增数据
     *
     * @param projectTmInfo 实例对象
     */
    int insertProjectTmInfo(ProjectTmInfoVO projectTmInfo);

    /**
     * 通过主键删除数据
     *
     * @param projectTmInfo 实例对象
     * @return 是否成功
     */
    int deleteByPk(ProjectTmInfoVO projectTmInfo);

    /**
     * 通过主键删除数据
     *
     * @param projectTmInfo 实例对象
     * @return 是否成功
     */
    int deleteByPkWithTb(ProjectTmInfoVO projectTmInfo);

    /**
     * 修改数据
     *
     * @param projectTmInfo 实例对象
     */
    int updateByPk(ProjectTmInfoVO projectTmInfo);

    /**
     * 通过主键查询数据
     *
     * @param projectTmInfo 实例对象
     * @return 实例对象
     */
    ProjectTmInfoVO queryByPk(ProjectTmInfoVO projectTmInfo);

    /**
     * queryByModelId takes the whole VO, not a bare id string, and returns a single VO rather than
     * a list.
     */
    ProjectTmInfoVO queryByModelId(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelOne(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelOneWithEcsInfo(ProjectTmInfoVO projectTmInfo);

    /**
     * queryAllByAppByPage declares no page arguments, so anything it uses to page is not passed
     * through this signature.
     */
    List<ProjectTmInfoVO> queryAllByAppByPage(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelTwo(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelThree(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelFour(ProjectTmInfoVO projectTmInfo);

    List<ProjectTmInfoVO> queryAllByLevelFive(ProjectTmInfoVO projectTmInfo);

    /**
     * queryTreeWithPackage and queryTableModelPackage both map a project id to a TreeData list;
     * copyToRecover between them takes the same id but returns an int.
     */
    List<TreeData> queryTreeWithPackage(String projectId);

    int copyToRecover(String projectId);

    List<TreeData> queryTableModelPackage(String projectId);

}
