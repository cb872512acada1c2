// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), not served by any registry: injects the page side of the bridge.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BridgeUtil {

    static final String SCHEME = "jbridge://";
    static final String RETURN_DATA = SCHEME + "return/";
    static final String JS_OBJECT = "WebViewJavascriptBridge";
    static final String JS_PREFIX = "javascript:";

    /** Runs the script asset {@code path} (e.g. WebViewJavascriptBridge.js) in the page. */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = assetText(view, path);
        if (js != null) {
            view.evaluateJavascript(js, null);
        }
    }

    private static String assetText(WebView view, String path) {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue". */
    static String parseFunctionName(String jsUrl) {
        String s = jsUrl.replace(JS_PREFIX + JS_OBJECT + ".", "");
        int end = s.indexOf('(');
        return end < 0 ? s : s.substring(0, end);
    }
}
