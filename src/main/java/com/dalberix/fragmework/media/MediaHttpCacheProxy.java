/*
 * Wraps one HttpProxyCacheServer that caches media in a "media" cache directory, so callers can
 * turn a remote URL into a local proxy URL and register cache listeners for it. Cache file names
 * come from the parent generator's name followed by the URL's extension.
 */
package com.dalberix.fragmework.media;

import android.content.Context;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.dalberix.library.utils.SDCardUtils;

/**
 * 音视频缓存代理
 */
public class MediaHttpCacheProxy {

    private HttpProxyCacheServer server;
    private static MediaHttpCacheProxy instance;

    private MediaHttpCacheProxy(Context context) {
        this.server = createServer(context);
    }

    private HttpProxyCacheServer createServer(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(SDCardUtils.getCacheDir(context, "media"))
                .fileNameGenerator(new Md5SuffixFileNameGenerator())
                .build();
    }

    /**
     * The first caller's Context builds the instance; Contexts passed on later calls are ignored.
     */
    public static MediaHttpCacheProxy getInstance(Context context) {
        if (instance == null) {
            instance = new MediaHttpCacheProxy(context);
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        return server.getProxyUrl(url);
    }

    public void registerCacheListener(CacheListener listener, String url) {
        server.registerCacheListener(listener, url);
    }

    /**
     * MD5 文件名，保留原地址的扩展名
     */
    private class Md5SuffixFileNameGenerator extends Md5FileNameGenerator {

        @Override
        public String generate(String url) {
            // A null URL is treated as the empty string, so it gets no extension.
            if (url == null) {
                url = "";
            }
            String extension = "";
            int dotIndex = url.lastIndexOf(".");
            int separatorIndex = Math.max(url.lastIndexOf('/'), url.lastIndexOf('\\'));
            if (dotIndex > 0 && dotIndex > separatorIndex) {
                extension = url.substring(dotIndex + 1);
            }

            // With an empty extension the name still ends in a dot.
            return super.generate(url) + "." + extension;
        }
    }
}
