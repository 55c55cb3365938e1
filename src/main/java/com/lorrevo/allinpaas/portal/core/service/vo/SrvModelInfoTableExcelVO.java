/*
 * Holds one input or output table of an interface while a service definition is imported from a
 * workbook. It carries the table model, the direction in varType and the table's fields.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务定义导入: 接口的一张出入参表及其字段
 */
public class SrvModelInfoTableExcelVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("表模型")
    */
	private ModelTableInfoVO table = new ModelTableInfoVO();

	/**@Comment("变量类型(输入/输出)")
    */
	private String varType;

	/**@Comment("字段列表")
    */
	private List<ModelTableFieldVO> fields = new ArrayList<>();

	public void setTable(ModelTableInfoVO table){
		this.table = table;
	}

	public ModelTableInfoVO getTable(){
		return table;
	}

	public void setVarType(String varType){
		this.varType = varType;
	}

	public String getVarType(){
		return varType;
	}

	public void setFields(List<ModelTableFieldVO> fields){
		this.fields = fields;
	}

	/**
	 * Returns the held list itself, not a copy, so adding fields through it changes this object.
	 */
	public List<ModelTableFieldVO> getFields(){
		return fields;
	}
}
