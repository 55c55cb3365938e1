package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 模型表索引关联表数据库访问层
 *
 */
public interface ModelTableIndexDao {

    /**
     * 新增数据
     * @param modelTableIndex
     * @return int
     **/
    int insertModelTableIndex(ModelTableIndex modelTableIndex);

    /**
     * 根据主键删除数据
     * @param modelTableIndex
     * @return 
     **/
    int deleteByPk(ModelTableIndex modelTableIndex);

    /**
     * 根据主键更新数据
     * @param modelTableIndex
     * @return 
     **/
    int updateByPk(ModelTableIndex modelTableIndex);

    /**
     * 根据主键查询
     * @param modelTableIndex
     * @return com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex
     **/
    ModelTableIndex queryByPk(ModelTableIndex modelTableIndex);

    /**
     * 一级结构查询后所有集合
     * @param modelTableIndexVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex>
     **/
    List<ModelTableIndex> queryAllByLevelOneByPage(ModelTableIndexVO modelTableIndexVO);

    /**
     * 获取数据模型列表
     * @param modelTableIndexVO
     * @return List<ModelTableIndex>
     */
    List<ModelTableIndex> queryAll(ModelTableIndexVO modelTableIndexVO);

    /**
     * 二级结构查询后所有集合
     * @param modelTableIndexVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex>
     **/
    List<ModelTableIndex> queryAllByLevelTwoByPage(ModelTableIndexVO modelTableIndexVO);

    /**
     * 三级结构查询后所有集合
     * @param modelTableIndexVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex>
     **/
    List<ModelTableIndex> queryAllByLevelThreeByPage(ModelTableIndexVO modelTableIndexVO);

    /**
     * 四级结构查询后所有集合
     * @param modelTableIndexVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex>
     **/
    List<ModelTableIndex> queryAllByLevelFourByPage(ModelTableIndexVO modelTableIndexVO);

    /**
     * 五级结构查询后所有集合
     * @param modelTableIndexVO
     * @return java.util.List<com.lorrevo.allinpaas.console.dmcenter.service.domain.ModelTableIndex>
     **/
    List<ModelTableIndex> queryAllByLevelFiveByPage(ModelTableIndexVO modelTableIndexVO);

    /**
     * 根据数据表编码删除索引
     *
     * @param objectId
     * @return
     */
    int deleteByObjectId(@Param("objectId")String objectId);

    /**
     * 根据数据表编码拷贝索引
     *
     * @param objectId
     * @return
     */
    int copyModelTableIndex(@Param("objectId")String objectId, @Param("targetObjectId")String targetObjectId);

    /**
     * 根据项目id，查询有该项目使用的索引
     *
     * @param projectId
     * @return
     */
    List<ModelTableIndex> queryModelTableIndexByProjectId(@Param("projectId") String projectId);
}
