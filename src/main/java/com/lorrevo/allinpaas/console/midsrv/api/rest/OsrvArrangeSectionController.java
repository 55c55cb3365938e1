/*
 * REST endpoints under /api for the sections of a service arrangement. They list, look up, insert,
 * update and delete sections, and read or save a model's sections together with its table rows and
 * code-validation entries in one request. Each handler builds a query VO, passes it to one of the
 * three injected services and wraps the result with getResponseData. A delete cascades to the
 * section's table rows, to its validation entries when it is a validation section, and to each
 * child section through a recursive call to the same handler. A save runs the section, table and
 * validation saves in that order and stops at the first one that returns false.
 */
package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.common.enums.SectionType;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DevLog;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeSectionService;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvArrangeTableService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelValidateService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeSectionVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeSubmitVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvArrangeTableVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelValidateVO;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed under /api; AbstractController supplies getResponseData and the logger used below.
 */
@RestController
@RequestMapping("/api")
public class OsrvArrangeSectionController extends AbstractController {

	@Autowired
	@Qualifier("osrvArrangeSectionServiceImpl")
	private OsrvArrangeSectionService osrvArrangeSectionService;
	
	@Autowired
	@Qualifier("osrvArrangeTableServiceImpl")
	private OsrvArrangeTableService osrvArrangeTableService;

	@Autowired
	@Qualifier("srvModelValidateServiceImpl")
	private SrvModelValidateService srvModelValidateService;
	
	/**
	 * 服务编排区块列表查询
	 * 
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/sections", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<OsrvArrangeSectionVO>> queryOsrvArrangeSectionAll(OsrvArrangeSectionVO vo) {
		// There is no @RequestBody, so the VO is bound from request parameters and serves as both
		// filter and paging input for the service.
		final List<OsrvArrangeSectionVO> outputVo = osrvArrangeSectionService.queryAllOwnerByPage(vo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排区块列表查询
	 * 
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/sections/notpage", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<OsrvArrangeSectionVO>> queryOsrvArrangeSectionAllNotPage(OsrvArrangeSectionVO vo) {
		// This is the same filter as the paged list, but every matching section comes back in one
		// list.
		final List<OsrvArrangeSectionVO> outputVo = osrvArrangeSectionService.queryAllOwner(vo);
		return getResponseData(outputVo);
	}
	
	/**
	 * 服务编排区块信息查询
	 * 
	 * @param sectionId 区块ID
	 * @return 查询结果
	 */
	@RequestMapping(value = "/osrv/arrange/section/{sectionId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<OsrvArrangeSectionVO> queryByPk(@PathVariable("sectionId") String sectionId) {
		OsrvArrangeSectionVO inVo = new OsrvArrangeSectionVO();
		inVo.setSectionId(sectionId);
		final OsrvArrangeSectionVO outputVo = osrvArrangeSectionService.queryByPk(inVo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排区块删除
	 * 
	 * @param inOsrvArrangeSectionVo 区块vo
	 * @return 删除结果
	 */
	@RequestMapping(value = "/osrv/arrange/section", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody OsrvArrangeSectionVO inOsrvArrangeSectionVo) {
		// outputVo starts with the count the service returns for this section. It then adds the
		// counts for table rows, for validation entries and for each child's response, so the
		// client gets one total for the whole cascade.
		int outputVo = osrvArrangeSectionService.deleteByPk(inOsrvArrangeSectionVo);
		//删除区块内格单信息
		OsrvArrangeTableVO deleteTable = new OsrvArrangeTableVO();
		// Table rows are matched by both section ID and model ID, so the request body must carry
		// srvModelId for its rows to be found.
		deleteTable.setSectionId(inOsrvArrangeSectionVo.getSectionId());
		deleteTable.setSrvModelId(inOsrvArrangeSectionVo.getSrvModelId());
		List<OsrvArrangeTableVO> tableList = osrvArrangeTableService.queryAllOwnerNoPage(deleteTable);
		if (CollectionUtils.isNotEmpty(tableList)) {
			for (OsrvArrangeTableVO delTb : tableList) {
				outputVo += osrvArrangeTableService.deleteByPk(delTb);
			}
		}
		//删除区块内快码组件校验信息
		if (StringUtils.equals(SectionType.ValidSection.getCode(), inOsrvArrangeSectionVo.getSectionType())) {
			SrvModelValidateVO delValidParam = new SrvModelValidateVO();
			delValidParam.setSectionId(inOsrvArrangeSectionVo.getSectionId());
			List<SrvModelValidateVO> delValidateList = srvModelValidateService.queryAllOwnerNotPage(delValidParam);
			if (CollectionUtils.isNotEmpty(delValidateList)) {
				for (SrvModelValidateVO validate : delValidateList) {
					outputVo += srvModelValidateService.deleteByPk(validate);
				}
			}
		}
		//递归删除子区块
		OsrvArrangeSectionVO childSection = new OsrvArrangeSectionVO();
		// Children are the sections whose sectionAbvId is this section's ID. Each child VO
		// returned by the query is passed straight back into deleteByPk, so its own sectionType
		// and srvModelId steer its cleanup. The recursion stops at sections that have no children.
		// Example: section S with children C1 and C2, each holding one table row, adds 1 for S,
		// then 2 from each child's response, giving 5.
		childSection.setSectionAbvId(inOsrvArrangeSectionVo.getSectionId());
		List<OsrvArrangeSectionVO> childList = osrvArrangeSectionService.queryAllOwner(childSection);
		if (CollectionUtils.isNotEmpty(childList)) {
			for (OsrvArrangeSectionVO child : childList) {
				ResponseData<Integer> childResp = deleteByPk(child);
				outputVo += childResp.getRows();
			}
		}
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排区块更新
	 * 
	 * @param inOsrvArrangeSectionVo 区块vo
	 * @return 更新结果
	 */
	@RequestMapping(value = "/osrv/arrange/section", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody OsrvArrangeSectionVO inOsrvArrangeSectionVo) {
		final int outputVo = osrvArrangeSectionService.updateByPk(inOsrvArrangeSectionVo);
		return getResponseData(outputVo);
	}

	/**
	 * 服务编排区块添加
	 *
	 * @param inOsrvArrangeSectionVo 区块参数vo
	 * @return 添加结果
	 */
	@RequestMapping(value = "/osrv/arrange/section", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<String> insertOsrvArrangeSection(@RequestBody OsrvArrangeSectionVO inOsrvArrangeSectionVo) {
		// A blank ID is replaced by a new UUID before the insert, while a supplied ID is kept. The
		// ID is returned either way, so the caller learns the generated one.
		if (StringUtils.isBlank(inOsrvArrangeSectionVo.getSectionId())) {
			inOsrvArrangeSectionVo.setSectionId(UUIDUtil.getUUID());
		}
		osrvArrangeSectionService.insertOsrvArrangeSection(inOsrvArrangeSectionVo);
		return getResponseData(inOsrvArrangeSectionVo.getSectionId());
	}

	/**
	 * 依据编排服务ID查询区块列表、服务表格列表、快码校验列表
	 *
	 * @param queryData 服务编排区块入参对象
	 * @return 请求结果
	 */
	@RequestMapping(value = "/osv/arrange/section/query", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<OsrvArrangeSubmitVO> queryOsrv(@RequestBody OsrvArrangeSubmitVO queryData) {
		// The submitted VO is filled with three lists, each filtered by the same srvModelId, and
		// returned as the response.
		String srvModelId = queryData.getSrvModelId();
		//查询区块列表
		OsrvArrangeSectionVO sectionParam = new OsrvArrangeSectionVO();
		sectionParam.setSrvModelId(srvModelId);
		List<OsrvArrangeSectionVO> sectionList = osrvArrangeSectionService.queryAllOwner(sectionParam);
		queryData.setSectionList(sectionList);
		//查询服务编排表格
		OsrvArrangeTableVO tableParam = new OsrvArrangeTableVO();
		tableParam.setSrvModelId(srvModelId);
		List<OsrvArrangeTableVO> tables = osrvArrangeTableService.queryAllOwnerNoPage(tableParam);
		queryData.setTableList(tables);
		//查询快码组件校验列表
		SrvModelValidateVO validParam = new SrvModelValidateVO();
		validParam.setSrvModelId(queryData.getSrvModelId());
		List<SrvModelValidateVO> validateList = srvModelValidateService.queryAllOwnerNotPage(validParam);
		queryData.setValidateList(validateList);
		return getResponseData(queryData);
	}

	/**
	 * Saves a model's sections, table rows and validation entries in one request. The DevLog
	 * expressions read srvModelId and appId from the submitted body.
	 */
	@RequestMapping(value = "/osrv/arrange/section/save", method = RequestMethod.POST)
	@DevLog(action = LogAction.Update, desc = "服务编排表格保存 ${args[0].srvModelId}", srvModelId = "${args[0].srvModelId}",
			appId = "${args[0].appId}")
	@ResponseBody
	public ResponseData<Boolean> saveOsrv(@RequestBody OsrvArrangeSubmitVO submitData) {
		// flag carries the result of each save into the next, so a false result from the section
		// save skips both later saves.
		boolean flag = true;
		try {
			String appId = submitData.getAppId();
			String srvModelId = submitData.getSrvModelId();
			// 保存区块信息
			flag = osrvArrangeSectionService.saveSectionList(appId, srvModelId, submitData.getSectionList());
			// 保存区块表格信息
			if (flag) {
				flag = osrvArrangeTableService.saveTableList(appId, srvModelId, submitData.getTableList());
			}
			// 保存快码校验信息
			if (flag) {
				flag = srvModelValidateService.saveValidateList(appId, srvModelId, submitData.getValidateList());
			}
		} catch (Exception e) {
			// An exception from any save is logged and reported as false rather than thrown to the
			// client.
			logger.error(e.getMessage(), e);
			flag = false;
		}
		return getResponseData(flag);
	}
	
}
