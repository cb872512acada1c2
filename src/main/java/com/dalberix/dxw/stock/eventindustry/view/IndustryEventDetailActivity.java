/*
 * Shows the detail page of an industry event. It reads an item id from the launch intent, wraps
 * each page section in a helper object, and asks the presenter for data. The presenter answers
 * through sendHangyeInfo, which passes each part of the response to a section method that either
 * fills or hides its views. Pull-to-refresh, watchlist callbacks, a bus event, the stock filter
 * and payment results all re-request through the same presenter, mostly with the shared mPara map.
 * Font sizes chosen in a dialog are stored in SPUtils and applied to the title and the body.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.fontmanager.dialog.DialogFontSetting;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.common.bean.LunboImageInfo;
import com.dalberix.dxw.common.widget.DxwSimpleHtmlTextView;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.common.bean.CourseRefData;
import com.dalberix.dxw.event.utils.ItemListSwitchUtils;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.kline.bean.ChartParam;
import com.dalberix.dxw.kline.ui.FragmentKLineParent;
import com.dalberix.dxw.main.fragment1.adapter.TopicIndexHolder;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.eventindustry.IndustryEventDetailContract;
import com.dalberix.dxw.stock.eventindustry.IndustryEventDetailPresenter;
import com.dalberix.dxw.stock.eventindustry.RaiseLimitRevealWrap;
import com.dalberix.dxw.stock.eventindustry.adapter.EventAdapter;
import com.dalberix.dxw.stock.eventindustry.adapter.ZyPriceGvAdapter;
import com.dalberix.dxw.stock.eventindustry.bean.BaseInfoBean;
import com.dalberix.dxw.stock.eventindustry.bean.EventBean;
import com.dalberix.dxw.stock.eventindustry.bean.EventItemBean;
import com.dalberix.dxw.stock.eventindustry.bean.EventTagBean;
import com.dalberix.dxw.stock.eventindustry.bean.IndustryEventDetailBean;
import com.dalberix.dxw.stock.eventindustry.wrap.RelativeStockWrap;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Serves both as the presenter's view and as the callback target of OperateOptionalHandler. Every
 * wrap used by sendHangyeInfo is created in buildContentView before the first request is sent.
 */
public class IndustryEventDetailActivity extends BaseImageShowActivity
		implements IndustryEventDetailContract.IIndustryEventDetailView, OperateOptionalInterface {
	private IndustryEventDetailPresenter presenter;
    private XScrollView scrollView;
	/**
	 * Not null once buildContentView has run: a missing or empty id becomes "", and reqData copies
	 * it into mPara on every request.
	 */
	private String itemId = "";
	/** 股票排序 */
	public static final String REQ_STOCK_SORT = "stock_sort";
    public static final String REQ_ITEM_ID = "item_id";
    /**
     * The whole map from the MAP_PARAMS extra; setPara passes it to setStatisPara only when it
     * could be read.
     */
    private Map<String, String> mapParams;
    /**
     * Becomes true after the first successful response and is never reset here; share clicks are
     * ignored until then.
     */
    private boolean dataLoaded = false;
    private LinearLayout baseInfoLayout;
	private TextViewWithPic titleView;
	private TextView eventTypeView;
	private TextView timeView;
	private GridView zyPriceGrid;
	/** 图形容器 */
	private ViewGroup chartLayout;
	/** 图形标题 */
	private TextView chartTitleView;
	/** 图形内容 */
	private ViewGroup chartContentView;
	/**
	 * Body text view; its current text is also what the share action copies.
	 */
	private DxwSimpleHtmlTextView eventContentView;
	/** 网页的容器 */
	private ViewGroup webParent;

    private LinearLayout eventsLayout;
    private TextView eventsCountView;
    private ListView eventsListView;
    private RelativeLayout checkAllLayout;
    private TextView checkAllText;

	@BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_font_seting)
    ImageView ivFontSetting;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private SummaryWrap summaryWrap;
    private CommonSubscribeWrap subscribeWrap;
    FuturesAdvertWrap advertWrap;
    private CourseWrap courseWrap;
    private ViewGroup raiseRevealContainer;
    /**
     * Created lazily by the first response that has jiemi_content, then reused by later responses.
     */
    private RaiseLimitRevealWrap raiseRevealWrap;
	private RelativeStockWrap relativeStockWrap;
	private ViewGroup recommendTopicContainer;
	private RecommendTopicWrap recommendTopicWrap;

	/**
	 * Whether the related events list shows every item or only the first two; showEventsSection
	 * resets it to collapsed for each response.
	 */
	private boolean eventsExpanded;
    private boolean refreshing;

	private OperateOptionalHandler optionalHandler;
	/**
	 * Last non-null response body, kept so the share click can read share_info later.
	 */
	private IndustryEventDetailBean detailBean;
	private FlowLayout tagsLayout;
	private CommonPayDialog payDialog;
	private DxwTipsWrap tipsWrap;

	/**
	 * Logs the click and reloads with the params the handler passed back, not with mPara.
	 */
	@Override
	public void addOptionalSuccess(Map<String, String> params) {
		mContext.reportClickEvent("jiaru_zixuan");
		presenter.getHangyeInfoFromNet(params);
	}

	/**
	 * Reading the extra sits in a catch block, so a missing extra or one of another type leaves
	 * itemId empty instead of crashing the page. Views and wraps are set up before the presenter
	 * is created, and reqData comes last because it needs the presenter.
	 */
	@Override
	protected void buildContentView() {
	    optionalHandler = new OperateOptionalHandler(this, this);
        if(getIntent() != null) {
            BaseBundle bundle = getIntent().getExtras();
            if(bundle != null){
                try {
                    ParcelableMap extra = (ParcelableMap) bundle.get("MAP_PARAMS");
                    if(extra != null){
                        mapParams = extra.getMap();
                        if(mapParams != null) {
                            itemId = mapParams.get(REQ_ITEM_ID);
                        }
                    }
                } catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }

        // A missing map entry gives null here; this turns it into "" so the request carries an
        // empty id rather than null.
        if(TextUtils.isEmpty(itemId)){
		    itemId = "";
        }

		initTitleActions();
		initScrollView();
		bindBaseViews();
		initFutureAdvertView();
		initEventsViews();
		relativeStockWrap = new RelativeStockWrap(getContext(), findViewById(R.id.layout_stocks_related));
		// The chosen sort is written into mPara, not a copy, so pull-to-refresh and bus reloads
		// keep using it.
		relativeStockWrap.setmEventListener(new RelativeStockWrap.Event() {
			@Override
			public void onFilter(String filter) {
				mPara.put(REQ_STOCK_SORT, filter);
				presenter.getHangyeInfoFromNet(mPara);
			}
		});
		initCourseView();
		initRecommendTopicView();

		presenter = new IndustryEventDetailPresenter(this);

        reqData();
	}

	@Override
	public void deleteOptionalSuccess(Map<String, String> params) {
		// Same reload as addOptionalSuccess, differing only in the reported click name.
		mContext.reportClickEvent("shanchu_zixuan");
		presenter.getHangyeInfoFromNet(params);
	}

	@Override
	public void dismissLoadingDialog() {
		dismissProgressDialog();
	}

	@Override
	public String getPVUrl() {
		return "/bankuai/shijian/detail_hangye";
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it is not left showing on a window
		// that is being torn down.
		if(payDialog != null && payDialog.isShowing()){
			payDialog.dismiss();
		}
		super.onDestroy();
		relativeStockWrap.dismissFilterPop();
	}

	@Override
	public void optionAdded(boolean state) {
	}

	@Override
	public void sendHangyeInfo(ResBean<IndustryEventDetailBean> object) {
		// A response that arrives after the page started finishing is dropped, so no views are
		// touched.
		if(isFinishing()){
			return;
		}

		// On success the sections are updated in this fixed order. A success with null data still
		// sets dataLoaded, but share stays inert because detailBean is not set. A failure shows
		// the server message, or a fixed parse-error text when there is no response at all. In
		// every case the refresh indicator is stopped at the end.
		if(object != null && object.isSuccess()){
			IndustryEventDetailBean detailBean = object.getData();

            if (detailBean != null) {
				this.detailBean = detailBean;
                showBaseInfo(detailBean.baseInfo);
                showSubscribe(detailBean.subscribe_data);
                showAdvert(detailBean.advertImage);
                showEventsSection(detailBean.event);
                relativeStockWrap.setStocksBean(detailBean.stock);
                showCourse(detailBean.relation_book);
                showRecommendTopics(detailBean.recommend_topic_list);
            }
            dataLoaded = true;

        } else if (object != null){
			showBlankToast(object.getMsg());
		} else {
            showBlankToast("数据解析错误 error");
        }
        XViewUtils.XScrollviewStop(scrollView);
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_industry_event_detail;
	}

	@Override
	protected void setPara() {
		// mapParams is null when the extra was missing or could not be read.
		if (mapParams != null) {
			setStatisPara(mapParams);
		}
	}

	@Override
	public void showErrorMsg(String error) {
	    // Stops the pull-to-refresh indicator so a failed reload does not leave it spinning.
	    XViewUtils.XScrollviewStop(scrollView);
		showBlankToast(error);
	}

	@Override
	public void showLoadingDialog() {
		showProgressDialog(true);
	}

	protected void startChangeFont() {
		// Same key and default (17) that bindBaseViews uses, so the dialog opens at the size the
		// body currently shows.
		int contentSize = SPUtils.getInt(getContext(), "KeyContentFontSize", 17);

		DialogFontSetting dialogFontSetting = new DialogFontSetting(contentSize);
		dialogFontSetting.setmEventListener(new DialogFontSetting.Event() {
			@Override
			public void onChooseSize(int contentSize, int titleSize) {
				changeContentFontSize(contentSize, titleSize);
			}
		});
		dialogFontSetting.show(getSupportFragmentManager(), "font");
	}

    @Subscribe
    public void zixuanAddAndDelete(ZiXuanAddAndDeleteEvent event) {
        // Any add or delete event with a non-empty code triggers a reload, whatever stock it
        // concerns.
        if (event != null && event.getBean() != null && !TextUtils.isEmpty(event.getBean().code)) {
            presenter.getHangyeInfoFromNet(mPara);
        }
    }

    private void initRecommendTopicView() {
		recommendTopicContainer = findViewById(R.id.vg_recommend_topic);
		recommendTopicWrap = new RecommendTopicWrap(recommendTopicContainer);
	}

	/**
	 * Only pull-to-refresh is enabled. Load-more and the footer are off, which is why onLoadMore
	 * has no body.
	 */
	private void initScrollView() {
		scrollView = findViewById(R.id.industry_xsview);
		scrollView.setPullLoadEnable(false);
		scrollView.hideFooterView(true);
		scrollView.setPullRefreshEnable(true);
		scrollView.setAutoLoadEnable(false);

		// The section layout is inflated without a parent and installed as the scroll view's
		// content.
		LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_industry_event_detail1, null);
		scrollView.setContentView(contentView);

        scrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current mPara, so an earlier stock sort still applies.
                refreshing = true;
                reqData();
            }

            @Override
            public void onLoadMore() {

            }
        });
		scrollView.setIxScrollChangedListener(scrollChangedListener);

		View vgDxwTips = contentView.findViewById(R.id.vg_dxw_tips);
		tipsWrap = new DxwTipsWrap(vgDxwTips, ResUtils.getStringResource(R.string.dxw_event_tips));
		tipsWrap.showView();
	}

	/** 推荐话题列表的适配器 */
	class TopicAdapter2 extends BaseHolderAdapter<HomeTopicItem, TopicIndexHolder> {

		public TopicAdapter2(Context context, List<HomeTopicItem> listData) {
			super(context, listData);
		}

		@Override
		public View bindConvertView(int position, View convertView, HomeTopicItem item, TopicIndexHolder viewHolder) {
			// Every row gets the same main font colour; the other style arguments are passed as
			// null.
			viewHolder.setData(item, ResUtils.getColorResource(R.color.font_main_1), null, null, null);
			return convertView;
		}

		@Override
		public TopicIndexHolder createHolder(View v) {
			return new TopicIndexHolder(v);
		}

		@Override
		protected int setViewResource() {
			return TopicIndexHolder.getLayoutId();
		}
	}

	/**
	 * Wraps the recommended-topic section. A new adapter is built on each setTopics call, which
	 * replaces the rows of the previous response.
	 */
	class RecommendTopicWrap {
		View rootView;

		@BindView(R.id.ll_recommend_topic)
		ListLinearLayout llRecommendTopic;

		public RecommendTopicWrap(View rootView) {
			this.rootView = rootView;
			ButterKnife.bind(this, rootView);
		}

		public void setTopics(List<HomeTopicItem> topics) {
			// A null or empty list hides the whole container, including any rows from an earlier
			// response.
			if (topics == null || topics.size() == 0) {
			    rootView.setVisibility(View.GONE);
				return;
			}
			rootView.setVisibility(View.VISIBLE);
			llRecommendTopic.setAdapter(new TopicAdapter2(getContext(), topics));
		}
	}

	class SummaryWrap {
		@BindView(R.id.vg_summary)
		ViewGroup vgSummary;
		@BindView(R.id.tv_summary)
		DxwSimpleHtmlTextView tvSummary;

		public SummaryWrap(View rootView) {
			ButterKnife.bind(this, rootView);
		}

		/**
		 * An empty or null summary hides the box; otherwise the text is rendered as HTML.
		 */
		public void setSummary(String summary) {
			if (TextUtils.isEmpty(summary)) {
				vgSummary.setVisibility(View.GONE);
			} else {
				vgSummary.setVisibility(View.VISIBLE);
				tvSummary.setHtml(summary);
			}
		}
	}

	/**
	 * Wraps the advert banner. The image height follows the screen width, and each show call
	 * reports a display and replaces the click handler.
	 */
	class FuturesAdvertWrap {
		@BindView(R.id.vg_future_advert)
		ViewGroup vgFutureAdvert;
		@BindView(R.id.iv_future_advert)
		ImageView ivFutureAdvert;
        View rootView;

		public FuturesAdvertWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            // Image height is 24% of screen width, truncated: a 1080 px wide screen gives 1080 ×
            // 0.24 = 259.2, stored as 259 px.
            int imgHeight = (int) (ScreenUtils.getScreenW(getContext()) * 0.24F);
            ivFutureAdvert.getLayoutParams().height = imgHeight;
        }

        public void hide() {
		    rootView.setVisibility(View.GONE);
		}

		public void show(final LunboImageInfo info) {
			if (info == null) {
                rootView.setVisibility(View.GONE);
				return;
			}

			// Reported with true each time the advert is shown; the click below reports the same
			// param with false and then navigates by it.
			mContext.reportAdvertClick(true, "event_detail_ad", info.param);
			rootView.setVisibility(View.VISIBLE);
			GlideImageUtils.loadImageNoOption(getContext(), ivFutureAdvert, info.img);
			ivFutureAdvert.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				    mContext.reportAdvertClick(false, "event_detail_ad", info.param);
					ActivitySwitchCenter.switchByParam(info.param);
				}
			});
		}
	}

	/**
	 * Wraps the related-course card. Visibility (show, hide) is separate from content (bind), so
	 * showCourse must call both.
	 */
	class CourseWrap {
		@BindView(R.id.vg_topic_course_ref)
		ViewGroup vgTopicCourseRef;
		@BindView(R.id.tv_topic_course_name)
		TextView tvTopicCourseName;
		@BindView(R.id.iv_topic_course_pic)
		ImageView ivTopicCoursePic;
		View rootView;

		public CourseWrap(View rootView) {
			this.rootView = rootView;
			ButterKnife.bind(this, rootView);
		}

		public void hide() {
		    rootView.setVisibility(View.GONE);
		}

		public void bind(final CourseRefData data) {
			// A null course leaves the previous image, title and click target in place.
			if (data == null) {
				return;
			}
			ImageLoaderUtil.displayImage(ivTopicCoursePic, data.img);
			tvTopicCourseName.setText(data.title);

			vgTopicCourseRef.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.switchByParam(data.param);
				}
			});
		}

		public void show() {
            rootView.setVisibility(View.VISIBLE);
		}
	}

	private void initCourseView() {
		courseWrap = new CourseWrap(findViewById(R.id.layout_course_related));
	}

	/**
	 * The related events list is made non-focusable so it does not take focus from the scroll view
	 * around it.
	 */
	private void initEventsViews() {
		eventsLayout = findViewById(R.id.layout_events_related);
		eventsCountView = findViewById(R.id.txt_events_count);
		eventsListView = findViewById(R.id.lv_events);
		eventsListView.setFocusable(false);

		checkAllLayout = findViewById(R.id.layout_events_check_all);
		checkAllText = findViewById(R.id.txt_events_check_all);
	}

	private void initFutureAdvertView() {
		advertWrap = new FuturesAdvertWrap(findViewById(R.id.vg_future_advert));
	}

	/**
	 * Share works only after data has loaded and share_info exists. The shared copy text is the
	 * current body text of eventContentView. The second flag is true only when that text is non-empty.
	 */
	private void initTitleActions() {
		// The share icon is visible from the start; the click handler below ignores taps until
		// data has loaded.
		ivShare.setVisibility(View.VISIBLE);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ivShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if (!dataLoaded) {
                    return;
                }
                if (detailBean != null && detailBean.share_info != null) {
					String content = eventContentView.getText().toString();
					// Writes the body text into the stored share_info on every tap, replacing
					// whatever copy_content held before.
					detailBean.share_info.copy_content = content;
					showShareDialog(detailBean.share_info, !TextUtils.isEmpty(content));
				}
			}
		});

		ivFontSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startChangeFont();
				getContext().reportClickEvent("click_font_size");
			}
		});
	}

	private void bindBaseViews() {
		baseInfoLayout = findViewById(R.id.layout_base_info);
		tagsLayout = findViewById(R.id.flowLayout);
		titleView = (TextViewWithPic) findViewById(R.id.txt_base_info_title);

		// Title and body sizes come from the same keys and defaults (20 and 17 dip) that
		// changeContentFontSize writes.
		int titleFontSize = SPUtils.getInt(getContext(), "KeyTitleFontSize", 20);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleFontSize);
		eventTypeView = (TextView) findViewById(R.id.txt_base_info_event_type);
		timeView = (TextView) findViewById(R.id.txt_base_info_time);
		zyPriceGrid = (GridView) findViewById(R.id.gv_zy_price);
		// Made non-focusable for the same reason as the events list, since it also sits inside the
		// scroll view.
		zyPriceGrid.setFocusable(false);

		webParent = (ViewGroup) findViewById(R.id.vg_web_parent);
		chartLayout = (ViewGroup) findViewById(R.id.vg_chart);
		chartTitleView = (TextView) findViewById(R.id.tv_chart_title);
		chartContentView = (ViewGroup) findViewById(R.id.vg_chart_content);

		eventContentView = (DxwSimpleHtmlTextView) findViewById(R.id.tv_event_content);
		int contentFontSize = SPUtils.getInt(getContext(), "KeyContentFontSize", 17);
        eventContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentFontSize);
        View vgSummary = findViewById(R.id.vg_summary);
		summaryWrap = new SummaryWrap(vgSummary);
		subscribeWrap = new CommonSubscribeWrap(getContext(), findViewById(R.id.vg_subscribe_container));
		raiseRevealContainer = findViewById(R.id.vg_raise_reveal);
	}

	/**
	 * Loads each tag image synchronously on a new thread, scales it to two thirds of the title
	 * text size, and posts the finished list to the main looper, because titleView may only be
	 * changed on the UI thread. A null or empty tag list posts nothing, so bitmaps from an earlier
	 * call stay on the title.
	 */
	private void loadTagBitmaps(final List<EventTagBean> tags) {
		new Thread(){
			@Override
			public void run() {
				super.run();

				if(tags != null && tags.size() > 0){
					float textSize = titleView.getTextSize();
					final int size = tags.size();
					LogUtils.i("IndustryEventDetailActivity","tags size:" + size);
					final List<Bitmap> listBitmaps = new ArrayList<Bitmap>();
					for(int i = 0; i < size; i++){
						EventTagBean tag = tags.get(i);
						// Truncated to int before dividing: a text size of 50.0 px gives (int)
						// 100.0 / 3 = 33 px.
						int twoThird = (int) (textSize * 2) / 3;
						Bitmap bitmap = ImageLoaderUtil.getImageLoader(getContext()).loadImageSync(tag.url);
						Bitmap scaled = ViewUtils.scaleHeightTo(twoThird, bitmap);
						// A tag whose image load returns null is left out, so the list can hold
						// fewer entries than tags.
						if(bitmap != null){
							listBitmaps.add(scaled);
						}
					}

					Handler mainHandler = new Handler(getMainLooper());
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							titleView.setBitmapList(listBitmaps);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * A null or empty list returns early and leaves the previous adapter in place. When collapsed,
	 * only the first two items are shown. For example, five events give two rows plus a visible
	 * toggle, while two events give both rows and no toggle.
	 */
	private void showEvents(final List<EventItemBean> events) {
		if (events == null || events.size() == 0) {
			return;
		}

		List<EventItemBean> shownEvents = new ArrayList<>();
		if (!eventsExpanded && events.size() > 2) {
			shownEvents.add(events.get(0));
			shownEvents.add(events.get(1));
		} else {
			shownEvents.addAll(events);
		}

		eventsListView.setAdapter(new EventAdapter(mContext, shownEvents));

		if (events.size() > 2) {
			checkAllLayout.setVisibility(View.VISIBLE);
		} else {
			checkAllLayout.setVisibility(View.GONE);
		}

		// The label, the arrow icon and the click listener are replaced on every call. Each toggle
		// flips eventsExpanded and calls this method again with the same list, which rebuilds the
		// adapter.
		if (eventsExpanded) {
			checkAllText.setText("收起");
			checkAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_event_more2, 0);

			checkAllLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					eventsExpanded = false;
					showEvents(events);
				}
			});
		} else {
			checkAllText.setText("查看全部");
			checkAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_event_more, 0);

			checkAllLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					eventsExpanded = true;
					showEvents(events);
				}
			});
		}
	}

	/**
	 * Fills the head tags, title, event type, time, price grid, body area and summary from
	 * baseInfo. A null baseInfo hides the whole block.
	 */
	private void showBaseInfo(final BaseInfoBean baseInfo) {
		if (baseInfo != null) {
			baseInfoLayout.setVisibility(View.VISIBLE);
			if (baseInfo.head_list != null && baseInfo.head_list.size() > 0){
				tagsLayout.setVisibility(View.VISIBLE);
				// Cleared first so that a reload does not append a second set of tags.
				tagsLayout.removeAllViews();
				for(int i = 0; i < baseInfo.head_list.size(); i++){
				    final BaseInfoBean.HeadListBean headItem = baseInfo.head_list.get(i);
				    // Null entries in head_list are skipped without adding a view.
				    if(headItem == null){
				        continue;
                    }
					View tagContainer = getLayoutInflater().inflate(R.layout.layout_tags_industry_detail, null);
					TextView tagTxt = (TextView) tagContainer.findViewById(R.id.tv);
					// An empty t keeps the tag's layout text as inflated, but the click handler is
					// still attached.
					if(!TextUtils.isEmpty(headItem.t)){
                        if(headItem.t.contains("^")){
                            //^前面的文字用蓝色，^后面的：保持服务器返回的颜色并加粗
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            // Example: "Alpha^Beta" builds "Alpha Beta", with blue on 0–5 and the
                            // server colour plus bold on 6–10. "^Beta" leaves startCursor at 0, so
                            // all of "Beta" is styled. "Alpha^" splits to one element because Java
                            // drops trailing empty strings, so only the blue part appears.
                            String[] split = headItem.t.split("\\^");
                            if(split != null && split.length > 0){
                                //^前面的文字
                                int startCursor = 0;
                                int endCursor = 0;
                                if (!TextUtils.isEmpty(split[0])) {
                                    spannableStringBuilder.append(split[0]).append(" ");
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_2371e9)), 0, split[0].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }

                                if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                                    spannableStringBuilder.append(split[1]);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(TxtUtils.findColorById(getContext(), headItem.color));
                                    if(!TextUtils.isEmpty(split[0])) {
                                        // The +1 skips the space appended after the first part.
                                        startCursor = split[0].length() + 1;
                                    }
                                    endCursor = spannableStringBuilder.length();
                                    spannableStringBuilder.setSpan(colorSpan, startCursor, endCursor, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startCursor, endCursor, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }

                                tagTxt.setText(spannableStringBuilder);
                            }
                        }else {
                            tagTxt.setText(headItem.t);
                        }
                    }

					tagTxt.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						    // Tags without a param do nothing when tapped.
						    if(headItem.param != null && headItem.param.size() > 0){
						        //服务器返回来的跳转
                                ItemListSwitchUtils.activitySwitch(mContext,headItem.param,null,null,null);
                            }
						}
					});
					tagsLayout.addView(tagContainer);
				}
			} else {
				tagsLayout.setVisibility(View.GONE);
			}

            setTitleText(titleView, baseInfo.title, baseInfo.tags, baseInfo.choice == 1);
			// Cleared first because appendColoredText appends; without this, every reload would
			// add the text again.
			eventTypeView.setText("");
			if(!TextUtils.isEmpty(baseInfo.subEvent)){
				eventTypeView.setVisibility(View.VISIBLE);
				// Splits on the full-width colon. "A：B" becomes grey "A：" followed by blue "B",
				// and "A：B：C" shows only "A：B". Text without that colon hides the view.
				String[] split = baseInfo.subEvent.split("：");
				if(split != null && split.length >= 2){
					appendColoredText(eventTypeView, split[0] + "：", R.color.txt_gray_949daa);
					appendColoredText(eventTypeView, split[1], R.color.blue_3d4eae);
				} else {
				    eventTypeView.setVisibility(View.GONE);
                }
			} else {
			    eventTypeView.setVisibility(View.GONE);
            }
			setTimeText(timeView, baseInfo.time);

			if (baseInfo.zyPrice != null && baseInfo.zyPrice.size() > 0){
				zyPriceGrid.setVisibility(View.VISIBLE);
				ZyPriceGvAdapter adapter = new ZyPriceGvAdapter(mContext, baseInfo.zyPrice);
				zyPriceGrid.setAdapter(adapter);
			} else {
				zyPriceGrid.setVisibility(View.GONE);
			}

			// When jiemi_content is present, the reveal wrap replaces both the HTML body and the
			// chart. Its view is added only while the container is empty, so later responses just
			// update its data.
			if(baseInfo.jiemi_content != null){
                webParent.setVisibility(View.GONE);
                raiseRevealContainer.setVisibility(View.VISIBLE);
				if (raiseRevealWrap == null) {
					raiseRevealWrap = new RaiseLimitRevealWrap(getContext());
				}
				raiseRevealWrap.setData(baseInfo.jiemi_content);
				if (raiseRevealContainer.getChildCount() == 0) {
					raiseRevealContainer.addView(raiseRevealWrap.getmItemView());
				}
			} else {
                webParent.setVisibility(View.VISIBLE);
                raiseRevealContainer.setVisibility(View.GONE);

                // HTML content takes priority over the chart; the chart is built from chart_param
                // only when the HTML is empty.
                if(!TextUtils.isEmpty(baseInfo.content_html)){
                    chartLayout.setVisibility(View.GONE);
                    eventContentView.setVisibility(View.VISIBLE);
                    eventContentView.setHtml(baseInfo.content_html);
                    eventContentView.setImageShower(this);
                }else {
                    chartLayout.setVisibility(View.VISIBLE);
                    eventContentView.setVisibility(View.GONE);
                    showChart(baseInfo.chart_param);
                }
            }

			// Runs for both branches above, so the summary box follows every response.
			summaryWrap.setSummary(baseInfo.choice_comment);

		} else {
            baseInfoLayout.setVisibility(View.GONE);
		}
	}

	private void showCourse(CourseRefData relation_book) {
		if (relation_book == null) {
			courseWrap.hide();
		} else {
            // show comes before bind because bind only fills content and never changes visibility.
            courseWrap.show();
            courseWrap.bind(relation_book);
		}
	}

	private void showEventsSection(EventBean event) {
		if(event != null){
			// A count of 0 hides the section even when the list has items. The badge shows the
			// server's count, not the list size.
			if (event.count == 0) {
                eventsLayout.setVisibility(View.GONE);
			} else {
                eventsLayout.setVisibility(View.VISIBLE);
                eventsCountView.setVisibility(View.VISIBLE);
                eventsCountView.setText(String.valueOf(event.count));
				// Each response starts collapsed, even if the user had expanded the previous list.
				eventsExpanded = false;
                showEvents(event.list);
            }
		} else {
            eventsLayout.setVisibility(View.GONE);
		}
	}

	private void showAdvert(LunboImageInfo advert) {
		if (advert == null) {
			advertWrap.hide();
			return;
		}

		advertWrap.show(advert);
	}

	/**
	 * Applies the sizes immediately and saves them under the keys that bindBaseViews and
	 * startChangeFont read.
	 */
	private void changeContentFontSize(int contentSize, int titleSize) {
		eventContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
		SPUtils.putInt(getContext(), "KeyContentFontSize", contentSize);
		SPUtils.putInt(getContext(), "KeyTitleFontSize", titleSize);
	}

	/**
	 * A null payBox hides the subscribe box. Otherwise the box is filled and its button opens the
	 * payment options for payBox.id. A payment success runs refreshData, while a recharge success
	 * reloads through reqData.
	 */
	private void showSubscribe(final PayBoxData payBox) {
		if(payBox == null){
			subscribeWrap.hideView();
			return;
		}

		final PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
			@Override
			public void paySuccess(PaySuccessTips paySuccessTips) {
				refreshData();
			}

			@Override
			public void rechargeSuccess() {
				reqData();
			}
		};

		subscribeWrap.showView();
		subscribeWrap.setData(payBox);
		subscribeWrap.setSubscribeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPayOptionDialog(payBox.id, payEvent);
			}
		});
	}

	/**
	 * 标题自动加上精品等
	 */
	private void setTitleText(TextView titleView, String title, List<EventTagBean> tags, boolean isChoice) {
		// Tag bitmaps are loaded only when there is a title to show them on.
		if (!TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.VISIBLE);
			if (!isChoice) {
				titleView.setText(title);
			} else {
				// 前面加上精品的icon预留一个空格
				Drawable drawable = getContext().getResources().getDrawable(R.drawable.title_fine);
				// The icon is drawn at 90% of its intrinsic size, with integer truncation: 40×20
				// becomes 36×18.
				int w = drawable.getIntrinsicWidth() * 9 / 10;
				int h = drawable.getIntrinsicHeight() * 9 / 10;
				drawable.setBounds(0, 0, w, h);
				String conent = " " + title;
				SpannableString spanText = new SpannableString(conent);
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
				// The image span covers only the leading space added above, so the title text
				// itself is unchanged.
				spanText.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleView.setText(spanText);
			}
			loadTagBitmaps(tags);
		} else {
			titleView.setText("");
			titleView.setVisibility(View.GONE);
		}
	}

	private void showRecommendTopics(List<HomeTopicItem> topics) {
		recommendTopicWrap.setTopics(topics);
	}

	/**
	 * 设置时间
	 *
	 */
	private void setTimeText(TextView timeView, String time) {
		if (!TextUtils.isEmpty(time)) {
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(time);
		} else {
			timeView.setText("");
			timeView.setVisibility(View.GONE);
		}
	}

	/**
	 * 图形
	 */
	private void showChart(ChartParam param) {
		// A null param leaves the chart area as it was, even though showBaseInfo has just made it
		// visible.
		if (param == null) {
			return;
		}
		float high_wide_rate = param.high_wide_rate;
		int maxWidth = ScreenUtils.getScreenW(getContext());
		// Height follows the server ratio: a 1080 px screen with high_wide_rate 0.6 gives a 648 px
		// chart.
		int fixedHeight = (int) (maxWidth * high_wide_rate);

		ViewGroup.LayoutParams params = chartContentView.getLayoutParams();
		params.height = fixedHeight;

		int color = ResUtils.getColorResource(R.color.font_main_1);
		// Zero change keeps the main font colour; a positive change is red and a negative one
		// green. A positive value also gets an explicit plus sign, while a negative value keeps
		// its own minus.
		if (param.zdf != 0) {
			color = ResUtils.getColorResource(param.zdf > 0 ? R.color.stock_red : R.color.stock_green);
		}
		String changeText = "幅:" + (param.zdf > 0 ? "+" : "") + param.zdf + "%";
		chartTitleView.setText(SpanUtils.keyColor(param.name, changeText, color));


		HashMap<String, String> map = new HashMap<String, String>();
		// param fills the map; the map becomes the fragment's argument bundle, and the fragment is
		// placed into chartContentView by its id.
		param.fillParam(map);

		loadFragment(new InnerFragmentKLineParent(), MapUtils.transMapToBundle(map), chartContentView.getId());
	}

	/**
	 * Static with a public no-argument constructor, so the framework can recreate it. The
	 * constructor sets every listed flag to false except mIsEnableRightLoadMore.
	 */
	public static class InnerFragmentKLineParent extends FragmentKLineParent {
		public InnerFragmentKLineParent() {
			mIsEnableWeito = false;
			mIsRecordZhibiao = false;
			mIsUseServerConfig = false;
			mIsUseRecordZhibiao = false;
			mIsEnableRightLoadMore = true;
			mIsShowFlowView = false;
			mIsShowFullScreenIcon = false;
			mIsShowTab = false;
			mIsRecordTab = false;
		}
	}

    /**
     * Appends rather than replaces, so callers clear the view first. Empty text adds nothing.
     */
    private void appendColoredText(TextView textView, String text, int fontColorResourceId) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,fontColorResourceId)), 0/*start*/, text.length()/*end*/, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }

    private XScrollView.IXScrollChangedListener scrollChangedListener = new XScrollView.IXScrollChangedListener() {
        @Override
        public void onScrollChanged(int x, int y, int oldX, int oldY) {
        }
    };

    /**
     * Writes the current itemId into mPara before each request; other keys already in mPara, such
     * as the stock sort, are sent along with it.
     */
    private void reqData() {
        mPara.put(REQ_ITEM_ID, itemId);
        presenter.getHangyeInfoFromNet(mPara);
    }
}
