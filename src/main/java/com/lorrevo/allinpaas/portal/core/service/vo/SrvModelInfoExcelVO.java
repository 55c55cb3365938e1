/*
 * Holds one row read from the first sheet of a service-definition import. The three annotated
 * columns map to code, name and description, and @ExcelIgnoreUnannotated stops EasyExcel from
 * binding the remaining fields. tableList, currentIdx and the public readFlag are not sheet
 * columns but state for reading the detail tables, and getCurrentTable picks the table at
 * currentIdx.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 服务定义导入: 接口目录(第一个sheet)的一行
 */
@ExcelIgnoreUnannotated
public class SrvModelInfoExcelVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("服务编码")
    */
	@ExcelProperty("接口编码")
	private String srvModelCode;

	/**@Comment("服务名称")
    */
	@ExcelProperty("接口名称")
	private String srvModelName;

	/**@Comment("服务说明")
    */
	@ExcelProperty("接口说明")
	private String srvModelDesc;

	/**@Comment("出入参表列表")
    */
	private List<SrvModelInfoTableExcelVO> tableList;

	/**@Comment("当前读取的表序号")
    */
	private int currentIdx;

	/**@Comment("明细读取状态: input/output/end")
    */
	public String readFlag;

	public void setSrvModelCode(String srvModelCode){
		this.srvModelCode = srvModelCode;
	}

	public String getSrvModelCode(){
		return srvModelCode;
	}

	public void setSrvModelName(String srvModelName){
		this.srvModelName = srvModelName;
	}

	public String getSrvModelName(){
		return srvModelName;
	}

	public void setSrvModelDesc(String srvModelDesc){
		this.srvModelDesc = srvModelDesc;
	}

	public String getSrvModelDesc(){
		return srvModelDesc;
	}

	public void setTableList(List<SrvModelInfoTableExcelVO> tableList){
		this.tableList = tableList;
	}

	public List<SrvModelInfoTableExcelVO> getTableList(){
		return tableList;
	}

	public void setCurrentIdx(int currentIdx){
		this.currentIdx = currentIdx;
	}

	public int getCurrentIdx(){
		return currentIdx;
	}

	/**
	 * Returns null when tableList is null or currentIdx is negative. Otherwise it indexes
	 * directly, so with currentIdx at its default of 0, an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public SrvModelInfoTableExcelVO getCurrentTable(){
		return tableList == null || currentIdx < 0 ? null : tableList.get(currentIdx);
	}
}
