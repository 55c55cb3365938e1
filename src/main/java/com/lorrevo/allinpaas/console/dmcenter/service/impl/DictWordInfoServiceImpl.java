/*
 * Manages root-word records through single-row create, delete, update and key lookup (each a
 * VO-to-domain copy), five paged list queries, unpaged queries for all rows or by a list of
 * strings, a batch insert and an Excel import. Every write returns the DAO's count, or -1 once an
 * exception has been logged. Every query returns null on failure. The import either clears the
 * table and inserts in chunks of at most 1000, or replaces rows one at a time by key.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictWordInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictWordInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictWordInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictWordInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 词根服务实现
 */
@Service("dictWordInfoService")
public class DictWordInfoServiceImpl implements DictWordInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictWordInfoServiceImpl.class);

    @Autowired
    private DictWordInfoDao dictWordInfoDao;

    @Override
    public int insertDictWordInfo(DictWordInfoVO inDictWordInfoVo) {
        logger.debug("当前新增数据为:" + inDictWordInfoVo);
        int num;
        try {
            DictWordInfo dictWordInfo = new DictWordInfo();
            beanCopy(inDictWordInfoVo, dictWordInfo);
            num = dictWordInfoDao.insertDictWordInfo(dictWordInfo);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int deleteByPk(DictWordInfoVO inDictWordInfoVo) {
        logger.debug("当前删除数据为:" + inDictWordInfoVo);
        int num;
        try {
            DictWordInfo dictWordInfo = new DictWordInfo();
            beanCopy(inDictWordInfoVo, dictWordInfo);
            num = dictWordInfoDao.deleteByPk(dictWordInfo);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public int updateByPk(DictWordInfoVO inDictWordInfoVo) {
        logger.debug("当前修改数据为:" + inDictWordInfoVo);
        int num;
        try {
            DictWordInfo dictWordInfo = new DictWordInfo();
            beanCopy(inDictWordInfoVo, dictWordInfo);
            num = dictWordInfoDao.updateByPk(dictWordInfo);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    @Override
    public DictWordInfoVO queryByPk(DictWordInfoVO inDictWordInfoVo) {
        logger.debug("当前查询参数信息为:" + inDictWordInfoVo);
        try {
            DictWordInfo queryDictWordInfo = new DictWordInfo();
            beanCopy(inDictWordInfoVo, queryDictWordInfo);
            DictWordInfo queryRslDictWordInfo = dictWordInfoDao.queryByPk(queryDictWordInfo);
            if (queryRslDictWordInfo != null) {
                return (DictWordInfoVO) beanCopy(queryRslDictWordInfo, new DictWordInfoVO());
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

    @Override
    public List<DictWordInfoVO> queryAllByLevelOne(DictWordInfoVO dictWordInfoVo) {
        try {
            return pagedList(dictWordInfoDao.queryAllByLevelOneByPage(dictWordInfoVo), dictWordInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictWordInfoVO> queryAllByLevelTwo(DictWordInfoVO dictWordInfoVo) {
        try {
            return pagedList(dictWordInfoDao.queryAllByLevelTwoByPage(dictWordInfoVo), dictWordInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictWordInfoVO> queryAllByLevelThree(DictWordInfoVO dictWordInfoVo) {
        try {
            return pagedList(dictWordInfoDao.queryAllByLevelThreeByPage(dictWordInfoVo), dictWordInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictWordInfoVO> queryAllByLevelFour(DictWordInfoVO dictWordInfoVo) {
        try {
            return pagedList(dictWordInfoDao.queryAllByLevelFourByPage(dictWordInfoVo), dictWordInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictWordInfoVO> queryAllByLevelFive(DictWordInfoVO dictWordInfoVo) {
        try {
            return pagedList(dictWordInfoDao.queryAllByLevelFiveByPage(dictWordInfoVo), dictWordInfoVo);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public int insertBatchDictWordInfo(List<DictWordInfoVO> list) {
        try {
            return dictWordInfoDao.insertBatchDictWordInfo(list);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public List<DictWordInfoVO> queryAll() {
        try {
            return beansCopy(dictWordInfoDao.queryAll(), DictWordInfoVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public List<DictWordInfoVO> queryByCNNames(List<String> list) {
        try {
            return beansCopy(dictWordInfoDao.queryByCNNames(list), DictWordInfoVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /**
     * 词根excel上传
     * @param type 替换方案 insert导入清空库表原有信息再插入，其他按主键替换
     */
    @Override
    public int excelUpload(String type, List<DictWordInfoVO> list) {
        // Sums the rows inserted across all batches or single inserts; any exception replaces the
        // partial sum with -1.
        int num = 0;
        try {
            // StringUtils.equals accepts null and compares case-sensitively, so a null type or any
            // other spelling takes the replace-by-key branch.
            if (StringUtils.equals("insert", type)) {
                // The whole table is cleared before anything is inserted. With a null list, the
                // NullPointerException from list.size() comes only after this delete has already
                // run, and the method returns -1.
                dictWordInfoDao.deleteAll();
                // 每批最多1000条
                for (int cur = 0; cur < list.size(); cur += 1000) {
                    // The subList end is capped at list.size(). With 2500 rows the batches are
                    // [0,1000), [1000,2000) and [2000,2500), and num adds up the three DAO counts.
                    // An empty list inserts nothing and returns 0.
                    num += dictWordInfoDao.insertBatchDictWordInfo(list.subList(cur, Math.min(cur + 1000, list.size())));
                }
            } else {
                for (DictWordInfoVO wordVo : list) {
                    DictWordInfo word = new DictWordInfo();
                    beanCopy(wordVo, word);
                    // Deleting by key first lets the following insert replace a row with the same
                    // key or add a new one. Only the insert count goes into num, so a replaced row
                    // counts once.
                    dictWordInfoDao.deleteByPk(word);
                    num += dictWordInfoDao.insertDictWordInfo(word);
                }
            }
        } catch (Exception e) {
            logger.error("导入数据发生异常!", e);
            num = -1;
        }
        return num;
    }

    /**
     * pageSet gets the DAO's list before beansCopy creates the VOs; if either step fails, the
     * error is logged and the result is null.
     */
    private List<DictWordInfoVO> pagedList(List<DictWordInfo> dictWordInfos, DictWordInfoVO dictWordInfoVo) {
        List<DictWordInfoVO> list = null;
        try {
            pageSet(dictWordInfos, dictWordInfoVo);
            list = beansCopy(dictWordInfos, DictWordInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
