/*
 * Stores and reads data dictionaries (option headers) and their enum values by copying each VO
 * into a domain object with the copy helpers this class gets through its interfaces, then passing
 * it to the matching DAO. Single-row writes turn any exception into -1, and the key lookup turns
 * it into null. The list queries call a paged DAO query, run pageSet on the raw rows, then copy
 * them to VOs. The Excel upload either wipes and batch-inserts everything in chunks of 1000 or
 * replaces row by row; for private dictionaries it then mirrors each dictionary into the
 * dictionary item table.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.console.dmcenter.common.enums.AccessLevel;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.PublishState;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.SuitType;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictOptionEnumDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictOptionInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionEnum;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dictOptionInfoService")
public class DictOptionInfoServiceImpl implements DictOptionInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(DictOptionInfoServiceImpl.class);

    @Autowired
    private DictOptionInfoDao dictOptionInfoDao;

    @Autowired
    private DictOptionEnumDao dictOptionEnumDao;

    @Autowired
    private ModelTableFieldDao modelTableFieldDao;

    @Autowired
    private DictItemInfoDao dictItemInfoDao;

    /**
     * 新增
     * @param inDictOptionInfoVo
     * @return 数据条数
     */
    @Override
    public int insertDictOptionInfo(DictOptionInfoVO inDictOptionInfoVo){
        // The input must be non-null: toString runs before the try, so a null throws here instead
        // of giving -1.
        logger.debug("当前新增数据为:" + inDictOptionInfoVo.toString());

        int num = 0;
        try{
            DictOptionInfo dictOptionInfo = new DictOptionInfo();
            beanCopy(inDictOptionInfoVo,dictOptionInfo);
            num = dictOptionInfoDao.insertDictOptionInfo(dictOptionInfo);
        }catch (Exception e){
            logger.error("新增数据发生异常!",e);
            // -1 tells the caller the insert failed, as distinct from 0 rows affected.
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 根据主键删除
     * @param inDictOptionInfoVo
     * @return 数据条数
     */
    @Override
    public int deleteByPk(DictOptionInfoVO inDictOptionInfoVo){
        logger.debug("当前删除数据条件为:" + inDictOptionInfoVo);
        int num = 0;
        try {
            DictOptionInfo dictOptionInfo = new DictOptionInfo();
            beanCopy(inDictOptionInfoVo, dictOptionInfo);
            // Only the primary key fields copied from the VO matter for this delete; a failure
            // also gives -1.
            num = dictOptionInfoDao.deleteByPk(dictOptionInfo);
        }catch (Exception e){
            logger.error("删除数据发生异常!",e);
            num = -1;
        }

        logger.debug("根据条件:" + inDictOptionInfoVo +"删除的数据条数为" + num);
        return num;
    }

    /**
     * 根据主键修改
     * @param inDictOptionInfoVo
     * @return 数据条数
     */
    @Override
    public int updateByPk(DictOptionInfoVO inDictOptionInfoVo){
        logger.debug("当前修改数据为:" + inDictOptionInfoVo.toString());
        int num = 0;
        try {
            DictOptionInfo dictOptionInfo = new DictOptionInfo();
            beanCopy(inDictOptionInfoVo,dictOptionInfo);
            // num holds only this row count; the model field update below adds nothing to it.
            num = dictOptionInfoDao.updateByPk(dictOptionInfo);

            ModelTableField fieldUpdate = new ModelTableField();
            fieldUpdate.setDictId(inDictOptionInfoVo.getDictId());
            fieldUpdate.setFieldOption(inDictOptionInfoVo.getDictCode());
            // Every model table field bound to this dictionary id takes the dictionary code as its
            // field option. An exception here still gives -1, even though the option row update
            // call above has already returned.
            modelTableFieldDao.updateByDictId(fieldUpdate);
        }catch (Exception e){
            logger.error("修改数据发生异常!",e);
            num = -1;
        }

        logger.debug("根据条件:" + inDictOptionInfoVo +"修改的数据条数为" + num);
        return num;
    }

    /**
     * 根据主键查询
     * @param inDictOptionInfoVo
     * @return 返回实体类
     */
    @Override
    public DictOptionInfoVO queryByPk(DictOptionInfoVO inDictOptionInfoVo){
        logger.debug("当前查询参数信息为:" + inDictOptionInfoVo);
        try{
            DictOptionInfoVO outDictOptionInfoVo = null;
            DictOptionInfo queryDictOptionInfo = new DictOptionInfo();
            beanCopy(inDictOptionInfoVo, queryDictOptionInfo);
            DictOptionInfo queryRslDictOptionInfo = dictOptionInfoDao.queryByPk(queryDictOptionInfo);
            // Both "not found" and an exception end with null, so callers cannot tell them apart.
            if (Objects.nonNull(queryRslDictOptionInfo)) {
                outDictOptionInfoVo = (DictOptionInfoVO) beanCopy(queryRslDictOptionInfo, new DictOptionInfoVO());
                logger.debug("当前查询结果为:" + outDictOptionInfoVo.toString());
                return outDictOptionInfoVo;
            }
            logger.debug("当前查询结果为空!");
        }catch (Exception e){
            logger.error("查询数据发生异常!",e);
        }
        return null;
    }

    /**
     * 查看当前用户对应的数据信息
     * @param dictOptionInfoVo
     * @return List<DictOptionInfoVO> 当前用户对应的数据信息
     */
    @Override
    public List<DictOptionInfoVO> queryAllByLevelOne(DictOptionInfoVO dictOptionInfoVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");

        List<DictOptionInfoVO> list = null;
        try {
            // Here the DAO call is inside the try, so a query failure is logged and gives null.
            // Levels two to five call the DAO outside their try, so there the exception reaches
            // the caller.
            List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByLevelOneByPage(dictOptionInfoVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + dictOptionInfos.size());
            // pageSet gets the raw DAO list and the query VO before conversion, so it sees the
            // DAO's own result object and not the copied VO list.
            pageSet(dictOptionInfos,dictOptionInfoVo);
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        // null on a conversion failure, not an empty list.
        return list;
    }

    /**
     * 查看当前用户及所属机构对应的数据信息
     * @param dictOptionInfoVo
     * @return List<DictOptionInfoVO> 当前用户及所属机构对应的数据信息
     */
    @Override
    public List<DictOptionInfoVO> queryAllByLevelTwo(DictOptionInfoVO dictOptionInfoVo) {
        logger.debug("查看当前用户及所属机构对应的数据信息的参数信息为:");
        // Outside the try: a DAO exception, or a null list reaching size(), propagates to the
        // caller.
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByLevelTwoByPage(dictOptionInfoVo);
        logger.debug("查看当前用户及所属机构对应的数据信息的结果集数量为:" + dictOptionInfos.size());

        List<DictOptionInfoVO> list = null;
        try {
            pageSet(dictOptionInfos,dictOptionInfoVo);
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        return list;
    }

    /**
     * 查看当前用户所在机构及下属机构对应的数据信息
     * @param dictOptionInfoVo
     * @return List<DictOptionInfoVO> 当前用户所在机构及下属机构对应的数据信息
     */
    @Override
    public List<DictOptionInfoVO> queryAllByLevelThree(DictOptionInfoVO dictOptionInfoVo) {
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的参数信息为:");
        // Same flow as level two; only the DAO query differs.
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByLevelThreeByPage(dictOptionInfoVo);
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的结果集数量为:" + dictOptionInfos.size());

        List<DictOptionInfoVO> list = null;
        try {
            pageSet(dictOptionInfos,dictOptionInfoVo);
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        return list;
    }

    /**
     * 【预留，便于后续自定义 】信息
     * @param dictOptionInfoVo
     * @return List<DictOptionInfoVO>【预留，便于后续自定义 】信息
     */
    @Override
    public List<DictOptionInfoVO> queryAllByLevelFour(DictOptionInfoVO dictOptionInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same flow as level two, with the level-four paged query.
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByLevelFourByPage(dictOptionInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + dictOptionInfos.size());

        List<DictOptionInfoVO> list = null;
        try {
            pageSet(dictOptionInfos,dictOptionInfoVo);
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        return list;
    }

    /**
     * 【预留，便于后续自定义 】信息
     * @param dictOptionInfoVo
     * @return List<DictOptionInfoVO> 【预留，便于后续自定义 】信息
     */
    @Override
    public List<DictOptionInfoVO> queryAllByLevelFive(DictOptionInfoVO dictOptionInfoVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same flow as level two, with the level-five paged query.
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByLevelFiveByPage(dictOptionInfoVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + dictOptionInfos.size());

        List<DictOptionInfoVO> list = null;
        try {
            pageSet(dictOptionInfos,dictOptionInfoVo);
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        return list;
    }

    @Override
    public List<DictOptionInfoVO> queryAllByProjectId(String projectId) {
        logger.debug("查询工程{}下所有字典数据:", projectId);
        // Not paged and pageSet is not run; a DAO exception propagates.
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryAllByProjectId(projectId);

        List<DictOptionInfoVO> list = null;
        try{
            list = beansCopy(dictOptionInfos, DictOptionInfoVO.class);
        }catch (Exception e){
            // A conversion failure is printed to standard error rather than logged, and null is
            // returned.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 数据治理信息
     * @param dictNames
     * @return List<DictOptionInfoVO> 数据治理信息
     */
    @Override
    public List<DictOptionInfoVO> queryByDictNames(List<String> dictNames) {
        // A null name list throws here, before the DAO is called.
        logger.debug("数据治理信息的参数信息为:" + dictNames.toString());
        List<DictOptionInfo> dictOptionInfos = dictOptionInfoDao.queryByDictNames(dictNames);
        logger.debug("数据治理信息的结果集数量为:" + dictOptionInfos.size());

        List<DictOptionInfoVO> list = null;
        try {
            list = beansCopy(dictOptionInfos,DictOptionInfoVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
        }
        return list;
    }

    /**
     * 字典excel上传
     * @param type 替换方案 insert导入清空库表原有信息再插入，其他按主键替换字典、按字典和选项代码修改枚举，无则插入
     * @param list
     * @param enumList
     */
    @Override
    public int excelUpload(String type, List<DictOptionInfoVO> list, List<DictOptionEnumVO> enumList){
        // num counts only rows from batch inserts. Per-row deletes, inserts and updates in replace
        // mode, and the dictionary item sync, add nothing.
        int num = 0;
        // Only the exact string "insert" picks wipe-and-reload. Any other value, null included,
        // picks replace mode, because StringUtils.equals is null-safe.
        if(StringUtils.equals("insert", type)){
            //每次删除所有数据，重新导入替换全部数据
            int rs = dictOptionInfoDao.deleteAll();
            // A -1 from either deleteAll stops the upload. If the enum delete fails, the option
            // rows are already gone.
            if(rs == -1){
                return rs;
            }
            rs = dictOptionEnumDao.deleteAll();
            if(rs == -1){
                return rs;
            }

            // An empty list still reaches the batch insert. Exactly 1000 rows take the loop as one
            // chunk, so this < and the <= below behave the same.
            if(list.size() < 1000){
                num += dictOptionInfoDao.insertBatchDictOptionInfo(list);
            }else{
                // Chunks are subList views of the input. For 2500 rows, calcLoop gives 3 and the
                // chunks are [0,1000), [1000,2000) and [2000,2500).
                int loop = calcLoop(list.size());
                int cur = 0;
                for(int i = 1; i <= loop; i++){
                    int end = 1000 * i;
                    if(end > list.size()){
                        end = list.size();
                    }
                    List<DictOptionInfoVO> sub = list.subList(cur, end);
                    cur = cur + 1000;
                    num += dictOptionInfoDao.insertBatchDictOptionInfo(sub);
                }
            }

            if(enumList.size() <= 1000){
                num += dictOptionEnumDao.insertBatchDictOptionEnum(enumList);
            }else{
                int loop = calcLoop(enumList.size());
                int cur = 0;
                for(int i = 1; i <= loop; i++){
                    int end = 1000 * i;
                    if(end > enumList.size()){
                        end = enumList.size();
                    }
                    List<DictOptionEnumVO> sub = enumList.subList(cur, end);
                    cur = cur + 1000;
                    num += dictOptionEnumDao.insertBatchDictOptionEnum(sub);
                }
            }
        }else{
            List<DictOptionEnumVO> insertList = new ArrayList<>();
            //逐条按主键删除后重新插入
            for(DictOptionInfoVO infoVO : list){
                DictOptionInfo info = new DictOptionInfo();
                beanCopy(infoVO,info);
                // Each dictionary is deleted by key and then reinserted, so a row with a new key
                // is simply added and an existing one is fully replaced.
                dictOptionInfoDao.deleteByPk(info);
                dictOptionInfoDao.insertDictOptionInfo(info);
            }

            for(DictOptionEnumVO enumVO : enumList){
                DictOptionEnumVO enumParam = new DictOptionEnumVO();
                enumParam.setDictId(enumVO.getDictId());
                enumParam.setOptionCode(enumVO.getOptionCode());
                // The level-one paged query serves as a lookup by dictionary id plus option code;
                // only its first match is updated.
                List<DictOptionEnum> exists = dictOptionEnumDao.queryAllByLevelOneByPage(enumParam);
                if(CollectionUtils.isNotEmpty(exists)){
                    DictOptionEnum existsObj = exists.get(0);
                    String optionId = existsObj.getOptionId();
                    beanCopy(enumVO, existsObj);
                    // beanCopy may overwrite the id with the VO's value, so the stored optionId is
                    // put back and updateByPk hits the existing row.
                    existsObj.setOptionId(optionId);
                    dictOptionEnumDao.updateByPk(existsObj);
                }else{
                    // Options with no match are gathered and inserted afterwards in the same
                    // 1000-row chunks.
                    insertList.add(enumVO);
                }
            }
            if(CollectionUtils.isNotEmpty(insertList)){
                if(insertList.size() <= 1000){
                    num += dictOptionEnumDao.insertBatchDictOptionEnum(insertList);
                }else{
                    int loop = calcLoop(insertList.size());
                    int cur = 0;
                    for(int i = 1; i <= loop; i++){
                        int end = 1000 * i;
                        if(end > insertList.size()){
                            end = insertList.size();
                        }
                        List<DictOptionEnumVO> sub = insertList.subList(cur, end);
                        cur = cur + 1000;
                        num += dictOptionEnumDao.insertBatchDictOptionEnum(sub);
                    }
                }
            }
        }
        //如果是私有数据字典，那么将数据字典导入到数据元中
        //同时将数据字典的code和数据元的code绑定
        if(CollectionUtils.isNotEmpty(list) && StringUtils.equals(list.get(0).getAccessLevel(), AccessLevel.PrivateLevel.getCode())){
            List<DictItemInfoVO> insertItemList = new ArrayList<>();
            // One timestamp is shared by every item written in this pass.
            String now = CurrentDateUtil.getTodayDateEx2();
            for(DictOptionInfoVO infoVO : list){
                DictItemInfo itemInfo = new DictItemInfo();
                itemInfo.setItemId(infoVO.getDictId());
                // The item id is the dictionary id, which ties each dictionary to a single item
                // row.
                DictItemInfo checkObj = dictItemInfoDao.queryByPk(itemInfo);
                if(checkObj == null){
                    // Only a new item gets creator and creation time; an existing item keeps its
                    // own.
                    itemInfo = new DictItemInfo();
                    itemInfo.setCreateUser(infoVO.getCreateUser());
                    itemInfo.setCreateTime(now);
                }else{
                    itemInfo = checkObj;
                }

                itemInfo.setItemCode(infoVO.getDictCode());
                itemInfo.setItemId(infoVO.getDictId());
                itemInfo.setItemDataType(100);
                itemInfo.setItemDataLength(infoVO.getCodeLen());
                itemInfo.setAccessLevel(infoVO.getAccessLevel());
                itemInfo.setProjectId(infoVO.getProjectId());
                itemInfo.setItemName(infoVO.getDictName());
                itemInfo.setPublishState(PublishState.Publish.getCode());
                itemInfo.setLastModifyTime(now);
                itemInfo.setLastModifyUser(infoVO.getCreateUser());
                itemInfo.setSuitType(SuitType.Common.getCode());
                itemInfo.setDictId(infoVO.getDictId());
                itemInfo.setDictCode(infoVO.getDictCode());

                // New items go in one batch call with no 1000-row chunking; existing items are
                // updated one at a time.
                if(checkObj == null){
                    DictItemInfoVO itemVO = new DictItemInfoVO();
                    beanCopy(itemInfo, itemVO);
                    insertItemList.add(itemVO);
                }else{
                    dictItemInfoDao.updateByPk(itemInfo);
                }
            }

            if(CollectionUtils.isNotEmpty(insertItemList)){
                dictItemInfoDao.insertBatchDictItemInfo(insertItemList);
            }
        }

        return num;
    }

    /**
     * 查询下一个序号(带工程前缀，三位序号)
     * @param projectId
     */
    @Override
    public String querySeqWithPrefix(String projectId){
        String result = "";
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        try{
            // The DAO is expected to return the highest existing code for the project.
            result = dictOptionInfoDao.querySeqWithPrefix(projectId);
            if(StringUtils.isBlank(result)) {
                // With no code yet, "000" makes the first result end in "001".
                result = projectId + "000";
            }
            // The first occurrence of projectId is removed wherever it sits, and the rest must
            // parse as an int. For projectId "P01" and DAO value "P01007", the remainder is "007",
            // then 7, then "P01008". leftPad never truncates, so 999 becomes "P011000".
            String numStr = StringUtils.replaceOnce(result, projectId, "");
            int num = Integer.parseInt(numStr);
            result = projectId + StringUtils.leftPad(String.valueOf(num + 1), 3, "0");

        }catch (Exception e){
            // On any exception (a non-numeric remainder, for example), result still holds the
            // DAO's value or "", and that is returned unchanged.
            logger.error("数据转换出现异常!",e);
        }
        return result;
    }

    /**
     * Ceiling of size / 1000, the chunk count for batch inserts: 2500 gives 3, 2000 gives 2, 0
     * gives 0.
     */
    private int calcLoop(int size){
        int loop = size / 1000;
        if(size % 1000 > 0){
            return loop+1;
        }
        return loop;
    }

}
