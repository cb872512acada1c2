package com.dalberix.dxw.flutter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one Flutter page (a CommonFlutterFragment of the type getFlutterFragmentClazz() names)
 * in vg_container. The page is started with this container's page url as its Flutter route and
 * this container's parameters.
 */
public abstract class BaseFragmentForFlutterContainer<T extends CommonFlutterFragment> extends BaseFragment {
    protected T mFragment;

    protected abstract Class<T> getFlutterFragmentClazz();

    /**
     * Whether the Flutter view renders to a surface (true) or a texture (false).
     */
    protected boolean isSurcefaceMode() {
        return true;
    }

    /**
     * Whether the Flutter engine is attached to the hosting activity.
     */
    protected boolean isAttachActivity() {
        return false;
    }

    /**
     * Called once the Flutter fragment is created, before it is added.
     */
    protected void onCreateFlutterFragment(T flutterFragment) {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();
        try {
            mFragment = getFlutterFragmentClazz().newInstance();
        } catch (Exception e) {
            KLog.e("BaseFragmentForFlutterContainer", "cannot create " + getFlutterFragmentClazz() + ": " + e);
            return;
        }
        Bundle args = new Bundle();
        args.putString(CommonFlutterFragment.KeyRoute, getPVUrl());
        args.putSerializable(CommonFlutterFragment.KeyParams, new HashMap<String, String>(mPara));
        // Passed on for the Flutter view; the placeholder shown in this build uses neither.
        args.putBoolean(CommonFlutterFragment.KeySurfaceMode, isSurcefaceMode());
        args.putBoolean(CommonFlutterFragment.KeyAttachActivity, isAttachActivity());
        onCreateFlutterFragment(mFragment);
        loadFragment(mFragment, args, R.id.vg_container);
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Takes this container, and the Flutter page in it, out of the fragment manager holding it.
     */
    public void removeFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && isAdded()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
