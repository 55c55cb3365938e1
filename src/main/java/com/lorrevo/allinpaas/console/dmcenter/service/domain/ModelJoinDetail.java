/*
 * Mutable bean extending BaseInfo that pairs a join-detail identifier with an object identifier
 * and an ordering number; setters store values and getters return them unchanged.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.domain;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 数据sql信息表
 */

public class ModelJoinDetail extends BaseInfo {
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

	/**
	 * Takes a boxed Integer, so the order may be null; unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	public void setOrderValue(Integer orderValue){
		this.orderValue = orderValue;
	}

	public Integer getOrderValue(){
		return orderValue;
	}

}
