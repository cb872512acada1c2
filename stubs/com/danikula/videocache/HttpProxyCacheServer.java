// Stand-in for AndroidVideoCache (com.danikula:videocache), not served by any registry: no local caching proxy runs, so every address is handed back as given.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** The media is played from its own address. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing is cached, so the listener is never called. */
    public void registerCacheListener(CacheListener listener, String url) {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
