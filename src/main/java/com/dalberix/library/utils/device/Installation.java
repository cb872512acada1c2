/*
 * Gives each app installation a stable identifier. On the first call it writes a random UUID to a
 * file named INSTALLATION in the app's files directory. That file's text is then read once and
 * kept in a static field, and the class lock serialises first-time creation.
 */
package com.dalberix.library.utils.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 用户设备唯一标识
 */
public class Installation {

	private static String cachedId = null;

	private static String readFile(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeRandomUuid(File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		boolean written = false;
		try {
			String uuid = UUID.randomUUID().toString();
			out.write(uuid.getBytes());
			out.close();
			written = true;
		} finally {
			if (!written) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
				installation.delete();
			}
		}
	}

	public synchronized static String id(Context context) {
		if (cachedId == null) {
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists())
					writeRandomUuid(installation);
				cachedId = readFile(installation);
			} catch (Exception e) {
				// On any read or write failure the call returns an empty string and caches
				// nothing, so the next call tries the file again.
				return "";
			}
		}

		return cachedId;
	}
}
