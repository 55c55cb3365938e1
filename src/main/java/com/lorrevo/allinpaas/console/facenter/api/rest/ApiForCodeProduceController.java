/*
 * Exposes REST endpoints that generate source code from a data model table and a code template,
 * record each generation, and let clients browse, read and download the results. A generation call
 * gathers a table's metadata and fields, its project and the template files, then hands them all
 * to CodeProduceService. After that it inserts or updates a CodeProduceInfo record keyed by a
 * produce id. Browsing endpoints turn configured directories under facenter.code.path and
 * facenter.template.path into JSON trees through DirectoryTreeUtil. The two file-open endpoints
 * read a file as UTF-8 text after confining its path to a base directory with resolveInBase.
 */
package com.lorrevo.allinpaas.console.facenter.api.rest;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.allinpaas.console.facenter.common.util.DirectoryTreeUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.facenter.common.util.SpringPropertyUtils;
import com.lorrevo.allinpaas.console.dmcenter.common.util.TmModelUtil;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeProduceInfoBo;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeTemplateFileBo;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeTemplateInfoBo;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeProduceInfoService;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeProduceService;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeTemplateFileService;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeTemplateInfoService;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeProduceInfoVO;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateFileVO;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ProjectTmInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ProjectTmInfoVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableFieldBo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;
import com.lorrevo.sdk.beans.freemarker.bo.TmProjectInfoBo;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * API: 代码生成器 Web 入口
 *
 */

@RestController
@RequestMapping("/api")
public class ApiForCodeProduceController extends AbstractController {

    private final static Logger logger = LoggerFactory.getLogger(ApiForCodeProduceController.class);

    @Autowired
    @Qualifier("codeProduceInfoService")
    private CodeProduceInfoService codeProduceInfoService;

    @Autowired
    @Qualifier("codeProduceService")
    private CodeProduceService codeProduceService;

    @Autowired
    @Qualifier("codeTemplateFileService")
    private CodeTemplateFileService codeTemplateFileService;

    @Autowired
    @Qualifier("codeTemplateInfoService")
    private CodeTemplateInfoService codeTemplateInfoService;

    @Autowired
    @Lazy
    private ProjectTmInfoService projectTmInfoService;

    @Autowired
    @Lazy
    private ModelTableInfoService modelTableInfoService;

    @Autowired
    @Lazy
    private ModelTableFieldService modelTableFieldService;


    /**
     * 代码生成器生成代码
     */
    @GetMapping("/code/produce/{modelTableId}/{codeTemplateId}/{produceId}")
    @ResponseBody
    public ResponseData<CodeProduceInfoVO> codeProduce(@PathVariable("modelTableId") String modelTableId, @PathVariable("codeTemplateId") String codeTemplateId, @PathVariable("produceId") String produceId) {
        logger.info("代码生成开始...");
        // The current user's id is used both as the author passed to the generator and as the
        // record's createUser.
        String author = getUserInfo().getUserId();
        boolean isReProduce = false;
        CodeProduceInfoBo cpib = null;
        CodeProduceInfoVO cpiv = null;
        // The literal "NONE" (or an empty id) marks a first generation; any other value is taken
        // as the id of an existing record to regenerate.
        if(!StringUtils.isEmpty(produceId) && !"NONE".equals(produceId)) { // 重新生成完善已生成代码信息表
            isReProduce = true;
            CodeProduceInfoVO inVo = new CodeProduceInfoVO();
            inVo.setProduceId(produceId);
            // The stored record supplies modelTableId and codeTemplateId on a regeneration, so the
            // table and template ids in the URL are ignored on this branch.
            CodeProduceInfoVO storedCpiv = codeProduceInfoService.queryByPk(inVo);
            cpib = new CodeProduceInfoBo();
            BeanUtils.copyProperties(storedCpiv, cpib); //复制storedCpiv到BO
        } else {
            // A new produce id is a fresh UUID key; it also names the output folder and zip that
            // codeView and codeDownload look up later.
            produceId = KeyUtil.createUUIDKey();
            cpib = new CodeProduceInfoBo();
            cpib.setProduceId(produceId);
            cpib.setProduceType("");  //不保存生成方式
            cpib.setModelTableId(modelTableId);//表标识
            cpib.setCodeTemplateId(codeTemplateId);//模板标识
        }

        /**
         * 获取modelTableId下的数据对象信息bo变量
         *
         */
        ModelTableInfoVO mtInVo = new ModelTableInfoVO();
        // From here on, table and template ids are read from cpib rather than from the path
        // variables, so both branches share one lookup path.
        mtInVo.setObjectId(cpib.getModelTableId());
        ModelTableInfoVO mti = modelTableInfoService.queryByPk(mtInVo);//通过表标识获取表相关信息  保存到mtib中(建模元素信息)
        ModelTableInfoBo mtib = new ModelTableInfoBo();
        mtib.setTableId(mti.getObjectId());
        mtib.setTableCode(mti.getObjectCode());
        mtib.setTableName(mti.getObjectName());
        // The table code is turned into a class name and a property name for the templates; both
        // derive from the same objectCode.
        mtib.setModelClassName(TmModelUtil.tableCodeToClassName(mti.getObjectCode()));
        mtib.setJavaPropertyName(TmModelUtil.fieldToProperty(mti.getObjectCode()));
        /**
         * 获取表字段信息  保存到fieldList(mtfbList)中
         */
        ModelTableFieldVO mtfv = new ModelTableFieldVO();
        mtfv.setObjectId(cpib.getModelTableId());
        // The field list is fetched by the table's object id; an empty list gives a bean with no
        // fields rather than an error.
        List<ModelTableFieldVO> mtfvList = modelTableFieldService.queryModelTableField(mtfv);//获取模型字段列表
        List<ModelTableFieldBo> mtfbList = new ArrayList<>();//存储所有表字段信息bo
        ModelTableFieldBo mtfb;
        for (ModelTableFieldVO mtf : mtfvList) {//mtf 单个表字段信息
            mtfb = new ModelTableFieldBo();
            BeanUtils.copyProperties(mtf, mtfb); //将mtf复制到mtfb
            String javaPropertyName = TmModelUtil.fieldToProperty(mtf.getFieldCode());//下划线转驼峰
            // StringUtils.capitalize only upper-cases the first character, e.g. "userName" becomes
            // "UserName", which the templates can use as a getter or setter suffix.
            mtfb.setJavaMethodName(StringUtils.capitalize(javaPropertyName));//首字母大写
            mtfb.setJavaPropertyName(javaPropertyName);
            mtfb.setJavaType(TmModelUtil.fieldTypeToJavaType(mtf.getFieldType())); //ResultSet（字段数据库类型） 转 Java数据类型
            mtfbList.add(mtfb);
        }
        mtib.setFieldList(mtfbList);
        logger.info("表名：" + mtib.getTableCode());

        /**
         * 获取数据项目信息
         */
        ProjectTmInfoVO ptiv = new ProjectTmInfoVO();
        // The table id is placed in the projectId slot because queryByModelId resolves the owning
        // project from a model id.
        ptiv.setProjectId(cpib.getModelTableId());
        ProjectTmInfoVO outPtiv = projectTmInfoService.queryByModelId(ptiv);
        TmProjectInfoBo mpib = new TmProjectInfoBo();
        mpib.setProjectId(outPtiv.getProjectId());
        mpib.setProjectCode(outPtiv.getProjectCode());
        mpib.setProjectName(outPtiv.getProjectName());
        mpib.setProjectType(outPtiv.getProjectType());
        logger.info("数据对象工程：" + mpib.getProjectCode());

        /**
         * 获取使用模板信息
         */
        CodeTemplateInfoVO ctiv = new CodeTemplateInfoVO();
        ctiv.setTemplateId(cpib.getCodeTemplateId());
        // The template record is read only for its id and name, which are used later in the log
        // line and in the generation description.
        CodeTemplateInfoVO outputCtiv = codeTemplateInfoService.queryByPk(ctiv);
        CodeTemplateInfoBo ctib = new CodeTemplateInfoBo();
        ctib.setTemplateId(outputCtiv.getTemplateId());
        ctib.setTemplateName(outputCtiv.getTemplateName());
        logger.info("模板名称：" + ctib.getTemplateName());
        // Template files are loaded by template id and copied into BOs one to one, in the order
        // the service returns them.
        List<CodeTemplateFileVO> outputCtfvList = codeTemplateFileService.getCodeTemplateFile(cpib.getCodeTemplateId());//获取模板文件
        List<CodeTemplateFileBo> ctfbList = new ArrayList<>();
        CodeTemplateFileBo ctfb;
        for (CodeTemplateFileVO ctf : outputCtfvList) {
            ctfb = new CodeTemplateFileBo();
            BeanUtils.copyProperties(ctf, ctfb);
            ctfbList.add(ctfb);
        }



        // Generation runs before the record is saved, so if it throws, no insert or update of the
        // CodeProduceInfo record takes place.
        codeProduceService.produceModelBeanCode(author, cpib, mpib, mtib, ctfbList);//模型bean生成代码

        // A new record gets a description and the table and template names; a regeneration keeps
        // the stored ones and only refreshes produceTime.
        if (!isReProduce) {
            // The description concatenates the table code and template name directly, e.g. table
            // "T_USER" and template "Entity" give "生成T_USEREntity".
            cpib.setProduceDesc("生成" + mtib.getTableCode() + ctib.getTemplateName()); //生成描述
            cpib.setModelTableCode(mtib.getTableCode());
            cpib.setModelTableName(mtib.getTableName());
            cpib.setCodeTemplateName(ctib.getTemplateName());

            cpib.setCreateUser(author);
            // Create time and produce time come from a single call, so on first generation the two
            // fields hold identical values.
            cpib.setCreateTime(CurrentDateUtil.getTodayDateEx2());//创建时间 和 生成时间
            cpib.setProduceTime(cpib.getCreateTime());

            cpiv = new CodeProduceInfoVO(); // 保存代码生成记录
            BeanUtils.copyProperties(cpib, cpiv);//将cpib中数据复制cpiv
            this.codeProduceInfoService.insertCodeProduceInfo(cpiv);  //保存生成代码信息
        } else {
            cpib.setProduceTime(CurrentDateUtil.getTodayDateEx2());

            cpiv = new CodeProduceInfoVO(); // 保存代码生成记录
            BeanUtils.copyProperties(cpib, cpiv);
            this.codeProduceInfoService.updateByPk(cpiv);
        }
        logger.info("代码生成完成!");
        // A new VO is built from cpib, so the response reflects every field set above, including
        // the produce id the client needs for view and download.
        cpiv = new CodeProduceInfoVO(); // 返回代码生成记录
        BeanUtils.copyProperties(cpib, cpiv);
        return getResponseData(cpiv);
    }


    /**
     * 查看所生成代码
     */
    @GetMapping("/code/view/{produceId}")
    @ResponseBody
    public ResponseData<String> codeView(@PathVariable("produceId") String produceId) {
        // A missing id returns a response with null data and an explanatory message instead of an
        // error status.
        if(StringUtils.isEmpty(produceId)) {
            logger.info("需要传入代码生成标识!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入代码生成标识!");
            return data;
        }
        // The produce id is appended to the configured path with no separator added, so a
        // configured path ending in a separator makes the id a child directory name.
        String codePath = SpringPropertyUtils.getProperty("facenter.code.path") + produceId;
        logger.info("代码目录：" + codePath);
        // The tree for the generated output directory is returned as a JSON string inside the
        // response data.
        String treeStr = DirectoryTreeUtil.getTreeJson(codePath);

        return getResponseData(treeStr);
    }


    /**
     * 模板目录预览
     */
    @GetMapping("/code/template/preview/{templateId}")
    @ResponseBody
    public ResponseData<String> codeTemplate(@PathVariable("templateId") String templateId) {
        // Same empty-input handling as codeView: null data plus a message.
        if (StringUtils.isEmpty(templateId)) {
            logger.info("需要传入模板标识!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入模板标识!");
            return data;
        }

        // The template directory depends on whether the template is tied to an application
        // template; getTemplatePath decides that.
        String templatePath = this.getTemplatePath(templateId);
        logger.info("模板目录：" + templatePath);
        String treeStr = DirectoryTreeUtil.getTreeJson(templatePath);
        return getResponseData(treeStr);
    }

    /**
     * 获取模板路径
     */
    private String getTemplatePath(String templateId){
        // The template record is loaded by primary key and read only for its appTemplateId and
        // templateId.
        CodeTemplateInfoVO templateParam = new CodeTemplateInfoVO();
        templateParam.setTemplateId(templateId);
        CodeTemplateInfoVO codeTemplateInfoVO = codeTemplateInfoService.queryByPk(templateParam);

        // 关联了应用模板时，模板位于模板根目录的上一级目录
        if(StringUtils.isNotBlank(codeTemplateInfoVO.getAppTemplateId())){
            // With a linked application template, the directory is a sibling of the configured
            // template root, e.g. root "/tpl/base" and id "T1" give "/tpl/T1".
            String basePath = SpringPropertyUtils.getProperty("facenter.template.path");
            File baseFile = new File(basePath);
            File parentFile = baseFile.getParentFile();
            String templatePath = parentFile.getAbsolutePath() + File.separator + codeTemplateInfoVO.getTemplateId();
            return templatePath;
        }
        // Without a linked application template, the directory sits inside the configured root,
        // e.g. "/tpl/base" and "T1" give "/tpl/base/T1".
        String templatePath = SpringPropertyUtils.getProperty("facenter.template.path") + File.separator + codeTemplateInfoVO.getTemplateId();
        return templatePath;
    }

    /**
     * 模板文件打开
     */
    @PostMapping("/code/template/file/open")
    @ResponseBody
    public ResponseData<String> codeTemplateFileOpen(@RequestParam(name = "templateId") String templateId,@RequestParam(name = "file") String file) {
        // Only the file parameter is checked here; templateId is a required request parameter, so
        // Spring rejects a request that omits it.
        if (StringUtils.isEmpty(file)) {
            logger.info("需要传入要打开的文件!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入要打开的文件!");
            return data;
        }
        String templatePath = this.getTemplatePath(templateId);


        File basePath = new File(templatePath);
        // File paths are resolved against the parent of the template directory, not against the
        // template directory itself.
        File parentFile = basePath.getParentFile();


        StringBuffer content = new StringBuffer("");
        if(!StringUtils.isEmpty(file)) {
            BufferedReader br = null;

            try {
                // resolveInBase throws FileNotFoundException for a path that leaves the base
                // directory, and that lands in the IOException handler below like any other read
                // failure.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(resolveInBase(String.valueOf(parentFile.getAbsoluteFile()), file)),"UTF-8"));
                String data = br.readLine();
                while (data != null) {
                    // Each line gets a "\n" appended, so the returned text ends with a newline and
                    // any "\r\n" endings in the file come back as "\n".
                    content.append(data+"\n");
                    data = br.readLine();
                }
            } catch (IOException e) {
                // On a read failure the client gets null data and a generic message; the requested
                // path is only logged.
                logger.error("打开文件失败 " + file, e);
                ResponseData<String> data = getResponseData(null);
                data.setMessage("文件打开失败!");
                return data;
            } finally {
                if(br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The text is wrapped as {"content": ...} and serialized with fastjson, so the response
        // data is a JSON string, not a nested object.
        Map<String, Object> map = new HashMap<>(1);
        map.put("content", content.toString());
        String jsonResult = JSON.toJSONString(map);
        return getResponseData(jsonResult);
    }


    /**
     * 代码文件打开
     */
    @PostMapping("/code/file/open")
    @ResponseBody
    public ResponseData<String> codeFileOpen( @RequestParam(name = "file") String file) {
        if (StringUtils.isEmpty(file)) {
            logger.info("需要传入要打开的文件!");
            ResponseData<String> data = getResponseData(null);
            data.setMessage("需要传入要打开的文件!");
            return data;
        }
        // Code files are resolved against the whole code root, so the file parameter must include
        // the produce id folder in its relative path.
        String codePath = SpringPropertyUtils.getProperty("facenter.code.path");

        StringBuffer content = new StringBuffer("");
        if(!StringUtils.isEmpty(file)) {
            BufferedReader br = null;

            try {
                // The same containment check as the template reader applies, with the configured
                // code root as the base directory.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(resolveInBase(codePath, file)),"UTF-8"));
                String data = br.readLine();
                while (data != null) {
                    content.append(data+"\n");
                    data = br.readLine();
                }
            } catch (IOException e) {
                logger.error("打开文件失败 " + file, e);
                ResponseData<String> data = getResponseData(null);
                data.setMessage("文件打开失败!");
                return data;
            } finally {
                if(br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Map<String, Object> map = new HashMap<>(1);
        map.put("content", content.toString());
        String jsonResult = JSON.toJSONString(map);
        return getResponseData(jsonResult);
    }

    /**
     * 解析目录下的文件，文件须位于该目录内
     */
    private static File resolveInBase(String base, String file) throws IOException {
        // Canonicalizing the base resolves "..", "." and symbolic links, so the prefix check below
        // compares real locations.
        File baseDir = new File(base + File.separator).getCanonicalFile();
        // The target is built from the raw parameter and canonicalized the same way, e.g. base
        // "/code" and file "a/../../etc/x" become "/etc/x".
        File target = new File(base + File.separator + file).getCanonicalFile();
        // Path.startsWith compares whole name elements, so "/code2/x" is not accepted under base
        // "/code"; a rejected path raises FileNotFoundException with the requested name.
        if (!target.toPath().startsWith(baseDir.toPath())) {
            throw new FileNotFoundException(file);
        }
        return target;
    }

    /**
     *  代码下载
     */
    @GetMapping("/code/download/{produceId}")
    public void codeDownload(@PathVariable("produceId") String produceId, HttpServletRequest request, HttpServletResponse response) {
        // An empty id returns without setting a status or body, so the client receives an empty
        // default response.
        if(StringUtils.isEmpty(produceId)) {
            logger.info("需要传入代码生成标识!");
            return;
        }

        // The zip sits beside the output directory under the same root, named produce id plus
        // ".zip".
        String codeZipFilePath = SpringPropertyUtils.getProperty("facenter.code.path")+produceId+".zip";
        logger.info(codeZipFilePath);
        logger.info("下载的文件名为：" + codeZipFilePath);
        //使用输入流读取文件内容到缓冲区
        BufferedInputStream buff = null;
        try {
            File file = new File(codeZipFilePath);
            // A missing or non-regular file gets a 404 and no body; headers are only set once the
            // file is known to exist.
            if (!file.isFile()) {
                logger.info("代码文件不存在：" + codeZipFilePath);
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            response.setCharacterEncoding("UTF-8");
            // The download name is the zip's own file name, i.e. the produce id with ".zip".
            response.setHeader("Content-Disposition","attachment; filename=" + file.getName());
            // The length is cast to int, so the Content-Length header only matches the file for
            // sizes up to Integer.MAX_VALUE bytes.
            response.setContentLength((int)file.length());
            response.setContentType("application/zip");//application/zip ==> 下载的是zip格式的文件  octet-stream==>标志着二进制流的mime-type
            FileInputStream fis = new FileInputStream(file);
            //创建缓冲流
            buff = new BufferedInputStream(fis);
            // The file is copied to the response in 1024-byte reads until the running total
            // reaches the file length taken from the File object.
            byte[] b = new byte[1024];
            long sent = 0L;
            OutputStream outputStream = response.getOutputStream();
            while(sent < file.length()){
                int count = buff.read(b,0,1024);
                sent += count;
                outputStream.write(b,0,count);
            }
            outputStream.flush();
        } catch (Exception e) {
            // Failures are only logged; by this point headers may already be committed, so no
            // error status is set here.
            logger.error("代码下载失败 " + codeZipFilePath, e);
        } finally {
            // Closing the buffered stream also closes the underlying FileInputStream, and
            // closeQuietly ignores a null stream or a failure on close.
            IOUtils.closeQuietly(buff);
        }

    }

    /**
     * 代码生成器生成代码
     */
    @GetMapping("/code/produce/genAll/{projectId}/{codeTemplateId}")
    @ResponseBody
    public ResponseData<CodeProduceInfoVO> codeProduceAll(@PathVariable("projectId") String projectId, @PathVariable("codeTemplateId") String codeTemplateId) {
        logger.info("代码生成开始...");
        String author = getUserInfo().getUserId();
        boolean isReProduce = false;
        CodeProduceInfoBo cpib = null;
        CodeProduceInfoVO cpiv = null;
        // produceId starts as "NONE", so the branch below always builds a new record with a fresh
        // UUID, and the whole project run shares that one id.
        String produceId = "NONE";
        if(StringUtils.isEmpty(produceId) || "NONE".equals(produceId)) {
            produceId = KeyUtil.createUUIDKey();
            cpib = new CodeProduceInfoBo();
            cpib.setProduceId(produceId);
            cpib.setProduceType("");  //不保存生成方式
            cpib.setCodeTemplateId(codeTemplateId);//模板标识
        }


        /**
         * 获取数据项目信息
         */
        ProjectTmInfoVO ptiv = new ProjectTmInfoVO();
        ptiv.setProjectId(projectId);
        // Unlike codeProduce, the project is loaded directly by its own primary key from the path
        // variable.
        ProjectTmInfoVO outPtiv = projectTmInfoService.queryByPk(ptiv);
        TmProjectInfoBo mpib = new TmProjectInfoBo();
        mpib.setProjectId(outPtiv.getProjectId());
        mpib.setProjectCode(outPtiv.getProjectCode());
        mpib.setProjectName(outPtiv.getProjectName());
        mpib.setProjectType(outPtiv.getProjectType());
        logger.info("数据对象工程：" + mpib.getProjectCode());

        ModelTableInfoVO tableParam = new ModelTableInfoVO(); //获取表数据  过滤掉接口
        tableParam.setProjectId(projectId);
        // Only objects whose type code matches ObjectType.Table are fetched, which excludes
        // interface-type objects from the project.
        tableParam.setObjectTypes(Arrays.asList(new String[]{ObjectType.Table.getCode()}));
        List<ModelTableInfoVO> tableList = modelTableInfoService.queryAllNotPage(tableParam);  //获取项目下所有表 自动生成代码
        // With no matching tables, no code is generated, but a record is still inserted below
        // without any table or description fields.
        if (CollectionUtils.isNotEmpty(tableList)) {
            for (ModelTableInfoVO table : tableList) {
                /**
                 * 获取modelTableId下的数据对象信息bo变量
                 *
                 */
                ModelTableInfoVO mtInVo = new ModelTableInfoVO();
                mtInVo.setObjectId(table.getObjectId());
                // The single cpib is reused for every table, so its modelTableId is overwritten on
                // each pass and generation receives the table being processed.
                cpib.setModelTableId(table.getObjectId());//表标识
                ModelTableInfoVO mti = modelTableInfoService.queryByPk(mtInVo);//通过表标识获取表相关信息  保存到mtib中(建模元素信息)
                ModelTableInfoBo mtib = new ModelTableInfoBo();
                mtib.setTableId(mti.getObjectId());
                mtib.setTableCode(mti.getObjectCode());
                mtib.setTableName(mti.getObjectName());
                mtib.setModelClassName(TmModelUtil.tableCodeToClassName(mti.getObjectCode()));
                mtib.setJavaPropertyName(TmModelUtil.fieldToProperty(mti.getObjectCode()));
                /**
                 * 获取表字段信息  保存到fieldList(mtfbList)中
                 */
                ModelTableFieldVO mtfv = new ModelTableFieldVO();
                // The field lookup reads the table id back from cpib, which was just set to the
                // current table.
                mtfv.setObjectId(cpib.getModelTableId());
                List<ModelTableFieldVO> mtfvList = modelTableFieldService.queryModelTableField(mtfv);//获取模型字段列表
                List<ModelTableFieldBo> mtfbList = new ArrayList<>();//存储所有表字段信息bo
                ModelTableFieldBo mtfb;
                for (ModelTableFieldVO mtf : mtfvList) {//mtf 单个表字段信息
                    mtfb = new ModelTableFieldBo();
                    BeanUtils.copyProperties(mtf, mtfb); //将mtf复制到mtfb
                    String javaPropertyName = TmModelUtil.fieldToProperty(mtf.getFieldCode());//下划线转驼峰
                    mtfb.setJavaMethodName(StringUtils.capitalize(javaPropertyName));//首字母大写
                    mtfb.setJavaPropertyName(javaPropertyName);
                    mtfb.setJavaType(TmModelUtil.fieldTypeToJavaType(mtf.getFieldType())); //ResultSet（字段数据库类型） 转 Java数据类型
                    mtfbList.add(mtfb);
                }
                mtib.setFieldList(mtfbList);
                logger.info("表名：" + mtib.getTableCode());


                /**
                 * 获取使用模板信息
                 */
                CodeTemplateInfoVO ctiv = new CodeTemplateInfoVO();
                // The template is re-read on every pass even though its id never changes within
                // this request.
                ctiv.setTemplateId(cpib.getCodeTemplateId());
                CodeTemplateInfoVO outputCtiv = codeTemplateInfoService.queryByPk(ctiv);
                CodeTemplateInfoBo ctib = new CodeTemplateInfoBo();
                ctib.setTemplateId(outputCtiv.getTemplateId());
                ctib.setTemplateName(outputCtiv.getTemplateName());
                logger.info("模板名称：" + ctib.getTemplateName());
                List<CodeTemplateFileVO> outputCtfvList = codeTemplateFileService.getCodeTemplateFile(cpib.getCodeTemplateId());//获取模板文件
                List<CodeTemplateFileBo> ctfbList = new ArrayList<>();
                CodeTemplateFileBo ctfb;
                for (CodeTemplateFileVO ctf : outputCtfvList) {
                    ctfb = new CodeTemplateFileBo();
                    BeanUtils.copyProperties(ctf, ctfb);
                    ctfbList.add(ctfb);
                }

                // Every table's code is produced with the same cpib and so the same produce id.
                codeProduceService.produceModelBeanCode(author, cpib, mpib, mtib, ctfbList);//模型bean生成代码

                // These fields are overwritten on each pass, so the single saved record ends up
                // describing the last table in the list.
                cpib.setProduceDesc("生成" + mtib.getTableCode() + ctib.getTemplateName()); //生成描述
                cpib.setModelTableCode(mtib.getTableCode());
                cpib.setModelTableName(mtib.getTableName());
                cpib.setCodeTemplateName(ctib.getTemplateName());
            }
        }

        // isReProduce stays false in this method, so the record is inserted as a new generation.
        if (!isReProduce) {
            cpib.setCreateUser(author);
            cpib.setCreateTime(CurrentDateUtil.getTodayDateEx2());//创建时间 和 生成时间
            cpib.setProduceTime(cpib.getCreateTime());

            cpiv = new CodeProduceInfoVO(); // 保存代码生成记录
            BeanUtils.copyProperties(cpib, cpiv);//将cpib中数据复制cpiv
            this.codeProduceInfoService.insertCodeProduceInfo(cpiv);  //保存生成代码信息
        } else {
            cpib.setProduceTime(CurrentDateUtil.getTodayDateEx2());

            cpiv = new CodeProduceInfoVO(); // 保存代码生成记录
            BeanUtils.copyProperties(cpib, cpiv);
            this.codeProduceInfoService.updateByPk(cpiv);
        }
        logger.info("代码生成完成!");
        // The response carries the shared produce id, which the view and download endpoints use to
        // find all tables' output.
        cpiv = new CodeProduceInfoVO(); // 返回代码生成记录
        BeanUtils.copyProperties(cpib, cpiv);
        return getResponseData(cpiv);
    }


}
