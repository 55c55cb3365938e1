package com.lorrevo.allinpaas.console.facenter.common.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipUtil {

    /**
     * Zips the folder's files and sub-folders into out, and closes out. With keepRootDir the
     * entries begin with the folder's own name, else they are relative to the folder.
     */
    public static void toZip(String srcDir, OutputStream out, boolean keepRootDir) {
        File root = new File(srcDir);
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            compress(root, zos, keepRootDir ? root.getName() + "/" : "");
        } catch (IOException e) {
            throw new RuntimeException("压缩目录失败: " + srcDir, e);
        }
    }

    private static void compress(File dir, ZipOutputStream zos, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        if (files.length == 0 && !prefix.isEmpty()) {
            zos.putNextEntry(new ZipEntry(prefix));
            zos.closeEntry();
        }
        for (File file : files) {
            if (file.isDirectory()) {
                compress(file, zos, prefix + file.getName() + "/");
            } else {
                zos.putNextEntry(new ZipEntry(prefix + file.getName()));
                Files.copy(file.toPath(), zos);
                zos.closeEntry();
            }
        }
    }
}
