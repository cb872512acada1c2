/*
 * Builds its centred, wrap-content dialog with a transparent background in the constructor and
 * binds the layout's views to the fields. setmData fills the icon, name, description and intro,
 * shows the gift line only for a non-empty gift, and makes the button open the page described by
 * data.button. The close icon and the button both end in dismiss, which catches any exception from
 * the window.
 */
package com.dalberix.dxw.community.author.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.community.author.bean.RecommendTeamData;
import com.dalberix.library.image.ImageLoaderUtil;

/**
 * 推荐战队: recommends an author team, with the gift the user gets and a button that opens the
 * team.
 */
public class DialogRecommendTeam extends AlertDialog implements DialogView {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_button)
    TextView tvButton;

    public DialogRecommendTeam(BaseActivity activity) {
        super(activity);
        setCancelable(true);
        // Back closes it; an outside tap does not.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.dialog_recommend_team, null);
        ButterKnife.bind(this, view);
        setView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Null data leaves the layout's defaults and a button that only closes the dialog. The gift
     * row is hidden when there is no gift.
     */
    public void setmData(final RecommendTeamData data) {
        if (data == null) {
            return;
        }
        ImageLoaderUtil.displayImage(ivIcon, data.icon);
        tvName.setText(data.name);
        tvDesc.setText(data.desc);
        tvIntro.setText(data.intro);
        if (TextUtils.isEmpty(data.gift)) {
            tvGift.setVisibility(View.GONE);
        } else {
            // Set visible explicitly because an earlier call with no gift may have hidden it; the
            // gift text is placed into the recommend_team_gift format string.
            tvGift.setVisibility(View.VISIBLE);
            tvGift.setText(getContext().getString(R.string.recommend_team_gift, data.gift));
        }
        // The button label comes from the data only when it is non-empty; otherwise the layout's
        // text stays.
        if (data.button != null && !TextUtils.isEmpty(data.button.text)) {
            tvButton.setText(data.button.text);
        }
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and navigation follows; a missing button object makes
                // the tap just close the dialog.
                dismiss();
                if (data.button != null) {
                    ActivitySwitchCenter.switchByParam(data.button.param);
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // A failing super.dismiss is printed rather than thrown, so a late close does not crash
        // the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
