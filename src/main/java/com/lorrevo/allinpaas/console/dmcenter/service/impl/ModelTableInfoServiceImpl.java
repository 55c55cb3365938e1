/*
 * Stores and reads table models for a modelling console, each with its field and index rows,
 * through DAO calls, and converts between domain entities and view objects. Beyond plain CRUD and
 * filtered listings, it builds a table model from a CREATE TABLE statement parsed with JSqlParser,
 * imports tables from a live database read by a DBImportPlugin, copies a table with its indexes
 * and fields, and reorders tables within a package by swapping order values. It also gathers
 * analysis counts and check lists. Field and index rows are tied to their table only by carrying
 * the table's objectId. Many methods catch exceptions, log them and return null or -1, while
 * others, such as the copy, import, merge and reorder paths, let them propagate to the caller.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.common.enums.DataStdFlag;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageTypeEnum;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.common.util.TmModelUtil;
import com.lorrevo.sdk.beans.db.DBImportPlugin;
import com.lorrevo.sdk.beans.db.vo.DBImportTableFieldVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableIndexVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableVO;
import com.lorrevo.sdk.beans.db.vo.DBInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableIndexDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmPackageDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmPackage;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisFieldExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisIndexExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AnalysisTableExcelData;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableStructVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoImportVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.vo.UserInfo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.create.table.ColumnDefinition;
import net.sf.jsqlparser.statement.create.table.CreateTable;
import net.sf.jsqlparser.statement.create.table.Index;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service registered under the bean name "modelTableInfoService". Its collaborators are
 * five field-injected DAOs, and it keeps no mutable state of its own between calls.
 */
@Service("modelTableInfoService")
public class ModelTableInfoServiceImpl implements ModelTableInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ModelTableInfoServiceImpl.class);

    @Autowired
    private ModelTableInfoDao modelTableInfoDao;

    @Autowired
    private ModelTableFieldDao modelTableFieldDao;

    @Autowired
    private ModelTableIndexDao modelTableIndexDao;

    /**
     * Package DAO: updateByPk reads a target package's type and code from it, and
     * mergeAppByProjectId queries both projects' packages through it.
     */
    @Autowired
    private ProjectTmPackageDao projectTmPackageDao;

    /**
     * Project DAO, used only by mergeAppByProjectId to read the names and codes of the origin and
     * target projects.
     */
    @Autowired
    private ProjectTmInfoDao projectTmInfoDao;

    /**
     * 新增数据
     *
     * @param inModelTableInfoVo 传入参数
     * @return int
     */
    @Override
    public int insertModelTableInfo(ModelTableInfoVO inModelTableInfoVo) {
        // toString on the argument runs before the try block, so a null VO throws here instead of
        // yielding -1.
        logger.debug("当前新增数据为:" + inModelTableInfoVo.toString());
        int num = 0;
        try {
            ModelTableInfo modelTableInfo = new ModelTableInfo();
            this.beanCopy(inModelTableInfoVo, modelTableInfo);
            // Returns the DAO's insert count. Any exception in the copy or the insert is logged
            // and turned into -1, so callers must check for a negative value rather than catch.
            num = modelTableInfoDao.insertModelTableInfo(modelTableInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 删除数据
     *
     * @param inModelTableInfoVo 传入参数
     * @return int
     */
    @Override
    public int deleteByPk(ModelTableInfoVO inModelTableInfoVo) {
        logger.debug("当前删除数据条件为:" + inModelTableInfoVo);
        int num = 0;
        try {
            ModelTableInfo modelTableInfo = new ModelTableInfo();
            this.beanCopy(inModelTableInfoVo, modelTableInfo);
            // Only the fields copied from the VO reach the DAO, which deletes by the primary key
            // they carry. The result is the DAO's row count, or -1 on any exception.
            num = modelTableInfoDao.deleteByPk(modelTableInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inModelTableInfoVo + "删除的数据条数为" + num);
        return num;
    }

    @Override
    public int deleteByTableModelIds(List<String> tableModelIds) {
        logger.debug("当前删除数据条件为:" + tableModelIds);
        int num = 0;
        try {
            // Bulk delete by a list of table model ids, with the same contract as deleteByPk: the
            // DAO's count on success, -1 on any exception.
            num = modelTableInfoDao.deleteByTableModelIds(tableModelIds);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + tableModelIds + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 修改数据
     *
     * @param inModelTableInfoVo 传入参数
     * @return int
     */
    @Override
    public int updateByPk(ModelTableInfoVO inModelTableInfoVo) {
        logger.debug("当前修改数据为:" + inModelTableInfoVo.toString());
        int num = 0;
        try {
            ModelTableInfo oldTableInfo = new ModelTableInfo();
            oldTableInfo.setObjectId(inModelTableInfoVo.getObjectId());
            // The stored row is read only so that its packageId can be compared with the incoming
            // one; it is never written back. Without this read, a move between packages could not
            // be detected.
            oldTableInfo = modelTableInfoDao.queryByPk(oldTableInfo);
            ModelTableInfo modelTableInfo = new ModelTableInfo();
            beanCopy(inModelTableInfoVo, modelTableInfo);

            // objectType is only adjusted when the table moves to another package and that package
            // exists. If the package is unchanged, or the target package is not found, the
            // objectType supplied by the caller is kept as it is.
            if (!StringUtils.equals(oldTableInfo.getPackageId(), modelTableInfo.getPackageId())) {
                // 移动到新的分组,需要修复objectType
                ProjectTmPackage targetPackage = new ProjectTmPackage();
                targetPackage.setPackageId(modelTableInfo.getPackageId());
                targetPackage = projectTmPackageDao.queryByPk(targetPackage);
                if (targetPackage != null) {
                    // 同步objectType
                    if (targetPackage.getPackageType().equals(PackageTypeEnum.Data.getType())) {
                        // For a Data package, the package code itself is parsed as the objectType,
                        // so code "3" gives objectType 3. A non-numeric code throws
                        // NumberFormatException, which is caught below, so the method returns -1
                        // before any write.
                        modelTableInfo.setObjectType(Integer.valueOf(targetPackage.getPackageCode()));
                    } else if (targetPackage.getPackageType().equals(PackageTypeEnum.TABLE.getType())) {
                        modelTableInfo.setObjectType(ObjectType.Table.getIntCode());
                    }
                }
            }

            // num counts only the table row update. The service-model sync that follows is not
            // added to it, and if that sync throws, num becomes -1 even though the table row has
            // already been updated.
            num = modelTableInfoDao.updateByPk(modelTableInfo);
            // 按表模型标识同步更新服务模型的输入输出参数
            modelTableInfoDao.updateSrvModelInoutByTableModelId(modelTableInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inModelTableInfoVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 根据主键查询数据
     *
     * @param inModelTableInfoVo 传入参数
     * @return ModelTableInfoVO
     */
    @Override
    public ModelTableInfoVO queryByPk(ModelTableInfoVO inModelTableInfoVo) {
        logger.debug("当前查询参数信息为:" + inModelTableInfoVo);
        try {
            ModelTableInfo queryModelTableInfo = new ModelTableInfo();
            this.beanCopy(inModelTableInfoVo, queryModelTableInfo);
            // null is returned both when no row matches and when an exception occurs, so callers
            // cannot tell the two cases apart.
            ModelTableInfo queryRslModelTableInfo = modelTableInfoDao.queryByPk(queryModelTableInfo);
            if (Objects.nonNull(queryRslModelTableInfo)) {
                ModelTableInfoVO outModelTableInfoVo = (ModelTableInfoVO) this.beanCopy(queryRslModelTableInfo, new ModelTableInfoVO());
                logger.debug("当前查询结果为:" + outModelTableInfoVo.toString());
                return outModelTableInfoVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 根据条件查询集合信息(不分页)
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllNotPage(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // The VO is passed straight to the DAO as the filter. The entities go through pageSet
            // before beansCopy turns them into VOs, and any exception returns null rather than an
            // empty list.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllNotPage(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据登入用户工程权限查询一级数据信息
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelOne(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // Same flow as queryAllNotPage, but with the DAO's paged level-one query; a failure
            // anywhere in the try returns null.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelOneByPage(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<ModelTableInfoVO> queryAllIsolateTableByPage(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // Paged query variant of queryAllIsolateTable. Its result flow and null-on-failure
            // rule match queryAllNotPage.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllIsolateTableByPage(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<ModelTableInfoVO> queryAllIsolateTable(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // Same DAO filter object as the paged variant above, but the non-paged query. The list
            // is still passed through pageSet before the copy.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllIsolateTable(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * 根据登入用户工程权限查询一级数据信息（及关联的服务）
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelOneWithSrv(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // Level-one query that also brings associated service data. Its flow is identical to
            // queryAllByLevelOne.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelOneWithSrvByPage(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据登入用户工程权限查询二级数据信息
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelTwo(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户及所属机构对应的数据信息的参数信息为:");
        // Unlike queryAllByLevelOne, the DAO call sits outside the try, so a query failure
        // propagates to the caller. Only failures in pageSet or in the copy return null.
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelTwoByPage(modelTableInfoVo);
        logger.debug("查看当前用户及所属机构对应的数据信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据登入用户工程权限查询三级数据信息
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelThree(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的参数信息为:");
        // As in queryAllByLevelTwo, a DAO failure propagates, while pageSet or copy failures give
        // null.
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelThreeByPage(modelTableInfoVo);
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据登入用户工程权限查询四级数据信息
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelFour(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same structure as levels two and three: the query runs outside the try, and only the
        // paging and copy steps are guarded.
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelFourByPage(modelTableInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据登入用户工程权限查询五级数据信息
     *
     * @param modelTableInfoVo 传入参数
     * @return java.util.List<ModelTableInfoVO>
     */
    @Override
    public List<ModelTableInfoVO> queryAllByLevelFive(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same structure as level four, with the DAO's level-five paged query.
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByLevelFiveByPage(modelTableInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据工程标识查询所有表模型信息
     *
     * @param projectId
     * @return
     */
    @Override
    public List<ModelTableInfoVO> queryAllByProject(String projectId) {
        logger.debug("根据工程标识[{}]查询工程下所有表模型信息...", projectId);
        // No pageSet step here, so the rows carry no paging totals from this method. DAO failures
        // propagate, and copy failures return null.
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByProject(projectId);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public ModelTableInfoBo getModelTableInfo(String tableModelId) {
        logger.debug("当前查询参数信息为:" + tableModelId);
        try {
            ModelTableInfo queryModelTableInfo = new ModelTableInfo();
            queryModelTableInfo.setObjectId(tableModelId);
            // Builds the template business object from the stored row. The class name and the Java
            // property name are both derived from objectCode through TmModelUtil, so they follow
            // the table code rather than the table name.
            ModelTableInfo mti = modelTableInfoDao.queryByPk(queryModelTableInfo);
            if (Objects.nonNull(mti)) {
                logger.debug("当前查询结果为:" + mti.toString());
                ModelTableInfoBo mtib = new ModelTableInfoBo();
                mtib.setTableId(mti.getObjectId());
                mtib.setTableCode(mti.getObjectCode());
                mtib.setTableName(mti.getObjectName());
                mtib.setModelClassName(TmModelUtil.tableCodeToClassName(mti.getObjectCode()));
                mtib.setJavaPropertyName(TmModelUtil.fieldToProperty(mti.getObjectCode()));
                return mtib;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<ModelTableFieldVO> queryAllByItemId(ModelTableFieldVO paramVO) {
        logger.debug("根据条目标识[{}]查询下表模型信息...", paramVO.getItemId());
        // The DAO already returns VOs, so there is no copy step. pageSet runs on them directly,
        // and there is no exception handling, so any failure propagates.
        List<ModelTableFieldVO> modelTableFields = modelTableInfoDao.queryAllByItemIdByPage(paramVO);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableFields.size());
        pageSet(modelTableFields, paramVO);
        return modelTableFields;
    }

    @Override
    public List<ModelTableInfoVO> queryAllByDictId(String dictId) {
        logger.debug("根据选项标识[{}]查询下表模型信息...", dictId);
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByDictId(dictId);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableInfos.size());
        // With no paging, every row's total is set to the full list size. For example, seven
        // matching rows each carry total 7.
        for (ModelTableInfo mti : modelTableInfos) {
            mti.setTotal(modelTableInfos.size());
        }
        List<ModelTableInfoVO> list = null;
        try {
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据工程编号查询该工程下所有表及索引、字段结构信息
     *
     * @param projectId
     * @return
     */
    @Override
    public List<ModelTableStructVO> queryModelTableStructByProjectId(String projectId) {
        // Loads all tables, fields and indexes of the project in three queries, then groups the
        // field and index VOs under their table by matching objectId. This replaces one query per
        // table.
        List<ModelTableStructVO> sqlScripts = new ArrayList<ModelTableStructVO>();

        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryModelTableInfosByProjectId(projectId);
        List<ModelTableField> modelTableFields = modelTableFieldDao.queryModelTableFieldsByProjectId(projectId);
        List<ModelTableIndex> modelTableIndexs = modelTableIndexDao.queryModelTableIndexByProjectId(projectId);

        List<ModelTableInfoVO> tableInfoVOs = null;
        List<ModelTableFieldVO> tableFieldVOs = null;
        List<ModelTableIndexVO> tableIndexVOs = null;

        try {
            tableInfoVOs = beansCopy(modelTableInfos, ModelTableInfoVO.class);
            tableFieldVOs = beansCopy(modelTableFields, ModelTableFieldVO.class);
            tableIndexVOs = beansCopy(modelTableIndexs, ModelTableIndexVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }

        ModelTableStructVO sqlScript = null;
        List<ModelTableFieldVO> fieldsOfTable = null;
        for (ModelTableInfoVO tableInfoVO : tableInfoVOs) {
            sqlScript = new ModelTableStructVO();
            sqlScript.setTable(tableInfoVO);
            sqlScript.setIndexs(new ArrayList<>());
            fieldsOfTable = new ArrayList<ModelTableFieldVO>();

            // Each match is removed and i is stepped back, so the element that shifts into slot i
            // is not skipped. For fields [A1, B1, A2] and table A, A1 is removed at 0, B1 is
            // checked next, then A2 is removed, leaving [B1] for later tables. A field whose
            // objectId matches no table is simply not returned.
            for (int i = 0; i < tableFieldVOs.size(); i++) {
                if (tableFieldVOs.get(i).getObjectId().equals(tableInfoVO.getObjectId())) {
                    fieldsOfTable.add(tableFieldVOs.get(i));
                    tableFieldVOs.remove(i);
                    i--;
                }
            }
            // Same remove-and-step-back grouping as for fields. Matched indexes go straight into
            // the struct's index list, which was created empty for each table above.
            for (int k = 0; k < tableIndexVOs.size(); k++) {
                if (tableInfoVO.getObjectId().equals(tableIndexVOs.get(k).getObjectId())) {
                    sqlScript.getIndexs().add(tableIndexVOs.get(k));
                    tableIndexVOs.remove(k);
                    k--;
                }
            }
            sqlScript.setFields(fieldsOfTable);
            sqlScripts.add(sqlScript);
        }
        return sqlScripts;
    }

    @Override
    public List<ModelTableInfoVO> queryAllByObjectCode(String objectCode) {
        List<ModelTableInfoVO> list = null;
        logger.debug("根据对象code查询下表模型信息..." + objectCode);
        try {
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByObjectCode(objectCode);
            logger.debug("查询信息的结果集数量为:" + modelTableInfos.size());
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<ModelTableInfoVO> queryAllByTableInfo(ModelTableInfoVO modelTableInfoVO) {
        logger.debug("根据工程标识[{}]查询工程下所有表模型信息...", modelTableInfoVO.getProjectId());
        List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllByTableInfo(modelTableInfoVO);
        logger.debug("【 】信息的结果集数量为:" + modelTableInfos.size());
        List<ModelTableInfoVO> list = null;
        try {
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public ModelTableInfoVO copyModelTableInfo(ModelTableInfoVO copyTable) {
        ModelTableInfo newTable = new ModelTableInfo();
        newTable.setObjectId(copyTable.getObjectId());
        // The source table is looked up by objectId only. If it does not exist, null is returned
        // and nothing is inserted.
        newTable = modelTableInfoDao.queryByPk(newTable);
        if (newTable == null) {
            return null;
        }
        // The copy keeps every stored column except four. It gets a new UUID, the caller's create
        // user, the current time, and the code with "_copy" appended, so "user_info" becomes
        // "user_info_copy" while the name and package stay the same.
        newTable.setObjectId(KeyUtil.createUUIDKey());
        newTable.setCreateUser(copyTable.getCreateUser());
        newTable.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        newTable.setObjectCode(newTable.getObjectCode() + "_copy");
        modelTableInfoDao.insertModelTableInfo(newTable);
        ModelTableInfoVO newTbVO = new ModelTableInfoVO();
        // The VO is built right after the table insert, so it holds only table columns. The
        // indexes and fields inserted below are not part of the returned object.
        this.beanCopy(newTable, newTbVO);
        ModelTableIndexVO indexParam = new ModelTableIndexVO();
        indexParam.setObjectId(copyTable.getObjectId());
        // Source indexes are re-pointed at the new objectId and inserted with "_copy" appended to
        // each name, so "idx_email" becomes "idx_email_copy". They take the copy's create time and
        // user.
        List<ModelTableIndex> indexs = modelTableIndexDao.queryAll(indexParam);
        if (CollectionUtils.isNotEmpty(indexs)) {
            for (ModelTableIndex index : indexs) {
                index.setObjectId(newTable.getObjectId());
                index.setCreateTime(newTable.getCreateTime());
                index.setCreateUser(newTable.getCreateUser());
                index.setIndexName(index.getIndexName() + "_copy");
                this.modelTableIndexDao.insertModelTableIndex(index);
            }
        }

        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(copyTable.getObjectId());
        // Source fields get fresh UUID field ids and the copy's objectId. Their standard flag is
        // forced to DataStdFlag.Auto whatever the source flag was.
        List<ModelTableField> fields = modelTableFieldDao.queryModelTableField(fieldParam);
        if (CollectionUtils.isNotEmpty(fields)) {
            for (ModelTableField field : fields) {
                field.setFieldId(KeyUtil.createUUIDKey());
                field.setCreateTime(newTable.getCreateTime());
                field.setCreateUser(newTable.getCreateUser());
                field.setObjectId(newTable.getObjectId());
                field.setDataStdFlag(DataStdFlag.Auto.getCode());
                this.modelTableFieldDao.insertModelTableField(field);
            }
        }
        return newTbVO;
    }

    private String trimBackquote(String str) {
        // Strips at most one backquote at each end, then lowercases. For example, "`User_Name`"
        // becomes "user_name" and "Name" becomes "name". A null argument passes the StringUtils
        // checks but throws at toLowerCase.
        if (StringUtils.startsWith(str, "`")) {
            str = StringUtils.removeStart(str, "`");
        }
        if (StringUtils.endsWith(str, "`")) {
            str = StringUtils.removeEnd(str, "`");
        }
        return str.toLowerCase();
    }

    @Override
    public ModelTableInfoVO createModelTableInfoBySQL(String projectId, String packageId, String objectType, String userId, String sql) {
        String createTime = CurrentDateUtil.getTodayDateEx2();
        String createUser = userId;
        // Blank SQL returns null at once. Every other failure, whether a parse error, a non-CREATE
        // TABLE statement, a bad objectType or any runtime exception, is caught below and also
        // yields null.
        if (StringUtils.isBlank(sql)) {
            return null;
        }

        // 将首个##注释符替换为SQL注释符--
        sql = sql.replaceFirst("##", "--");

        try {
            // Only the first "##" was rewritten above, so a script with further "##" markers
            // reaches the parser with them intact. Any resulting parse error is caught and yields
            // null.
            Statement sqlParse = CCJSqlParserUtil.parse(sql);
            // Any statement other than CREATE TABLE, an INSERT for instance, is logged and
            // rejected before anything is written.
            if (!(sqlParse instanceof CreateTable)) {
                logger.error("sql 不是create table语法 {}", sql);
                return null;
            }
            CreateTable createTb = (CreateTable) sqlParse;
            ModelTableInfoVO newTable = new ModelTableInfoVO();
            newTable.setObjectId(KeyUtil.createUUIDKey());
            newTable.setProjectId(projectId);
            newTable.setPackageId(packageId);
            // objectType must be a decimal integer string. Otherwise NumberFormatException reaches
            // the generic catch and null is returned, still before any insert.
            newTable.setObjectType(Integer.valueOf(objectType));
            newTable.setCreateUser(createUser);
            newTable.setCreateTime(createTime);
            newTable.setLastModifyUser(createUser);
            newTable.setLastModifyTime(createTime);
            newTable.setObjectCode(this.trimBackquote(createTb.getTable().getName()));
            // set table cn_name
            if (createTb.getTableOptionsStrings() != null) {
                // The table comment is taken two tokens after COMMENT, skipping the "=". For
                // options ENGINE, =, InnoDB, COMMENT, =, 'users', the name becomes users with its
                // quotes removed. A COMMENT with fewer than two tokens after it is ignored.
                for (int i = 0; i < createTb.getTableOptionsStrings().size(); i++) {
                    String val = createTb.getTableOptionsStrings().get(i).toString();
                    if (val != null && val.equalsIgnoreCase("COMMENT")
                            && i + 2 < createTb.getTableOptionsStrings().size()) {
                        String comment = createTb.getTableOptionsStrings().get(i + 2).toString();
                        comment = comment.replaceAll("'", "");
                        newTable.setObjectName(comment);
                        break;
                    }
                }
            }
            // Without a usable table comment, the display name falls back to the lowercased table
            // code.
            if (StringUtils.isBlank(newTable.getObjectName())) {
                newTable.setObjectName(newTable.getObjectCode());
            }
            // The table row is inserted first, so the index and field rows below can carry its
            // objectId.
            this.insertModelTableInfo(newTable);
            ModelTableIndex primaryKey = null;
            // set index
            if (createTb.getIndexes() != null) {
                for (Index index : createTb.getIndexes()) {
                    ModelTableIndex modelTableIndex = new ModelTableIndex();
                    modelTableIndex.setObjectId(newTable.getObjectId());
                    modelTableIndex.setCreateTime(createTime);
                    modelTableIndex.setCreateUser(createUser);
                    modelTableIndex.setIndexName(index.getName());
                    List<String> indexCols = new ArrayList<String>();
                    for (String col : index.getColumnsNames()) {
                        indexCols.add(this.trimBackquote(col));
                    }
                    // Columns are stored comma-joined in lower case, so "`Id`" and "`Code`" give
                    // "id,code". The column-level isPk check depends on this format.
                    modelTableIndex.setIndexFields(StringUtils.join(indexCols, ",").toLowerCase());
                    // A primary key index has a type such as "PRIMARY KEY". Any parsed name is
                    // replaced by PK_ plus the upper-cased table code, for example "PK_USER_INFO".
                    // If several primary indexes were parsed, the last one decides isPk.
                    if (index.getType().toUpperCase().startsWith("PRIMARY ")) {
                        modelTableIndex.setIndexTypePrimary("Y");
                        modelTableIndex.setIndexTypeUnique("N");
                        modelTableIndex
                                .setIndexName(String.format("PK_%s", newTable.getObjectCode()).toUpperCase());
                        primaryKey = modelTableIndex;
                    } else if (index.getType().toUpperCase().startsWith("UNIQUE ")) {
                        modelTableIndex.setIndexTypePrimary("N");
                        modelTableIndex.setIndexTypeUnique("Y");
                        if (StringUtils.isBlank(index.getName())) {
                            modelTableIndex.setIndexName(
                                    String.format("UK_%s_%s", newTable.getObjectCode(), StringUtils.join(indexCols, "_"))
                                            .toUpperCase());
                        }
                    } else {
                        // Plain KEY or INDEX entries keep their parsed name and are flagged
                        // neither primary nor unique.
                        modelTableIndex.setIndexTypePrimary("N");
                        modelTableIndex.setIndexTypeUnique("N");
                    }
                    this.modelTableIndexDao.insertModelTableIndex(modelTableIndex);
                }
            }
            // set table field
            if (createTb.getColumnDefinitions() != null) {
                // Field order is 1-based and follows the column declaration order in the
                // statement.
                int order = 1;
                for (ColumnDefinition col : createTb.getColumnDefinitions()) {
                    ModelTableField field = new ModelTableField();
                    field.setFieldId(KeyUtil.createUUIDKey());
                    field.setObjectId(newTable.getObjectId());
                    field.setCreateUser(createUser);
                    field.setCreateTime(createTime);
                    field.setFieldCode(this.trimBackquote(col.getColumnName()));
                    field.setFieldOrder(order++);
                    // Columns default to nullable, and only the specs scanned below can change
                    // that.
                    field.setIsAllowNull("Y");
                    if (col.getColumnSpecs() != null) {
                        // Consumed tokens advance i past themselves. With specs NOT, NULL,
                        // COMMENT, 'user id', the column becomes not-nullable and both its name
                        // and description become user id. Other specs, such as DEFAULT values, are
                        // ignored.
                        for (int i = 0; i < col.getColumnSpecs().size(); i++) {
                            String val = col.getColumnSpecs().get(i);
                            if (val != null && val.equalsIgnoreCase("NOT")
                                    && col.getColumnSpecs().get(i + 1).equalsIgnoreCase("NULL")) {
                                field.setIsAllowNull("N");
                                i = i + 1;
                            } else if (val != null && val.equalsIgnoreCase("NULL")) {
                                field.setIsAllowNull("Y");
                            } else if (val != null && val.equalsIgnoreCase("COMMENT")
                                    && i + 1 < col.getColumnSpecs().size()) {
                                val = col.getColumnSpecs().get(i + 1);
                                val = val.replaceAll("'", "");
                                field.setFieldName(val);
                                field.setFieldDesc(val);
                                i = i + 1;
                            }
                        }
                    }
                    field.setFieldType(col.getColDataType().getDataType());
                    // Only a numeric first argument is a length: the quoted values of an enum or
                    // set column are not.
                    if (col.getColDataType().getArgumentsStringList() != null
                            && col.getColDataType().getArgumentsStringList().size() > 0
                            && StringUtils.isNumeric(col.getColDataType().getArgumentsStringList().get(0))) {
                        // The first numeric argument is the length, and a second argument is the
                        // precision. varchar(64) gives length 64, and decimal(10,2) gives length
                        // 10 with precision 2. Types without arguments leave both unset.
                        String len = col.getColDataType().getArgumentsStringList().get(0);
                        field.setFieldLength(Integer.valueOf(len));
                        if (col.getColDataType().getArgumentsStringList().size() > 1) {
                            field.setFieldPrecision(
                                    Integer.valueOf(col.getColDataType().getArgumentsStringList().get(1)));
                        }
                    }
                    // A column is marked as key when its lowercased code appears in the primary
                    // index's comma list. With primary key "id,code", both id and code get Y and
                    // every other column gets N.
                    if (primaryKey != null
                            && Arrays.asList(StringUtils.split(primaryKey.getIndexFields(), ",")).contains(field.getFieldCode().toLowerCase())) {
                        field.setIsPk("Y");
                    } else {
                        field.setIsPk("N");
                    }
                    field.setDataStdFlag(DataStdFlag.Auto.getCode());
                    modelTableFieldDao.insertModelTableField(field);
                }
            }
            // The returned VO holds only the table columns. Index and field rows were inserted
            // separately and are not attached to it.
            return newTable;
        } catch (JSQLParserException e) {
            logger.error("sql 解析异常" + e.getMessage(), e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    @Override
    public Boolean importTableFromDB(ProjectTmInfoImportVO importVO, UserInfo userInfo) {
        String driverClass = "com.mysql.jdbc.Driver";
        switch (importVO.getDbms()) {
            case "425":
                driverClass = "com.mysql.jdbc.Driver";
                break;
            case "125":
                driverClass = "oracle.jdbc.driver.OracleDriver";
                break;
            default:
                driverClass = "com.mysql.jdbc.Driver";
                break;
        }
        // The dbms string is parsed as an Integer to select the import plugin. A non-numeric value
        // throws, and there is no catch in this method.
        DBImportPlugin readPlugin = DBImportPlugin.Factory.getInstance(Integer.valueOf(importVO.getDbms()));
        DBInfoVO db = readPlugin.readDBInfo(importVO.getDbUrl(), importVO.getDbUser(), importVO.getDbPwd());
        // A null DBInfoVO from the plugin means the database could not be read. In that case the
        // method logs the URL and returns false without touching the model store.
        if (db != null) {
            String conflict = importVO.getConflict();
            String projectId = importVO.getProjectId();
            String createTime = CurrentDateUtil.getTodayDateEx2();

            // Extracts length and optional precision from a column type. "varchar(64)" gives 64,
            // "decimal(10,2)" gives 10 and 2, and "VARCHAR2(100 BYTE)" gives 100. Because
            // matches() needs the whole string, "int" or "int(11) unsigned" yields no length.
            Pattern pattern = Pattern.compile("\\w+\\(\\s*(\\d+),?(\\d*)(\\s+BYTE)*\\s*\\)");
            for (DBImportTableVO tb : db.getTables()) {
                ModelTableInfoVO modelTb = new ModelTableInfoVO();
                modelTb.setProjectId(projectId);
                modelTb.setObjectCode(tb.getTable_name());
                modelTb.setObjectName(tb.getTable_comment());
                // The existence check's filter carries the project id, the table name as code and
                // the table comment as name.
                List<ModelTableInfo> exists = modelTableInfoDao.queryAllNotPage(modelTb);
                ModelTableInfo model = null;
                if (CollectionUtils.isNotEmpty(exists)) {
                    // Only the skip code leaves an existing table untouched; any other conflict
                    // value overwrites it. Overwriting reuses the first match and deletes its
                    // fields and indexes before reinserting them, but the table row itself is not
                    // updated, so its name and description stay as stored.
                    if (conflict.equals(ConflictType.skip.getCode())) {
                        logger.info("{}模型库中存在{}, 且处理方式为跳过", projectId, tb.getTable_name());
                        continue;
                    } else {
                        // 删除已有表的字段和index
                        model = exists.get(0);
                        modelTableFieldDao.deleteByObjectId(model.getObjectId());
                        modelTableIndexDao.deleteByObjectId(model.getObjectId());
                    }
                } else {
                    // A new table is placed with its packageId set to the project id. It gets the
                    // Table object type and fixed defaults for state, subject and data cycle.
                    model = new ModelTableInfo();
                    model.setObjectId(KeyUtil.createUUIDKey());
                    model.setObjectCode(tb.getTable_name());
                    model.setObjectName(tb.getTable_comment());
                    model.setProjectId(projectId);
                    model.setPackageId(projectId);
                    model.setObjectDesc(tb.getTable_comment());
                    model.setObjectType(ObjectType.Table.getIntCode());
                    model.setObjectState(0);
                    model.setSubjectId("0");
                    model.setTableDataCycle("00");
                    model.setCreateTime(createTime);
                    model.setCreateUser(userInfo.getUserId());
                    modelTableInfoDao.insertModelTableInfo(model);
                }

                DBImportTableIndexVO pkKey = null;
                for (DBImportTableIndexVO ii : tb.getIndexes()) {
                    ModelTableIndex index = new ModelTableIndex();
                    index.setObjectId(model.getObjectId());
                    index.setIndexFields(ii.getColumns());
                    index.setCreateTime(createTime);
                    index.setCreateUser(userInfo.getUserId());
                    // An index named "PRIMARY" becomes PK_ plus the upper-cased table name, for
                    // example "PK_ORDERS", and is remembered in pkKey for the fields loop. Other
                    // indexes keep their name and have no unique flag set.
                    if ("PRIMARY".equals(ii.getIndex_name())) {
                        index.setIndexTypePrimary("Y");
                        index.setIndexTypeUnique("N");
                        index.setIndexName(String.format("PK_%s", ii.getTable_name().toUpperCase()));
                        pkKey = ii;
                    } else {
                        index.setIndexTypePrimary("N");
                        index.setIndexName(ii.getIndex_name());
                    }
                    modelTableIndexDao.insertModelTableIndex(index);
                }

                // Key columns all get order 1, and the remaining columns count up from 2 in source
                // order. For columns id (key), name and age, the orders are 1, 2 and 3; with a
                // composite key, both key columns get 1.
                int fieldOrder = 2;
                for (DBImportTableFieldVO ff : tb.getFields()) {
                    ModelTableField field = new ModelTableField();
                    field.setObjectId(model.getObjectId());
                    field.setFieldId(KeyUtil.createUUIDKey());
                    field.setCreateTime(createTime);
                    field.setCreateUser(userInfo.getUserId());
                    field.setFieldCode(ff.getColumn_name());
                    // Only the exact string "YES" marks a column as nullable. A blank value, or
                    // any other text, stores N.
                    if (StringUtils.isNotBlank(ff.getIs_nullable()) && ff.getIs_nullable().equals("YES")) {
                        field.setIsAllowNull("Y");
                    } else {
                        field.setIsAllowNull("N");
                    }
                    field.setFieldDesc(ff.getColumn_comment());
                    field.setFieldName(ff.getColumn_comment());
                    field.setDefValue(ff.getColumn_default());
                    field.setFieldType(ff.getData_type());
                    if (pkKey != null) {
                        if (Arrays.asList(StringUtils.split(pkKey.getColumns(), ",")).contains(ff.getColumn_name())) {
                            field.setIsPk("Y");
                            // 主键放在字段最前面
                            field.setFieldOrder(1);
                        } else {
                            field.setIsPk("N");
                            field.setFieldOrder(fieldOrder++);
                        }
                    } else {
                        field.setIsPk("N");
                        field.setFieldOrder(fieldOrder++);
                    }
                    Matcher matcher = pattern.matcher(ff.getColumn_type());
                    if (matcher.matches()) {
                        field.setFieldLength(Integer.valueOf(matcher.group(1)));
                        if (StringUtils.isNotEmpty(matcher.group(2))) {
                            field.setFieldPrecision(Integer.valueOf(matcher.group(2)));
                        }
                    }
                    // Name and description are cut to at most 80 and 254 characters, so a
                    // 300-character comment keeps its first 80 characters as the name and its
                    // first 254 as the description.
                    if (StringUtils.isNotBlank(field.getFieldName()) && field.getFieldName().length() > 80) {
                        field.setFieldName(field.getFieldName().substring(0, 80));
                    }
                    if (StringUtils.isNotBlank(field.getFieldDesc()) && field.getFieldDesc().length() > 254) {
                        field.setFieldDesc(field.getFieldDesc().substring(0, 254));
                    }
                    field.setDataStdFlag(DataStdFlag.Auto.getCode());
                    modelTableFieldDao.insertModelTableField(field);
                }
            }
            // true is returned once the table list has been walked, including when every table was
            // skipped because of a conflict.
            return true;
        } else {
            logger.error("读取数据库信息失败 " + importVO.getDbUrl());
            return false;
        }
    }

    @Override
    public int mergeAppByProjectId(String originProjectId, String targetProjectId, List<Map<String, Object>> adjustContentList) {
        // 查询工程下所有表,记录到调整内容
        ModelTableInfoVO modelParam = new ModelTableInfoVO();
        // Setting the page size to Integer.MAX_VALUE makes the paged level-one query return every
        // table of the origin project in a single page.
        modelParam.setSize(Integer.MAX_VALUE);
        modelParam.setProjectId(originProjectId);
        List<ModelTableInfo> modelList = modelTableInfoDao.queryAllByLevelOneByPage(modelParam);

        ProjectTmInfo originProj = new ProjectTmInfo();
        originProj.setProjectId(originProjectId);
        originProj = this.projectTmInfoDao.queryByPk(originProj);

        ProjectTmInfo targetProj = new ProjectTmInfo();
        targetProj.setProjectId(targetProjectId);
        targetProj = this.projectTmInfoDao.queryByPk(targetProj);

        if (CollectionUtils.isNotEmpty(modelList)) {
            for (ModelTableInfo m : modelList) {
                Map<String, Object> content = new HashMap<String, Object>();
                content.put("desc", "表模型");
                // Each table adds one change record to the caller's list. For example, project
                // Demo[demo] with table Users[user] gives "Demo[demo]表模型Users[user]" as before
                // content, and the same text with the target project's name and code as after
                // content. A project that is not found makes these lines throw.
                content.put("beforeContent", String.format("%s[%s]表模型%s[%s]",
                        originProj.getProjectName(),
                        originProj.getProjectCode(),
                        m.getObjectName(),
                        m.getObjectCode()));
                content.put("afterContent", String.format("%s[%s]表模型%s[%s]",
                        targetProj.getProjectName(),
                        targetProj.getProjectCode(),
                        m.getObjectName(),
                        m.getObjectCode()));
                adjustContentList.add(content);
            }
        }

        // 查询源工程和目标工程下的包结构
        ProjectTmPackageVO oriPackage = new ProjectTmPackageVO();
        oriPackage.setProjectId(originProjectId);
        this.projectTmPackageDao.queryAll(oriPackage);
        ProjectTmPackageVO targetPackage = new ProjectTmPackageVO();
        targetPackage.setProjectId(targetProjectId);
        this.projectTmPackageDao.queryAll(targetPackage);

        // The actual move is a single DAO call, and its count is what this method returns. The
        // records above only describe it.
        return modelTableInfoDao.mergeAppByProjectId(originProjectId, targetProjectId);
    }

    /**
     * Conflict policy codes for importTableFromDB. The import compares only against skip's code,
     * so recover and any unknown value both lead to overwriting.
     */
    public enum ConflictType {
        skip("skip", "跳过"), recover("recover", "覆盖");

        private String code;
        private String name;

        ConflictType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public List<ModelTableInfoVO> queryAllSubsModelTableInfoByPage(ModelTableInfoVO modelTableInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableInfoVO> list = null;
        try {
            // Same query, pageSet, copy and null-on-failure flow as queryAllByLevelOne, using the
            // DAO's subsystem table query.
            List<ModelTableInfo> modelTableInfos = modelTableInfoDao.queryAllSubsModelTableInfoByPage(modelTableInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableInfos.size());
            this.pageSet(modelTableInfos, modelTableInfoVo);
            list = beansCopy(modelTableInfos, ModelTableInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public AnalysisIndexExcelData querySysAnalysisIndexData(String subsCode, String appId) {
        // Each counter is a separate DAO query with the same subsCode and appId, and subsCode is
        // echoed into the result. There is no exception handling, so any failing query aborts the
        // whole call.
        AnalysisIndexExcelData data = new AnalysisIndexExcelData();
        data.setSubsCode(subsCode);
        data.setTableNum(this.modelTableInfoDao.querySysTableNum(subsCode, appId));
        data.setFieldNum(this.modelTableInfoDao.querySysFieldNum(subsCode, appId));
        data.setItemFieldNum(this.modelTableInfoDao.querySysFieldItemNum(subsCode, appId));
        data.setMissTbCNNum(this.modelTableInfoDao.querySysMissCNNum(subsCode, appId));
        data.setMissFieldCNNum(this.modelTableInfoDao.querySysMissFieldCNNum(subsCode, appId));
        data.setMessyTbNum(this.modelTableInfoDao.querySysMessyTbNum(subsCode, appId));
        data.setMessyFieldNum(this.modelTableInfoDao.querySysMessyFieldNum(subsCode, appId));
        data.setFieldTypeNum(this.modelTableInfoDao.querySysFieldTypeNum(subsCode, appId));
        data.setFieldLengthNum(this.modelTableInfoDao.querySysFieldLengthNum(subsCode, appId));
        data.setFieldCNNum(this.modelTableInfoDao.querySysFieldCNNum(subsCode, appId));
        data.setFieldStdFlagNum(this.modelTableInfoDao.querySysFieldStdFlagNum(subsCode, appId));
        data.setFieldMarkFlagNum(this.modelTableInfoDao.querySysFieldMarkFlagNum(subsCode, appId));
        return data;
    }

    @Override
    public List<AnalysisFieldExcelData> querySysFieldCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // The DAO's result list is returned as is, with no pageSet and no copy. It is null if
            // the query throws.
            list = modelTableInfoDao.querySysFieldCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<AnalysisTableExcelData> querySysTableCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisTableExcelData> list = null;
        try {
            // Same direct-return rule as querySysFieldCheckByPage, but the DAO yields table-level
            // check rows.
            list = modelTableInfoDao.querySysTableCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<AnalysisFieldExcelData> querySysFieldMissNameCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // Direct DAO result, with no paging helper or copy step; it is null on any exception.
            list = modelTableInfoDao.querySysFieldMissNameCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<AnalysisFieldExcelData> querySysFieldDiffNameCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // Same direct-return and null-on-failure contract as the other field check queries.
            list = modelTableInfoDao.querySysFieldDiffNameCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<AnalysisFieldExcelData> querySysFieldDiffENCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // Same direct-return contract, using the DAO's English-name comparison query.
            list = modelTableInfoDao.querySysFieldDiffENCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    @Override
    public List<AnalysisFieldExcelData> querySysFieldDiffLenCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // Same direct-return contract, using the DAO's length comparison query.
            list = modelTableInfoDao.querySysFieldDiffLenCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    @Override
    public List<AnalysisFieldExcelData> querySysFieldMessyNameCheckByPage(ModelTableInfoVO paramVO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<AnalysisFieldExcelData> list = null;
        try {
            // Same direct-return contract, using the DAO's messy-name query.
            list = modelTableInfoDao.querySysFieldMessyNameCheckByPage(paramVO);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public int updateTableOrder(ModelTableInfoVO tableInfo, boolean upFlag) {
        String now = CurrentDateUtil.getTodayDateEx2();
        String userId = tableInfo.getLoginUserId();

        ModelTableInfo model = new ModelTableInfo();
        this.beanCopy(tableInfo, model);
        // The table is reloaded by primary key. Its stored orderValue, not the caller's, drives
        // the move.
        model = this.modelTableInfoDao.queryByPk(model);
        // A null order starts a one-off numbering of every table in the same project and package
        // by list position. Three unnumbered tables get 1, 2 and 3, tables that already have an
        // order keep it, and the moved table takes its order from the list.
        if (model != null && model.getOrderValue() == null) {
            // 初始化排序
            ModelTableInfoVO fixedTableOrder = new ModelTableInfoVO();
            fixedTableOrder.setProjectId(model.getProjectId());
            fixedTableOrder.setPackageId(model.getPackageId());
            List<ModelTableInfo> orderTbList = this.modelTableInfoDao.queryAllNotPage(fixedTableOrder);
            if (CollectionUtils.isNotEmpty(orderTbList)) {
                for (int i = 0; i < orderTbList.size(); i++) {
                    ModelTableInfo tb = orderTbList.get(i);
                    if (tb.getOrderValue() == null) {
                        tb.setOrderValue(i + 1);
                        this.modelTableInfoDao.updateByPk(tb);
                    }
                    if (model.getObjectId().equals(tb.getObjectId())) {
                        model.setOrderValue(tb.getOrderValue());
                    }
                }
            }
        }
        ModelTableInfo closestModel = null;
        // Moving up swaps with the neighbour returned by queryPreTable, and moving down with the
        // one returned by queryNextTable.
        if (upFlag) {
            // 上移
            closestModel = this.modelTableInfoDao.queryPreTable(model);
        } else {
            closestModel = this.modelTableInfoDao.queryNextTable(model);
        }
        if (closestModel != null) {
            // A normal swap exchanges the two orders. With self at 5 and the previous table at 3,
            // moving up leaves self at 3 and the neighbour at 5.
            int selfOrder = model.getOrderValue();
            int yourOrder = closestModel.getOrderValue();
            // With equal orders the neighbour, which takes selfOrder, is put behind the table
            // when it moves up and before it when it moves down.
            if (yourOrder == selfOrder) {
                // With equal orders the neighbour is pushed one step instead. If both are at 4,
                // moving up leaves self at 4 and the neighbour at 5, while moving down leaves the
                // neighbour at 3.
                if (upFlag) {
                    // 上移
                    selfOrder = selfOrder + 1;
                } else {
                    selfOrder = selfOrder - 1;
                }
            }
            model.setOrderValue(yourOrder);
            model.setLastModifyTime(now);
            model.setLastModifyUser(userId);
            this.modelTableInfoDao.updateByPk(model);

            closestModel.setOrderValue(selfOrder);
            closestModel.setLastModifyTime(now);
            closestModel.setLastModifyUser(userId);
            this.modelTableInfoDao.updateByPk(closestModel);

            // 1 is returned whenever this point is reached, and the two updateByPk counts are not
            // checked.
            return 1;
        } else {

            // With no neighbour, the order just shifts by one, so a table at 1 moved up becomes 0.
            // Every path that gets here writes the row and returns 1.
            int selfOrder = model.getOrderValue();
            if (upFlag) {
                // 上移
                selfOrder = selfOrder - 1;
            } else {
                selfOrder = selfOrder + 1;
            }
            model.setOrderValue(selfOrder);
            model.setLastModifyTime(now);
            model.setLastModifyUser(userId);
            this.modelTableInfoDao.updateByPk(model);
            return 1;
        }
    }
}
