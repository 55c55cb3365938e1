package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisFieldExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisIndexExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisTableExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableStructVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoImportVO;
import com.lorrevo.sdk.beans.core.vo.UserInfo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;

import java.util.List;
import java.util.Map;

/**
 * 表模型信息表(ModelTableInfo)表服务接口
 */
public interface ModelTableInfoService {

    /**
     * 新增数据
     *
     * @param modelTableInfo 实例对象
     */
    int insertModelTableInfo(ModelTableInfoVO modelTableInfo);

    /**
     * 通过主键删除数据
     *
     * @param modelTableInfo 实例
     * @return 是否成功
     */
    int deleteByPk(ModelTableInfoVO modelTableInfo);

    /**
     * 通过主键删除数据
     *
     * @param tableModelIds 实例
     * @return 是否成功
     */
    int deleteByTableModelIds(List<String> tableModelIds);

    /**
     * 修改数据
     *
     * @param modelTableInfo 实例
     */
    int updateByPk(ModelTableInfoVO modelTableInfo);

    /**
     * 通过主键查询数据
     *
     * @param modelTableInfo 实例
     * @return 实例对象
     */
    ModelTableInfoVO queryByPk(ModelTableInfoVO modelTableInfo);

    /**
     * Keyed by a bare project id string, unlike the VO-based queries around it.
     */
    List<ModelTableInfoVO> queryAllByProject(String projectId);

    List<ModelTableInfoVO> queryAllNotPage(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelOne(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllIsolateTableByPage(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllIsolateTable(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelOneWithSrv(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelTwo(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelThree(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelFour(ModelTableInfoVO modelTableInfo);

    List<ModelTableInfoVO> queryAllByLevelFive(ModelTableInfoVO modelTableInfo);

    /**
     * Returns the sdk ModelTableInfoBo rather than a ModelTableInfoVO. TmModelService declares a
     * method with the same name and signature.
     */
    ModelTableInfoBo getModelTableInfo(String tableModelId);

    /**
     * Takes and returns ModelTableFieldVO, not the table VO used by the rest of this interface.
     */
    List<ModelTableFieldVO> queryAllByItemId(ModelTableFieldVO modelTableField);

    List<ModelTableInfoVO> queryAllByDictId(String dictId);

    List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId);

    List<ModelTableInfoVO> queryAllByObjectCode(String objectCode);

    List<ModelTableInfoVO> queryAllByTableInfo(ModelTableInfoVO modelTableInfo);

    ModelTableInfoVO copyModelTableInfo(ModelTableInfoVO modelTableInfo);

    /**
     * Five strings in a row, in the order project, package, object type, user, SQL text.
     * Swapping any two still compiles.
     */
    ModelTableInfoVO createModelTableInfoBySQL(String projectId, String packageId, String objectType,String userId, String sql);

    /**
     * Returns a Boolean wrapper, so unboxing a null result into a boolean throws a
     * NullPointerException.
     */
    Boolean importTableFromDB(ProjectTmInfoImportVO projectTmInfoImportVO, UserInfo user);

    /**
     * Each entry of adjustContentList is an untyped map whose keys this signature does not declare.
     */
    int mergeAppByProjectId(String originProjectId, String targetProjectId, List<Map<String, Object>> adjustContentList);

    List<ModelTableInfoVO> queryAllSubsModelTableInfoByPage(ModelTableInfoVO modelTableInfo);

    /**
     * Two string keys, subsCode then appId, which compile in either order.
     */
    AnalysisIndexExcelData querySysAnalysisIndexData(String subsCode, String appId);

    List<AnalysisFieldExcelData> querySysFieldCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisTableExcelData> querySysTableCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisFieldExcelData> querySysFieldMissNameCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisFieldExcelData> querySysFieldDiffNameCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisFieldExcelData> querySysFieldDiffENCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisFieldExcelData> querySysFieldDiffLenCheckByPage(ModelTableInfoVO modelTableInfo);

    List<AnalysisFieldExcelData> querySysFieldMessyNameCheckByPage(ModelTableInfoVO modelTableInfo);

    /**
     * Besides the VO, the only argument is the boolean up. Both directions go through this one
     * method.
     */
    int updateTableOrder(ModelTableInfoVO tableInfo, boolean up);


}
