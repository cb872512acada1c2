/*
 * Page where the user writes a comment and views, or deletes, their own earlier comments. The
 * activity wraps an inflated inner layout in a pull-to-refresh scroll view and hands every network
 * action to EditMessagePresenter. Results come back through the IView callbacks, and each success
 * re-fetches the list with mPara. A submit copies mPara and adds the trimmed text under "comment",
 * while a delete sends only "comment_id". Rows are drawn by creating and binding adapter holders
 * by hand and adding their views to a LinearLayout.
 */
package com.dalberix.dxw.lhb.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.lhb.message.adapter.EditMessageListAdapter;
import com.dalberix.dxw.lhb.message.bean.EditMessageBean;
import com.dalberix.dxw.lhb.message.bean.LeaveMessageBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class EditMessageActivity extends BaseActivity implements EditMessageContract.IView {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.xsv)
    XScrollView mXView;

    /**
     * These views are looked up inside the inflated inner layout, not through the butterknife
     * bindings.
     */
    private TextView titleView;
    private EditText editText;
    private Button commitButton;
    private LinearLayout messageLayout;

    /**
     * Created at the end of buildContentView; every later request goes through it.
     */
    EditMessagePresenter presenter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected void buildContentView() {
        Map<String, String> map = getTransMapFromIntent();
        // Intent extras become part of mPara, which every list request reuses as its query.
        mergePara(map);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int v, View view) {
                hideSoftInputKeyboard();
                finish();
            }

            @Override
            public void onRightClicked(int v, View view) {

            }
        });

        // Only pull-to-refresh is on; onLoadMore below does nothing, so loading more stays
        // disabled.
        mXView.setPullLoadEnable(false);
        mXView.setPullRefreshEnable(true);
        mXView.setAutoLoadEnable(false);
        LinearLayout mInnerLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_edit_message, null);
        mXView.setContentView(mInnerLayout);
        mXView.setIXScrollViewListener(scrollViewListener);
        // Kept hidden until a list response with data arrives in sendMessageListToView.
        mXView.setVisibility(View.GONE);
        titleView = mInnerLayout.findViewById(R.id.tv_title);
        editText = mInnerLayout.findViewById(R.id.et_edit);
        commitButton = mInnerLayout.findViewById(R.id.btn_commit);
        messageLayout = mInnerLayout.findViewById(R.id.ll_message);

        commitButton.setOnClickListener(commitClickListener);

        presenter = new EditMessagePresenter(this);

    }

    @Override
    public String getPVUrl() {
        return "/bjly";
    }

    @Override
    protected void initViewData() {
        presenter.getMessageListData(mPara);
    }

    private XScrollView.IXScrollViewListener scrollViewListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            presenter.getMessageListData(mPara);
        }

        @Override
        public void onLoadMore() {

        }
    };

    @Subscribe
    public void onLoginEvent(LoginSuccEvent event) {
        // After a login succeeds the list is fetched again with the same parameters.
        presenter.getMessageListData(mPara);
    }

    private View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blank or whitespace-only input stops here with a toast and nothing is sent.
            if (checkInput()) {
                hideSoftInputKeyboard();
                String text = editText.getText().toString().trim();
                // A new map keeps the comment out of mPara itself; "comment" overrides any key of
                // that name copied from mPara.
                Map<String, String> map = new HashMap<>(1);
                map.putAll(mPara);
                map.put("comment", text);
                presenter.commitMessageData(map);
            }
        }
    };

    private boolean checkInput() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showBlankToast("请先输入留言");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void sendCommitResultToView(boolean commitSuccess, Map<String, String> map) {
        if (commitSuccess) {
            // On success the input is cleared and the list reloaded so the new comment shows; on
            // failure the text stays for a retry.
            editText.setText("");
            presenter.getMessageListData(mPara);
        } else {
            showErrorMessage("提交失败，请稍后重试");
        }
    }

    @Override
    public void sendDeleteResultToView(boolean success, Map<String, String> map) {
        if (success) {
            presenter.getMessageListData(mPara);
        } else {
            showErrorMessage("删除失败，请稍后重试");
        }
    }

    /**
     * A null bean changes nothing but the refresh state. Success with null data hides the scroll
     * view, and a failed response shows the server message and leaves visibility as it was.
     */
    @Override
    public void sendMessageListToView(ResBean<EditMessageBean> bean, Map<String, String> map) {
        if (bean != null) {
            if (bean.isSuccess()) {
                LogUtils.e("success");
                EditMessageBean editMessageBean = bean.getData();
                if (editMessageBean != null) {
                    titleView.setText(editMessageBean.getTitle());
                    renderMessageList(editMessageBean);
                    mXView.setVisibility(View.VISIBLE);
                } else {
                    mXView.setVisibility(View.GONE);
                }
            } else {
                showErrorMessage(bean.getMsg());
            }
        }
        // Runs on every path, so a pull-to-refresh is always stopped whatever the outcome.
        if (mXView != null) {
            XViewUtils.XScrollviewStop(mXView);
        }
    }

    private void renderMessageList(EditMessageBean bean) {
        if (bean == null) {
            return;
        }
        // Old rows are removed first, so each reload replaces the list instead of appending to it.
        messageLayout.removeAllViews();
        // Like does nothing and is hidden through showLike; delete sends only comment_id and
        // leaves the reload to sendDeleteResultToView.
        final EditMessageListAdapter adapter = new EditMessageListAdapter(mContext, bean.getMycomment(), new EditMessageListAdapter.MessageListener() {
            @Override
            public void onLike(boolean isMine, LeaveMessageBean bean, OperateListener listener) {

            }

            @Override
            public void onDelete(View v, LeaveMessageBean bean, int position, OperateListener listener) {
                hideSoftInputKeyboard();
                LogUtils.e("删除");
                Map<String, String> map = new HashMap<>(1);
                map.put("comment_id", bean.getComment_id());
                presenter.deleteMessage(map);
            }
        }) {
            @Override
            protected boolean showLike() {
                return false;
            }
        };

        for (int i = 0;i < adapter.getItemCount();i++) {
            // Each row gets its own holder, created with a null parent and view type 0, bound to
            // position i and added full width with wrapped height.
            EditMessageListAdapter.Holder holder = adapter.createViewHolder(null, 0);
            adapter.bindViewHolder(holder, i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            messageLayout.addView(holder.itemView, params);
        }
    }
}
