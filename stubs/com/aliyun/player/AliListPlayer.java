// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: a player over a list of sources, each under a uid; moving to one prepares it, which reports an error here.
package com.aliyun.player;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {

    private final Map<String, String> mSources = new LinkedHashMap<>();
    private String mCurrentUid = "";

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        mSources.put(uid, url);
    }

    public void clear() {
        mSources.clear();
    }

    /** Makes {@code uid} the current source and prepares it. */
    public void moveTo(String uid) {
        mCurrentUid = uid;
        mUrl = mSources.get(uid);
        prepare();
    }

    /** The uid last moved to, "" before any. */
    public String getCurrentUid() {
        return mCurrentUid;
    }

    /** Nothing is downloaded ahead, whatever the count. */
    public void setPreloadCount(int count) {
    }
}
