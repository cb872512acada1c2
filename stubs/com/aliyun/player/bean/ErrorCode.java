// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: the player error kinds.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** No video decoding or rendering is available here. */
    ERROR_PLAYER_NOT_AVAILABLE
}
