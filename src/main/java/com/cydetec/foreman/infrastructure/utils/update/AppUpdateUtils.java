/*
 * Recursive delete helper for update files.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import java.io.File;

/**
 * 更新用的文件工具。
 */
public class AppUpdateUtils {

    /** 删除这个文件，或这个目录连同其中的全部内容；不存在时不做事 */
    public static void deleteFolderFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children go first because File.delete cannot remove a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A failed delete returns false, which is not checked, so anything left behind stays
        // without notice.
        file.delete();
    }
}
