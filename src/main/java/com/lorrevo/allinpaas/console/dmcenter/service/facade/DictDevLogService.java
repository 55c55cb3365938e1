package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;

import java.util.List;

/**
 * 字典开发日志表 Service 接口
 *
 */

public interface DictDevLogService {

    /**
     * 查询本人记录
     * @param dictDevLogVO
     * @return
     */
    List<DictDevLogVO> queryAllOwner(DictDevLogVO dictDevLogVO);

    /**
    * 查询本机构记录
    * @param dictDevLogVO
    * @return
    */
    List<DictDevLogVO> queryAllCurrOrg(DictDevLogVO dictDevLogVO);

    /**
    * 查询所有下级机构记录
    * @param dictDevLogVO
    * @return
    */
    List<DictDevLogVO> queryAllCurrDownOrg(DictDevLogVO dictDevLogVO);

	/**
	 * 添加
	 * @param dictDevLog
	 */
	int insertDictDevLog(DictDevLogVO dictDevLog);

	/**
	 * 删除
	 * @param dictDevLog
	 */
	int deleteByPk(DictDevLogVO dictDevLog);

	/**
    * 修改
    * @param dictDevLog
    */
	int updateByPk(DictDevLogVO dictDevLog);

	/**
     * 通过主键查询单条记录
     * @param dictDevLog
     */
	DictDevLogVO queryByPk(DictDevLogVO dictDevLog);
	
	
}
