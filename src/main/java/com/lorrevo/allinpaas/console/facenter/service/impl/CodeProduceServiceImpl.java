/*
 * Generates source files for one table model by rendering each template of a template set into a
 * fresh output directory, then packs that directory into a zip beside it. The directory and the
 * zip are both named by the produce id under the configured code path. One CodeTemplateDataBo,
 * holding the table model, project info, author, date and description, is shared by every template
 * rendered.
 */
package com.lorrevo.allinpaas.console.facenter.service.impl;

import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.allinpaas.console.facenter.common.util.PathUtil;
import com.lorrevo.allinpaas.console.facenter.common.util.ZipUtil;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeProduceInfoBo;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeTemplateFileBo;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeProduceService;
import com.lorrevo.allinpaas.console.facenter.service.util.FreemarkerUtil;
import com.lorrevo.sdk.beans.freemarker.bo.CodeTemplateDataBo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;
import com.lorrevo.sdk.beans.freemarker.bo.TmProjectInfoBo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("codeProduceService")
public class CodeProduceServiceImpl implements CodeProduceService {

	private static Logger logger = LogManager.getLogger(CodeProduceServiceImpl.class);

	private static final String TABLE_VAR_NOSPLIT="XXX";

	private static final String TABLE_VAR_SPLIT="X-X-X";

	@Value("${facenter.template.path:}")
    private String templatePath ;

	@Value("${facenter.code.path:}")
	private String codePath ;

    /**
     * Only a FileNotFoundException from opening the zip file yields false; exceptions from
     * rendering or zipping propagate to the caller.
     */
    @Override
	public boolean produceModelBeanCode(String author, CodeProduceInfoBo cpib, TmProjectInfoBo mpib, ModelTableInfoBo mtib, List<CodeTemplateFileBo> ctfbList) {

		logger.info("开始生成代码,模板文件目录" + templatePath +"...");

		// No separator is inserted here, so codePath must already end with one for the directory
		// to sit inside it.
		String producePath = codePath + cpib.getProduceId();
		File dir = new File(producePath);

		/*如果文件已经存在，就删除*/
		if(dir.exists()) {
			dir.delete();
			System.out.println("删除存在的目录：" + producePath + "!");
		}else{
           /*如果文件不存在，就创建*/
			dir.mkdir();
		}

		// This lets the substituted file names appended below land inside the directory instead of
		// being glued onto its name.
		if (!producePath.endsWith(File.separator)) {
			producePath = producePath + File.separator;
		}
		// 判断文件存在及创建相关路径
		PathUtil.checkAndCreate(producePath);

		CodeTemplateDataBo ctdb = new CodeTemplateDataBo();
		ctdb.setMainTableModel(mtib);
		ctdb.setTmProjectInfo(mpib);
		ctdb.getEnvBo().setAuthor(author);
		ctdb.getEnvBo().setCurrentDate(CurrentDateUtil.getTodayDate());
		ctdb.getEnvBo().setDesc(mtib.getTableName());

		for(CodeTemplateFileBo ctfb : ctfbList){
			logger.info("模板文件：" + templatePath + File.separator + ctfb.getTemplateId() + File.separator + ctfb.getTemplateFile());

			//处理自动识别表名的问题
			String fileNameResult = ctfb.getTemplateFile().replaceAll(TABLE_VAR_NOSPLIT, mtib.getModelClassName());
			fileNameResult = fileNameResult.replaceAll(TABLE_VAR_SPLIT, mtib.getTableCode().replace("_", "-"));
			String outputFileName = producePath + fileNameResult;

			logger.info("代码文件：" + outputFileName);

			// The template is looked up by its unreplaced name plus .vm in the template set's own
			// subdirectory, while the output file uses the substituted name.
			FreemarkerUtil.produceSingleFile(ctdb,templatePath + File.separator + ctfb.getTemplateId(), ctfb.getTemplateFile() + ".vm", outputFileName);
		}

		try {
			// The archive is written next to the output directory rather than inside it, so
			// zipping the directory does not include the archive.
			FileOutputStream zipOut = new FileOutputStream(new File(codePath + cpib.getProduceId() + ".zip"));
			ZipUtil.toZip(producePath, zipOut, false);
		} catch (FileNotFoundException e) {
		    logger.error("压缩代码文件失败!", e);
			return false;
		}

		// False when the archive file could not be opened.
		return true ;
	}

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

	public String getCodePath() {
		return codePath;
	}

	public void setCodePath(String codePath) {
		this.codePath = codePath;
	}

}
