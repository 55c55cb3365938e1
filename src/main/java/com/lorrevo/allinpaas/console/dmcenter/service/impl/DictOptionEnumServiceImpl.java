/*
 * Spring service for dictionary code values. Besides the CRUD methods and five level-based paged
 * list queries, it finds the dictionary that a model table field refers to through
 * ModelTableFieldDao and returns its code values as SDicVO rows. It can build the same rows for
 * every field of a table model, strip whitespace from stored option codes, and supply rows for an
 * Excel export. Failures are logged and reported as -1 for writes and null for reads.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictOptionEnumDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionEnum;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.sdk.admin.service.vo.SDicVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典码值服务实现
 */
@Service("dictOptionEnumService")
public class DictOptionEnumServiceImpl implements DictOptionEnumService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictOptionEnumServiceImpl.class);

    @Autowired
    private DictOptionEnumDao dictOptionEnumDao;

    @Autowired
    private ModelTableFieldDao modelTableFieldDao;

    /**
     * Returns the DAO insert count, or -1 after a logged exception.
     */
    @Override
    public int insertDictOptionEnum(DictOptionEnumVO inDictOptionEnumVo) {
        logger.debug("当前新增数据为:" + inDictOptionEnumVo);
        int num;
        try {
            DictOptionEnum dictOptionEnum = new DictOptionEnum();
            beanCopy(inDictOptionEnumVo, dictOptionEnum);
            num = dictOptionEnumDao.insertDictOptionEnum(dictOptionEnum);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(DictOptionEnumVO inDictOptionEnumVo) {
        logger.debug("当前删除数据为:" + inDictOptionEnumVo);
        int num;
        try {
            DictOptionEnum dictOptionEnum = new DictOptionEnum();
            beanCopy(inDictOptionEnumVo, dictOptionEnum);
            num = dictOptionEnumDao.deleteByPk(dictOptionEnum);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(DictOptionEnumVO inDictOptionEnumVo) {
        logger.debug("当前修改数据为:" + inDictOptionEnumVo);
        int num;
        try {
            DictOptionEnum dictOptionEnum = new DictOptionEnum();
            beanCopy(inDictOptionEnumVo, dictOptionEnum);
            num = dictOptionEnumDao.updateByPk(dictOptionEnum);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * Null means either that no row matched or that an exception was logged.
     */
    @Override
    public DictOptionEnumVO queryByPk(DictOptionEnumVO inDictOptionEnumVo) {
        logger.debug("当前查询参数信息为:" + inDictOptionEnumVo);
        try {
            DictOptionEnum queryDictOptionEnum = new DictOptionEnum();
            beanCopy(inDictOptionEnumVo, queryDictOptionEnum);
            DictOptionEnum queryRslDictOptionEnum = dictOptionEnumDao.queryByPk(queryDictOptionEnum);
            if (queryRslDictOptionEnum != null) {
                return (DictOptionEnumVO) beanCopy(queryRslDictOptionEnum, new DictOptionEnumVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * The five level queries share this shape and differ only in the DAO method they call. Each
     * returns null on a DAO error and leaves conversion errors to pagedList.
     */
    @Override
    public List<DictOptionEnumVO> queryAllByLevelOne(DictOptionEnumVO dictOptionEnumVo) {
        try {
            return pagedList(dictOptionEnumDao.queryAllByLevelOneByPage(dictOptionEnumVo), dictOptionEnumVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictOptionEnumVO> queryAllByLevelTwo(DictOptionEnumVO dictOptionEnumVo) {
        try {
            return pagedList(dictOptionEnumDao.queryAllByLevelTwoByPage(dictOptionEnumVo), dictOptionEnumVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictOptionEnumVO> queryAllByLevelThree(DictOptionEnumVO dictOptionEnumVo) {
        try {
            return pagedList(dictOptionEnumDao.queryAllByLevelThreeByPage(dictOptionEnumVo), dictOptionEnumVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictOptionEnumVO> queryAllByLevelFour(DictOptionEnumVO dictOptionEnumVo) {
        try {
            return pagedList(dictOptionEnumDao.queryAllByLevelFourByPage(dictOptionEnumVo), dictOptionEnumVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictOptionEnumVO> queryAllByLevelFive(DictOptionEnumVO dictOptionEnumVo) {
        try {
            return pagedList(dictOptionEnumDao.queryAllByLevelFiveByPage(dictOptionEnumVo), dictOptionEnumVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Unlike the level queries, this one skips pageSet and copies the DAO rows straight into value
     * objects.
     */
    @Override
    public List<DictOptionEnumVO> queryAllByDictId(String dictId) {
        try {
            return beansCopy(dictOptionEnumDao.queryAllByDictId(dictId), DictOptionEnumVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Returns the DAO delete count for the dictionary id, or -1 after logging an exception.
     */
    @Override
    public int deleteByDictId(String dictId) {
        try {
            return dictOptionEnumDao.deleteByDictId(dictId);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
    }

    /** the code values of the dictionary that a model field refers to, as system-dictionary rows */
    @Override
    public List<SDicVO> queryModelTableFieldDicts(String fieldId) {
        // Only fieldId is set on the lookup entity, and the same variable is then reused for the
        // row found.
        ModelTableField field = new ModelTableField();
        field.setFieldId(fieldId);
        try {
            field = modelTableFieldDao.queryByPk(field);
            // A missing field gives an empty list, and so does a field with no dictionary id,
            // through toSDics. An exception gives null.
            return field == null ? new ArrayList<>() : toSDics(field.getDictId());
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the code values of every dictionary that a field of the table model refers to */
    @Override
    public List<SDicVO> queryModelTableAllDicts(String objectId) {
        ModelTableFieldVO fieldParam = new ModelTableFieldVO();
        fieldParam.setObjectId(objectId);
        // Results are appended field by field without removing duplicates, so if two fields refer
        // to one dictionary, its values are listed twice.
        List<SDicVO> list = new ArrayList<>();
        try {
            for (ModelTableField field : modelTableFieldDao.queryModelTableField(fieldParam)) {
                list.addAll(toSDics(field.getDictId()));
            }
        } catch (Exception e) {
            // Any exception discards the rows gathered so far and returns null.
            logger.error("查询数据发生异常!", e);
            return null;
        }
        return list;
    }

    /**
     * Converts the code values of one dictionary into SDicVO rows: option code to enname, option
     * name to cnname, dictionary code to opttype, and remarks to memo.
     */
    private List<SDicVO> toSDics(String dictId) {
        List<SDicVO> list = new ArrayList<>();
        // A blank or null id returns an empty list before the DAO is queried.
        if (StringUtils.isBlank(dictId)) {
            return list;
        }
        for (DictOptionEnum option : dictOptionEnumDao.queryAllByDictId(dictId)) {
            SDicVO dic = new SDicVO();
            dic.setEnname(option.getOptionCode());
            dic.setCnname(option.getOptionName());
            dic.setOpttype(option.getDictCode());
            dic.setMemo(option.getOptionRemarks());
            list.add(dic);
        }
        return list;
    }

    /** 格式化枚举子项表: removes the blanks from every code value that has any; answers the rows changed */
    @Override
    public int formatOptionEnumEmpty() {
        int num = 0;
        try {
            // Reads the rows that queryAllByLevelOneByPage returns for an empty query object and
            // checks each option code.
            for (DictOptionEnum option : dictOptionEnumDao.queryAllByLevelOneByPage(new DictOptionEnumVO())) {
                // deleteWhitespace removes every whitespace character, so " A 01" becomes "A01". A
                // null code stays null, equals the original and is skipped.
                String code = StringUtils.deleteWhitespace(option.getOptionCode());
                if (!StringUtils.equals(code, option.getOptionCode())) {
                    // The update entity carries only the option id and the new code.
                    DictOptionEnum changed = new DictOptionEnum();
                    changed.setOptionId(option.getOptionId());
                    changed.setOptionCode(code);
                    // The DAO count for each changed row is added, so the result is the sum of the
                    // per-row counts.
                    num += dictOptionEnumDao.updateByPk(changed);
                }
            }
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            // An exception replaces any partial count with -1.
            num = -1;
        }
        return num;
    }

    @Override
    public List<DictOptionVO> queryAllOptionForExcel(DictOptionEnumVO dictOptionEnumVo) {
        try {
            List<DictOptionVO> list = dictOptionEnumDao.queryAllOptionForExcelByPage(dictOptionEnumVo);
            // The export rows are DictOptionVO objects from the DAO and are returned as they are,
            // without a bean copy.
            pageSet(list, dictOptionEnumVo);
            return list;
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * Passes the entity list and the query object to pageSet, then copies the rows into
     * DictOptionEnumVO objects. Any exception is logged and null is returned instead of a partial
     * list.
     */
    private List<DictOptionEnumVO> pagedList(List<DictOptionEnum> dictOptionEnums, DictOptionEnumVO dictOptionEnumVo) {
        List<DictOptionEnumVO> list = null;
        try {
            pageSet(dictOptionEnums, dictOptionEnumVo);
            list = beansCopy(dictOptionEnums, DictOptionEnumVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
