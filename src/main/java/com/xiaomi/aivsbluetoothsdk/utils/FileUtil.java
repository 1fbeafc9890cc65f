package com.xiaomi.aivsbluetoothsdk.utils;

import java.io.File;

/** File helpers of the voice recorder. */
public class FileUtil {

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * The app's folder under the main context's files directory, then each non-null dir1/dir2/dir3
     * below it; the folders are made when missing.
     */
    public static String splicingFilePath(String appName, String dir1, String dir2, String dir3) {
        File dir = new File(CommonUtil.getMainContext().getFilesDir(), appName);
        for (String d : new String[]{dir1, dir2, dir3}) {
            if (d != null) dir = new File(dir, d);
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
