/*
 * Builds the author page's bottom bar. A chat entry sits on the left, and up to two subscription
 * buttons sit on the right. setData stores the author data, then fills the chat entry and the
 * subscription group. Tapping a subscription button calls the Event listener set through
 * setmEventListener. Tapping chat opens login or the chat target. The listener can be set before
 * or after setData, because the click handlers read it only when tapped.
 */
package com.dalberix.dxw.community.author.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.community.author.bean.AuthSubscribeData;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;

public class BottomWrap {
    // 底部
    @BindView(R.id.vg_chat)
    ViewGroup vgChat;
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    @BindView(R.id.vg_right)
    ViewGroup vgRight;
    @BindView(R.id.vg_vip)
    ViewGroup vgVip;
    @BindView(R.id.vg_shixun)
    ViewGroup vgShixun;

    /**
     * Holds the data from the last setData call, which setLeft and updateSubscribeViews read
     * without checking for null.
     */
    private AuthorAndTopicListData authorData;
    private Event listener;
    public interface Event{
    	void onPay(SubscribeInfo data);
    }
    
    private Context context;
    private View rootView;
    public BottomWrap(Context c) {
    	context = c;
    	// Inflates with no parent, so layout params come from the container that getView() is
    	// later added to.
    	rootView = LayoutInflater.from(c).inflate(R.layout.layout_community_author_bottom, null);
    	ButterKnife.bind(this, rootView);
    }
    
    /**
     * Start and end colors of the gradient passed to the drawable helper for the first
     * subscription button.
     */
    private int[] vipColors = new int[] {
			ColorUtils.parseColor("#f4c750"), 
			ColorUtils.parseColor("#c98a13")
	};
    private int[] shixunColors = new int[] {
			ColorUtils.parseColor("#985800"), 
			ColorUtils.parseColor("#451a00")
	};

    private void updateSubscribeViews() {
        boolean isVipExist = authorData.subscribe_data != null;
        boolean isShixunExist = authorData.privacy_subscribe_data != null;

        // When neither subscription exists, the whole right area is hidden and neither button is
        // touched.
        if(!isVipExist && !isShixunExist){
            vgRight.setVisibility(View.GONE);
        }else{
            // Each button gets full rounding only when the other one is absent. For example, with
            // only subscribe_data, fullRadius is !false, which is true, and all four radii stay at
            // 20.
            setSubscribeGroup(vgVip, authorData.subscribe_data, !isShixunExist, true, vipColors);
            setSubscribeGroup(vgShixun, authorData.privacy_subscribe_data, !isVipExist, false, shixunColors);
        }
    }

    /**
     * Shows or hides one subscription button, wires its click to the pay listener, and styles its
     * background and labels. Null data hides the group and skips the rest.
     */
    private void setSubscribeGroup(ViewGroup viewGroup, final AuthSubscribeData subscribeData, boolean fullRadius, boolean leftRadius, int[] colors){
        if(subscribeData == null){
            viewGroup.setVisibility(View.GONE);
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Builds a fresh SubscribeInfo that copies only the channel and id from the
                    // tapped item.
                    SubscribeInfo subscribeInfo = new SubscribeInfo();
                    subscribeInfo.subscribe_channel = subscribeData.subscribe_channel;
                    subscribeInfo.id = subscribeData.id;
                    listener.onPay(subscribeInfo);
                }

            }
        });

        float[] radios = new float[] {
                20.0F, 20.0F, 20.0F, 20.0F
        };
        // With both buttons shown, the first button (leftRadius true) zeroes indices 1 and 2,
        // giving {20,0,0,20}. The second zeroes 0 and 3, giving {0,20,20,0}.
        if (!fullRadius) {
            if (leftRadius) {
                // 右边的圆角无
                radios[2] = 0;
                radios[1] = 0;
            } else {
                // 左边的圆角无
                radios[3] = 0;
                radios[0] = 0;
            }
        }


        viewGroup.setBackground(DrawableUtils.getRectangleDrawable(context, colors, radios));

        // Each group must contain TextViews tagged "main" and "sub", because these lookups return
        // null otherwise.
        TextView tvMain = (TextView) viewGroup.findViewWithTag("main");
        TextView tvSub = (TextView) viewGroup.findViewWithTag("sub");
        tvMain.setText(subscribeData.text);
        tvSub.setText(subscribeData.subscribe_expire_time);
        // The expiry line is hidden when it is null or empty, so the main text stands alone.
        tvSub.setVisibility(TextUtils.isEmpty(subscribeData.subscribe_expire_time) ? View.GONE : View.VISIBLE);
    }
    
    public View getView() {
    	return rootView;
    }
    
    public void setData(AuthorAndTopicListData _authorData){
        authorData = _authorData;
        // Null data returns before touching any view, so whatever was shown before stays on
        // screen.
        if (authorData == null) {
            return;
        }

        setLeft();

        updateSubscribeViews();
    }
    
    /**
     * Needs authorData to be non-null, which holds only when it is called after a non-null
     * setData.
     */
    public void setLeft() {
        vgChat.setVisibility(authorData.talk_param == null ? View.GONE : View.VISIBLE);
        if (authorData.talk_param != null) {
            // unread_num is shown as it is, and hidden when empty, so no count badge appears.
            tvChatNum.setText(authorData.talk_param.unread_num);
            tvChatNum.setVisibility(TextUtils.isEmpty(authorData.talk_param.unread_num) ? View.GONE : View.VISIBLE);
            vgChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in are sent to login instead of the chat target.
                    if(!DxwApp.instance().isLogin()){
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    // Reads talk_param from the current authorData when tapped, not from the data
                    // present when the listener was set.
                    ActivitySwitchCenter.switchByParam(authorData.talk_param);
                }
            });
        }
    }

    public void setmEventListener(Event listener) {
        this.listener = listener;
    }
}
