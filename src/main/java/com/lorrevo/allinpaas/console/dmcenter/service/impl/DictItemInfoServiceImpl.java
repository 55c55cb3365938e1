/*
 * Spring service that stores and reads dictionary item records: each call turns the VO into a
 * DictItemInfo with beanCopy, runs the matching DAO and copies results back into VOs. Inserts,
 * updates and deletes by key also update the item cache held by AnalysisTableMatchItemTask, and
 * only after the DAO call returns. Paged queries pass the query VO straight to the DAO and call
 * pageSet before conversion. excelUpload loads items and categories in slices of 1000, and
 * createByField builds an item from a model table field unless one with the same code exists. Many
 * methods catch errors, log them and return -1 or null instead of throwing.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictCategoryInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemExtDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.PubDbmsDatatypeService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictCategoryInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 标准数据信息服务实现
 */
@Service("dictItemInfoService")
public class DictItemInfoServiceImpl implements DictItemInfoService, FrameworkService{

    /**
     * Static logger shared by all instances; messages stay in Chinese like the rest of the class.
     */
    private static Logger logger = LoggerFactory.getLogger(DictItemInfoServiceImpl.class);

    /**
     * Main DAO for item rows; almost every method here goes through it.
     */
    @Autowired
    private DictItemInfoDao dictItemInfoDao;

    /**
     * Used only by queryByItemExtNames, which reads the same item shape from a second source.
     */
    @Autowired
    private DictItemExtDao dictItemExtDao;

    /**
     * Used only by excelUpload, to clear and bulk-insert category rows beside the items.
     */
    @Autowired
    private DictCategoryInfoDao dictCategoryInfoDao;

    /**
     * Used by createByField to turn a field's database type code into a data type id.
     */
    @Autowired
    @Qualifier("pubDbmsDatatypeService")
    private PubDbmsDatatypeService pubDbmsDatatypeService;


    /**
     * 根据条件插入一条数据信息
     *
     * @param inDictItemInfoVo 标准数据信息
     * @return 返回插入的数据条数
     */
    @Override
    public int insertDictItemInfo(DictItemInfoVO inDictItemInfoVo) {
        // A null argument throws NullPointerException here, before the try, so it reaches the
        // caller instead of giving -1.
        logger.debug("当前新增数据为:" + inDictItemInfoVo.toString());
        int num = 0;
        try {
            DictItemInfo dictItemInfo = new DictItemInfo();
            beanCopy(inDictItemInfoVo, dictItemInfo);
            num = dictItemInfoDao.insertDictItemInfo(dictItemInfo);
            // The cache is fed only after the DAO insert returns; if the insert throws, the cache
            // is left alone. A DAO result of 0 rows still pushes the item.
            AnalysisTableMatchItemTask.pushItemListIntoCached(Arrays.asList(dictItemInfo));
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            // -1 marks a failure, so callers can tell it apart from a normal count of 0 rows.
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 根据主键删除标准数据信息
     *
     * @param inDictItemInfoVo 标准数据信息
     * @return 返回删除的数据条数
     */
    @Override
    public int deleteByPk(DictItemInfoVO inDictItemInfoVo) {
        logger.debug("当前删除数据条件为:" + inDictItemInfoVo);
        int num = 0;
        try {
            DictItemInfo dictItemInfo = new DictItemInfo();
            beanCopy(inDictItemInfoVo, dictItemInfo);
            // Reloads the full row by key so the item name is known for the cache removal below;
            // the caller's VO may carry only the key.
            dictItemInfo = dictItemInfoDao.queryByPk(dictItemInfo);
            num = dictItemInfoDao.deleteByPk(dictItemInfo);
            // The cache entry is removed by item name. If no row was found, the DAO or this call
            // fails on the null record, so a missing key ends as -1, not 0.
            AnalysisTableMatchItemTask.removeItemCached(dictItemInfo.getItemName());
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inDictItemInfoVo + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 更新标准数据信息表信息
     *
     * @param inDictItemInfoVo 标准数据信息
     * @return 返回更新数据的条数
     */
    @Override
    public int updateByPk(DictItemInfoVO inDictItemInfoVo) {
        logger.debug("当前修改数据为:" + inDictItemInfoVo.toString());
        int num = 0;
        try {
            DictItemInfo dictItemInfo = new DictItemInfo();
            beanCopy(inDictItemInfoVo, dictItemInfo);
            num = dictItemInfoDao.updateByPk(dictItemInfo);
            // The cache receives the object built from the caller's VO, not a reload, so it holds
            // only the fields the caller supplied.
            AnalysisTableMatchItemTask.pushItemListIntoCached(Arrays.asList(dictItemInfo));
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inDictItemInfoVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 根据主键查询标准数据信息
     *
     * @param inDictItemInfoVo 标准数据信息
     * @return 返回查询出的标准数据信息
     */
    @Override
    public DictItemInfoVO queryByPk(DictItemInfoVO inDictItemInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictItemInfoVo);
        try {
            DictItemInfo queryDictItemInfo = new DictItemInfo();
            beanCopy(inDictItemInfoVo, queryDictItemInfo);
            DictItemInfo queryRslDictItemInfo = dictItemInfoDao.queryByPk(queryDictItemInfo);
            // A missing row and a caught exception both end in null, so callers cannot tell them
            // apart.
            if (Objects.nonNull(queryRslDictItemInfo)) {
                DictItemInfoVO outDictItemInfoVo = (DictItemInfoVO) beanCopy(queryRslDictItemInfo, new DictItemInfoVO());
                logger.debug("当前查询结果为:" + outDictItemInfoVo.toString());
                return outDictItemInfoVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    /**
     * 根据条件获取当前用户对应的所有表数据信息
     *
     * @param dictItemInfoVo 标准数据信息
     * @return 返回查询出的标准数据信息集合
     */
    @Override
    public List<DictItemInfoVO> queryAll(DictItemInfoVO dictItemInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<DictItemInfoVO> list = null;
        try {
            // The query VO is passed to the DAO unchanged as the filter; any exception here, the
            // DAO call included, leaves the list null instead of empty.
            List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAll(dictItemInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + dictItemInfos.size());
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 根据条件获取当前用户对应的所有表数据信息
     */
    @Override
    public List<DictItemInfoVO> queryAllByLevelOne(DictItemInfoVO dictItemInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<DictItemInfoVO> list = null;
        try {
            // Same flow as queryAll, but through the DAO's level-one paged query.
            List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAllByLevelOneByPage(dictItemInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + dictItemInfos.size());
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<DictItemInfoVO> queryAllByLevelTwo(DictItemInfoVO dictItemInfoVo) {
        logger.debug("查看当前用户及所属机构对应的数据信息的参数信息为:");
        // The DAO call sits outside the try, so query errors reach the caller; only pageSet or
        // conversion errors give null.
        List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAllByLevelTwoByPage(dictItemInfoVo);
        logger.debug("查看当前用户及所属机构对应的数据信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<DictItemInfoVO> queryAllByLevelThree(DictItemInfoVO dictItemInfoVo) {
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的参数信息为:");
        // Same shape as level two, with the level-three paged DAO query; DAO errors are not
        // caught.
        List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAllByLevelThreeByPage(dictItemInfoVo);
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<DictItemInfoVO> queryAllByLevelFour(DictItemInfoVO dictItemInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same shape again with the level-four DAO query; only the log text differs from the other
        // levels.
        List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAllByLevelFourByPage(dictItemInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<DictItemInfoVO> queryAllByLevelFive(DictItemInfoVO dictItemInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same shape with the level-five DAO query; DAO errors propagate, conversion errors give
        // null.
        List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryAllByLevelFiveByPage(dictItemInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            pageSet(dictItemInfos, dictItemInfoVo);
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * 查询数据治理信息
     *
     * @param itemNames 数据项名称集合
     */
    @Override
    public List<DictItemInfoVO> queryByItemNames(List<String> itemNames, String objectId) {
        logger.debug("数据治理信息的参数信息为:" + itemNames.toString());
        // A null itemNames fails on toString before the query; the DAO call is outside the try, so
        // its errors propagate.
        List<DictItemInfo> dictItemInfos = dictItemInfoDao.queryByItemNames(itemNames, objectId);
        logger.debug("数据治理信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public List<DictItemInfoVO> queryByItemExtNames(List<String> itemNames, String objectId) {
        logger.debug("数据治理信息的参数信息为:" + itemNames.toString());
        // Same as queryByItemNames but reads through the ext DAO; its rows are still copied into
        // DictItemInfoVO.
        List<DictItemInfo> dictItemInfos = dictItemExtDao.queryByItemNames(itemNames, objectId);
        logger.debug("数据治理信息的结果集数量为:" + dictItemInfos.size());
        List<DictItemInfoVO> list = null;
        try {
            list = beansCopy(dictItemInfos, DictItemInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public DictItemInfoVO createByField(ModelTableField field) {
        // Copies the domain field into a VO and delegates to the VO overload below, so both entry
        // points share one lookup-or-create path.
        ModelTableFieldVO fieldVo = new ModelTableFieldVO();
        beanCopy(field, fieldVo);
        return this.createByField(fieldVo);
    }

    @Override
    public int excelUpload(String type, List<DictItemInfoVO> list, List<DictCategoryInfoVO> cataList) {
        int num = 0;
        // Type "insert" wipes both tables before loading; any other type appends. The item table
        // is cleared first, so a -1 from the category delete returns with items already gone.
        if (StringUtils.equals("insert", type)) {
            int rs = dictItemInfoDao.deleteAll();
            if (rs == -1) return rs;

            rs = dictCategoryInfoDao.deleteAll();
            if (rs == -1) return rs;
        }

        // Up to 999 rows go in one batch; larger lists are cut into 1000-row slices. An empty list
        // still makes one batch call with no rows.
        if (list.size() < 1000) {
            num = num + dictItemInfoDao.insertBatchDictItemInfo(list);
        } else {
            // Example: 2500 rows gives calcLoop 3 and slices [0,1000), [1000,2000), [2000,2500),
            // since end is clamped to the size.
            int loop = calcLoop(list.size());
            int cur = 0;
            for (int i = 1; i <= loop; i++) {
                int end = 1000 * i;
                if (end > list.size()) {
                    end = list.size();
                }
                List<DictItemInfoVO> sub = list.subList(cur, end);
                // cur moves in step with end, so each slice starts where the previous one stopped
                // and no row is inserted twice.
                cur = cur + 1000;
                num = num + dictItemInfoDao.insertBatchDictItemInfo(sub);
            }
        }

        // Categories are loaded only when given and non-empty, with the same 1000-row slicing as
        // items.
        if (CollectionUtils.isNotEmpty(cataList)) {
            if (cataList.size() < 1000) {
                num = num + dictCategoryInfoDao.insertBatchDictCategoryInfo(cataList);
            } else {
                int loop = calcLoop(cataList.size());
                int cur = 0;
                for (int i = 1; i <= loop; i++) {
                    int end = 1000 * i;
                    if (end > cataList.size()) {
                        end = cataList.size();
                    }
                    List<DictCategoryInfoVO> sub = cataList.subList(cur, end);
                    cur = cur + 1000;
                    num = num + dictCategoryInfoDao.insertBatchDictCategoryInfo(sub);
                }
            }
        }
        // The total adds the row counts of item and category inserts together, not items alone.
        return num;
    }

    @Override
    public Map<String, Object> queryStandardSummary(Map<String, Object> param) {
        logger.debug("当前查询参数信息为:" + param);
        try {
            // The DAO map is returned as is; an exception gives null.
            Map<String, Object> result = dictItemInfoDao.queryStandardSummary(param);
            return result;
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }


    @Override
    public List<Map<String, Object>> queryStdSummaryList(Map<String, Object> param) {
        logger.debug("当前查询参数信息为:" + param);
        try {
            // Same pattern as queryStandardSummary, returning the DAO's row list, or null on
            // error.
            List<Map<String, Object>> result = dictItemInfoDao.queryStdSummaryList(param);
            return result;
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }


    /**
     * Number of 1000-row slices, rounded up: 2000 gives 2, 2001 gives 3.
     */
    private int calcLoop(int size) {
        int loop = size / 1000;
        if (size % 1000 > 0) {
            return loop + 1;
        }
        return loop;
    }

    @Override
    public DictItemInfoVO createByField(ModelTableFieldVO field) {
        // Null fields and blank codes give null without touching the database.
        if (field == null || StringUtils.isBlank(field.getFieldCode())) {
            return null;
        }

        DictItemInfoVO param = new DictItemInfoVO();
        param.setItemCode(field.getFieldCode());

        // Looks up existing items by code alone through queryAll; on a hit the first match is
        // returned and nothing is inserted, so repeated calls for one code create one row.
        List<DictItemInfo> checkResults = dictItemInfoDao.queryAll(param);
        if (CollectionUtils.isNotEmpty(checkResults)) {
            // 已经存在，直接返回
            DictItemInfoVO re = new DictItemInfoVO();
            beanCopy(checkResults.get(0), re);
            return re;
        }

        DictItemInfo newDict = new DictItemInfo();
        // The new item gets a fresh UUID key; creator, create time, code, name, length, precision
        // and order come straight from the field.
        newDict.setItemId(KeyUtil.createUUIDKey());
        newDict.setCreateTime(field.getCreateTime());
        newDict.setCreateUser(field.getCreateUser());
        newDict.setItemCode(field.getFieldCode());
        newDict.setItemName(field.getFieldName());
        newDict.setItemDataLength(field.getFieldLength());
        newDict.setItemDataPrecision(field.getFieldPrecision());
        newDict.setOrderValue(field.getFieldOrder());

        // The type is resolved by the field's object id and type code; if none is found, the
        // item's data type stays unset.
        PubDbmsDatatypeVO dbmsType = pubDbmsDatatypeService.queryDbmsTypeByCode(field.getObjectId(), field.getFieldType());
        if (dbmsType != null) {
            newDict.setItemDataType(dbmsType.getDatatypeId());
        }

        // The insert count is ignored, and this path neither catches DAO errors nor pushes the
        // item into the match cache.
        dictItemInfoDao.insertDictItemInfo(newDict);

        DictItemInfoVO re = new DictItemInfoVO();
        beanCopy(newDict, re);

        return re;
    }

    /**
     * Maps data type codes to a Chinese label and a SQL type name. Codes come in groups (strings,
     * integers, decimals, text, dates and times, large data). Entries with an empty SQL type can
     * never be returned by getBySqlType.
     */
    public enum PUB_DATA_TYPE {

        PUB_DATA_TYPE_100("100", "定长字符串", "CHAR"),
        PUB_DATA_TYPE_101("101", "定长字符串(双)", "NCHAR"),
        PUB_DATA_TYPE_200("200", "可变长字符串", "VARCHAR"),
        PUB_DATA_TYPE_201("201", "可变长字符串(双)", "NVARCHAR"),

        PUB_DATA_TYPE_300("300", "整数", "INT"),
        PUB_DATA_TYPE_301("301", "大整数", "BIGINT"),
        PUB_DATA_TYPE_302("302", "小整数", ""),
        PUB_DATA_TYPE_303("303", "无符号整数", ""),

        PUB_DATA_TYPE_310("310", "高精度浮点数", "DECIMAL"),
        PUB_DATA_TYPE_311("311", "双精度浮点数", "DOUBLE"),
        PUB_DATA_TYPE_312("312", "单精度浮点数", "FLOAT"),

        PUB_DATA_TYPE_400("400", "长文本", "LONGTEXT"),
        PUB_DATA_TYPE_401("401", "短文本", "TEXT"),

        PUB_DATA_TYPE_500("500", "日期", "DATE"),
        PUB_DATA_TYPE_501("501", "日期时间", "DATETIME"),
        PUB_DATA_TYPE_600("600", "时间戳", "TIMESTAMP"),
        PUB_DATA_TYPE_601("601", "时间", "TIME"),
        PUB_DATA_TYPE_700("700", "字符大数据", ""),
        PUB_DATA_TYPE_800("800", "二进制大数据", "LONGBLOB"),

        ;

        PUB_DATA_TYPE(String code, String name, String sqlType) {
            this.code = code;
            this.name = name;
            this.sqlType = sqlType;
        }

        private String code;

        private String name;

        private String sqlType;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSqlType() {
            return sqlType;
        }

        /**
         * Returns the constant with the longest sqlType that is a prefix of the upper-cased input;
         * constants without a sqlType never match. For example, "varchar(32)" becomes
         * "VARCHAR(32)" and maps to 200, "nvarchar(10)" maps to 201 and "datetime" to 501, not
         * 500. A null input gives null, as does no match.
         */
        public static PUB_DATA_TYPE getBySqlType(String dataType) {
            if (dataType == null) {
                return null;
            }

            PUB_DATA_TYPE found = null;
            for (PUB_DATA_TYPE data : values()) {
                // Matching is by prefix, so "timestamp" matches both TIME and TIMESTAMP and the
                // longer one wins, giving 600; "bigint" matches only BIGINT, because "BIGINT" does
                // not start with "INT".
                if (StringUtils.isNotEmpty(data.getSqlType()) && dataType.toUpperCase().startsWith(data.getSqlType())
                        && (found == null || data.getSqlType().length() > found.getSqlType().length())) {
                    found = data;
                }
            }
            return found;
        }

    }

    @Override
    public List<DictItemInfoVO> queryAllForExcelByPage(DictItemInfoVO dictItemInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<DictItemInfoVO> list = null;
        try {
            // This DAO query already returns VOs, so no beansCopy is needed; pageSet runs on that
            // list directly.
            list = dictItemInfoDao.queryAllForExcelByPage(dictItemInfoVo);
            pageSet(list, dictItemInfoVo);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    @Override
    public String querySeqWithPrefix(String projectId) {
        // If an exception occurs, the method returns whatever result held at that point: an empty
        // string, or the unparsed stored value.
        String result = "";
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        try {
            // 查询当前带前缀的最大编号
            result = dictItemInfoDao.querySeqWithPrefix(projectId);

            // With no stored number yet, the sequence starts from projectId + "000", so the first
            // value returned ends in "001".
            if (StringUtils.isBlank(result)) {
                result = projectId + "000";
            }

            // Strips the first occurrence of projectId and parses the rest. Example: projectId
            // "P1" and max "P1007" give "007", which is 7.
            String num_str = StringUtils.replaceOnce(result, projectId, "");
            int num = Integer.parseInt(num_str);

            // Adds one and left-pads to three digits: 7 gives "P1008". Past 999 the pad does not
            // cut, so 999 gives "P11000".
            String seq = projectId + StringUtils.leftPad(String.valueOf(num + 1), 3, "0");
            result = seq;
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return result;
    }
}
