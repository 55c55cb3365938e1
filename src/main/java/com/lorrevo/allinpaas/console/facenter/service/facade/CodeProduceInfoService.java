/*
 * Declares the service calls for code generation records, matching the DAO: lookup, insert and
 * update by primary key, each on the record VO.
 */
package com.lorrevo.allinpaas.console.facenter.service.facade;

import com.lorrevo.allinpaas.console.facenter.service.vo.CodeProduceInfoVO;

/**
 * 代码生成记录服务
 */
public interface CodeProduceInfoService {

    CodeProduceInfoVO queryByPk(CodeProduceInfoVO codeProduceInfoVo);

    int insertCodeProduceInfo(CodeProduceInfoVO codeProduceInfoVo);

    int updateByPk(CodeProduceInfoVO codeProduceInfoVo);
}
