package com.dalberix.dxw.flutter.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberix.dxw.R;
import com.dalberix.dxw.flutter.FlutterEngineHelper;
import com.socks.library.KLog;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Flutter页面. Starts a Flutter engine for the route and parameters its container hands over.
 * This build holds no Flutter module and no Flutter renderer, so the page shows a plain
 * placeholder instead of the Flutter view. Calls from the Flutter side come over the engine's
 * method channel (ChannelName) to onMethodCall and on to onFlutterMethodCall, where subclasses add
 * their own methods.
 */
public class CommonFlutterFragment extends Fragment implements MethodChannel.MethodCallHandler {
    /**
     * Argument keys set by BaseFragmentForFlutterContainer.
     */
    public static final String KeyRoute = "flutter_route";
    public static final String KeyParams = "flutter_params";
    public static final String KeySurfaceMode = "flutter_surface_mode";
    public static final String KeyAttachActivity = "flutter_attach_activity";
    /**
     * The method channel on which the Flutter page calls the app.
     */
    public static final String ChannelName = "com.dalberix.dxw/flutter";

    /**
     * Kept for the page's lifetime, so the engine lives as long as the page.
     */
    private FlutterEngine mEngine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String route = args == null ? "" : args.getString(KeyRoute, "");
        Map<String, String> params = getParams(args);
        try {
            mEngine = FlutterEngineHelper.getEngine(route, params);
            new MethodChannel(mEngine.getDartExecutor().getBinaryMessenger(), ChannelName).setMethodCallHandler(this);
        } catch (Exception e) {
            // Without an engine the page still shows its placeholder.
            KLog.e("CommonFlutterFragment", "flutter engine not started: " + e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView placeholder = new TextView(inflater.getContext());
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText(R.string.flutter_page_unavailable);
        return placeholder;
    }

    /**
     * Entry for a method call from the Flutter side of this page.
     */
    @Override
    public void onMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        onFlutterMethodCall(call, result);
    }

    /**
     * Handles a method call from the Flutter page. The base class only logs it; subclasses
     * override this, call super and handle the methods they know.
     */
    protected void onFlutterMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        KLog.i("CommonFlutterFragment", "flutter method: " + (call == null ? null : call.method));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> getParams(Bundle args) {
        if (args != null) {
            Serializable value = args.getSerializable(KeyParams);
            if (value instanceof Map) {
                return (Map<String, String>) value;
            }
        }
        return new HashMap<>();
    }
}
