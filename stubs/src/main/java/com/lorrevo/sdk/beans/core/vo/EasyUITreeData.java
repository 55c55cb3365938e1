/*
 * Stand-in for the maker's framework class EasyUITreeData (com.lorrevo.sdk): a node of a
 * navigation tree in the form EasyUI trees read (id, text, icon, attributes, children).
 */
package com.lorrevo.sdk.beans.core.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 树节点
 */
public class EasyUITreeData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**@Comment("节点标识")
    */
    private String id;

    /**@Comment("节点名称")
    */
    private String text;

    /**@Comment("图标")
    */
    private String iconCls;

    /**@Comment("节点属性")
    */
    private Map<String, Object> attributes;

    /**@Comment("子节点")
    */
    private List<EasyUITreeData> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public List<EasyUITreeData> getChildren() {
        return children;
    }

    public void setChildren(List<EasyUITreeData> children) {
        this.children = children;
    }
}
