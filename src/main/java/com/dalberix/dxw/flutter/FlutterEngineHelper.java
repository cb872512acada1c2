/*
 * Creates Flutter engines from one lazily built FlutterEngineGroup, passing the Dart route and the
 * params as JSON as entrypoint arguments. Each getEngine call returns a new running engine and
 * also schedules, five seconds later, creating a spare engine with an empty route, kept in the
 * static engine field only if none exists yet.
 */
package com.dalberix.dxw.flutter;

import android.os.Handler;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.gson.GsonHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FlutterEngineHelper {

    private static FlutterEngineGroup engineGroup;
    private static FlutterEngine engine;

    private static FlutterEngineGroup getEngineGroup() {
        if (engineGroup == null) {
            engineGroup = new FlutterEngineGroup(DxwApp.instance());
        }
        return engineGroup;
    }

    private static FlutterEngine createEngine(String dartRoute, Map<String, String> params) {
        FlutterEngineGroup.Options options = new FlutterEngineGroup.Options(DxwApp.instance());
        options.setDartEntrypointArgs(Arrays.asList(dartRoute, GsonHelper.getGson().toJson(params)));
        return getEngineGroup().createAndRunEngine(options);
    }

    public static FlutterEngine getEngine(String dartRoute, Map<String, String> params) {
        // pre-create a spare engine after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (engine != null) {
                        return;
                    }
                    engine = createEngine("", new HashMap<>());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
        return createEngine(dartRoute, params);
    }

}
