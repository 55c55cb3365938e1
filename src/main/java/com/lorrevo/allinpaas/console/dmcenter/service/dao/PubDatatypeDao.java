package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDatatypeVO;

import java.util.List;

/**
 * 标准数据类型表数据库访问层
 *
 */
public interface PubDatatypeDao {

    /**
     * 新增数据
     * @param pubDatatype
     * @return int
     **/
    int insertPubDatatype(PubDatatype pubDatatype);

    /**
     * 根据主键删除数据
     * @param pubDatatype
     * @return 
     **/
    int deleteByPk(PubDatatype pubDatatype);

    /**
     * 根据主键更新数据
     * @param pubDatatype
     * @return 
     **/
    int updateByPk(PubDatatype pubDatatype);

    /**
     * 根据主键查询
     * @param pubDatatype
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype
     **/
    PubDatatype queryByPk(PubDatatype pubDatatype);

    /**
     * 一级结构查询后所有集合
     * @param pubDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype>
     **/
    List<PubDatatype> queryAllByLevelOneByPage(PubDatatypeVO pubDatatypeVO);

    /**
     * 二级结构查询后所有集合
     * @param pubDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype>
     **/
    List<PubDatatype> queryAllByLevelTwoByPage(PubDatatypeVO pubDatatypeVO);

    /**
     * 三级结构查询后所有集合
     * @param pubDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype>
     **/
    List<PubDatatype> queryAllByLevelThreeByPage(PubDatatypeVO pubDatatypeVO);

    /**
     * 四级结构查询后所有集合
     * @param pubDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype>
     **/
    List<PubDatatype> queryAllByLevelFourByPage(PubDatatypeVO pubDatatypeVO);

    /**
     * 五级结构查询后所有集合
     * @param pubDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDatatype>
     **/
    List<PubDatatype> queryAllByLevelFiveByPage(PubDatatypeVO pubDatatypeVO);
}
