// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), not served by any registry: a native handler the page can call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
