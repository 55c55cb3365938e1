/*
 * Creates, regenerates, validates, deletes and exports service models, together with the rows that
 * hang off them. A data service bound to a table model gets in/out rows, per-field input flags,
 * SQL conditions, assignment rows and SQL info, all derived from the table's fields by the static
 * rule methods. An arrange service instead gets input, output and middle variables. Models a
 * service owns are recognised only by their code, which is the service's code (plus _method) with
 * a suffix from OWN_MODELS. That way renames and deletes reach those models while shared table
 * models stay untouched. Workbooks go out through EasyExcel and come back as interface table
 * models.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.ADD;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.DELETE_BY_PK;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.DELETE_SINGLE;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.QUERY;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.QUERY_BY_PK;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.QUERY_SINGLE;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.UPDATE_BY_PK;
import static com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum.UPDATE_SINGLE;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.lorrevo.allinpaas.common.enums.DomainVarType;
import com.lorrevo.allinpaas.common.enums.IOType;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.common.enums.SrvModelCatalogEnum;
import com.lorrevo.allinpaas.common.enums.SrvModelTypeEnum;
import com.lorrevo.allinpaas.common.enums.SrvParamFlag;
import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.console.dmcenter.common.util.TmModelUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.SrvFieldFlagDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.SrvFieldFlagVO;
import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalInsertDao;
import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalOutDao;
import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalUpdateDao;
import com.lorrevo.allinpaas.portal.core.dao.IsrvSqlCondDao;
import com.lorrevo.allinpaas.portal.core.dao.IsrvSqlInfoDao;
import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeSectionDao;
import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeTableDao;
import com.lorrevo.allinpaas.portal.core.dao.OsrvArrangeVarDao;
import com.lorrevo.allinpaas.portal.core.dao.OsrvEvalIsrvDao;
import com.lorrevo.allinpaas.portal.core.dao.OsrvEvalVarDao;
import com.lorrevo.allinpaas.portal.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinpaas.portal.core.dao.SrvModelInfoDao;
import com.lorrevo.allinpaas.portal.core.dao.SrvModelInoutDao;
import com.lorrevo.allinpaas.portal.core.dao.SrvModelValidateDao;
import com.lorrevo.allinpaas.portal.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfo;
import com.lorrevo.allinpaas.portal.core.dao.domain.SrvModelInfoRef;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalInsertVO;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalOutVO;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlCondVO;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvSqlInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfo2VO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoExcelVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoTableExcelVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.ssm.vo.UserInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 服务模型服务实现.
 * 数据服务(SrvServer)由表模型按服务类型生成: 出入参、字段入参标志、SQL条件、赋值与SQL信息;
 * 编排服务(组件/交易/后管)带输入、输出与中间变量三个领域变量, 未指定表模型时按服务编码生成模型库模型.
 */
@Service("srvModelInfoServiceImpl")
public class SrvModelInfoServiceImpl implements SrvModelInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvModelInfoServiceImpl.class);

    /** 未指定服务类型时由表模型生成的数据服务 */
    private static final List<SrvModelTypeEnum> DEFAULT_TYPES = Arrays.asList(ADD, UPDATE_BY_PK, DELETE_BY_PK, QUERY_BY_PK, QUERY);

    /** 按服务编码生成的模型: 变量类型 -> 编码后缀, 名称后缀 */
    private static final Map<String, String[]> OWN_MODELS = new LinkedHashMap<>();

    static {
        // Index 0 is the code suffix and index 1 the name suffix. The map's insertion order fixes
        // the order in which ownModelType tries the suffixes.
        OWN_MODELS.put(DomainVarType.Input.getCode(), new String[]{"_in", "输入参数"});
        OWN_MODELS.put(DomainVarType.Output.getCode(), new String[]{"_out", "输出参数"});
        OWN_MODELS.put(DomainVarType.Var.getCode(), new String[]{"_var", "中间变量"});
    }

    /**
     * This is the key of the single entry validateSrvModelInfo puts in its result when it finds a
     * fault.
     */
    private static final String MESSAGE_KEY = "message";

    /**
     * These DAOs cover the service row and its parts; deleteDataParts and deleteArrangeParts clear
     * the parts by service id.
     */
    @Autowired
    private SrvModelInfoDao srvModelInfoDao;
    @Autowired
    private SrvModelInoutDao srvModelInoutDao;
    @Autowired
    private PaasAppsInfoDao paasAppsInfoDao;
    @Autowired
    private IsrvSqlCondDao isrvSqlCondDao;
    @Autowired
    private IsrvSqlInfoDao isrvSqlInfoDao;
    @Autowired
    private IsrvEvalInsertDao isrvEvalInsertDao;
    @Autowired
    private IsrvEvalOutDao isrvEvalOutDao;
    @Autowired
    private IsrvEvalUpdateDao isrvEvalUpdateDao;
    @Autowired
    private OsrvArrangeVarDao osrvArrangeVarDao;
    @Autowired
    private OsrvArrangeSectionDao osrvArrangeSectionDao;
    @Autowired
    private OsrvArrangeTableDao osrvArrangeTableDao;
    @Autowired
    private OsrvEvalIsrvDao osrvEvalIsrvDao;
    @Autowired
    private OsrvEvalVarDao osrvEvalVarDao;
    @Autowired
    private SrvModelValidateDao srvModelValidateDao;
    @Autowired
    private SrvFieldFlagDao srvFieldFlagDao;

    /**
     * Table models and their fields are reached through these two services rather than through
     * DAOs.
     */
    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    // ---------------------------------------------------------------- 查询

    @Override
    public List<SrvModelInfoVO> queryAllOwner(SrvModelInfoVO srvModelInfoVo) {
        // Returns one page of services matching the VO; the list and the VO then go to pageSet.
        List<SrvModelInfoVO> list = srvModelInfoDao.queryAllOwnerByPage(srvModelInfoVo);
        pageSet(list, srvModelInfoVo);
        return list;
    }

    @Override
    public List<SrvModelInfoVO> queryAllOwner3(SrvModelInfoVO srvModelInfoVo) {
        // Gives the same result as queryAllOwner, paging included.
        return queryAllOwner(srvModelInfoVo);
    }

    @Override
    public List<SrvModelInfoVO> querySrvModelOnSysCodeByPage(SrvModelInfoVO srvModelInfoVo) {
        List<SrvModelInfoVO> list = srvModelInfoDao.querySrvModelOnSysCodeByPage(srvModelInfoVo);
        pageSet(list, srvModelInfoVo);
        return list;
    }

    @Override
    public List<SrvModelInfoVO> queryAllOwnerNotPage(SrvModelInfoVO srvModelInfoVo) {
        return srvModelInfoDao.queryAllOwnerNotPage(srvModelInfoVo);
    }

    @Override
    public List<SrvModelInfo2VO> queryAllOwner2(SrvModelInfoVO srvModelInfoVo) {
        // Pages the services as queryAllOwner does, then adds each one's inputs and outputs. This
        // costs two more queries per service on the page.
        List<SrvModelInfoVO> list = queryAllOwner(srvModelInfoVo);
        List<SrvModelInfo2VO> result = new ArrayList<>(list.size());
        for (SrvModelInfoVO srv : list) {
            result.add(withInouts(srv));
        }
        return result;
    }

    @Override
    public SrvModelInfo2VO queryByTableModelId(SrvModelInfoVO srvModelInfoVo) {
        // Everything the VO holds acts as the filter, not only its table model id. The first match
        // wins, and null stands for none.
        List<SrvModelInfoVO> list = srvModelInfoDao.queryAllOwnerNotPage(srvModelInfoVo);
        return list.isEmpty() ? null : withInouts(list.get(0));
    }

    @Override
    public SrvModelInfoVO queryByPk(SrvModelInfoVO srvModelInfoVo) {
        logger.debug("当前查询参数信息为:" + srvModelInfoVo);
        return srvModelInfoDao.queryByPk(srvModelInfoVo);
    }

    @Override
    public List<SrvModelInfoRef> querySrvModelInfoRefByPage(SrvModelInfoRef srvModelInfoRef) {
        List<SrvModelInfoRef> list = srvModelInfoDao.querySrvModelInfoRefByPage(srvModelInfoRef);
        pageSet(list, srvModelInfoRef);
        return list;
    }

    @Override
    public List<SrvModelInfoRef> queryFuncInfoRefByPage(SrvModelInfoRef srvModelInfoRef) {
        List<SrvModelInfoRef> list = srvModelInfoDao.queryFuncInfoRefByPage(srvModelInfoRef);
        pageSet(list, srvModelInfoRef);
        return list;
    }

    @Override
    public List<SrvModelInfoRef> queryTableRefSrvRefByPage(SrvModelInfoRef srvModelInfoRef) {
        List<SrvModelInfoRef> list = srvModelInfoDao.queryTableRefSrvRefByPage(srvModelInfoRef);
        pageSet(list, srvModelInfoRef);
        return list;
    }

    @Override
    public List<SrvModelInfoVO> queryAllIsolateSrvByPage(SrvModelInfoVO srvModelInfoVo) {
        List<SrvModelInfoVO> list = srvModelInfoDao.queryAllIsolateSrvByPage(srvModelInfoVo);
        pageSet(list, srvModelInfoVo);
        return list;
    }

    // ---------------------------------------------------------------- 增删改

    @Override
    public int insertSrvModelInfo(SrvModelInfoVO srvModelInfoVo) {
        // The parts are generated only when the insert reports exactly one row. An exception from
        // either the insert or generateParts turns the result into -1.
        logger.debug("当前新增数据为:" + srvModelInfoVo);
        int num;
        try {
            num = insertService(srvModelInfoVo);
            if (num == 1) {
                generateParts(srvModelInfoVo);
            }
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * The new service takes what it does not name from the template service. A template table
     * model of another app is looked up by its code in the new app's project, once per code.
     */
    @Override
    public int insertSrvModelInfo(SrvModelInfoVO srvModelInfoVo, SrvModelInfo dService, PaasAppsInfo appInfo, ConcurrentMap<String, Object> cachedMap) {
        // Without a template this is the plain insert.
        if (dService == null) {
            return insertSrvModelInfo(srvModelInfoVo);
        }
        // srv is the caller's own VO, so every default filled in below is visible to the caller
        // afterwards.
        SrvModelInfoVO srv = srvModelInfoVo;
        // Each text field keeps its own value unless it is blank, in which case the template's
        // value is taken.
        srv.setAppId(StringUtils.defaultIfBlank(srv.getAppId(), dService.getAppId()));
        srv.setSrvModelCatalog(StringUtils.defaultIfBlank(srv.getSrvModelCatalog(), dService.getSrvModelCatalog()));
        srv.setSrvModelType(StringUtils.defaultIfBlank(srv.getSrvModelType(), dService.getSrvModelType()));
        srv.setSrvModelMethod(StringUtils.defaultIfBlank(srv.getSrvModelMethod(), dService.getSrvModelMethod()));
        srv.setSrvModelCode(StringUtils.defaultIfBlank(srv.getSrvModelCode(), dService.getSrvModelCode()));
        srv.setSrvModelName(StringUtils.defaultIfBlank(srv.getSrvModelName(), dService.getSrvModelName()));
        srv.setSrvModelDesc(StringUtils.defaultIfBlank(srv.getSrvModelDesc(), dService.getSrvModelDesc()));
        if (srv.getFuncResultType() == null) {
            srv.setFuncResultType(dService.getFuncResultType());
        }
        // A table model is sought only when the new service names none and the template has one.
        if (StringUtils.isBlank(srv.getTableModelId()) && StringUtils.isNotBlank(dService.getTableModelId())) {
            ModelTableInfoVO table = null;
            // In the same app, or when no appInfo is given, the template's table model is used as
            // it is, by id.
            if (appInfo == null || StringUtils.equals(srv.getAppId(), appInfo.getAppId())) {
                table = queryTable(dService.getTableModelId());
            } else {
                // For another app, the model with the template's table code is sought in that
                // app's project; for example, app A2 and code T_ORDER give the key A2/T_ORDER.
                // computeIfAbsent records no entry when the lookup yields null, so a code not
                // found is looked up again for the next service.
                String cacheKey = srv.getAppId() + "/" + dService.getTableModelCode();
                table = (ModelTableInfoVO) cachedMap.computeIfAbsent(cacheKey,
                        k -> findTable(projectOf(srv.getAppId()), null, dService.getTableModelCode()));
            }
            // When no table is found, the service is inserted without a table model and gets the
            // parts generateParts gives such a service.
            if (table != null) {
                srv.setTableModelId(table.getObjectId());
                srv.setTableModelCode(table.getObjectCode());
                srv.setTableModelName(table.getObjectName());
                srv.setPackageId(StringUtils.defaultIfBlank(srv.getPackageId(), table.getPackageId()));
            }
        }
        return insertSrvModelInfo(srv);
    }

    @Override
    public int deleteByPk(SrvModelInfoVO srvModelInfoVo) {
        logger.debug("当前删除数据条件为:" + srvModelInfoVo);
        int num;
        try {
            // The service is read before its row goes. deleteOwnModels needs its code and method
            // to recognise its own models, and it reads the variables and in/out rows that the two
            // part deletions then remove.
            SrvModelInfoVO srv = srvModelInfoDao.queryByPk(srvModelInfoVo);
            // The result is the count of service rows deleted. When the service was not found, its
            // parts are left alone.
            num = srvModelInfoDao.deleteByPk(srvModelInfoVo);
            if (srv != null) {
                deleteOwnModels(srv);
                deleteDataParts(srv.getSrvModelId());
                deleteArrangeParts(srv.getSrvModelId());
            }
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(SrvModelInfoVO srvModelInfoVo) {
        logger.debug("当前修改数据为:" + srvModelInfoVo);
        int num;
        try {
            num = srvModelInfoDao.updateByPk(srvModelInfoVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public Integer batchUpdateSrvModelOpen(List<SrvModelInfo> modelList) {
        // Returns the sum of the rows updated for each model, or -1 once any update throws.
        int num = 0;
        try {
            for (SrvModelInfo model : modelList) {
                num += srvModelInfoDao.updateSrvModelOpen(model);
            }
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateOsrvVarModel(SrvModelInfoVO newSrvModelInfoVo, SrvModelInfoVO oldSrvModelInfoVo) {
        // There is nothing to rename when neither the code base (code plus method) nor the name
        // changed.
        if (!renamed(newSrvModelInfoVo, oldSrvModelInfoVo)) {
            return 0;
        }
        int num = 0;
        // Only variables whose model carries the old service's own code are renamed and have their
        // copied code and name refreshed. A variable pointing at a shared table model is skipped,
        // and the result counts the updated variables.
        for (OsrvArrangeVarVO var : varsOf(newSrvModelInfoVo.getSrvModelId())) {
            ModelTableInfoVO model = renameOwnModel(var.getTableModelId(), newSrvModelInfoVo, oldSrvModelInfoVo);
            if (model != null) {
                var.setDomainVarCode(model.getObjectCode());
                var.setDomainVarName(model.getObjectName());
                num += osrvArrangeVarDao.updateByPk(var);
            }
        }
        return num;
    }

    @Override
    public int updateIsrvInoutModel(SrvModelInfoVO newSrvModelInfoVo, SrvModelInfoVO oldSrvModelInfoVo) {
        if (!renamed(newSrvModelInfoVo, oldSrvModelInfoVo)) {
            return 0;
        }
        // the copies of code and name in srv_model_inout follow the table model's own update
        int num = 0;
        // The count covers only own models actually renamed; in/out rows pointing at other models
        // add nothing.
        for (SrvModelInoutVO inout : inoutsOf(newSrvModelInfoVo.getSrvModelId(), null)) {
            if (renameOwnModel(inout.getTableModelId(), newSrvModelInfoVo, oldSrvModelInfoVo) != null) {
                num++;
            }
        }
        return num;
    }

    // ---------------------------------------------------------------- 按表模型生成

    /**
     * Makes, for the table model of the VO, one data service per type (a comma list; blank: the
     * five basic types). An existing service of the type is kept as it is, unless coverFlag
     * renames and regenerates it; regenFlag regenerates the parts of the VO's own service.
     */
    @Override
    public boolean initDataServiceModel(String appId, String projectId, SrvModelInfoVO srvModelInfoVo, boolean coverFlag, boolean regenFlag, String srvModelType) {
        try {
            // A missing table model, or one outside the given project, stops the whole call with
            // false. A blank projectId skips the project check.
            ModelTableInfoVO table = queryTable(srvModelInfoVo.getTableModelId());
            if (table == null || (StringUtils.isNotBlank(projectId) && !projectId.equals(table.getProjectId()))) {
                logger.info("表模型{}不在开发工程{}中", srvModelInfoVo.getTableModelId(), projectId);
                return false;
            }
            // An unknown type anywhere in the list also stops the call (see parseTypes).
            List<SrvModelTypeEnum> types = parseTypes(srvModelType);
            if (types == null) {
                return false;
            }
            // The fields are read once and shared by every type.
            List<ModelTableFieldVO> fields = queryFields(table.getObjectId());
            // The VO's own id goes to the first service that has to be created and is then
            // cleared, so later new services keep their generated ids.
            String newId = srvModelInfoVo.getSrvModelId();
            for (SrvModelTypeEnum type : types) {
                // With regenFlag the VO itself is taken as the existing service for every type.
                // Otherwise the service of this app, catalog, table and type is looked up.
                SrvModelInfoVO srv = regenFlag ? srvModelInfoVo
                        : findService(appId, SrvModelCatalogEnum.SrvServer.getCode(), table.getObjectId(), type);
                // A new service is named after the table and inserted, then gets its parts below.
                if (srv == null) {
                    srv = newTableService(appId, table, type, SrvModelCatalogEnum.SrvServer.getCode(), srvModelInfoVo.getCreateUser());
                    srv.setSrvModelId(StringUtils.defaultIfBlank(newId, srv.getSrvModelId()));
                    newId = null;
                    insertService(srv);
                } else if (coverFlag || regenFlag) {
                    deleteDataParts(srv.getSrvModelId());
                    if (coverFlag) {
                        nameAfterTable(srv, table, type);
                        srv.setLastUpdateUser(srvModelInfoVo.getCreateUser());
                        srv.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
                        srvModelInfoDao.updateByPk(srv);
                    }
                } else {
                    // An existing service is left as it is when neither flag is set.
                    continue;
                }
                // coverFlag also decides whether existing field flags are overwritten.
                writeDataParts(srv, type, table, fields, coverFlag);
            }
            return true;
        } catch (Exception e) {
            // An exception ends the loop with false; this method does not remove services or parts
            // written for earlier types.
            logger.error("初始化数据服务发生异常!", e);
            return false;
        }
    }

    @Override
    public boolean regenerateDomainServices(String srvModelId) {
        // A service that is not found gives false.
        SrvModelInfoVO srv = new SrvModelInfoVO();
        srv.setSrvModelId(srvModelId);
        srv = srvModelInfoDao.queryByPk(srv);
        if (srv == null) {
            return false;
        }
        // A service of another catalog only has its missing variables added; existing ones are
        // kept.
        if (!SrvModelCatalogEnum.SrvServer.getCode().equals(srv.getSrvModelCatalog())) {
            generateArrangeVars(srv);
            return true;
        }
        // A data service without a table model gets its own in/out models only if it has no in/out
        // rows at all.
        if (StringUtils.isBlank(srv.getTableModelId())) {
            generateOwnInouts(srv);
            return true;
        }
        // A table-bound data service has its parts deleted and written anew for its own type, with
        // coverFlag off, so its name and the existing field flags stay. An unknown type gives
        // false.
        return SrvModelTypeEnum.getModelByType(srv.getSrvModelType()) != null
                && initDataServiceModel(srv.getAppId(), null, srv, false, true, srv.getSrvModelType());
    }

    /** adds the input flags of the fields added to the table models of data services since */
    @Override
    public int fieldServiceEntryAndExitParametersAdjustment() {
        // Every data service of every app is covered, since only the catalog is set on the filter.
        SrvModelInfoVO param = new SrvModelInfoVO();
        param.setSrvModelCatalog(SrvModelCatalogEnum.SrvServer.getCode());
        int num = 0;
        for (SrvModelInfoVO srv : srvModelInfoDao.queryAllOwnerNotPage(param)) {
            SrvModelTypeEnum type = SrvModelTypeEnum.getModelByType(srv.getSrvModelType());
            if (type != null && StringUtils.isNotBlank(srv.getTableModelId())) {
                // With coverFlag off, only fields lacking a flag get one, so the sum counts newly
                // flagged fields. For example, a table grown from 5 to 7 fields adds 2 for that
                // service.
                num += writeFieldFlags(srv, type, queryFields(srv.getTableModelId()), false);
            }
        }
        return num;
    }

    @Override
    public String generateOsrvVarModel(SrvModelInfoVO srvModelInfoVo, boolean coverFlag) {
        // A null service gives null without any lookup.
        if (srvModelInfoVo == null) {
            return null;
        }
        String varType = DomainVarType.Var.getCode();
        OsrvArrangeVarVO var = null;
        // When several middle variables exist, the last one in list order is taken.
        for (OsrvArrangeVarVO each : varsOf(srvModelInfoVo.getSrvModelId())) {
            if (varType.equals(each.getDomainVarType())) {
                var = each;
            }
        }
        // A variable whose model no longer exists is treated as having none: a new model is
        // created and the variable is repointed to it.
        ModelTableInfoVO model = var == null ? null : queryTable(var.getTableModelId());
        // Without coverFlag an existing model is returned unchanged.
        if (model != null && !coverFlag) {
            return model.getObjectId();
        }
        if (model != null) {
            // coverFlag renames the existing model after the service rather than replacing it.
            model = nameOwnModel(model, srvModelInfoVo, varType);
        } else {
            model = createOwnModel(srvModelInfoVo, varType, ObjectType.Data);
        }
        // The result is null when creating or renaming the model failed; no variable is written
        // then.
        if (model == null) {
            return null;
        }
        // A new variable is inserted, or the existing one takes the model's id and its current
        // code and name.
        if (var == null) {
            insertVar(srvModelInfoVo.getSrvModelId(), varType, model);
        } else {
            var.setTableModelId(model.getObjectId());
            var.setDomainVarCode(model.getObjectCode());
            var.setDomainVarName(model.getObjectName());
            osrvArrangeVarDao.updateByPk(var);
        }
        return model.getObjectId();
    }

    @Override
    public int batchCreateBService(String appId, String coverFlag, String srvModelType, String userId) {
        // Nothing is created when the app has no project or a type is unknown.
        String projectId = projectOf(appId);
        List<SrvModelTypeEnum> types = parseTypes(srvModelType);
        if (projectId == null || types == null) {
            return 0;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case; null or any other text
        // means no cover.
        boolean cover = Boolean.parseBoolean(coverFlag);
        String catalog = SrvModelCatalogEnum.BackServer.getCode();
        int num = 0;
        // Every Table-type model of the project gets a back-end service per type. For example, 3
        // tables and the five default types give up to 15 services.
        for (ModelTableInfoVO table : findTables(projectId)) {
            for (SrvModelTypeEnum type : types) {
                SrvModelInfoVO old = findService(appId, catalog, table.getObjectId(), type);
                if (old != null && !cover) {
                    continue;
                }
                if (old != null) {
                    // Covering deletes the old service, with its own models and parts, through
                    // deleteByPk before the new one is inserted.
                    deleteByPk(old);
                }
                // insertSrvModelInfo generates the arrange variables of the new service, with the
                // table model serving as both input and output. Only inserts reporting one row are
                // counted.
                if (insertSrvModelInfo(newTableService(appId, table, type, catalog, userId)) == 1) {
                    num++;
                }
            }
        }
        logger.info("应用{}批量创建后管服务{}个", appId, num);
        return num;
    }

    // ---------------------------------------------------------------- 校验与清理

    /** an empty map when the service holds the parts its type needs, else the first fault */
    @Override
    public Map<String, Object> validateSrvModelInfo(String srvModelId) throws Exception {
        Map<String, Object> result = new HashMap<>();
        SrvModelInfoVO srv = new SrvModelInfoVO();
        srv.setSrvModelId(srvModelId);
        srv = srvModelInfoDao.queryByPk(srv);
        // The checks run in order and only the first fault is kept. They are: a missing service;
        // for another catalog, a middle variable whose model exists; for a data service, at least
        // one in/out row and then, when it has a table model, the parts its type needs. A data
        // service without a table model passes once it has in/out rows.
        String fault = null;
        if (srv == null) {
            fault = "服务不存在";
        } else if (!SrvModelCatalogEnum.SrvServer.getCode().equals(srv.getSrvModelCatalog())) {
            fault = varModelIdOf(srv) == null ? "中间变量模型不存在" : null;
        } else if (inoutsOf(srvModelId, null).isEmpty()) {
            fault = "服务出入参为空";
        } else if (StringUtils.isNotBlank(srv.getTableModelId())) {
            fault = validateDataParts(srv);
        }
        if (fault != null) {
            result.put(MESSAGE_KEY, fault);
        }
        return result;
    }

    @Override
    public int cleanIsolateData(String appId) {
        // A blank app id gives 0 without a query.
        if (StringUtils.isBlank(appId)) {
            return 0;
        }
        SrvModelInfoVO param = new SrvModelInfoVO();
        param.setAppId(appId);
        int num = 0;
        // The isolated services come from the paging query, with a filter holding only the app id.
        for (SrvModelInfoVO srv : srvModelInfoDao.queryAllIsolateSrvByPage(param)) {
            // A failed delete returns -1; clamping it to 0 keeps it from lowering the count.
            num += Math.max(deleteByPk(srv), 0);
        }
        return num;
    }

    // ---------------------------------------------------------------- Excel

    /** one sheet per data service with its input and output tables, laid out as the import reads them */
    @Override
    public void generateExcelDocuments(String appId, HttpServletResponse response) throws Exception {
        PaasAppsInfoVO app = new PaasAppsInfoVO();
        app.setAppId(appId);
        // A missing app still yields a workbook, named after the app id instead of the app code.
        app = paasAppsInfoDao.queryByPk(app);
        SrvModelInfoVO param = new SrvModelInfoVO();
        param.setAppId(appId);
        param.setSrvModelCatalog(SrvModelCatalogEnum.SrvServer.getCode());
        List<SrvModelInfoVO> services = srvModelInfoDao.queryAllOwnerNotPage(param);

        String fileName = (app == null ? appId : app.getAppCode()) + "服务定义.xlsx";
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        // The file name is URL-encoded as UTF-8 for the header.
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
        // The writer is finished in the finally block, so finish runs even when writing a sheet
        // throws.
        ExcelWriter writer = EasyExcel.write(response.getOutputStream()).build();
        try {
            List<SrvModelInfoExcelVO> directory = new ArrayList<>(services.size());
            Set<String> sheetNames = new HashSet<>();
            List<Object[]> sheets = new ArrayList<>(services.size());
            for (SrvModelInfoVO srv : services) {
                // The sheet name is the service code, followed by .method when there is a method.
                String code = StringUtils.isBlank(srv.getSrvModelMethod()) ? srv.getSrvModelCode()
                        : srv.getSrvModelCode() + "." + srv.getSrvModelMethod();
                // Characters Excel forbids in sheet names become _, and the name is cut to Excel's
                // limit of 31 characters. For example, code UserInfo with method add gives
                // UserInfo.add.
                code = StringUtils.left(StringUtils.defaultString(code).replaceAll("[\\[\\]:*?/\\\\]", "_"), 31);
                // A blank name or one already used drops the service from the directory and from
                // the sheets. Two codes equal in their first 31 characters keep only the first.
                if (StringUtils.isBlank(code) || !sheetNames.add(code)) {
                    continue;
                }
                SrvModelInfoExcelVO row = new SrvModelInfoExcelVO();
                row.setSrvModelCode(code);
                row.setSrvModelName(srv.getSrvModelName());
                row.setSrvModelDesc(srv.getSrvModelDesc());
                directory.add(row);
                sheets.add(new Object[]{code, srv});
            }
            // Sheet 0 is the directory; the service sheets follow from 1, in the order of the
            // directory rows.
            writer.write(directory, EasyExcel.writerSheet(0, "接口目录").head(SrvModelInfoExcelVO.class).build());
            int sheetNo = 1;
            for (Object[] sheet : sheets) {
                WriteSheet writeSheet = EasyExcel.writerSheet(sheetNo++, (String) sheet[0]).build();
                writer.write(serviceRows((String) sheet[0], (SrvModelInfoVO) sheet[1]), writeSheet);
            }
        } finally {
            writer.finish();
        }
    }

    /**
     * Saves the interfaces of a workbook as data services of the app; their input and output
     * tables become interface table models of the app's project, one per code.
     */
    @Override
    public int saveImportExcelData(String appId, String packageId, UserInfo userInfo, List<SrvModelInfoExcelVO> interfaceList) throws Exception {
        // The project, user and time are fixed once for the whole import. tables caches table
        // models by trimmed code across all interfaces, so a table shared by interfaces is saved
        // once.
        String projectId = projectOf(appId);
        String userId = userInfo == null ? null : userInfo.getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        Map<String, ModelTableInfoVO> tables = new HashMap<>();
        int num = 0;
        for (SrvModelInfoExcelVO intf : interfaceList) {
            // An interface with a blank code is skipped and not counted.
            if (StringUtils.isBlank(intf.getSrvModelCode())) {
                continue;
            }
            SrvModelInfoVO param = new SrvModelInfoVO();
            param.setAppId(appId);
            param.setSrvModelCatalog(SrvModelCatalogEnum.SrvServer.getCode());
            param.setSrvModelCode(intf.getSrvModelCode().trim());
            List<SrvModelInfoVO> olds = srvModelInfoDao.queryAllOwnerNotPage(param);
            // Only services without a table model are matched, so an import never overwrites a
            // table-bound service of the same code.
            olds.removeIf(s -> StringUtils.isNotBlank(s.getTableModelId()));
            // With no match, the filter VO itself, already holding app, catalog and code, becomes
            // the new service.
            SrvModelInfoVO srv = olds.isEmpty() ? param : olds.get(0);
            // The name and description are taken from the sheet as they are, blank included.
            srv.setSrvModelName(intf.getSrvModelName());
            srv.setSrvModelDesc(intf.getSrvModelDesc());
            srv.setLastUpdateUser(userId);
            srv.setLastUpdateTime(now);
            if (olds.isEmpty()) {
                srv.setSrvModelId(UUIDUtil.getUUID());
                srv.setPackageId(packageId);
                srv.setCreateUser(userId);
                srv.setCreateTime(now);
                // insertService only assigns the order and writes the row. No parts are generated;
                // the in/out rows below are all the new service gets.
                insertService(srv);
            } else {
                srvModelInfoDao.updateByPk(srv);
                // An existing service loses all its in/out rows, which are then rebuilt from the
                // sheet.
                srvModelInoutDao.deleteBySrvModelId(srv.getSrvModelId());
            }
            Set<String> added = new HashSet<>();
            for (SrvModelInfoTableExcelVO tableExcel : intf.getTableList()) {
                String code = tableExcel.getTable().getObjectCode().trim();
                ModelTableInfoVO table = tables.get(code);
                if (table == null) {
                    table = saveImportTable(projectId, packageId, tableExcel, userId, now);
                    tables.put(code, table);
                }
                // The same table under the same variable type is linked once per interface. For
                // example, a table listed twice as input and once as output gives two in/out rows.
                if (added.add(tableExcel.getVarType() + "/" + code)) {
                    insertInout(srv.getSrvModelId(), tableExcel.getVarType(), table);
                }
            }
            // Every interface with a code is counted, whether inserted or updated.
            num++;
        }
        return num;
    }

    // ---------------------------------------------------------------- 生成规则

    private static boolean isPk(ModelTableFieldVO field) {
        // A key field has the YES code in isPk; any other value, null included, means no key.
        return YesOrNO.YES.getCode().equals(field.getIsPk());
    }

    /**
     * These are the three types acting on one row found by its keys.
     */
    private static boolean isByPk(SrvModelTypeEnum type) {
        return type == UPDATE_BY_PK || type == DELETE_BY_PK || type == QUERY_BY_PK;
    }

    /**
     * These are the three types whose conditions cover every field, with only the keys switched
     * on.
     */
    private static boolean isSingle(SrvModelTypeEnum type) {
        return type == UPDATE_SINGLE || type == DELETE_SINGLE || type == QUERY_SINGLE;
    }

    /**
     * Only the three query types get an output table, an SQL info row and output assignments.
     */
    private static boolean hasOutput(SrvModelTypeEnum type) {
        return type == QUERY || type == QUERY_BY_PK || type == QUERY_SINGLE;
    }

    /**
     * Only these two types get update assignment rows.
     */
    private static boolean isUpdate(SrvModelTypeEnum type) {
        return type == UPDATE_BY_PK || type == UPDATE_SINGLE;
    }

    /** keys are inputs of every type; every field is an input of an add, an update and a list query */
    private static boolean inputNeeded(SrvModelTypeEnum type, ModelTableFieldVO field) {
        // Example for a table with key id and field name: the delete and query types by key and
        // single need only id, while ADD, QUERY and both updates need both fields.
        return isPk(field) || type == ADD || type == QUERY || isUpdate(type);
    }

    /**
     * The SQL condition flag of a field, null when it is no condition: the keys of the by-key
     * types; every field of a list query; every field of the single types, only the keys on.
     */
    private static String condFlag(SrvModelTypeEnum type, ModelTableFieldVO field) {
        // Example with key id and field name: QUERY gives Need to both fields; UPDATE_BY_PK gives
        // Need to id and no condition to name; DELETE_SINGLE gives Need to id and NoNeed to name;
        // ADD gives neither field a condition.
        if (type == QUERY || (isByPk(type) && isPk(field))) {
            return SrvParamFlag.Need.getCode();
        }
        if (isSingle(type)) {
            return (isPk(field) ? SrvParamFlag.Need : SrvParamFlag.NoNeed).getCode();
        }
        return null;
    }

    /** the assignment flag of an update: the other fields than the keys; all fields of a single update */
    private static String updateFlag(SrvModelTypeEnum type, ModelTableFieldVO field) {
        // Example with key id and field name: UPDATE_SINGLE gives id NoNeed and name Need;
        // UPDATE_BY_PK gives name Need and id no row; every other type gets no update row.
        if (type == UPDATE_SINGLE) {
            return (isPk(field) ? SrvParamFlag.NoNeed : SrvParamFlag.Need).getCode();
        }
        return type == UPDATE_BY_PK && !isPk(field) ? SrvParamFlag.Need.getCode() : null;
    }

    /** null for an unknown type, the five basic types for none */
    private static List<SrvModelTypeEnum> parseTypes(String srvModelType) {
        // A blank string gives the shared DEFAULT_TYPES list, which is fixed in size.
        if (StringUtils.isBlank(srvModelType)) {
            return DEFAULT_TYPES;
        }
        List<SrvModelTypeEnum> types = new ArrayList<>();
        // StringUtils.split drops empty pieces, so two codes around ",," still give two types. A
        // string of commas only gives an empty list, and callers then do nothing.
        for (String code : StringUtils.split(srvModelType, ",")) {
            SrvModelTypeEnum type = SrvModelTypeEnum.getModelByType(code.trim());
            // One unknown code rejects the whole list.
            if (type == null) {
                return null;
            }
            types.add(type);
        }
        return types;
    }

    /** code, method, name and table of a service made from a table model */
    private static void nameAfterTable(SrvModelInfoVO srv, ModelTableInfoVO table, SrvModelTypeEnum type) {
        // The type code serves as both type and method, so modelBase of such a service is its
        // code, an underscore, and the type code.
        srv.setSrvModelType(type.getCode());
        srv.setSrvModelMethod(type.getCode());
        srv.setSrvModelCode(TmModelUtil.tableCodeToClassName(table.getObjectCode()));
        // A null table name counts as empty before the type's name is appended.
        srv.setSrvModelName(StringUtils.defaultString(table.getObjectName()) + type.getName());
        srv.setTableModelId(table.getObjectId());
        srv.setTableModelCode(table.getObjectCode());
        srv.setTableModelName(table.getObjectName());
    }

    /**
     * Each call mints a new id and sets the create and update stamps to the same time; the package
     * comes from the table model.
     */
    private static SrvModelInfoVO newTableService(String appId, ModelTableInfoVO table, SrvModelTypeEnum type, String catalog, String userId) {
        SrvModelInfoVO srv = new SrvModelInfoVO();
        srv.setSrvModelId(UUIDUtil.getUUID());
        srv.setAppId(appId);
        srv.setPackageId(table.getPackageId());
        srv.setSrvModelCatalog(catalog);
        nameAfterTable(srv, table, type);
        srv.setCreateUser(userId);
        srv.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        srv.setLastUpdateUser(userId);
        srv.setLastUpdateTime(srv.getCreateTime());
        return srv;
    }

    /** the parts a new service needs by its catalog */
    private void generateParts(SrvModelInfoVO srv) {
        // Catalogs other than SrvServer get arrange variables, and a data service without a table
        // model gets its own in/out models. One with a table gets the full data parts, but only
        // when its type is known and the table still exists.
        if (!SrvModelCatalogEnum.SrvServer.getCode().equals(srv.getSrvModelCatalog())) {
            generateArrangeVars(srv);
            return;
        }
        if (StringUtils.isBlank(srv.getTableModelId())) {
            generateOwnInouts(srv);
            return;
        }
        SrvModelTypeEnum type = SrvModelTypeEnum.getModelByType(srv.getSrvModelType());
        ModelTableInfoVO table = queryTable(srv.getTableModelId());
        if (type != null && table != null) {
            writeDataParts(srv, type, table, queryFields(table.getObjectId()), false);
        }
    }

    /** in/out parameters, input flags, SQL conditions, assignments and SQL info of a data service */
    private void writeDataParts(SrvModelInfoVO srv, SrvModelTypeEnum type, ModelTableInfoVO table, List<ModelTableFieldVO> fields, boolean coverFlag) {
        String srvModelId = srv.getSrvModelId();
        // Every type takes the table as its input.
        insertInout(srvModelId, IOType.Input.getCode(), table);
        if (hasOutput(type)) {
            insertInout(srvModelId, IOType.Output.getCode(), table);
            IsrvSqlInfoVO sqlInfo = new IsrvSqlInfoVO();
            sqlInfo.setSqlId(UUIDUtil.getUUID());
            sqlInfo.setSrvModelId(srvModelId);
            // The list query returns many rows with a page size of 10; the by-key and single
            // queries return one row with a page size of 1.
            sqlInfo.setSingleResult((type == QUERY ? YesOrNO.NO : YesOrNO.YES).getCode());
            sqlInfo.setPageSize(type == QUERY ? 10 : 1);
            isrvSqlInfoDao.insertIsrvSqlInfo(sqlInfo);
        }
        // The field flags are written before the per-field rows below.
        writeFieldFlags(srv, type, fields, coverFlag);
        for (ModelTableFieldVO field : fields) {
            // One row per field, with the table field and domain field set to the same field, is
            // the template for every part below.
            IsrvEvalUpdateVO row = new IsrvEvalUpdateVO();
            row.setSrvModelId(srvModelId);
            row.setTableFieldId(field.getFieldId());
            row.setTableFieldCode(field.getFieldCode());
            row.setTableFieldName(field.getFieldName());
            row.setDomainFieldId(field.getFieldId());
            row.setDomainFieldCode(field.getFieldCode());
            row.setDomainFieldName(field.getFieldName());
            row.setIoType(IOType.Input.getCode());
            String condFlag = condFlag(type, field);
            if (condFlag != null) {
                // The condition is copied before recordKeyid and the update flag are set, so it
                // carries its own condId and only the condition flag.
                IsrvSqlCondVO cond = (IsrvSqlCondVO) beanCopy(row, new IsrvSqlCondVO());
                cond.setCondId(UUIDUtil.getUUID());
                cond.setIoFlag(condFlag);
                isrvSqlCondDao.insertIsrvSqlCond(cond);
            }
            // The insert, output and update rows of one field share this recordKeyid.
            row.setRecordKeyid(UUIDUtil.getUUID());
            // The insert and output copies are taken before ioFlag is set, so they carry no flag;
            // setting it earlier would give them the update flag.
            if (type == ADD) {
                isrvEvalInsertDao.insertIsrvEvalInsert((IsrvEvalInsertVO) beanCopy(row, new IsrvEvalInsertVO()));
            }
            if (hasOutput(type)) {
                isrvEvalOutDao.insertIsrvEvalOut((IsrvEvalOutVO) beanCopy(row, new IsrvEvalOutVO()));
            }
            row.setIoFlag(updateFlag(type, field));
            // Fields without an update flag get no update row.
            if (row.getIoFlag() != null) {
                isrvEvalUpdateDao.insertIsrvEvalUpdate(row);
            }
        }
    }

    /** the input flags of the fields for the catalog and type; an existing flag is kept unless covered */
    private int writeFieldFlags(SrvModelInfoVO srv, SrvModelTypeEnum type, List<ModelTableFieldVO> fields, boolean coverFlag) {
        int num = 0;
        for (ModelTableFieldVO field : fields) {
            // A flag is keyed by field, table model, catalog and type, so each catalog and type
            // has its own flag per field.
            SrvFieldFlag flag = new SrvFieldFlag();
            flag.setFieldId(field.getFieldId());
            flag.setObjectId(field.getObjectId());
            flag.setSrvModelCatalog(srv.getSrvModelCatalog());
            flag.setSrvModelType(type.getCode());
            boolean exists = srvFieldFlagDao.queryByPk(flag) != null;
            if (exists && !coverFlag) {
                continue;
            }
            // Example with 4 fields, 1 already flagged: with coverFlag off there are 3 inserts and
            // the result is 3. With coverFlag on there are 4 inserts, but the result is still 3,
            // since overwritten flags are not counted.
            flag.setFieldFlag((inputNeeded(type, field) ? SrvParamFlag.Need : SrvParamFlag.NoNeed).getCode());
            // a new flag replaces the one the field has
            srvFieldFlagDao.insertSrvFieldFlag(flag);
            num += exists ? 0 : 1;
        }
        return num;
    }

    private String validateDataParts(SrvModelInfoVO srv) {
        ModelTableInfoVO table = queryTable(srv.getTableModelId());
        SrvModelTypeEnum type = SrvModelTypeEnum.getModelByType(srv.getSrvModelType());
        // A missing table is reported before the type is looked at; an unknown type skips every
        // further check.
        if (table == null) {
            return "表模型不存在";
        }
        if (type == null) {
            return null;
        }
        String id = srv.getSrvModelId();
        // For example, QUERY_BY_PK on a table with no key field fails here, before its conditions
        // are counted.
        boolean hasPk = queryFields(table.getObjectId()).stream().anyMatch(SrvModelInfoServiceImpl::isPk);
        if ((isByPk(type) || isSingle(type)) && !hasPk) {
            return "表模型无主键字段";
        }
        // Every type but ADD needs condition rows; ADD needs insert rows, the updates need update
        // rows and the queries need output rows.
        if (type != ADD && isrvSqlCondDao.countBySrvModelId(id) == 0) {
            return "领域SQL条件为空";
        }
        if (type == ADD && isrvEvalInsertDao.countBySrvModelId(id) == 0) {
            return "领域新增赋值为空";
        }
        if (isUpdate(type) && isrvEvalUpdateDao.countBySrvModelId(id) == 0) {
            return "领域修改赋值为空";
        }
        if (hasOutput(type) && isrvEvalOutDao.countBySrvModelId(id) == 0) {
            return "领域输出赋值为空";
        }
        return null;
    }

    // ---------------------------------------------------------------- 编排变量与按服务编码生成的模型

    /** input and output variables (the service's table model, else models of its own) and the middle variable */
    private void generateArrangeVars(SrvModelInfoVO srv) {
        // The variables are read once; an input or output variable already present is kept.
        List<OsrvArrangeVarVO> vars = varsOf(srv.getSrvModelId());
        ModelTableInfoVO table = queryTable(srv.getTableModelId());
        for (String varType : Arrays.asList(DomainVarType.Input.getCode(), DomainVarType.Output.getCode())) {
            if (vars.stream().anyMatch(v -> varType.equals(v.getDomainVarType()))) {
                continue;
            }
            // With a table model, input and output both point at that same table. Without one,
            // each gets its own Data model named after the service.
            ModelTableInfoVO model = table != null ? table : createOwnModel(srv, varType, ObjectType.Data);
            if (model != null) {
                insertVar(srv.getSrvModelId(), varType, model);
            }
        }
        // The middle variable is added only if missing, since coverFlag is off.
        generateOsrvVarModel(srv, false);
    }

    /** the interface models of a data service without a table model */
    private void generateOwnInouts(SrvModelInfoVO srv) {
        // Any existing in/out row, input or output, stops the generation.
        if (!inoutsOf(srv.getSrvModelId(), null).isEmpty()) {
            return;
        }
        for (String ioType : Arrays.asList(IOType.Input.getCode(), IOType.Output.getCode())) {
            // Each side gets its own model of type Inout; a failed insert leaves that side without
            // a row.
            ModelTableInfoVO model = createOwnModel(srv, ioType, ObjectType.Inout);
            if (model != null) {
                insertInout(srv.getSrvModelId(), ioType, model);
            }
        }
    }

    /**
     * Returns the first middle variable whose model still exists, whereas generateOsrvVarModel
     * takes the last middle variable.
     */
    private String varModelIdOf(SrvModelInfoVO srv) {
        for (OsrvArrangeVarVO var : varsOf(srv.getSrvModelId())) {
            if (DomainVarType.Var.getCode().equals(var.getDomainVarType()) && queryTable(var.getTableModelId()) != null) {
                return var.getTableModelId();
            }
        }
        return null;
    }

    /**
     * Example: service code Order, method create and name X give, for the Input type, code
     * Order_create_in and name X followed by the input suffix.
     */
    private ModelTableInfoVO createOwnModel(SrvModelInfoVO srv, String varType, ObjectType objectType) {
        String[] suffix = OWN_MODELS.get(varType);
        ModelTableInfoVO model = new ModelTableInfoVO();
        model.setObjectId(UUIDUtil.getUUID());
        model.setObjectCode(modelBase(srv) + suffix[0]);
        model.setObjectName(StringUtils.defaultString(srv.getSrvModelName()) + suffix[1]);
        model.setObjectType(objectType.getIntCode());
        // The model goes to the project of the service's app and gets no package. It is returned
        // only when the insert reports one row.
        model.setProjectId(projectOf(srv.getAppId()));
        model.setCreateUser(srv.getCreateUser());
        model.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        return modelTableInfoService.insertModelTableInfo(model) == 1 ? model : null;
    }

    /** sets code and name of the model after the service; null when the update fails */
    private ModelTableInfoVO nameOwnModel(ModelTableInfoVO model, SrvModelInfoVO srv, String varType) {
        String[] suffix = OWN_MODELS.get(varType);
        // The update VO carries only the id, package, code, name and modifier.
        ModelTableInfoVO update = new ModelTableInfoVO();
        update.setObjectId(model.getObjectId());
        update.setPackageId(model.getPackageId());
        update.setObjectCode(modelBase(srv) + suffix[0]);
        update.setObjectName(StringUtils.defaultString(srv.getSrvModelName()) + suffix[1]);
        update.setLastModifyUser(srv.getLastUpdateUser());
        update.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        // Only a negative count counts as failure; an update of 0 rows still returns the renamed
        // model.
        if (modelTableInfoService.updateByPk(update) < 0) {
            return null;
        }
        // The passed model is changed in place, and callers read its new code and name back.
        model.setObjectCode(update.getObjectCode());
        model.setObjectName(update.getObjectName());
        return model;
    }

    /** the varType of a model made after the old service's code, null when it is no such model */
    private String ownModelType(ModelTableInfoVO model, SrvModelInfoVO srv) {
        // Example: for old service Order with method create, a model coded Order_create_out gives
        // the Output code. A shared table model never matches, so it is neither renamed nor
        // deleted.
        for (Map.Entry<String, String[]> each : OWN_MODELS.entrySet()) {
            if (model != null && StringUtils.equals(model.getObjectCode(), modelBase(srv) + each.getValue()[0])) {
                return each.getKey();
            }
        }
        return null;
    }

    /**
     * The model is recognised by the old service's code and renamed after the new one.
     */
    private ModelTableInfoVO renameOwnModel(String tableModelId, SrvModelInfoVO newSrv, SrvModelInfoVO oldSrv) {
        ModelTableInfoVO model = queryTable(tableModelId);
        String varType = ownModelType(model, oldSrv);
        return varType == null ? null : nameOwnModel(model, newSrv, varType);
    }

    /** the code the models of a service are named after: its code, with its method when it has one */
    private static String modelBase(SrvModelInfoVO srv) {
        // Example: code Order and method create give Order_create; a blank method gives Order.
        return StringUtils.isBlank(srv.getSrvModelMethod()) ? srv.getSrvModelCode() : srv.getSrvModelCode() + "_" + srv.getSrvModelMethod();
    }

    /**
     * Returns false when either side is null, or when both the code base and the name are
     * unchanged; a change of description alone renames nothing.
     */
    private static boolean renamed(SrvModelInfoVO newSrv, SrvModelInfoVO oldSrv) {
        return newSrv != null && oldSrv != null && !(StringUtils.equals(modelBase(newSrv), modelBase(oldSrv))
                && StringUtils.equals(newSrv.getSrvModelName(), oldSrv.getSrvModelName()));
    }

    private void deleteOwnModels(SrvModelInfoVO srv) {
        // The candidates are the models of the variables and of the in/out rows. Only those coded
        // after this service are deleted, fields first and then the model.
        List<String> tableIds = new ArrayList<>();
        varsOf(srv.getSrvModelId()).forEach(v -> tableIds.add(v.getTableModelId()));
        inoutsOf(srv.getSrvModelId(), null).forEach(i -> tableIds.add(i.getTableModelId()));
        for (String tableId : tableIds) {
            ModelTableInfoVO model = queryTable(tableId);
            if (ownModelType(model, srv) != null) {
                modelTableFieldService.deleteByObjectId(tableId);
                modelTableInfoService.deleteByPk(model);
            }
        }
    }

    /**
     * Removes all data-service rows of the service, whichever its catalog; used before parts are
     * rewritten and on deletion.
     */
    private void deleteDataParts(String srvModelId) {
        srvModelInoutDao.deleteBySrvModelId(srvModelId);
        isrvSqlCondDao.deleteBySrvModelId(srvModelId);
        isrvSqlInfoDao.deleteBySrvModelId(srvModelId);
        isrvEvalInsertDao.deleteBySrvModelId(srvModelId);
        isrvEvalOutDao.deleteBySrvModelId(srvModelId);
        isrvEvalUpdateDao.deleteBySrvModelId(srvModelId);
    }

    /**
     * Removes the arrange rows, validation rows included, by service id.
     */
    private void deleteArrangeParts(String srvModelId) {
        osrvArrangeVarDao.deleteBySrvModelId(srvModelId);
        osrvArrangeSectionDao.deleteBySrvModelId(srvModelId);
        osrvArrangeTableDao.deleteBySrvModelId(srvModelId);
        osrvEvalIsrvDao.deleteBySrvModelId(srvModelId);
        osrvEvalVarDao.deleteBySrvModelId(srvModelId);
        srvModelValidateDao.deleteBySrvModelId(srvModelId);
    }

    // ---------------------------------------------------------------- 读写帮助

    /** a new service without an order comes last among the services of its app and package */
    private int insertService(SrvModelInfoVO srv) {
        // Example: a highest order of 7 among services of the same app and package gives 8, and
        // none gives 1. An order already set is kept.
        if (srv.getOrderValue() == null) {
            SrvModelInfoVO param = new SrvModelInfoVO();
            param.setAppId(srv.getAppId());
            param.setPackageId(srv.getPackageId());
            Integer max = srvModelInfoDao.queryMaxOrderValue(param);
            srv.setOrderValue(max == null ? 1 : max + 1);
        }
        return srvModelInfoDao.insertSrvModelInfo(srv);
    }

    /**
     * The in/out row keeps copies of the table's code and name next to its id.
     */
    private void insertInout(String srvModelId, String ioType, ModelTableInfoVO table) {
        SrvModelInoutVO inout = new SrvModelInoutVO();
        inout.setSrvModelId(srvModelId);
        inout.setIoType(ioType);
        inout.setTableModelId(table.getObjectId());
        inout.setTableModelCode(table.getObjectCode());
        inout.setTableModelName(table.getObjectName());
        srvModelInoutDao.insertSrvModelInout(inout);
    }

    /**
     * Each variable gets a new id and copies of the model's code and name.
     */
    private void insertVar(String srvModelId, String varType, ModelTableInfoVO model) {
        OsrvArrangeVarVO var = new OsrvArrangeVarVO();
        var.setDomainVarId(UUIDUtil.getUUID());
        var.setSrvModelId(srvModelId);
        var.setDomainVarType(varType);
        var.setTableModelId(model.getObjectId());
        var.setDomainVarCode(model.getObjectCode());
        var.setDomainVarName(model.getObjectName());
        osrvArrangeVarDao.insertOsrvArrangeVar(var);
    }

    /**
     * Returns all arrange variables of the service, of any type.
     */
    private List<OsrvArrangeVarVO> varsOf(String srvModelId) {
        OsrvArrangeVarVO param = new OsrvArrangeVarVO();
        param.setSrvModelId(srvModelId);
        return osrvArrangeVarDao.queryAllOwnerNoPage(param);
    }

    /**
     * A null ioType leaves the type off the filter.
     */
    private List<SrvModelInoutVO> inoutsOf(String srvModelId, String ioType) {
        SrvModelInoutVO param = new SrvModelInoutVO();
        param.setSrvModelId(srvModelId);
        param.setIoType(ioType);
        return srvModelInoutDao.queryAllOwner(param);
    }

    /**
     * Costs two queries per service, one per direction.
     */
    private SrvModelInfo2VO withInouts(SrvModelInfoVO srv) {
        SrvModelInfo2VO vo = (SrvModelInfo2VO) beanCopy(srv, new SrvModelInfo2VO());
        vo.setInputs(inoutsOf(srv.getSrvModelId(), IOType.Input.getCode()));
        vo.setOutputs(inoutsOf(srv.getSrvModelId(), IOType.Output.getCode()));
        return vo;
    }

    /**
     * Returns the first service of the app, catalog, table model and type, or null when there is
     * none.
     */
    private SrvModelInfoVO findService(String appId, String catalog, String tableModelId, SrvModelTypeEnum type) {
        SrvModelInfoVO param = new SrvModelInfoVO();
        param.setAppId(appId);
        param.setSrvModelCatalog(catalog);
        param.setTableModelId(tableModelId);
        param.setSrvModelType(type.getCode());
        List<SrvModelInfoVO> list = srvModelInfoDao.queryAllOwnerNotPage(param);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * A blank app id gives null without a query, and an unknown app also gives null.
     */
    private String projectOf(String appId) {
        PaasAppsInfoVO app = new PaasAppsInfoVO();
        app.setAppId(appId);
        app = StringUtils.isBlank(appId) ? null : paasAppsInfoDao.queryByPk(app);
        return app == null ? null : app.getProjectId();
    }

    /**
     * A blank id gives null without a query.
     */
    private ModelTableInfoVO queryTable(String objectId) {
        if (StringUtils.isBlank(objectId)) {
            return null;
        }
        ModelTableInfoVO param = new ModelTableInfoVO();
        param.setObjectId(objectId);
        return modelTableInfoService.queryByPk(param);
    }

    /** the table models (type Table) of a project */
    private List<ModelTableInfoVO> findTables(String projectId) {
        // A null list from the service becomes an empty list.
        ModelTableInfoVO param = new ModelTableInfoVO();
        param.setProjectId(projectId);
        param.setObjectType(ObjectType.Table.getIntCode());
        List<ModelTableInfoVO> list = modelTableInfoService.queryAllNotPage(param);
        return list == null ? new ArrayList<>() : list;
    }

    /** a model of the project with the code, of the type (null: Table) */
    private ModelTableInfoVO findTable(String projectId, ObjectType objectType, String objectCode) {
        // All models of the type in the project are loaded and matched in memory by exact code;
        // the first match wins.
        if (projectId == null) {
            return null;
        }
        ModelTableInfoVO param = new ModelTableInfoVO();
        param.setProjectId(projectId);
        param.setObjectType((objectType == null ? ObjectType.Table : objectType).getIntCode());
        List<ModelTableInfoVO> list = modelTableInfoService.queryAllNotPage(param);
        return list == null ? null : list.stream().filter(t -> StringUtils.equals(t.getObjectCode(), objectCode)).findFirst().orElse(null);
    }

    /**
     * A null list becomes an empty one, so callers can loop without checks.
     */
    private List<ModelTableFieldVO> queryFields(String objectId) {
        ModelTableFieldVO param = new ModelTableFieldVO();
        param.setObjectId(objectId);
        List<ModelTableFieldVO> list = modelTableFieldService.queryModelTableFields(param);
        return list == null ? new ArrayList<>() : list;
    }

    /** an imported table: the interface model of the project with its code, or a new one; missing fields added */
    private ModelTableInfoVO saveImportTable(String projectId, String packageId, SrvModelInfoTableExcelVO tableExcel, String userId, String now) {
        // Only Inout-type models of the project are matched, by the trimmed code.
        ModelTableInfoVO table = findTable(projectId, ObjectType.Inout, tableExcel.getTable().getObjectCode().trim());
        Set<String> codes = new HashSet<>();
        if (table == null) {
            // A new model is the sheet's own table VO, given a new id and the trimmed code.
            table = tableExcel.getTable();
            table.setObjectId(UUIDUtil.getUUID());
            table.setObjectCode(table.getObjectCode().trim());
            table.setProjectId(projectId);
            table.setPackageId(packageId);
            table.setCreateUser(userId);
            table.setCreateTime(now);
            modelTableInfoService.insertModelTableInfo(table);
        } else {
            // An existing model keeps its fields; their codes are gathered so the sheet adds only
            // new ones.
            queryFields(table.getObjectId()).forEach(f -> codes.add(f.getFieldCode()));
        }
        for (ModelTableFieldVO field : tableExcel.getFields()) {
            String code = StringUtils.trim(field.getFieldCode());
            // Blank codes and codes already present, in the model or earlier in the sheet, are
            // skipped. For example, a model with id and name and a sheet with id, name and age
            // adds only age.
            if (StringUtils.isBlank(code) || !codes.add(code)) {
                continue;
            }
            field.setFieldId(UUIDUtil.getUUID());
            field.setObjectId(table.getObjectId());
            field.setFieldCode(code);
            field.setCreateUser(userId);
            field.setCreateTime(now);
            modelTableFieldService.insertModelTableField(field);
        }
        return table;
    }

    /** the rows of a service's sheet: four head rows, then per input and output table its heading, column heads and fields */
    private List<List<String>> serviceRows(String code, SrvModelInfoVO srv) {
        List<List<String>> rows = new ArrayList<>();
        rows.add(Arrays.asList("服务编码", code));
        rows.add(Arrays.asList("服务名称", srv.getSrvModelName()));
        rows.add(Arrays.asList("服务描述", srv.getSrvModelDesc()));
        rows.add(Arrays.asList("服务类型", srv.getSrvModelType()));
        for (SrvModelInoutVO inout : inoutsOf(srv.getSrvModelId(), null)) {
            boolean input = IOType.Input.getCode().equals(inout.getIoType());
            rows.add(Arrays.asList((input ? "输入(" : "输出(") + inout.getTableModelName() + " " + inout.getTableModelCode() + ")"));
            rows.add(Arrays.asList("序号", "字段名称", "字段编码", "类型", "长度", "默认值", "说明", "是否可空"));
            // Input tables show only the fields flagged Need for the service, while output tables
            // show every field.
            Set<String> inputs = input ? inputFieldIds(srv, inout.getTableModelId()) : null;
            int order = 1;
            // The order numbers restart at 1 for each table and count only the fields shown.
            for (ModelTableFieldVO field : queryFields(inout.getTableModelId())) {
                if (inputs != null && !inputs.contains(field.getFieldId())) {
                    continue;
                }
                String type = StringUtils.lowerCase(field.getFieldType());
                String length = field.getFieldLength() == null ? null : String.valueOf(field.getFieldLength());
                // Example: DECIMAL of length 12 and precision 2 becomes Decimal with length 12,2,
                // and a null precision gives 0. varchar, char and text become String, and other
                // types stay in lower case.
                if (StringUtils.equalsAny(type, "decimal", "numeric")) {
                    type = "Decimal";
                    length = length + "," + (field.getFieldPrecision() == null ? 0 : field.getFieldPrecision());
                } else if (StringUtils.equalsAny(type, "varchar", "char", "text")) {
                    type = "String";
                }
                // The last column shows 是 for a field allowing null (YES code) and 否 otherwise.
                rows.add(Arrays.asList(String.valueOf(order++), field.getFieldName(), field.getFieldCode(), type, length,
                        field.getDefValue(), field.getFieldDesc(), YesOrNO.YES.getCode().equals(field.getIsAllowNull()) ? "是" : "否"));
            }
        }
        return rows;
    }

    /** the needed input fields of a typed service, null (all fields) for a service without a type */
    private Set<String> inputFieldIds(SrvModelInfoVO srv, String tableModelId) {
        // A service without a type shows all input fields.
        if (StringUtils.isBlank(srv.getSrvModelType())) {
            return null;
        }
        SrvFieldFlagVO param = new SrvFieldFlagVO();
        param.setObjectId(tableModelId);
        param.setSrvModelCatalog(srv.getSrvModelCatalog());
        param.setSrvModelType(srv.getSrvModelType());
        Set<String> ids = new HashSet<>();
        // The catalog and type are checked again on each flag, so only flags of exactly this
        // service's catalog and type count. No Need flag gives an empty set, which hides every
        // input field.
        for (SrvFieldFlag flag : srvFieldFlagDao.queryAllOwner(param)) {
            if (StringUtils.equals(flag.getSrvModelCatalog(), srv.getSrvModelCatalog()) && StringUtils.equals(flag.getSrvModelType(), srv.getSrvModelType())
                    && SrvParamFlag.Need.getCode().equals(flag.getFieldFlag())) {
                ids.add(flag.getFieldId());
            }
        }
        return ids;
    }
}
