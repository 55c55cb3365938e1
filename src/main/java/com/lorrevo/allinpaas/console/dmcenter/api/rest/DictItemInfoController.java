/*
 * Serves REST endpoints for data-standard items. Single-item create, update, delete and lookup
 * pass request VOs to DictItemInfoService, and one create path builds an item from a model table
 * field and its DBMS type. Two Excel uploads read workbook sheets through the nested listeners,
 * which turn rows into option and item VOs. The controller then groups options by dictId, builds a
 * three-level category tree and hands everything to the services' excelUpload before clearing the
 * in-memory item cache. Downloads either stream a template file pulled by
 * DocTemplateRepoPullQueueExecutor or fill a copy of a template with change logs, options and
 * items, read loadPageSize rows per query and written to DOCS_PATH.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.AccessLevel;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.CatePackageType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.CategoryPackagePrefix;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PackageLevel;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PublishState;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.SuitType;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictCategoryInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDatatypeVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;
import com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;
import com.lorrevo.sdk.beans.core.util.ResourceCloseUtil;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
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
 * 数据项REST API
 */
@RestController
@RequestMapping("/api")
public class DictItemInfoController extends AbstractController {

    /**
     * Store for items: the single-item endpoints, both uploads, the sequence lookups and the item
     * export sheet all go through it.
     */
    @Autowired
    @Qualifier("dictItemInfoService")
    private DictItemInfoService dictItemInfoService;

    /**
     * Used only by uploadExcel, which passes it the grouped code sets together with their enum
     * rows.
     */
    @Autowired
    @Qualifier("dictOptionInfoService")
    private DictOptionInfoService dictOptionInfoService;
    /**
     * Used only by optionData to page code-set rows into the export workbook.
     */
    @Autowired
    @Qualifier("dictOptionEnumService")
    private DictOptionEnumService dictOptionEnumService;
    /**
     * Used by both uploads to draw a new package id for each category created during an import.
     */
    @Autowired
    @Qualifier("dictCategoryInfoServiceImpl")
    private DictCategoryInfoService dictCategoryInfoService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;
    /**
     * Supplies DBMS datatypes both for insertDictItemInfoFormField and for the lookup map that
     * both uploads build for the item listener.
     */
    @Autowired
    @Qualifier("pubDbmsDatatypeService")
    private PubDbmsDatatypeService pubDbmsDatatypeService;
    /**
     * Read by both uploads so that each DBMS datatype can be given its datatype name before it is
     * keyed.
     */
    @Autowired
    @Qualifier("pubDatatypeService")
    private PubDatatypeService pubDatatypeService;
    /**
     * Used only by devLogData to fill the change-history sheet of the export.
     */
    @Autowired
    @Qualifier("dictDevLogServiceImpl")
    private DictDevLogService dictDevLogService;

    /**
     * 插入数据项定制版REST API.
     *
     * @param inDictItemInfoVo - 输入参数
     * @return ResponseData<Integer>
     */
    @DictDevLogAnno(action = DictLogChangeType.Add, logCatalog = "item",
            itemId = "${args[0].itemId}", itemCode = "${args[0].itemCode}",
            itemName = "${args[0].itemName}")
    @PostMapping(value = "/dict/item/info")
    @ResponseBody
    public ResponseData<Integer> insertDictItemInfo(@RequestBody DictItemInfoVO inDictItemInfoVo) {
        // A blank id is replaced by a generated UUID key, so the insert always carries a primary
        // key; an id sent by the client is kept as it is.
        if(StringUtils.isBlank(inDictItemInfoVo.getItemId())){
            inDictItemInfoVo.setItemId(KeyUtil.createUUIDKey());
        }
        // The creator and creation time are always taken from the session and the clock,
        // overwriting any values in the request body.
        inDictItemInfoVo.setCreateUser(getUserInfo().getUserId());
        inDictItemInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        // The service's int result is returned to the caller unchanged; this endpoint does not
        // turn it into a message.
        int outputVo = dictItemInfoService.insertDictItemInfo(inDictItemInfoVo);

        return getResponseData(outputVo);
    }

    /**
     * Creates an item from a model table field: the item's type is resolved through the field's
     * DBMS types, duplicates by name are refused, and the new id comes from the project's
     * sequence.
     */
    @DictDevLogAnno(action = DictLogChangeType.Add, logCatalog = "item",
            itemId = "${args[0].itemId}", itemCode = "${args[1].fieldCode}",
            itemName = "${args[1].fieldName}")
    @PostMapping(value = "/dict/item/info/field")
    @ResponseBody
    public ResponseData<String> insertDictItemInfoFormField(@RequestParam("projectId") String projectId,
                                                            @RequestBody ModelTableFieldVO fieldVO
                                                            ) {
        // The DBMS types are looked up by the field's objectId before the duplicate check, and the
        // matching loop below needs them.
        List<PubDbmsDatatypeVO> pubDbmsDatatypeVOS = pubDbmsDatatypeService.queryDbmsTypeByModelTableInfoObjectId(fieldVO.getObjectId());
        DictItemInfoVO inDictItemInfoVO = new DictItemInfoVO();
        inDictItemInfoVO.setItemName(fieldVO.getFieldName());
        // The duplicate check uses a VO whose only field is itemName, so any item with the same
        // name found by the level-one query blocks the insert, whatever its project.
        List<DictItemInfoVO> exists = dictItemInfoService.queryAllByLevelOne(inDictItemInfoVO);
        if(CollectionUtils.isNotEmpty(exists)){
            // On a duplicate the data is an empty string and only the message tells the caller
            // why; no sequence value has been drawn at this point.
            ResponseData<String> resp = getResponseData("");
            resp.setMessage("该数据项已存在");
            return resp;
        }
        // The id is drawn from the project's prefixed sequence only after the duplicate check
        // passes, and the same id is returned to the caller.
        String itemId = dictItemInfoService.querySeqWithPrefix(projectId);
        inDictItemInfoVO.setItemId(itemId);
        inDictItemInfoVO.setItemCode(fieldVO.getFieldCode());
        Integer itemDataType = null;
        // The field type is compared case-sensitively with each DBMS type code. If none is equal,
        // itemDataType stays null; if several are equal, the last one wins. For example, a field
        // type of "VARCHAR" does not match a code stored as "varchar".
        for(PubDbmsDatatypeVO pdd : pubDbmsDatatypeVOS){
            if(StringUtils.equals(pdd.getDbmsDatatypeCode(),fieldVO.getFieldType())){
                itemDataType = pdd.getDatatypeId();
            }
        }
        inDictItemInfoVO.setItemDataType(itemDataType);
        // Length and precision are copied from the field without checks, so nulls pass through to
        // the insert.
        inDictItemInfoVO.setItemDataLength(fieldVO.getFieldLength());
        inDictItemInfoVO.setItemDataPrecision(fieldVO.getFieldPrecision());
        inDictItemInfoVO.setProjectId(projectId);
        // Items created this way are always private and in draft state, whatever the field
        // carries.
        inDictItemInfoVO.setAccessLevel(AccessLevel.PrivateLevel.getCode());
        inDictItemInfoVO.setPublishState(PublishState.Draft.getCode());
        inDictItemInfoVO.setCreateUser(getUserInfo().getUserId());
        inDictItemInfoVO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictItemInfoService.insertDictItemInfo(inDictItemInfoVO);
        // The new id is returned even when the insert count is not 1, and only the message tells
        // success from failure.
        ResponseData<String> resp = getResponseData(itemId);
        resp.setMessage((outputVo == 1) ? "创建成功" : "创建失败");
        return resp;
    }


    /**
     * 删除数据项定制版REST API.
     *
     * @param inDictItemInfoVo - 输入参数
     * @return ResponseData<Integer>
     */
    @DictDevLogAnno(action = DictLogChangeType.Delete, logCatalog = "item",
            itemId = "${args[0].itemId}", itemCode = "${old.itemCode}",
            itemName = "${old.itemName}")
    @DeleteMapping(value = "/dict/item/info")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody DictItemInfoVO inDictItemInfoVo) {
        // The whole request body goes to the service, which takes the key from it; the result
        // count is returned unchanged.
        int outputVo = dictItemInfoService.deleteByPk(inDictItemInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新数据项定制版REST API.
     *
     * @param inDictItemInfoVo - 输入参数
     * @return ResponseData<Integer>
     */
    @DictDevLogAnno(action = DictLogChangeType.Update, logCatalog = "item",
            itemId = "${args[0].itemId}", itemCode = "${args[0].itemCode}",
            itemName = "${args[0].itemName}")
    @PutMapping(value = "/dict/item/info")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody DictItemInfoVO inDictItemInfoVo) {
        // Update is by primary key and passes the body through; the service's count is the
        // response data.
        int outputVo = dictItemInfoService.updateByPk(inDictItemInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询数据项定制版REST API.
     *
     * @param itemId
     * @return ResponseData<DictItemInfoVO>
     */
    @GetMapping(value = "/dict/item/info/{itemId}")
    @ResponseBody
    public ResponseData<DictItemInfoVO> queryByPk(@PathVariable("itemId") String itemId) {
        // A VO carrying only the path id serves as the key for the service lookup.
        DictItemInfoVO inVo = new DictItemInfoVO();
        inVo.setItemId(itemId);
        DictItemInfoVO outputVo = dictItemInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 查询当前用户可见的所有数据项.
     *
     * @param vo
     * @return ResponseData<List<DictItemInfoVO>>
     */
    @RequestMapping(value = "/my/dict/item/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<DictItemInfoVO>> queryMyDictItemInfoAll(DictItemInfoVO vo) {
        // With no @RequestBody, Spring binds the VO from form or query parameters. setUserInfoToVO
        // must run before the query so that the level-one query carries the caller's user data.
        List<DictItemInfoVO> outputVo = null;
        // 设置用户信息
        setUserInfoToVO(vo);
        // 第一级权限
        outputVo = dictItemInfoService.queryAllByLevelOne(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询当前用户可见的所有公共数据项.
     *
     * @param vo
     * @return ResponseData<List<DictItemInfoVO>>
     */
    @RequestMapping(value = "/dict/item/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<DictItemInfoVO>> queryPublicDictItemInfoAll(DictItemInfoVO vo) {
        // Same binding and user setup as the personal list, but the query runs at level two.
        List<DictItemInfoVO> outputVo = null;
        // 设置用户信息
        setUserInfoToVO(vo);
        // 第二级权限
        outputVo = dictItemInfoService.queryAllByLevelTwo(vo);
        return getResponseData(outputVo);
    }

    /**
     * 清除标准项再系统运行内存中的缓存数据
     */
    @RequestMapping(value = "/dict/item/info/clear/cached", method = RequestMethod.GET)
    public void clearItemCached() {
        // Also called at the end of each successful upload, so that AnalysisTableMatchItemTask
        // drops items cached before the import.
        AnalysisTableMatchItemTask.clearItemCached();
    }

    /**
     * 下载标准excel模板
     */
    @RequestMapping(value = "/dict/item/info/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        // Both streams start null so the finally block can hand them to ResourceCloseUtil even
        // when the failure happens before they are opened.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // syncRun runs before the path is read so the template repository is pulled before the
            // file is opened; the template sits under the xlsx folder of that root.
            DocTemplateRepoPullQueueExecutor.syncRun();
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "数据标准_基础数据标准.xlsx");
            // The download name is turned into bytes with the platform charset and read back as
            // ISO-8859-1, so that each byte becomes one header character; a client decodes the
            // name correctly only if the platform charset matches its own.
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // 设置文件名
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("数据标准_基础数据标准.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            // The file is copied in 2048-byte chunks, and only the count returned by each read is
            // written, because the last chunk is usually shorter than the buffer; read returns -1
            // at the end of the file.
            byte[] buff = new byte[2048];
            int bytesRead;
            // 循环读取文件的内容并输出至客户端
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            // The finally block still runs after this return, so both streams go to
            // ResourceCloseUtil once the copy is done.
            return getResponseData(true);
        } catch (Exception e) {
            // Any failure, including a missing template file, is logged, and the method falls
            // through to return false.
            logger.error("下载excel模型异常", e);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
        return getResponseData(false);
    }

    /**
     * 下载 仅标准数据项 模板
     */
    @RequestMapping(value = "/dict/item/info/onlyItem/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelItemTemplateDownload(HttpServletResponse response) {
        // Same streaming steps as excelTemplateDownload, but for the item-only template file, with
        // its own download name.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            DocTemplateRepoPullQueueExecutor.syncRun();
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator + "dictItemInfoTemplate.xlsx");
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // 设置文件名
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("标准数据项.xlsx".getBytes(), "iso-8859-1"));
            ServletOutputStream out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // 循环读取文件的内容并输出至客户端
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            return getResponseData(true);
        } catch (Exception e) {
            logger.error("下载excel模型异常", e);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
        return getResponseData(false);
    }

    /**
     * 上传 仅包含数据标准项的excel
     */
    @PostMapping("/dict/item/info/onlyItem/excel")
    @ResponseBody
    public ResponseData<String> uploadOnlyItemExcel(@RequestParam("excelUploadType") String excelUploadType,
                                         @RequestParam("accessLevel") String accessLevel,
                                         @RequestParam(value = "projectId", required = false) String projectId,
                                         @RequestPart("file") MultipartFile file){
        // Imports items from sheet 0 only: the datatype lookup map is built, rows are parsed by
        // the item listener, categories are created from names and the items are stored. Any
        // exception turns into an upload-failure message.
        try {
            //1、解析
            UserInfo userInfo = getUserInfo();
            // The user id and timestamp are taken once, so every category and item created by one
            // upload shares the same creator and time.
            String userId = userInfo.getUserId();
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            // 预查询
            // 0、所有 pubDatatype
            PubDatatypeVO pubDatatype = new PubDatatypeVO();
            // Datatypes are keyed by their id as a string, because the DBMS types loaded next
            // carry only a datatype id and need this map to find the name.
            pubDatatype.setSize(1000);
            List< PubDatatypeVO> dataTypeList = pubDatatypeService.queryAllByLevelOne(pubDatatype);
            Map<String, PubDatatypeVO> dataTypeMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(dataTypeList)){
                for(PubDatatypeVO dt : dataTypeList){
                    dataTypeMap.put(dt.getDatatypeId().toString(), dt);
                }
            }
            // 1、所有 pubDbmsDatatype
            PubDbmsDatatypeVO dataTypeParam = new PubDbmsDatatypeVO();
            // The parameter carries a fixed dbmsId and a size; the map built from the result is
            // the only type lookup the item listener gets.
            dataTypeParam.setDbmsId(425);
            dataTypeParam.setSize(1000);
            List<PubDbmsDatatypeVO> dbmsDataTypeList = pubDbmsDatatypeService.queryAllByLevelOne(dataTypeParam);
            Map<String, PubDbmsDatatypeVO> dbmsDataTypeMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(dbmsDataTypeList)){
                for(PubDbmsDatatypeVO dbmsDt : dbmsDataTypeList){
                    // A DBMS type whose datatype id has no entry gets an empty VO, so its name is
                    // null and its first key becomes "null-" plus the code.
                    PubDatatypeVO dt = dataTypeMap.get(dbmsDt.getDatatypeId().toString());
                    if(dt == null){
                        dt = new PubDatatypeVO();
                    }
                    String datatypeName = dt.getDatatypeName();
                    dbmsDt.setDatatypeName(datatypeName);
                    // Each DBMS type is stored under two keys: name-code as stored, and the
                    // lowercased code alone. For example, a datatype named String with code
                    // VARCHAR2 gives "String-VARCHAR2" and "varchar2"; a later type with the same
                    // code overwrites the lowercased entry.
                    dbmsDataTypeMap.put(String.format("%s-%s",datatypeName,dbmsDt.getDbmsDatatypeCode()), dbmsDt);
                    dbmsDataTypeMap.put(dbmsDt.getDbmsDatatypeCode().toLowerCase(), dbmsDt);
                }
            }
            // 解析excel
            ExcelReader excelReader = EasyExcel.read(file.getInputStream()).build();

            // The listener receives the type map at construction because it resolves data types
            // while rows are read. headRowNumber(1) makes the first row a header: it goes to
            // invokeHeadMap, and every later row goes to invoke.
            DictItemExcelReadListener itemListener = new DictItemExcelReadListener(dbmsDataTypeMap);
            ReadSheet itemSheet = EasyExcel.readSheet(0).
                    registerReadListener(itemListener).headRowNumber(1).build();
            // finish() follows the read to release the reader; items are only available from the
            // listener once read has returned.
            excelReader.read(itemSheet);
            excelReader.finish();
            // 2 插入db
            if(itemListener.getItemList().size() > 0){
                // 插入所有分类类目信息
                List<DictCategoryInfoVO> cataList = new ArrayList<>();
                // Keys for level one are the category name; keys for levels two and three are the
                // parent package id, a slash and the name. For example, rows (A, X, P) and (B, X,
                // P) create two separate second-level categories named X.
                Map<String, DictCategoryInfoVO> cataMap = new HashMap<>();
                DictCategoryInfoVO cata1;
                DictCategoryInfoVO cata2;
                DictCategoryInfoVO cata3;
                // For each row, categories are resolved or created top-down, so cataList always
                // holds a parent before any of its children.
                for(DictItemInfoVO item : itemListener.getItemList()){
                    // 主题 一级 二级 三级 分类信息
                    String cataId1 = item.getCataId1();
                    String cataId2 = item.getCataId2();
                    String cataId3 = item.getCataId3();
                    // 处理分类 一级
                    cata1 = cataMap.get(cataId1);
                    // The same first-level name shares one category within this upload; categories
                    // already stored are not looked up here.
                    if(cata1 == null){
                        cata1 = new DictCategoryInfoVO();
                        cata1.setPackageLevel(PackageLevel.FirstLevel.getCode());
                        cata1.setPackageName(cataId1);
                        cata1.setPackageDesc(cataId1);
                        cata1.setCreateUser(userId);
                        cata1.setCreateTime(nowTime);
                        cata1.setPackageType(CatePackageType.Theme.getCode());
                        // The order value is the numeric part of the generated id after the level
                        // prefix. For example, the prefix followed by 0012 gives order 12, and a
                        // remainder that is not a number gives 1. The id must be at least as long
                        // as the prefix for substring to succeed.
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.FirstLevel.getCode());
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.FirstLevel.getCode().length()), 1);
                        cata1.setOrderValue(order);
                        cata1.setPackageId(packageId);
                        // The package code is set equal to the generated id.
                        cata1.setPackageCode(packageId);
                        cataList.add(cata1);
                        cataMap.put(cataId1, cata1);
                    }
                    // 处理分类 二级. A second- or third-level category is known by its parent and
                    // its name, so the same name under another parent is another category.
                    String cataKey2 = cata1.getPackageId() + "/" + cataId2;
                    // The second-level key uses cata1's generated id, so cata1 must already be
                    // resolved at this point.
                    cata2 = cataMap.get(cataKey2);
                    if(cata2 == null){
                        cata2 = new DictCategoryInfoVO();
                        cata2.setPackageLevel(PackageLevel.SecondLevel.getCode());
                        cata2.setPackageName(cataId2);
                        cata2.setPackageDesc(cataId2);
                        cata2.setCreateUser(userId);
                        cata2.setCreateTime(nowTime);
                        cata2.setPackageType(CatePackageType.Theme.getCode());
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.SecondLevel.getCode());
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.SecondLevel.getCode().length()), 1);
                        cata2.setOrderValue(order);
                        cata2.setPackageId(packageId);
                        cata2.setPackageCode(packageId);
                        // The parent link is the generated id of the first-level category, not its
                        // name.
                        cata2.setPackageAbvId(cata1.getPackageId());
                        cataList.add(cata2);
                        cataMap.put(cataKey2, cata2);
                    }
                    // 处理分类 三级
                    String cataKey3 = cata2.getPackageId() + "/" + cataId3;
                    // The key uses cata2's generated id, so a third-level name is shared only
                    // under the same second-level category.
                    cata3 = cataMap.get(cataKey3);
                    if(cata3 == null){
                        cata3 = new DictCategoryInfoVO();
                        cata3.setPackageLevel(PackageLevel.ThirdLevel.getCode());
                        cata3.setPackageName(cataId3);
                        cata3.setPackageDesc(cataId3);
                        cata3.setCreateUser(userId);
                        cata3.setCreateTime(nowTime);
                        cata3.setPackageType(CatePackageType.Theme.getCode());
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.ThirdLevel.getCode());
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.ThirdLevel.getCode().length()), 1);
                        cata3.setOrderValue(order);
                        cata3.setPackageId(packageId);
                        cata3.setPackageCode(packageId);
                        cata3.setPackageAbvId(cata2.getPackageId());
                        // Added only on first sight of its key, so cataList holds no category
                        // twice.
                        cataList.add(cata3);
                        cataMap.put(cataKey3, cata3);
                    }
                    // 设置item相关属性
                    item.setCataId1(cata1.getPackageId());
                    // The category cells read from the sheet held names; they are replaced by the
                    // generated ids here, after all three lookups have used the names.
                    item.setCataId2(cata2.getPackageId());
                    item.setCataId3(cata3.getPackageId());
                    item.setCreateUser(userId);
                    item.setCreateTime(nowTime);
                    // Access level and project come from the request parameters and apply to every
                    // row; projectId may be null because the parameter is optional.
                    item.setAccessLevel(accessLevel);
                    item.setProjectId(projectId);

                    // 处理item
                    if(StringUtils.equals("不涉及", item.getDictId())){
                        // A dictId equal to the fixed marker text clears both fields, since the
                        // listener copied the same cell into dictCode as well.
                        item.setDictId(null);
                        item.setDictCode(null);
                    }
                }
                // Items and categories go to the service in one call with the upload type; the
                // categories are in parent-first order.
                dictItemInfoService.excelUpload(excelUploadType,itemListener.getItemList(), cataList);
            }
            // 清除缓存
            clearItemCached();
            // "S" is returned even when the sheet held no rows, and the cache is cleared in that
            // case too.
            return getResponseData("S");
        } catch (Exception e){
            // Any failure while reading, parsing or storing is logged, and the caller gets the
            // failure text as response data.
            logger.error("导入数据标准失败 {}", e.getMessage(), e);
            return getResponseData("上传失败");
        }
    }

    /**
     * 上传 包含数据标准项 代码值集 excel
     */
    @PostMapping("/dict/item/info/excel")
    @ResponseBody
    public ResponseData<String> uploadExcel(@RequestParam("excelUploadType") String excelUploadType,
                                         @RequestParam("accessLevel") String accessLevel,
                                         @RequestParam(value = "projectId", required = false) String projectId,
                                         @RequestPart("file") MultipartFile file){
        // Imports a full workbook: code sets from sheet 2 and items from sheet 3 are read in one
        // pass, code sets are stored first, then categories and items follow the same steps as
        // uploadOnlyItemExcel.
        try {
            UserInfo userInfo = getUserInfo();
            String userId = userInfo.getUserId();
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            // 预查询
            // 0、所有 pubDatatype
            PubDatatypeVO pubDatatype = new PubDatatypeVO();
            // Builds the same datatype and DBMS-type lookup maps as uploadOnlyItemExcel, for the
            // item listener.
            pubDatatype.setSize(1000);
            List< PubDatatypeVO> dataTypeList = pubDatatypeService.queryAllByLevelOne(pubDatatype);
            Map<String, PubDatatypeVO> dataTypeMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(dataTypeList)){
                for(PubDatatypeVO dt : dataTypeList){
                    dataTypeMap.put(dt.getDatatypeId().toString(), dt);
                }
            }
            // 1、所有 pubDbmsDatatype
            PubDbmsDatatypeVO dataTypeParam = new PubDbmsDatatypeVO();
            dataTypeParam.setDbmsId(425);
            dataTypeParam.setSize(1000);
            List<PubDbmsDatatypeVO> dbmsDataTypeList = pubDbmsDatatypeService.queryAllByLevelOne(dataTypeParam);
            Map<String, PubDbmsDatatypeVO> dbmsDataTypeMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(dbmsDataTypeList)){
                for(PubDbmsDatatypeVO dbmsDt : dbmsDataTypeList){
                    PubDatatypeVO dt = dataTypeMap.get(dbmsDt.getDatatypeId().toString());
                    if(dt == null){
                        dt = new PubDatatypeVO();
                    }
                    String datatypeName = dt.getDatatypeName();
                    dbmsDt.setDatatypeName(datatypeName);
                    dbmsDataTypeMap.put(String.format("%s-%s",datatypeName,dbmsDt.getDbmsDatatypeCode()), dbmsDt);
                    dbmsDataTypeMap.put(dbmsDt.getDbmsDatatypeCode().toLowerCase(), dbmsDt);
                }
            }
            // 解析excel
            ExcelReader excelReader = EasyExcel.read(file.getInputStream()).build();
            DictOptionExcelReadListener optionListener = new DictOptionExcelReadListener();
            // Sheets are chosen by zero-based index, so the workbook needs at least four sheets,
            // with code sets third and items fourth.
            ReadSheet optionSheet = EasyExcel.readSheet(2).
                    registerReadListener(optionListener).headRowNumber(1).build();


            DictItemExcelReadListener itemListener = new DictItemExcelReadListener(dbmsDataTypeMap);
            ReadSheet itemSheet = EasyExcel.readSheet(3).
                    registerReadListener(itemListener).headRowNumber(1).build();

            // One read call parses both sheets, each into its own listener; finish() follows to
            // release the reader.
            excelReader.read(optionSheet, itemSheet);
            excelReader.finish();
            // 2 插入db
            if(optionListener.getOptionList().size() > 0){
                // 插入所有代码信息
                List<DictOptionInfoVO> optionInfoList = new ArrayList<>();
                Map<String, DictOptionInfoVO>   optionInfoMap = new HashMap<>();
                DictOptionInfoVO   option;
                // Rows sharing a dictId collapse into one code set: the first row seen decides its
                // code, name and state, and later rows only add enum values.
                for(DictOptionEnumVO e : optionListener.getOptionList()){
                    String dictId = e.getDictId();
                    String dictCode = e.getDictCode();
                    String dictName = e.getDictName();
                    String publishState = e.getPublishState();
                    // 处理 option
                    option = optionInfoMap.get(dictId);
                    if(option == null) {

                        option = new DictOptionInfoVO();
                        option.setDictId(dictId);
                        option.setDictCode(dictCode);
                        option.setDictName(dictName);
                        option.setPublishState(publishState);
                        option.setCreateUser(userId);
                        option.setCreateTime(nowTime);
                        // Access level and project from the request are set on each new code set,
                        // just as on items.
                        option.setAccessLevel(accessLevel);
                        option.setProjectId(projectId);

                        optionInfoList.add(option);
                        optionInfoMap.put(dictId, option);
                    }
                    // Every enum row, including the first row of a code set, gets a fresh UUID
                    // option id and the importer as last modifier.
                    e.setOptionId(UUIDUtil.getUUID());
                    e.setLastModifyUser(userId);
                    e.setLastModifyTime(nowTime);
                }
                // Code sets are stored before items are processed, so the stored code sets exist
                // by the time the items that refer to them by dictId are stored.
                dictOptionInfoService.excelUpload(excelUploadType,optionInfoList, optionListener.getOptionList());
            }

            // The item and category block repeats uploadOnlyItemExcel: level one keyed by name,
            // lower levels by parent id and name, with names replaced by ids.
            if(itemListener.getItemList().size() > 0){
                // 插入所有分类类目信息
                List<DictCategoryInfoVO> cataList = new ArrayList<>();
                Map<String, DictCategoryInfoVO> cataMap = new HashMap<>();
                DictCategoryInfoVO cata1;
                DictCategoryInfoVO cata2;
                DictCategoryInfoVO cata3;
                for(DictItemInfoVO item : itemListener.getItemList()){
                    // 主题 一级 二级 三级 分类信息
                    String cataId1 = item.getCataId1();
                    String cataId2 = item.getCataId2();
                    String cataId3 = item.getCataId3();
                    // 处理分类 一级
                    cata1 = cataMap.get(cataId1);
                    if(cata1 == null){
                        cata1 = new DictCategoryInfoVO();
                        cata1.setPackageLevel(PackageLevel.FirstLevel.getCode());
                        cata1.setPackageName(cataId1);
                        cata1.setPackageDesc(cataId1);
                        cata1.setCreateUser(userId);
                        cata1.setCreateTime(nowTime);
                        cata1.setPackageType(CatePackageType.Theme.getCode());
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.FirstLevel.getCode());
                        // Order value is the numeric tail of the generated id after the prefix,
                        // with 1 as the fallback.
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.FirstLevel.getCode().length()), 1);
                        cata1.setOrderValue(order);
                        cata1.setPackageId(packageId);
                        cata1.setPackageCode(packageId);
                        cataList.add(cata1);
                        cataMap.put(cataId1, cata1);
                    }
                    // 处理分类 二级. A second- or third-level category is known by its parent and
                    // its name, so the same name under another parent is another category.
                    String cataKey2 = cata1.getPackageId() + "/" + cataId2;
                    // The second-level key uses cata1's generated id, so the same name under
                    // another first-level category stays separate.
                    cata2 = cataMap.get(cataKey2);
                    if(cata2 == null){
                        cata2 = new DictCategoryInfoVO();
                        cata2.setPackageLevel(PackageLevel.SecondLevel.getCode());
                        cata2.setPackageName(cataId2);
                        cata2.setPackageDesc(cataId2);
                        cata2.setCreateUser(userId);
                        cata2.setCreateTime(nowTime);
                        cata2.setPackageType(CatePackageType.Theme.getCode());
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.SecondLevel.getCode());
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.SecondLevel.getCode().length()), 1);
                        cata2.setOrderValue(order);
                        cata2.setPackageId(packageId);
                        cata2.setPackageCode(packageId);
                        cata2.setPackageAbvId(cata1.getPackageId());
                        cataList.add(cata2);
                        cataMap.put(cataKey2, cata2);
                    }
                    // 处理分类 三级
                    String cataKey3 = cata2.getPackageId() + "/" + cataId3;
                    // Third-level categories are shared only under the same second-level category.
                    cata3 = cataMap.get(cataKey3);
                    if(cata3 == null){
                        cata3 = new DictCategoryInfoVO();
                        cata3.setPackageLevel(PackageLevel.ThirdLevel.getCode());
                        cata3.setPackageName(cataId3);
                        cata3.setPackageDesc(cataId3);
                        cata3.setCreateUser(userId);
                        cata3.setCreateTime(nowTime);
                        cata3.setPackageType(CatePackageType.Theme.getCode());
                        String packageId = dictCategoryInfoService.getSequencePackageId(CategoryPackagePrefix.ThirdLevel.getCode());
                        int order = NumberUtils.toInt(packageId.substring(CategoryPackagePrefix.ThirdLevel.getCode().length()), 1);
                        cata3.setOrderValue(order);
                        cata3.setPackageId(packageId);
                        cata3.setPackageCode(packageId);
                        cata3.setPackageAbvId(cata2.getPackageId());
                        cataList.add(cata3);
                        cataMap.put(cataKey3, cata3);
                    }

                    // 设置item相关属性
                    item.setCataId1(cata1.getPackageId());
                    // Category names read from the sheet are replaced by generated ids once all
                    // three lookups are done.
                    item.setCataId2(cata2.getPackageId());
                    item.setCataId3(cata3.getPackageId());
                    item.setCreateUser(userId);
                    item.setCreateTime(nowTime);
                    item.setAccessLevel(accessLevel);
                    item.setProjectId(projectId);

                    // 处理item
                    if(StringUtils.equals("不涉及", item.getDictId())){
                        // The marker value clears both dictId and dictCode, since the listener
                        // filled both from one cell.
                        item.setDictId(null);
                        item.setDictCode(null);
                    }
                }
                // Categories arrive in parent-first order together with the items.
                dictItemInfoService.excelUpload(excelUploadType,itemListener.getItemList(), cataList);
            }

            // 清除缓存
            clearItemCached();
            // "S" is returned even if both sheets were empty.
            return getResponseData("S");
        } catch (Exception e){
            // On failure the exception is logged and control falls to the failure response below.
            logger.error("导入数据标准失败 {}", e.getMessage(), e);
        }
        return getResponseData("上传失败");
    }

    /**
     * 数据标准excel数据项
     */
    public static class DictItemExcelReadListener extends AnalysisEventListener {

        /**
         * DBMS types keyed by "datatypeName-code" and by the lowercased code, as built by the
         * upload methods.
         */
        private Map<String, PubDbmsDatatypeVO> dbmsDataTypeMap;
        /**
         * Filled by invoke in row order; read by the controller after the sheet has been parsed.
         */
        private List<DictItemInfoVO> itemList = new ArrayList<>();

        /**
         * The header labels checkExcelFormat expects, in column order; 29 entries, whose indexes
         * match the columns that invoke reads.
         */
        List<String> HEAD = Arrays.asList(
                "标准类型", "标准项编号", "标准主题",
                "一级分类", "二级分类", "三级分类",
                "中文名称", "标准项编号", "英文名称",
                "常用名称", "业务含义", "制定依据",
                "适用类型", "适用条件", "监管标志",
                "数据类型", "数据长度",
                "引用代码", "代码定义原则", "代码引用标准",
                "编码规则", "校验规则", "标准项数据分级",
                "主数据所在系统","管理部门","发布状态",
                "发布时间", "备注","变更原因"
        );

        /**
         * Header cells as read by invokeHeadMap, compared with HEAD by checkExcelFormat.
         */
        List<String> headCellList = new ArrayList<>();
        // 匹配时输入已转为小写
        Pattern pattern = Pattern.compile("(\\w+)\\(\\s*(\\d+),?(\\d*)(\\s+byte)*\\s*\\)");


        public DictItemExcelReadListener(Map<String, PubDbmsDatatypeVO> dbmsDataTypeMap){
            this.dbmsDataTypeMap = dbmsDataTypeMap;
        }
        public List<DictItemInfoVO> getItemList() {
            return itemList;
        }

        public void setItemList(List<DictItemInfoVO> itemList) {
            this.itemList = itemList;
        }

        /**
         * With headRowNumber(1) this is called for the single header row; cells are appended by
         * index from 0 to size minus 1, and a repeated call would append again.
         */
        @Override
        public void invokeHeadMap(Map headMap, AnalysisContext context) {
            super.invokeHeadMap(headMap, context);
            // 表头的 map
            int size = headMap.size();
            for (int i = 0; i < size; i++) {
                headCellList.add((String) headMap.get(i));
            }
        }

        @Override
        public void invoke(Object data, AnalysisContext context) {
            // data 是每一行的数据
            Map<Integer, String> map = (Map<Integer, String>) data;

            // Cells are read by zero-based position matching HEAD; columns 0, 7, 14, 18, 19, 22
            // and 28 are not read.
            String itemId = map.get(1);
            String subjectId =map.get(2);
            String cataId1 = map.get(3);
            String cataId2 = map.get(4);
            String cataId3 = map.get(5);
            String itemName = map.get(6);
            String itemCode = map.get(8);

            String commonName = map.get(9);
            String bussDesc = map.get(10);
            String basicFormula = map.get(11);
            String suitType = map.get(12);
            String suitCond = map.get(13);
            String itemDataType = map.get(15);
            String itemDataLength = map.get(16);
            String dictId = map.get(17);
            String codeRule = map.get(20);
            String checklist = map.get(21);
            String mainSystem = map.get(23);
            String manageDept = map.get(24);
            String publishState = map.get(25);
            String publishTime = map.get(26);
            String itemRemarks = map.get(27);

            // Category cells keep the names here; the controller later swaps them for generated
            // package ids.
            DictItemInfoVO item = new DictItemInfoVO();
            item.setItemId(itemId);
            item.setSubjectId(subjectId);
            item.setCataId1(cataId1);
            item.setCataId2(cataId2);
            item.setCataId3(cataId3);

            item.setItemName(itemName);
            item.setItemCode(itemCode);
            item.setCommonName(commonName);
            item.setBussDesc(bussDesc);
            item.setBasicFormula(basicFormula);
            // map SuitType
            SuitType st = SuitType.getByName(suitType);
            // An unknown suit-type name gives null, and the field is left unset rather than
            // failing the row.
            if(st != null){
                item.setSuitType(st.getCode());
            }
            item.setSuitCond(suitCond);

            // Full-width parentheses and commas become ASCII and the text is trimmed; a null cell
            // becomes an empty string, which never matches. For example, "NUMBER（10，2）" becomes
            // "NUMBER(10,2)".
            itemDataLength = itemDataLength != null ? itemDataLength.replaceAll("（", "(").
                    replaceAll("）", ")").replaceAll("，", ",").trim() : "";
            // The field's pattern must match the whole lowercased text: a word, "(", a length, an
            // optional comma and precision, an optional " byte", then ")". For example,
            // "varchar2(20 byte)" gives varchar2, 20 and an empty precision. A space after the
            // comma makes the text fail to match, and then type, length and precision all stay
            // unset.
            Matcher matcher = pattern.matcher(itemDataLength.toLowerCase());
            if(matcher.matches()){
                String type = matcher.group(1);
                String length = matcher.group(2);
                String precision = matcher.group(3);
                // The first key joins the datatype-name cell as written with the lowercased type.
                // It only hits when the stored code is in lowercase; otherwise the lowercased-code
                // key is tried.
                String key = String.format("%s-%s", itemDataType,type);
                PubDbmsDatatypeVO dbmsDt = dbmsDataTypeMap.get(key);
                if(dbmsDt != null){
                    item.setItemDataType(dbmsDt.getDatatypeId());
                } else {
                    dbmsDt = dbmsDataTypeMap.get(type.toLowerCase());
                    if(dbmsDt != null){
                        item.setItemDataType(dbmsDt.getDatatypeId());
                    }
                }
                // The length group is all digits, but a number too large for an int makes valueOf
                // throw, and that ends the whole upload in the controller's catch block.
                item.setItemDataLength(Integer.valueOf(length));
                // Precision is set only when digits followed the comma, so "number(10)" leaves it
                // unset.
                if(StringUtils.isNotEmpty(precision)) {
                    item.setItemDataPrecision(Integer.valueOf(precision));
                }
            }



            item.setDictId(dictId);
            // The code-reference cell fills both dictId and dictCode.
            item.setDictCode(dictId);
            item.setCodeRule(codeRule);
            item.setChecklist(checklist);
            item.setMainSystem(mainSystem);
            item.setManageDept(manageDept);
            // An unknown publish-state name leaves the state unset.
            PublishState ps = PublishState.getByName(publishState);
            if(ps != null) {
                item.setPublishState(ps.getCode());
            }
            item.setPublishTime(publishTime);
            item.setItemRemarks(itemRemarks);

            // Every row is added here; unlike the option listener, there is no blank-key skip.
            itemList.add(item);
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
        }

        /**
         * Returns the error text when the header count differs from HEAD or at the first differing
         * label, and null when all labels match.
         */
        public String checkExcelFormat() {
            if(headCellList.size() != HEAD.size()){
                return "数据导入模板不正确";
            }
            for(int i = 0; i < HEAD.size(); i++){
                if(!StringUtils.equals(headCellList.get(i), HEAD.get(i))){
                    return "数据导入模板不正确";
                }
            }

            return null;
        }
    }

    /**
     * 数据标准excel代码值集
     */
    public static class DictOptionExcelReadListener extends AnalysisEventListener {

        /**
         * Enum rows in sheet order; the controller groups them by dictId.
         */
        private List<DictOptionEnumVO> optionList = new ArrayList<>();

        public List<DictOptionEnumVO> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<DictOptionEnumVO> optionList) {
            this.optionList = optionList;
        }

        /**
         * Expected header labels for the code-set sheet, in column order.
         */
        private List<String> HEAD = Arrays.asList(
                "代码编号", "中文名称", "代码值", "代码值描述","备注",
                "公共代码状态", "变更原因"
        );
        private List<String> headCellList = new ArrayList<>();

        /**
         * Appends header cells by index, as in the item listener.
         */
        @Override
        public void invokeHeadMap(Map headMap, AnalysisContext context) {
            super.invokeHeadMap(headMap, context);
            // 表头的 map
            int size = headMap.size();
            for (int i = 0; i < size; i++) {
                headCellList.add((String) headMap.get(i));
            }
        }

        @Override
        public void invoke(Object data, AnalysisContext context) {
            // data 是每一行的数据
            Map<Integer, String> map = (Map<Integer, String>) data;

            DictOptionEnumVO option = new DictOptionEnumVO();
            // Rows with a blank code-set id are dropped, so empty trailing rows add nothing.
            String dictId = map.get(0);
            if(StringUtils.isBlank(dictId)){
                return;
            }
            option.setDictId(dictId);
            // dictCode mirrors dictId from column 0; column 6 is not read.
            option.setDictCode(dictId);
            option.setDictName(map.get(1));
            option.setOptionCode(map.get(2));
            option.setOptionName(map.get(3));
            option.setOptionRemarks(map.get(4));
            // 有效 ==> P 无效 ==D
            String state = map.get(5);
            // Only the exact text in column 5 gives P; empty, null or any other text gives D.
            if(StringUtils.equals(state, "有效")){
                state = "P";
            } else {
                state = "D";
            }
            option.setPublishState(state);

            optionList.add(option);
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
        }

        /**
         * Same header comparison as the item listener: the error text on mismatch, null on a
         * match.
         */
        public String checkExcelFormat() {
            if(headCellList.size() != HEAD.size()){
                return "数据导入模板不正确";
            }
            for(int i = 0; i < HEAD.size(); i++){
                if(!StringUtils.equals(headCellList.get(i), HEAD.get(i))){
                    return "数据导入模板不正确";
                }
            }

            return null;
        }
    }


    /**
     * 查询概况表
     *
     * @return ResponseData<Map < String, Object>>
     */
    @GetMapping(value = "/dict/summary/index")
    @ResponseBody
    public ResponseData<Map<String, Object>> queryStandardSummary(@RequestParam Map<String, Object> param) {
        // All request parameters are passed to the service as one map, and its result is returned
        // unchanged.
        Map<String, Object> outputVo = dictItemInfoService.queryStandardSummary(param);
        return getResponseData(outputVo);
    }

    /**
     * 查询标准统计列表
     *
     * @param param
     * @return ResponseData<List < Map < String, Object>>>
     */
    @RequestMapping(value = "/dict/std/counts", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryStdSummaryList(@RequestParam Map<String, Object> param) {
        // Request parameters pass through as a map; the list comes back unchanged.
        List<Map<String, Object>> outputVo = null;
        outputVo = dictItemInfoService.queryStdSummaryList(param);
        return getResponseData(outputVo);
    }

    /**
     * 下载excel
     */
    @RequestMapping(value = "/dict/item/info/download", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelDownload(HttpServletResponse response) {
        // Builds a full export: the cover sheet gets today's date, sheets 1 to 3 are filled page
        // by page, and the finished file is streamed to the client.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // One date value is used both for the cover sheet and in the download name, so the two
            // always agree.
            String today = CurrentDateUtil.getTodayDate();

            // 1. 拉取模板
            DocTemplateRepoPullQueueExecutor.syncRun();
            // The template is pulled before its path is read, as in the template downloads.
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            File templateFile = new File(templateRootPath + File.separator + "xlsx" + File.separator + "数据标准_基础数据标准-模板.xlsx");

            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            String downloadFileName = String.format("数据开发平台_数据标准_%s.xlsx", today);
            // 设置文件名
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(downloadFileName.getBytes(), "iso-8859-1"));

            // 2. 新生成excel文件
            File targetFile = new File(DOCS_PATH, downloadFileName);
            // The output folder under DOCS_PATH is created if missing; a file with the same name
            // from an earlier export that day is written over.
            targetFile.getParentFile().mkdirs();

            // The writer copies the template into the target file, and fill() writes data into the
            // template sheets rather than appending plain rows.
            ExcelWriter excelWriter = EasyExcel.write(targetFile).withTemplate(templateFile).build();
            WriteSheet indexSheet = EasyExcel.writerSheet(0, "封面").build();
            IndexExcelData indexData = new IndexExcelData();
            indexData.setToday(today);
            // fill() replaces the cover's placeholders with the today property of IndexExcelData.
            excelWriter.fill(indexData, indexSheet);

            // Sheets are addressed by index and name, and their order matches the upload layout,
            // with code sets at 2 and items at 3.
            WriteSheet devLogSheet = EasyExcel.writerSheet(1, "历史变更记录").head(DictDevLogVO.class).build();
            devLogData(excelWriter, devLogSheet);

            WriteSheet optionSheet = EasyExcel.writerSheet(2, "公共代码项").head(DictOptionVO.class).build();
            optionData(excelWriter, optionSheet);

            WriteSheet itemSheet = EasyExcel.writerSheet(3, "数据标准项").head(DictItemInfoVO.class).build();
            itemData(excelWriter, itemSheet);

            // finish() must complete before the target file is read, because the workbook is only
            // fully written when the writer finishes.
            excelWriter.finish();

            // 3 导出
            ServletOutputStream out = response.getOutputStream();
            // The generated file, not the template, is streamed in 2048-byte chunks.
            bis = new BufferedInputStream(new FileInputStream(targetFile));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // 循环读取文件的内容并输出至客户端
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            // The finally block closes both streams after this return; any failure logs and gives
            // false.
            return getResponseData(true);
        } catch (Exception e) {
            logger.error("下载excel模型异常", e);
        } finally {
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
        return getResponseData(false);
    }

    /**
     * Fill model for the cover sheet; its only property is the date text.
     */
    public static class IndexExcelData {
        private String today;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }
    }

    /**
     * Rows per page for the export queries; calcLoop divides by the same value.
     */
    private final int loadPageSize = 500;
    /**
     * Folder for generated exports, taken from the tdp.docs.path property.
     */
    @Value("${tdp.docs.path}")
    private String DOCS_PATH;
    /**
     * 变更记录的数据写入到excel
     */
    public void devLogData(ExcelWriter excelWriter, WriteSheet sheet) {

        // Page one is queried first; the total count is then read back from param, so the service
        // must record the total on it.
        DictDevLogVO param = new DictDevLogVO();
        param.setSize(loadPageSize);

        List<DictDevLogVO> list = dictDevLogService.queryAllOwner(param);
        int total = param.getTotal();

        // With fewer than 500 rows in total, the first page holds everything. Otherwise pages 2 to
        // calcLoop(total) follow; for a total of 1200 that means pages 2 and 3, while a total of
        // exactly 500 gives one page and no further queries.
        if (total < loadPageSize) {
            excelWriter.fill(list, sheet);
        } else {
            excelWriter.fill(list, sheet);
            // 计算分页
            int loop = calcLoop(total);
            // The same param is reused with only the page changed, so the size and filters stay
            // fixed.
            for (int i = 2; i <= loop; i++) {
                param.setPage(i);
                list = dictDevLogService.queryAllOwner(param);
                excelWriter.fill(list, sheet);
            }
        }
    }

    /**
     * 代码集的数据写入到excel
     */
    public void optionData(ExcelWriter excelWriter, WriteSheet sheet) {

        // Same paging scheme as devLogData: the first page, the total read back from param, then
        // pages 2 onward.
        DictOptionEnumVO param = new DictOptionEnumVO();
        param.setSize(loadPageSize);

        List<DictOptionVO> list = dictOptionEnumService.queryAllOptionForExcel(param);
        int total = param.getTotal();

        if (total < loadPageSize) {
            excelWriter.fill(list, sheet);
        } else {
            excelWriter.fill(list, sheet);
            // 计算分页
            int loop = calcLoop(total);
            for (int i = 2; i <= loop; i++) {
                param.setPage(i);
                // Each later page is filled after the earlier ones, so rows stay in query order.
                list = dictOptionEnumService.queryAllOptionForExcel(param);
                excelWriter.fill(list, sheet);
            }
        }
    }

    /**
     * 数据项数据写入到excel
     */
    public void itemData(ExcelWriter excelWriter, WriteSheet sheet) {

        // Same paging as the other sheets, over items in export form.
        DictItemInfoVO param = new DictItemInfoVO();
        param.setSize(loadPageSize);

        List<DictItemInfoVO> list = dictItemInfoService.queryAllForExcelByPage(param);
        int total = param.getTotal();

        if (total < loadPageSize) {
            excelWriter.fill(list, sheet);
        } else {
            excelWriter.fill(list, sheet);
            // 计算分页
            int loop = calcLoop(total);
            for (int i = 2; i <= loop; i++) {
                param.setPage(i);
                // Reuses param with the page number advanced.
                list = dictItemInfoService.queryAllForExcelByPage(param);
                excelWriter.fill(list, sheet);
            }
        }
    }

    /**
     * 分页
     */
    private int calcLoop(int size) {
        // Ceiling division by loadPageSize: 1000 rows give 2 pages, 1001 give 3, and 0 gives 0.
        int loop = size / loadPageSize;
        if (size % loadPageSize > 0) {
            return loop + 1;
        } else {
            return loop;
        }
    }
    /**
     * 根据项目查询数据项序号
     *
     */
    @RequestMapping(value = "/dict/item/info/seq", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryItemIdSeqWithPrefix(@RequestParam("projectId") String projectId ) {
        // Returns the project's next prefixed item id from the same sequence that
        // insertDictItemInfoFormField uses.
        String seq = dictItemInfoService.querySeqWithPrefix(projectId);
        return getResponseData(seq);
    }
}
