/*
 * Describes one wiki directory of an application system: its id, parent id, name, order and owning
 * system id, plus its creator and creation time. WikiService.saveSubsDirectors takes a list of
 * these, and WikiSubsDocumentVO.dirId refers to the dirId here.
 */
package com.lorrevo.allinpaas.feignclient.vo;

import com.lorrevo.sdk.beans.core.vo.BaseInfo;

/**
 * 应用系统wiki目录
 */
public class WikiSubsDirectoryVO extends BaseInfo {

    /**
     * Kept at 1L so that serialized directories stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**@Comment("目录标识")
    */
    private String dirId;

    /**@Comment("上级目录标识")
    */
    private String dirPid;

    /**@Comment("目录名称")
    */
    private String dirName;

    /**@Comment("目录顺序")
    */
    private Integer dirOrder;

    /**@Comment("应用系统标识")
    */
    private String subsId;

    /**@Comment("创建人")
    */
    private String createUser;

    /**@Comment("创建时间")
    */
    private String createTime;

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    /**
     * Holds the parent directory's dirId, which lets a flat list describe a tree. Nothing here
     * checks that the parent exists.
     */
    public String getDirPid() {
        return dirPid;
    }

    public void setDirPid(String dirPid) {
        this.dirPid = dirPid;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public Integer getDirOrder() {
        return dirOrder;
    }

    public void setDirOrder(Integer dirOrder) {
        this.dirOrder = dirOrder;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * The time is stored as a String, not a date type, so no parsing or format check happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
