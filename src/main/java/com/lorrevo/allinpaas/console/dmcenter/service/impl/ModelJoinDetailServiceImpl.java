/*
 * Handles the detail rows of a multi-table join. It offers single-row create, delete, update and
 * key lookup by copying between VO and domain object, three paged list queries, a delete by join
 * detail id, and an unpaged query that attaches table model fields to each detail. Writes return
 * the DAO count, or -1 after a logged exception, and queries return null on any exception. The
 * second DAO is used only to load those fields.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelJoinDetailDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelJoinDetail;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelJoinDetailService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelJoinDetailVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 多表关联明细服务实现
 */
@Service("modelJoinDetailServiceImpl")
public class ModelJoinDetailServiceImpl implements ModelJoinDetailService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ModelJoinDetailServiceImpl.class);

    @Autowired
    private ModelJoinDetailDao modelJoinDetailDao;

    /**
     * Used only by queryModelJoinDetailWithFields, to load the field list for each detail.
     */
    @Autowired
    private ModelTableFieldDao modelTableFieldDao;

    @Override
    public int insertModelJoinDetail(ModelJoinDetailVO inModelJoinDetailVo) {
        logger.debug("当前新增数据为:" + inModelJoinDetailVo);
        int num;
        try {
            ModelJoinDetail modelJoinDetail = new ModelJoinDetail();
            beanCopy(inModelJoinDetailVo, modelJoinDetail);
            num = modelJoinDetailDao.insertModelJoinDetail(modelJoinDetail);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(ModelJoinDetailVO inModelJoinDetailVo) {
        logger.debug("当前删除数据为:" + inModelJoinDetailVo);
        int num;
        try {
            ModelJoinDetail modelJoinDetail = new ModelJoinDetail();
            beanCopy(inModelJoinDetailVo, modelJoinDetail);
            num = modelJoinDetailDao.deleteByPk(modelJoinDetail);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(ModelJoinDetailVO inModelJoinDetailVo) {
        logger.debug("当前修改数据为:" + inModelJoinDetailVo);
        int num;
        try {
            ModelJoinDetail modelJoinDetail = new ModelJoinDetail();
            beanCopy(inModelJoinDetailVo, modelJoinDetail);
            num = modelJoinDetailDao.updateByPk(modelJoinDetail);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public ModelJoinDetailVO queryByPk(ModelJoinDetailVO inModelJoinDetailVo) {
        logger.debug("当前查询参数信息为:" + inModelJoinDetailVo);
        try {
            ModelJoinDetail queryModelJoinDetail = new ModelJoinDetail();
            beanCopy(inModelJoinDetailVo, queryModelJoinDetail);
            ModelJoinDetail queryRslModelJoinDetail = modelJoinDetailDao.queryByPk(queryModelJoinDetail);
            if (queryRslModelJoinDetail != null) {
                return (ModelJoinDetailVO) beanCopy(queryRslModelJoinDetail, new ModelJoinDetailVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<ModelJoinDetailVO> queryAllOwner(ModelJoinDetailVO modelJoinDetailVo) {
        try {
            return pagedList(modelJoinDetailDao.queryAllOwnerByPage(modelJoinDetailVo), modelJoinDetailVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelJoinDetailVO> queryAllCurrOrg(ModelJoinDetailVO modelJoinDetailVo) {
        try {
            return pagedList(modelJoinDetailDao.queryAllCurrOrgByPage(modelJoinDetailVo), modelJoinDetailVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<ModelJoinDetailVO> queryAllCurrDownOrg(ModelJoinDetailVO modelJoinDetailVo) {
        try {
            return pagedList(modelJoinDetailDao.queryAllCurrDownOrgByPage(modelJoinDetailVo), modelJoinDetailVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the details of a join (unpaged), each with the fields of its table model in field order */
    @Override
    public List<ModelJoinDetailVO> queryModelJoinDetailWithFields(ModelJoinDetailVO modelJoinDetailVo) {
        try {
            // Calls the unpaged queryAllOwner rather than its ByPage variant, so pageSet is never
            // applied and every matching detail is returned.
            List<ModelJoinDetailVO> list = beansCopy(modelJoinDetailDao.queryAllOwner(modelJoinDetailVo), ModelJoinDetailVO.class);
            // Runs one field query per detail, so n details cost n+1 DAO calls. An exception in
            // any of them discards the whole list, and null is returned.
            for (ModelJoinDetailVO detail : list) {
                ModelTableFieldVO fieldParam = new ModelTableFieldVO();
                // The parameter VO is newly created and carries only the detail's objectId.
                fieldParam.setObjectId(detail.getObjectId());
                detail.setFields(beansCopy(modelTableFieldDao.queryModelTableField(fieldParam), ModelTableFieldVO.class));
            }
            return list;
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public int deleteByJoinDetailId(String joinId) {
        try {
            ModelJoinDetail modelJoinDetail = new ModelJoinDetail();
            modelJoinDetail.setJoinDetailId(joinId);
            return modelJoinDetailDao.deleteByJoinDetailId(modelJoinDetail);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
    }

    /**
     * pageSet receives the DAO's list before beansCopy turns it into VOs; a failure in either step
     * is logged and yields null.
     */
    private List<ModelJoinDetailVO> pagedList(List<ModelJoinDetail> modelJoinDetails, ModelJoinDetailVO modelJoinDetailVo) {
        List<ModelJoinDetailVO> list = null;
        try {
            pageSet(modelJoinDetails, modelJoinDetailVo);
            list = beansCopy(modelJoinDetails, ModelJoinDetailVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
