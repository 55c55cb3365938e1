package com.lorrevo.allinpaas.console.facenter.common.util;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 目录树
 */
public class DirectoryTreeUtil {

    /**
     * The folder as a JSON tree, [{id, text, children}]: text is the name, id the path from the
     * folder's parent ("root/sub/file", the form the open endpoints take); folders carry children,
     * sub-folders first, each level by name. A missing folder gives [].
     */
    public static String getTreeJson(String path) {
        File root = new File(path);
        List<Map<String, Object>> tree = new ArrayList<>();
        if (root.isDirectory()) {
            tree.add(node(root, root.getName()));
        }
        return JSON.toJSONString(tree);
    }

    private static Map<String, Object> node(File file, String id) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("id", id);
        node.put("text", file.getName());
        File[] files = file.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
            List<Map<String, Object>> children = new ArrayList<>();
            for (File child : files) {
                children.add(node(child, id + "/" + child.getName()));
            }
            node.put("children", children);
        }
        return node;
    }
}
