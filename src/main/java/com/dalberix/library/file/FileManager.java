package com.dalberix.library.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件目录管理
 */
public class FileManager {

    /**
     * The folder dirName inside the app's cache: on the external storage when it is mounted,
     * otherwise in internal storage. The folder is created when missing.
     */
    public static File getCacheDir(Context context, String dirName) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
