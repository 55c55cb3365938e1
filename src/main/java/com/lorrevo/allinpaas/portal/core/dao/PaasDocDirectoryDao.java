/*
 * Declares the single document-directory query, which takes a PaasDocDirectoryVO as the filter and
 * returns rows of that same VO type.
 */
package com.lorrevo.allinpaas.portal.core.dao;

import com.lorrevo.allinpaas.portal.core.service.vo.PaasDocDirectoryVO;

import java.util.List;

/**
 * 文档目录DAO
 */
public interface PaasDocDirectoryDao {

    List<PaasDocDirectoryVO> queryAllOwnerByPage(PaasDocDirectoryVO paasDocDirectoryVo);
}
