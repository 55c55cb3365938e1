/*
 * Describes one file of a page template: its id, the owning template's id, the file name, a demo
 * image file reference and the image content as text. FadpaasService.queryPageTemplateFileAll
 * takes one of these and returns a list. PageModelParamVO.fileId refers to the fileId here.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面模板文件
 */
public class PageTemplateFileVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**@Comment("文件标识")
    */
    private String fileId;

    /**@Comment("页面模板标识")
    */
    private String pageTemplateId;

    /**@Comment("模板文件名")
    */
    private String fileName;

    /**@Comment("示例图片文件")
    */
    private String fileDemoFile;

    /**@Comment("示例图片内容(base64)")
    */
    private String previewContent;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPageTemplateId() {
        return pageTemplateId;
    }

    public void setPageTemplateId(String pageTemplateId) {
        this.pageTemplateId = pageTemplateId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDemoFile() {
        return fileDemoFile;
    }

    public void setFileDemoFile(String fileDemoFile) {
        this.fileDemoFile = fileDemoFile;
    }

    /**
     * The image is held as text rather than bytes, so callers must base64-decode it to get the
     * image data. fileDemoFile names the file separately.
     */
    public String getPreviewContent() {
        return previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }
}
