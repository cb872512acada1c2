/*
 * Inflates the header layout, binds its views and wires its clicks. The avatar opens MineActivity
 * and the search box opens search. The notice area reports a click and then switches by a fixed
 * URL path, and the consult icon switches by another. Callers then push data in through the
 * setters, which update the avatar and VIP images, the notice icon, the consult count and the
 * search hint; setAnthInfo and setMsgInfo return early on null.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment1.bean.AuthBean;
import com.dalberix.dxw.main.fragment1.bean.MsgInfo;
import com.dalberix.dxw.uc.mine.MineActivity;
import com.dalberix.library.image.ImageLoaderUtil;

public class FloatHeaderWrap {

    @BindView(R.id.layout_home_search)
    RelativeLayout layoutSearch;

    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.vg_home_nitice)
    ViewGroup vgHomeNotice;

    @BindView(R.id.iv_home_notice)
    ImageView ivHomeNotice;

    @BindView(R.id.tv_consult_count)
    TextView tvConsultCount;

    @BindView(R.id.iv_home_consult)
    ImageView ivHomeConsult;

    View rootView;
    BaseActivity activity;

    /**
     * The layout is inflated and bound before any listener is set, since the listeners attach to
     * the bound fields.
     */
    public FloatHeaderWrap(BaseActivity activity) {
        rootView = View.inflate(activity, R.layout.layout_home_index_header, null);
        this.activity = activity;
        ButterKnife.bind(this, rootView);

        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatHeaderWrap.this.activity.activitySwitch(MineActivity.class);
            }
        });
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToSearch(null);
            }
        });
        vgHomeNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatHeaderWrap.this.activity.reportClickEvent("xy_xxzx");
                ActivitySwitchCenter.switchByUrl("/sy/xxzx");
            }
        });
        ivHomeConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByUrl("/zixun/list");
            }
        });
    }

    public View getView() {
        return rootView;
    }

    public void setAnthInfo(AuthBean authInfo) {
        if (authInfo == null) {
            return;
        }
        // The VIP view is set to a local drawable before the loader is given vip_level_image.
        ivVip.setImageResource(R.drawable.ic_user_common_small);
        ImageLoaderUtil.displayImage(ivUserHead, authInfo.avatar, R.drawable.ic_head_logout);
        ImageLoaderUtil.displayImage(ivVip, authInfo.vip_level_image);
    }

    public void setMsgInfo(MsgInfo msgInfo, String consultTotalCount) {
        if (msgInfo == null) {
            return;
        }

        // An empty or non-numeric has_new_msg counts as 0: "3" gives 3 and the ic_notice_point
        // background, while "abc" prints the stack trace and leaves 0.
        int has_new_msg = 0; //消息提醒
        if (!TextUtils.isEmpty(msgInfo.has_new_msg)) {
            try {
                has_new_msg = Integer.valueOf(msgInfo.has_new_msg);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        updateMessageIcon(has_new_msg);

        // The consult badge is hidden for a null or empty count and otherwise shows the string as
        // given.
        if (TextUtils.isEmpty(consultTotalCount)) {
            tvConsultCount.setVisibility(View.GONE);
        } else {
            tvConsultCount.setVisibility(View.VISIBLE);
            tvConsultCount.setText(consultTotalCount);
        }
    }

    public void setSearchHint(String hotSearch) {
        // An empty hint keeps whatever text is already shown.
        if (!TextUtils.isEmpty(hotSearch)) {
            tvSearchHint.setText(hotSearch);
        }
    }

    /**
     * ivHomeNotice is null after the binding's unbind(), so late calls do nothing. Any positive
     * count selects ic_notice_point as background; zero or negative selects ic_notice_default.
     */
    public void updateMessageIcon(int has_new_msg) {
        if (ivHomeNotice == null) {
            return;
        }
        if (has_new_msg > 0) {
            ivHomeNotice.setBackgroundResource(R.drawable.ic_notice_point);
        } else {
            ivHomeNotice.setBackgroundResource(R.drawable.ic_notice_default);
        }
    }
}
