/*
 * Shows the detail page for the entity whose id is held in xiweiId, which is read from the
 * fragment arguments under "xiwei_id". buildContentView looks up and prepares every section once.
 * loadDetail then requests the detail from MainServerBusiness and posts one pass that fills the
 * host activity's header, the top list, the feature rows and tags, the platform grid, the comment
 * and the operation history. The same reload runs on first display, on pull-to-refresh, after a
 * login event and after a subscribe event carrying the same id. The scroll view stays hidden until
 * a response with non-null data has been rendered. List and grid adapters are created on the first
 * non-empty data and refreshed in place afterwards.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.salesdepart.SubscribeEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.lhb.salesdepartdetails.adapter.PlatformAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.CommentInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.OperationHistory;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.SalesDepartInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.YYBInfo;
import com.dalberix.dxw.lhb.salesdepartevalutes.SalesDepartEvalActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 营业部 详情 Fragment
 */

public class SalesDepartInfoFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Hosts pull-to-refresh and stays GONE until a successful response with data makes it visible.
     */
    private XScrollView scrollView;
    private TextView featureTitle,operaHisTitle,platformTitle,commentTitle,commentDesc;//特征，操作记录标题
    private LinearLayout strengthLayout,topListLayout;
    private PlatformAdapter platformAdapter;
    private FlowLayout tagFlowLayout;
    private TitleSortView topSortView,historySortView;
    private ListView topListView,operaHisListView;
    private CAdapter topAdapter,operaHisAdapter;
    private GridView platformGrid;
    private TextView featureDefault,preferDefault,operaHisDefault;
    private Button getMoreButton;

    /**
     * Defaults to empty. While it is empty, loadDetail sends no request, so a fragment created
     * without a "xiwei_id" argument never loads data.
     */
    private String xiweiId = "";

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment; render passes are posted to it.
     */
    private Handler handler = new Handler();
    /**
     * Holds the last non-null server response, or null if the last response had no data;
     * evalItemClickListener reads rows from its list.
     */
    private SalesDepartInfo departInfo;
    /**
     * Both listeners are created in initTopViews and bindOperaHisViews. Those run before any load,
     * so the render pass never hands setAdapterData a null listener.
     */
    private iSorted topSortListener = null,operaHisSortListener = null;

    public static SalesDepartInfoFragment newInstance(Bundle bundle) {
        SalesDepartInfoFragment instance = new SalesDepartInfoFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_sales_depart_info;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {

        // A missing map, or an empty or missing "xiwei_id" value, leaves xiweiId at its empty
        // default.
        Map<String,String> argMap = mContext.getTransMapFromArgument(getArguments());
        if( argMap != null ){
            String xiweiIdStr = MapUtils.getValueByKey(argMap,"xiwei_id");
            if( !TextUtils.isEmpty(xiweiIdStr) ){
                xiweiId = xiweiIdStr;
            }
        }
        // initScrollView runs first. It attaches layout_sales_depart to the scroll view, and the
        // bind methods that follow then look their views up by id.
        initScrollView();
        initTopViews();
        bindFeatureViews();
        bindPlatformViews();
        bindCommentViews();
        bindOperaHisViews();
    }

    @Override
    protected void initViewData() {
        // First load when the view data is initialised; the same method also serves refresh and
        // event reloads.
        loadDetail();
    }

    /**
     * 登录成功刷新页面
     * @param event
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event){
        loadDetail();
    }

    /**
     * 订阅或取消订阅成功刷新页面
     * @param event
     */
    @Subscribe
    public void refreshPage(SubscribeEvent event){
        // Only events for the id this page shows trigger a reload. A null event or an empty id is
        // ignored, so other detail pages stay untouched.
        if( event != null && !TextUtils.isEmpty(event.getXiwei_id()) && event.getXiwei_id().equals(xiweiId) ){
            loadDetail();
        }
    }
    @Override public boolean needPV(){return false;}

    /**
     * 点击更多，到历史页面
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the more button registers this fragment as its click listener, so no other view id
        // reaches this method.
        if( v.getId() == R.id.btn_get_more ){
            Bundle bundle = new Bundle();
            // The id is passed under "OPERATION_HIS_ID" so OperaHistoryActivity can load the full
            // history for the same entity.
            bundle.putString("OPERATION_HIS_ID",xiweiId);
            activitySwitchWithBundle(OperaHistoryActivity.class,bundle);
        }
    }

    /**
     * 下拉刷新
     */
    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener(){
        // Pull-to-refresh reruns the full load. onLoadMore stays empty because pull-load is
        // disabled in initScrollView and again after each success.
        @Override public void onRefresh(){loadDetail();}
        @Override public void onLoadMore(){}
    };

    /**
     * 加载数据
     */
    private void loadDetail() {
        // On success the refresh indicator stops and pull-load is switched off again. The data is
        // then cast to SalesDepartInfo. Null data leaves the current page as it is, so a first
        // load with no data keeps the scroll view hidden.
        ResCallback callback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int httpCode, ResBean resBean) {
                stopRefresh();
                scrollView.setPullLoadEnable(false);
                departInfo = (SalesDepartInfo)resBean.getData();
                if( departInfo != null ){
                    // run reads the departInfo field when it executes, not when it is posted. A
                    // response that replaces the field in between is what gets rendered.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showHeader(departInfo);
                            showTopSortTitle(departInfo.headList);
                            refreshTopList(departInfo.list);
                            showYybInfo(departInfo.yybInfo);
                            refreshPlatformGrid(departInfo.plateInfo);
                            showComment(departInfo.commentInfo);
                            showOperationHistory(departInfo.operHis);

                            // The page becomes visible only after every section has been filled,
                            // so a partly filled layout is never shown.
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        // On failure the indicator stops and the message is shown as a toast. Content from an
        // earlier success stays on screen.
        callback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int httpCode, String errorMsg, Object data, String url, String param, Throwable throwable) {
                stopRefresh();
                showBlankToast(errorMsg);
            }
        });
        // With an empty id no request is made, so neither callback runs.
        if( !TextUtils.isEmpty(xiweiId) )
            MainServerBusiness.reqSalesDepartDetail(xiweiId,mContext,callback);
    }

    private void stopRefresh(){
        scrollView.stopRefresh();
        scrollView.stopLoadMore();
        // The last-refresh time is stamped with the current time after both success and failure.
        scrollView.setRefreshTime(TimeUtils.getCurrentTime());
    }
    /**
     * 展示头部
     */
    private void showHeader(final SalesDepartInfo info) {
        try {
            // A host that is not SalesDepartDetailActivity (ClassCastException) or a detached
            // fragment (null activity) throws here. The exception is caught and printed so the
            // sections below are still rendered.
            SalesDepartDetailActivity activity = (SalesDepartDetailActivity) getActivity();
            activity.title.setText(info.xiwei);
            // The subscription flag is stored on the activity first, then the same value is passed
            // to updateDingYueStatus.
            activity.subFlag = info.subscribed;
            activity.updateDingYueStatus(activity.subFlag);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    private void showTopSortTitle(List<OrderTitleBean> headList) {
        // The top section starts GONE from initTopViews and is shown only for a non-empty header
        // list. Later responses with empty headers never hide it again.
        if( headList != null && headList.size() > 0 ) {
            topSortView.setAdapterData(headList, topSortListener);
            topListLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindFeatureViews(){
        featureTitle = (TextView)findViewById(R.id.title_feature_sales);
        strengthLayout = (LinearLayout)findViewById(R.id.layout_strength);
        tagFlowLayout = (FlowLayout)findViewById(R.id.flowLayout_bottom);
        tagFlowLayout.setFocusable(false);
        featureDefault = (TextView)findViewById(R.id.txt_feature_default);
        // Hidden at bind time; showYybInfo decides between this default text and the tag layout.
        featureDefault.setVisibility(View.GONE);
    }
    private void bindOperaHisViews(){
        operaHisTitle = (TextView)findViewById(R.id.title_opera_his);
        historySortView = (TitleSortView)findViewById(R.id.sort_title_his);
        historySortView.setFocusable(false);
        // doSorted is empty, so tapping a history column header does not reorder rows; openDialog
        // only logs.
        operaHisSortListener = new iSorted(){
            @Override
            public void doSorted(OrderTitleBean bean){
            }
            @Override
            public void openDialog(OrderTitleBean bean) {
                LogUtils.d(getClass().toString(),"弹出对话框");
            }
        };

        operaHisDefault = (TextView)findViewById(R.id.txt_opera_his_default);
        operaHisDefault.setVisibility(View.GONE);
        getMoreButton = (Button)findViewById(R.id.btn_get_more);
        getMoreButton.setOnClickListener(this);

        operaHisListView = (ListView)findViewById(R.id.lv_opera_his);
        operaHisListView.setVisibility(View.VISIBLE);
        operaHisListView.setFocusable(false);
    }
    /**
     * A null history leaves the section unchanged. A non-empty title replaces the title text, and
     * an empty list switches to the default text only.
     */
    private void showOperationHistory(OperationHistory operHis){
        if( operHis == null )
            return;
        if(!TextUtils.isEmpty(operHis.title)){
            operaHisTitle.setText(operHis.title);
        }
        if( operHis.list == null || operHis.list.size() == 0 ) {
            setOperaHisState(0);
            return;
        }
        // Always true at this point, because the empty and null cases returned above.
        if(operHis.list.size() > 0){
            historySortView.setAdapterData(operHis.headList,operaHisSortListener);
            // A non-empty "more" string selects state 2 and becomes the button label; otherwise
            // state 1 hides the button.
            if( !TextUtils.isEmpty(operHis.more) ){
                setOperaHisState(2);
                getMoreButton.setText(operHis.more);
            }else{
                setOperaHisState(1);
            }
            refreshOperaHisList(operHis.list);
        }
    }
    /**
     * State codes: 0 shows only the default text, 1 shows headers and list, 2 also shows the more
     * button. Any other value changes nothing.
     */
    private void setOperaHisState(int state){
        switch (state){
            default:break;
            case 0:
                historySortView.setVisibility(View.GONE);
                operaHisListView.setVisibility(View.GONE);
                getMoreButton.setVisibility(View.GONE);
                operaHisDefault.setVisibility(View.VISIBLE);
                break;
            case 1:
                historySortView.setVisibility(View.VISIBLE);
                operaHisListView.setVisibility(View.VISIBLE);
                getMoreButton.setVisibility(View.GONE);
                operaHisDefault.setVisibility(View.GONE);
                break;
            case 2:
                historySortView.setVisibility(View.VISIBLE);
                operaHisListView.setVisibility(View.VISIBLE);
                getMoreButton.setVisibility(View.VISIBLE);
                operaHisDefault.setVisibility(View.GONE);
                break;
        }
    }
    private void bindCommentViews(){
        commentTitle = (TextView)findViewById(R.id.txt_title_comment);
        commentDesc = (TextView)findViewById(R.id.txt_desc_comment);
    }
    private void bindPlatformViews(){
        platformTitle = (TextView)findViewById(R.id.txt_title_platform);
        platformGrid = (GridView)findViewById(R.id.gv_sales_detail_platform);
        platformGrid.setFocusable(false);
        preferDefault = (TextView)findViewById(R.id.txt_prefer_default);
        preferDefault.setVisibility(View.GONE);
    }
    private void initTopViews(){
        topListLayout = (LinearLayout)findViewById(R.id.layout_top_lv);
        // Kept GONE until showTopSortTitle receives at least one header.
        topListLayout.setVisibility(View.GONE);
        topSortView = (TitleSortView)findViewById(R.id.sort_title);
        topSortListener = new iSorted(){
            @Override
            public void doSorted(OrderTitleBean bean){
            }
            @Override
            public void openDialog(OrderTitleBean bean) {
                LogUtils.d(getClass().toString(),"弹出对话框");
            }
        };
        topListView = (ListView)findViewById(R.id.lv_sales_top);
        topListView.setFocusable(false);
    }
    private void initScrollView(){
        scrollView = (XScrollView)findViewById(R.id.xs_sales_depart_detail);
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied
        // when it is set as the scroll content.
        LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.layout_sales_depart,null);
        scrollView.setContentView(layout);
        scrollView.setIXScrollViewListener(scrollListener);
        // Hidden until the first render pass completes.
        scrollView.setVisibility(View.GONE);
    }

    /**
     * A null or empty list returns early, leaving earlier rows and listener in place. Otherwise
     * the adapter is created once and refreshed on later loads.
     */
    private void refreshTopList(final List<ParamDataComplexBean<V12IcBean>> list){
        if( list != null && list.size() > 0 ) {
            if( topAdapter == null ) {
                topAdapter = CAdapterAdapter.getAdapter(getActivity(), list, true, false);
                topListView.setAdapter(topAdapter);
            }else{
                topAdapter.refreshListView(list);
            }
            // The click listener is reset on every refresh. It reads the tapped row from
            // topAdapter and opens SalesDepartEvalActivity with the row's para map as the bundle;
            // a null or empty map opens nothing.
            topListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ParamDataComplexBean<V12IcBean> paramDataComplexBean = topAdapter.getItem(position);
                    Map<String,String> paramMap = paramDataComplexBean.para;
                    if( paramMap != null && paramMap.size() > 0 ){
                        activitySwitchWithBundle(SalesDepartEvalActivity.class, MapUtils.transMapToBundle(paramMap));
                    }
                }
            });
        }
    }

    /**
     * Same create-once-then-refresh rule as the top list. The history rows use
     * operaHisItemClickListener, which opens StockOnRankActivity instead.
     */
    private void refreshOperaHisList(final List<ParamDataComplexBean<V12IcBean>> list){
        if( list != null && list.size() > 0 ) {
            if( operaHisAdapter == null ) {
                operaHisAdapter = CAdapterAdapter.getAdapter(getActivity(), list, true, false);
                operaHisListView.setAdapter(operaHisAdapter);
            }else{
                operaHisAdapter.refreshListView(list);
            }
            operaHisListView.setOnItemClickListener(operaHisItemClickListener);
        }
    }

    /**
     * A non-empty list shows the grid and hides the default text; null or empty swaps them, while
     * any existing adapter keeps its old rows.
     */
    private void refreshPlatformGrid(List<String> plateInfo) {
        if( plateInfo != null && plateInfo.size() > 0 ){
            platformGrid.setVisibility(View.VISIBLE);
            preferDefault.setVisibility(View.GONE);
            if( platformAdapter == null ) {
                platformAdapter = new PlatformAdapter(getActivity(),plateInfo);
                platformGrid.setAdapter(platformAdapter);
            }else{
                platformAdapter.refreshListView(plateInfo);
            }
        }else{
            platformGrid.setVisibility(View.GONE);
            preferDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null comment leaves title and description as they were.
     */
    private void showComment(CommentInfo comment) {
        if( comment != null ){
            commentTitle.setText(comment.title);
            // A real description is left-aligned. An empty one falls back to the default_comment
            // string, centred.
            if( !TextUtils.isEmpty(comment.desc) ){
                commentDesc.setText(comment.desc);
                commentDesc.setGravity(Gravity.LEFT);
            }else{
                commentDesc.setText(getResources().getString(R.string.default_comment));
                commentDesc.setGravity(Gravity.CENTER);
            }

        }
    }

    /**
     * 营业部特征
     * @param info
     */
    private void showYybInfo(YYBInfo info) {
        if( info != null ){
            featureTitle.setText(info.title);

            // Strength rows are removed before rebuilding, so a refresh replaces the rows instead
            // of appending to them.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            strengthLayout.removeAllViews();
            if( info.list != null && info.list.size() > 0 ) {
                for(int i=0;i<info.list.size();i++){
                    LinearLayout llStrength = (LinearLayout) inflater.inflate(R.layout.layout_sales_detail_strength,null);
                    // Each row gets width 0 and weight 1, so the rows share the width equally:
                    // three items each take one third.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
                    llStrength.setLayoutParams(layoutParams);
                    TextView strengthName = (TextView)llStrength.findViewById(R.id.txt_strength_name);
                    TextView strengthValue = (TextView)llStrength.findViewById(R.id.txt_strength_value);
                    strengthName.setText(info.list.get(i).name);
                    strengthValue.setText(info.list.get(i).value);
                    strengthLayout.addView(llStrength);
                }
            }

        }
        // Checked apart from the null test above. A null info or missing tags shows featureDefault
        // and hides the tag layout, and with null info the strength rows and title stay as they
        // were.
        if( info != null && info.tags != null && info.tags.size() > 0 ){
            showTags(info.tags);
            tagFlowLayout.setVisibility(View.VISIBLE);
            featureDefault.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.GONE);
            featureDefault.setVisibility(View.VISIBLE);
        }
    }

    private AdapterView.OnItemClickListener evalItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Looks the row up by position in the last response's list rather than through an
            // adapter.
            Map<String,String> paramMap = departInfo.list.get(position).para;
            if( paramMap != null && paramMap.size() > 0 ){
                activitySwitchWithBundle(SalesDepartEvalActivity.class, MapUtils.transMapToBundle(paramMap));
            }
        }
    };

    /**
     * 动态显示标签，http 开头的显示为图片，其余显示为文字
     * @param tags
     */
    private void showTags(List<String> tags) {
        // Clearing first keeps reloads from adding a second copy of every tag.
        tagFlowLayout.removeAllViews();
        for(int i=0;i<tags.size();i++){
            // Any tag starting with "http" (this also covers "https") is treated as an image
            // address and loaded with ImageUtils; every other tag is shown as text.
            if( tags.get(i).startsWith("http") || tags.get(i).startsWith("https")){
                LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_flow_img_sales, null);
                ImageView ivFlow = (ImageView)root.findViewById(R.id.img_flow_sales);
                ImageUtils.loadImageByURL(ivFlow,tags.get(i));
                tagFlowLayout.addView(root);
            }else {
                LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_flow_txt_sales, null);
                TextView textView = (TextView)root.findViewById(R.id.txt_flow_sales);
                textView.setText(tags.get(i));
                tagFlowLayout.addView(root);
            }
        }
    }
    /**
     * Opens StockOnRankActivity with the tapped row's para map as the bundle; a null or empty map
     * opens nothing.
     */
    private AdapterView.OnItemClickListener operaHisItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This reads through the adapter, so it always follows the rows last passed to
            // operaHisAdapter.
            Map<String,String> paramMap = operaHisAdapter.getItem(position).para;
            if( paramMap != null && paramMap.size() > 0 ){
                activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(paramMap));
            }
        }
    };
}
