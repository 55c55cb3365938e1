/*
 * Declares persistence for template file rows. It offers single-row insert, delete, update and
 * primary-key lookup on the CodeTemplateFile domain object, five level-numbered paged list queries
 * filtered by a CodeTemplateFileVO, and a lookup of the files of one template.
 */
package com.lorrevo.allinpaas.console.facenter.service.dao;

import com.lorrevo.allinpaas.console.facenter.service.domain.CodeTemplateFile;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateFileVO;

import java.util.List;

/**
 * 代码模板文件DAO
 */
public interface CodeTemplateFileDao {

    /**
     * The write and key methods take the domain object, while every list query takes the VO as its
     * filter.
     */
    int insertCodeTemplateFile(CodeTemplateFile codeTemplateFile);

    int deleteByPk(CodeTemplateFile codeTemplateFile);

    int updateByPk(CodeTemplateFile codeTemplateFile);

    CodeTemplateFile queryByPk(CodeTemplateFile codeTemplateFile);

    List<CodeTemplateFile> queryAllByLevelOneByPage(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFile> queryAllByLevelTwoByPage(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFile> queryAllByLevelThreeByPage(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFile> queryAllByLevelFourByPage(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFile> queryAllByLevelFiveByPage(CodeTemplateFileVO codeTemplateFileVo);

    /** the files of the template that the VO's templateId names */
    List<CodeTemplateFile> queryCodeTemplateFile(CodeTemplateFileVO codeTemplateFileVo);
}
