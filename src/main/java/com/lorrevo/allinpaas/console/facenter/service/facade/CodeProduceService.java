package com.lorrevo.allinpaas.console.facenter.service.facade;

import com.lorrevo.allinpaas.console.facenter.service.bo.CodeProduceInfoBo;
import com.lorrevo.allinpaas.console.facenter.service.bo.CodeTemplateFileBo;
import com.lorrevo.sdk.beans.freemarker.bo.ModelTableInfoBo;
import com.lorrevo.sdk.beans.freemarker.bo.TmProjectInfoBo;

import java.util.List;

/**
 * 代码生成服务
 */
public interface CodeProduceService {

    /** renders the template files for one table model into the produce folder and zips it */
    boolean produceModelBeanCode(String author, CodeProduceInfoBo cpib, TmProjectInfoBo mpib, ModelTableInfoBo mtib, List<CodeTemplateFileBo> ctfbList);
}
