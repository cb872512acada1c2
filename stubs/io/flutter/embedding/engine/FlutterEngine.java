// Stand-in for the Flutter embedding (io.flutter), not served by any registry: an engine object; no Dart runtime exists here, so it runs nothing.
package io.flutter.embedding.engine;

public class FlutterEngine {

    FlutterEngine() {
    }
}
