/*
 * Declares the MyBatis mapper for model table records; no SQL is declared here, so each method
 * resolves to a mapped statement of the same name and does one database call with no Java logic.
 * Single-record calls take a ModelTableInfo whose key fields select the row. List calls take a
 * ModelTableInfoVO whose properties carry the filters. Lookups bind plain strings under the names
 * given in @Param. A further group counts, or lists check results, per sysCode and appId,
 * returning either counts or rows shaped as AnalysisFieldExcelData or AnalysisTableExcelData.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisFieldExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisTableExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 模型表数据库访问层
 *
 */
public interface ModelTableInfoDao {

    /**
     * 新增数据
     * @param modelTableInfo
     * @return int
     **/
    int insertModelTableInfo(ModelTableInfo modelTableInfo);

    /**
     * 根据主键删除数据
     * @param modelTableInfo
     * @return 
     **/
    int deleteByPk(ModelTableInfo modelTableInfo);

    /**
     * 根据ID批量删除
     *
     * @param tableModelIds
     * @return
     */
    int deleteByTableModelIds(List<String> tableModelIds);

    /**
     * 根据主键更新数据
     * @param modelTableInfo
     * @return 
     **/
    int updateByPk(ModelTableInfo modelTableInfo);

    /**
     * 根据tableModelId修改SrvModelInout字段
     * @param modelTableInfo
     * @return
     */
    int updateSrvModelInoutByTableModelId(ModelTableInfo modelTableInfo);

    /**
     * 根据主键查询
     * @param modelTableInfo
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo
     **/
    ModelTableInfo queryByPk(ModelTableInfo modelTableInfo);

    /**
     * 查询所有单表（不分页）
     * @param modelTableInfoVO
     * @return
     */
    List<ModelTableInfo> queryAllNotPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 一级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelOneByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 一级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelOneWithSrvByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 二级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelTwoByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 三级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelThreeByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 四级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelFourByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 五级结构查询后所有集合
     * @param modelTableInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo>
     **/
    List<ModelTableInfo> queryAllByLevelFiveByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * 根据projectId查询全部table
     *
     * @param projectId
     * @return
     */
    List<ModelTableInfo> queryAllByProject(@Param("projectId") String projectId);

    /**
     * 根据项目及内容查找在此项目中，使用此内容的table及对应字段信息
     *
     * @param modelTableFieldVO
     * @return
     */
    List<ModelTableFieldVO> queryAllByItemIdByPage(ModelTableFieldVO modelTableFieldVO);

    /**
     * 根据字典项目id查询被对应的所有表
     * @param dictId
     * @return
     */
    List<ModelTableInfo> queryAllByDictId(@Param("dictId") String dictId);

    /**
     * 根据项目编号查询Model List
     * @param projectId
     * @return List<ModelTableInfo>
     */
    List<ModelTableInfo> queryModelTableInfosByProjectId(@Param("projectId") String projectId);

    /**
     * 根据表编号查询表（做重名校验）
     * @param objectCode
     * @return
     */
    List<ModelTableInfo> queryAllByObjectCode(@Param("objectCode") String objectCode);

    /**
     * 根据表参数查找符合条件的表（目前按表中文名字、表编号查找）
     *
     * @param modelTableInfoVO
     * @return
     */
    List<ModelTableInfo> queryAllByTableInfo(ModelTableInfoVO modelTableInfoVO);

    /**
     * - 查询疑似重复表（编号/中文名完全相同）
     *
     * @param projectId
     * @return
     */
    List<ModelTableInfo> queryDuplicateTable(@Param("projectId") String projectId);

    /**
     * 查询缺失主键的表（相同表中含相同字段A(含A2) 且只有一个表缺失字段A）
     *
     * @param projectId
     * @return
     */
    List<ModelTableInfo> queryWithoutPkTable(@Param("projectId")String projectId);

    /***
     * 根据项目ID，修改老项目id为新项目id
     *
     * @param originProjectId
     * @param targetProjectId
     * @return
     */
    int mergeAppByProjectId(@Param("originProjectId")String originProjectId, @Param("targetProjectId")String targetProjectId);

    /**
     * 查询子表
     * @param modelTableInfoVO
     * @return
     */
    List<ModelTableInfo> queryAllSubsModelTableInfoByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * Each count in this group binds sysCode and appId under those names for the mapped SQL. The
     * result is a boxed Integer, so a caller that unboxes it must allow for null when the
     * statement yields no row.
     */
    Integer querySysTableNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldItemNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysMissCNNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysMissFieldCNNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysMessyTbNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysMessyFieldNum(@Param("sysCode") String sysCode, @Param("appId") String appId);


    /**
     * This second run of counts uses the same two bound parameters. Like the counts above, each
     * returns a nullable Integer rather than an int.
     */
    Integer querySysFieldTypeNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldLengthNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldCNNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldStdFlagNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    Integer querySysFieldMarkFlagNum(@Param("sysCode") String sysCode, @Param("appId") String appId);

    /**
     * The paged check lists take the whole ModelTableInfoVO instead of sysCode and appId, so their
     * filters come from the VO's properties. Rows come back as AnalysisFieldExcelData, the same
     * type the other field checks below return.
     */
    List<AnalysisFieldExcelData> querySysFieldCheckByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * This is the table-level counterpart of the field check above: it takes the same VO input but
     * returns AnalysisTableExcelData rows.
     */
    List<AnalysisTableExcelData> querySysTableCheckByPage(ModelTableInfoVO modelTableInfoVO);

    List<AnalysisFieldExcelData> querySysFieldMissNameCheckByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * Every field check from here to querySysFieldMessyNameCheckByPage shares the same VO input
     * and row type, so any routine that consumes one of them can consume the others.
     */
    List<AnalysisFieldExcelData> querySysFieldDiffNameCheckByPage(ModelTableInfoVO modelTableInfoVO);

    List<AnalysisFieldExcelData> querySysFieldDiffENCheckByPage(ModelTableInfoVO modelTableInfoVO);

    List<AnalysisFieldExcelData> querySysFieldDiffLenCheckByPage(ModelTableInfoVO modelTableInfoVO);

    List<AnalysisFieldExcelData> querySysFieldMessyNameCheckByPage(ModelTableInfoVO modelTableInfoVO);

    /**
     * This is paired with queryAllIsolateTable, which takes the same VO and returns the same type.
     * The two are separate mapped statements, so a change to the filter in one must be repeated in
     * the other to keep their results consistent.
     */
    List<ModelTableInfo> queryAllIsolateTableByPage(ModelTableInfoVO modelTableInfoVO);

    List<ModelTableInfo> queryAllIsolateTable(ModelTableInfoVO modelTableInfoVO);

    /**
     * 查询当前表前一个表
     *
     * @param modelTableInfo
     * @return
     */
    ModelTableInfo queryPreTable(ModelTableInfo modelTableInfo);

    /**
     * This is the counterpart of queryPreTable and takes the same ModelTableInfo input. As a
     * single-object MyBatis call it returns null when no row matches, and it throws if the
     * statement yields more than one row.
     */
    ModelTableInfo queryNextTable(ModelTableInfo modelTableInfo);

    /**
     * 固定表排序
     *
     * @param modelTableInfo
     * @return
     */
    int fixedTableOrderValue(ModelTableInfo modelTableInfo);
}
