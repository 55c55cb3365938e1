/*
 * Describes one grouping node for page models within an app: its code, name and order.
 * packageAbvId holds another package's packageId, so packages form a tree.
 * PageModelInfoVO.packageId refers to the packageId here, and FadpaasService both queries and
 * inserts these.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 页面模型分组
 */
public class PageModelPackageVO extends BaseInfo {

    /**
     * Fixed at 1L so that previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("分组标识")
    */
    private String packageId;

    /**@Comment("应用标识")
    */
    private String appId;

    /**@Comment("分组代码")
    */
    private String packageCode;

    /**@Comment("分组名称")
    */
    private String packageName;

    /**@Comment("上级分组标识")
    */
    private String packageAbvId;

    /**@Comment("排序")
    */
    private Integer orderValue;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Holds another package's packageId. Nothing here checks that the id exists or that it differs
     * from this package's own id.
     */
    public String getPackageAbvId() {
        return packageAbvId;
    }

    public void setPackageAbvId(String packageAbvId) {
        this.packageAbvId = packageAbvId;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }
}
