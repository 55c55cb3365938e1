/*
 * Carries the parameters for importing fields in bulk into one table model. These are the target
 * objectId, the raw text to import, the separator to split it on, and the property that each of
 * the first three columns maps to. The class only holds these values and does no splitting or
 * mapping itself.
 */
package com.lorrevo.allinpaas.console.dmcenter.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 字段批量导入参数
 */

public class FieldBatchImportVO extends BaseInfo {
	private static final long serialVersionUID = 1L;

	/**@Comment("表模型标识")
    */
	private String objectId;

	/**@Comment("导入内容")
    */
	private String content;

	/**@Comment("分隔符")
    */
	private String split;

	/**@Comment("第一列属性")
    */
	private String field1;

	/**@Comment("第二列属性")
    */
	private String field2;

	/**@Comment("第三列属性")
    */
	private String field3;

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	public String getObjectId(){
		return objectId;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	/**
	 * split is a String, so it can hold a separator longer than one character.
	 */
	public void setSplit(String split){
		this.split = split;
	}

	public String getSplit(){
		return split;
	}

	public void setField1(String field1){
		this.field1 = field1;
	}

	public String getField1(){
		return field1;
	}

	public void setField2(String field2){
		this.field2 = field2;
	}

	public String getField2(){
		return field2;
	}

	public void setField3(String field3){
		this.field3 = field3;
	}

	public String getField3(){
		return field3;
	}

}
