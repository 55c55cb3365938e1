/*
 * Stand-in for the maker's framework interface SDicService (com.lorrevo.sdk): queries of the
 * system dictionary (table s_dic).
 */
package com.lorrevo.sdk.admin.service.facade;

import com.lorrevo.sdk.admin.service.vo.SDicVO;

import java.util.List;

public interface SDicService {

    /** the entries matching the VO's filters (opttype, or any of opttypes) */
    List<SDicVO> queryAllOwner(SDicVO sDicVo);
}
