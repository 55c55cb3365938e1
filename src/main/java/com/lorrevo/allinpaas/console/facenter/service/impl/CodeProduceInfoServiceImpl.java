/*
 * Implements the code generation record service as the Spring bean codeProduceInfoService. Each
 * call logs its argument at debug level and then forwards to the injected CodeProduceInfoDao. A
 * lookup lets DAO exceptions pass through. Insert and update catch any exception, log it and
 * return -1, so callers must test the returned count.
 */
package com.lorrevo.allinpaas.console.facenter.service.impl;

import com.lorrevo.allinpaas.console.facenter.service.dao.CodeProduceInfoDao;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeProduceInfoService;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeProduceInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 代码生成记录服务实现
 */
@Service("codeProduceInfoService")
public class CodeProduceInfoServiceImpl implements CodeProduceInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(CodeProduceInfoServiceImpl.class);

    @Autowired
    private CodeProduceInfoDao codeProduceInfoDao;

    @Override
    public CodeProduceInfoVO queryByPk(CodeProduceInfoVO inCodeProduceInfoVo) {
        // The VO is concatenated into the message, so its toString runs even when debug logging is
        // off.
        logger.debug("当前查询参数信息为:" + inCodeProduceInfoVo);
        return codeProduceInfoDao.queryByPk(inCodeProduceInfoVo);
    }

    @Override
    public int insertCodeProduceInfo(CodeProduceInfoVO inCodeProduceInfoVo) {
        logger.debug("当前新增数据为:" + inCodeProduceInfoVo);
        int num;
        // Only a thrown exception, runtime ones included, yields -1; any other value is what the
        // DAO returned.
        try {
            num = codeProduceInfoDao.insertCodeProduceInfo(inCodeProduceInfoVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(CodeProduceInfoVO inCodeProduceInfoVo) {
        logger.debug("当前修改数据为:" + inCodeProduceInfoVo);
        int num;
        try {
            num = codeProduceInfoDao.updateByPk(inCodeProduceInfoVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }
}
