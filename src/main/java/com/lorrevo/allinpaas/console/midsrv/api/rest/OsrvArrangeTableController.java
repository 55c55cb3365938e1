/*
 * REST endpoints under /api for the table rows of a service arrangement. They query, look up,
 * insert or update, delete, bulk save and reorder rows, and rename operation targets, plus one
 * combined read of rows and arrangement variables. Each handler delegates to the injected table
 * service or variable service and wraps the result with getResponseData. Insert treats the row ID
 * as an upsert key: a blank ID gets a new UUID, and a known ID is updated instead. Delete and
 * update are recorded through DevLog with the row's target name and model ID.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeTableService;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeVarService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeTableVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeVarVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class OsrvArrangeTableController extends AbstractController {

	@Autowired
	@Qualifier("osrvArrangeTableServiceImpl")
	private OsrvArrangeTableService osrvArrangeTableService;

	@Autowired
	@Qualifier("osrvArrangeVarServiceImpl")
	private OsrvArrangeVarService osrvArrangeVarService;

	/**
	 * 服务编排表格查询
	 * 
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/tables", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<OsrvArrangeTableVO>> queryOsrvArrangeTableAll(OsrvArrangeTableVO vo) {
		// The VO is bound from request parameters, not the body, and is passed as the filter.
		final List<OsrvArrangeTableVO> outputVo = osrvArrangeTableService.queryAllOwner(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排表格信息查询
	 * 
	 * @param tableRowId 行ID
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/table/{tableRowId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<OsrvArrangeTableVO> queryByPk(@PathVariable("tableRowId") String tableRowId) {
		OsrvArrangeTableVO inVo = new OsrvArrangeTableVO();
		inVo.setTableRowId(tableRowId);
		final OsrvArrangeTableVO outputVo = osrvArrangeTableService.queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排表格删除
	 * 
	 * @param inOsrvArrangeTableVo 表格vo
	 * @return 删除结果
	 */
	@RequestMapping(value = "/osrv/arrange/table", method = RequestMethod.DELETE)
	@DevLog(action = LogAction.Delete, desc = "删除服务编排表格单行 ${args[0].rowOpTargetName} ${args[0].tableRowId}", srvModelId = "${args[0].srvModelId}")
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody OsrvArrangeTableVO inOsrvArrangeTableVo) {
		// The response carries the count the service returns; no related data is removed here.
		int outputVo = osrvArrangeTableService.deleteByPk(inOsrvArrangeTableVo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排表格更新
	 * 
	 * @param inOsrvArrangeTableVo 表格vo
	 * @return 更新结果
	 */
	@RequestMapping(value = "/osrv/arrange/table", method = RequestMethod.PUT)
	@DevLog(action = LogAction.Update, desc = "更新服务编排表格单行 ${args[0].rowOpTargetName}", srvModelId = "${args[0].srvModelId}")
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody OsrvArrangeTableVO inOsrvArrangeTableVo) {
		final int outputVo = osrvArrangeTableService.updateByPk(inOsrvArrangeTableVo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排表格添加
	 *
	 * @param inOsrvArrangeTableVo 表格参数vo
	 * @return 添加结果
	 */
	@RequestMapping(value = "/osrv/arrange/table", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertOsrvArrangeTable(@RequestParam(value = "doOrder", required = false) String doOrder, @RequestBody OsrvArrangeTableVO inOsrvArrangeTableVo) {
		// Only the exact string "true" triggers renumbering, since the comparison is
		// case-sensitive and null-safe. A missing doOrder skips it. The renumbering runs before
		// the insert or update below.
		if (StringUtils.equals(doOrder, "true")) {
			logger.info(String.format("新增服务编排表格行 doOrder: %s srvModelId: %s sectionId: %s",
					doOrder, inOsrvArrangeTableVo.getSrvModelId(), inOsrvArrangeTableVo.getSectionId()));
			osrvArrangeTableService.updateTableRowNo(inOsrvArrangeTableVo);
		}
		int outputVo = -1;
		// A blank ID inserts with a fresh UUID. A supplied ID is first looked up: when it is
		// absent, the row is inserted under the client's ID, and when it exists, it is updated.
		// Example: posting the ID of a stored row twice updates it both times and never creates a
		// duplicate.
		if (StringUtils.isBlank(inOsrvArrangeTableVo.getTableRowId())) {
			inOsrvArrangeTableVo.setTableRowId(UUIDUtil.getUUID());
			outputVo = osrvArrangeTableService.insertOsrvArrangeTable(inOsrvArrangeTableVo);
		} else {
			OsrvArrangeTableVO checkParam = new OsrvArrangeTableVO();
			checkParam.setTableRowId(inOsrvArrangeTableVo.getTableRowId());
			OsrvArrangeTableVO checkObj = osrvArrangeTableService.queryByPk(checkParam);
			if (checkObj == null) {
				outputVo = osrvArrangeTableService.insertOsrvArrangeTable(inOsrvArrangeTableVo);
			} else {
				outputVo = osrvArrangeTableService.updateByPk(inOsrvArrangeTableVo);
			}
		}
		return getResponseData(outputVo);
	}

	/**
	 * 依据条件查询表格、表格变量
	 * 
	 * @param vo 查询封装的VO
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/data", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Map> queryOsrvArrangeData(@RequestBody OsrvArrangeTableVO vo) {
		// The keys are the simple class names "OsrvArrangeTableVO" and "OsrvArrangeVarVO", which
		// the client uses to pick out each list.
		Map<String, Object> result = new HashMap<String, Object>();
		//表格数据查询
		List<OsrvArrangeTableVO> tables = osrvArrangeTableService.queryAllOwnerNoPage(vo);
		result.put(OsrvArrangeTableVO.class.getSimpleName(), tables);
		//表格变量数据查询
		OsrvArrangeVarVO varParam = new OsrvArrangeVarVO();
		// Variables are filtered only by srvModelId; the other fields of the request VO affect
		// only the table query.
		varParam.setSrvModelId(vo.getSrvModelId());
		List<OsrvArrangeVarVO> vars = osrvArrangeVarService.queryAllOwnerNoPage(varParam);
		result.put(OsrvArrangeVarVO.class.getSimpleName(), vars);
		return getResponseData(result);
	}

	/**
	 * 编排服务表格信息保存
	 *
	 * @param list 编排服务表格列表
	 * @return 保存结果
	 */
	@RequestMapping(value = "/osrv/arrange/savelist", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Boolean> saveTableData(@RequestBody List<OsrvArrangeTableVO> list) {
		// A null or empty list returns true without calling the service.
		if (CollectionUtils.isEmpty(list)) {
			return getResponseData(true);
		}
		Boolean flag = false;
		try {
			 // null is passed for both appId and srvModelId, whereas the section save supplies
			 // both from its body.
			 flag = osrvArrangeTableService.saveTableList(null, null, list);
		} catch (Exception e) {
			flag = false;
			logger.error(e.getMessage(), e);
		}
		return getResponseData(flag);
	}

	/**
	 * 编排服务表格操作目标名称修改
	 *
	 * @param map 表格实体关键信息
	 * @return ResponseData
	 */
	@RequestMapping(value = "/osrv/arrange/update/target", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<String> updateRowTargetName(@RequestBody Map<String, String> map) {
		// A missing key yields null, which is passed on to the service unchanged.
		String projectId = map.get("projectId");
		String tableModelId = map.get("tableModelId");
		String tableModelCode = map.get("tableModelCode");
		String tableModelName = map.get("tableModelName");
		Boolean result = osrvArrangeTableService.updateOpTargetName(projectId, tableModelId, tableModelCode, tableModelName);
		// The Boolean is returned in its string form, for example "true".
		return getResponseData(result.toString());
	}

	/**
	 * Only firstId and secondId reach the service, and its string result is returned unchanged.
	 */
	@RequestMapping(value = "/osrv/arrange/table/order/{order}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<String> dealWithTableOrder(@PathVariable("order") String order, @RequestParam("firstId") String firstId, @RequestParam("secondId") String secondId) {
		String result = osrvArrangeTableService.dealWithTableOrder(firstId, secondId);
		return getResponseData(result);
	}

}
