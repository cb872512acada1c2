/*
 * Supplies a list's placeholder row for the empty state, building one of several layouts chosen by
 * the EmptyType, or returning a caller-supplied view for USER. Each built-in row is sized to fill
 * the space left under a list header, as reported through setContentViewHeight, but never shorter
 * than a dimension resource, and stays invisible until setShowContent(true). Both setters call
 * notifyDataSetChanged so the list redraws the row with the new height or visibility. The OPTIONAL
 * layout also wires an add button to the search screen and a sync button, shown only to logged-out
 * users, that leads to login.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.search.SearchActivity;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdjustHeaderViewEmptyAdapter extends BaseAdapter {
    /**
     * Only its size matters: each entry produces one copy of the placeholder row, and null gives
     * zero rows.
     */
    private List<String> items;
    protected Context mContext;
    protected EmptyType type = EmptyType.DEFAULT;
    /**
     * While this is false, rows are built INVISIBLE rather than GONE, so they still take up their
     * height.
     */
    private boolean showContent = false;
    // 主内容区域高度
    private int contentViewHeight = -1;
    // 默认高度，取自 dimen 资源
    private int defaultViewHeight = -1;
    /**
     * Returned as is for every row when the type is USER; stored through setUserView.
     */
    private View userView;

    public enum EmptyType {
        DEFAULT,
        OPTIONAL,
        USER,
        DEMON,
    }

    public AdjustHeaderViewEmptyAdapter(Context mContext, List<String> items, EmptyType type, boolean show) {
        this.type = type;
        this.mContext = mContext;
        this.items = items;
        this.showContent = show;
        // Read once in pixels; any reported content height below it is replaced by it.
        defaultViewHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.height_layout_optional_empty_view);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every branch overwrites rootV, so convertView is never reused; the built-in types
        // inflate a fresh layout with a null parent on each call and set its size in code below.
        View rootV = convertView;
        // A null type falls back to DEFAULT and the field itself is overwritten, so later calls
        // see DEFAULT too.
        if( type == null ) {
            type = EmptyType.DEFAULT;
        }

        switch (type) {
            case DEMON: {
                rootV = LayoutInflater.from(mContext).inflate(R.layout.layout_no_demons, null);
                ViewGroup vgNoDeamons = (ViewGroup) rootV.findViewById(R.id.vg_no_deamons);
                vgNoDeamons.setPadding(0, ScreenUtils.dip2px(mContext, 10), 0, 0);
                vgNoDeamons.setVisibility(showContent ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case OPTIONAL: {
                rootV = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view_optional, null);

                RelativeLayout rlOpt = (RelativeLayout) rootV.findViewById(R.id.rl_empty_view_optional);
                // 自适应高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlOpt.getLayoutParams();
                // Example with a 300px default: a reported 800 sets the height to 800, while 200
                // or the initial -1 set it to 300.
                if (contentViewHeight >= 0 && contentViewHeight >= defaultViewHeight) {
                    layoutParams.height = contentViewHeight;
                    rlOpt.setLayoutParams(layoutParams);
                }else{
                    layoutParams.height = defaultViewHeight;
                    rlOpt.setLayoutParams(layoutParams);
                }
                rlOpt.setVisibility(showContent ? View.VISIBLE : View.INVISIBLE);

                Button btnAdd = (Button) rootV.findViewById(R.id.btn_add_optional);
                // The casts to BaseActivity in both click handlers require the adapter's Context
                // to be a BaseActivity.
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 默认点击添加
                        ((BaseActivity)mContext).activitySwitch(SearchActivity.class);
                    }
                });

                Button btn = (Button) rootV.findViewById(R.id.btn_sync_optional);
                // Login state is checked each time the row is built, so a logged-in user never
                // sees the sync button.
                btn.setVisibility(DxwApp.instance().isLogin() ? View.GONE : View.VISIBLE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 同步自选
                        Map<String, String> params = new HashMap<>();
                        // The login screen receives "1" under is_merge_zixuan; the click event is
                        // reported after the switch call.
                        params.put("is_merge_zixuan", "1");
                        ActivitySwitchCenter.switchToLogin(params, null);

                        ((BaseActivity) mContext).reportClickEvent("tongbuzixuan");
                    }
                });
                break;
            }
            case USER: {
                // Whatever setUserView last stored is returned, or null if it was never called.
                rootV = userView;
                break;
            }
            case DEFAULT:
            default: {
                rootV = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null);
                // The LinearLayout.LayoutParams cast below requires rl_no_data's parent in
                // layout_no_data to be a LinearLayout, unlike OPTIONAL, which uses RelativeLayout
                // params.
                RelativeLayout rlNo = (RelativeLayout) rootV.findViewById(R.id.rl_no_data);
                // 自适应高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rlNo.getLayoutParams();
                if (contentViewHeight >= 0 && contentViewHeight >= defaultViewHeight) {
                    layoutParams.height = contentViewHeight;
                    rlNo.setLayoutParams(layoutParams);
                }else{
                    layoutParams.height = defaultViewHeight;
                    rlNo.setLayoutParams(layoutParams);
                }
                rlNo.setVisibility(showContent ? View.VISIBLE : View.INVISIBLE);
                break;
            }
        }

        return rootV;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public void setContentViewHeight(int contentViewHeight) {
        this.contentViewHeight = contentViewHeight;
        // Triggers getView again so the row is rebuilt at the new height.
        notifyDataSetChanged();
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        notifyDataSetChanged();
    }

    public void setUserView(View userView) {
        // Unlike the other setters this does not notify the list; the view is picked up on the
        // next getView.
        this.userView = userView;
    }
}
