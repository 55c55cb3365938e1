/*
 * Spring service over the validation-rule DAO. Insert, delete and update log their input at debug
 * level and turn any exception into -1 in place of the DAO's row count, while reads pass through
 * and let exceptions reach the caller. saveValidateList replaces one service model's rules: it
 * deletes them all, then inserts each listed rule, and reports the outcome as a boolean.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.portal.core.dao.SrvModelValidateDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelValidateService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelValidateVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 中间件服务校验规则配置服务实现
 */
@Service("srvModelValidateServiceImpl")
public class SrvModelValidateServiceImpl implements SrvModelValidateService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvModelValidateServiceImpl.class);

    @Autowired
    private SrvModelValidateDao srvModelValidateDao;

    @Override
    public int insertIsrvValidateRule(SrvModelValidateVO inSrvModelValidateVo) {
        logger.debug("当前新增数据为:" + inSrvModelValidateVo);
        // num stays unassigned until the DAO returns or the catch sets -1, a value no row count
        // can take, so callers must test for -1 rather than catch an exception.
        int num;
        try {
            num = srvModelValidateDao.insertIsrvValidateRule(inSrvModelValidateVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(SrvModelValidateVO inSrvModelValidateVo) {
        logger.debug("当前删除数据条件为:" + inSrvModelValidateVo);
        int num;
        try {
            num = srvModelValidateDao.deleteByPk(inSrvModelValidateVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(SrvModelValidateVO inSrvModelValidateVo) {
        logger.debug("当前修改数据为:" + inSrvModelValidateVo);
        int num;
        try {
            num = srvModelValidateDao.updateByPk(inSrvModelValidateVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public SrvModelValidateVO queryByPk(SrvModelValidateVO inSrvModelValidateVo) {
        logger.debug("当前查询参数信息为:" + inSrvModelValidateVo);
        // There is no try/catch here, unlike the write methods, so a DAO exception reaches the
        // caller.
        return srvModelValidateDao.queryByPk(inSrvModelValidateVo);
    }

    @Override
    public List<SrvModelValidateVO> queryAllOwner(SrvModelValidateVO srvModelValidateVo) {
        List<SrvModelValidateVO> list = srvModelValidateDao.queryAllOwnerByPage(srvModelValidateVo);
        pageSet(list, srvModelValidateVo);
        return list;
    }

    @Override
    public List<SrvModelValidateVO> queryAllOwnerNotPage(SrvModelValidateVO srvModelValidateVo) {
        return srvModelValidateDao.queryAllOwnerNotPage(srvModelValidateVo);
    }

    /**
     * The rules of the list replace the service's rules; each is stamped with the app and the
     * service, and a rule without id gets a new one.
     */
    @Override
    public boolean saveValidateList(String appId, String srvModelId, List<SrvModelValidateVO> validateList) {
        logger.debug("保存服务校验规则:" + srvModelId);
        try {
            // The delete runs before anything else, even for a null or empty list, so saving null
            // for srvModelId leaves that model with no rules.
            srvModelValidateDao.deleteBySrvModelId(srvModelId);
            if (validateList != null) {
                for (SrvModelValidateVO rule : validateList) {
                    // Blank means null, empty or whitespace only; such rules get a new UUID, while
                    // a rule that has an id keeps it, so a reloaded list saves under its old ids.
                    if (StringUtils.isBlank(rule.getRuleId())) {
                        rule.setRuleId(UUIDUtil.getUUID());
                    }
                    // The caller's VO objects are changed in place, so after return they carry the
                    // generated ids and the given appId and srvModelId.
                    rule.setAppId(appId);
                    rule.setSrvModelId(srvModelId);
                    srvModelValidateDao.insertIsrvValidateRule(rule);
                }
            }
            return true;
        } catch (Exception e) {
            logger.error("保存服务校验规则发生异常!", e);
            return false;
        }
    }
}
