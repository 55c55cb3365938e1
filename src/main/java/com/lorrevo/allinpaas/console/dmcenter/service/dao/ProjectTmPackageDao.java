package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 项目引用的资产包表数据库访问层
 *
 */
public interface ProjectTmPackageDao {

    /**
     * 新增数据
     * @param projectTmPackage
     * @return int
     **/
    int insertProjectTmPackage(ProjectTmPackage projectTmPackage);

    /**
     * 根据主键删除数据
     * @param projectTmPackage
     * @return 
     **/
    int deleteByPk(ProjectTmPackage projectTmPackage);

    /**
     * 根据主键更新数据
     * @param projectTmPackage
     * @return 
     **/
    int updateByPk(ProjectTmPackage projectTmPackage);

    /**
     * 根据主键查询
     * @param projectTmPackage
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage
     **/
    ProjectTmPackage queryByPk(ProjectTmPackage projectTmPackage);

    /**
     * 查询所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAll(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 一级结构查询后所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAllByLevelOneByPage(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 二级结构查询后所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAllByLevelTwoByPage(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 三级结构查询后所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAllByLevelThreeByPage(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 四级结构查询后所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAllByLevelFourByPage(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 五级结构查询后所有集合
     * @param projectTmPackageVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage>
     **/
    List<ProjectTmPackage> queryAllByLevelFiveByPage(ProjectTmPackageVO projectTmPackageVO);

    /**
     * 删除前查询对应里面的树及包
     *
     * @param packageId
     * @return
     */
    int countSubPackage(@Param("packageId") String packageId);

    /**
     * Counts table models under the package; together with countSubPackage it is checked before a
     * package is deleted. With an int return, a null from the mapped statement makes MyBatis throw
     * a binding exception instead of giving 0.
     */
    int countTableModel(@Param("packageId") String packageId);

    /**
     * Highest order value among packages with this packageAbvId. Because the return is a primitive
     * int, a null result from the mapped statement makes MyBatis throw rather than return 0.
     */
    int queryMaxOrderValue(@Param("packageAbvId") String packageAbvId);
}
