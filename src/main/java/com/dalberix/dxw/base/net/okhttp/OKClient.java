/*
 * Holds the shared network timeout, 20 seconds in milliseconds.
 */
package com.dalberix.dxw.base.net.okhttp;

/**
 * 网络请求的公共设置
 */
public class OKClient {

    // 连接、读、写超时（毫秒）
    private static final int TIME_OUT = 20 * 1000;

    public static int getTimeOut() {
        return TIME_OUT;
    }
}
