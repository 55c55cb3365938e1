/*
 * Declares operations on project check records: three list queries, key-based insert, delete,
 * update and lookup, and two check methods, all on a ProjectTmCheckVO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmCheckVO;

import java.util.List;

/**
 * (ProjectTmCheck)表服务接口
 * 
 */
public interface ProjectTmCheckService {

    /**
     * The three queryAll variants at the top differ only by name; each takes the check VO and
     * returns a list.
     */
    public List<ProjectTmCheckVO> queryAllOwner(ProjectTmCheckVO projectTmCheck);

    public List<ProjectTmCheckVO> queryAllCurrOrg(ProjectTmCheckVO projectTmCheck);

    public List<ProjectTmCheckVO> queryAllCurrDownOrg(ProjectTmCheckVO projectTmCheck);
    
    /**
     * 新增数据
     *
     * @param projectTmCheck 实例对象
     */
    int insertProjectTmCheck(ProjectTmCheckVO projectTmCheck);

    /**
     * 通过主键删除数据
     *
     * @param projectTmCheck 实例对象
     * @return 是否成功
     */
    int deleteByPk(ProjectTmCheckVO projectTmCheck);

    /**
     * 修改数据
     *
     * @param projectTmCheck 实例对象
     */
    int updateByPk(ProjectTmCheckVO projectTmCheck);
    
    /**
     * 通过主键查询数据
     *
     * @param projectTmCheck 实例对象
     * @return 实例对象
     */
    ProjectTmCheckVO queryByPk(ProjectTmCheckVO projectTmCheck);

    /**
     * Both check methods take the same VO and return an int; their signatures give no way to tell
     * them apart beyond the name.
     */
    int projectModelTableCheck(ProjectTmCheckVO projectTmCheck);

    int projectModelTableCheckGroup(ProjectTmCheckVO projectTmCheck);

}
