/*
 * Spring service for data item extension names. Each call copies the value object into a
 * DictItemExt entity, runs the matching DictItemExtDao method and copies the rows back for reads.
 * No exception escapes: writes return -1 and reads return null after logging it. The owner,
 * current-org and current-and-lower-org list queries share pagedList for paging and conversion.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemExtDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemExt;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemExtService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemExtVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据项扩展名服务实现
 */
@Service("dictItemExtServiceImpl")
public class DictItemExtServiceImpl implements DictItemExtService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictItemExtServiceImpl.class);

    @Autowired
    private DictItemExtDao dictItemExtDao;

    /**
     * Returns the DAO insert count; -1 signals that copying or inserting threw and the error was
     * logged.
     */
    @Override
    public int insertDictItemExt(DictItemExtVO inDictItemExtVo) {
        logger.debug("当前新增数据为:" + inDictItemExtVo);
        int num;
        try {
            DictItemExt dictItemExt = new DictItemExt();
            beanCopy(inDictItemExtVo, dictItemExt);
            num = dictItemExtDao.insertDictItemExt(dictItemExt);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Only the fields beanCopy moved into the new entity reach deleteByPk; the method returns the
     * DAO count or -1.
     */
    @Override
    public int deleteByPk(DictItemExtVO inDictItemExtVo) {
        logger.debug("当前删除数据为:" + inDictItemExtVo);
        int num;
        try {
            DictItemExt dictItemExt = new DictItemExt();
            beanCopy(inDictItemExtVo, dictItemExt);
            num = dictItemExtDao.deleteByPk(dictItemExt);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the DAO's update count, or -1 on an exception; zero rows changed is reported as the
     * DAO's count, not as an error.
     */
    @Override
    public int updateByPk(DictItemExtVO inDictItemExtVo) {
        logger.debug("当前修改数据为:" + inDictItemExtVo);
        int num;
        try {
            DictItemExt dictItemExt = new DictItemExt();
            beanCopy(inDictItemExtVo, dictItemExt);
            num = dictItemExtDao.updateByPk(dictItemExt);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns null when nothing matches or when an exception is logged; otherwise it returns a new
     * value object copied from the row.
     */
    @Override
    public DictItemExtVO queryByPk(DictItemExtVO inDictItemExtVo) {
        logger.debug("当前查询参数信息为:" + inDictItemExtVo);
        try {
            DictItemExt queryDictItemExt = new DictItemExt();
            beanCopy(inDictItemExtVo, queryDictItemExt);
            DictItemExt queryRslDictItemExt = dictItemExtDao.queryByPk(queryDictItemExt);
            if (queryRslDictItemExt != null) {
                return (DictItemExtVO) beanCopy(queryRslDictItemExt, new DictItemExtVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * Only DAO exceptions are caught here; pagedList catches its own conversion errors, and both
     * cases give null.
     */
    @Override
    public List<DictItemExtVO> queryAllOwner(DictItemExtVO dictItemExtVo) {
        try {
            return pagedList(dictItemExtDao.queryAllOwnerByPage(dictItemExtVo), dictItemExtVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictItemExtVO> queryAllCurrOrg(DictItemExtVO dictItemExtVo) {
        try {
            return pagedList(dictItemExtDao.queryAllCurrOrgByPage(dictItemExtVo), dictItemExtVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Same handling as the other list queries, but it calls the current-and-lower-org DAO method.
     */
    @Override
    public List<DictItemExtVO> queryAllCurrDownOrg(DictItemExtVO dictItemExtVo) {
        try {
            return pagedList(dictItemExtDao.queryAllCurrDownOrgByPage(dictItemExtVo), dictItemExtVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * pageSet receives the entity list and the query object first, then the rows are copied into
     * DictItemExtVO objects. An exception in either step results in null.
     */
    private List<DictItemExtVO> pagedList(List<DictItemExt> dictItemExts, DictItemExtVO dictItemExtVo) {
        List<DictItemExtVO> list = null;
        try {
            pageSet(dictItemExts, dictItemExtVo);
            list = beansCopy(dictItemExts, DictItemExtVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
