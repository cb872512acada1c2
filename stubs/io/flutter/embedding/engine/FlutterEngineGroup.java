// Stand-in for the Flutter embedding (io.flutter), not served by any registry: creates engine objects; no Dart runtime exists here, so they run nothing.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.List;

public class FlutterEngineGroup {

    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Options options) {
        return new FlutterEngine();
    }

    public static class Options {

        public Options(Context context) {
        }

        /** No Dart entrypoint runs, so the arguments are not used. */
        public Options setDartEntrypointArgs(List<String> args) {
            return this;
        }
    }
}
