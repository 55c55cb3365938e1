/*
 * Describes one table model taking part in a join: its own id, the table model id, its place in
 * the join order, and that model's field list.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 数据sql信息表
 */

public class ModelJoinDetailVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("关联表模型标识")
    */
	private String joinDetailId;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("顺序")
    */
	private Integer orderValue;

	/**@Comment("表模型字段")
    */
	private List<ModelTableFieldVO> fields;

	public void setJoinDetailId(String joinDetailId){
		this.joinDetailId = joinDetailId;
	}

	public String getJoinDetailId(){
		return joinDetailId;
	}

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setOrderValue(Integer orderValue){
		this.orderValue = orderValue;
	}

	public Integer getOrderValue(){
		return orderValue;
	}

	/**
	 * The list is stored as passed and the getter returns the same reference, so changes made
	 * through either side are seen by both; a null list stays null.
	 */
	public void setFields(List<ModelTableFieldVO> fields){
		this.fields = fields;
	}

	public List<ModelTableFieldVO> getFields(){
		return fields;
	}

}
