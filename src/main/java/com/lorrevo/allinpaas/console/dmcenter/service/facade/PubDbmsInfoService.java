/*
 * Declares operations on database-system records: key-based insert, delete, update and lookup
 * through PubDbmsInfoVO, five level list queries, and one lookup by project id.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsInfoVO;

import java.util.List;

/**
 * (PubDbmsInfo)表服务接口
 * 
 */
public interface PubDbmsInfoService {

    /**
     * 新增数据
     *
     * @param pubDbmsInfo 实例对象
     */
    int insertPubDbmsInfo(PubDbmsInfoVO pubDbmsInfo);

    /**
     * 通过主键删除数据
     *
     * @param pubDbmsInfo 实例对象
     * @return 是否成功
     */
    int deleteByPk(PubDbmsInfoVO pubDbmsInfo);

    /**
     * 修改数据
     *
     * @param pubDbmsInfo 实例对象
     */
    int updateByPk(PubDbmsInfoVO pubDbmsInfo);
    
    /**
     * 通过主键查询数据
     *
     * @param pubDbmsInfo 实例对象
     * @return 实例对象
     */
    PubDbmsInfoVO queryByPk(PubDbmsInfoVO pubDbmsInfo);

    /**
     * As in the sibling services, the level queries share one signature and differ only by name.
     */
    List<PubDbmsInfoVO> queryAllByLevelOne(PubDbmsInfoVO pubDbmsInfo);

    List<PubDbmsInfoVO> queryAllByLevelTwo(PubDbmsInfoVO pubDbmsInfo);

    List<PubDbmsInfoVO> queryAllByLevelThree(PubDbmsInfoVO pubDbmsInfo);

    List<PubDbmsInfoVO> queryAllByLevelFour(PubDbmsInfoVO pubDbmsInfo);

    List<PubDbmsInfoVO> queryAllByLevelFive(PubDbmsInfoVO pubDbmsInfo);

    /**
     * The return type allows only one VO per call, unlike the list queries above.
     */
    PubDbmsInfoVO queryPubDbmsInfoByProjectId(String projectId);
}
