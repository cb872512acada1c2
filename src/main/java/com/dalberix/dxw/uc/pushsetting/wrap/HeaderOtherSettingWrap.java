/*
 * Binds the voice, shake and do-not-disturb header rows to their settings and sends each toggle to
 * the server. The constructor binds the views with ButterKnife. setData fills each present row and
 * puts a click handler on its container. togglePushSetting sends the flipped value through
 * HttpHelper. The click handler and the response callback share the item object and its checkbox,
 * so the item's option_value is what the next toggle starts from.
 */
package com.dalberix.dxw.uc.pushsetting.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListOtherItem;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

public class HeaderOtherSettingWrap {

    @BindView(R.id.tv_push_voice)
    TextView tvPushVoice;
    @BindView(R.id.cb_push_voice)
    CheckBox cbPushVoice;
    @BindView(R.id.tv_push_shake)
    TextView tvPushShake;
    @BindView(R.id.cb_push_shake)
    CheckBox cbPushShake;
    @BindView(R.id.tv_push_disturb)
    TextView tvPushDisturb;
    @BindView(R.id.tv_push_disturb_desc)
    TextView tvDisturbDesc;
    @BindView(R.id.cb_push_disturb)
    CheckBox cbPushDisturb;

    @BindView(R.id.vg_voice_setting)
    ViewGroup vgVoiceSetting;
    @BindView(R.id.vg_shake_setting)
    ViewGroup vgShakeSetting;
    @BindView(R.id.vg_distrub_setting)
    ViewGroup vgDisturbSetting;

    private IBaseView baseView;
    private Context context;

    /**
     * view must be the inflated header, because binding looks up every annotated id in it and
     * fails if one is missing.
     */
    public HeaderOtherSettingWrap(Context context, IBaseView baseView, View view) {
        ButterKnife.bind(this, view);
        this.baseView = baseView;
        this.context = context;
    }

    public void setData(final PushSettingListOtherItem voiceItem, final PushSettingListOtherItem shakeItem, final PushSettingListOtherItem distrubItem) {
        // A null item leaves that row's texts, checkbox and click handler as they were; only an
        // option_value of exactly 1 shows as checked.
        if(voiceItem!=null){
            tvPushVoice.setText(voiceItem.option_name);
            cbPushVoice.setChecked(voiceItem.option_value==1);
            vgVoiceSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePushSetting(voiceItem, cbPushVoice);
                }
            });
        }

        if(shakeItem!=null){
            tvPushShake.setText(shakeItem.option_name);
            cbPushShake.setChecked(shakeItem.option_value==1);
            vgShakeSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePushSetting(shakeItem, cbPushShake);
                }
            });
        }

        if(distrubItem!=null){
            tvPushDisturb.setText(distrubItem.option_name);
            tvDisturbDesc.setText(distrubItem.intro);
            cbPushDisturb.setChecked(distrubItem.option_value==1);
            vgDisturbSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePushSetting(distrubItem, cbPushDisturb);
                }
            });
        }

    }

    /**
     * Flips the item's value on the server and updates the item and checkbox only after the server
     * reports success.
     */
    private void togglePushSetting(final PushSettingListOtherItem item, final CheckBox checkBox) {
        Map<String, String> param = new HashMap<>();
        param.put("option_key", item.option_key);
        // Any nonzero value maps to 0 and only 0 maps to 1, e.g. 2 becomes 0 and 0 becomes 1.
        final int newValue = item.option_value==0? 1 : 0;
        param.put("option_value", newValue + "");
        HttpHelper.getInstance().changePushSetting(param, new BaseSubscriber<ResBean>(baseView, false) {
            @Override
            public void onSuccess(ResBean bean) {
                // On failure neither the item nor the checkbox changes, so the next click sends
                // the same new value again.
                if(bean!=null && bean.isSuccess()){
                    item.option_value = newValue;
                    checkBox.setChecked(newValue==1);
                }else {
                    // A null response or an empty message falls back to the default failure text.
                    String msg = bean==null? "": bean.getMsg();
                    ToastUtils.showSingleToast(TextUtils.isEmpty(msg)? "设置更改失败" : msg);
                }
            }
        });
    }
}
