package com.lorrevo.allinpaas.portal.core.service.facade;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionVO;
import com.lorrevo.allinpaas.portal.core.service.vo.OsrvEvalVarVO;

import java.util.List;

/**
 * 领域变量赋值服务
 */
public interface OsrvEvalVarService {

    /** 分页查询 */
    List<OsrvEvalVarVO> queryAllOwner(OsrvEvalVarVO osrvEvalVarVo);

    /** 不分页查询 */
    List<OsrvEvalVarVO> queryAllEvalVar(OsrvEvalVarVO osrvEvalVarVo);

    /** 刷新表格行的赋值列表 */
    Boolean refreshVarList(OsrvEvalVarVO osrvEvalVarVo);

    /** 按主键查询 */
    OsrvEvalVarVO queryByPk(OsrvEvalVarVO osrvEvalVarVo);

    /** 按主键删除 */
    int deleteByPk(OsrvEvalVarVO osrvEvalVarVo);

    /** 按主键修改 */
    int updateByPk(OsrvEvalVarVO osrvEvalVarVo);

    /** 新增 */
    int insertOsrvEvalVar(OsrvEvalVarVO osrvEvalVarVo);

    /** 批量新增 */
    int insertOsrvEvalVars(List<OsrvEvalVarVO> osrvEvalVarVos);

    /** 应用的代码值下拉列表 */
    List<DictOptionVO> queryAppDictOptionList(DictOptionEnumVO dictOptionEnumVo);
}
