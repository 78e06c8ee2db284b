package com.zentanex.social.yehi.utils;

import java.io.File;

/** Sizes of files and folders. */
public class FileSizeUtils {
    /** The size of a file, or of a folder with all it holds, in the unit {@code sizeType}: 1 B, 2 KB, 3 MB, 4 GB. */
    public static double getFileOrFilesSize(String path, int sizeType) {
        return size(new File(path)) / Math.pow(1024, sizeType - 1);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }
}
