/*
 * Shows a course's message list under a header built on each reset refresh. The header shows the
 * total count and holds a go button that forwards clicks to an optional listener. The list adapter
 * hides delete and shows like. Like and unlike taps post to the server through HttpHelper, and the
 * result is reported through the adapter's OperateListener.
 */
package com.dalberix.dxw.course.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.course.bean.CourseMessageData;
import com.dalberix.dxw.lhb.message.adapter.EditMessageListAdapter;
import com.dalberix.dxw.lhb.message.bean.LeaveMessageBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.HashMap;
import java.util.List;

public class CourseMessageWrap extends CourseBaseWrap<CourseMessageData> {
    protected EditMessageListAdapter mAdapter;
    protected HeaderAndFooterWrapper<EditMessageListAdapter> mAdapterWrap;
    /**
     * Read when the header is clicked, not when it is built, so it may be set after the data
     * arrives.
     */
    private View.OnClickListener messageGoListener;


    public CourseMessageWrap(Context context, DataProvider dataProvider) {
        super(context, dataProvider);
    }

    public void setMessageGoListener(View.OnClickListener messageGoListener) {
        this.messageGoListener = messageGoListener;
    }

    @Override
    protected RecyclerView getRecycleView() {
        return mItemView.findViewById(R.id.rv_list_message);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutParent() {
        return mItemView.findViewById(R.id.sl_parent_message);
    }

    @Override
    protected View getContentView() {
        return View.inflate(mContext, R.layout.layout_smart_recycle_content_course_message, null);
    }

    @Override
    protected int getDataListSize(CourseMessageData data) {
        // A missing result or a missing list both count as 0 items, which setData treats as no
        // more data.
        if (data == null || data.list == null) {
            return 0;
        }
        return data.list.size();
    }

    @Override
    public void onGetLoadMoreData(CourseMessageData data) {
        if (data == null) {
            return;
        }
        List<LeaveMessageBean> list = data.list;
        if (list != null) {
            // Appends into the list held since the last reset refresh; that refresh must have left
            // mData and its list non-null.
            mData.list.addAll(list);
            mAdapter.refreshData(mData.list);
        }
    }


    @Override
    public void onGetResetRefreshData(CourseMessageData data) {
        mData = data;
        // A null result keeps the previous adapter on screen while mData becomes null.
        if (mData == null) {
            return;
        }
        // onDelete does nothing, and showDelete returns false, so delete is not offered here.
        mAdapter = new EditMessageListAdapter(mContext, mData.list, new EditMessageListAdapter.MessageListener() {
            @Override
            public void onLike(boolean isLiked, LeaveMessageBean data, OperateListener callback) {
                postCommentLike(isLiked, data.getComment_id(), callback);
            }

            @Override
            public void onDelete(View view, LeaveMessageBean data, int position, OperateListener callback) {

            }
        }) {
            @Override
            protected boolean showDelete() {
                return false;
            }

            @Override
            protected boolean showLike() {
                return true;
            }
        };
        // The header wrapper sits between the RecyclerView and the message adapter. A new header
        // is inflated on every refresh.
        mAdapterWrap = new HeaderAndFooterWrapper<>(mAdapter);
        View headerView = View.inflate(mContext, R.layout.layout_message_list_header, null);
        TextView tvCount = headerView.findViewById(R.id.tv_message_count);
        // A missing total is written back as "0", so the header reads 0 instead of null.
        mData.total = mData.total == null ? "0" : mData.total;
        tvCount.setText(String.format("共%s条留言", mData.total));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageGoListener == null) {
                    return;
                }
                // The listener receives the whole header view, not the tapped go label.
                messageGoListener.onClick(headerView);
            }
        };
        TextView tvGo = headerView.findViewById(R.id.tv_message_go);
        tvGo.setOnClickListener(clickListener);
        mAdapterWrap.addHeaderView(headerView);
        recycleView.setAdapter(mAdapterWrap);
    }

    // 点赞与取消
    private void postCommentLike(boolean isLike, String comment_id, final OperateListener callback) {
        // With an empty comment id nothing is posted, and the callback is never called.
        if (TextUtils.isEmpty(comment_id)) {
            return;
        }
        BaseSubscriber subscriber = new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean res) {
                // A null callback is allowed; the server result is then ignored.
                if(callback == null) {
                    return;
                }
                if (res.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(res.getMsg());
                }
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", comment_id);
        // isLike picks the like or unlike endpoint; both send only the comment_id.
        if (isLike) {
            HttpHelper.getInstance().postCourseLike(map, subscriber);
        } else {
            HttpHelper.getInstance().postCourseUnLike(map, subscriber);
        }
    }
}
