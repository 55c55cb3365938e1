package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDatatypeVO;

import java.util.List;

/**
 * (PubDatatype)表服务接口
 * 
 */
public interface PubDatatypeService {

    /**
     * 新增数据
     *
     * @param pubDatatype 实例对象
     */
    int insertPubDatatype(PubDatatypeVO pubDatatype);

    /**
     * 通过主键删除数据
     *
     * @param pubDatatype 实例对象
     * @return 是否成功
     */
    int deleteByPk(PubDatatypeVO pubDatatype);

    /**
     * 修改数据
     *
     * @param pubDatatype 实例对象
     */
    int updateByPk(PubDatatypeVO pubDatatype);
    
    /**
     * 通过主键查询数据
     *
     * @param pubDatatype 实例对象
     * @return 实例对象
     */
    PubDatatypeVO queryByPk(PubDatatypeVO pubDatatype);

    /**
     * The five level queries take and return the same types, so picking the wrong level still
     * compiles.
     */
    List<PubDatatypeVO> queryAllByLevelOne(PubDatatypeVO pubDatatype);

    List<PubDatatypeVO> queryAllByLevelTwo(PubDatatypeVO pubDatatype);

    List<PubDatatypeVO> queryAllByLevelThree(PubDatatypeVO pubDatatype);

    List<PubDatatypeVO> queryAllByLevelFour(PubDatatypeVO pubDatatype);

    List<PubDatatypeVO> queryAllByLevelFive(PubDatatypeVO pubDatatype);

}
