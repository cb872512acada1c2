/*
 * Hosts a settings screen. The activity loads FragmentTalkSetting into its container and passes
 * along the bundle from getTransBundle. The fragment fetches the setting data through LiveModel
 * using mPara, then shows the items through a SettingItemAdapter wrapped for the RecyclerView.
 * When an option is picked, the fragment sends the item id and option value, together with mPara,
 * and reports success back to the adapter through the OperateListener it was given.
 */
package com.dalberix.dxw.community.author;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.adapter.SettingItemAdapter;
import com.dalberix.dxw.common.bean.SettingItem;
import com.dalberix.dxw.community.author.bean.TalkSettingData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public class TalkSettingActivity extends BaseActivity{
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentTalkSetting(), getTransBundle(), R.id.vg_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static class FragmentTalkSetting extends BaseFragment {
        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        private SettingItemAdapter settingAdapter;
        private BaseLvToRVConvertAdapter convertAdapter;
        @Override
        protected int setContentLayout() {
            return R.layout.fragment_talk_setting;
        }

        @Override
        protected void buildContentView(final View rootView, Bundle savedInstanceState) {
            mergePara();
            // The back button finishes the activity that getContext returns.
            ivBack.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    getContext().finish();
                }
            });
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        @Override
        protected void initViewData() {
            LiveModel.getVTalkSettingData(mPara, new BaseSubscriber<ResBean<TalkSettingData>>(FragmentTalkSetting.this, false) {
                @Override
                public void onSuccess(ResBean<TalkSettingData> resBean) {
                    // A failed response only shows its message, and the list stays as it was.
                    if (!resBean.isSuccess()) {
                        showBlankToast(resBean.getMsg());
                        return;
                    }
                    showSettingList(resBean.getData());
                }
            });
        }

        private void showSettingList(TalkSettingData settingData) {
            // Null data leaves the list without an adapter, so nothing is shown.
            if (settingData == null) {
                return;
            }
            // Both adapters are rebuilt on every call, so a reload replaces the whole list.
            settingAdapter = new SettingItemAdapter(getContext(), settingData.list);
            settingAdapter.setmEventListener(new SettingItemAdapter.Event() {
                @Override
                public void onOptionSelectChange(SettingItem item, int optionPos, OperateListener listener) {
                    requestOptionChange(item, optionPos, listener);
                }
            });
            // The settings adapter is list-style, so it is wrapped before it is set on the
            // RecyclerView.
            convertAdapter = new BaseLvToRVConvertAdapter<>(settingAdapter);
            rvList.setAdapter(convertAdapter);
        }

        private void requestOptionChange(final SettingItem item, int optionPos, final OperateListener listener) {
            // The HashMap copy lets id and v be added for this request without changing mPara,
            // which later requests reuse.
            Map paramMap = new HashMap(mPara);
            paramMap.put("id", item.id);
            // optionPos indexes the item's options. Picking the second option (optionPos 1) sends
            // options.get(1).v as "v".
            paramMap.put("v", item.options.get(optionPos).v);
            LiveModel.getVTalkSettingOptionChangeData(paramMap, new BaseSubscriber<ResBean>(this, false) {
                @Override
                public void onSuccess(ResBean resBean) {
                    // Without a listener the response is dropped, and no toast is shown even on
                    // failure.
                    if (listener == null) {
                        return;
                    }
                    if (!resBean.isSuccess()) {
                        showBlankToast(resBean.getMsg());
                        return;
                    }
                    // Success is reported with a null value. The caller only learns that the
                    // change went through.
                    listener.onSuccess(null);
                }
            });
        }
    }
}
