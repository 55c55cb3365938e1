/*
 * Stand-in for the maker's framework class behind CodeTemplateDataBo.getEnvBo() (com.lorrevo.sdk):
 * the author, date and description that code templates print.
 */
package com.lorrevo.sdk.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 模板数据: 生成环境
 */
public class EnvBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("作者")
    */
    private String author;

    /**@Comment("生成日期")
    */
    private String currentDate;

    /**@Comment("描述")
    */
    private String desc;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
