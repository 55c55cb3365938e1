package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.SrvModelValidateVO;

import java.util.List;

/**
 * 中间件服务校验规则配置服务
 */
public interface SrvModelValidateService {

    /** 分页查询 */
    List<SrvModelValidateVO> queryAllOwner(SrvModelValidateVO srvModelValidateVo);

    /** 不分页查询 */
    List<SrvModelValidateVO> queryAllOwnerNotPage(SrvModelValidateVO srvModelValidateVo);

    /** 按主键查询 */
    SrvModelValidateVO queryByPk(SrvModelValidateVO srvModelValidateVo);

    /** 按主键删除 */
    int deleteByPk(SrvModelValidateVO srvModelValidateVo);

    /** 按主键修改 */
    int updateByPk(SrvModelValidateVO srvModelValidateVo);

    /** 新增 */
    int insertIsrvValidateRule(SrvModelValidateVO srvModelValidateVo);

    /** 保存服务的快码校验列表 */
    boolean saveValidateList(String appId, String srvModelId, List<SrvModelValidateVO> validateList);
}
