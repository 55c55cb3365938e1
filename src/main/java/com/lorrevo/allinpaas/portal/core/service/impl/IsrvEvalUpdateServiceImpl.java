/*
 * Spring service that hands IsrvEvalUpdateVO records to IsrvEvalUpdateDao for insert, delete,
 * update, key lookup and listing, plus a field-level update addressed by field, service, io type
 * and flag. Every write logs its input at debug level, calls the DAO and returns its row count,
 * with any exception logged and returned as -1. The two reads catch nothing, so their exceptions
 * propagate. The only state is the injected DAO.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.IsrvEvalUpdateDao;
import com.lorrevo.allinpaas.portal.core.service.facade.IsrvEvalUpdateService;
import com.lorrevo.allinpaas.portal.core.service.vo.IsrvEvalUpdateVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域修改赋值服务实现
 */
@Service("isrvEvalUpdateServiceImpl")
public class IsrvEvalUpdateServiceImpl implements IsrvEvalUpdateService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(IsrvEvalUpdateServiceImpl.class);

    @Autowired
    private IsrvEvalUpdateDao isrvEvalUpdateDao;

    @Override
    public int insertIsrvEvalUpdate(IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        logger.debug("当前新增数据为:" + inIsrvEvalUpdateVo);
        int num;
        try {
            num = isrvEvalUpdateDao.insertIsrvEvalUpdate(inIsrvEvalUpdateVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        logger.debug("当前删除数据条件为:" + inIsrvEvalUpdateVo);
        int num;
        try {
            num = isrvEvalUpdateDao.deleteByPk(inIsrvEvalUpdateVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's count of updated rows; a thrown exception is logged and reported as -1,
     * which callers must tell apart from 0 for no matching key.
     */
    @Override
    public int updateByPk(IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        logger.debug("当前修改数据为:" + inIsrvEvalUpdateVo);
        int num;
        try {
            num = isrvEvalUpdateDao.updateByPk(inIsrvEvalUpdateVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public IsrvEvalUpdateVO queryByPk(IsrvEvalUpdateVO inIsrvEvalUpdateVo) {
        logger.debug("当前查询参数信息为:" + inIsrvEvalUpdateVo);
        return isrvEvalUpdateDao.queryByPk(inIsrvEvalUpdateVo);
    }

    /**
     * Uses the DAO's paged query and then pageSet from FrameworkService with the same criteria
     * object, returning the list the DAO produced.
     */
    @Override
    public List<IsrvEvalUpdateVO> queryAllOwner(IsrvEvalUpdateVO isrvEvalUpdateVo) {
        List<IsrvEvalUpdateVO> list = isrvEvalUpdateDao.queryAllOwnerByPage(isrvEvalUpdateVo);
        pageSet(list, isrvEvalUpdateVo);
        return list;
    }

    /** sets the io type and flag of the service's rows of one table field */
    @Override
    public int updateByFieldIoFlag(String fieldId, String srvModelId, String ioType, String ioFlag) {
        // The four arguments go to the DAO as separate values rather than in a VO; a thrown
        // exception is logged and returned as -1, otherwise the DAO's count of changed rows is
        // returned.
        logger.debug("设置字段输入输出标志:" + fieldId + "," + srvModelId + "," + ioType + "," + ioFlag);
        int num;
        try {
            num = isrvEvalUpdateDao.updateByFieldIoFlag(fieldId, srvModelId, ioType, ioFlag);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }
}
