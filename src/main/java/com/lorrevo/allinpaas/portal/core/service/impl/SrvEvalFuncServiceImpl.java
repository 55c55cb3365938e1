/*
 * Keeps SrvEvalFunc rows in the usual by-key shape and, through queryAndCheck, brings the rows of
 * one target record in line with the input fields of a function service. funcInputs builds the
 * expected rows, keyed by field id, from the service's input in/out rows and the fields of their
 * table models. queryAndCheck then deletes, updates or inserts stored rows against that map and
 * reads the target's rows back. The single-row writes log DAO exceptions and return -1, while
 * queryAndCheck lets exceptions through.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.common.enums.IOType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.portal.core.dao.SrvEvalFuncDao;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvEvalFuncService;
import com.lorrevo.allinpaas.portal.core.service.facade.SrvModelInoutService;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvEvalFuncVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelInoutVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 评估函数表服务实现
 */
@Service("srvEvalFuncServiceImpl")
public class SrvEvalFuncServiceImpl implements SrvEvalFuncService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SrvEvalFuncServiceImpl.class);

    @Autowired
    private SrvEvalFuncDao srvEvalFuncDao;

    @Autowired
    @Qualifier("srvModelInoutServiceImpl")
    private SrvModelInoutService srvModelInoutService;

    @Autowired
    @Qualifier("modelTableFieldService")
    private ModelTableFieldService modelTableFieldService;

    /**
     * Returns one page of rows matching the VO; the list and the VO are then handed to pageSet.
     */
    @Override
    public List<SrvEvalFuncVO> queryAllOwner(SrvEvalFuncVO srvEvalFuncVo) {
        List<SrvEvalFuncVO> list = srvEvalFuncDao.queryAllOwnerByPage(srvEvalFuncVo);
        pageSet(list, srvEvalFuncVo);
        return list;
    }

    /**
     * There is no catch, so a DAO exception reaches the caller.
     */
    @Override
    public SrvEvalFuncVO queryByPk(SrvEvalFuncVO srvEvalFuncVo) {
        logger.debug("当前查询参数信息为:" + srvEvalFuncVo);
        return srvEvalFuncDao.queryByPk(srvEvalFuncVo);
    }

    /**
     * Returns the DAO's count, or -1 when it throws; the exception is logged, not rethrown.
     */
    @Override
    public int deleteByPk(SrvEvalFuncVO srvEvalFuncVo) {
        logger.debug("当前删除数据条件为:" + srvEvalFuncVo);
        int num;
        try {
            num = srvEvalFuncDao.deleteByPk(srvEvalFuncVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Removes every row of the VO's target record; returns -1 on an exception, like the other
     * writes.
     */
    @Override
    public int deleteByTargetRecordKeyid(SrvEvalFuncVO srvEvalFuncVo) {
        logger.debug("当前删除数据条件为:" + srvEvalFuncVo);
        int num;
        try {
            num = srvEvalFuncDao.deleteByTargetRecordKeyid(srvEvalFuncVo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Uses the same convention: a row count, or -1 after a logged exception.
     */
    @Override
    public int updateByPk(SrvEvalFuncVO srvEvalFuncVo) {
        logger.debug("当前修改数据为:" + srvEvalFuncVo);
        int num;
        try {
            num = srvEvalFuncDao.updateByPk(srvEvalFuncVo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Returns the inserted count, or -1 when the DAO throws.
     */
    @Override
    public int insertSrvEvalFunc(SrvEvalFuncVO srvEvalFuncVo) {
        logger.debug("当前新增数据为:" + srvEvalFuncVo);
        int num;
        try {
            num = srvEvalFuncDao.insertSrvEvalFunc(srvEvalFuncVo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * The target record holds one row per input field of the function service. With reGenFlag
     * every row is made anew; otherwise rows of fields (or of a function) no longer used are
     * removed, the missing ones added and the others renamed. Answers the target's rows.
     */
    @Override
    public List<SrvEvalFuncVO> queryAndCheck(String funcSrvModelId, boolean reGenFlag, SrvEvalFuncVO srvEvalFuncVo) {
        // Only the target key goes into the filter, so the queries below cover every row of that
        // target, whatever else the VO holds.
        SrvEvalFuncVO param = new SrvEvalFuncVO();
        param.setTargetRecordKeyid(srvEvalFuncVo.getTargetRecordKeyid());
        // With no target there is no work: an empty list comes back without touching the store.
        if (StringUtils.isBlank(param.getTargetRecordKeyid())) {
            return new ArrayList<>();
        }
        // A blank funcSrvModelId yields no expected rows, so every stored row of the target is
        // removed further on.
        Map<String, SrvEvalFuncVO> expected = funcInputs(param.getTargetRecordKeyid(), funcSrvModelId);
        if (reGenFlag) {
            // Regenerating removes all of the target's rows; every expected row is then inserted
            // by the loop below.
            srvEvalFuncDao.deleteByTargetRecordKeyid(param);
        } else {
            for (SrvEvalFuncVO old : srvEvalFuncDao.queryAllOwnerNotPage(param)) {
                SrvEvalFuncVO now = expected.get(old.getFuncFieldId());
                // A row goes when its field is no longer an input or it was made for another
                // function service. For example, with stored f1 and f2 under M and expected f1 and
                // f3 under M, f2 is deleted, f1 is updated and f3 is inserted.
                if (now == null || !StringUtils.equals(old.getFuncSrvModelId(), funcSrvModelId)) {
                    srvEvalFuncDao.deleteByPk(old);
                } else {
                    // The update uses the freshly built row, so the code and name follow the
                    // current field model.
                    srvEvalFuncDao.updateByPk(now);
                    // Removing the entry keeps it from being inserted again. A second stored row
                    // of the same field then finds no entry and is deleted.
                    expected.remove(old.getFuncFieldId());
                }
            }
        }
        for (SrvEvalFuncVO add : expected.values()) {
            srvEvalFuncDao.insertSrvEvalFunc(add);
        }
        // The rows are read back after all writes, so the result shows the state just made.
        return srvEvalFuncDao.queryAllOwnerNotPage(param);
    }

    /** one row per field of the tables of the function service's inputs, by field id */
    private Map<String, SrvEvalFuncVO> funcInputs(String targetRecordKeyid, String funcSrvModelId) {
        // A LinkedHashMap keeps the order of inputs and fields for the inserts. A field id met
        // again keeps its first position but takes the later row.
        Map<String, SrvEvalFuncVO> rows = new LinkedHashMap<>();
        if (StringUtils.isBlank(funcSrvModelId)) {
            return rows;
        }
        SrvModelInoutVO inoutParam = new SrvModelInoutVO();
        inoutParam.setSrvModelId(funcSrvModelId);
        inoutParam.setIoType(IOType.Input.getCode());
        for (SrvModelInoutVO input : srvModelInoutService.querySrvInoutsWithoutParamSet(inoutParam)) {
            ModelTableFieldVO fieldParam = new ModelTableFieldVO();
            fieldParam.setObjectId(input.getTableModelId());
            List<ModelTableFieldVO> fields = modelTableFieldService.queryModelTableField(fieldParam);
            // An input whose table model yields a null field list adds nothing.
            if (fields == null) {
                continue;
            }
            for (ModelTableFieldVO field : fields) {
                SrvEvalFuncVO row = new SrvEvalFuncVO();
                row.setTargetRecordKeyid(targetRecordKeyid);
                row.setFuncFieldId(field.getFieldId());
                row.setFuncSrvModelId(funcSrvModelId);
                row.setFuncFieldCode(field.getFieldCode());
                row.setFuncFieldName(field.getFieldName());
                rows.put(field.getFieldId(), row);
            }
        }
        return rows;
    }
}
