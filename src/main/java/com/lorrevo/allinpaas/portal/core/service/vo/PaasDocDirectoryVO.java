/*
 * Describes one directory in a document library: its id, its parent's id, name, display order and
 * library id. Accessors only; no tree is built here.
 */
package com.lorrevo.allinpaas.portal.core.service.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 文档目录
 */
public class PaasDocDirectoryVO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**@Comment("目录标识")
    */
	private String dirId;

	/**@Comment("上级目录标识")
    */
	private String dirAbvId;

	/**@Comment("目录名称")
    */
	private String dirName;

	/**@Comment("目录顺序")
    */
	private Integer dirOrder;

	/**@Comment("文档库标识")
    */
	private String libId;

	public void setDirId(String dirId){
		this.dirId = dirId;
	}

	public String getDirId(){
		return dirId;
	}

	/**
	 * A null parent id is kept as is.
	 */
	public void setDirAbvId(String dirAbvId){
		this.dirAbvId = dirAbvId;
	}

	public String getDirAbvId(){
		return dirAbvId;
	}

	public void setDirName(String dirName){
		this.dirName = dirName;
	}

	public String getDirName(){
		return dirName;
	}

	/**
	 * dirOrder is an Integer and may be null, so sorting siblings by it must handle that case.
	 */
	public void setDirOrder(Integer dirOrder){
		this.dirOrder = dirOrder;
	}

	public Integer getDirOrder(){
		return dirOrder;
	}

	public void setLibId(String libId){
		this.libId = libId;
	}

	public String getLibId(){
		return libId;
	}
}
