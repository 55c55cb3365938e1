/*
 * MyBatis mapper interface for dict option enum records. Entity-based single operations and a VO
 * batch insert sit beside an argument-free delete and five level-numbered page queries. Two
 * operations are keyed by dictId, and two more queries return DictOptionVO rows instead of
 * entities.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictOptionEnum;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 枚举信息表DAO
 */
public interface DictOptionEnumDao {

	int insertDictOptionEnum(DictOptionEnum dictOptionEnum);

	/**
	 * Batch insert takes DictOptionEnumVO objects, not DictOptionEnum entities.
	 */
	int insertBatchDictOptionEnum(List<DictOptionEnumVO> dictOptionEnums);

	int deleteByPk(DictOptionEnum dictOptionEnum);

	/**
	 * Takes no argument, so nothing in the signature limits which rows go.
	 */
	int deleteAll();

	int updateByPk(DictOptionEnum dictOptionEnum);

	DictOptionEnum queryByPk(DictOptionEnum dictOptionEnum);

	List<DictOptionEnum> queryAllByLevelOneByPage(DictOptionEnumVO dictOptionEnumVO);

	List<DictOptionEnum> queryAllByLevelTwoByPage(DictOptionEnumVO dictOptionEnumVO);

	List<DictOptionEnum> queryAllByLevelThreeByPage(DictOptionEnumVO dictOptionEnumVO);

	List<DictOptionEnum> queryAllByLevelFourByPage(DictOptionEnumVO dictOptionEnumVO);

	List<DictOptionEnum> queryAllByLevelFiveByPage(DictOptionEnumVO dictOptionEnumVO);

	List<DictOptionEnum> queryAllByDictId(@Param("dictId") String dictId);

	int deleteByDictId(@Param("dictId") String dictId);

	/**
	 * Given a DictOptionEnumVO but returns DictOptionVO, so its rows are not DictOptionEnum
	 * entities.
	 */
	List<DictOptionVO> queryAllByProjectIdByPage(DictOptionEnumVO dictOptionEnumVO);

	/**
	 * Same parameter and result types as queryAllByProjectIdByPage; it is a separate statement
	 * from it.
	 */
	List<DictOptionVO> queryAllOptionForExcelByPage(DictOptionEnumVO dictOptionEnumVO);
}
