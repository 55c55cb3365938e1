/*
 * Implements the service layer for table-model fields: it converts between view objects and stored
 * field entities, writes them through the field DAO, and keeps dependent records in line with each
 * change. Single-field writes fill the Java data type from the middle data type and record an
 * optional link to a service model. When names may change, they also rewrite field code and name
 * fragments held in service events and validation rules. Other methods reorder fields by swapping
 * their order values, merge one table's fields into another, and derive field codes, data items or
 * dictionary options from a field's Chinese name using dictionary queries and a shared match
 * cache. Most write methods catch exceptions, log them and return -1.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.impl;

import com.lorrevo.allinpaas.common.enums.DataStdFlag;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DataMarkFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemExtDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictOptionInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictWordInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableFieldDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableIndexDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.ModelTableInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.PubDbmsDatatypeDao;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.SrvFieldFlagDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictWordInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.SrvFieldFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableFieldService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictWordInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;
import com.lorrevo.allinpaas.executor.core.plugin.datarefactor.AnalysisTableMatchItemTask;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean modelTableFieldService. The beanCopy, beansCopy and pageSet
 * helpers are not defined in this class and come from the implemented interfaces.
 */
@Service("modelTableFieldService")
public class ModelTableFieldServiceImpl implements ModelTableFieldService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(ModelTableFieldServiceImpl.class);

    /** JAVA数据库对应代码 */
    public static final Integer JAVA_DBMS_ID = 901;

    @Autowired
    private ModelTableFieldDao modelTableFieldDao;

    /**
     * Used only by mergeModelTableField, to delete the table row being merged away.
     */
    @Autowired
    private ModelTableInfoDao modelTableInfoDao;

    /**
     * Used only by mergeModelTableField, to drop the indexes of the table being merged away.
     */
    @Autowired
    private ModelTableIndexDao modelTableIndexDao;

    @Autowired
    private PubDbmsDatatypeDao pubDbmsDatatypeDao;

    @Autowired
    private DictWordInfoDao dictWordInfoDao;

    @Autowired
    private DictItemInfoDao dictItemInfoDao;

    /**
     * Queried first by getItemByFieldName; dictItemInfoDao is the fallback when this lookup
     * returns nothing.
     */
    @Autowired
    private DictItemExtDao dictItemExtDao;

    @Autowired
    private DictOptionInfoDao dictOptionInfoDao;

    /**
     * Receives the field-to-service-model link inserted by insertModelTableField and updateByPk.
     */
    @Autowired
    private SrvFieldFlagDao srvFieldFlagDao;

    /**
     * Copies the view object to an entity, fills javaDataType, and forces the data standard flag
     * to Auto whatever the caller sent. It then inserts the row and, only when both
     * srvModelCatalog and srvModelType are non-blank, inserts a SrvFieldFlag link. Returns the DAO
     * insert count, or -1 when any step throws, including a failed link insert after the row
     * insert.
     */
    @Override
	public int insertModelTableField(ModelTableFieldVO inModelTableFieldVo) {
        logger.debug("当前新增数据为:" + inModelTableFieldVo.toString());
        int num = 0;
        try {
            ModelTableField modelTableField = new ModelTableField();
            beanCopy(inModelTableFieldVo, modelTableField);
            // 补全java字段类型
			if (modelTableField.getMiddleDataType() != null && modelTableField.getMiddleDataType() > 0) {
				// A missing or non-positive middle type skips the lookup and leaves javaDataType
				// as copied from the view object. Otherwise the first matching Java row supplies
				// the code, and an empty result also leaves it unchanged.
				PubDbmsDatatypeVO dbmsDataParam = new PubDbmsDatatypeVO();
				dbmsDataParam.setDbmsId(JAVA_DBMS_ID);
				dbmsDataParam.setDatatypeId(modelTableField.getMiddleDataType());
				List<PubDbmsDatatype> javaDatas = pubDbmsDatatypeDao.queryAllByLevelOneByPage(dbmsDataParam);
				if (CollectionUtils.isNotEmpty(javaDatas)) {
					PubDbmsDatatype javaData = javaDatas.get(0);
					modelTableField.setJavaDataType(javaData.getDbmsDatatypeCode());
				}
			}
			// 默认自动识别
			modelTableField.setDataStdFlag(DataStdFlag.Auto.getCode());
			num = modelTableFieldDao.insertModelTableField(modelTableField);
			// 插入字段与服务模型的映射
			if (StringUtils.isNotBlank(inModelTableFieldVo.getSrvModelCatalog())&&  StringUtils.isNotBlank(inModelTableFieldVo.getSrvModelType())) {
				// The link takes fieldId and objectId from the entity as it stands after the
				// insert call, not from the view object.
				SrvFieldFlag fieldFlag = new SrvFieldFlag();
				fieldFlag.setFieldId(modelTableField.getFieldId());
				fieldFlag.setObjectId(modelTableField.getObjectId());
				fieldFlag.setSrvModelType(inModelTableFieldVo.getSrvModelType());
				fieldFlag.setSrvModelCatalog(inModelTableFieldVo.getSrvModelCatalog());
				fieldFlag.setFieldFlag(inModelTableFieldVo.getFieldFlag());
				srvFieldFlagDao.insertSrvFieldFlag(fieldFlag);
			}
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

	/**
	 * Deletes by the key copied from the view object; returns the DAO count, or -1 on exception.
	 */
	@Override
	public int deleteByPk(ModelTableFieldVO inModelTableFieldVo) {
        logger.debug("当前删除数据条件为:" + inModelTableFieldVo);
        int num = 0;
        try {
            ModelTableField modelTableField = new ModelTableField();
            beanCopy(inModelTableFieldVo, modelTableField);
            num = modelTableFieldDao.deleteByPk(modelTableField);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inModelTableFieldVo + "删除的数据条数为" + num);
        return num;
    }

	/**
	 * Full update with name propagation enabled; see the two-argument overload.
	 */
	@Override
	public int updateByPk(ModelTableFieldVO inModelTableFieldVo) {
		return updateByPk(inModelTableFieldVo,true);
	}

	/**
	 * Reads the stored row before writing, so the old code and name come from the database, not
	 * from the caller. With updateFieldName set, it rewrites code and name fragments in output
	 * service events and validation rules, runs fourteen batch updates over a one-element list,
	 * and may refill javaDataType. With the flag cleared, only the row update and the optional
	 * link insert run. Returns the update count or -1.
	 */
	@Override
	public int updateByPk(ModelTableFieldVO inModelTableFieldVo, boolean updateFieldName) {
		logger.debug("当前修改数据为:" + inModelTableFieldVo.toString());
		int num = 0;
		try {
			ModelTableField modelTableField = new ModelTableField();
			beanCopy(inModelTableFieldVo, modelTableField);

			String oldFieldCode;
			String newFieldCode;
			String oldFieldName;
			String newFieldName;
			// If no stored row exists, the oldField accesses below throw when updateFieldName is
			// true, and the catch turns that into -1.
			ModelTableField oldField = modelTableFieldDao.queryByPk(modelTableField);
			if (updateFieldName) {
				// The DAO receives complete key/value fragments rather than bare values. For
				// example, a code change from cust_no to client_no passes
				// "paramFieldCode":"cust_no" and "paramFieldCode":"client_no" together with the
				// fieldId.
				if (!StringUtils.equals(oldField.getFieldCode(), modelTableField.getFieldCode())) {
					// 批量更新服务事件
					oldFieldCode = "\"paramFieldCode\":\"" + oldField.getFieldCode() + "\"";
					newFieldCode = "\"paramFieldCode\":\"" + modelTableField.getFieldCode() + "\"";
					modelTableFieldDao.updateOsrvEvalIsrvFieldCode(modelTableField.getFieldId(), oldFieldCode, newFieldCode);
					// 批量更新业务规则
					modelTableFieldDao.updateIsrvValidateRuleFieldCode(modelTableField.getFieldId(), oldFieldCode, newFieldCode);
				}
				// Same pattern for the display name under the paramFieldName key.
				// StringUtils.equals treats two nulls as equal, so a null name on both sides
				// triggers no rewrite.
				if (!StringUtils.equals(oldField.getFieldName(), modelTableField.getFieldName())) {
					// 批量更新服务事件
					oldFieldName = "\"paramFieldName\":\"" + oldField.getFieldName() + "\"";
					newFieldName = "\"paramFieldName\":\"" + modelTableField.getFieldName() + "\"";
					modelTableFieldDao.updateOsrvEvalIsrvFieldName(modelTableField.getFieldId(), oldFieldName, newFieldName);
					// 批量更新业务规则
					modelTableFieldDao.updateIsrvValidateRuleFieldName(modelTableField.getFieldId(), oldFieldName, newFieldName);
				}

				// The batch DAO methods take a list, so the single view object is wrapped. The
				// view object, not the entity, is passed, so these updates see the caller's values
				// before javaDataType is refilled below.
				List<ModelTableFieldVO> list = new ArrayList<>();
				list.add(inModelTableFieldVo);
				// 批量更新业务事件
				modelTableFieldDao.updateBatchIsrvEvalInsert(list);
				modelTableFieldDao.updateBatchIsrvEvalInsertDomainField(list);
				modelTableFieldDao.updateBatchIsrvEvalInsertWay(list);
				modelTableFieldDao.updateBatchIsrvEvalOut(list);
				modelTableFieldDao.updateBatchIsrvEvalOutDomainField(list);
				modelTableFieldDao.updateBatchIsrvEvalOutWay(list);
				modelTableFieldDao.updateBatchIsrvEvalUpdate(list);
				modelTableFieldDao.updateBatchIsrvEvalUpdateDomainField(list);
				modelTableFieldDao.updateBatchIsrvEvalUpdateWay(list);
				modelTableFieldDao.updateBatchIsrvSqlCond(list);
				modelTableFieldDao.updateBatchIsrvSqlCondDomainField(list);
				modelTableFieldDao.updateBatchIsrvSqlCondWay(list);
				modelTableFieldDao.updateBatchOsrvEvalIsrv(list);
				modelTableFieldDao.updateBatchOsrvEvalVar(list);
				// 补全java字段类型
				if (modelTableField.getMiddleDataType() != null && modelTableField.getMiddleDataType() > 0 && oldField.getMiddleDataType() != modelTableField.getMiddleDataType()) {
					// Unlike insertModelTableField, this lookup sits inside the updateFieldName
					// branch, so an update with the flag cleared never refills the Java type.
					PubDbmsDatatypeVO dbmsDataParam = new PubDbmsDatatypeVO();
					dbmsDataParam.setDbmsId(JAVA_DBMS_ID);
					dbmsDataParam.setDatatypeId(modelTableField.getMiddleDataType());
					List<PubDbmsDatatype> javaDatas = pubDbmsDatatypeDao.queryAllByLevelOneByPage(dbmsDataParam);
					if (CollectionUtils.isNotEmpty(javaDatas)) {
						PubDbmsDatatype javaData = javaDatas.get(0);
						modelTableField.setJavaDataType(javaData.getDbmsDatatypeCode());
					}
				}
			}
			// The row write comes after every cascade step, so a throw in any of them skips it and
			// returns -1.
			num = modelTableFieldDao.updateByPk(modelTableField);
			// 插入字段与服务模型的映射
			if (StringUtils.isNotBlank(inModelTableFieldVo.getSrvModelCatalog())&&  StringUtils.isNotBlank(inModelTableFieldVo.getSrvModelType())) {
				// As in insertModelTableField, the link is inserted rather than updated, so each
				// qualifying call issues a new insert for the same field.
				SrvFieldFlag fieldFlag = new SrvFieldFlag();
				fieldFlag.setFieldId(modelTableField.getFieldId());
				fieldFlag.setObjectId(modelTableField.getObjectId());
				fieldFlag.setSrvModelType(inModelTableFieldVo.getSrvModelType());
				fieldFlag.setSrvModelCatalog(inModelTableFieldVo.getSrvModelCatalog());
				fieldFlag.setFieldFlag(inModelTableFieldVo.getFieldFlag());
                srvFieldFlagDao.insertSrvFieldFlag(fieldFlag);
			}
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inModelTableFieldVo + "修改的数据条数为" + num);
		return num;
	}

	/**
	 * Thin wrapper over the DAO rewrite of code fragments in output service events; callers pass
	 * complete fragments in the form updateByPk builds. Returns the DAO count or -1.
	 */
	@Override
	public int updateOsrvEvalIsrvFieldCode(String isrvFieldId, String oldIsrvFieldCode, String newIsrvFieldCode){
		logger.debug("当前修改数据为isrvFieldId:{},oldIsrvFieldCode:{},newIsrvFieldCode:{}:",isrvFieldId,oldIsrvFieldCode,newIsrvFieldCode);
		int num = 0;
		try {
			//更新输出事件
			num = modelTableFieldDao.updateOsrvEvalIsrvFieldCode(isrvFieldId,oldIsrvFieldCode,newIsrvFieldCode);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		return num;
	}

	/**
	 * Same wrapper shape for code fragments in validation rules; returns the DAO count or -1.
	 */
	@Override
	public int updateIsrvValidateRuleFieldCode(String isrvFieldId, String oldIsrvFieldCode, String newIsrvFieldCode) {
		logger.debug("当前修改数据为isrvFieldId:{},oldIsrvFieldCode:{},newIsrvFieldCode:{}:",isrvFieldId,oldIsrvFieldCode,newIsrvFieldCode);
		int num = 0;
		try {
			//更新业务规则
			num = modelTableFieldDao.updateIsrvValidateRuleFieldCode(isrvFieldId,oldIsrvFieldCode,newIsrvFieldCode);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		return num;
	}

	/**
	 * Same wrapper for name fragments in output service events; returns the DAO count or -1.
	 */
	@Override
	public int updateOsrvEvalIsrvFieldName(String isrvFieldId, String oldIsrvFieldName, String newIsrvFieldName){
		logger.debug("当前修改数据为isrvFieldId:{},oldIsrvFieldCode:{},newIsrvFieldCode:{}:",isrvFieldId,oldIsrvFieldName,newIsrvFieldName);
		int num = 0;
		try {
			//更新输出事件
			num = modelTableFieldDao.updateOsrvEvalIsrvFieldName(isrvFieldId,oldIsrvFieldName,newIsrvFieldName);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		return num;
	}

	/**
	 * Same wrapper for name fragments in validation rules; returns the DAO count or -1.
	 */
	@Override
	public int updateIsrvValidateRuleFieldName(String isrvFieldId, String oldIsrvFieldName, String newIsrvFieldName) {
		logger.debug("当前修改数据为isurlFieldId:{},oldIsrvFieldCode:{},newIsrvFieldCode:{}:",isrvFieldId,oldIsrvFieldName,newIsrvFieldName);
		int num = 0;
		try {
			//更新业务规则
			num = modelTableFieldDao.updateIsrvValidateRuleFieldName(isrvFieldId,oldIsrvFieldName,newIsrvFieldName);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		return num;
	}

	/**
	 * Updates the field rows for the whole list, then refreshes dictionary references and ten
	 * service event and SQL condition targets. Unlike updateByPk, it includes updateBatchDictItem
	 * but none of the four Way updates. The returned count comes only from the field row update,
	 * and a throw anywhere yields -1.
	 */
	@Override
	public int updateBatchFieldInfo(List<ModelTableFieldVO> list) {
		// A null list throws here, outside the try, so the exception reaches the caller.
		logger.debug("当前修改数据数量为:" + list.size());
		int num = 0;
		try {
			num = modelTableFieldDao.updateBatchFieldInfo(list);
			// 批量更新字典引用
			modelTableFieldDao.updateBatchDictItem(list);
			// 批量更新业务事件
			modelTableFieldDao.updateBatchIsrvEvalInsert(list);
			modelTableFieldDao.updateBatchIsrvEvalInsertDomainField(list);
			modelTableFieldDao.updateBatchIsrvEvalOut(list);
			modelTableFieldDao.updateBatchIsrvEvalOutDomainField(list);
			modelTableFieldDao.updateBatchIsrvEvalUpdate(list);
			modelTableFieldDao.updateBatchIsrvEvalUpdateDomainField(list);
			modelTableFieldDao.updateBatchIsrvSqlCond(list);
			modelTableFieldDao.updateBatchIsrvSqlCondDomainField(list);
			modelTableFieldDao.updateBatchOsrvEvalIsrv(list);
			modelTableFieldDao.updateBatchOsrvEvalVar(list);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件修改的数据条数为" + num);
		return num;
	}

	/**
	 * Same row update as updateBatchFieldInfo, with no dictionary or service event cascade.
	 */
	@Override
	public int updateBatchFieldInfoOnly(List<ModelTableFieldVO> list) {
		logger.debug("当前修改数据数量为:" + list.size());
		int num = 0;
		try {
			num = modelTableFieldDao.updateBatchFieldInfo(list);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件修改的数据条数为" + num);
		return num;
	}

	/**
	 * Writes the row only: no cascade, no javaDataType lookup and no SrvFieldFlag link.
	 */
	@Override
	public int updateFieldByPk(ModelTableFieldVO inModelTableFieldVo) {
		logger.debug("当前修改数据为:" + inModelTableFieldVo.toString());
		int num = 0;
		try {
			ModelTableField modelTableField = new ModelTableField();
			beanCopy(inModelTableFieldVo, modelTableField);
			num = modelTableFieldDao.updateByPk(modelTableField);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件修改的数据条数为" + num);
		return num;
	}

	/**
	 * Returns null both when no row matches and when the lookup or copy throws, so callers cannot
	 * tell the two cases apart.
	 */
	@Override
	public ModelTableFieldVO queryByPk(ModelTableFieldVO inModelTableFieldVo) {
        logger.debug("当前查询参数信息为:" + inModelTableFieldVo);
        try {
            ModelTableField queryModelTableField = new ModelTableField();
            beanCopy(inModelTableFieldVo, queryModelTableField);
            ModelTableField queryRslModelTableField = modelTableFieldDao.queryByPk(queryModelTableField);
            if (Objects.nonNull(queryRslModelTableField)) {
                ModelTableFieldVO outModelTableFieldVo = (ModelTableFieldVO) beanCopy(queryRslModelTableField, new ModelTableFieldVO());
                logger.debug("当前查询结果为:" + outModelTableFieldVo.toString());
                return outModelTableFieldVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        return null;
    }

	/**
	 * The DAO query sits inside the try, so query and conversion failures both give null. The
	 * level two to five queries run outside the try and let DAO exceptions propagate.
	 */
	@Override
	public List<ModelTableFieldVO> queryAllByLevelOne(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableFieldVO> list = null;
        try {
            List<ModelTableField> modelTableFields = modelTableFieldDao.queryAllByLevelOneByPage(modelTableFieldVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableFields.size());
			pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	/**
	 * Same flow as queryAllByLevelOne, using queryModelTableFields, which fieldRefactorByObjectId
	 * also calls with itemIdNotNull set.
	 */
	@Override
	public List<ModelTableFieldVO> queryModelTableFields(ModelTableFieldVO modelTableFieldVo) {
		logger.debug("查看当前用户对应的数据信息的参数信息为:");
		List<ModelTableFieldVO> list = null;
		try {
			List<ModelTableField> modelTableFields = modelTableFieldDao.queryModelTableFields(modelTableFieldVo);
			logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableFields.size());
			pageSet(modelTableFields, modelTableFieldVo);
			list = beansCopy(modelTableFields, ModelTableFieldVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * pageSet runs on the entity list before beansCopy, so it sees the DAO result rather than the
	 * converted list.
	 */
	@Override
	public List<ModelTableFieldVO> queryAllByLevelTwo(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("查看当前用户及所属机构对应的数据信息的参数信息为:");
        List<ModelTableField> modelTableFields = modelTableFieldDao.queryAllByLevelTwoByPage(modelTableFieldVo);
        logger.debug("查看当前用户及所属机构对应的数据信息的结果集数量为:" + modelTableFields.size());
        List<ModelTableFieldVO> list = null;
        try {
            pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	@Override
	public List<ModelTableFieldVO> queryAllByLevelThree(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的参数信息为:");
        List<ModelTableField> modelTableFields = modelTableFieldDao.queryAllByLevelThreeByPage(modelTableFieldVo);
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的结果集数量为:" + modelTableFields.size());
        List<ModelTableFieldVO> list = null;
        try {
            pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	@Override
	public List<ModelTableFieldVO> queryAllByLevelFour(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        List<ModelTableField> modelTableFields = modelTableFieldDao.queryAllByLevelFourByPage(modelTableFieldVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableFields.size());
        List<ModelTableFieldVO> list = null;
        try {
            pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	@Override
	public List<ModelTableFieldVO> queryAllByLevelFive(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        List<ModelTableField> modelTableFields = modelTableFieldDao.queryAllByLevelFiveByPage(modelTableFieldVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + modelTableFields.size());
        List<ModelTableFieldVO> list = null;
        try {
            pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	/**
	 * Query failures propagate; only a conversion failure returns null.
	 */
	@Override
	public List<ModelTableFieldVO> queryModelTableField(ModelTableFieldVO mtfv) {
		logger.debug("查看表模型下的字段信息:");
		List<ModelTableField> modelTableFields = modelTableFieldDao.queryModelTableField(mtfv);
		logger.debug("查看表模型下的字段信息的结果集数量为:" + modelTableFields.size());
		List<ModelTableFieldVO> list = null;
		try {
			pageSet(modelTableFields, mtfv);
			list = beansCopy(modelTableFields, ModelTableFieldVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Next order value for a table: a current maximum of 7 gives 8. mergeModelTableField starts
	 * numbering from here.
	 */
	@Override
	public int getCurrentOrderValue(String objectId) {
		int maxValue = modelTableFieldDao.queryMaxFieldOrderValue(objectId);
		return maxValue+1;
	}

	/**
	 * Swaps fieldOrder with the field returned by queryPreField; for example, current order 5 and
	 * preceding order 3 become 3 and 5. Returns 1 after a swap and 0 when there is no preceding
	 * field. Exceptions are not caught.
	 */
	@Override
	public int fieldSortUp(String fieldId) {
		ModelTableField queryModelTableField = new ModelTableField();
		queryModelTableField.setFieldId(fieldId);
		ModelTableField currentField = modelTableFieldDao.queryByPk(queryModelTableField);
		ModelTableField preField =  modelTableFieldDao.queryPreField(currentField);
		int exchangeCount = 0;
		if(null != preField){
			// Each update entity holds only the id and the new order. The old orders are read from
			// currentField and preField, which are never modified, so the second write still uses
			// the original value.
			ModelTableField currentFieldUpdate = new ModelTableField();
			currentFieldUpdate.setFieldId(currentField.getFieldId());
			currentFieldUpdate.setFieldOrder(preField.getFieldOrder());
			modelTableFieldDao.updateByPk(currentFieldUpdate);
			ModelTableField preFieldUpdate = new ModelTableField();
			preFieldUpdate.setFieldId(preField.getFieldId());
			preFieldUpdate.setFieldOrder(currentField.getFieldOrder());
			modelTableFieldDao.updateByPk(preFieldUpdate);
			exchangeCount = 1 ;
		}
		return exchangeCount;
	}

	/**
	 * Swaps the orders of two arbitrary fields by writing both full rows back. Returns 2 on
	 * success, and -1 if either lookup finds nothing or a write throws.
	 */
	@Override
	public int doExchange(String sourceId, String targetId) {
		int num = 0;
		ModelTableField modelTableField = new ModelTableField();
		try {
			// One query entity is reused and its id is overwritten after the source lookup, so
			// source must be read before the target id is set.
			modelTableField.setFieldId(sourceId);
			ModelTableField source = modelTableFieldDao.queryByPk(modelTableField);
			modelTableField.setFieldId(targetId);
			ModelTableField target = modelTableFieldDao.queryByPk(modelTableField);
			// mid holds the source order, so source 2 and target 6 end as 6 and 2. A null source
			// order fails unboxing and ends in the catch.
			int mid = source.getFieldOrder();
			source.setFieldOrder(target.getFieldOrder());
			target.setFieldOrder(mid);
			modelTableFieldDao.updateByPk(source);
			modelTableFieldDao.updateByPk(target);
			num = 2;
		} catch (Exception e) {
			logger.error("交换顺序发生异常!", e);
			num = -1;
		}
		return num;
	}

	/**
	 * Mirror of fieldSortUp using queryNextField; returns 0 when there is no next field.
	 */
	@Override
	public int fieldSortDown(String fieldId) {
		ModelTableField queryModelTableField = new ModelTableField();
		queryModelTableField.setFieldId(fieldId);
		ModelTableField currentField = modelTableFieldDao.queryByPk(queryModelTableField);
		ModelTableField nextField =  modelTableFieldDao.queryNextField(currentField);
		int exchangeCount = 0;
		if(null != nextField){
			ModelTableField currentFieldUpdate = new ModelTableField();
			currentFieldUpdate.setFieldId(currentField.getFieldId());
			currentFieldUpdate.setFieldOrder(nextField.getFieldOrder());
			modelTableFieldDao.updateByPk(currentFieldUpdate);
			ModelTableField nextFieldUpdate = new ModelTableField();
			nextFieldUpdate.setFieldId(nextField.getFieldId());
			nextFieldUpdate.setFieldOrder(currentField.getFieldOrder());
			modelTableFieldDao.updateByPk(nextFieldUpdate);
			exchangeCount = 1 ;
		}
		return exchangeCount;
	}

	/**
	 * Delegates the bulk refresh of all fields for a project and DBMS to a single DAO statement;
	 * returns its count or -1.
	 */
	@Override
	public int updateFieldInfoWithItem(String projectId, int projectDbms) {
		logger.debug("更新表模型库下所有字段类型相关的信息:{},{}", projectId, projectDbms);
		int num = 0;
		try {
			num = modelTableFieldDao.updateFieldInfoWithItem(projectId, projectDbms);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件更新表模型库下所有字段类型相关的信息修改的数据条数为" + num);
		return num;
	}

	/**
	 * Removes every field of one table; returns the DAO count or -1.
	 */
	@Override
	public int deleteByObjectId(String objectId) {
		logger.debug("当前删除数据条件为:" + objectId);
		int num = 0;
		try {
			num = modelTableFieldDao.deleteByObjectId(objectId);
		} catch (Exception e) {
			logger.error("删除数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + objectId + "删除的数据条数为" + num);
		return num;
	}

	/**
	 * Same as deleteByObjectId for several tables in one DAO call.
	 */
	@Override
	public int deleteByObjectIds(List<String> objectIds) {
		logger.debug("当前删除数据条件为:" + objectIds);
		int num = 0;
		try {
			num = modelTableFieldDao.deleteByObjectIds(objectIds);
		} catch (Exception e) {
			logger.error("删除数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + objectIds + "删除的数据条数为" + num);
		return num;
	}

	/**
	 * Copying is done by one DAO statement; nothing is caught, so errors reach the caller.
	 */
	@Override
	public int copyModelTableField(String objectId, String targetObjectId) {
		int num = modelTableFieldDao.copyModelTableField(objectId,targetObjectId);
		return num;
	}

	/**
	 * Appends the fields returned by queryMergeModelTableFields to the target table, then deletes
	 * the source table's fields, indexes and table row. Deletion runs even when nothing was
	 * merged, and no exceptions are caught. Returns the number of fields merged.
	 */
	@Override
	public int mergeModelTableField(String objectId, String srcObjectId) {
		List<ModelTableField> fieldList = modelTableFieldDao.queryMergeModelTableFields(objectId, srcObjectId);
		int order = this.getCurrentOrderValue(objectId);
		if (CollectionUtils.isNotEmpty(fieldList)) {
			// 合并字段
			for (ModelTableField ff : fieldList) {
				// Each merged field gets a fresh UUID, the target objectId and a consecutive order
				// starting at the target's next value; with a current maximum of 4, three fields
				// receive 5, 6 and 7. The standard flag is reset to Auto, as in
				// insertModelTableField.
				ff.setFieldId(UUIDUtil.getUUID());
				ff.setObjectId(objectId);
				ff.setFieldOrder(order ++);
				ff.setDataStdFlag(DataStdFlag.Auto.getCode());
				modelTableFieldDao.insertModelTableField(ff);
			}
		}
		// 删除被合并表结构
		modelTableFieldDao.deleteByObjectId(srcObjectId);
		// 删除被合并表索引
		modelTableIndexDao.deleteByObjectId(srcObjectId);
		// 删除被合并表
		ModelTableInfo srcTable = new ModelTableInfo();
		// Reached only after all inserts and the field and index deletions succeeded, because any
		// earlier exception propagates before the table row is removed.
		srcTable.setObjectId(srcObjectId);
		modelTableInfoDao.deleteByPk(srcTable);

		return fieldList.size();
	}

	/**
	 * Lists the fields that reference a data item, without paging; returns null if the query or
	 * conversion fails.
	 */
	@Override
	public List<ModelTableFieldVO> queryByItemId(String itemId) {
		logger.debug("查询数据条目{}所引用的字段信息!", itemId);
		List<ModelTableFieldVO> list = null;
		try {
			List<ModelTableField> modelTableFields = modelTableFieldDao.queryByItemId(itemId);
			logger.debug("查询数据条目{}所引用的字段数量为{}",itemId,modelTableFields.size());
			list = beansCopy(modelTableFields, ModelTableFieldVO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Builds an English field code by repeatedly matching the longest dictionary word at the end
	 * of the remaining Chinese name. English descriptions are collected right to left, then joined
	 * in reverse with underscores. Returns null for a blank name. Returns an empty string when the
	 * first round finds nothing, or when the name is one character long, since the loop needs
	 * currentIdx above 0.
	 */
	@Override
	public String getNewFieldCodeByCnName(String fieldName) {
		String newFieldCode = null;
		if (StringUtils.isBlank(fieldName)){
			return newFieldCode;
		}
		String currentName = fieldName;
		int strLen = fieldName.length();
		int currentIdx = strLen - 1;
		// currentIdx only guards the loop. It is reset to the matched word's last position in the
		// full name, so the loop ends once a match starts at index 0.
		List<String> findWords = new ArrayList<>(strLen);
		while (currentIdx > 0){
			int currentLen = currentName.length();
			List<String> itemNames = new ArrayList<>(currentLen);
			// The candidates are every suffix of the remaining name; for ABCD they are ABCD, BCD,
			// CD and D, so only words that end the remaining text can match.
			for (int i = 0 ; i < currentLen ; i ++){
				itemNames.add(StringUtils.substring(currentName,i,currentLen));
			}
			if (itemNames.isEmpty()){
				break;
			}

			List<DictWordInfo> list = dictWordInfoDao.queryByCNNames(itemNames);
			try {
				List<DictWordInfoVO> words = beansCopy(list, DictWordInfoVO.class);
				if (CollectionUtils.isNotEmpty(words)){
					// Sorts by Chinese description length, longest first, so the widest word
					// ending the name wins.
					words.sort(new Comparator<DictWordInfoVO>() {
						@Override
						public int compare(DictWordInfoVO o1, DictWordInfoVO o2) {
							return (Integer.compare(o1.getWordCnDesc().length(),o2.getWordCnDesc().length())) * -1;
						}
					});
					DictWordInfoVO word = words.get(0);
					// Worked case for ABCD with dictionary words CD=name and AB=cust. Round one
					// matches CD (length 2, not 4), cuts the name to AB and records name. Round
					// two matches AB, whose length equals the remaining 2, records cust and stops.
					// The reverse join gives cust_name.
					if (word.getWordCnDesc().length() != currentLen){
						currentIdx = fieldName.lastIndexOf(word.getWordCnDesc());
						int wordIdx = currentName.lastIndexOf(word.getWordCnDesc());
						currentName  = StringUtils.substring(currentName,0,wordIdx);
						findWords.add(word.getWordEnDesc());
						continue;
					}else {
						findWords.add(word.getWordEnDesc());
						break;
					}
				}
			} catch (Exception e) {
				// The same query would fail again, so the loop stops with the words already found.
				logger.error(e.getMessage(),e);
				break;
			}
			// Reached when a round finds no dictionary word, keeping only the words already
			// collected.
			break;
		}
		StringBuffer newFieldCodeBf = new StringBuffer();
		// findWords holds words right to left, so iterating backwards restores reading order, with
		// underscores placed only between entries.
		for (int i = findWords.size() - 1 ; i >=0; i --){
			newFieldCodeBf.append(findWords.get(i));
			if (i > 0){
				newFieldCodeBf.append("_");
			}
		}
		newFieldCode = newFieldCodeBf.toString();
		return newFieldCode;
	}

	/**
	 * Finds the data item that best matches a field name. A cached match is returned first;
	 * otherwise the ext DAO is queried with the split names and, if that is empty, the item DAO.
	 * Any non-empty query result is pushed into the shared cache. Returns null for a blank name,
	 * an empty split or no match; query errors are logged, and whatever was found so far is
	 * returned.
	 */
	@Override
	public DictItemInfoVO getItemByFieldName(String fieldName, String objectId) {
		DictItemInfoVO dictItemInfo = null;
		if (StringUtils.isBlank(fieldName)) {
			return dictItemInfo;
		}

		// Splitting is delegated to AnalysisTableMatchItemTask, whose static cache methods are
		// also used below, so both lookup paths share match results.
		List<String> itemNames = AnalysisTableMatchItemTask.splitName(fieldName);
		if (itemNames.isEmpty()){
			return dictItemInfo;
		}

		// 从缓存集中获取
		List<DictItemInfoVO> dictList = AnalysisTableMatchItemTask.matchItemFromCached(itemNames,DictItemInfoVO.class);
		// A cache hit returns its first element as stored, without the exact-match and length
		// ordering applied to fresh query results.
		if (CollectionUtils.isNotEmpty(dictList)){
			dictItemInfo = dictList.get(0);
			return dictItemInfo;
		}

		try {
			List<DictItemInfo> list = dictItemExtDao.queryByItemNames(itemNames,null);
			dictList = beansCopy(list,DictItemInfoVO.class);
			if (CollectionUtils.isNotEmpty(dictList)){
				// 将未命中的匹配结果集推入结果缓存集
				AnalysisTableMatchItemTask.pushItemListIntoCached(dictList);
				// An entry whose extName equals the field name sorts first; otherwise the longer
				// extName wins, so for field name ABC a match named ABC beats one named BC.
				dictList.sort(new Comparator<DictItemInfoVO>() {
					@Override
					public int compare(DictItemInfoVO o1, DictItemInfoVO o2) {
						if (StringUtils.equals(o1.getExtName(),fieldName)){
							return -1;
						}
						if (StringUtils.equals(o2.getExtName(),fieldName)){
							return 1;
						}
						return (Integer.compare(o1.getExtName().length(),o2.getExtName().length())) * (-1);
					}
				});
				dictItemInfo = dictList.get(0);
			}
			// The item DAO is consulted only when the ext lookup came back empty; its ordering is
			// the same but keyed on itemName.
			if (CollectionUtils.isEmpty(dictList)){
				List<DictItemInfo> newList = dictItemInfoDao.queryByItemNames(itemNames,null);
				dictList = beansCopy(newList,DictItemInfoVO.class);
				if (CollectionUtils.isNotEmpty(dictList)){
					// 将未命中的匹配结果集推入结果缓存集
					AnalysisTableMatchItemTask.pushItemListIntoCached(dictList);
					dictList.sort(new Comparator<DictItemInfoVO>() {
						@Override
						public int compare(DictItemInfoVO o1, DictItemInfoVO o2) {
							if (StringUtils.equals(o1.getItemName(),fieldName)){
								return -1;
							}
							if (StringUtils.equals(o2.getItemName(),fieldName)){
								return 1;
							}
							return (Integer.compare(o1.getItemName().length(),o2.getItemName().length())) * (-1);
						}
					});
					dictItemInfo = dictList.get(0);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return dictItemInfo;
	}

	/**
	 * Picks the dictionary option with the longest dictName among the candidates. The candidates
	 * are the field name with a fixed suffix appended, followed by every suffix of the name; for
	 * ABC, that is the suffixed ABC, then ABC, BC and C. Returns null for a blank name or no
	 * match, and also on a conversion error, whose stack trace is printed rather than logged.
	 */
	@Override
	public DictOptionInfoVO getDictOptionByFieldName(String fieldName) {
		DictOptionInfoVO option = null;
		if (StringUtils.isBlank(fieldName)) {
			return option;
		}
		int strLen = fieldName.length();
		List<String> itemNames =new ArrayList<>(strLen);
		itemNames.add(fieldName + "代码");
		for (int i=0;i<strLen;i++){
			itemNames.add(StringUtils.substring(fieldName,i,strLen));
		}
		if (itemNames.isEmpty()){
			return option;
		}


		// The DAO query sits outside the try, so its exceptions reach the caller.
		List<DictOptionInfo> list = dictOptionInfoDao.queryByDictNames(itemNames);
		try {
			List<DictOptionInfoVO> dictList = beansCopy(list,DictOptionInfoVO.class);
			if (CollectionUtils.isNotEmpty(dictList)){
				dictList.sort(new Comparator<DictOptionInfoVO>() {
					@Override
					public int compare(DictOptionInfoVO o1, DictOptionInfoVO o2) {
						return (Integer.compare(o1.getDictName().length(),o2.getDictName().length())) * (-1);
					}
				});
				option = dictList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return option;
	}

	/**
	 * Brings every field of a table that has a data item in line with that item's current
	 * definition. Each field not flagged NOT is written through updateByPk. Fields whose item
	 * exists receive its code, name, type, length and precision; fields whose item is gone have
	 * the item and mark cleared. Unknown mark codes fall back to TypeToPrecision. Returns 0 on
	 * completion, or -1 on any exception, which stops processing of the remaining fields.
	 */
	@Override
	public Integer fieldRefactorByObjectId(String objectId, String dataMarkFlag, String userId) {
		try {
			// One timestamp is taken before the loop, so every field written in this call gets the
			// same lastModifyTime.
			String now = CurrentDateUtil.getTodayDateEx2();
			ModelTableFieldVO modelTableFieldVO = new ModelTableFieldVO();
			modelTableFieldVO.setObjectId(objectId);
			modelTableFieldVO.setItemIdNotNull(true);
			List<ModelTableFieldVO> list = new ArrayList<>();
			DataMarkFlag markFlag =  DataMarkFlag.getByCode(dataMarkFlag);
			if (markFlag == null) {
				markFlag =  DataMarkFlag.TypeToPrecision;
			}
			int num = 0;
			List<ModelTableField> modelTableFields = modelTableFieldDao.queryModelTableFields(modelTableFieldVO);
			list = beansCopy(modelTableFields,ModelTableFieldVO.class);
			if (list.size() > 0) {
				// 查询出字段模型所用类型
				List<PubDbmsDatatype> pubDbmsDatatypeVOS = pubDbmsDatatypeDao.queryDbmsTypeByModelTableInfoObjectId(objectId);
				Map<String,String> pubDbmsDatMap = new HashMap<>();
				for (PubDbmsDatatype pd: pubDbmsDatatypeVOS) {
					pubDbmsDatMap.put(String.valueOf(pd.getDatatypeId()),pd.getDbmsDatatypeCode());
				}
				for (ModelTableFieldVO field: list) {
					// 不进行匹配
					if (StringUtils.equals(field.getDataStdFlag(), DataStdFlag.NOT.getCode())) {
						continue;
					}
					// 未落标字段保留原始字段信息
					if (StringUtils.isEmpty(field.getDataMarkFlag()) || "未落标".equals(field.getDataMarkFlag())) {
						// Only a field with no mark yet (empty, or equal to the literal checked
						// above) copies its code, length, name, type, precision and dict into the
						// pre fields, so repeated refactors keep the first original values.
						field.setPreFieldCode(field.getFieldCode());
						field.setPreFieldLength(field.getFieldLength());
						field.setPreFieldName(field.getFieldName());
						field.setPreFieldType(field.getFieldType());
						field.setPreFieldPrecision(field.getFieldPrecision());
						field.setPreDictId(field.getDictId());
					}
					boolean needUpdate = false;
					// 进行匹配
					String fieldName = field.getFieldName();
					DictItemInfo matchItemInfo = new DictItemInfo();
					matchItemInfo.setItemId(field.getItemId());
					// A null result means the referenced item no longer exists; the else branch
					// then clears the item link and mark but still writes the field.
					matchItemInfo = dictItemInfoDao.queryByPk(matchItemInfo);
					if (matchItemInfo != null) {
						// 匹配成功，同步数据条目信息
						field.setItemCode(matchItemInfo.getItemCode());
						field.setItemName(matchItemInfo.getItemName());
						field.setItemId(matchItemInfo.getItemId());
						field.setMiddleDataType(matchItemInfo.getItemDataType());
						// Only NameToOption renames the field to the item name, and the same mode
						// enables the name cascade in updateByPk below.
						if (DataMarkFlag.NameToOption == markFlag) {
							field.setFieldName(matchItemInfo.getItemName());
						}
						// 同步类型
						String fieldType = pubDbmsDatMap.get(String.valueOf(matchItemInfo.getItemDataType()));
						// An item type with no mapping for this DBMS keeps the field's current
						// type, while length and precision are always overwritten, even with
						// nulls.
						if (StringUtils.isNotBlank(fieldType)) {
							field.setFieldType(fieldType);
						}
						// 数据长度、精度
						field.setFieldLength(matchItemInfo.getItemDataLength());
						field.setFieldPrecision(matchItemInfo.getItemDataPrecision());
						// 字典引用
						if ((DataMarkFlag.NameToOption == markFlag || DataMarkFlag.TypeToOption == markFlag) && StringUtils.isNotBlank(matchItemInfo.getDictId())) {
							// Dictionary references are copied only in the two Option modes and
							// only when the item has a dictId, so TypeToPrecision leaves the
							// field's dict untouched.
							field.setDictId(matchItemInfo.getDictId());
							field.setFieldOption(matchItemInfo.getDictCode());
						}
						field.setDataMarkFlag(markFlag.getCode());
						needUpdate = true;
					} else {
						// 数据条目置为空
						field.setItemId("");
						field.setItemCode("");
						field.setItemName("");
						field.setDataMarkFlag("");
						needUpdate = true;
					}
					if (needUpdate) {
						// fieldSelectFlag is set to 1 on every written field. Passing NameToOption
						// as updateFieldName means only that mode runs the event and rule
						// rewrites, the batch updates and the possible javaDataType refill.
						field.setFieldSelectFlag(1);
						field.setLastModifyUser(userId);
						field.setLastModifyTime(now);

						updateByPk(field,DataMarkFlag.NameToOption == markFlag);
					}

				}
			}
			return num;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return -1;
		}
	}

	/**
	 * Paged query through queryExistsFieldByPage; returns null on any query or conversion error.
	 */
	@Override
	public List<ModelTableFieldVO> queryExistsFieldByPage(ModelTableFieldVO modelTableFieldVo) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableFieldVO> list = null;
        try {
            List<ModelTableField> modelTableFields = modelTableFieldDao.queryExistsFieldByPage(modelTableFieldVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableFields.size());
			pageSet(modelTableFields, modelTableFieldVo);
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

	/**
	 * Queries a table's fields for one service model catalog and type, without paging; returns
	 * null on any query or conversion error.
	 */
	@Override
	public List<ModelTableFieldVO> queryFieldWithFieldFlag(String objectId, String srvModelCatalog, String srvModelType) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<ModelTableFieldVO> list = null;
        try {
            List<ModelTableField> modelTableFields = modelTableFieldDao.queryFieldWithFieldFlag(objectId,srvModelCatalog,srvModelType);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + modelTableFields.size());
            list = beansCopy(modelTableFields, ModelTableFieldVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
