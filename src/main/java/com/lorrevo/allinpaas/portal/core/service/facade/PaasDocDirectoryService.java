package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasDocDirectoryVO;

import java.util.List;

/**
 * 文档目录服务
 */
public interface PaasDocDirectoryService {

    /** 分页查询 */
    List<PaasDocDirectoryVO> queryAllOwner(PaasDocDirectoryVO paasDocDirectoryVo);
}
