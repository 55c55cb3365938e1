/*
 * Stand-in for the maker's framework service of the system dictionary (com.lorrevo.sdk): reads
 * the entries of table s_dic (stubs/src/main/resources/db/stubs.sql).
 */
package com.lorrevo.sdk.admin.service.impl;

import com.lorrevo.sdk.admin.service.facade.SDicService;
import com.lorrevo.sdk.admin.service.vo.SDicVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service("sDicService")
public class SDicServiceImpl implements SDicService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    @Override
    public List<SDicVO> queryAllOwner(SDicVO sDicVo) {
        StringBuilder sql = new StringBuilder("select enname, cnname, opttype, memo from s_dic where 1 = 1");
        if (sDicVo.getOpttype() != null && !sDicVo.getOpttype().isEmpty()) {
            sql.append(" and opttype = :opttype");
        }
        if (sDicVo.getOpttypes() != null && !sDicVo.getOpttypes().isEmpty()) {
            sql.append(" and opttype in (:opttypes)");
        }
        sql.append(" order by opttype, enname");
        List<SDicVO> list = jdbc.query(sql.toString(), new BeanPropertySqlParameterSource(sDicVo), new BeanPropertyRowMapper<>(SDicVO.class));
        sDicVo.setTotal(list.size());
        return list;
    }
}
