/*
 * Carries one wiki document of an application system: the system id, directory id, title, type and
 * raw content bytes. WikiService saves it, and its four string fields are what querySubsDocument
 * matches on.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用系统wiki文档
 */
public class WikiSubsDocumentVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("应用系统标识")
    */
    private String subsId;

    /**@Comment("目录标识")
    */
    private String dirId;

    /**@Comment("文档标题")
    */
    private String docTitle;

    /**@Comment("文档类型(扩展名)")
    */
    private String docType;

    /**@Comment("文档内容")
    */
    private byte[] docContent;

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes this document's
     * content, and the setter likewise keeps the caller's array.
     */
    public byte[] getDocContent() {
        return docContent;
    }

    public void setDocContent(byte[] docContent) {
        this.docContent = docContent;
    }
}
