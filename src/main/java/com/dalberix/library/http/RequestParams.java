package com.dalberix.library.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a request: text fields, kept in the order they were added, and files sent as
 * multipart parts. Adding a key again replaces its value.
 */
public class RequestParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, FileWrapper> mFileParams = new LinkedHashMap<>();

    public void add(String key, String value) {
        put(key, value);
    }

    public void add(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        mParams.put(key, value);
    }

    /**
     * Adds a file part under key, sent with fileName as its file name.
     */
    public void put(String key, File file, String fileName) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(file == null ? "null" : file.getAbsolutePath());
        }
        mFileParams.put(key, new FileWrapper(file, fileName));
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Map<String, FileWrapper> getFileParams() {
        return mFileParams;
    }

    public boolean hasFiles() {
        return !mFileParams.isEmpty();
    }

    /**
     * A file and the name it is sent under.
     */
    public static class FileWrapper {
        public final File file;
        public final String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }
}
