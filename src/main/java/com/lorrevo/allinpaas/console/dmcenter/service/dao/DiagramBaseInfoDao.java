/*
 * Declares storage access for diagram base records. Write and single-record operations take a full
 * DiagramBaseInfo, while the three page queries take a DiagramBaseInfoVO carrying the filter
 * criteria.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.dao;

import com.lorrevo.allinpaas.console.dmcenter.service.domain.DiagramBaseInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DiagramBaseInfoVO;

import java.util.List;

/**
 * 对象模型ER图DAO
 */
public interface DiagramBaseInfoDao {

	int insertDiagramBaseInfo(DiagramBaseInfo diagramBaseInfo);

	int deleteByPk(DiagramBaseInfo diagramBaseInfo);

	int updateByPk(DiagramBaseInfo diagramBaseInfo);

	DiagramBaseInfo queryByPk(DiagramBaseInfo diagramBaseInfo);

	/**
	 * The three ByPage queries share the same VO parameter and return type, so one criteria object
	 * can be passed to any of them.
	 */
	List<DiagramBaseInfo> queryAllOwnerByPage(DiagramBaseInfoVO diagramBaseInfoVO);

	List<DiagramBaseInfo> queryAllCurrOrgByPage(DiagramBaseInfoVO diagramBaseInfoVO);

	List<DiagramBaseInfo> queryAllCurrDownOrgByPage(DiagramBaseInfoVO diagramBaseInfoVO);
}
