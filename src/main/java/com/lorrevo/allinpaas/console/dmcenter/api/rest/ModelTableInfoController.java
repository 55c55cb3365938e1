/*
 * Serves the /api endpoints for table models: create, update, delete, copy, merge, reorder, list
 * queries, DDL script generation, and import from SQL text or an uploaded Excel sheet. Write
 * endpoints stamp the current user and time on the value objects and hand storage to the injected
 * services; the controller holds only those services and a static type-length pattern. Creating or
 * copying a table also writes a project log entry, and creation makes a root package from the
 * project when the requested package does not exist. The Excel import reads the upload twice,
 * first for table header and index rows and then for field rows, and stores nothing until both
 * reads have finished.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageTypeEnum;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.common.util.TablePropertyUtil;
import com.lorrevo.allinpaas.console.dmcenter.common.util.WebUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelJoinDetailService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableIndexService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmPackageService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableStructVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmLogVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmPackageVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.allinpaas.executor.core.util.db.plugin.DataBaseSQLScriptPlugin;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
import com.lorrevo.sdk.beans.core.util.StringUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 表模型基础信息表应用服务API类
 *
 */
@RestController
@RequestMapping("/api")
public class ModelTableInfoController extends AbstractController {

    /**
     * Splits a typed column declaration into length and precision for the Excel import, and
     * matches() requires the whole string to fit. For "NUMBER(10,2)", group 1 is 10 and group 2 is
     * 2. For "VARCHAR2(50 BYTE)", group 1 is 50, group 2 is empty and the BYTE suffix is absorbed.
     * For "DATE", the pattern does not match.
     */
    private static final Pattern pattern = Pattern.compile("\\w+\\(\\s*(\\d+),?\\s*(\\d*)(\\s+BYTE)*\\s*\\)");

	@Autowired
	@Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

	@Autowired
	@Qualifier("projectTmPackageService")
	private ProjectTmPackageService projectTmPackageService;

	@Autowired
	@Qualifier("projectTmLogService")
	private ProjectTmLogService projectTmLogService;

	@Autowired
	@Qualifier("modelTableFieldService")
	private ModelTableFieldService modelTableFieldService;

	@Autowired
	@Qualifier("modelTableIndexService")
	private ModelTableIndexService modelTableIndexService;

	@Autowired
	@Qualifier("projectTmInfoService")
	private ProjectTmInfoService projectTmInfoService;

	@Autowired
	@Qualifier("dictOptionEnumService")
	private DictOptionEnumService dictOptionEnumService;

	@Autowired
	@Qualifier("pubDbmsDatatypeService")
	private PubDbmsDatatypeService pubDbmsDatatypeService;

	@Autowired
	@Qualifier("modelJoinDetailServiceImpl")
	private ModelJoinDetailService modelJoinDetailService;

	/**
	 * The injected request is read only for the client IP that goes into the project log entries
	 * written by the create and copy endpoints.
	 */
	@Autowired
	private HttpServletRequest request;

	/**
	* 表模型基础信息表单笔新增
	* @param inModelTableInfoVo
	* @return ResponseData
	*/
	@PostMapping("/model/table/info")
	@DevLog(action = LogAction.Add, desc = "新建表模型 ${args[0].objectCode} ${args[0].objectName}", objectId = "${args[0].objectId}", projectId = "${args[0].projectId}")
	@ResponseBody
	public ResponseData<String> insertModelTableInfo(@RequestBody ModelTableInfoVO inModelTableInfoVo){

		// A caller-supplied id is kept, and only a blank one is replaced with a generated UUID;
		// that id is the value returned on success.
		if(StringUtils.isBlank(inModelTableInfoVo.getObjectId())){
			inModelTableInfoVo.setObjectId(KeyUtil.createUUIDKey());
		}
		inModelTableInfoVo.setCreateUser(getUserInfo().getUserId());
		inModelTableInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		inModelTableInfoVo.setLastModifyUser(getUserInfo().getUserId());
		inModelTableInfoVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
		inModelTableInfoVo.setObjectCode(StringUtils.trim(inModelTableInfoVo.getObjectCode()));
		// The code is trimmed first so surrounding spaces do not fail the identifier check. On
		// failure the response carries "-1" and a message, and no package, table or log row has
		// been written.
		if(!StringUtil.isJavaIdentifier(inModelTableInfoVo.getObjectCode())){
			ResponseData<String> res = getResponseData("-1");
			res.setMessage("表模型代码命名包含非法字符");
			return res;
		}

		//检查packageId是否存在，如果不存在,以项目信息创建默认包
		ProjectTmPackageVO inVo = new ProjectTmPackageVO();
		inVo.setPackageId(inModelTableInfoVo.getPackageId());
		inVo = projectTmPackageService.queryByPk(inVo);
		// A null result means the package does not exist, so a root package is built from the
		// project instead. Its id and project id are both the project id and its parent is "0".
		// Its location is the project name plus "/", e.g. project name "crm" gives "crm/". It is
		// stamped with the project's creator rather than the current user.
		if(inVo == null){
			ProjectTmInfoVO infoParam = new ProjectTmInfoVO();
			infoParam.setProjectId(inModelTableInfoVo.getProjectId());
			ProjectTmInfoVO tmInfo = projectTmInfoService.queryByPk(infoParam);
			inVo = new ProjectTmPackageVO();
			inVo.setPackageId(tmInfo.getProjectId());
			inVo.setProjectId(tmInfo.getProjectId());
			inVo.setPackageCode(tmInfo.getProjectCode());
			inVo.setPackageName(tmInfo.getProjectName());
			inVo.setPackageAbvId("0");
			inVo.setPackageType(PackageTypeEnum.ROOT.getType());
			inVo.setPackageDesc(tmInfo.getProjectName());
			inVo.setOrderValue(0);
			inVo.setCreateUser(tmInfo.getCreateUser());
			inVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
			inVo.setLastModifyUser(tmInfo.getCreateUser());
			inVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
			inVo.setPackageLocation(tmInfo.getProjectName()+"/");
			projectTmPackageService.insertProjectTmPackage(inVo);
		}
		// The new table takes its location from whichever package was found or just created.
		inModelTableInfoVo.setObjectLocation(inVo.getPackageLocation());
		modelTableInfoService.insertModelTableInfo(inModelTableInfoVo);
		//创建项目日志
		ProjectTmLogVO ptlv = new ProjectTmLogVO();
		ptlv.setRecordKeyid(KeyUtil.createUUIDKey());
		ptlv.setClientIp(WebUtil.getClientIp(request));
		ptlv.setOperUserid(getUserInfo().getUserId());
		ptlv.setLogRecordTime(CurrentDateUtil.getTodayDateEx2());
		ptlv.setProjectId(inModelTableInfoVo.getProjectId());
		ptlv.setLogContent("创建表模型["+inModelTableInfoVo.getObjectCode()+"]");
		// The log entry is written after the table insert, so it only exists when that insert has
		// returned normally.
		projectTmLogService.insertProjectTmLog(ptlv);
		return getResponseData(inModelTableInfoVo.getObjectId());
	}

	/**
	* 表模型基础信息表单笔删除
	* @param inModelTableInfoVo
	* @return ResponseData
	*/
	@DeleteMapping("/model/table/info")
	@DevLog(action = LogAction.Delete, desc = "删除表模型 ${args[0].objectId}", objectId = "${args[0].objectId}")
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody ModelTableInfoVO inModelTableInfoVo){
		// Fields and indexes of the table are removed before the table row, and join details are
		// removed by the same objectId afterwards. The returned count comes from the table delete
		// alone.
		modelTableFieldService.deleteByObjectId(inModelTableInfoVo.getObjectId());
		modelTableIndexService.deleteByObjectId(inModelTableInfoVo.getObjectId());
		int outputVo = modelTableInfoService.deleteByPk(inModelTableInfoVo);
		modelJoinDetailService.deleteByJoinDetailId(inModelTableInfoVo.getObjectId());
		return getResponseData(outputVo);
	}

	/**
	* 表模型基础信息表单笔修改
	* @param inModelTableInfoVo
	* @return ResponseData
	*/
	@PutMapping("/model/table/info")
	@DevLog(action = LogAction.Update, desc = "更新表模型 ${args[0].objectCode} ${args[0].objectName} ", objectId = "${args[0].objectId}", projectId = "${args[0].projectId}")
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody ModelTableInfoVO inModelTableInfoVo){
		// The trim and the modifier stamps happen before validation. A failing code returns -1
		// with a message and calls no update.
		inModelTableInfoVo.setObjectCode(StringUtils.trim(inModelTableInfoVo.getObjectCode()));
		setUserInfoToVO(inModelTableInfoVo);
		inModelTableInfoVo.setLastModifyUser(getUserInfo().getUserId());
		inModelTableInfoVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
		if(!StringUtil.isJavaIdentifier(inModelTableInfoVo.getObjectCode())){
			ResponseData<Integer> res = getResponseData(-1);
			res.setMessage("表模型代码命名包含非法字符");
			return res;
		}
		int outputVo = modelTableInfoService.updateByPk(inModelTableInfoVo);
		return getResponseData(outputVo);
	}

	/**
	* 表模型基础信息表查询
	* @param objectId
	* @return ResponseData
	*/
	@GetMapping("/model/table/info/{objectId}")
	@ResponseBody
	public ResponseData<ModelTableInfoVO> queryByPk(@PathVariable("objectId") String objectId){
		ModelTableInfoVO inVo = new ModelTableInfoVO();
		inVo.setObjectId(objectId);
		ModelTableInfoVO outputVo = modelTableInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
	}

	/**
	 * 合并表
	 * @param objectId
	 * @param srcObjectId
	 * @return
	 */
	@GetMapping("/model/table/merge")
	@ResponseBody
	public ResponseData<Integer> mergeToTargetTable(@RequestParam("objectId") String objectId, @RequestParam("srcObjectId") String srcObjectId){
		// Any exception from the merge becomes a normal response with -1 and the exception message
		// instead of propagating to the framework.
		try {
			int rs = modelTableFieldService.mergeModelTableField(objectId,srcObjectId);
			return getResponseData(rs);
		} catch (Exception e){
			ResponseData<Integer> resp = getResponseData(-1);
			resp.setMessage(e.getMessage());
			return resp;
		}
	}

	/**
	 * 表/视图模型复制到指定包下
	 * @param objectId
	 * @param projectId
	 * @param packageId
	 * @return
	 */
	@GetMapping("/model/table/copy/tb")
	@DevLog(action = LogAction.Add, desc = "复制表模型创建 ${args[0]}  ${args[1]}", objectId = "${args[0]}", projectId = "${args[1]}")
	@ResponseBody
	public ResponseData<Integer> copyTo(@RequestParam("objectId") String objectId, @RequestParam("projectId") String projectId, @RequestParam("packageId") String packageId, @RequestParam("objectType") int objectType){
		ModelTableInfoVO inVo = new ModelTableInfoVO();
		inVo.setObjectId(objectId);
		ModelTableInfoVO modelTableInfo = modelTableInfoService.queryByPk(inVo);
		// The copy gets a new UUID and creator, but otherwise starts from all the source row's
		// attributes.
		modelTableInfo.setObjectId(KeyUtil.createUUIDKey());
		modelTableInfo.setCreateUser(getUserInfo().getUserId());
		modelTableInfo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		ProjectTmPackageVO targetPackage = new ProjectTmPackageVO();
		targetPackage.setPackageId(packageId);
		targetPackage = projectTmPackageService.queryByPk(targetPackage);
		// The target package is optional. When it is found, the copy takes its location and
		// project id. When it is not found, the location stays as the source's.
		if(targetPackage!=null) {
			modelTableInfo.setObjectLocation(targetPackage.getPackageLocation());
			modelTableInfo.setProjectId(targetPackage.getProjectId());
		}
		modelTableInfo.setPackageId(packageId);
		modelTableInfo.setObjectType(objectType);
		// The code gets a fixed prefix with no separator, e.g. "user_info" becomes
		// "copyOfuser_info".
		modelTableInfo.setObjectCode("copyOf"+modelTableInfo.getObjectCode());
		// This runs after the package lookup, so the stored project id is always the projectId
		// request parameter.
		modelTableInfo.setProjectId(projectId);
		int num = modelTableInfoService.insertModelTableInfo(modelTableInfo);
		// Fields and indexes are copied from the source id to the new id only after the table row
		// exists.
		modelTableFieldService.copyModelTableField(objectId, modelTableInfo.getObjectId());
		modelTableIndexService.copyModelTableIndex(objectId, modelTableInfo.getObjectId());

		//创建项目日志
		ProjectTmLogVO ptlv = new ProjectTmLogVO();
		ptlv.setRecordKeyid(KeyUtil.createUUIDKey());
		ptlv.setClientIp(WebUtil.getClientIp(request));
		ptlv.setOperUserid(getUserInfo().getUserId());
		ptlv.setLogRecordTime(CurrentDateUtil.getTodayDateEx2());
		ptlv.setProjectId(projectId);
		ptlv.setLogContent("创建表模型["+modelTableInfo.getObjectCode()+"]");
		projectTmLogService.insertProjectTmLog(ptlv);

		// The response carries the insert count, not the new object id.
		return getResponseData(num);
	}


	/**
	 * 查询数据库脚本
	 * @param objectId
	 * @return
	 */
	@GetMapping("/model/table/script/{objectId}")
	@ResponseBody
	public ResponseData<String> generateDDL(@PathVariable("objectId") String objectId){
		ModelTableInfoVO inVo = new ModelTableInfoVO();
		inVo.setObjectId(objectId);
		// The table's projectId is used to load the project, whose DBMS setting selects both the
		// datatype list and the script dialect.
		ModelTableInfoVO outputVo = modelTableInfoService.queryByPk(inVo);

		//设置数据库类型参数
		ProjectTmInfoVO projectTmInfoVo = new ProjectTmInfoVO();
		projectTmInfoVo.setProjectId(outputVo.getProjectId());
		projectTmInfoVo = projectTmInfoService.queryByPk(projectTmInfoVo);

		//查询所有字段
		ModelTableFieldVO  modelTableFieldVO = new ModelTableFieldVO();
		modelTableFieldVO.setObjectId(objectId);
		List<ModelTableFieldVO> modelTableFieldVOs = modelTableFieldService.queryModelTableField(modelTableFieldVO);


		PubDbmsDatatypeVO pubParam = new PubDbmsDatatypeVO();
		pubParam.setSize(1000);
		pubParam.setDbmsId(projectTmInfoVo.getProjectDbms());
		List<PubDbmsDatatypeVO> dbmsTypes = pubDbmsDatatypeService.queryAllByLevelOne(pubParam);
		// Datatypes are keyed by their code and matched against each field's fieldType. A
		// duplicate code keeps the last entry seen.
		Map<String, PubDbmsDatatypeVO> dbmsTypeMap=new HashMap<>();
		if(CollectionUtils.isNotEmpty(dbmsTypes)){
			for(PubDbmsDatatypeVO dbmsType:dbmsTypes){
				dbmsTypeMap.put(dbmsType.getDbmsDatatypeCode(), dbmsType);
			}
			if(CollectionUtils.isNotEmpty(modelTableFieldVOs)) {
				for (ModelTableFieldVO field : modelTableFieldVOs) {
					PubDbmsDatatypeVO dt = dbmsTypeMap.get(field.getFieldType());
					// 数据库类型不需要长度，则删除掉
					if (dt!=null && StringUtils.equals(dt.getIsNeedLength(), "N")){
						field.setFieldLength(0);
					}
				}
			}
		}

		ModelTableStructVO genSQLScript = new ModelTableStructVO();
		genSQLScript.setDbms(String.valueOf(projectTmInfoVo.getProjectDbms()));
		genSQLScript.setTable(outputVo);
		genSQLScript.setFields(modelTableFieldVOs);

		DataBaseSQLScriptPlugin plugin = new DataBaseSQLScriptPlugin();

		// 查询非主键索引
		ModelTableIndexVO indexParam = new ModelTableIndexVO();
		indexParam.setObjectId(objectId);
		// The filter leaves out primary-key indexes, so only the other indexes are passed to the
		// script generator.
		indexParam.setIndexTypePrimary(YesOrNO.NO.getCode());
		indexParam.setSize(1000);
		List<ModelTableIndexVO> indexList = modelTableIndexService.queryAllByLevelOne(indexParam);
		genSQLScript.setIndexs(indexList);

		// The struct is serialized to JSON and parsed back, so the plugin receives a new object
		// graph built from the JSON form.
		ModelTableStructVO genParam =
				JSON.parseObject(JSON.toJSONString(genSQLScript), ModelTableStructVO.class);

		return getResponseData(plugin.generateDDLScript(genParam));
	}

	/**
	* 表模型基础信息表所有数据列表查询
	* @param vo
	* @return ResponseData<List<ModelTableInfoVO>>
	*/
	@RequestMapping(value = "/model/table/infos", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryModelTableInfoAll(ModelTableInfoVO vo){
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		outputVo = modelTableInfoService.queryAllByLevelOne(vo);
		if(Objects.nonNull(outputVo) && outputVo.size()>0){
			for(ModelTableInfoVO infoVO :outputVo ){
				// Each row's tableModelId is derived from its objectCode. A null or empty result
				// list is returned unchanged.
				infoVO.setTableModelId(TablePropertyUtil.tableName2TableModelId(infoVO.getObjectCode()));
			}
		}
		return getResponseData(outputVo);
	}

	/**
	 * 查询独立表
	 * @param vo
	 * @return
	 */
	@PostMapping("/model/table/info/isolates")
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryAllIsolateTableByPage(ModelTableInfoVO vo){
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		outputVo = modelTableInfoService.queryAllIsolateTableByPage(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 表模型基础信息表所有数据列表不分页查询
	 * @param vo
	 * @return ResponseData<List<ModelTableInfoVO>>
	 */
	@RequestMapping(value = "/model/table/info/not/page", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryModelTableInfoAllNotPage(ModelTableInfoVO vo){
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		outputVo = modelTableInfoService.queryAllNotPage(vo);
		if(Objects.nonNull(outputVo) && outputVo.size()>0){
			for(ModelTableInfoVO infoVO :outputVo ){
				infoVO.setTableModelId(TablePropertyUtil.tableName2TableModelId(infoVO.getObjectCode()));
			}
		}
		return getResponseData(outputVo);
	}


	/**
	* 查询项目特定查询表模型
	* @param vo
	* @return ResponseData<List<ModelTableInfoVO>>
	*/
	@RequestMapping(value = "/project/model/table/infos", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryProjectModelTableInfoAll(ModelTableInfoVO vo){
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		outputVo = modelTableInfoService.queryAllByLevelTwo(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 查询其他项目表模型
	 * @param vo
	 * @return ResponseData<List<ModelTableInfoVO>>
	 */
	@RequestMapping(value = "/all/model/table/infos", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryAllModelTableInfo(ModelTableInfoVO vo) {
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		outputVo = modelTableInfoService.queryAllByLevelThree(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 按 objectType 查询表模型，objectType 为 2001 时同时查询 2003、2004 类型
	 * @param vo
	 * @return ResponseData<List<ModelTableInfoVO>>
	 */
	@RequestMapping(value = "/model/table/infos/srv", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryAllModelTableInfoWithSrv(ModelTableInfoVO vo){
		List<ModelTableInfoVO> outputVo = null;
		setUserInfoToVO(vo);
		// When the single objectType equals the Data code, it is replaced with a list of the Data,
		// Main and Second codes and cleared, so the service filters on the list instead.
		if(vo.getObjectType() != null && vo.getObjectType().equals(ObjectType.Data.getIntCode())){
			vo.setObjectTypes(Arrays.asList(ObjectType.Data.getCode(),ObjectType.Main.getCode(),ObjectType.Second.getCode()));
			vo.setObjectType(null);
		}
		outputVo = modelTableInfoService.queryAllByLevelOneWithSrv(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 表排序
	 * @param objectId 模型ID
	 * @param upFlag： true： 向上移动； false:向下移动
	 * @return
	 */
	@GetMapping("/model/table/info/sort")
	@ResponseBody
	public ResponseData<Integer> tableSort(@RequestParam("objectId") String objectId, @RequestParam("upFlag") Boolean upFlag) {
		ModelTableInfoVO tableVO = new ModelTableInfoVO();
		tableVO.setObjectId(objectId);
		setUserInfoToVO(tableVO);
		// upFlag true moves the table up and false moves it down. The service's return value is
		// passed back unchanged.
		int outputVo = modelTableInfoService.updateTableOrder(tableVO, upFlag);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/model/table/item/byrefs",method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<List<ModelTableFieldVO>> queryModelTableInfoByItemId(ModelTableFieldVO paramVO){
		List<ModelTableFieldVO> outputVo = null;
		// The field VO is bound from query parameters and passed straight to the service with no
		// defaults filled in.
		outputVo = modelTableInfoService.queryAllByItemId(paramVO);
		return getResponseData(outputVo);
	}

	@RequestMapping(value = "/model/table/option/byrefs/{dictId}",method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<List<ModelTableInfoVO>> queryModelTableInfoByDictId(@PathVariable("dictId") String dictId){
		List<ModelTableInfoVO> outputVo = null;
		outputVo = modelTableInfoService.queryAllByDictId(dictId);
		return getResponseData(outputVo);
	}

	/**
	 * 	导入表模板下载
	 * @param response
	 * @return
	 */

	@RequestMapping(value = "/model/table/excel/template",method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response){
		ServletOutputStream out = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try{
			// The template executor runs synchronously before the template root path is read, so
			// the file is resolved under that path afterwards.
			DocTemplateRepoPullQueueExecutor.syncRun();
			String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
			File file = new File(templateRootPath +File.separator+"xlsx"+File.separator+"modelTableInfoImportTemplate.xlsx");
			response.setContentType("application/vnd.ms-excel;charset=utf-8");
			// The file name's bytes in the platform default encoding are reinterpreted as
			// ISO-8859-1, so each byte travels as one header character.
			response.setHeader("Content-Disposition", "attachment;filename=" + new String("导入表模板.xlsx".getBytes(), "iso-8859-1"));

			out = response.getOutputStream();
			bis = new BufferedInputStream(new FileInputStream(file));
			bos = new BufferedOutputStream(out);

			// The file is copied in 2048-byte chunks until read returns -1, writing only the bytes
			// actually read from each chunk.
			byte[] buff = new byte[2048];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
			// The ResponseData value is returned after the file bytes have already been written to
			// the response stream.
			return  getResponseData(true);
		}catch (Exception e){
			logger.error("下载excel模型异常", e);
			return  getResponseData(false);
		}finally{
			// Closing the buffered output stream flushes its last partial buffer; without that
			// close, the tail of the file would not be sent.
			ResourceCloseUtil.closeInputStream(bis);
			ResourceCloseUtil.closeOutputStream(bos);
		}
	}

	/**
	 * 复制模型表
	 * @param vo
	 * @return
	 */
	@ResponseBody
	public ResponseData<ModelTableInfoVO> copyModelTable(@RequestBody ModelTableInfoVO vo){
		setUserInfoToVO(vo);
		// The current user becomes the creator of the copy, and the service builds and returns the
		// copied table.
		vo.setCreateUser(getUserInfo().getUserId());
		ModelTableInfoVO copyTb= modelTableInfoService.copyModelTableInfo(vo);
		return getResponseData(copyTb);
	}

	/**
	 * 从SQL导入表模型
	 * @param param
	 * @return
	 */
	@PostMapping("/model/table/sql")
	@DevLog(action = LogAction.Add, desc = "从SQL创建表模型", projectId = "${args[0].projectId}")
	@ResponseBody
	public ResponseData<ModelTableInfoVO> createModelTableInfoBySQL(@RequestBody Map<String, String> param) {
		// Missing keys in the body reach the service as null.
		String projectId = param.get("projectId");
		String packageId = param.get("packageId");
		String objectType = param.get("objectType");
		String sql = param.get("sql");
		String userId = getUserInfo().getUserId();
		ModelTableInfoVO tb = modelTableInfoService.createModelTableInfoBySQL(projectId, packageId, objectType, userId, sql);
		// The service signals failure with null, and the response then carries that null with the
		// message "创建失败".
		if (tb == null) {
			ResponseData<ModelTableInfoVO> res = getResponseData(tb);
			res.setMessage("创建失败");
			return res;
		}
		return getResponseData(tb);
	}

	public static class ModelTableIndexData{
		@ExcelProperty("索引名")
		private String indexName;
		@ExcelProperty("索引字段")
		private String indexFields;
		@ExcelProperty("索引类型")
		private String indexType;

		public String getIndexName() {
			return indexName;
		}

		public void setIndexName(String indexName) {
			this.indexName = indexName;
		}

		public String getIndexFields() {
			return indexFields;
		}

		public void setIndexFields(String indexFields) {
			this.indexFields = indexFields;
		}

		public String getIndexType() {
			return indexType;
		}

		public void setIndexType(String indexType) {
			this.indexType = indexType;
		}
	}

	/**
	 * Row bean for the second Excel pass, which covers the field block. Every value is read as
	 * text and converted later in the listener: the order to Integer, the nullable flag to Y/N,
	 * and the type into type, length and precision.
	 */
	public static class ModelTableRowData {
		@ExcelProperty("序号")
		private String fieldOrder;
		@ExcelProperty("字段名称")
		private String fieldCode;
		@ExcelProperty("字段描述")
		private String fieldName;
		@ExcelProperty("数据类型")
		private String fieldType;
		@ExcelProperty("字段说明")
		private String fieldDesc;

		@ExcelProperty("允空")
		private String isAllowNull;

		@ExcelProperty("所属主题域")
		private String subjectId;

		public String getFieldOrder() {
			return fieldOrder;
		}

		public void setFieldOrder(String fieldOrder) {
			this.fieldOrder = fieldOrder;
		}

		public String getFieldCode() {
			return fieldCode;
		}

		public void setFieldCode(String fieldCode) {
			this.fieldCode = fieldCode;
		}

		public String getFieldName() {
			return fieldName;
		}

		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}

		public String getFieldType() {
			return fieldType;
		}

		public void setFieldType(String fieldType) {
			this.fieldType = fieldType;
		}

		public String getFieldDesc() {
			return fieldDesc;
		}

		public void setFieldDesc(String fieldDesc) {
			this.fieldDesc = fieldDesc;
		}

		public String getIsAllowNull() {
			return isAllowNull;
		}

		public void setIsAllowNull(String isAllowNull) {
			this.isAllowNull = isAllowNull;
		}

		public String getSubjectId() {
			return subjectId;
		}

		public void setSubjectId(String subjectId) {
			this.subjectId = subjectId;
		}
	}

	@PostMapping("/model/table/excel")
	@DevLog(action = LogAction.Add, desc = "从Excel中导入表模型", projectId = "${args[0]}")
	@ResponseBody
	public ResponseData<String> uploadExcel(@RequestParam("projectId") String projectId,
											@RequestParam("packageId") String packageId,
											@RequestParam("objectType") String objectType,
											@RequestPart("file") MultipartFile file){

		String fileName = file.getOriginalFilename();
		if (StringUtil.isNullorBank(fileName)) {
			fileName = file.getName();
		}
		try {
			//解析
			ModelTableInfoVO tableInfo = new ModelTableInfoVO();
			List<ModelTableFieldVO> fields = new ArrayList<>();
			List<ModelTableIndexVO> indexs = new ArrayList<>();
			// Holds the row index just past the field header row. The first read sets it and the
			// second read uses it as its head row count and as the base for default field order,
			// so the two reads must run in this order.
			AtomicInteger indexLen = new AtomicInteger(0);

			// First pass over the upload: header rows fill tableInfo and may add a primary index,
			// and data rows add indexes until the field header row is reached.
			EasyExcel.read(file.getInputStream(), ModelTableIndexData.class, new AnalysisEventListener<ModelTableIndexData>() {
				// EasyExcel calls this for each of the head rows, which number 3 in this pass. The
				// first cell decides what the row holds.
				public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
					logger.info(headMap.toString());
					//物理表名称	表名	表说明	说明 (a row with an empty first cell is none of these; a missing name cell leaves the name unset)
					String head = headMap.get(0) == null ? null : headMap.get(0).getStringValue();
					// The two layouts differ only in column positions. "物理表名称" rows hold the code
					// in cell 2 and the name in cell 4, and "物理表名" rows use cells 1 and 3. The
					// code is lower-cased and the name doubles as the description.
					if ("物理表名称".equals(head)) {
						tableInfo.setObjectCode(StringUtils.lowerCase(headMap.get(2).getStringValue()));
						tableInfo.setObjectName(headMap.get(4) == null ? null : headMap.get(4).getStringValue());
						tableInfo.setObjectDesc(tableInfo.getObjectName());
					} else if ("物理表名".equals(head)) {
						tableInfo.setObjectCode(StringUtils.lowerCase(headMap.get(1).getStringValue()));
						tableInfo.setObjectName(headMap.get(3) == null ? null : headMap.get(3).getStringValue());
						tableInfo.setObjectDesc(tableInfo.getObjectName());
					} else if ("所属主题域".equals(head) && headMap.get(2) != null) {
						//所属主题域	F02		账户数据
						tableInfo.setSubjectId(headMap.get(2).getStringValue());
					} else if ("主键".equals(head) && headMap.get(1) != null) {
						//主键	ACCT_NUM		账号
						ModelTableIndexVO primary = new ModelTableIndexVO();
						// The primary key name is built from the code already parsed, so the
						// table-name row must come before the "主键" row. For code "acct" the name
						// is "PK_acct", and it is upper-cased to "PK_ACCT" at insert time.
						primary.setIndexFields(StringUtils.lowerCase(headMap.get(1).getStringValue()));
						primary.setIndexName("PK_" + tableInfo.getObjectCode());
						primary.setIndexTypePrimary("Y");
						primary.setIndexTypeUnique("N");
						indexs.add(primary);
					}
				}

				@Override
				public void invoke(ModelTableIndexData data, AnalysisContext context) {
					logger.info(data.getIndexName());
					// A first-column value equal to a field header label marks the start of the
					// field block. Its row index plus one is stored, e.g. a header at row 7 gives
					// 8, and the row itself is not treated as an index.
					if (StringUtils.isNotEmpty(data.getIndexName()) && (data.getIndexName().equals("序号")
							|| data.getIndexName().equals("字段描述")
							|| data.getIndexName().equals("字段名称")
							|| data.getIndexName().equals("字段名"))) {
						int fieldIndex = context.readRowHolder().getRowIndex();
						indexLen.set(fieldIndex + 1);
						return;
					}
					// Rows with an empty first column are skipped rather than stored as unnamed
					// indexes.
					if (StringUtils.isEmpty(data.getIndexName())) {
						return;
					}
					ModelTableIndexVO index = new ModelTableIndexVO();
					index.setIndexName(data.getIndexName());
					index.setIndexFields(StringUtils.lowerCase(data.getIndexFields()));
					//普通索引 唯一索引 主键索引
					if (StringUtils.isNotBlank(data.getIndexType()) && data.getIndexType().equals("主键索引")) {
						index.setIndexTypePrimary("Y");
						index.setIndexTypeUnique("N");
					} else if (StringUtils.isNotBlank(data.getIndexType()) && data.getIndexType().equals("唯一索引")) {
						index.setIndexTypeUnique("Y");
						index.setIndexTypePrimary("N");
					} else {
						index.setIndexTypePrimary("N");
						index.setIndexTypeUnique("N");
					}

					indexs.add(index);
				}

				@Override
				public void doAfterAllAnalysed(AnalysisContext context) {

				}

                // 读到字段表头行时停止读取索引部分
                public boolean hasNext(AnalysisContext context) {
                    // Returning false ends this read. Once invoke has recorded the field header
                    // row, the field rows below it are never parsed as indexes.
                    Object first = context.readRowHolder().getCellMap().get(0);
                    String value = first == null ? null : first.toString();
                    if (value != null && (value.equals("序号") || value.equals("字段描述") || value.equals("字段名称") || value.equals("字段名"))) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }).sheet().headRowNumber(3).doReadSync();

			ModelTableIndexVO primaryKey = null;
			// Only the first primary index is used. A primary index from the "主键" header row comes
			// before any from the index rows, because the head rows are handled first.
			for (ModelTableIndexVO index : indexs) {
				if( index.getIndexTypePrimary().equalsIgnoreCase("Y")){
					primaryKey = index;
					break;
				}
			}

			final ModelTableIndexVO finalPrimaryKey = primaryKey;
			// Second pass over the same upload: the head row count is indexLen, so every row
			// through the field header is skipped and each later row becomes one field. If no
			// field header was seen, indexLen is 0 and all rows are read as fields.
			EasyExcel.read(file.getInputStream(), ModelTableRowData.class, new AnalysisEventListener<ModelTableRowData>() {
				@Override
				public void invoke(ModelTableRowData data, AnalysisContext context) {
					logger.info(data.getFieldCode()+"-"+data.getFieldName());
					ModelTableFieldVO field = new ModelTableFieldVO();
					// A blank order falls back to the row offset from the field header. With
					// indexLen 8, row 8 gets order 0 and row 9 gets 1. A non-numeric order throws
					// and fails the whole import with "F".
					field.setFieldOrder(data.getFieldOrder()!=null? Integer.valueOf(data.getFieldOrder()):context.readRowHolder().getRowIndex()-indexLen.get());
					// 字段名称
					field.setFieldCode(StringUtils.lowerCase(data.getFieldCode()));
					field.setFieldName(data.getFieldName());
					// When the type contains "(", the stored type is the text before it. Length
					// and precision are set only if the whole string matches the pattern, e.g.
					// "NUMBER(10,2)" gives NUMBER, 10 and 2. Otherwise the type is stored as
					// written.
					if( StringUtils.contains(data.getFieldType(), "(")){
						field.setFieldType(data.getFieldType().substring(0,data.getFieldType().indexOf("(")));
						Matcher matcher =  pattern.matcher(data.getFieldType());
						if( matcher.matches()){
							field.setFieldLength(Integer.valueOf(matcher.group(1)));
							if( StringUtils.isNotEmpty(matcher.group(2))){
								field.setFieldPrecision(Integer.valueOf(matcher.group(2)));
							}
						}
					}else{
						field.setFieldType(data.getFieldType());
					}

					field.setFieldDesc(data.getFieldDesc());
					//是否为空	Y 是	N 否
					if( data.getIsAllowNull()!=null && (data.getIsAllowNull().equals("N") ||  data.getIsAllowNull().equals("Y"))){
						field.setIsAllowNull(data.getIsAllowNull());
					}else {
						field.setIsAllowNull(data.getIsAllowNull()!=null && data.getIsAllowNull().equals("是")?"Y":"N");
					}

					// The primary index fields are split on commas and spaces, e.g. "acct_num,
					// cust_id" gives two names. Both sides are lower-cased, so a field is the key
					// when its code is in that list.
					if( finalPrimaryKey!=null && finalPrimaryKey.getIndexFields()!=null && Arrays.asList(StringUtils.split(finalPrimaryKey.getIndexFields(), ", ")).contains(field.getFieldCode())){
						field.setIsPk("Y");
					}else{
						field.setIsPk("N");
					}
					fields.add(field);
				}

				@Override
				public void doAfterAllAnalysed(AnalysisContext context) {

				}

			}).sheet().headRowNumber(indexLen.get()).doReadSync();

			// One timestamp and one user are shared by the table, its indexes and its fields, so
			// all rows from an import carry the same audit values.
			String createTime = CurrentDateUtil.getTodayDateEx2();
			String createUser = getUserInfo().getUserId();

			tableInfo.setObjectId(KeyUtil.createUUIDKey());
			tableInfo.setProjectId(projectId);
			tableInfo.setPackageId(packageId);
			// A non-numeric objectType throws here, before any insert, so the import returns "F"
			// with nothing stored.
			tableInfo.setObjectType(Integer.parseInt(objectType));
			tableInfo.setCreateUser(createUser);
			tableInfo.setCreateTime(createTime);
			tableInfo.setLastModifyUser(createUser);
			tableInfo.setLastModifyTime(createTime);
			//插入表
			modelTableInfoService.insertModelTableInfo(tableInfo);

			//插入关联索引
			for(ModelTableIndexVO index:indexs){
				index.setObjectId(tableInfo.getObjectId());
				index.setCreateUser(createUser);
				index.setCreateTime(createTime);
				index.setLastModifyUser(createUser);
				index.setLastModifyTime(createTime);
				// Index names are upper-cased at insert, e.g. "pk_acct" becomes "PK_ACCT".
				index.setIndexName(StringUtils.upperCase(index.getIndexName()));
				modelTableIndexService.insertModelTableIndex(index);
			}

			//插入关联字段
			for(ModelTableFieldVO field:fields) {
				field.setObjectId(tableInfo.getObjectId());
				// Each field gets a fresh UUID and is linked to the table through the table's new
				// objectId.
				field.setFieldId(KeyUtil.createUUIDKey());
				field.setCreateTime(createTime);
				field.setCreateUser(createUser);
				field.setLastModifyUser(createUser);
				field.setLastModifyTime(createTime);
				modelTableFieldService.insertModelTableField(field);
			}
		} catch (Exception e) {
			// Any failure in parsing or inserting is logged and reported as "F". Inserts that
			// finished before the failure are not undone here.
			logger.error(e.getMessage(), e);
			return getResponseData("F");
		} finally {
			try {
				//关闭IO流
				IOUtils.closeQuietly(file.getInputStream());
			} catch (IOException e) {
				logger.error("获取上传文件输入异常", e);
			}
		}
		// "S" is returned only when both reads and every insert have completed without an
		// exception.
		return getResponseData("S");
	}
}
