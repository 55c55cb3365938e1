/*
 * Manages table model index rows. It offers single-row create, delete, update and key lookup by
 * copying between the caller VO and the domain object, and five paged list queries. It also has
 * two operations that take plain object ids: a delete by object id and a copy from a source object
 * id to a target. Every write returns the DAO's count, or -1 once an exception is logged. Every
 * query returns null on an exception.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableIndexDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableIndexService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 表模型索引服务实现
 */
@Service("modelTableIndexService")
public class ModelTableIndexServiceImpl implements ModelTableIndexService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ModelTableIndexServiceImpl.class);

    @Autowired
    private ModelTableIndexDao modelTableIndexDao;

    @Override
    public int insertModelTableIndex(ModelTableIndexVO inModelTableIndexVo) {
        logger.debug("当前新增数据为:" + inModelTableIndexVo);
        int num;
        try {
            ModelTableIndex modelTableIndex = new ModelTableIndex();
            beanCopy(inModelTableIndexVo, modelTableIndex);
            num = modelTableIndexDao.insertModelTableIndex(modelTableIndex);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(ModelTableIndexVO inModelTableIndexVo) {
        logger.debug("当前删除数据为:" + inModelTableIndexVo);
        int num;
        try {
            ModelTableIndex modelTableIndex = new ModelTableIndex();
            beanCopy(inModelTableIndexVo, modelTableIndex);
            num = modelTableIndexDao.deleteByPk(modelTableIndex);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(ModelTableIndexVO inModelTableIndexVo) {
        logger.debug("当前修改数据为:" + inModelTableIndexVo);
        int num;
        try {
            ModelTableIndex modelTableIndex = new ModelTableIndex();
            beanCopy(inModelTableIndexVo, modelTableIndex);
            num = modelTableIndexDao.updateByPk(modelTableIndex);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public ModelTableIndexVO queryByPk(ModelTableIndexVO inModelTableIndexVo) {
        logger.debug("当前查询参数信息为:" + inModelTableIndexVo);
        try {
            ModelTableIndex queryModelTableIndex = new ModelTableIndex();
            beanCopy(inModelTableIndexVo, queryModelTableIndex);
            ModelTableIndex queryRslModelTableIndex = modelTableIndexDao.queryByPk(queryModelTableIndex);
            if (queryRslModelTableIndex != null) {
                return (ModelTableIndexVO) beanCopy(queryRslModelTableIndex, new ModelTableIndexVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<ModelTableIndexVO> queryAllByLevelOne(ModelTableIndexVO modelTableIndexVo) {
        try {
            return pagedList(modelTableIndexDao.queryAllByLevelOneByPage(modelTableIndexVo), modelTableIndexVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelTableIndexVO> queryAllByLevelTwo(ModelTableIndexVO modelTableIndexVo) {
        try {
            return pagedList(modelTableIndexDao.queryAllByLevelTwoByPage(modelTableIndexVo), modelTableIndexVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelTableIndexVO> queryAllByLevelThree(ModelTableIndexVO modelTableIndexVo) {
        try {
            return pagedList(modelTableIndexDao.queryAllByLevelThreeByPage(modelTableIndexVo), modelTableIndexVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelTableIndexVO> queryAllByLevelFour(ModelTableIndexVO modelTableIndexVo) {
        try {
            return pagedList(modelTableIndexDao.queryAllByLevelFourByPage(modelTableIndexVo), modelTableIndexVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelTableIndexVO> queryAllByLevelFive(ModelTableIndexVO modelTableIndexVo) {
        try {
            return pagedList(modelTableIndexDao.queryAllByLevelFiveByPage(modelTableIndexVo), modelTableIndexVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public int deleteByObjectId(String objectId) {
        try {
            return modelTableIndexDao.deleteByObjectId(objectId);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public int copyModelTableIndex(String sourceObjectId, String targetObjectId) {
        try {
            return modelTableIndexDao.copyModelTableIndex(sourceObjectId, targetObjectId);
        } catch (Exception e) {
            logger.error("复制数据发生异常!", e);
            return -1;
        }
    }

    /**
     * pageSet receives the DAO's list before beansCopy builds the VOs; if either step throws, the
     * error is logged and null is returned.
     */
    private List<ModelTableIndexVO> pagedList(List<ModelTableIndex> modelTableIndexs, ModelTableIndexVO modelTableIndexVo) {
        List<ModelTableIndexVO> list = null;
        try {
            pageSet(modelTableIndexs, modelTableIndexVo);
            list = beansCopy(modelTableIndexs, ModelTableIndexVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
