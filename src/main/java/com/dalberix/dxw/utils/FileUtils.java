/*
 * Copies the bytes of a content or file Uri into a local File through the ContentResolver, 8 KB at
 * a time.
 */
package com.dalberix.dxw.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies the content behind uri (content:// or file://) into dest, replacing it.
     */
    public static void copyFile(Context context, Uri uri, File dest) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can yield null, which becomes an IOException so callers handle one
        // failure type.
        if (in == null) throw new IOException("cannot open " + uri);
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams close even when the copy throws.
            in.close();
            if (out != null) out.close();
        }
    }
}
