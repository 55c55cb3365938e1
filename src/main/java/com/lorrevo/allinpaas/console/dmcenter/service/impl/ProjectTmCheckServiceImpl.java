/*
 * Records and reruns model-table checks per project, and stores the findings as check rows. The
 * CRUD methods copy a ProjectTmCheckVO onto a new ProjectTmCheck entity with beanCopy, pass it to
 * ProjectTmCheckDao, and report the affected count, or -1 when something throws. The two check
 * methods hand a Callable to the application thread pool and return 1 at once. Each task clears a
 * project's old check rows, runs four problem queries against the model table and field DAOs, and
 * inserts one "F" row per hit. The three list queries fetch paged entities, hand them to pageSet
 * with the query VO, and copy them to VOs with beansCopy.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmCheckDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ProjectTmInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmCheck;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ProjectTmInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmCheckService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmCheckVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * beanCopy, beansCopy and pageSet are not declared in this class, so they come from the
 * implemented interfaces. beanCopy returns its target object, which queryByPk relies on when it
 * casts the result.
 */
@Service("projectTmCheckService")
public class ProjectTmCheckServiceImpl implements ProjectTmCheckService, FrameworkService {

	private static Logger logger = LoggerFactory.getLogger(ProjectTmCheckServiceImpl.class);

	/**
	 * Used only by the group check, to list the projects that share a subsId and bizDbName.
	 */
	@Autowired
	private ProjectTmInfoDao projectTmInfoDao;

	@Autowired
	private ProjectTmCheckDao projectTmCheckDao;

	@Autowired
	private ModelTableInfoDao modelTableInfoDao;

	@Autowired
	private ModelTableFieldDao modelTableFieldDao;

	/**
	 * Runs both model checks off the caller's thread; each check method submits one Callable and
	 * does not read what it returns.
	 */
	@Autowired
	private ApplicationThreadPool2 applicationThreadPool;

	/**
	 * Returns the DAO's insert count, or -1 if the copy or the insert throws.
	 */
	@Override
	public int insertProjectTmCheck(ProjectTmCheckVO inProjectTmCheckVo) {
		// The explicit toString means a null argument throws a NullPointerException here, before
		// the try, so the caller gets the exception instead of -1.
		logger.debug("当前新增数据为:" + inProjectTmCheckVo.toString());
		int num = 0;
		try{
			ProjectTmCheck projectTmCheck = new ProjectTmCheck();
			beanCopy(inProjectTmCheckVo, projectTmCheck);
			num = projectTmCheckDao.insertProjectTmCheck(projectTmCheck);
		}catch(Exception e){
			logger.error("新增数据发生异常!", e);
			num = -1;
		}
		logger.debug("当前新增数据条数为:" + num);
		return num;
	}

	/**
	 * Deletes the row matching the key fields copied from the VO and returns the DAO count, or -1
	 * on any exception. Logging uses string concatenation, so a null VO gets past the log and into
	 * the try.
	 */
	@Override
	public int deleteByPk(ProjectTmCheckVO inProjectTmCheckVo) {
		logger.debug("当前删除数据条件为:" + inProjectTmCheckVo);
		int num = 0;
		try{
			ProjectTmCheck projectTmCheck = new ProjectTmCheck();
			beanCopy(inProjectTmCheckVo, projectTmCheck);
			num = projectTmCheckDao.deleteByPk(projectTmCheck);
		}catch(Exception e){
			logger.error("删除数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inProjectTmCheckVo +"删除的数据条数为" + num);
		return num;
	}

	/**
	 * Same copy-then-call pattern as insert, with the same early NullPointerException for a null
	 * argument; returns the updated count or -1.
	 */
	@Override
	public int updateByPk(ProjectTmCheckVO inProjectTmCheckVo) {
		logger.debug("当前修改数据为:" + inProjectTmCheckVo.toString());
		int num = 0;
		try{
			ProjectTmCheck projectTmCheck = new ProjectTmCheck();
			beanCopy(inProjectTmCheckVo, projectTmCheck);
			num = projectTmCheckDao.updateByPk(projectTmCheck);
		}catch(Exception e){
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inProjectTmCheckVo + "修改的数据条数为" + num);
		return num;
	}

	/**
	 * Returns null both when no row matches and when an exception is caught, so a null result does
	 * not tell the caller which happened.
	 */
	@Override
	public ProjectTmCheckVO queryByPk(ProjectTmCheckVO inProjectTmCheckVo) {
		logger.debug("当前查询参数信息为:" + inProjectTmCheckVo);
		try{
			ProjectTmCheck queryProjectTmCheck = new ProjectTmCheck();
			beanCopy(inProjectTmCheckVo, queryProjectTmCheck);
			ProjectTmCheck queryRslProjectTmCheck = projectTmCheckDao.queryByPk(queryProjectTmCheck);
	 		if (Objects.nonNull(queryRslProjectTmCheck)) {
				ProjectTmCheckVO outProjectTmCheckVo = (ProjectTmCheckVO) beanCopy(queryRslProjectTmCheck, new ProjectTmCheckVO());
				logger.debug("当前查询结果为:" + outProjectTmCheckVo.toString());
				return outProjectTmCheckVo;
			} else {
				logger.debug("当前查询结果为空!");
			}
		}catch(Exception e){
			logger.error("查询数据发生异常!", e);
		}
		return null;
	}


	/**
	 * 项目模型表校验
	 */
	@Override
	public int projectModelTableCheck(ProjectTmCheckVO projectTmCheckVO){
		// Only schedules the check. The method returns 1 whatever the task later reports, so the
		// outcome shows up only in the log and in the check rows written for the project.
		logger.debug("启动线程 校验表模型:" + projectTmCheckVO.getProjectId());
		// The Callable captures the VO reference and reads projectId and operUserid when it runs
		// on a pool thread, not at submission time.
		applicationThreadPool.add(new Callable<ExecuteRtnInfo>() {
			@Override
			public ExecuteRtnInfo call() throws Exception {
				ExecuteRtnInfo rtn = new ExecuteRtnInfo();
				logger.debug("校验表模型:" + projectTmCheckVO.getProjectId());
				try {
					List<ProjectTmCheck> checkList = new ArrayList<>();
					String projectId = projectTmCheckVO.getProjectId();
					// A blank projectId ends the task as FAILURE with code 9999 before any check
					// row is deleted or written.
					if(StringUtils.isBlank(projectId)){
						rtn.setFailCode("9999");
						rtn.setFailReason("项目代码为空");
						rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.FAILURE);
						return rtn;
					}
					// Old results are deleted before the scan, so each run replaces the previous
					// findings. A project with no problems ends up with no check rows at all.
					projectTmCheckDao.deleteByProjectId(projectId);
					// 检查相同的表模型
					List<ModelTableInfo> duplicateTables = modelTableInfoDao.queryDuplicateTable(projectId);
					if(CollectionUtils.isNotEmpty(duplicateTables)){
						for(ModelTableInfo table: duplicateTables){
							// Each finding gets a fresh UUID key, the operator from the VO, the
							// current time and result "F". Duplicate-table rows set only the
							// object code, leaving objectId and objectName unset.
							ProjectTmCheck error = new ProjectTmCheck();
							error.setRecordKeyid(KeyUtil.createUUIDKey());
							error.setProjectId(projectId);
							error.setObjectCode(table.getObjectCode());
							error.setCheckDesc(String.format("存在相同的表模型，%s!", table.getObjectCode()));
							error.setOperUserid(projectTmCheckVO.getOperUserid());
							error.setOperTime(CurrentDateUtil.getTodayDateEx2());
							error.setCheckResult("F");
							checkList.add(error);
						}
					}
					// 检查同一表模型下相同的字段
					List<ModelTableField> duplicateFields = modelTableFieldDao.queryDuplicateField(projectId);
					if(CollectionUtils.isNotEmpty(duplicateFields)){
						for(ModelTableField field: duplicateFields){
							// The owning table is loaded only for its name in the description. If
							// the lookup returns null, getObjectName throws, and the catch below
							// turns the whole run into FAILURE.
							ModelTableInfo table = new ModelTableInfo();
							table.setObjectId(field.getObjectId());
							table = modelTableInfoDao.queryByPk(table);
							ProjectTmCheck error = new ProjectTmCheck();
							error.setRecordKeyid(KeyUtil.createUUIDKey());
							error.setProjectId(projectId);
							error.setObjectId(field.getObjectId());
							// For this kind of finding, objectCode holds the duplicated field's
							// code, not the table's code.
							error.setObjectCode(field.getFieldCode());
							error.setCheckDesc(String.format("%s中存在相同的字段,%s!",table.getObjectName(),  field.getFieldCode()));
							error.setOperUserid(projectTmCheckVO.getOperUserid());
							error.setOperTime(CurrentDateUtil.getTodayDateEx2());
							error.setCheckResult("F");
							checkList.add(error);
						}
					}
					// 无主键字段的表模型
					List<ModelTableInfo> withoutPkTables = modelTableInfoDao.queryWithoutPkTable(projectId);
					if(CollectionUtils.isNotEmpty(withoutPkTables)){
						for(ModelTableInfo table: withoutPkTables){
							ProjectTmCheck error = new ProjectTmCheck();
							error.setRecordKeyid(KeyUtil.createUUIDKey());
							error.setProjectId(projectId);
							error.setObjectId(table.getObjectId());
							error.setObjectCode(table.getObjectCode());
							error.setObjectName(table.getObjectName());
							error.setCheckDesc(String.format("%s没有主键字段!", table.getObjectName()));
							error.setOperUserid(projectTmCheckVO.getOperUserid());
							error.setOperTime(CurrentDateUtil.getTodayDateEx2());
							error.setCheckResult("F");
							checkList.add(error);
						}
					}
					// 检测字段长度
					List<ModelTableField> withoutFieldLengthList = modelTableFieldDao.queryFieldWithoutFieldLength(projectId);
					if(CollectionUtils.isNotEmpty(withoutFieldLengthList)){
						for(ModelTableField field: withoutFieldLengthList){
							// The DAO row already carries the table's name and code, so no extra
							// table lookup is needed here.
							ProjectTmCheck error = new ProjectTmCheck();
							error.setRecordKeyid(KeyUtil.createUUIDKey());
							error.setProjectId(projectId);
							error.setObjectId(field.getObjectId());
							error.setObjectCode(field.getObjectCode());
							error.setObjectName(field.getObjectName());
							error.setCheckDesc(String.format("%s[%s]字段%s[%s]需要字段长度!", field.getObjectName(), field.getObjectCode(), field.getFieldName(), field.getFieldCode()));
							error.setOperUserid(projectTmCheckVO.getOperUserid());
							error.setOperTime(CurrentDateUtil.getTodayDateEx2());
							error.setCheckResult("F");
							checkList.add(error);
						}
					}
					// Inserts start only after all four queries have finished. For example, two
					// duplicate tables plus one table without a key field gives three "F" rows. An
					// exception in any query means nothing is inserted, though the delete above
					// has already run.
					for(ProjectTmCheck check: checkList){
						projectTmCheckDao.insertProjectTmCheck(check);
					}
					rtn.setSuccessFlag(true);
					rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.SUCCESS);
					return rtn;
				} catch (Exception e) {
					// Any exception becomes a FAILURE result with code 9999, the exception message
					// and the exception itself; call() returns it instead of rethrowing.
					logger.error("数据转换出现异常!", e);
					rtn.setFailCode("9999");
					rtn.setFailReason(e.getMessage());
					rtn.setEx(e);
					rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.FAILURE);
					return rtn;
				}
			}
		});
		logger.debug("启动校验线程完成 " + projectTmCheckVO.getProjectId());

		// Constant 1: the submission itself is what is reported, not the check result.
		return 1;
	}

	/**
	 * 同组项目模型表校验
	 */
	@Override
	public int projectModelTableCheckGroup(ProjectTmCheckVO projectTmCheckVO){
		// Group variant: it lists every project sharing the VO's subsId and bizDbName and runs the
		// same four checks on each. The operator is taken from the request VO for all of them.
		logger.debug("启动线程 校验表模型:" + projectTmCheckVO.getBizDbName());
		applicationThreadPool.add(new Callable<ExecuteRtnInfo>() {
			@Override
			public ExecuteRtnInfo call() throws Exception {
				ExecuteRtnInfo rtn = new ExecuteRtnInfo();
				logger.debug("校验表模型:" + projectTmCheckVO.getBizDbName());
				try {
					List<ProjectTmCheck> checkList = new ArrayList<>();
					String bizDbName = projectTmCheckVO.getBizDbName();
					String subsId = projectTmCheckVO.getSubsId();
					// Both subsId and bizDbName must be non-blank; otherwise the task fails with
					// 9999 before any query runs.
					if(StringUtils.isBlank(subsId) || StringUtils.isBlank(bizDbName)){
						rtn.setFailCode("9999");
						rtn.setFailReason("失败请求参数");
						rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.FAILURE);
						return rtn;
					}

					ProjectTmInfoVO prjParam = new ProjectTmInfoVO();
					prjParam.setSubsId(subsId);
					prjParam.setBizDbName(bizDbName);
					// 查询同组项目
					List<ProjectTmInfo> prjList = projectTmInfoDao.queryAllGroupProject(prjParam);
					// An empty or null project list skips all work, yet the task still reports
					// SUCCESS.
					if(CollectionUtils.isNotEmpty(prjList)){
						for(ProjectTmInfo prj: prjList){
							String projectId = prj.getProjectId();
							// Deletion happens project by project, but checkList collects findings
							// across all projects and is inserted once after the loop. An
							// exception on a later project therefore leaves earlier projects with
							// their rows deleted and no new ones written.
							projectTmCheckDao.deleteByProjectId(projectId);
							// 检查相同的表模型
							List<ModelTableInfo> duplicateTables = modelTableInfoDao.queryDuplicateTable(projectId);
							if(CollectionUtils.isNotEmpty(duplicateTables)){
								for(ModelTableInfo table: duplicateTables){
									ProjectTmCheck error = new ProjectTmCheck();
									error.setRecordKeyid(KeyUtil.createUUIDKey());
									error.setProjectId(projectId);
									error.setObjectCode(table.getObjectCode());
									error.setCheckDesc(String.format("存在相同的表模型，%s!", table.getObjectCode()));
									error.setOperUserid(projectTmCheckVO.getOperUserid());
									error.setOperTime(CurrentDateUtil.getTodayDateEx2());
									error.setCheckResult("F");
									checkList.add(error);
								}
							}
							// 检查同一表模型下相同的字段
							List<ModelTableField> duplicateFields = modelTableFieldDao.queryDuplicateField(projectId);
							if(CollectionUtils.isNotEmpty(duplicateFields)){
								for(ModelTableField field: duplicateFields){
									ModelTableInfo table = new ModelTableInfo();
									table.setObjectId(field.getObjectId());
									// Same rule as the single-project check: the table must be
									// found, or the run fails.
									table = modelTableInfoDao.queryByPk(table);
									ProjectTmCheck error = new ProjectTmCheck();
									error.setRecordKeyid(KeyUtil.createUUIDKey());
									error.setProjectId(projectId);
									error.setObjectId(field.getObjectId());
									error.setObjectCode(field.getFieldCode());
									error.setCheckDesc(String.format("%s中存在相同的字段,%s!",table.getObjectName(),  field.getFieldCode()));
									error.setOperUserid(projectTmCheckVO.getOperUserid());
									error.setOperTime(CurrentDateUtil.getTodayDateEx2());
									error.setCheckResult("F");
									checkList.add(error);
								}
							}
							// 无主键字段的表模型
							List<ModelTableInfo> withoutPkTables = modelTableInfoDao.queryWithoutPkTable(projectId);
							if(CollectionUtils.isNotEmpty(withoutPkTables)){
								for(ModelTableInfo table: withoutPkTables){
									ProjectTmCheck error = new ProjectTmCheck();
									error.setRecordKeyid(KeyUtil.createUUIDKey());
									error.setProjectId(projectId);
									error.setObjectId(table.getObjectId());
									error.setObjectCode(table.getObjectCode());
									error.setObjectName(table.getObjectName());
									error.setCheckDesc(String.format("%s没有主键字段!", table.getObjectName()));
									error.setOperUserid(projectTmCheckVO.getOperUserid());
									error.setOperTime(CurrentDateUtil.getTodayDateEx2());
									error.setCheckResult("F");
									checkList.add(error);
								}
							}
							// 检测字段长度
							List<ModelTableField> withoutFieldLengthList = modelTableFieldDao.queryFieldWithoutFieldLength(projectId);
							if(CollectionUtils.isNotEmpty(withoutFieldLengthList)){
								for(ModelTableField field: withoutFieldLengthList){
									ProjectTmCheck error = new ProjectTmCheck();
									error.setRecordKeyid(KeyUtil.createUUIDKey());
									error.setProjectId(projectId);
									error.setObjectId(field.getObjectId());
									error.setObjectCode(field.getObjectCode());
									error.setObjectName(field.getObjectName());
									error.setCheckDesc(String.format("%s[%s]字段%s[%s]需要字段长度!", field.getObjectName(), field.getObjectCode(), field.getFieldName(), field.getFieldCode()));
									error.setOperUserid(projectTmCheckVO.getOperUserid());
									error.setOperTime(CurrentDateUtil.getTodayDateEx2());
									error.setCheckResult("F");
									checkList.add(error);
								}
							}
						}
					}
					// One insert pass covers every project in the group, in the order the projects
					// and queries were scanned.
					for(ProjectTmCheck check: checkList){
						projectTmCheckDao.insertProjectTmCheck(check);
					}
					rtn.setSuccessFlag(true);
					rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.SUCCESS);
					return rtn;
				} catch (Exception e) {
					logger.error("数据转换出现异常!", e);
					rtn.setFailCode("9999");
					rtn.setFailReason(e.getMessage());
					rtn.setEx(e);
					rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.FAILURE);
					return rtn;
				}
			}
		});
		logger.debug("启动校验线程完成 " + projectTmCheckVO.getProjectId());
		// Returns 1 as soon as the task is handed to the pool, as the single-project check does.
		return 1;
	}

	/**
	 * The DAO call sits inside the try, so a query failure, or a null list hitting size(), is
	 * logged and null is returned instead of a list.
	 */
	@Override
	public List<ProjectTmCheckVO> queryAllOwner(ProjectTmCheckVO projectTmCheckVo) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<ProjectTmCheckVO> list = null;
		try{
			List<ProjectTmCheck> projectTmChecks = projectTmCheckDao.queryAllOwnerByPage(projectTmCheckVo);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + projectTmChecks.size());
			// pageSet receives the entity list and the query VO before the entities are copied to
			// VOs.
			pageSet(projectTmChecks, projectTmCheckVo);
			list = beansCopy(projectTmChecks, ProjectTmCheckVO.class);
		}catch(Exception e){
			logger.error("数据转换出现异常!",e);
		}
		return list;
	}

	/**
	 * Unlike queryAllOwner, the DAO call is outside the try, so query exceptions reach the caller.
	 * Only errors in pageSet or in copying give a null result.
	 */
	@Override
	public List<ProjectTmCheckVO> queryAllCurrOrg(ProjectTmCheckVO projectTmCheckVo) {
		logger.debug("当前查询本人所属机构数据信息的参数信息为:");
		List<ProjectTmCheck> projectTmChecks = projectTmCheckDao.queryAllCurrOrgByPage(projectTmCheckVo);
		logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + projectTmChecks.size());
		List<ProjectTmCheckVO> list = null;
		try{
			pageSet(projectTmChecks, projectTmCheckVo);
			list = beansCopy(projectTmChecks, ProjectTmCheckVO.class);
		}catch(Exception e){
			logger.error("数据转换出现异常!",e);
		}
		return list;
	}

	/**
	 * Same structure as queryAllCurrOrg, using the DAO query for the caller's organisation and the
	 * ones below it. Query exceptions propagate, and conversion errors give null.
	 */
	@Override
	public List<ProjectTmCheckVO> queryAllCurrDownOrg(ProjectTmCheckVO projectTmCheckVo) {
		logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:");
		List<ProjectTmCheck> projectTmChecks = projectTmCheckDao.queryAllCurrDownOrgByPage(projectTmCheckVo);
		logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + projectTmChecks.size());
		List<ProjectTmCheckVO> list = null;
		try{
			pageSet(projectTmChecks, projectTmCheckVo);
			list = beansCopy(projectTmChecks, ProjectTmCheckVO.class);
		}catch(Exception e){
			logger.error("数据转换出现异常!",e);
		}
		return list;
	}
}
