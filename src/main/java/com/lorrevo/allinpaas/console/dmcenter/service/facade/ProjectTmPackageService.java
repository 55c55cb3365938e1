/*
 * Declares operations on project packages. It covers key-based insert, delete, update and lookup,
 * and a queryAll that the existing comment ties to child nodes under a root. There are also five
 * level queries, two yes/no checks on a package id and a merge taking a package VO.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;

import java.util.List;

/**
 * (ProjectTmPackage)表服务接口
 * 
 */
public interface ProjectTmPackageService {

    /**
     * 新增数据
     *
     * @param projectTmPackage 实例对象
     */
    int insertProjectTmPackage(ProjectTmPackageVO projectTmPackage);

    /**
     * 通过主键删除数据
     *
     * @param projectTmPackage 实例对象
     * @return 是否成功
     */
    int deleteByPk(ProjectTmPackageVO projectTmPackage);

    /**
     * 修改数据
     *
     * @param projectTmPackage 实例对象
     */
    int updateByPk(ProjectTmPackageVO projectTmPackage);
    
    /**
     * 通过主键查询数据
     *
     * @param projectTmPackage 实例对象
     * @return 实例对象
     */
    ProjectTmPackageVO queryByPk(ProjectTmPackageVO projectTmPackage);

    /**
     * 通过根节点查询包下的子节点
     */
    List<ProjectTmPackageVO> queryAll(ProjectTmPackageVO projectTmPackage);
    List<ProjectTmPackageVO> queryAllByLevelOne(ProjectTmPackageVO projectTmPackage);

    List<ProjectTmPackageVO> queryAllByLevelTwo(ProjectTmPackageVO projectTmPackage);

    List<ProjectTmPackageVO> queryAllByLevelThree(ProjectTmPackageVO projectTmPackage);

    List<ProjectTmPackageVO> queryAllByLevelFour(ProjectTmPackageVO projectTmPackage);

    List<ProjectTmPackageVO> queryAllByLevelFive(ProjectTmPackageVO projectTmPackage);

    /**
     * isHaveSubPackage and isHaveTableModel answer by package id alone and return a primitive
     * boolean, so a result is never null.
     */
    boolean isHaveSubPackage(String packageId);

    boolean isHaveTableModel(String packageId);

    /**
     * packageMerge takes only one VO, so anything that names the packages being merged has to
     * travel inside it.
     */
    int packageMerge(ProjectTmPackageVO projectTmPackage);

}
