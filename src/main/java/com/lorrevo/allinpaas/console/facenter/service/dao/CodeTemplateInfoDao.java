/*
 * Declares a primary-key lookup for a code template that is keyed by, and answered with, the same
 * VO type.
 */
package com.lorrevo.allinpaas.console.facenter.service.dao;

import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateInfoVO;

/**
 * 代码模板DAO
 */
public interface CodeTemplateInfoDao {

    CodeTemplateInfoVO queryByPk(CodeTemplateInfoVO codeTemplateInfoVo);
}
