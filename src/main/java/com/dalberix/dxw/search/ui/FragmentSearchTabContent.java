/*
 * A base fragment for one search tab that sends the current key to "app/search/all" and hands the
 * parsed result to fillData, which subclasses override to fill rvContent. mSearchKey decides which
 * response is kept: a response for an older key, or a second response for a key already in mData,
 * is dropped. searchByKey only stores the key before the view is ready, and initViewData then
 * sends the first request. The handler created in buildContentView performs add and delete calls,
 * and reports success back through notifyZixuanResult so subclasses can update their rows.
 */
package com.dalberix.dxw.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.converter.ObjListConverter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResData;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentSearchTabContent extends BaseFragment
{
    /**
     * Callbacks passed up to the hosting fragment; onViewMore carries a type string such as
     * "stock" or "bk", which the parent maps to a tab index.
     */
    public interface Event
    {
        void onItemClick(SearchCommonItem item);
        void onViewMore(String type);
    }

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    protected Event mEventListener;
    /**
     * The key whose results this tab should show; responses for any other key are ignored.
     */
    protected String mSearchKey;

    /**
     * Last result passed to fillData, tagged with its key so repeat responses can be skipped;
     * cleared by onClearHistory.
     */
    protected StockSearchResData mData;
    /**
     * Created in buildContentView, so it exists only after the view has been built.
     */
    protected OperateOptionalHandler operateOptionalHandler;


    /**
     * Deletes the item's code if getIs_zixuan() is true, otherwise adds it; exceptions thrown here
     * are caught and printed, so the row state is left as it was.
     */
    protected void addOrDeleteZixuan(SearchCommonItem item) {
        try
        {
            if (item == null || TextUtils.isEmpty(item.code)) {
                return;
            }

            if (item.getIs_zixuan()) {
                operateOptionalHandler.deleteOptional(item.code,"");
            } else {
                operateOptionalHandler.addOptional(item.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds and sends a GET with key, tab type and all mPara entries; the reply is parsed as
     * StockSearchResData by the converter set below.
     */
    private void requestSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes<>(mContext);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "app/search/all");
        requestAttributes.setType(1012);
        RequestParams params = new RequestParams();
        params.put("key", key);
        // The base class sends an empty tab; the stock, topic and event subclasses send "1", "3"
        // and "4".
        params.put("tab", getSearchType());
        params.add(mPara);
        requestAttributes.setParams(params);
        QuRequestListener listener = new QuRequestListener <ResBean>(){
            @Override
            public void onStart(int reqCode) {
                LogUtils.i(TAG, "search start");
            }

            @Override
            public void onSuccess(int reqCode, ResBean resBean) {
                // Drops stale replies: if "ab" then "abc" is typed, the late reply for "ab" no
                // longer matches mSearchKey and is ignored.
                if (!key.equals(mSearchKey)) {
                    return;
                }
                // Drops a second reply for a key already shown, so the list is not refilled twice.
                if (mData != null && mData.key.equals(mSearchKey)) {
                    return;
                }
                LogUtils.i(TAG, "request ret");
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }

                LogUtils.i(TAG, "search success");
                StockSearchResData data = (StockSearchResData) resBean.getData();
                // Types are parsed and the key stored before fillData, so the duplicate check
                // above can compare mData.key.
                data.parseType();
                data.key = key;
                fillData(data);
            }

            @Override
            public void onFailed(int reqCode, String errorMsg, Object data, String ticket, String msgID, Throwable exception) {
                if (!key.equals(mSearchKey)) {
                    return;
                }
                showToast(errorMsg);
                LogUtils.i(TAG, "search error");
            }
        };

        requestAttributes.setConverter(new ObjListConverter<>(new TypeToken<StockSearchResData>(){}.getType()));

        OKRequestHelper.executeGetRequest(requestAttributes, listener);
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);

        operateOptionalHandler = new OperateOptionalHandler(mContext, new OperateOptionalInterface() {
            @Override
            public void optionAdded(boolean addSuccess) {

            }

            @Override
            public void addOptionalSuccess(Map<String, String> para) {
                notifyZixuanResult(para.get("code"), true);
            }

            @Override
            public void deleteOptionalSuccess(Map<String, String> para) {
                notifyZixuanResult(para.get("code"), false);
            }

            @Override
            public void showErrorMsg(String errMsg) {

            }
        });

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_search_tab;
    }

    @Override
    protected void initViewData() {
        requestSearch(mSearchKey);
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    /**
     * Before init, only stores the key; the same key is a no-op; otherwise old results are cleared
     * first, and an empty key clears the list without sending a request.
     */
    public void searchByKey(String key) {
        if (!isInited()) {
            setmSearchKey(key);
            return;
        }
        if (key.equals(mSearchKey)) {
            return;
        }
        onClearHistory();
        if (TextUtils.isEmpty(key)) {
            mSearchKey = key;
            return;
        } else {
            mSearchKey = key;
            requestSearch(mSearchKey);
        }

    }
    /**
     * Hook for dropping old results; subclasses also empty their adapters.
     */
    protected void onClearHistory() {
        mData = null;
    }

    /**
     * Hook called after add or delete succeeds; the base class does nothing.
     */
    protected void notifyZixuanResult(String code, boolean isZixuan) {

    }

    /**
     * Subclasses call this first so mData and its key are set before they fill their adapters.
     */
    protected void fillData(StockSearchResData data) {
        mData = data;
    }
    protected String getSearchType() {
        return "";
    }

    /**
     * The topic id is written into mPara only while a copy is taken for the like request, so it
     * does not reach later search requests.
     */
    protected void topicLike(TopicItemCompactData item, boolean isLike, final OperateListener operateListener) {
        mPara.put(NetParam.KeyTopicId, item.id);
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResBean o) {
                if (o != null && o.isSuccess()) {
                    if (operateListener != null) {
                        operateListener.onSuccess(null);
                    }
                }
            }
        };
        if (isLike) {
            HttpHelper.getInstance().postTopicLike(new HashMap<>(mPara), subscriber);
        } else {
            HttpHelper.getInstance().postTopicUnLike(new HashMap<>(mPara), subscriber);
        }
        mPara.remove(NetParam.KeyTopicId);
    }


}
