// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
