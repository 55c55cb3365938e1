/*
 * Declares persistence calls for application systems. Single-row writes and key lookup work on the
 * SSubsInfo domain object. The list and summary queries take an SSubsInfoVO as the filter. The
 * list queries return SSubsInfo rows, while the two summary queries return one column map per row
 * instead of a typed object.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsInfo;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 应用系统DAO
 */
public interface SSubsInfoDao {

    /**
     * Insert, delete, update and key lookup all take the domain SSubsInfo, not the VO used by the
     * queries below, so callers convert between the two types.
     */
    int insertSSubsInfo(SSubsInfo sSubsInfo);

    int deleteByPk(SSubsInfo sSubsInfo);

    int updateByPk(SSubsInfo sSubsInfo);

    /**
     * The key is read from fields set on the passed SSubsInfo, and the match comes back as a new
     * SSubsInfo.
     */
    SSubsInfo queryByPk(SSubsInfo sSubsInfo);

    /** 按代码、名称模糊查询 */
    List<SSubsInfo> queryAllOwnerByPage(SSubsInfoVO sSubsInfoVo);

    /** 按条件精确查询 */
    List<SSubsInfo> queryAllByConditionByPage(SSubsInfoVO sSubsInfoVo);

    /** 最大排序号, 无数据时为0 */
    Integer querySSubsInfoMaxOrder();

    /** 以前缀开头、其后全为数字的应用系统编号中最大的数字, 无数据时为0 */
    Integer querySSubsInfoMaxSeq(@Param("prefix") String prefix);

    /** 每个应用系统的应用数、表模型数 */
    List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoVO sSubsInfoVo);

    /** 每个应用系统的应用数、落标应用数及字段比率的平均值 */
    List<Map<String, Object>> querySubsSummary(SSubsInfoVO sSubsInfoVo);
}
