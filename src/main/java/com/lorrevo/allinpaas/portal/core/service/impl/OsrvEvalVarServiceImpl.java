/*
 * Manages assignment records of domain variables through one DAO, and serves dictionary code
 * values through a second DAO from the dictionary module. Reads return the DAO results; the two
 * paged ones first hand their list and query object to pageSet. Writes return the DAO count, or -1
 * after logging an exception, which is never rethrown. refreshVarList runs a delete and then an
 * update for one table row or one service, and returns true only when both calls finish.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictOptionEnumDao;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.allinpaas.portal.core.dao.OsrvEvalVarDao;
import com.lorrevo.allinpaas.portal.core.service.facade.OsrvEvalVarService;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalVarVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 领域变量赋值服务实现
 */
@Service("osrvEvalVarServiceImpl")
public class OsrvEvalVarServiceImpl implements OsrvEvalVarService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(OsrvEvalVarServiceImpl.class);

    @Autowired
    private OsrvEvalVarDao osrvEvalVarDao;

    /**
     * Used only by queryAppDictOptionList; every other method touches osrvEvalVarDao alone.
     */
    @Autowired
    private DictOptionEnumDao dictOptionEnumDao;

    @Override
    public List<OsrvEvalVarVO> queryAllOwner(OsrvEvalVarVO osrvEvalVarVo) {
        // pageSet gets the fetched list together with the query object, and the list is returned
        // as fetched.
        List<OsrvEvalVarVO> list = osrvEvalVarDao.queryAllOwnerByPage(osrvEvalVarVo);
        pageSet(list, osrvEvalVarVo);
        return list;
    }

    @Override
    public List<OsrvEvalVarVO> queryAllEvalVar(OsrvEvalVarVO osrvEvalVarVo) {
        return osrvEvalVarDao.queryAllEvalVar(osrvEvalVarVo);
    }

    /**
     * The records of the table row (or of the service) follow their variables and fields: records
     * whose variable or field is gone are removed, the others take the current codes, names and order.
     */
    @Override
    public Boolean refreshVarList(OsrvEvalVarVO osrvEvalVarVo) {
        // Either key suffices; false without any DAO call only when both tableRowId and srvModelId
        // are blank. A null argument throws here, before the try can catch it.
        if (StringUtils.isBlank(osrvEvalVarVo.getTableRowId()) && StringUtils.isBlank(osrvEvalVarVo.getSrvModelId())) {
            return false;
        }
        try {
            // The delete of vanished variables and fields runs first. If it throws, refreshFields
            // is skipped and false is returned. The two counts appear only in the log.
            int deleted = osrvEvalVarDao.deleteMissingFields(osrvEvalVarVo);
            int updated = osrvEvalVarDao.refreshFields(osrvEvalVarVo);
            logger.info("刷新赋值记录, 删除: {}, 更新: {}", deleted, updated);
            return true;
        } catch (Exception e) {
            logger.error("刷新数据发生异常!", e);
            return false;
        }
    }

    @Override
    public OsrvEvalVarVO queryByPk(OsrvEvalVarVO osrvEvalVarVo) {
        logger.debug("当前查询参数信息为:" + osrvEvalVarVo);
        return osrvEvalVarDao.queryByPk(osrvEvalVarVo);
    }

    @Override
    public int deleteByPk(OsrvEvalVarVO osrvEvalVarVo) {
        logger.debug("当前删除数据条件为:" + osrvEvalVarVo);
        // Exceptions are logged and swallowed; -1 is the caller's only signal that the delete
        // failed, and the same holds for the update and inserts below.
        int num;
        try {
            num = osrvEvalVarDao.deleteByPk(osrvEvalVarVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(OsrvEvalVarVO osrvEvalVarVo) {
        logger.debug("当前修改数据为:" + osrvEvalVarVo);
        int num;
        try {
            num = osrvEvalVarDao.updateByPk(osrvEvalVarVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvEvalVar(OsrvEvalVarVO osrvEvalVarVo) {
        logger.debug("当前新增数据为:" + osrvEvalVarVo);
        int num;
        try {
            num = osrvEvalVarDao.insertOsrvEvalVar(osrvEvalVarVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int insertOsrvEvalVars(List<OsrvEvalVarVO> osrvEvalVarVos) {
        // A null or empty list returns 0 without touching the DAO, so 0 can mean either nothing to
        // insert or nothing inserted.
        if (CollectionUtils.isEmpty(osrvEvalVarVos)) {
            return 0;
        }
        int num;
        try {
            num = osrvEvalVarDao.insertOsrvEvalVars(osrvEvalVarVos);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /** the code values of the dictionaries of the app's project (or of the given project) */
    @Override
    public List<DictOptionVO> queryAppDictOptionList(DictOptionEnumVO dictOptionEnumVo) {
        // The query takes a DictOptionEnumVO but yields DictOptionVO rows. That same enum VO is
        // what pageSet receives along with the list.
        List<DictOptionVO> list = dictOptionEnumDao.queryAllByProjectIdByPage(dictOptionEnumVo);
        pageSet(list, dictOptionEnumVo);
        return list;
    }
}
