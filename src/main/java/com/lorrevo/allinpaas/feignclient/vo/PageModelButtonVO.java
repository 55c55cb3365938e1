/*
 * Holds one button of a page-model parameter: its code, display name and order. paramId ties it to
 * its parameter and matches PageModelParamVO.paramId. Instances are kept in
 * PageModelParamVO.buttons.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面按钮
 */
public class PageModelButtonVO extends BaseInfo {

    /**
     * Pinned at 1L. Java serialization checks this value when it reads an instance back, so
     * changing it rejects data written under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("参数标识")
    */
    private String paramId;

    /**@Comment("按钮代码")
    */
    private String buttonCode;

    /**@Comment("按钮名称")
    */
    private String buttonName;

    /**@Comment("按钮顺序")
    */
    private Integer buttonOrder;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getButtonCode() {
        return buttonCode;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public Integer getButtonOrder() {
        return buttonOrder;
    }

    public void setButtonOrder(Integer buttonOrder) {
        this.buttonOrder = buttonOrder;
    }
}
