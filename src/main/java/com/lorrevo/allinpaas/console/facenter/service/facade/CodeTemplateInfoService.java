/*
 * Declares one service call that looks up a code template by primary key through its VO.
 */
package com.lorrevo.allinpaas.console.facenter.service.facade;

import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateInfoVO;

/**
 * 代码模板服务
 */
public interface CodeTemplateInfoService {

    CodeTemplateInfoVO queryByPk(CodeTemplateInfoVO codeTemplateInfoVo);
}
