package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmLogVO;

import java.util.List;

/**
 * (ProjectTmLog)表服务接口
 * 
 */
public interface ProjectTmLogService {

    /**
     * 新增数据
     *
     * @param projectTmLog 实例对象
     */
    int insertProjectTmLog(ProjectTmLogVO projectTmLog);

    /**
     * 通过主键删除数据
     *
     * @param projectTmLog 实例对象
     * @return 是否成功
     */
    int deleteByPk(ProjectTmLogVO projectTmLog);

    /**
     * 修改数据
     *
     * @param projectTmLog 实例对象
     */
    int updateByPk(ProjectTmLogVO projectTmLog);
    
    /**
     * 通过主键查询数据
     *
     * @param projectTmLog 实例对象
     * @return 实例对象
     */
    ProjectTmLogVO queryByPk(ProjectTmLogVO projectTmLog);

    /**
     * The five level queries take and return the same types, so picking the wrong level still
     * compiles.
     */
    List<ProjectTmLogVO> queryAllByLevelOne(ProjectTmLogVO projectTmLog);

    List<ProjectTmLogVO> queryAllByLevelTwo(ProjectTmLogVO projectTmLog);

    List<ProjectTmLogVO> queryAllByLevelThree(ProjectTmLogVO projectTmLog);

    List<ProjectTmLogVO> queryAllByLevelFour(ProjectTmLogVO projectTmLog);

    List<ProjectTmLogVO> queryAllByLevelFive(ProjectTmLogVO projectTmLog);

}
