package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfoRef;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfo2VO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoExcelVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.sdk.ssm.vo.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务模型服务
 */
public interface SrvModelInfoService {

    /** 分页查询 */
    List<SrvModelInfoVO> queryAllOwner(SrvModelInfoVO srvModelInfoVo);

    /** 分页查询(含服务大类列表条件) */
    List<SrvModelInfoVO> queryAllOwner3(SrvModelInfoVO srvModelInfoVo);

    /** 按应用系统编码分页查询 */
    List<SrvModelInfoVO> querySrvModelOnSysCodeByPage(SrvModelInfoVO srvModelInfoVo);

    /** 不分页查询 */
    List<SrvModelInfoVO> queryAllOwnerNotPage(SrvModelInfoVO srvModelInfoVo);

    /** 查询服务及其出入参 */
    List<SrvModelInfo2VO> queryAllOwner2(SrvModelInfoVO srvModelInfoVo);

    /** 按表模型查询服务及其出入参 */
    SrvModelInfo2VO queryByTableModelId(SrvModelInfoVO srvModelInfoVo);

    /** 按主键查询 */
    SrvModelInfoVO queryByPk(SrvModelInfoVO srvModelInfoVo);

    /** 重新生成服务的领域服务 */
    boolean regenerateDomainServices(String srvModelId);

    /** 调整字段服务的出入参字段 */
    int fieldServiceEntryAndExitParametersAdjustment();

    /** 按主键删除 */
    int deleteByPk(SrvModelInfoVO srvModelInfoVo);

    /** 按主键修改 */
    int updateByPk(SrvModelInfoVO srvModelInfoVo);

    /** 服务改名后同步中间变量模型的编码和名称 */
    int updateOsrvVarModel(SrvModelInfoVO newSrvModelInfoVo, SrvModelInfoVO oldSrvModelInfoVo);

    /** 服务改名后同步服务方出入参的编码和名称 */
    int updateIsrvInoutModel(SrvModelInfoVO newSrvModelInfoVo, SrvModelInfoVO oldSrvModelInfoVo);

    /** 批量更新是否在应用平台展示 */
    Integer batchUpdateSrvModelOpen(List<SrvModelInfo> modelList);

    /** 以已有服务及其应用为模板新增服务 */
    int insertSrvModelInfo(SrvModelInfoVO srvModelInfoVo, SrvModelInfo dService, PaasAppsInfo appInfo, ConcurrentMap<String, Object> cachedMap);

    /** 新增 */
    int insertSrvModelInfo(SrvModelInfoVO srvModelInfoVo);

    /** 导出应用的服务定义Excel */
    void generateExcelDocuments(String appId, HttpServletResponse response) throws Exception;

    /** 按表模型初始化数据服务 */
    boolean initDataServiceModel(String appId, String projectId, SrvModelInfoVO srvModelInfoVo, boolean coverFlag, boolean regenFlag, String srvModelType);

    /** 保存服务定义Excel的导入数据 */
    int saveImportExcelData(String appId, String packageId, UserInfo userInfo, List<SrvModelInfoExcelVO> interfaceList) throws Exception;

    /** 校验服务模型 */
    Map<String, Object> validateSrvModelInfo(String srvModelId) throws Exception;

    /** 分页查询服务与表、变量的引用关系 */
    List<SrvModelInfoRef> querySrvModelInfoRefByPage(SrvModelInfoRef srvModelInfoRef);

    /** 分页查询功能服务与独立服务、变量的引用关系 */
    List<SrvModelInfoRef> queryFuncInfoRefByPage(SrvModelInfoRef srvModelInfoRef);

    /** 分页查询表被服务引用的关系 */
    List<SrvModelInfoRef> queryTableRefSrvRefByPage(SrvModelInfoRef srvModelInfoRef);

    /** 生成服务的中间变量模型, 返回表模型标识 */
    String generateOsrvVarModel(SrvModelInfoVO srvModelInfoVo, boolean coverFlag);

    /** 分页查询孤立服务 */
    List<SrvModelInfoVO> queryAllIsolateSrvByPage(SrvModelInfoVO srvModelInfoVo);

    /** 清除应用下的无效关联数据 */
    int cleanIsolateData(String appId);

    /** 批量创建后管服务 */
    int batchCreateBService(String appId, String coverFlag, String srvModelType, String userId);
}
