/*
 * Serves REST endpoints under /api for dictionary word roots: create, update, delete and lookup by
 * id, a single-term search, two list queries, an Excel bulk import and a template download. Each
 * endpoint fills in user and time fields where needed, hands a DictWordInfoVO to the injected
 * DictWordInfoService and wraps the result with getResponseData. The import reads the first sheet
 * synchronously with EasyExcel. A listener collects the header cells and the rows into local
 * lists, and the header is then checked against five expected labels before the rows go to the
 * service. The template download runs a repository sync first, then streams an xlsx file from the
 * synced template path.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictWordInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictWordInfoVO;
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
public class DictWordInfoController extends AbstractController {

    /**
     * Service bean selected by the name "dictWordInfoService"; every endpoint in this controller
     * delegates to it.
     */
    @Autowired
    @Qualifier("dictWordInfoService")
    private DictWordInfoService dictWordInfoService;


    @DictDevLogAnno(action = DictLogChangeType.Add, logCatalog = "word", itemId = "${args[0].wordId}", itemCode = "${args[0].wordShortCode}", itemName = "${args[0].wordCnDesc}")
    @PostMapping("/dict/word/info")
    @ResponseBody
    public ResponseData<Integer> insertDictWordInfo(@RequestBody DictWordInfoVO inDictWordInfoVo) {
        // The key is generated on the server, so any wordId the client sends is overwritten; the
        // audit annotation's itemId expression reads this same field.
        inDictWordInfoVo.setWordId(KeyUtil.createUUIDKey());
        // The creator is taken from the current user info, not from the request body.
        inDictWordInfoVo.setCreateUser(getUserInfo().getUserId());
        inDictWordInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictWordInfoService.insertDictWordInfo(inDictWordInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * The delete log takes code and name from the "old" expressions instead of the request, so
     * from the body it reads only wordId.
     */
    @DictDevLogAnno(action = DictLogChangeType.Delete, logCatalog = "word", itemId = "${args[0].wordId}", itemCode = "${old.wordShortCode}", itemName = "${old.wordCnDesc}")
    @DeleteMapping("/dict/word/info")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody DictWordInfoVO inDictWordInfoVo) {
        int outputVo = dictWordInfoService.deleteByPk(inDictWordInfoVo);
        return getResponseData(outputVo);
    }

    @DictDevLogAnno(action = DictLogChangeType.Update, logCatalog = "word", itemId = "${args[0].wordId}", itemCode = "${args[0].wordShortCode}", itemName = "${args[0].wordCnDesc}")
    @PutMapping("/dict/word/info")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody DictWordInfoVO inDictWordInfoVo) {
        // Only the modifier and the modify time are stamped here; the other fields are passed to
        // the service exactly as the client sent them.
        inDictWordInfoVo.setLastModifyUser(getUserInfo().getUserId());
        inDictWordInfoVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictWordInfoService.updateByPk(inDictWordInfoVo);
        return getResponseData(outputVo);
    }

    @GetMapping("/dict/word/info/{wordId}")
    @ResponseBody
    public ResponseData<DictWordInfoVO> queryByPk(@PathVariable("wordId") String wordId) {
        // The service takes a VO, so the path id is wrapped in an otherwise empty one.
        DictWordInfoVO inVo = new DictWordInfoVO();
        inVo.setWordId(wordId);
        DictWordInfoVO outputVo = dictWordInfoService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/word/ss/{word}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<DictWordInfoVO>> searchByWord(@PathVariable("word") String word) {
        DictWordInfoVO inVo = new DictWordInfoVO();
        // The same term goes into both the short code and the Chinese description, so the
        // level-three query receives one value under two fields.
        inVo.setWordShortCode(word);
        inVo.setWordCnDesc(word);
        List<DictWordInfoVO> outputVo = dictWordInfoService.queryAllByLevelThree(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/my/dict/word/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<DictWordInfoVO>> queryMyDictWordInfoAll(DictWordInfoVO vo) {

        List<DictWordInfoVO> outputVo = null;

        // 设置参数
        setUserInfoToVO(vo);

        // 权限级别
        outputVo = dictWordInfoService.queryAllByLevelOne(vo);

        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/dict/word/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<DictWordInfoVO>> queryPublicDictWordInfoAll(DictWordInfoVO vo) {

        List<DictWordInfoVO> outputVo = null;

        // 设置参数
        setUserInfoToVO(vo);

        // 查询公共词根
        outputVo = dictWordInfoService.queryAllByLevelTwo(vo);

        return getResponseData(outputVo);
    }

    @PostMapping("/dict/word/info/excel")
    @ResponseBody
    public ResponseData<String> uploadExcel(@RequestParam("excelUploadType")String excelUploadType, @RequestPart("file") MultipartFile file) {
        try {
            List<DictWordInfoVO> list = new ArrayList<>();
            // User and timestamp are captured once, outside the listener, so every row of one
            // upload shares the same creator and create time.
            UserInfo userInfo = getUserInfo();
            String createTime = TimeUtil.getCurrentDateTime();
            // Expected header labels; they are compared position by position, so column order
            // matters as well as text.
            final List<String> HEAD = Arrays.asList("名词中文名","名称英文名","词根类型","添加/修改日期","备注");
            List<String> headCellList = new ArrayList<>();
            // doReadSync reads the first sheet; with headRowNumber(1), row 1 goes to invokeHeadMap
            // and each later row to invoke, filling the two local lists.
            EasyExcel.read(file.getInputStream(), DictWordInfoData.class, new AnalysisEventListener<DictWordInfoData>() {
                @Override
                public void invokeHeadMap(Map<Integer, String> headMap, AnalysisContext context) {
                    super.invokeHeadMap(headMap, context);
                    // headMap is keyed by column index; looping from 0 to size-1 adds null for any
                    // missing index, and that null then fails the label check.
                    int size = headMap.size();
                    for (int i = 0; i < size; i++) {
                        headCellList.add(headMap.get(i));
                    }
                }

                @Override
                public void invoke(DictWordInfoData dictWordInfoData, AnalysisContext analysisContext) {
                    DictWordInfoVO dictWordInfoVO = new DictWordInfoVO();
                    // Each row gets a new UUID, and this method does not compare rows with words
                    // already stored.
                    dictWordInfoVO.setWordId(UUIDUtil.getUUID());
                    dictWordInfoVO.setWordCnDesc(dictWordInfoData.wordCnDesc);
                    dictWordInfoVO.setWordShortCode(dictWordInfoData.wordShortCode);
                    dictWordInfoVO.setWordEnDesc(dictWordInfoData.wordShortCode);
                    dictWordInfoVO.setCreateTime(createTime);
                    dictWordInfoVO.setCreateUser(userInfo.getUserId());
                    list.add(dictWordInfoVO);
                }

                // Left empty because validation and the insert run after doReadSync returns.
                @Override
                public void doAfterAllAnalysed(AnalysisContext analysisContext) {

                }
            }).sheet().headRowNumber(1).doReadSync();

            // The header is checked only after the whole sheet has been read, so rows collected
            // from a wrong template are simply discarded. Example: a sheet with four header cells
            // fails here, 4 != 5.
            if (headCellList.size() != HEAD.size()){
                return getResponseData("数据导入模板不正确");
            }
            for (int i = 0; i < HEAD.size(); i++) {
                // StringUtils.equals is null-safe but requires exact text, so a label with an
                // extra space is rejected.
                if (!StringUtils.equals(headCellList.get(i),HEAD.get(i))){
                    return getResponseData("数据导入模板不正确");
                }
            }
            //执行插入操作
            if (list.size() > 0) {
                // A sheet with a valid header but no data rows skips the service call. The service
                // answers -1 when the rows could not be stored.
                if (dictWordInfoService.excelUpload(excelUploadType,list) < 0) {
                    return getResponseData("上传失败");
                }
            }
        } catch (Exception e) {
            logger.error("导入词根失败 {}", e.getMessage(), e);
            return getResponseData("上传失败");
        }
        // "S" marks success, and it is also returned when the sheet had a valid header but no
        // rows.
        return getResponseData("S");
    }

    public static class DictWordInfoData{

        @ExcelProperty("名称英文名")
        private String wordShortCode;

        @ExcelProperty("名词中文名")
        private String wordCnDesc;

        public String getWordShortCode() {
            return wordShortCode;
        }

        public void setWordShortCode(String wordShortCode) {
            this.wordShortCode = wordShortCode;
        }

        public String getWordCnDesc() {
            return wordCnDesc;
        }

        public void setWordCnDesc(String wordCnDesc) {
            this.wordCnDesc = wordCnDesc;
        }
    }


    /**
     * 下载excel模版功能
     */
    @RequestMapping(value = "/dict/word/info/template", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> excelTemplateDownload(HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // The sync call runs before the path is read, so the file is taken from the template
            // repository as it stands after that call.
            DocTemplateRepoPullQueueExecutor.syncRun();
            String templateRootPath = DocTemplateRepoPullQueueExecutor.getDocTemplatePath();
            // Resolves to <templateRoot>/xlsx/dictWordInfoTemplate.xlsx.
            File file = new File(templateRootPath + File.separator + "xlsx" + File.separator+"dictWordInfoTemplate.xlsx");
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // The file name's bytes in the platform default encoding are reread as ISO-8859-1, so
            // each byte becomes one header character.
            response.setHeader("Content-Disposition", "attachment;filename="
                    +  new String("数据词根.xlsx".getBytes(),"iso-8859-1"));

            ServletOutputStream out = response.getOutputStream();

            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(out);

            // The file is copied in 2048-byte chunks until read returns -1 at end of file.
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
            // Runs on success and on failure; each stream is handed to ResourceCloseUtil,
            // including when it is still null because an earlier step threw.
            ResourceCloseUtil.closeInputStream(bis);
            ResourceCloseUtil.closeOutputStream(bos);
        }
    }
}
