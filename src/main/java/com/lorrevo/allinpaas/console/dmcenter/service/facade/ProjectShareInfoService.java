/*
 * Declares the service contract for project share records. Single-record insert, delete, update
 * and lookup each take a ProjectShareInfoVO, which the existing comments say is matched by key.
 * Five list queries take the same VO. Write methods return an int rather than a boolean.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectShareInfoVO;

import java.util.List;

/**
 * (ProjectShareInfo)表服务接口
 * 
 */
public interface ProjectShareInfoService {

    /**
     * 新增数据
     *
     * @param projectShareInfo 实例对象
     */
    int insertProjectShareInfo(ProjectShareInfoVO projectShareInfo);

    /**
     * 通过主键删除数据
     *
     * @param projectShareInfo 实例对象
     * @return 是否成功
     */
    int deleteByPk(ProjectShareInfoVO projectShareInfo);

    /**
     * 修改数据
     *
     * @param projectShareInfo 实例对象
     */
    int updateByPk(ProjectShareInfoVO projectShareInfo);
    
    /**
     * 通过主键查询数据
     *
     * @param projectShareInfo 实例对象
     * @return 实例对象
     */
    ProjectShareInfoVO queryByPk(ProjectShareInfoVO projectShareInfo);

    /**
     * The five queryAllByLevel variants share one signature, so the method name is the only thing
     * that tells them apart here.
     */
    List<ProjectShareInfoVO> queryAllByLevelOne(ProjectShareInfoVO projectShareInfo);

    List<ProjectShareInfoVO> queryAllByLevelTwo(ProjectShareInfoVO projectShareInfo);

    List<ProjectShareInfoVO> queryAllByLevelThree(ProjectShareInfoVO projectShareInfo);

    List<ProjectShareInfoVO> queryAllByLevelFour(ProjectShareInfoVO projectShareInfo);

    List<ProjectShareInfoVO> queryAllByLevelFive(ProjectShareInfoVO projectShareInfo);

}
