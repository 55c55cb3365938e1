package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.PubDbmsInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据库信息配置表数据库访问层
 *
 */
public interface PubDbmsInfoDao {

    /**
     * 新增数据
     * @param pubDbmsInfo
     * @return int
     **/
    int insertPubDbmsInfo(PubDbmsInfo pubDbmsInfo);

    /**
     * 根据主键删除数据
     * @param pubDbmsInfo
     * @return 
     **/
    int deleteByPk(PubDbmsInfo pubDbmsInfo);

    /**
     * 根据主键更新数据
     * @param pubDbmsInfo
     * @return 
     **/
    int updateByPk(PubDbmsInfo pubDbmsInfo);

    /**
     * 根据主键查询
     * @param pubDbmsInfo
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo
     **/
    PubDbmsInfo queryByPk(PubDbmsInfo pubDbmsInfo);

    /**
     * 一级结构查询后所有集合
     * @param pubDbmsInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo>
     **/
    List<PubDbmsInfo> queryAllByLevelOneByPage(PubDbmsInfoVO pubDbmsInfoVO);

    /**
     * 二级结构查询后所有集合
     * @param pubDbmsInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo>
     **/
    List<PubDbmsInfo> queryAllByLevelTwoByPage(PubDbmsInfoVO pubDbmsInfoVO);

    /**
     * 三级结构查询后所有集合
     * @param pubDbmsInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo>
     **/
    List<PubDbmsInfo> queryAllByLevelThreeByPage(PubDbmsInfoVO pubDbmsInfoVO);

    /**
     * 四级结构查询后所有集合
     * @param pubDbmsInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo>
     **/
    List<PubDbmsInfo> queryAllByLevelFourByPage(PubDbmsInfoVO pubDbmsInfoVO);

    /**
     * 五级结构查询后所有集合
     * @param pubDbmsInfoVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.PubDbmsInfo>
     **/
    List<PubDbmsInfo> queryAllByLevelFiveByPage(PubDbmsInfoVO pubDbmsInfoVO);

    /**
     * 根据项目ID查询dbms
     *
     * @param projectId
     * @return
     */
    PubDbmsInfo queryPubDbmsInfoByProjectId(@Param("projectId") String projectId);
}
