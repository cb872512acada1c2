/*
 * Extends the sticky-header stock list adapter with a trailing footer row that sends a logged-out
 * user to login to sync their list, and with a header whose controls switch between edit and
 * landscape icons and a fold-state label. getCount, getItemViewType, getView and
 * onCreateViewByType work together so that the position just past the data becomes the footer
 * type. Header state set through setmModeHeaderEdit, disableLandeSpace and setmHeadEventListener
 * is applied the next time renderHeader runs.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.Map;

public class OptionalNewCHLayoutAdapter extends NewCHLayoutAdapter {

    public final static int TYPE_BOTTOM = 2;
    public static final int type_count = 3;
    private boolean modeEdit = true;// true: 显示编辑和横屏按钮  false: 显示折叠状态
    private boolean landspaceDisabled = false;// 是否禁用横屏

    /**
     * Receives landscape and fold-state clicks; it is read at click time, so it can be set after
     * the header is rendered.
     */
    private HeaderEvent headerEvent;

    public OptionalNewCHLayoutAdapter(Context context, StockListChLayoutBean bean, ObservableScrollView.ScrollViewListener scrollViewListener, OffView offview) {
        super(context, bean, scrollViewListener, offview);
    }

    @Override
    public StickHeaderViewHolder createHeaderViewHolder(View convertView) {
        return new InnerStickHeaderViewHolder(convertView);
    }

    /**
     * Takes effect only on the next renderHeader, and the flag is never set back to false in this
     * class.
     */
    public void disableLandeSpace() {
        landspaceDisabled = true;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Adds one position for the footer: 10 data rows while logged out gives 11, and position
        // 10 becomes the footer.
        if (shouldShowSyncFooter()) {
            count ++;
        }
        return count;
    }

    @Override
    protected int getDataPostion(int position) {
        return super.getDataPostion(position);
    }

    @Override
    public int getItemViewType(int i) {
        if (i < super.getCount()) {
            return super.getItemViewType(i);
        }

        // 超出数据范围的位置为同步自选的底部
        return TYPE_BOTTOM;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int viewType =  getItemViewType(i);
        switch (viewType) {
            case TYPE_BOTTOM:
                // Footer views are reused when the list passes one back; new ones carry their
                // BottomViewHolder as tag, which the cast below relies on.
                if (view == null) {
                    view = onCreateViewByType(viewGroup, viewType);
                }
                BottomViewHolder holder = (BottomViewHolder) view.getTag();
                // The listener is set on every call so reused footer views keep a working click.
                bindSyncClick(holder);
                break;
            default:
                view =  super.getView(i, view, viewGroup);
                break;
        }
        return view;
    }



    @Override
    public int getViewTypeCount() {
        // ListView recycles views per type, so the count grows by one to give the footer type its
        // own pool.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BOTTOM:
                // Inflated against the parent without attaching, so the parent's layout params
                // apply while the list adds the view itself.
                View bottomView = mLayoutInflater.inflate(R.layout.layout_optional_sync_footer, parent, false);
                BottomViewHolder holder = new BottomViewHolder(bottomView);
                bottomView.setTag(holder);
                return bottomView;
            default:
                return super.onCreateViewByType(parent, viewType);
        }
    }

    private boolean shouldShowSyncFooter() {
        // No footer on a missing or empty list; otherwise it shows only while no user is logged
        // in.
        if (mdata==null || mdata.size()==0) {
            return false;
        }
        return  !DxwApp.instance().isLogin();
    }

    private void bindSyncClick(BottomViewHolder holder) {
        holder.txtSyncOptional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at click time because the state can change after the row
                // was bound.
                if (!DxwApp.instance().isLogin()) {
                    Map<String, String> param = new HashMap<>();
                    // The login screen receives is_merge_zixuan=1, and the click is reported
                    // through the host, so mContext must be a BaseActivity.
                    param.put("is_merge_zixuan", "1");
                    ActivitySwitchCenter.switchToLogin(param, null);

                    ((BaseActivity) mContext).reportClickEvent("tongbuzixuan");
                }
            }
        });
    }

    public static class BottomViewHolder {
        @BindView(R.id.txt_sync_optional)
        TextView txtSyncOptional;

        public BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public static class InnerStickHeaderViewHolder extends StickHeaderViewHolder {

        @BindView(R.id.iv_landspace)
        ImageView ivLandspace;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_fold_state)
        TextView tvFoldState;

        public InnerStickHeaderViewHolder(View view) {
            super(view);
            // ivEdit is used right after super(view), so this relies on the superclass constructor
            // having bound the annotated views; the click is forwarded only while
            // optionalEditListener is set.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != optionalEditListener) {
                        optionalEditListener.onClick(v);
                    }

                }
            });
        }

        public void setModeEdit(boolean modeEdit) {
            // Edit mode shows the edit and landscape icons and hides the fold label; the other
            // mode does the reverse, so only one group is visible.
            if (modeEdit) {
                ivEdit.setVisibility(View.VISIBLE);
                ivLandspace.setVisibility(View.VISIBLE);
                tvFoldState.setVisibility(View.GONE);
            } else {
                ivEdit.setVisibility(View.GONE);
                ivLandspace.setVisibility(View.GONE);
                tvFoldState.setVisibility(View.VISIBLE);
            }
        }

        public void setDisableLandspace() {
            // Only hides the landscape icon; setModeEdit(true) would show it again, so it must run
            // after setModeEdit, as renderHeader does.
            ivLandspace.setVisibility(View.GONE);
        }

        public void setListener(View.OnClickListener onLandspeOnClickListener,
                                View.OnClickListener onFoldStateOnClickListener) {
            ivLandspace.setOnClickListener(onLandspeOnClickListener);
            tvFoldState.setOnClickListener(onFoldStateOnClickListener);
        }
    }

    @Override
    public void renderHeader(StickHeaderViewHolder holder) {
        super.renderHeader(holder);
        // The cast holds because createHeaderViewHolder in this class builds an
        // InnerStickHeaderViewHolder.
        InnerStickHeaderViewHolder headerViewHolder = (InnerStickHeaderViewHolder) holder;
        headerViewHolder.setModeEdit(modeEdit);
        if (landspaceDisabled) {
            headerViewHolder.setDisableLandspace();
        }

        // New listeners are attached on each render; both do nothing while headerEvent is null.
        View.OnClickListener landscapeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerEvent !=null) {
                    headerEvent.onLandspace();
                }
            }
        };

        View.OnClickListener foldStateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerEvent !=null) {
                    headerEvent.onOpen();
                }
            }
        };

        headerViewHolder.setListener(landscapeClickListener, foldStateClickListener);
    }

    /**
     * Takes effect on the next click, since the listeners read headerEvent when clicked.
     */
    public void setmHeadEventListener(HeaderEvent headEventListener) {
        this.headerEvent = headEventListener;
    }

    /**
     * Applied only when renderHeader next runs; it does not redraw the header by itself.
     */
    public void setmModeHeaderEdit(boolean modeEdit) {
        this.modeEdit = modeEdit;
    }

    /**
     * Implemented by the screen to react to the header's landscape icon and fold-state label.
     */
    public interface HeaderEvent {
        void onLandspace();
        void onOpen();
    }
}
