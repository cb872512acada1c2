/*
 * Shows an author's profile header and a paged list of their articles, pulled down to refresh and
 * up to load more. Each load writes page and pagecount into the shared parameter map, sets
 * isLoading and loadMode, and asks the presenter; the response comes back through
 * sendResultToView, which binds the header and merges the list according to loadMode. isLoading
 * blocks overlapping requests and is cleared on a result or when the loading dialog is dismissed.
 */
package com.dalberix.dxw.uc.author;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.uc.author.adapter.AuthorPageAdapter;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;
import com.dalberix.dxw.utils.BitmapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * 作者页面
 */
public class FragmentAuthorPage extends BaseFragment implements AuthorPageContract.IView {
    private final static String logTag = FragmentAuthorPage.class.getSimpleName();
    @BindView(R.id.rl_top)
    RelativeLayout rlBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.xlv)
    XListView xView;

    /**
     * Next page number to request; reset to 1 on refresh and advanced only after a response whose
     * list size is a whole multiple of PAGE_SIZE.
     */
    private int page = 1;
    private static int PAGE_SIZE = 20;
    /**
     * True from loadData until a result or dismissLoadingDialog; refresh and load-more calls made
     * meanwhile are dropped, not queued.
     */
    private boolean isLoading = false;
    /**
     * Tells updateList, which runs later, whether the pending request should replace the list or
     * add to it.
     */
    private int loadMode = mode_refresh;
    private static final int mode_refresh = 2;
    private static final int mode_loadmore = 1;

    private AuthorPageAdapter adapter;

    private AuthorPageContract.IPresenter presenter;
    private AuthorPageBean pageData;
    /**
     * Only read in buildContentView, so changing it after the view is built does not show or hide
     * the header.
     */
    private boolean showHeader = true;

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_author_page;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Copies the launch arguments into mPara, the map sent with every request alongside the
        // paging keys.
        mergePara(getTransMapFromArgument(getArguments()));
        //调整容器大小
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)rlBg.getLayoutParams();
        // Keeps a 750:280 width-to-height ratio; a 1080 px wide screen gives 1080 * 280 / 750 =
        // 403.2, truncated to 403.
        ll.height = (int) (ScreenUtils.getScreenW(mContext) * 280f /750);
        rlBg.setLayoutParams(ll);

        if (isShowHeader()) {
            rlBg.setVisibility(View.VISIBLE);
        } else {
            rlBg.setVisibility(View.GONE);
        }
        xView.setPullRefreshEnable(true);
        // Load-more starts on; updateList switches it off when an empty or short page shows the
        // list has ended.
        xView.setPullLoadEnable(true);
        xView.setAutoLoadEnable(false);
        xView.setXListViewListener(listViewListener);
        presenter = new AuthorPagePresenter(this);
        // The first load takes the same path as a pull-down refresh.
        resetRefreshData();
    }

    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            resetRefreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };


    /**
     * Callers set page, pagecount and loadMode first; mPara is sent as it stands.
     */
    private void loadData() {
        isLoading = true;
        presenter.getAuthorPageData(mPara);
    }


    private void updateList(AuthorPageBean todayBean) {
        // Re-enabled on each response; the branches below turn it off again at the end of the
        // list.
        xView.setPullLoadEnable(true);

        if (loadMode == mode_loadmore) {
            if (todayBean.getArticle_list() == null || todayBean.getArticle_list() == null
                    || todayBean.getArticle_list().size() <= 0) {
                // An empty load-more page stops further loading and leaves the current data and
                // adapter untouched.
                xView.setPullLoadEnable(false);
                return;
            }

            if (this.pageData != null && this.pageData.getArticle_list() != null) {
                // Older items go in front to keep the order; pageData then becomes this response
                // holding the merged list.
                todayBean.getArticle_list().addAll(0, this.pageData.getArticle_list());
            }
            this.pageData = todayBean;

            // The test runs on the merged total: with PAGE_SIZE 20, 20 + 20 = 40 leaves no
            // remainder and page advances, while 20 + 15 = 35 does, so load-more stops.
            if (todayBean.getArticle_list().size() % PAGE_SIZE != 0) {
                //如果不等于整数，说明到底了
                xView.setPullLoadEnable(false);
            } else {
                page++;
            }

        } else {
            this.pageData = todayBean;
            if (todayBean.getArticle_list() != null && todayBean.getArticle_list().size() > 0) {

                // A refresh returning exactly 20 items sets page to 2 for the next load-more.
                if (todayBean.getArticle_list().size() % PAGE_SIZE != 0) {
                    //如果不等于整数，说明到底了
                    xView.setPullLoadEnable(false);
                } else {
                    page++;
                }
            } else {
                xView.setPullLoadEnable(false);
            }
        }

        // The adapter is made on the first response and given the full list on each later one.
        if (adapter == null) {
            adapter = new AuthorPageAdapter(getContext(), this.pageData.getArticle_list());
            xView.setAdapter(adapter);
        } else {
            adapter.refreshListView(this.pageData.getArticle_list());
        }
    }

    /**
     * Runs on every successful response, load-more included, so the header is rebound each time.
     */
    private void bindHeader(AuthorPageBean todayBean) {
        ImageLoaderUtil.displayImage(ivAvatar, todayBean.getAvatar());
        // An off-screen ImageView lets the avatar load a second time as a bitmap for the blurred
        // background.
        ImageView imageView = new ImageView(mContext);
        ImageLoader.getInstance().displayImage(todayBean.getAvatar(), imageView, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                try {
                    // A zero-height bitmap is skipped; any exception while blurring or laying out
                    // is printed and the background stays as it was.
                    if (bitmap.getHeight() != 0) {
                        bitmap = BitmapUtils.rsBlur(mContext, bitmap, 1);

                        //调整容器大小
                        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                        ll.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        ll.height = (int) (ScreenUtils.getScreenW(mContext)  * 280f / 750);
                        ivBg.setLayoutParams(ll);
                        ivBg.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        tvName.setText(todayBean.getName());
        tvDesc.setText(todayBean.getIntro());
    }

    /**
     * page is not advanced here; updateList did that after the last full page.
     */
    private void loadMoreData() {
        if (isLoading) {
            return;
        }
        loadMode = mode_loadmore;
        mPara.put("page", page + "");
        mPara.put("pagecount", PAGE_SIZE + "");
        LogUtils.i(logTag, "load more page:" + page);
        loadData();
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Page views are reported for this fragment, while the hosting activity's needPV returns
     * false.
     */
    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/gdzy";
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getContext().finish();
    }

    /**
     * Restarts from page 1 in refresh mode; ignored while a request is pending.
     */
    public void resetRefreshData() {
        if (isLoading) {
            return;
        }
        loadMode = mode_refresh;
        page = 1;
        int pageSize = PAGE_SIZE;
        mPara.put("pagecount", pageSize + "");
        mPara.put("page", page + "");
        LogUtils.i(logTag, "refresh page:" + page);
        loadData();
    }

    /**
     * The request's subscriber calls this when the request completes or fails. A failure never
     * reaches sendResultToView, so the next load is let through here.
     */
    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        isLoading = false;
    }

    @Override
    public void sendResultToView(ResBean<AuthorPageBean> response, Map<String, String> para) {
        // Cleared here as well as in dismissLoadingDialog, so the next pull can start.
        isLoading = false;
        // Stops the list's refresh and load-more indicators before any branch returns.
        XViewUtils.XListviewStop(xView);

        if (response != null) {
            // A failed response shows its message and leaves the list and paging state unchanged.
            if (!response.isSuccess()) {
                showErrorMessage(response.getMsg());
                return;
            }

            AuthorPageBean client = response.getData();
            // A response with no data changes nothing.
            if (client != null) {
                bindHeader(client);
                updateList(client);
            }
        }

    }
}
