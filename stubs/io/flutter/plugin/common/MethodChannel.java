// Stand-in for the Flutter embedding (io.flutter), not served by any registry: a named channel on a messenger whose handler takes each MethodCall and answers through its Result; no Dart side sends calls here.
package io.flutter.plugin.common;

public class MethodChannel {

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    /** No Dart side exists here, so the handler is never called. */
    public void setMethodCallHandler(MethodCallHandler handler) {
    }

    /** Takes the calls from Dart on this channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** Answer to one MethodCall. */
    public interface Result {
    }
}
