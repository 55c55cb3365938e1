package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 系统字段检查结果 (a row of the field checks; no caller reads or writes a member)
 */

public class AnalysisFieldExcelData extends BaseInfo {
	private static final long serialVersionUID = 1L;

}
