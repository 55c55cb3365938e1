package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.AppsDevLogVO;

import java.util.List;

/**
 * 应用开发日志模型表 Service 接口
 *
 */

public interface AppsDevLogService {

    /**
     * 查询本人记录
     * @param appsDevLogVO
     * @return
     */
    List<AppsDevLogVO> queryAllOwner(AppsDevLogVO appsDevLogVO);

    /**
    * 查询本机构记录
    * @param appsDevLogVO
    * @return
    */
    List<AppsDevLogVO> queryAllCurrOrg(AppsDevLogVO appsDevLogVO);

    /**
    * 查询所有下级机构记录
    * @param appsDevLogVO
    * @return
    */
    List<AppsDevLogVO> queryAllCurrDownOrg(AppsDevLogVO appsDevLogVO);

	/**
	 * 添加
	 * @param appsDevLogVO
	 */
	int insertAppsDevLog(AppsDevLogVO appsDevLogVO);

	/**
	 * 删除
	 * @param appsDevLogVO
	 */
	int deleteByPk(AppsDevLogVO appsDevLogVO);

	/**
    * 修改
    * @param appsDevLogVO
    */
	int updateByPk(AppsDevLogVO appsDevLogVO);

	/**
     * 通过主键查询单条记录
     * @param appsDevLogVO
     */
	AppsDevLogVO queryByPk(AppsDevLogVO appsDevLogVO);
	
	
}
