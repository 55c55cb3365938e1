/*
 * Extends SrvModelInfoVO with two lists of SrvModelInoutVO, one for inputs and one for outputs,
 * both stored by reference through plain accessors.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import java.util.List;

/**
 * 服务模型及其出入参
 */
public class SrvModelInfo2VO extends SrvModelInfoVO {

	private static final long serialVersionUID = 1L;

	/**@Comment("输入参数")
    */
	private List<SrvModelInoutVO> inputs;

	/**@Comment("输出参数")
    */
	private List<SrvModelInoutVO> outputs;

	/**
	 * Null and empty lists are both accepted.
	 */
	public void setInputs(List<SrvModelInoutVO> inputs){
		this.inputs = inputs;
	}

	public List<SrvModelInoutVO> getInputs(){
		return inputs;
	}

	public void setOutputs(List<SrvModelInoutVO> outputs){
		this.outputs = outputs;
	}

	public List<SrvModelInoutVO> getOutputs(){
		return outputs;
	}
}
