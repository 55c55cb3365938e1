/*
 * Imports the table structure of a subscriber's configured data source into a project's model
 * library as table, index and field records. DsMetaTask runs as a Callable. call() first records
 * the start via updateMetaTask and opens one pooled connection that every DAO shares. It then
 * resolves the app, the data source and a table permission package, reads the source schema
 * through a DBImportPlugin, filters tables with Ant-style include and exclude patterns, and writes
 * the model rows. The finally block always releases the connection, stores the end time and
 * result, and clears this task's entry in MetaTaskExecuteController.taskDebounce.
 */
package com.lorrevo.allinpaas.console.midsrv.task;

import com.lorrevo.allinpaas.common.enums.DataStdFlag;
import com.lorrevo.allinpaas.common.enums.MetaTaskType;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageTypeEnum;
import com.lorrevo.allinpaas.console.midsrv.api.rest.MetaTaskExecuteController;
import com.lorrevo.allinpaas.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinpaas.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinpaas.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinpaas.executor.core.dao.ProjectTmInfoDao;
import com.lorrevo.allinpaas.executor.core.dao.ProjectTmPackageDao;
import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.allinpaas.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinpaas.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinpaas.executor.core.dao.domain.ProjectTmInfo;
import com.lorrevo.allinpaas.executor.core.dao.domain.ProjectTmPackage;
import com.lorrevo.allinpaas.executor.core.plugin.builder.DBImportModelPlugin;
import com.lorrevo.allinpaas.executor.core.plugin.common.SSubsDatasource;
import com.lorrevo.allinpaas.executor.core.plugin.common.SSubsDatasourceDao;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.impl.ConnPoolForDruid;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsMetatask;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.sdk.beans.db.DBImportPlugin;
import com.lorrevo.sdk.beans.db.enums.IndexType;
import com.lorrevo.sdk.beans.db.vo.DBImportTableFieldVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableIndexVO;
import com.lorrevo.sdk.beans.db.vo.DBImportTableVO;
import com.lorrevo.sdk.beans.db.vo.DBInfoVO;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * Each instance serves exactly one SSubsMetatask, supplied at construction, and creates its own
 * Druid-backed connection pool.
 */
public class DsMetaTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    private final static Logger logger = LoggerFactory.getLogger(DsMetaTask.class);

    /**
     * Mutated during call() (start and end time, error message) and persisted through
     * updateMetaTask twice: once at start with no result, once in finally with the result.
     */
    private SSubsMetatask metaTask;

    private IConnPool connPool;

    /**
     * AntPathMatcher with its default "/" separator. Table names contain no "/", so "*" matches a
     * whole name and "?" one character: "t_*" matches "t_user". Matching is case-sensitive.
     */
    private PathMatcher matcher = new AntPathMatcher();

    public DsMetaTask(SSubsMetatask metaTask) {
        this.metaTask = metaTask;
        this.connPool = new ConnPoolForDruid();
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();

        // Both times start equal; the end time is overwritten in finally once the run finishes or
        // fails.
        metaTask.setStartTime(CurrentDateUtil.getTodayDateEx2());
        metaTask.setEndTime(CurrentDateUtil.getTodayDateEx2());

        // No result exists yet, so the record is updated with a null ExecuteRtnInfo.
        this.updateMetaTask(metaTask, null);

        Connection conn = null;
        try {
            // This single connection backs all seven DAOs below and is returned to the pool in
            // finally, including on early returns.
            conn = this.connPool.getConnection();
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            ProjectTmInfoDao projectTmInfoDao = new ProjectTmInfoDao(conn);
            ProjectTmPackageDao projectTmPackageDao = new ProjectTmPackageDao(conn);
            ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
            ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
            ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);
            SSubsDatasourceDao sSubsDatasourceDao = new SSubsDatasourceDao(conn);

            String userId = metaTask.getLoginUserId();
            String subsId = metaTask.getSubsId();
            String appId = metaTask.getAppId();
            String dsCode = metaTask.getDsCode();

            String tableInclude = metaTask.getTableInclude();
            // Patterns are separated by ";", so "t_*;sys_user" gives two patterns. A null or blank
            // include list becomes {"*"} (all tables). A value like ";" is not blank but splits to
            // an empty array, so no table matches.
            String[] taskIncludes = StringUtils.split(tableInclude, ";");
            if(taskIncludes == null || StringUtils.isBlank(tableInclude)) {
                taskIncludes = new String[]{"*"};
            }
            String taskExclude = metaTask.getTableExclude();
            String[] taskExcludes = StringUtils.split(taskExclude, ";");
            // A blank exclude list becomes an empty array, and taskNameMatch returns false for it,
            // so nothing is excluded.
            if(taskExcludes == null || StringUtils.isBlank(taskExclude)) {
                taskExcludes = new String[]{};
            }
            // 采集类型
            String taskType = metaTask.getTaskType();
            // 处理选项
            String taskOption = metaTask.getTaskOption();

            MetaTaskType metaTaskType = MetaTaskType.getByCode(taskType);
            // An unknown or null task type code falls back to MySQL, which decides the dbms code
            // used for the read plugin.
            if(metaTaskType == null) metaTaskType = MetaTaskType.Mysql;

            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(appId);
            SSubsDatasource ds = sSubsDatasourceDao.queryByPk(subsId, dsCode);
            // Both lookups run before either check. A missing app or data source returns fail code
            // 9999 without touching the source database, yet finally still updates the task record
            // and clears the debounce entry.
            if(appInfo == null) {
                rtn.setFailCode("9999");
                rtn.setFailReason("未选择应用");
                rtn.setSuccessFlag(false);
                return rtn;
            }
            if(ds == null) {
                rtn.setFailCode("9999");
                rtn.setFailReason("数据源未配置");
                rtn.setSuccessFlag(false);
                return rtn;
            }
            String projectId = appInfo.getProjectId();
            String dbms = metaTaskType.getDbms();
            String dbUrl = ds.getDsConnStr();
            String dbUser = ds.getDsUserId();
            String dbPwd = ds.getDsUserPwd();

            // taskOption "1" selects recover, where an existing model table keeps its row but gets
            // its fields and indexes rebuilt. Any other value, including null, selects skip.
            String conflict = StringUtils.equals(taskOption, "1")? DBImportModelPlugin.ConflictType.recover.getCode(): DBImportModelPlugin.ConflictType.skip.getCode();

            ProjectTmInfo projectTmInfo = projectTmInfoDao.queryProjectTmInfo(projectId);

            ProjectTmPackage tablePackage = null;//数据表  权限包

            // Package resolution order: the data source's refDsId as a package primary key, then
            // the project's TABLE package found by project, code and type, and otherwise a newly
            // inserted TABLE package.
            if(StringUtils.isNotBlank(ds.getRefDsId())) {
                tablePackage = projectTmPackageDao.queryByPk(ds.getRefDsId());
            }
            if(tablePackage == null) {
                ProjectTmPackage packageParam = new ProjectTmPackage();
                packageParam.setProjectId(projectId);
                packageParam.setPackageCode(PackageTypeEnum.TABLE.getEnname());
                packageParam.setPackageType(PackageTypeEnum.TABLE.getType());
                List<ProjectTmPackage> packageList = projectTmPackageDao.queryProjectTmPackage(packageParam);
                if(CollectionUtils.isNotEmpty(packageList)){
                    // If several TABLE packages match, the first returned is used.
                    tablePackage = packageList.get(0);
                }else {
                    //未找到数据库中表权限包 需新增
                    tablePackage = new ProjectTmPackage();
                    // projectTmInfo is only dereferenced on this creation branch; the new package
                    // hangs under the project id as its parent.
                    tablePackage.setProjectId(projectTmInfo.getProjectId());
                    tablePackage.setPackageDesc(projectTmInfo.getProjectName());
                    tablePackage.setOrderValue(1);
                    tablePackage.setPackageId(UUIDUtil.getUUID());
                    tablePackage.setPackageCode(PackageTypeEnum.TABLE.getEnname());
                    tablePackage.setPackageName(PackageTypeEnum.TABLE.getCnname());
                    tablePackage.setPackageAbvId(projectTmInfo.getProjectId());
                    tablePackage.setPackageType(PackageTypeEnum.TABLE.getType());
                    projectTmPackageDao.insert(tablePackage);
                }
            }


            String driverClass = "com.mysql.jdbc.Driver";
            switch (dbms) {
                case "425": driverClass = "com.mysql.jdbc.Driver"; break;
                case "125": driverClass = "oracle.jdbc.driver.OracleDriver"; break;
                default: driverClass = "com.mysql.jdbc.Driver"; break;
            }


            // The dbms code string is parsed to an integer to choose the plugin. A non-numeric
            // code throws and is handled by the catch block.
            DBImportPlugin readPlugin = DBImportPlugin.Factory.getInstance(Integer.valueOf(dbms));

            DBInfoVO db = readPlugin.readDBInfo(dbUrl, dbUser, dbPwd);

            // A null schema result writes nothing, but the task is still reported as successful.
            if(db != null) {

                String createTime = CurrentDateUtil.getTodayDateEx2();
                // The whole column type must match. For example "varchar(64)" gives length 64 and
                // empty group 2, "decimal(10,2)" gives 10 and 2, and "VARCHAR2(100 BYTE)" gives
                // 100. "int(11) unsigned" does not match, so no length is set.
                Pattern pattern = Pattern.compile("\\w+\\(\\s*(\\d+),?(\\d*)(\\s+BYTE)*\\s*\\)");
                for(DBImportTableVO tb: db.getTables()) {
                    // The lowercased name serves as both the model object code and the string
                    // tested against include and exclude patterns, so patterns must be written in
                    // lowercase to match.
                    String objectCode = StringUtils.lowerCase(tb.getTable_name());

                    if(!this.taskNameMatch(taskIncludes, objectCode)) continue;
                    if(this.taskNameMatch(taskExcludes, objectCode)) continue;

                    ModelTableInfo modelTb = new ModelTableInfo();

                    modelTb.setProjectId(projectId);
                    modelTb.setObjectCode(objectCode);
                    modelTb.setObjectName(tb.getTable_comment());
                    // The query uses project id, lowercased code and the untruncated table comment
                    // from modelTb. How those conditions combine is decided by the DAO.
                    List<ModelTableInfo> exists = modelTableInfoDao.queryTableListWithCond(modelTb);
                    ModelTableInfo model = null;
                    if(CollectionUtils.isNotEmpty(exists)) {
                        if(conflict.equals(DBImportModelPlugin.ConflictType.skip.getCode())) {
                            logger.info(String.format("%s模型库中存在%s, 且处理方式为跳过", projectId, tb.getTable_name()));
                            continue;
                        } else {
                            // In recover mode the first existing row is reused unchanged; only its
                            // fields and indexes are deleted so they can be reinserted below.
                            model = exists.get(0);
                            modelTableFieldDao.deleteByObjectId(model.getObjectId());
                            modelTableIndexDao.deleteByObjectId(model.getObjectId());
                        }
                    } else {
                        model = new ModelTableInfo();
                        model.setObjectId(UUIDUtil.getUUID());
                        model.setObjectCode(objectCode);
                        // Comments longer than 80 characters are cut to 80 before becoming the
                        // name and description. This happens only for newly created tables.
                        if(StringUtils.isNotBlank(tb.getTable_comment()) && tb.getTable_comment().length() > 80) {
                            tb.setTable_comment(tb.getTable_comment().substring(0, 80));
                        }
                        model.setObjectName(tb.getTable_comment());
                        model.setProjectId(projectId);
                        model.setPackageId(tablePackage.getPackageId());
                        model.setObjectDesc(tb.getTable_comment());
                        model.setObjectType(ObjectType.Table.getIntCode());
                        model.setObjectState(0);
                        model.setSubjectId("0");
                        model.setTableDataCycle("00");
                        model.setCreateTime(createTime);
                        model.setCreateUser(userId);

                        modelTableInfoDao.insert(model);
                    }

                    // Remembers the primary-key index so its column list can flag key fields. If
                    // several primary indexes were returned, the last one wins.
                    DBImportTableIndexVO pkKey = null;
                    for(DBImportTableIndexVO ii: tb.getIndexes()) {
                        ModelTableIndex index = new ModelTableIndex();
                        index.setObjectId(model.getObjectId());
                        index.setIndexFields(StringUtils.lowerCase(ii.getColumns()));
                        index.setCreateTime(createTime);
                        index.setCreateUser(userId);
                        if(IndexType.Primary.getCode().equals(ii.getIndex_type())) {
                            index.setIndexTypePrimary("Y");
                            index.setIndexTypeUnique("N");
                            // Primary indexes are renamed PK_<TABLE>, e.g. "PK_T_USER" for
                            // "t_user". Other indexes keep the source name and get no unique flag
                            // here.
                            index.setIndexName(String.format("PK_%s", ii.getTable_name().toUpperCase()));
                            pkKey  = ii;
                        } else {
                            index.setIndexTypePrimary("N");
                            index.setIndexName(ii.getIndex_name());
                        }
                        modelTableIndexDao.insert(index);
                    }

                    // Ordering starts at 2 so primary-key columns can all take order 1. With
                    // columns name, id (pk), age the orders become 2, 1, 3.
                    int fieldOrder = 2;
                    for(DBImportTableFieldVO ff: tb.getFields()) {
                        ModelTableField field = new ModelTableField();
                        field.setObjectId(model.getObjectId());
                        field.setFieldId(UUIDUtil.getUUID());
                        field.setCreateTime(createTime);
                        field.setCreateUser(userId);
                        field.setFieldCode(StringUtils.lowerCase(ff.getColumn_name()));
                        if(StringUtils.isNotBlank(ff.getIs_nullable()) && ff.getIs_nullable().equals("YES")) {
                            field.setIsAllowNull("Y");
                        } else {
                            field.setIsAllowNull("N");
                        }
                        field.setFieldDesc(ff.getColumn_comment());
                        field.setFieldName(ff.getColumn_comment());
                        field.setDefValue(ff.getColumn_default());
                        field.setFieldType(ff.getData_type());
                        if(pkKey != null) {
                            // Key columns come from splitting the primary index's column list on
                            // ",". Each entry is compared exactly with the raw column name, not
                            // the lowercased field code.
                            if(Arrays.asList(StringUtils.split(pkKey.getColumns(), ",")).contains(ff.getColumn_name())) {
                                field.setIsPk("Y");
                                field.setFieldOrder(1);
                            } else {
                                field.setIsPk("N");
                                field.setFieldOrder(fieldOrder++);
                            }
                        } else {
                            field.setIsPk("N");
                            field.setFieldOrder(fieldOrder++);
                        }
                        // This local Matcher is a regex matcher that shadows the PathMatcher field
                        // inside the loop.
                        Matcher matcher = pattern.matcher(ff.getColumn_type());
                        if (matcher.matches()) {
                            field.setFieldLength(Integer.valueOf(matcher.group(1)));
                            if(StringUtils.isNotEmpty(matcher.group(2))) {
                                // Precision is only set when a second number follows the comma, as
                                // in "decimal(10,2)".
                                field.setFieldPrecision(Integer.valueOf(matcher.group(2)));
                            }
                        }
                        // Field names are capped at 80 characters and descriptions at 254, though
                        // both start as the same column comment.
                        if(StringUtils.isNotBlank(field.getFieldName()) && field.getFieldName().length() > 80) {
                            field.setFieldName(field.getFieldName().substring(0, 80));
                        }
                        if(StringUtils.isNotBlank(field.getFieldDesc()) && field.getFieldDesc().length() > 254) {
                            field.setFieldDesc(field.getFieldDesc().substring(0, 254));
                        }
                        // Marks each field as set automatically by this import.
                        field.setDataStdFlag(DataStdFlag.Auto.getCode());
                        modelTableFieldDao.insert(field);
                    }

                }
            }
            // Success is only reached after every selected table has been written.
            rtn.setSuccessFlag(true);
        } catch (Exception e) {
            // The error is stored on the task record and the exception is rethrown wrapped.
            // finally therefore still persists the failed result before it propagates to whoever
            // awaits this Callable.
            rtn.setSuccessFlag(false);
            metaTask.setTaskErrorMsg("模型采集 数据源 异常 " + e.getMessage());
            logger.error("模型采集 数据源 异常 " + e.getMessage(), e);
            throw new RuntimeException("模型采集 数据源 异常 " + e.getMessage(), e);
        } finally {
            if(conn != null)
                this.connPool.releaseConnection(conn);
            // Runs on success, early return and failure alike, so the stored end time and result
            // always reflect the last outcome.
            metaTask.setEndTime(CurrentDateUtil.getTodayDateEx2());
            this.updateMetaTask(metaTask, rtn);
            //释放任务锁
            MetaTaskExecuteController.taskDebounce.put(metaTask.getTaskId(), false);
        }

        return rtn;
    }

    /**
     * Returns true on the first pattern that matches the whole table name. A null or empty pattern
     * array returns false.
     */
    private boolean taskNameMatch(String[] patterns, String tableName) {
        if(patterns != null) {
            for(String pattern: patterns) {
                if(matcher.match(pattern, tableName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
