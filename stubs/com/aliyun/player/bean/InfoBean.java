// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: one piece of player info (never sent here: nothing plays).
package com.aliyun.player.bean;

public class InfoBean {
    private final InfoCode mCode;
    private final long mExtraValue;

    public InfoBean(InfoCode code, long extraValue) {
        mCode = code;
        mExtraValue = extraValue;
    }

    public InfoCode getCode() {
        return mCode;
    }

    public long getExtraValue() {
        return mExtraValue;
    }
}
