// Stand-in for the Flutter embedding (io.flutter), not served by any registry: the messenger a channel is opened on; type only.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
