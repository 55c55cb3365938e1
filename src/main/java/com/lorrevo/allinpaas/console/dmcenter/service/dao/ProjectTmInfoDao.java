/*
 * Declares the MyBatis mapper for project records: row-level calls and the paged and tree listings
 * resolve to mapped statements of the same name, while the annotated deletes carry their SQL
 * inline. Together those deletes clear one project's data from each project-scoped table, matching
 * on the projectId parameter. Field and index rows are matched through model_table_info by
 * object_id, so they must be deleted before the model_table_info rows, or they are left behind.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.TreeData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * 项目表数据库访问层
 *
 */
public interface ProjectTmInfoDao {

    /**
     * 新增数据
     * @param projectTmInfo
     * @return int
     **/
    int insertProjectTmInfo(ProjectTmInfo projectTmInfo);

    /**
     * 根据主键删除数据
     * @param projectTmInfo
     * @return 
     **/
    int deleteByPk(ProjectTmInfo projectTmInfo);

    /**
     * 根据主键更新数据
     * @param projectTmInfo
     * @return 
     **/
    int updateByPk(ProjectTmInfo projectTmInfo);

    /**
     * 根据主键查询
     * @param projectTmInfo
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo
     **/
    ProjectTmInfo queryByPk(ProjectTmInfo projectTmInfo);

    /**
     * 一级结构查询后所有目录或表集合
     * @param projectTmInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo>
     **/
    List<ProjectTmInfo> queryAllByLevelOneByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 查询全部项目model
     *
     * @param projectTmInfoVO
     * @return
     */
    List<ProjectTmInfo> queryAllByLevelOneWithEcsInfoByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 二级应用查询
     *
     * @param projectTmInfoVO
     * @return
     */
    List<ProjectTmInfo> queryAllByAppByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 二级结构查询后所有目录或表集合
     * @param projectTmInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo>
     **/
    List<ProjectTmInfo> queryAllByLevelTwoByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 三级结构查询后所有目录或表集合
     * @param projectTmInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo>
     **/
    List<ProjectTmInfo> queryAllByLevelThreeByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 四级结构查询后所有目录或表集合
     * @param projectTmInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo>
     **/
    List<ProjectTmInfo> queryAllByLevelFourByPage(ProjectTmInfoVO projectTmInfoVO);

    List<ProjectTmInfo> queryAllGroupProject(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 五级结构查询后所有目录或表集合
     * @param projectTmInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo>
     **/
    List<ProjectTmInfo> queryAllByLevelFiveByPage(ProjectTmInfoVO projectTmInfoVO);

    /**
     * 根据模型主键查询
     * @param projectTmInfo
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo
     **/
    ProjectTmInfo queryByModelId(ProjectTmInfo projectTmInfo);

    List<TreeData> queryTreeWithPackage(@Param("projectId") String projectId);

    /**
     * This takes only the project id and returns an affected-row count; what it copies is defined
     * by its mapped statement.
     */
    int copyToRecover(@Param("projectId") String projectId);

    /**
     * Each delete removes every row of its table whose project_id equals the argument and returns
     * the number removed, which is zero when the project has none. #{} binds the value as a
     * statement parameter, not as SQL text.
     */
    @Delete("delete from project_tm_package where project_id = #{projectId}")
    int deleteProjectTmPackage(@Param("projectId") String projectId);

    @Delete("delete from project_tm_check where project_id = #{projectId}")
    int deleteProjectTmCheck(@Param("projectId") String projectId);

    @Delete("delete from project_tm_log where project_id = #{projectId}")
    int deleteProjectTmLog(@Param("projectId") String projectId);

    @Delete("delete from project_share where project_id = #{projectId}")
    int deleteProjectShare(@Param("projectId") String projectId);

    @Delete("delete from project_share_info where project_id = #{projectId}")
    int deleteProjectShareInfo(@Param("projectId") String projectId);

    /**
     * This must run after deleteModelTableField and deleteModelTableIndex, because both find their
     * rows by matching model_table_info on object_id. Removing these rows first would leave field
     * and index rows that neither delete can reach.
     */
    @Delete("delete from model_table_info where project_id = #{projectId}")
    int deleteModelTableInfo(@Param("projectId") String projectId);

    @Delete("delete from model_view_info where project_id = #{projectId}")
    int deleteModelViewInfo(@Param("projectId") String projectId);

    @Delete("delete from model_log where project_id = #{projectId}")
    int deleteModelLog(@Param("projectId") String projectId);

    /**
     * A field row is removed when some model_table_info row with the same object_id belongs to the
     * project; for example, a project table with 12 fields yields 12 deleted rows. The multi-table
     * DELETE-with-alias form is not accepted by every database.
     */
    @Delete("delete f from model_table_field f where exists ( select object_id from model_table_info t where project_id = #{projectId} and t.object_id = f.object_id)")
    int deleteModelTableField(@Param("projectId") String projectId);

    /**
     * This applies the same existence test as the field delete to index rows, and it has the same
     * need to run before deleteModelTableInfo.
     */
    @Delete("delete f from model_table_index f where exists ( select object_id from model_table_info t where project_id = #{projectId} and t.object_id = f.object_id)")
    int deleteModelTableIndex(@Param("projectId") String projectId);

    /**
     * This is a second tree query for one project, a separate statement from queryTreeWithPackage
     * though it returns the same TreeData type.
     */
    List<TreeData> queryTableModelPackage(@Param("projectId") String projectId);
}
