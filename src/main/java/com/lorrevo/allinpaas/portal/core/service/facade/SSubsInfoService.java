package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsInfo;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsInfoVO;
import com.lorrevo.sdk.beans.core.vo.EasyUITreeData;

import java.io.File;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 应用系统服务
 */
public interface SSubsInfoService {

    /** 分页查询 */
    List<SSubsInfoVO> queryAllOwner(SSubsInfoVO sSubsInfoVo);

    /** 最大排序号 */
    Integer querySSubsInfoMaxOrder();

    /** 分页查询应用系统汇总 */
    List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoVO sSubsInfoVo);

    /** 查询应用系统汇总 */
    List<Map<String, Object>> querySubsSummary(SSubsInfoVO sSubsInfoVo);

    /** 按主键查询 */
    SSubsInfoVO queryByPk(SSubsInfoVO sSubsInfoVo);

    /** 按主键删除 */
    int deleteByPk(SSubsInfoVO sSubsInfoVo);

    /** 按主键修改 */
    int updateByPk(SSubsInfoVO sSubsInfoVo);

    /** 新增 */
    int insertSSubsInfo(SSubsInfoVO sSubsInfoVo);

    /** 按条件查询全部 */
    List<SSubsInfoVO> queryAllByCondition(SSubsInfoVO sSubsInfoVo);

    /** 应用导航树 */
    List<Object> queryAppsTreeNav(String subsId, String projectId, String appId, boolean onlyTable, String appType);

    /** 应用导航树(弹出选择) */
    List<Object> queryAppsTreeForPop(String subsId, String projectId, String appId, boolean onlyTable, String appType);

    /** 业务库导航树 */
    List<Object> queryBizDbTreeNav(String subsId, String bizDbName);

    /** 组件导航树 */
    List<EasyUITreeData> queryTComponentIndex(String subsId, String appType);

    /** 除自身外的应用系统树 */
    List<EasyUITreeData> querySubsTreeExcludeSelf(String subsId);

    /** 市场的应用系统树 */
    List<EasyUITreeData> querySubsTreeForMarket(String appType);

    /** 应用系统下的应用树 */
    List<EasyUITreeData> querySubsAppsTree(String subsId);

    /** 上传应用系统的wiki文档 */
    boolean insertWikiDocumentWithFile(HttpServletRequest request, MultipartFile file);

    /** 取得wiki文档文件, 不存在时为null */
    File loadWikiFileForView(String subsId, String dirId, String docTitle, String docType, String loginUserId);

    /** 保存Excel导入的应用系统 */
    int saveSubsInfoImportList(List<SSubsInfo> subsInfoList);

    /** 按解决方案类型取带前缀的最大序号 */
    String querySSubsInfoMaxOrderWithPrefix(String solutionType);
}
