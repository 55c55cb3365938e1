package com.lorrevo.allinpaas.console.facenter.common.util;

import java.io.File;

/**
 * 路径工具
 */
public class PathUtil {

    /** makes the folder, with its missing parents, where it does not exist yet */
    public static boolean checkAndCreate(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
