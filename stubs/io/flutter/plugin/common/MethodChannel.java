// Stand-in for the Flutter embedding (io.flutter), not served by any registry: the channel type whose Result answers a MethodCall.
package io.flutter.plugin.common;

public class MethodChannel {

    /** Answer to one MethodCall. */
    public interface Result {
    }
}
