/*
 * Opens a read stream for a Uri through the application's ContentResolver; the caller must close
 * it.
 */
package com.dalberix.dxw.utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.dalberix.dxw.app.DxwApp;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriUtils {
    public static InputStream getStream(Uri uri) throws FileNotFoundException {
        ContentResolver cr = DxwApp.instance().getContentResolver();
        return cr.openInputStream(uri);
    }
}
