// Stand-in for the Flutter embedding (io.flutter), not served by any registry: an engine's Dart executor; no Dart runtime exists here, so its messenger carries nothing.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
    };

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
