/*
 * Shows an intro page with an HTML body and, when authors are given, a header line and a list of
 * authors with follow buttons. setHeaderData stores the data and redraws the list at once if
 * isInited() reports true. Otherwise the data waits in the fields until buildContentView uses it.
 * The HTML is loaded only in buildContentView. Tapping a list item navigates by item.param, and
 * follow taps go to the Event listener set through setmEventListener.
 */
package com.dalberix.dxw.community.live.daka;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.ui.adapter.BaseRvToLvConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.uc.follow.adapter.FollowGuestAdapter;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

/**
 * 主播列表，Author列表
 */
public final class FragmentDakaIntro extends BaseFragment {
    private String                  htmlContent;
    private String                  subtitle;
    private Event                   eventListener;
    private List<DakaLiveData.DakaAuthorItem> authors;
    private ArrangeAdapter          arrangeAdapter;
    private BaseRvToLvConvertAdapter convertAdapter;

    @BindView(R.id.tv_time)
    TextView              tvTime;
    @BindView(R.id.vg_header)
    ViewGroup             vgHeader;
    @BindView(R.id.ll_list)
    ListLinearLayout llList;
    @BindView(R.id.wv_content)
    ContentQcgWebView wvContent;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_daka_intro;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        wvContent.loadHtmlData(htmlContent);
        updateView();
    }

    private void updateView(){
        // A null author list hides both the header and the list, while an empty list still shows
        // them.
        if (authors == null){
            llList.setVisibility(View.GONE);
            vgHeader.setVisibility(View.GONE);
        }else{
            vgHeader.setVisibility(View.VISIBLE);
            llList.setVisibility(View.VISIBLE);

            // Wraps the subtitle in parentheses, so "Live" becomes "(Live)"; a null subtitle shows
            // empty text.
            subtitle = subtitle == null ? "" : "("+subtitle+")";
            tvTime.setText(subtitle);

            // The adapters are created for the first non-null list, and later updates only refresh
            // the data.
            if (arrangeAdapter == null){
                arrangeAdapter = new ArrangeAdapter(getContext(), authors){
                    @Override
                    public void refreshData(List<DakaLiveData.DakaAuthorItem> data) {
                        // The list view reads through convertAdapter, so that adapter must be told
                        // when the data changes.
                        super.refreshData(data);
                        convertAdapter.notifyDataSetChanged();
                    }
                };
                arrangeAdapter.setmIsBlockMode(false);
                arrangeAdapter.setmIsConsultStock(false);
                arrangeAdapter
                        .setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<DakaLiveData.DakaAuthorItem>() {
                            @Override
                            public void onItemClick(View view, int i, DakaLiveData.DakaAuthorItem item) {
                                ActivitySwitchCenter.switchByParam(item.param);
                            }

                        });
                arrangeAdapter.setmEventListener(new FollowGuestAdapter.Event<DakaLiveData.DakaAuthorItem>() {
                    @Override
                    public void onFollowClick(DakaLiveData.DakaAuthorItem item, OperateListener operateListener) {
                        // Without a listener the tap does nothing, and operateListener is never
                        // called.
                        if (eventListener != null) {
                            eventListener.onFollowClick(item, operateListener);
                        }
                    }

                    @Override
                    public void onBlockClick(DakaLiveData.DakaAuthorItem item, OperateListener operateListener) {

                    }
                });

                convertAdapter = new BaseRvToLvConvertAdapter(arrangeAdapter, 1);
                llList.setAdapter(convertAdapter);
            }else{
                arrangeAdapter.refreshData(authors);
            }
        }
    }

    @Override
    protected void initViewData() {

    }

    public void setHeaderData(String html, String subTitle, List<DakaLiveData.DakaAuthorItem> authors){
        this.htmlContent = html;
        this.subtitle = subTitle;
        this.authors = authors;
        // When the view is not ready yet, the stored fields are applied later by buildContentView.
        if (isInited()){
            updateView();
        }
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Receives a follow tap together with the adapter's OperateListener for reporting the outcome.
     */
    public interface Event{
        void onFollowClick(AuthorProvider item, OperateListener operateListener);
    }
}
