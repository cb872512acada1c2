// Stand-in for the Flutter embedding (io.flutter), not served by any registry: an engine object; no Dart runtime exists here, so it runs nothing.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    FlutterEngine() {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
