package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsDatatypeVO;

import java.util.List;

/**
 * 数据库数据类型表(PubDbmsDatatype)表服务接口
 * 
 */
public interface PubDbmsDatatypeService {

    /**
     * 新增数据
     *
     * @param pubDbmsDatatype 实例对象
     */
    int insertPubDbmsDatatype(PubDbmsDatatypeVO pubDbmsDatatype);

    /**
     * 通过主键删除数据
     *
     * @param pubDbmsDatatype 实例对象
     * @return 是否成功
     */
    int deleteByPk(PubDbmsDatatypeVO pubDbmsDatatype);

    /**
     * 修改数据
     *
     * @param pubDbmsDatatype 实例对象
     */
    int updateByPk(PubDbmsDatatypeVO pubDbmsDatatype);
    
    /**
     * 通过主键查询数据
     *
     * @param pubDbmsDatatype 实例对象
     * @return 实例对象
     */
    PubDbmsDatatypeVO queryByPk(PubDbmsDatatypeVO pubDbmsDatatype);

    List<PubDbmsDatatypeVO> queryAllByLevelOne(PubDbmsDatatypeVO pubDbmsDatatype);

    /**
     * Same VO in and out as the level queries, under a different name.
     */
    List<PubDbmsDatatypeVO> queryDbmsDatatypeRefByPage(PubDbmsDatatypeVO pubDbmsDatatype);

        List<PubDbmsDatatypeVO> queryAllByLevelTwo(PubDbmsDatatypeVO pubDbmsDatatype);

    List<PubDbmsDatatypeVO> queryAllByLevelThree(PubDbmsDatatypeVO pubDbmsDatatype);

    List<PubDbmsDatatypeVO> queryAllByLevelFour(PubDbmsDatatypeVO pubDbmsDatatype);

    List<PubDbmsDatatypeVO> queryAllByLevelFive(PubDbmsDatatypeVO pubDbmsDatatype);

    /**
     * objectId comes first here and in queryDbmsTypeByCode. Both arguments are strings, so a swapped
     * call still compiles.
     */
    PubDbmsDatatypeVO queryDbmsType(String objectId, String dataType);

    PubDbmsDatatypeVO queryDbmsTypeByCode(String objectId, String dbmsTypeCode);

    /**
     * Keyed by project id instead of table model id, with the type code second.
     */
    PubDbmsDatatypeVO queryDbmsTypeByCodeWithProjectId(String projectId, String dbmsTypeCode);

    /**
     * The string is passed as given.
     */
    List<PubDbmsDatatypeVO> queryDbmsTypeByModelTableInfoObjectId(String objectId);
}
