/*
 * Throws an IllegalArgumentException whose message is msg passed through String.format with args,
 * so the method never returns normally.
 */
package com.dalberix.dxw.base.net.okhttp.utils;

public class Exceptions {
    public static void illegalArgument(String msg, Object... args) {
        throw new IllegalArgumentException(String.format(msg, args));
    }
}
