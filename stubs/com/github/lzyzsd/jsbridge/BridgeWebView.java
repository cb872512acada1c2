// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), not served by any registry: a WebView whose registered handlers answer the page and whose callHandler reaches it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native side of the bridge. The page side (assets/WebViewJavascriptBridge.js) queues its calls and
 * navigates to "jbridge://..."; the WebViewClient then calls flushMessageQueue, the page answers
 * with "jbridge://return/_fetchQueue/<json>", and handlerReturnData dispatches each message.
 * Messages for the page wait in the startup list until the owner dispatches them and sets it null.
 */
public class BridgeWebView extends WebView {

    private static final String FETCH_QUEUE = BridgeUtil.JS_PREFIX + BridgeUtil.JS_OBJECT + "._fetchQueue();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Lets the page call {@code handlerName}; a null handler removes it. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) {
            messageHandlers.remove(handlerName);
        } else {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler {@code handlerName}; its answer goes to {@code callBack} if given. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        Message m = new Message();
        m.handlerName = handlerName;
        m.data = data;
        if (callBack != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, callBack);
            m.callbackId = callbackId;
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Hands one message to the page. */
    public void dispatchMessage(Message m) {
        final String js = "window." + BridgeUtil.JS_OBJECT + " && " + BridgeUtil.JS_OBJECT
                + "._handleMessageFromNative(" + JSONObject.quote(m.toJson()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, null);
                }
            });
        }
    }

    /** Asks the page for its queued messages and dispatches them to the handlers and callbacks. */
    public void flushMessageQueue() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        loadUrl(FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                for (Message m : Message.toObjectList(data)) {
                    if (m.responseId != null) {
                        CallBackFunction function = responseCallbacks.remove(m.responseId);
                        if (function != null) {
                            function.onCallBack(m.responseData);
                        }
                        continue;
                    }
                    BridgeHandler handler = m.handlerName == null ? null : messageHandlers.get(m.handlerName);
                    if (handler != null) {
                        handler.handler(m.data, responseFunction(m.callbackId));
                    }
                }
            }
        });
    }

    private CallBackFunction responseFunction(final String callbackId) {
        return new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                Message response = new Message();
                response.responseId = callbackId;
                response.responseData = data;
                queueMessage(response);
            }
        };
    }

    /** Runs a "javascript:" URL (or loads any other URL); the page's "return" answer goes to returnCallback. */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        if (jsUrl.startsWith(BridgeUtil.JS_PREFIX)) {
            evaluateJavascript(jsUrl.substring(BridgeUtil.JS_PREFIX.length()), null);
        } else {
            loadUrl(jsUrl);
        }
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
    }

    /** Handles "jbridge://return/<function>/<url-encoded data>" sent by the page. */
    public void handlerReturnData(String url) {
        String rest = url.substring(BridgeUtil.RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String functionName = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? "" : rest.substring(slash + 1);
        try {
            data = URLDecoder.decode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallBackFunction function = responseCallbacks.remove(functionName);
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
