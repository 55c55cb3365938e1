/*
 * Bundles one table model with its fields, its indexes and a database type name, as plain
 * references set and read back without copying; each part stays null until its setter is called.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 模型表结构(表、字段、索引)
 */

public class ModelTableStructVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("数据库类型")
    */
	private String dbms;

	/**@Comment("表模型")
    */
	private ModelTableInfoVO table;

	/**@Comment("字段")
    */
	private List<ModelTableFieldVO> fields;

	/**@Comment("索引")
    */
	private List<ModelTableIndexVO> indexs;

	public void setDbms(String dbms){
		this.dbms = dbms;
	}

	public String getDbms(){
		return dbms;
	}

	public void setTable(ModelTableInfoVO table){
		this.table = table;
	}

	public ModelTableInfoVO getTable(){
		return table;
	}

	/**
	 * The list is kept by reference, so edits made through getFields change this object's contents
	 * too.
	 */
	public void setFields(List<ModelTableFieldVO> fields){
		this.fields = fields;
	}

	public List<ModelTableFieldVO> getFields(){
		return fields;
	}

	public void setIndexs(List<ModelTableIndexVO> indexs){
		this.indexs = indexs;
	}

	public List<ModelTableIndexVO> getIndexs(){
		return indexs;
	}

}
