/*
 * Declares the service layer for template files, which takes and returns CodeTemplateFileVO where
 * the DAO works on the domain object. It has insert, delete, update and primary-key lookup, and
 * five level-numbered list queries named like the DAO's paged ones. getCodeTemplateFile takes a
 * bare template identifier instead of a VO.
 */
package com.lorrevo.allinpaas.console.facenter.service.facade;

import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateFileVO;

import java.util.List;

/**
 * 代码模板文件服务
 */
public interface CodeTemplateFileService {

    int insertCodeTemplateFile(CodeTemplateFileVO codeTemplateFileVo);

    int deleteByPk(CodeTemplateFileVO codeTemplateFileVo);

    int updateByPk(CodeTemplateFileVO codeTemplateFileVo);

    CodeTemplateFileVO queryByPk(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFileVO> queryAllByLevelOne(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFileVO> queryAllByLevelTwo(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFileVO> queryAllByLevelThree(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFileVO> queryAllByLevelFour(CodeTemplateFileVO codeTemplateFileVo);

    List<CodeTemplateFileVO> queryAllByLevelFive(CodeTemplateFileVO codeTemplateFileVo);

    /** the files of one code template */
    List<CodeTemplateFileVO> getCodeTemplateFile(String codeTemplateId);
}
