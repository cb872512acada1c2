/*
 * Shows the result of grabbing a live room's red packet, taken from a RedPackageResult passed at
 * construction. initView fills the award area from result.award and the user list from
 * result.list. Both the close and the view buttons dismiss the dialog. The result lives only in a
 * field, not in the fragment's arguments.
 */
package com.dalberix.dxw.bigv.yunying.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.bigv.yunying.adapter.RedPackageUserAdapter;
import com.dalberix.dxw.bigv.yunying.bean.RedPackageItem;
import com.dalberix.dxw.bigv.yunying.bean.RedPackageResult;

/**
 * 红包结果: what the user got from the red packet, if anything, and who else got one.
 */
public class DialogRedPackageResult extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_top)
    TextView tvLeftTop;
    @BindView(R.id.tv_right_top)
    TextView tvRightTop;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.lv_users)
    ListView lvUsers;

    /**
     * Null when built through the no-argument constructor. initView treats that like a result
     * without an award.
     */
    private RedPackageResult result;

    /**
     * For the framework only; the dialog then shows that nothing was received.
     */
    public DialogRedPackageResult() {
    }

    public DialogRedPackageResult(BaseActivity activity, RedPackageResult result) {
        this.result = result;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_red_package_result, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        // Width and height are set to wrap content after the base parameters are applied, so the
        // layout decides the dialog's size.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Without an award the dialog says the packets are gone, and the view button is hidden.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Declared final so the view button's listener can read it.
        final RedPackageItem award = result == null ? null : result.award;
        if (award == null) {
            // The title switches to the no-packet text, and every other award field is hidden,
            // leaving only the list of users below.
            tvTitle.setText(R.string.red_package_none);
            tvLeftTop.setVisibility(View.GONE);
            tvRightTop.setVisibility(View.GONE);
            tvLeftTime.setVisibility(View.GONE);
            tvView.setVisibility(View.GONE);
        } else {
            tvTitle.setText(award.title);
            tvLeftTop.setText(award.left_top_text);
            tvRightTop.setText(award.right_top_text);
            tvLeftTime.setText(award.left_time_desc);
            // The time line shows only when the award has a time text, so an empty left_time_desc
            // hides it.
            tvLeftTime.setVisibility(TextUtils.isEmpty(award.left_time_desc) ? View.GONE : View.VISIBLE);
            // The view button is hidden when the award has no param, though its listener is still
            // set.
            tvView.setVisibility(award.param == null ? View.GONE : View.VISIBLE);
            tvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then opens the award's target through its param.
                    dismissAllowingStateLoss();
                    ActivitySwitchCenter.switchByParam(award.param);
                }
            });
        }
        // The user list is bound in both branches. A null result gives the adapter a null list.
        lvUsers.setAdapter(new RedPackageUserAdapter(getContext(), result == null ? null : result.list));
    }
}
