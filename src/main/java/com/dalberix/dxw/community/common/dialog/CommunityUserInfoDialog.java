/*
 * Shows a centred, cancelable popup about one community user from a GuideInfo: avatar, name, level
 * with its icon, and three value and label rows. Everything is filled once in the constructor. The
 * layout is inflated, its views are bound onto the annotated fields, and then the data is written
 * into them. The close icon and touches outside the card both dismiss it.
 */
package com.dalberix.dxw.community.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.bean.GuideInfo;
import com.dalberix.dxw.community.common.utils.IconUtils;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class CommunityUserInfoDialog extends AlertDialog {
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_lv)
    TextView tvUserLv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_info_1)
    TextView tvInfo1;
    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.tv_info_2)
    TextView tvInfo2;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;
    @BindView(R.id.tv_info_3)
    TextView tvInfo3;
    @BindView(R.id.tv_desc_3)
    TextView tvDesc3;

    private GuideInfo guideInfo;

    public CommunityUserInfoDialog(@NonNull Context context, GuideInfo info) {
        super(context);
        guideInfo = info;
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        // The window spans the full screen width with matching height. Over the transparent
        // background set above, the layout's own root decides what is visible.
        window.setLayout(ScreenUtils.getScreenW(context), ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置布局Layout
        View root = View.inflate(context, R.layout.dialog_community_user_info, null);
        // Binding must run before any field below is touched, because the annotated views stay
        // null until then.
        ButterKnife.bind(this, root);
        setView(root);

        ImageUtils.loadImageByURL(ivUserAvatar, info.avatar);
        tvUserName.setText(info.name);
        tvUserLv.setText(info.level+"级股友");

        tvUserLv.setCompoundDrawablesWithIntrinsicBounds(IconUtils.getLvResource(info.level), 0, 0, 0);

        List<SimpleKeyValue> list = info.list;
        // Rows are filled only when the list holds at least three entries. With a null or shorter
        // list, all three rows keep the layout's defaults, and entries past the third are ignored.
        if (list != null && list.size() >= 3) {
            bindInfoRow(tvInfo1, tvDesc1, info.list.get(0));
            bindInfoRow(tvInfo2, tvDesc2, info.list.get(1));
            bindInfoRow(tvInfo3, tvDesc3, info.list.get(2));
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Puts the entry's v in the upper info view and its t in the description view beneath it.
     */
    private void bindInfoRow(TextView tvInfo, TextView tvDesc, SimpleKeyValue value) {
        tvInfo.setText(value.v);
        tvDesc.setText(value.t);
    }


}
