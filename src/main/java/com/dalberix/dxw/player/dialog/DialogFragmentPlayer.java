/*
 * Dialog that hosts a FragmentVPlayBackAliyun inside vg_container and links its orientation
 * requests to the owning BaseActivity. setData must run before the first onResume, because that
 * resume builds the player fragment from the stored URL. Later resumes only refresh the existing
 * fragment, so a URL set afterwards is not passed to it. The player's orientation callback toggles
 * the activity's orientation, and onDestroy restores portrait.
 */
package com.dalberix.dxw.player.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.player.interfaces.SimplePlayerEvent;
import com.dalberix.dxw.player.ui.FragmentVPlayBackAliyun;

/**
 * 阿里云播放器dialog
 */
public class DialogFragmentPlayer extends BaseDialogFragment {

    @BindView(R.id.vg_container)
    ViewGroup vgContainer;

    private BaseActivity activity;
    private FragmentVPlayBackAliyun playerFragment;
    private String playUrl;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        dismissAllowingStateLoss();
    }

    /**
     * Does nothing when setData was never called.
     */
    private void toggleOrientation() {
        if (activity == null) {
            return;
        }
        activity.changeOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores portrait so that closing the dialog after a toggle does not leave the activity
        // in landscape.
        if (activity != null) {
            activity.restoreOrientationPortrait();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null only on the first resume; the fragment is kept across pause and resume.
        if (playerFragment == null) {
            playerFragment = new FragmentVPlayBackAliyun();
            playerFragment.setSupportSmallVideo(false);
            playerFragment.setmPlayUrl(playUrl);
            playerFragment.setmEventListener(new SimplePlayerEvent() {
                @Override
                public void onChangeScreenOritenstion() {
                    toggleOrientation();
                }
            });
            loadFragment(playerFragment, null, vgContainer.getId());
        } else {
            playerFragment.refreshExistedFragment(null);
        }
    }

    public void setData(BaseActivity activity, String playUrl) {
        this.activity = activity;
        this.playUrl = playUrl;
    }
}
