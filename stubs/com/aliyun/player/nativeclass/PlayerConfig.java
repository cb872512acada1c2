// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: player options.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop = false;
}
