/*
 * Imports table models (tables, their indexes and their fields) from a workbook uploaded for one
 * metadata task into the model store of the task's project. call() resolves the project from the
 * task's app, finds the workbook by task id and picks a default package. It then reads every sheet
 * through TableInfoListener: sheet 0 gives a directory of table-to-package rows, and each other
 * sheet gives one ExcelTableContext. handlePackageInfo turns the directory into packages. Each
 * table is then inserted, skipped, or overwritten with its indexes and fields replaced, and the
 * finally block records the task's end state whatever the outcome.
 */
package com.lorrevo.allinpaas.console.midsrv.task;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.lorrevo.allinpaas.common.enums.MetaPackageOption;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageTypeEnum;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableIndexService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmPackageService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;
import com.lorrevo.allinpaas.console.midsrv.api.rest.MetaTaskExecuteController;
import com.lorrevo.allinpaas.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinpaas.executor.core.plugin.builder.DBImportModelPlugin;
import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsMetatask;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance handles one SSubsMetatask, and call() does all its work; as a Callable it returns
 * an ExecuteRtnInfo whose success flag tells whether the import finished.
 */
public class ExcelMetaTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(ExcelMetaTask.class);

    /**
     * Captures the length and optional precision from a type such as "NUMBER(16,2)" (16 and 2) or
     * "VARCHAR2(20 BYTE)" (20). A full-width comma, and a space after the comma as in
     * "NUMBER(16, 2)", are also accepted. The whole text must match.
     */
    private static final Pattern pattern = Pattern.compile("\\w+\\(\\s*(\\d+)[,，]?\\s*(\\d*)(\\s+BYTE)*\\s*\\)");

    /**
     * The task record is mutated here (start and end time, error message) and persisted through
     * updateMetaTask both before the work and in the finally block.
     */
    private SSubsMetatask metaTask;

    public ExcelMetaTask(SSubsMetatask metaTask) {
        this.metaTask = metaTask;
    }

    // 从excel文件中采集模型表信息
    @Override
    public ExecuteRtnInfo call() throws Exception {
        // The result stays unsuccessful unless the loop over all tables completes; early returns
        // fill in the fail code and reason themselves.
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();

        // End time is set equal to start time for the first persisted state and is overwritten
        // with the real finish time in the finally block.
        metaTask.setStartTime(CurrentDateUtil.getTodayDateEx2());
        metaTask.setEndTime(CurrentDateUtil.getTodayDateEx2());
        // 记录采集元数据入库的任务信息
        updateMetaTask(metaTask,  null);

        try {
            String userId = metaTask.getLoginUserId();
            String appId = metaTask.getAppId();
            String taskOption = metaTask.getTaskOption();

            String taskPackageId = metaTask.getPackageId();
            // A blank package option falls back to the SourcePackage code, so only an explicit
            // SpecifiedPackage option makes the task's own package id count.
            String packageOption = StringUtils.isBlank(metaTask.getPackageOption()) ? MetaPackageOption.SourcePackage.getCode() : metaTask.getPackageOption();

            // 执行方式
            String conflict = StringUtils.equals(taskOption, "1") ? DBImportModelPlugin.ConflictType.recover.getCode() : DBImportModelPlugin.ConflictType.skip.getCode();


            // Services are looked up from the Spring context on each call instead of being
            // injected into this object.
            PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
            ModelTableInfoService modelTableInfoService = SpringContextUtils.getBean(ModelTableInfoService.class);
            ModelTableIndexService modelTableIndexService = SpringContextUtils.getBean(ModelTableIndexService.class);
            ModelTableFieldService modelTableFieldService = SpringContextUtils.getBean(ModelTableFieldService.class);

            ProjectTmPackageService projectTmPackageService = SpringContextUtils.getBean(ProjectTmPackageService.class);

            PaasAppsInfoVO appInfo = new PaasAppsInfoVO();
            appInfo.setAppId(appId);
            // queryByPk returns the stored app or null; a missing app ends the task with a failure
            // before any file is read.
            appInfo = paasAppsInfoService.queryByPk(appInfo);

            // Returning here still runs the finally block, so the failure is persisted and the
            // debounce flag released.
            if(appInfo == null) {
                rtn.setFailCode("9999");
                rtn.setFailReason("未选择应用");
                rtn.setSuccessFlag(false);
                return rtn;
            }

            String projectId = appInfo.getProjectId();

            // excel文件读取
            String metaTaskRootPath = SdEnvUtil.METATASK_PATH;

            // The workbook is found by task id: for id "t1" the path METATASK_PATH/t1.xlsx is
            // tried first, then t1.xls.
            File file = new File(metaTaskRootPath, metaTask.getTaskId() + ".xlsx");

            if(!file.exists()) {
                file = new File(metaTaskRootPath, metaTask.getTaskId() + ".xls");
            }

            if(!file.exists()) {
                rtn.setFailCode("9999");
                rtn.setFailReason("采集文件不存在");
                rtn.setSuccessFlag(false);
                return rtn;
            }

            // 指定包路径
            String packageId = "";

            // The task's package is used only when the option is SpecifiedPackage and the id is
            // non-blank; otherwise the project's default table package is resolved.
            if(StringUtils.equalsAny(MetaPackageOption.SpecifiedPackage.getCode(), packageOption) && StringUtils.isNotBlank(taskPackageId)) {
                packageId = taskPackageId;
            } else {
                // 系统默认路径
                ProjectTmPackageVO packageParam = new ProjectTmPackageVO();
                packageParam.setProjectId(projectId);
                packageParam.setPackageCode(PackageTypeEnum.TABLE.getEnname());

                // The default is the first level-one TABLE package of the project, and if the
                // project has none the project id itself serves as the package id.
                List<ProjectTmPackageVO> tablePackageList = projectTmPackageService.queryAllByLevelOne(packageParam);

                packageId = projectId;
                if (CollectionUtils.isNotEmpty(tablePackageList)) {
                    packageId = tablePackageList.get(0).getPackageId();
                }
            }

            // 读取excel表
            TableInfoListener listener = new TableInfoListener();
            // With headRowNumber(4) the first four rows of every sheet go to invokeHead and later
            // rows to invoke; doReadAll reads every sheet, and the listener relies on
            // doAfterAllAnalysed firing at the end of each sheet to close off one table.
            EasyExcel.read(file, listener).headRowNumber(4).doReadAll();

            // One context per non-directory sheet, in sheet order; the directory rows from sheet 0
            // are turned into packages next, keyed by lower-cased object code.
            List<ExcelTableContext> excelDataList = listener.getTableInfoList();
            List<ProjectIndex> projectIndexList = listener.getIndexPackageInfoList();

            // 处理包路径信息
            Map<String, ProjectIndex> objectCodePackageMap = handlePackageInfo(projectId, packageId, userId, projectIndexList);

            // An exception in any table jumps to the catch block, so tables after it are not
            // processed while those already written stay as they are.
            for (ExcelTableContext ctx : excelDataList) {
                ModelTableInfoVO tableInfo = ctx.tableInfo;
                List<ModelTableIndexVO> indexs = ctx.indexs;
                List<ModelTableFieldVO> fields = ctx.fields;

                String createTime = CurrentDateUtil.getTodayDateEx2();

                // Null when the table's code is not listed in the directory sheet; then the table
                // keeps the package chosen above.
                ProjectIndex packageInfo = objectCodePackageMap.get(tableInfo.getObjectCode());

                ModelTableInfoVO checkParam = new ModelTableInfoVO();
                checkParam.setProjectId(projectId);
                checkParam.setObjectCode(tableInfo.getObjectCode());
                // Matching is by project and lower-cased object code, since codes are lower-cased
                // while reading. The query matches codes with like, so only a row of the same
                // code is the existing table.
                List<ModelTableInfoVO> exists = modelTableInfoService.queryAllByLevelOne(checkParam);
                if (exists != null) {
                    exists.removeIf(e -> !StringUtils.equalsIgnoreCase(e.getObjectCode(), checkParam.getObjectCode()));
                }
                if (CollectionUtils.isNotEmpty(exists)) {
                    // taskOption "1" maps to recover, anything else to skip; with skip an existing
                    // table is left untouched, including its indexes and fields.
                    if (conflict.equals(DBImportModelPlugin.ConflictType.skip.getCode())) {
                        logger.info(String.format("%s模型库中存在%s, 且处理方式为跳过", projectId, tableInfo.getObjectCode()));
                        continue;
                    }
                    // Recover replaces the table wholesale: old fields and indexes of the first
                    // matching row are deleted, the row is updated, and the sheet's indexes and
                    // fields are inserted below.
                    ModelTableInfoVO model = exists.get(0);
                    // 先删除
                    modelTableFieldService.deleteByObjectId(model.getObjectId());
                    modelTableIndexService.deleteByObjectId(model.getObjectId());
                    // 在使用更新
                    model.setObjectName(tableInfo.getObjectName());
                    model.setObjectDesc(tableInfo.getObjectDesc());
                    if(packageInfo != null) {
                        model.setPackageId(packageInfo.getPackageId());
                        model.setOrderValue(NumberUtils.toInt(packageInfo.getSeq(), 1));
                        // When the table is in the directory its description there replaces the
                        // one taken from the table sheet.
                        model.setObjectDesc(packageInfo.getObjectDesc());
                    }

                    // A specified package wins over both the stored package and the directory's
                    // package.
                    if (StringUtils.equalsAny(MetaPackageOption.SpecifiedPackage.getCode(), packageOption) && StringUtils.isNotBlank(taskPackageId)) {
                        model.setPackageId(taskPackageId);
                    }

                    // Switching tableInfo to the stored row makes the index and field loops below
                    // attach to the existing objectId rather than a new one.
                    tableInfo = model;
                    tableInfo.setLastModifyUser(userId);
                    tableInfo.setLastModifyTime(createTime);

                    modelTableInfoService.updateByPk(tableInfo);

                } else {
                    // 不存在在插入数据库
                    tableInfo.setObjectId(KeyUtil.createUUIDKey());
                    // A new table gets a fresh key; its package goes from the default, to the
                    // directory's package if listed, to the specified package if set, each later
                    // one overriding.
                    tableInfo.setProjectId(projectId);
                    tableInfo.setPackageId(packageId);
                    tableInfo.setObjectType(Integer.parseInt(ObjectType.Table.getCode()));
                    tableInfo.setCreateUser(userId);
                    tableInfo.setCreateTime(createTime);
                    tableInfo.setLastModifyUser(userId);
                    tableInfo.setLastModifyTime(createTime);

                    if(packageInfo != null) {
                        tableInfo.setPackageId(packageInfo.getPackageId());
                        // NumberUtils.toInt falls back to 1 for a blank or non-numeric sequence,
                        // so "3" gives order 3 and "a" gives 1.
                        tableInfo.setOrderValue(NumberUtils.toInt(packageInfo.getSeq(), 1));
                    }

                    if (StringUtils.equalsAny(MetaPackageOption.SpecifiedPackage.getCode(), packageOption) && StringUtils.isNotBlank(taskPackageId)) {
                        tableInfo.setPackageId(taskPackageId);
                    }

                    modelTableInfoService.insertModelTableInfo(tableInfo);
                }

                // Indexes from the sheet are bound to the table's objectId; names are upper-cased,
                // so "PK_orders" is stored as "PK_ORDERS".
                for (ModelTableIndexVO index : indexs) {
                    index.setObjectId(tableInfo.getObjectId());
                    index.setCreateUser(userId);
                    index.setCreateTime(createTime);
                    index.setLastModifyUser(userId);
                    index.setLastModifyTime(createTime);
                    index.setIndexName(StringUtils.upperCase(index.getIndexName()));
                    modelTableIndexService.insertModelTableIndex(index);
                }

                for (ModelTableFieldVO field : fields) {
                    field.setObjectId(tableInfo.getObjectId());
                    // Every field gets a new key on each import, since recover mode has already
                    // deleted the previous fields.
                    field.setFieldId(KeyUtil.createUUIDKey());
                    field.setCreateTime(createTime);
                    field.setCreateUser(userId);
                    field.setLastModifyUser(userId);
                    field.setLastModifyTime(createTime);
                    modelTableFieldService.insertModelTableField(field);
                }
            }

            rtn.setSuccessFlag(true);
        } catch (Exception e) {
            // The message is stored on the task before rethrowing so the finally block persists it
            // with the failed result.
            rtn.setSuccessFlag(false);
            metaTask.setTaskErrorMsg("模型采集 从excel中读取异常 "+e.getMessage());
            logger.error(e.getMessage(), e);
            throw new RuntimeException("模型采集 从excel中读取异常 "+e.getMessage(), e);
        } finally {

            // Runs on success, early return and exception alike: the end time and result are
            // persisted, then the task's entry in MetaTaskExecuteController.taskDebounce is set to
            // false.
            metaTask.setEndTime(CurrentDateUtil.getTodayDateEx2());
            // 记录采集元数据入库的任务信息
            updateMetaTask(metaTask, rtn);
            // 释放该任务的防重复执行标记
            MetaTaskExecuteController.taskDebounce.put(metaTask.getTaskId(), false);
        }

        return rtn;
    }

    /**
     * Resolves each directory row to a package and returns the rows keyed by object code. A blank
     * package name maps to the parent packageId. A named package is searched by name under that
     * parent and created there if absent, and each name is resolved once per call. A later row
     * with the same object code replaces an earlier one in the map.
     */
    private Map<String, ProjectIndex> handlePackageInfo(String projectId, String packageId, String userId, List<ProjectIndex> indexPackageInfoList) {
        if(CollectionUtils.isEmpty(indexPackageInfoList)) {
            // The empty map is immutable, which suits call() since it only reads from it with get.
            return Collections.EMPTY_MAP;
        }

        // key: objectCode
        Map<String, ProjectIndex> tablePackageMap = new HashMap<>();

        // 插入路径
        ProjectTmPackageService projectTmPackageService = SpringContextUtils.getBean(ProjectTmPackageService.class);

        // packageNameMap records names already handled; insertPackageMap holds the package
        // resolved for each of those names, whether found or newly created.
        Map<String, String> packageNameMap = new HashMap<>();
        Map<String, ProjectTmPackageVO> insertPackageMap = new HashMap<>();

        // Counter for packages created in this call only; it gives both their code suffix and
        // their order value.
        int i = 1;

        String now = CurrentDateUtil.getTodayDateEx2();

        for(ProjectIndex p : indexPackageInfoList) {
            // A row whose sequence cell is the header text "序号" is a column heading that arrived
            // through invoke, not a table entry.
            if(StringUtils.equals(p.getSeq(), "序号")) {
                continue;
            }
            if(StringUtils.isBlank(p.getPackageName())) {
                p.setPackageId(packageId);
            } else {
                if(packageNameMap.get(p.getPackageName()) == null) {
                    packageNameMap.put(p.getPackageName(),p.getPackageName());

                    // 检查是否存在
                    ProjectTmPackageVO objPackage = new ProjectTmPackageVO();
                    objPackage.setPackageName(p.getPackageName());
                    objPackage.setProjectId(projectId);
                    objPackage.setPackageAbvId(packageId);
                    // The first package matching the name, project and parent is reused as is,
                    // keeping its own id and code.
                    List<ProjectTmPackageVO> checkList = projectTmPackageService.queryAllByLevelOne(objPackage);

                    if(CollectionUtils.isNotEmpty(checkList)) {
                        objPackage = checkList.get(0);
                    } else {
                        // Only new packages consume the counter: if names A (existing), B and C
                        // appear, B gets code "p1" and order 1, C gets "p2" and order 2.
                        objPackage.setPackageId(UUIDUtil.getUUID());
                        objPackage.setPackageCode("p" + i);
                        objPackage.setPackageName(p.getPackageName());
                        objPackage.setPackageDesc(p.getPackageName());
                        objPackage.setPackageType(PackageTypeEnum.TABLE.getType());
                        objPackage.setOrderValue(i);
                        objPackage.setCreateTime(now);
                        objPackage.setCreateUser(userId);
                        projectTmPackageService.insertProjectTmPackage(objPackage);

                        i++;
                    }

                    insertPackageMap.put(p.getPackageName(), objPackage);

                    p.setPackageId(objPackage.getPackageId());
                } else {
                    // A repeated name reuses the package resolved for its first occurrence, so no
                    // second lookup or insert happens.
                    ProjectTmPackageVO objPackage = insertPackageMap.get(p.getPackageName());
                    if(objPackage != null) {
                        p.setPackageId(objPackage.getPackageId());
                    }
                }

            }

            // The key is the lower-cased code from the sheet, matching the lower-cased codes of
            // the table sheets; a row with no code cell is stored under a null key.
            tablePackageMap.put(p.objectCode, p);
        }

        return tablePackageMap;
    }


    /**
     * Collects rows per sheet as column-index-to-text maps: sheet 0 rows become ProjectIndex
     * entries, and rows of any other sheet fill the current ExcelTableContext. State carries
     * across callbacks, so an instance serves a single read.
     */
    public static class TableInfoListener extends AnalysisEventListener<Map<Integer, String>> {

        private List<ProjectIndex> indexPackageInfoList = new ArrayList<>();

        private List<ExcelTableContext> tableInfoList = new ArrayList<>();

        /**
         * Context of the sheet being read; it is handed to tableInfoList and replaced at the end
         * of each non-directory sheet.
         */
        private ExcelTableContext tableCtx = new ExcelTableContext();

        public List<ExcelTableContext> getTableInfoList() {
            return tableInfoList;
        }

        public List<ProjectIndex> getIndexPackageInfoList() {
            return indexPackageInfoList;
        }



        @Override
        public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
            int sheetNo = context.readSheetHolder().getSheetNo();

            if(sheetNo == 0) {
                if(headMap.get(0) != null && StringUtils.equals(headMap.get(0).getStringValue(), "序号")) {
                    return;
                }

                // Heading maps with fewer than four entries are not directory rows and are
                // dropped.
                if(headMap.size() < 4) {
                    return;
                }

                ProjectIndex index = new ProjectIndex();
                if (headMap.get(0) != null) {
                    index.setSeq(headMap.get(0).getStringValue());
                }

                if (headMap.get(1) != null) {
                    index.setPackageName(headMap.get(1).getStringValue());
                }

                if (headMap.get(2) != null) {
                    index.setObjectCode(StringUtils.lowerCase(headMap.get(2).getStringValue()));
                }

                if (headMap.get(3) != null) {
                    index.setObjectName(headMap.get(3).getStringValue());
                }

                if (headMap.get(4) != null) {
                    index.setObjectDesc(headMap.get(4).getStringValue());
                }

                indexPackageInfoList.add(index);
                return;
            }

            logger.debug(headMap.toString());

            // 获取表的相关信息. A row with an empty first cell is none of these.
            String head = headMap.get(0) == null ? null : headMap.get(0).getStringValue();
            // Two name-row layouts are accepted: under "物理表名称" the code is in column 2 and the
            // name in column 4, under "物理表名" they are in columns 1 and 3. The name doubles as the
            // description.
            if ("物理表名称".equals(head)) {
                tableCtx.tableInfo.setObjectCode(StringUtils.lowerCase(headMap.get(2).getStringValue()));
                tableCtx.tableInfo.setObjectName(headMap.get(4).getStringValue());
                tableCtx.tableInfo.setObjectDesc(headMap.get(4).getStringValue());
            } else if ("物理表名".equals(head)) {
                tableCtx.tableInfo.setObjectCode(StringUtils.lowerCase(headMap.get(1).getStringValue()));
                tableCtx.tableInfo.setObjectName(headMap.get(3).getStringValue());
                tableCtx.tableInfo.setObjectDesc(headMap.get(3).getStringValue());
            } else if ("所属主题域".equals(head) && headMap.get(2) != null) {
                tableCtx.tableInfo.setSubjectId(headMap.get(2).getStringValue());
            } else if ("主键".equals(head) && headMap.get(1) != null) {
                ModelTableIndexVO primary = new ModelTableIndexVO();
                primary.setIndexFields(StringUtils.lowerCase(headMap.get(1).getStringValue()));
                primary.setIndexName("PK_" + tableCtx.tableInfo.getObjectCode());
                primary.setIndexTypePrimary("Y");
                primary.setIndexTypeUnique("N");
                tableCtx.indexs.add(primary);
                tableCtx.primaryKey = primary;
            }
        }

        /**
         * Receives rows after the four heading rows of each sheet, routed by sheet number and then
         * by how many entries the row map has.
         */
        @Override
        public void invoke(Map<Integer, String> data, AnalysisContext context) {

            int sheetNo = context.readSheetHolder().getSheetNo();

            if(sheetNo == 0) {
                // Sheet 0 data rows need at least four entries; unlike heading rows, no
                // description cell is read.
                if(data.size() < 4) {
                    return;
                }

                ProjectIndex index = new ProjectIndex();
                if (data.get(0) != null) {
                    index.setSeq(data.get(0));
                }

                if (data.get(1) != null) {
                    index.setPackageName(data.get(1));
                }

                if (data.get(2) != null) {
                    index.setObjectCode(StringUtils.lowerCase(data.get(2)));
                }

                if (data.get(3) != null) {
                    index.setObjectName(data.get(3));
                }

                indexPackageInfoList.add(index);
                return;
            }

            logger.debug(data.toString());

            // Exactly three entries make an index row, four or more a field row, and any shorter
            // row is ignored.
            int len = data.size();

            if (len == 3) {
                // 获取索引信息
                String indexType = data.get(0);
                String indexName = data.get(1);
                String indexFields = data.get(2);

                // A label row marks where a block's data begins: with a label at row index 9,
                // indexLen becomes 10, so the next row gets field order 0.
                if (StringUtils.isNotEmpty(data.get(0)) && (data.get(0).equals("序号") || data.get(0).equals("字段描述") || data.get(0).equals("字段名称") || data.get(0).equals("字段名"))) {
                    int fieldIndex = context.readRowHolder().getRowIndex();
                    tableCtx.indexLen.set(fieldIndex + 1);
                } else {
                    // Index rows without a name, such as blank separator rows, are skipped.
                    if (StringUtils.isEmpty(indexName)) {
                        return;
                    }
                    ModelTableIndexVO index = new ModelTableIndexVO();
                    index.setIndexName(indexName);
                    index.setIndexFields(StringUtils.lowerCase(indexFields));
                    // 判断主键索引，还是唯一索引
                    if (StringUtils.isNotBlank(indexType) && indexType.equals("主键索引")) {
                        index.setIndexTypePrimary("Y");
                        index.setIndexTypeUnique("N");
                    } else if (StringUtils.isNotBlank(indexType) && indexType.equals("唯一索引")) {
                        index.setIndexTypeUnique("Y");
                        index.setIndexTypePrimary("N");
                    } else {
                        index.setIndexTypePrimary("N");
                        index.setIndexTypeUnique("N");
                    }

                    // A primary index row replaces any key taken from the heading, and only fields
                    // read after it are checked against it.
                    if (index.getIndexTypePrimary().equalsIgnoreCase("Y")) {
                        tableCtx.primaryKey = index;
                    }

                    tableCtx.indexs.add(index);
                }
            } else if (len >= 4) {
                // 表的字段信息
                if (StringUtils.isNotEmpty(data.get(0)) && (data.get(0).equals("序号") || data.get(0).equals("字段描述") || data.get(0).equals("字段名称") || data.get(0).equals("字段名"))) {
                    int fieldIndex = context.readRowHolder().getRowIndex();
                    tableCtx.indexLen.set(fieldIndex + 1);
                } else {
                    String fieldCode = StringUtils.lowerCase(data.get(0));
                    String fieldName = data.get(1);
                    String fieldType = data.get(2);
                    String isAllowNull = data.get(3);
                    // Null when the row has only four entries; the description then stays unset.
                    String fieldDesc = data.get(4);
                    logger.debug(fieldCode + "-" + fieldName);

                    ModelTableFieldVO field = new ModelTableFieldVO();
                    // Order is counted from the last label row: with indexLen 10, row index 12
                    // gives order 2.
                    field.setFieldOrder(context.readRowHolder().getRowIndex() - tableCtx.indexLen.get());
                    field.setFieldCode(fieldCode);
                    field.setFieldName(fieldName);
                    // The type keeps only the text before "(", e.g. "VARCHAR2(20 BYTE)" is stored
                    // as "VARCHAR2". An empty type cell leaves the type unset.
                    if (StringUtils.contains(fieldType, "(")) {
                        field.setFieldType(fieldType.substring(0, fieldType.indexOf("(")));

                        Matcher matcher = pattern.matcher(fieldType);
                        // When the whole text does not match the pattern, length and precision
                        // stay unset although the type has already been cut at "(".
                        if (matcher.matches()) {
                            field.setFieldLength(Integer.valueOf(matcher.group(1)));
                            if (StringUtils.isNotEmpty(matcher.group(2))) {
                                field.setFieldPrecision(Integer.valueOf(matcher.group(2)));
                            }
                        }
                    } else {
                        field.setFieldType(fieldType);
                    }
                    field.setFieldDesc(fieldDesc);
                    // "Y" and "N" are kept, "是" becomes "Y", and anything else, including an empty
                    // cell, becomes "N".
                    if (isAllowNull != null && (isAllowNull.equals("N") || isAllowNull.equals("Y"))) {
                        field.setIsAllowNull(isAllowNull);
                    } else {
                        field.setIsAllowNull(isAllowNull != null && isAllowNull.equals("是") ? "Y" : "N");
                    }

                    // 是否主键
                    if (tableCtx.primaryKey != null && tableCtx.primaryKey.getIndexFields() != null
                            && Arrays.asList(StringUtils.split(tableCtx.primaryKey.getIndexFields(), ", ")).contains(field.getFieldCode())) {
                        // The key's field list is split on commas and spaces, so "id, code" yields
                        // id and code; both sides are lower-cased, making the comparison
                        // case-insensitive.
                        field.setIsPk("Y");
                    } else {
                        field.setIsPk("N");
                    }

                    tableCtx.fields.add(field);
                }
            }
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
            int sheetNo = context.readSheetHolder().getSheetNo();
            if(sheetNo == 0) {
                return;
            }

            tableInfoList.add(tableCtx);
            tableCtx = new ExcelTableContext();
        }
    }


    /**
     * Holds one table sheet's results; the fields are package-private and read directly by call().
     */
    public static class ExcelTableContext{
        ModelTableInfoVO tableInfo = new ModelTableInfoVO();
        List<ModelTableIndexVO> indexs = new ArrayList<>();
        /**
         * Row index at which the current block's data rows start, used to number fields; the
         * AtomicInteger serves as a mutable holder.
         */
        AtomicInteger indexLen = new AtomicInteger(0);
        List<ModelTableFieldVO> fields = new ArrayList<>();
        /**
         * Set from a "主键" heading row or a "主键索引" index row, whichever comes last, and used to
         * flag primary-key fields.
         */
        ModelTableIndexVO primaryKey;
    }



    /**
     * One directory row from sheet 0; packageId stays empty until handlePackageInfo resolves it,
     * and seq is kept as text and parsed into the table's order value.
     */
    public static class ProjectIndex {

        private String seq;
        private String packageId;
        private String packageName;
        private String objectCode;
        private String objectName;
        private String objectDesc;

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getObjectCode() {
            return objectCode;
        }

        public void setObjectCode(String objectCode) {
            this.objectCode = objectCode;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getObjectDesc() {
            return objectDesc;
        }

        public void setObjectDesc(String objectDesc) {
            this.objectDesc = objectDesc;
        }
    }

}
