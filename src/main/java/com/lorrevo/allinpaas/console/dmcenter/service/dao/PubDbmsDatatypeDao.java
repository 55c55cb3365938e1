package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * DBMS数据类型表数据库访问层
 *
 */
public interface PubDbmsDatatypeDao {

    /**
     * 新增数据
     * @param pubDbmsDatatype
     * @return int
     **/
    int insertPubDbmsDatatype(PubDbmsDatatype pubDbmsDatatype);

    /**
     * 根据主键删除数据
     * @param pubDbmsDatatype
     * @return 
     **/
    int deleteByPk(PubDbmsDatatype pubDbmsDatatype);

    /**
     * 根据dbmsId主键删除数据
     *
     * @param pubDbmsDatatype
     * @return
     */
    int deleteByDbmsId(PubDbmsDatatype pubDbmsDatatype);

    /**
     * 根据主键更新数据
     * @param pubDbmsDatatype
     * @return 
     **/
    int updateByPk(PubDbmsDatatype pubDbmsDatatype);

    /**
     * 根据主键查询
     * @param pubDbmsDatatype
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype
     **/
    PubDbmsDatatype queryByPk(PubDbmsDatatype pubDbmsDatatype);

    /**
     * 一级结构查询后所有集合
     * @param pubDbmsDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype>
     **/
    List<PubDbmsDatatype> queryAllByLevelOneByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);

    /**
     * 二级结构查询后所有集合
     * @param pubDbmsDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype>
     **/
    List<PubDbmsDatatype> queryAllByLevelTwoByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);

    /**
     * 三级结构查询后所有集合
     * @param pubDbmsDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype>
     **/
    List<PubDbmsDatatype> queryAllByLevelThreeByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);

    /**
     * 四级结构查询后所有集合
     * @param pubDbmsDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype>
     **/
    List<PubDbmsDatatype> queryAllByLevelFourByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);

    /**
     * 五级结构查询后所有集合
     * @param pubDbmsDatatypeVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsDatatype>
     **/
    List<PubDbmsDatatype> queryAllByLevelFiveByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);

    /**
     * 根据项目ID和类型ID查类型
     *
     * @param objectId
     * @param dataTypeId
     * @return
     */
    PubDbmsDatatype queryDbmsType(@Param("objectId") String objectId, @Param("dataTypeId") int dataTypeId);

    /**
     * 根据项目ID和类型编码查类型
     *
     * @param objectId
     * @param dbmsDatatypeCode
     * @return
     */
    PubDbmsDatatype queryDbmsTypeByCode(@Param("objectId") String objectId, @Param("dbmsDatatypeCode") String dbmsDatatypeCode);

    /**
     * 根据项目ID和类型编码查类型
     *
     * @param projectId
     * @param dbmsDatatypeCode
     * @return
     */
    PubDbmsDatatype queryDbmsTypeByCodeWithProjectId(@Param("projectId") String projectId, @Param("dbmsDatatypeCode") String dbmsDatatypeCode);

    /**
     * 根据表查询表中存在的数据类型
     *  @param objectId
     * @return
     */
    List<PubDbmsDatatype> queryDbmsTypeByModelTableInfoObjectId(@Param("objectId") String objectId);

    List<PubDbmsDatatype> queryDbmsDatatypeRefByPage(PubDbmsDatatypeVO pubDbmsDatatypeVO);
}
