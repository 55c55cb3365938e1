/*
 * Declares the MyBatis mapper for model table field rows. The @MapperScan on its package registers
 * it, so each method runs the mapped statement whose id is its name. Single rows go in as
 * ModelTableField, batch updates as lists of ModelTableFieldVO, and lookups by criteria take a
 * ModelTableFieldVO. Lookups returning List yield an empty list, not null, when nothing matches.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableField;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 模型表字段信息DAO
 */
public interface ModelTableFieldDao {

	int insertModelTableField(ModelTableField modelTableField);

	int deleteByPk(ModelTableField modelTableField);

	int updateByPk(ModelTableField modelTableField);

	int updateByDictId(ModelTableField modelTableField);

    /**
     * An unnamed List argument is bound under the names list and collection, so this statement,
     * the other batch methods and deleteByObjectIds must iterate one of those.
     */
    int updateBatchFieldInfo(List<ModelTableFieldVO> modelTableFields);

    int updateBatchDictItem(List<ModelTableFieldVO> modelTableFields);

   int updateBatchIsrvEvalInsert(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalInsertDomainField(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalInsertWay(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalOut(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalOutDomainField(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalOutWay(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalUpdate(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalUpdateDomainField(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvEvalUpdateWay(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvSqlCond(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvSqlCondDomainField(List<ModelTableFieldVO> modelTableFields);

	int updateBatchIsrvSqlCondWay(List<ModelTableFieldVO> modelTableFields);

	int updateBatchOsrvEvalIsrv(List<ModelTableFieldVO> modelTableFields);

	int updateBatchOsrvEvalVar(List<ModelTableFieldVO> modelTableFields);

    int updateOsrvEvalIsrvFieldCode(@Param("isrvFieldId") String isrvFieldId,@Param("oldIsrvFieldCode") String oldIsrvFieldCode,
                                    @Param("newIsrvFieldCode") String newIsrvFieldCode);

    int updateIsrvValidateRuleFieldCode(@Param("isrvFieldId") String isrvFieldId,@Param("oldIsrvFieldCode") String oldIsrvFieldCode,
                              @Param("newIsrvFieldCode") String newIsrvFieldCode);

    /**
     * Bound under the same three keys as updateOsrvEvalIsrvFieldCode, so its statement also reads
     * #{oldIsrvFieldCode} and #{newIsrvFieldCode}.
     */
    int updateOsrvEvalIsrvFieldName(@Param("isrvFieldId") String isrvFieldId,@Param("oldIsrvFieldCode") String oldIsrvFieldCode,
                                    @Param("newIsrvFieldCode") String newIsrvFieldCode);

    int updateIsrvValidateRuleFieldName(@Param("isrvFieldId") String isrvFieldId,@Param("oldIsrvFieldCode") String oldIsrvFieldCode,
                                    @Param("newIsrvFieldCode") String newIsrvFieldCode);

	/**
	 * Returns null when no row matches; MyBatis throws TooManyResultsException if the statement
	 * yields more than one.
	 */
	ModelTableField queryByPk(ModelTableField modelTableField);

	List<ModelTableField> queryAllByLevelOneByPage(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryModelTableFields(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryAllByLevelTwoByPage(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryAllByLevelThreeByPage(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryAllByLevelFourByPage(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryAllByLevelFiveByPage(ModelTableFieldVO modelTableFieldVO);

	List<ModelTableField> queryModelTableField(ModelTableFieldVO modelTableFieldVO);

	/**
	 * The result is a primitive int, so when the select returns no value MyBatis throws an error
	 * instead of returning 0. Callers cannot rely on getting 0 for an objectId with no fields.
	 */
	int queryMaxFieldOrderValue(@Param("objectId") String objectId);

	/**
	 * Like queryNextField, this yields null when no row matches and throws if several do.
	 */
	ModelTableField queryPreField(ModelTableField modelTableField);

	ModelTableField queryNextField(ModelTableField modelTableField);

    /**
     * projectDbms is a primitive int, so null cannot be passed, while MetaTaskType.getDbms returns
     * a String such as 425 that needs parsing first.
     */
    int updateFieldInfoWithItem(@Param("projectId") String projectId, @Param("projectDbms") int projectDbms);

	/**
	 * Returns the number of rows the delete removed, 0 when the object has none.
	 */
	int deleteByObjectId(@Param("objectId") String objectId);

    int deleteByObjectIds(List<String> objectIds);

    /**
     * Both ids are Strings bound by name, objectId first and targetObjectId second, so swapping
     * the arguments still compiles.
     */
    int copyModelTableField(@Param("objectId") String objectId,@Param("targetObjectId") String targetObjectId);

	List<ModelTableField> queryByItemId(@Param("itemId") String itemId);

	List<ModelTableField> queryModelTableFieldsByProjectId(@Param("projectId") String projectId);

	//查询表字段查重
	List<ModelTableField> queryDuplicateField(@Param("projectId") String projectId);
	//查询表间字段合并
	List<ModelTableField> queryMergeModelTableFields(@Param("objectId") String objectId,@Param("srcObjectId") String srcObjectId);
	//查询未设置字段长度的字段
	List<ModelTableField> queryFieldWithoutFieldLength(@Param("projectId") String projectId);
	//查询物理表已存在字段，用于字段导入
	List<ModelTableField> queryExistsFieldByPage(ModelTableFieldVO modelTableFieldVO);

    /**
     * srvModelCatalog and srvModelType take stored codes, such as S for
     * SrvModelCatalogEnum.SrvServer and query for SrvModelTypeEnum.QUERY.
     */
    List<ModelTableField> queryFieldWithFieldFlag(@Param("objectId") String objectId,@Param("srvModelCatalog") String srvModelCatalog,@Param("srvModelType") String srvModelType);
}
