/*
 * Declares persistence for code generation records: insert, update by primary key and lookup by
 * primary key, each taking the record VO.
 */
package com.lorrevo.allinpaas.console.facenter.service.dao;

import com.lorrevo.allinpaas.console.facenter.service.vo.CodeProduceInfoVO;

/**
 * 代码生成记录DAO
 */
public interface CodeProduceInfoDao {

    int insertCodeProduceInfo(CodeProduceInfoVO codeProduceInfoVo);

    int updateByPk(CodeProduceInfoVO codeProduceInfoVo);

    CodeProduceInfoVO queryByPk(CodeProduceInfoVO codeProduceInfoVo);
}
