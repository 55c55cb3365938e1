/*
 * REST endpoints under /api for option dictionaries and their enum values: create, update, delete,
 * single lookup, two list views, an Excel template download and an Excel import. Handlers fill in
 * ids, lowercase codes, user and time fields, then hand the VO to DictOptionInfoService or
 * DictOptionEnumService and wrap the result with getResponseData. Delete removes the dictionary
 * row first and then its enum rows by the same dictId. The import reads the first sheet into
 * in-memory lists, grouping rows into dictionaries by their first column. It checks the header
 * only after all rows are read, and calls the service only if the header matches.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinpaas.common.enums.YesOrNO;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PublishState;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
import com.lorrevo.sdk.beans.core.util.TimeUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.core.vo.UserInfo;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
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

@RestController
@RequestMapping("/api")
public class DictOptionInfoController extends AbstractController {

    /**
     * Service for dictionary header rows. Every handler except the template download uses it.
     */
    @Autowired
    @Qualifier("dictOptionInfoService")
    private DictOptionInfoService dictOptionInfoService;
    /**
     * Service for enum rows. Here it is used only by delete, to remove the rows that belong to a
     * deleted dictionary.
     */
    @Autowired
    @Qualifier("dictOptionEnumService")
    private DictOptionEnumService dictOptionEnumService;

    /**
     * The log's item id, code and name are given as expressions over the first argument, the
     * request body, after this method has set its fields.
     */
    @DictDevLogAnno(
            action = DictLogChangeType.Add,
            logCatalog = "option",
            itemId = "${args[0].dictId}",
            itemCode = "${args[0].dictCode}",
            itemName = "${args[0].dictName}"
    )
    @PostMapping(value = "/dict/option/info")
    public @ResponseBody
    ResponseData<Integer> insertDictOptionInfo(@RequestBody DictOptionInfoVO inDictOptionInfoVo) {
        // A null or blank id is replaced by a new key from KeyUtil, so callers may omit it. A
        // non-blank id is kept as sent.
        if (StringUtils.isBlank(inDictOptionInfoVo.getDictId())) {
            inDictOptionInfoVo.setDictId(KeyUtil.createUUIDKey());
        }
        // Codes are stored lowercase, so "Sex_Type" is saved as "sex_type". A body without
        // dictCode throws NullPointerException here, before anything is saved.
        inDictOptionInfoVo.setDictCode(inDictOptionInfoVo.getDictCode().toLowerCase());
        inDictOptionInfoVo.setCreateUser(getUserInfo().getUserId());
        inDictOptionInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inDictOptionInfoVo.setLastModifyUser(getUserInfo().getUserId());
        // The last-modify time is copied from the create time, so a new record starts with both
        // equal.
        inDictOptionInfoVo.setLastModifyTime(inDictOptionInfoVo.getCreateTime());
        int outputVo = dictOptionInfoService.insertDictOptionInfo(inDictOptionInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * Unlike insert and update, code and name come from an expression named old, not from the
     * request body, so the body needs to carry only dictId.
     */
    @DictDevLogAnno(
            action = DictLogChangeType.Delete,
            logCatalog = "option",
            itemId = "${args[0].dictId}",
            itemCode = "${old.dictCode}",
            itemName = "${old.dictName}")
    @DeleteMapping(value = "/dict/option/info")
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody DictOptionInfoVO inDictOptionInfoVo) {
        int outputVo = dictOptionInfoService.deleteByPk(inDictOptionInfoVo);
        // outputVo is overwritten, so the response carries the enum delete count, not the
        // dictionary delete result. The enum delete runs even when the first call affected no
        // rows.
        outputVo = dictOptionEnumService.deleteByDictId(inDictOptionInfoVo.getDictId());
        return getResponseData(outputVo);
    }

    @DictDevLogAnno(
            action = DictLogChangeType.Update,
            logCatalog = "option",
            itemId = "${args[0].dictId}",
            itemCode = "${args[0].dictCode}",
            itemName = "${args[0].dictName}"
    )
    @PutMapping(value = "/dict/option/info")
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody DictOptionInfoVO inDictOptionInfoVo) {
        // Same lowercasing as insert. No user or time fields are set here; whatever the body holds
        // is passed on.
        inDictOptionInfoVo.setDictCode(inDictOptionInfoVo.getDictCode().toLowerCase());
        int outputVo = dictOptionInfoService.updateByPk(inDictOptionInfoVo);
        return getResponseData(outputVo);
    }

    @GetMapping(value = "/dict/option/info/{dictId}")
    public @ResponseBody
    ResponseData<DictOptionInfoVO> queryByPk(@PathVariable("dictId") String dictId) {
        // The service looks up by VO, so the path id is wrapped in an otherwise empty VO.
        DictOptionInfoVO inVo = new DictOptionInfoVO();
        inVo.setDictId(dictId);
        DictOptionInfoVO outputVo = dictOptionInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/my/dict/option/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<DictOptionInfoVO>> queryMyDictOptionInfoAll(DictOptionInfoVO vo) {
        List<DictOptionInfoVO> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = dictOptionInfoService.queryAllByLevelOne(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/option/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<DictOptionInfoVO>> queryPublicDictOptionInfoAll(DictOptionInfoVO vo) {
        List<DictOptionInfoVO> outputVo = null;
        setUserInfoToVO(vo);
        outputVo = dictOptionInfoService.queryAllByLevelTwo(vo);
        return getResponseData(outputVo);
    }

    /**
     * 模板下载
     */
    @RequestMapping(value = "/dict/option/info/template", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        // The streams are declared outside try so that finally can close them on both the success
        // and the failure path.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // 同步“业务项-模板库”，并获取“模板库”的本地路径
            DocTemplateRepoPullQueueExecutor.syncRun();
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            // 指定下载的文件
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "dictOptionInfoTemplate.xlsx");
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // The file name's bytes in the platform default charset are reread as ISO-8859-1, so
            // the header carries those raw bytes unchanged.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("代码项.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            // The file is copied in 2048-byte chunks until read returns -1. Only bytesRead bytes
            // are written each time, so a 5000-byte file goes out as 2048 + 2048 + 904.
            byte[] buff = new byte[2048];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            return getResponseData(true);
        } catch (Exception e) {
            logger.error("下载excel模型异常", e);
            return getResponseData(false);
        } finally {
            // The loop never flushes, so the last buffered bytes reach the response only when bos
            // is flushed or closed here.
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }

    @PostMapping(value = "/dict/option/info/excel")
    public @ResponseBody
    ResponseData<String> uploadExcel(
            @RequestParam("excelUploadType") String excelUploadType, // 上传类型
            @RequestParam("accessLevel") String accessLevel, // 访问层级
            @RequestParam(value = "projectId", required = false) String projectId, // 所属应用系统
            @RequestPart("file") MultipartFile file
    ) {
        try {
            // list keeps dictionaries in first-seen order, map finds an existing dictionary by id,
            // and enumList gets one entry per data row.
            List<DictOptionInfoVO> list = new ArrayList<>();
            Map<String, DictOptionInfoVO> map = new HashMap<>();
            List<DictOptionEnumVO> enumList = new ArrayList<>();
            // 获取登录用户信息
            UserInfo userInfo = getUserInfo();
            // 获取系统当前时间
            String createTime = TimeUtil.getCurrentDateTime();

            List<String> HEAD = Arrays.asList("选项编号","英文名称","中文名称","选项值","选项枚举值","选项描述");
            List<String> headCellList = new ArrayList<>();
            // 读取表格
            EasyExcel.read(file.getInputStream(), new AnalysisEventListener<Map<Integer, String>>() {
                @Override
                public void invokeHeadMap(Map<Integer, String> headMap, AnalysisContext context) {
                    super.invokeHeadMap(headMap, context);
                    // Titles are copied by index 0..size-1. If an index is missing from the map,
                    // null is stored, which then fails the header comparison.
                    int size = headMap.size();
                    for (int i = 0; i < size; i++) {
                        headCellList.add(headMap.get(i));
                    }
                }

                @Override
                public void invoke(Map<Integer, String> data, AnalysisContext analysisContext) {
                    // 获取每一行的数据,data的key从0开始
                    String dictId=data.get(0);
                    String dictCode = data.get(1);
                    String dictName = data.get(2);
                    String optionCode = data.get(3);
                    String optionEnum = data.get(4);
                    String optionName = data.get(5);
                    // 创建代码项模型
                    DictOptionInfoVO info = map.get(dictId);
                    if(info==null) {
                        info = new DictOptionInfoVO();
                        info.setDictId(dictId);
                        info.setDictCode(dictCode);
                        info.setDictName(dictName);
                        // Imported dictionaries default to non-standard, type "1" and published,
                        // with access level and project taken from the request parameters.
                        info.setDictIsStd(YesOrNO.NO.getCode());
                        info.setDictType("1");
                        info.setAccessLevel(accessLevel);
                        info.setProjectId(projectId);
                        info.setCreateTime(createTime);
                        info.setCreateUser(userInfo.getUserId());
                        info.setPublishState(PublishState.Publish.getCode());
                        info.setCodeLen(0);
                        // 待保存的 dictId
                        map.put(info.getDictId(), info);
                        // 待保存的 dict
                        list.add(info);
                    }
                    // codeLen grows to the longest option code seen; null counts as 0. For
                    // example, codes "1", "10", "100" give 3.
                    info.setCodeLen(Math.max(info.getCodeLen(), StringUtils.length(optionCode)));
                    // 构建 字典枚举值 VO
                    DictOptionEnumVO optionEnumVo = new DictOptionEnumVO();
                    // Each row gets a fresh option id, so importing the same sheet twice produces
                    // distinct enum ids.
                    optionEnumVo.setOptionId(UUIDUtil.getUUID());
                    optionEnumVo.setDictId(dictId);
                    optionEnumVo.setOptionCode(optionCode);
                    optionEnumVo.setOptionEnum(optionEnum);
                    optionEnumVo.setOptionName(optionName);
                    // Column 5 is stored as both the option name and the remarks.
                    optionEnumVo.setOptionRemarks(optionName);
                    optionEnumVo.setLastModifyTime(createTime);
                    optionEnumVo.setLastModifyUser(userInfo.getUserId());
                    // 待保存的 dictEnum
                    enumList.add(optionEnumVo);
                }

                // Nothing to do at the end, because the lists are checked only after doReadSync
                // returns.
                @Override
                public void doAfterAllAnalysed(AnalysisContext analysisContext) {

                }
            }).sheet(0).headRowNumber(1).doReadSync();

            // A sheet whose titles differ in count, order or text is rejected after being read in
            // full, and nothing is saved.
            if(headCellList.size()!=HEAD.size()) {
                return getResponseData("数据导入模板不正确");
            }else {
                for (int i = 0; i < HEAD.size(); i++) {
                    if(!StringUtils.equals(headCellList.get(i),HEAD.get(i))) {
                        return getResponseData("数据导入模板不正确");
                    }
                }
            }

            // 调用入库方法执行上传
            if(list.size()>0)dictOptionInfoService.excelUpload(excelUploadType, list, enumList);
        } catch (Exception e) {
            // Any failure while reading, checking or saving ends here and returns the failure text
            // instead of "S".
            logger.error("导入代码值失败 {}", e.getMessage(), e);
            return getResponseData("上传失败");
        }
        // Returned whenever the header matches and the save went through, including a sheet with
        // no data rows.
        return getResponseData("S");
    }

    @RequestMapping(value = "/dict/option/info/seq", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<String> queryDictIdSeqWithPrefix(@RequestParam("projectId") String projectId) {
        // The id sequence for the given project is returned exactly as the service builds it.
        String seq = dictOptionInfoService.querySeqWithPrefix(projectId);
        return getResponseData(seq);
    }
}
