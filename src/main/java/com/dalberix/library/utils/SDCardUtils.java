package com.dalberix.library.utils;

import android.content.Context;

import com.dalberix.library.file.FileManager;

import java.io.File;

/**
 * 存储卡目录
 */
public class SDCardUtils {

    /**
     * The cache folder dirName, as FileManager.getCacheDir gives it.
     */
    public static File getCacheDir(Context context, String dirName) {
        return FileManager.getCacheDir(context, dirName);
    }
}
