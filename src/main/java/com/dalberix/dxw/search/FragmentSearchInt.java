/*
 * Drives a search-suggestion screen: while the edit box is empty it shows recently opened stocks,
 * sectors, sales departments and groups read from CacheDao, and while it holds text it asks
 * MainServerBusiness for matching hints and shows those instead. The page type taken from the
 * arguments picks which of the four sections appear and which hint text the box gets. Typing goes
 * through the TextWatcher into requestSearch, whose callback feeds showResults with hintInfo.
 * Tapping a row opens a detail screen and, half a second later, saveToHistory moves that item to
 * the front of the matching cachedInfo list and persists it.
 */
package com.dalberix.dxw.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.community.SearchStockLhbEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.manage.db.CacheDao;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.search.adapter.FlowLayoutAdapter;
import com.dalberix.dxw.search.adapter.SearchHintSalesAdapter;
import com.dalberix.dxw.search.adapter.SearchHintStockAdapter;
import com.dalberix.dxw.search.adapter.SearchHintYouziAdapter;
import com.dalberix.dxw.search.bean.SearchHintInfo;
import com.dalberix.dxw.search.bean.SearchHintItem;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.uc.group.detail.GroupDetailActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSearchInt extends BaseFragment implements View.OnClickListener {

	private ListView stockListView;
	private ListView salesListView;
	private ListView youziListView;
	private LinearLayout historyLayout;
	private TextView cleanHistoryView;
	private TagFlowLayout bkFlowLayout;

	private EditText searchEdit;
	private TextView bkTitleView;
	private XScrollView scrollView;

	private SearchHintStockAdapter stockAdapter;
	private SearchHintYouziAdapter youziAdapter;
	private SearchHintSalesAdapter salesAdapter;
	
	private Handler handler;
	/**
	 * Incremented on every request; a reply is drawn only if no newer request has started since,
	 * so late replies for an older keyword are dropped.
	 */
	private int searchSeq;

	/**
	 * Latest server hints; cleared in place at each keystroke and replaced when a current reply
	 * arrives.
	 */
	private SearchHintInfo hintInfo;
	/**
	 * Section switches set by applyTypeFlags from pageType; all start false and are only ever
	 * turned on.
	 */
	private boolean showStock = false;
	private boolean showSales = false;
	private boolean showBk = false;
	private boolean showYouzi = false;

	private CacheDao cacheDao;
	/**
	 * History shown while the box is empty; its lists are the ones saveToHistory edits and
	 * persists.
	 */
	private SearchHintInfo cachedInfo;

	public static final String TYPE = "TYPE";
	public static final String TYPE_COMMUNITY_LHB = "TYPE_COMMUNITY_LHB";
	public static final String KEY = "f";

	public static final String SJ_VALUE = "sj";
	public static final String DY_VALUE = "dy";
	public static final String ZX_VALUE = "zx";
	public static final String SY_VALUE = "sy";
	public static final String LHB_VALUE = "lhb";
	/**
	 * Static, so one value is shared by every instance; getBundleData resets it to empty before
	 * reading the argument, and requestSearch sends it with each query.
	 */
	private static String pageType = "";

	/**
	 * Lists are made non-null up front so clearResults and showResults work before any reply. The
	 * Handler binds to the looper of the constructing thread and runs the delayed history saves,
	 * the keyboard show and reply rendering.
	 */
	public FragmentSearchInt() {
		hintInfo = new SearchHintInfo();
		initLists(hintInfo);
		handler = new Handler();
	}

	private boolean hasItems(List list) {
		return list != null && list.size() > 0;
	}

	/**
	 * Shows the history header and clean button only when showEmptyView is set and at least one of
	 * the four lists has items, so an empty cache hides them. Each enabled list section creates
	 * its adapter on first use and refreshes it afterwards; a null info is drawn as empty.
	 */
	private void showResults(SearchHintInfo info, boolean showEmptyView) {
		if (info == null)
			info = new SearchHintInfo();
		if (showEmptyView
				&& (hasItems(info.bk_list) || hasItems(info.stock_list)
				|| hasItems(info.yyb_list) || hasItems(info.combination_list))) {
			historyLayout.setVisibility(View.VISIBLE);
			cleanHistoryView.setVisibility(View.VISIBLE);
		} else {
			historyLayout.setVisibility(View.GONE);
			cleanHistoryView.setVisibility(View.GONE);
		}

		// An exception from any adapter is printed and skips the remaining list sections, but the
		// sector block below still runs.
		try {
			if (showYouzi) {
				youziListView.setVisibility(View.VISIBLE);
				if (youziAdapter == null) {
					youziAdapter = new SearchHintYouziAdapter(getContext(),
							info.combination_list);
					youziListView.setAdapter(youziAdapter);
				} else {
					youziAdapter.refreshListview(info.combination_list);
				}
				youziAdapter.setClickListener(groupClickListener);
			} else {
				youziListView.setVisibility(View.GONE);
			}

			if (showSales) {
				salesListView.setVisibility(View.VISIBLE);
				if (salesAdapter == null) {
					salesAdapter = new SearchHintSalesAdapter(getContext(),
							info.yyb_list);
					salesListView.setAdapter(salesAdapter);
				} else {
					salesAdapter.refreshListview(info.yyb_list);
				}
				salesAdapter.setClickListener(salesClickListener);
			} else {
				salesListView.setVisibility(View.GONE);
			}

			if (showStock) {
				stockListView.setVisibility(View.VISIBLE);
				if (stockAdapter == null) {
					stockAdapter = new SearchHintStockAdapter(getContext(), info.stock_list);
					stockListView.setAdapter(stockAdapter);
				} else {
					stockAdapter.refreshListview(info.stock_list);
				}
				stockAdapter.setClickListener(stockClickListener);
			} else {
				stockListView.setVisibility(View.GONE);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Sectors show only when enabled and non-empty; a new adapter and tag listener are set on
		// every call so taps index into this call's bkList.
		if (showBk && hasItems(info.bk_list)) {
			bkTitleView.setVisibility(View.VISIBLE);
			bkFlowLayout.setVisibility(View.VISIBLE);
			bkFlowLayout
					.setAdapter(new FlowLayoutAdapter(getContext(), info.bk_list));

			final List<SearchHintItem> bkList = info.bk_list;
			TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position,
										  FlowLayout parent) {
					final SearchHintItem item = bkList.get(position);

					Bundle bundle = new Bundle();
					bundle.putString("stock_code", item.code);
					bundle.putString("stock_name", item.name);
					activitySwitchWithBundle(
							StockDetailActivity.class,
							bundle);

					// The sector is saved by code (isStockCheck true) into the cached sector list
					// 500 ms after the detail screen is opened.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							saveToHistory(item, cachedInfo.bk_list, true);
						}
					}, 500);

					return false;
				}
			};
			bkFlowLayout.setOnTagClickListener(tagClickListener);

		} else {
			bkTitleView.setVisibility(View.GONE);
			bkFlowLayout.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Example: typing a then ab issues seq 1 and 2; if the reply for 1 arrives after 2 began,
	 * searchSeq is 2 and that reply is dropped. A reply is also dropped when the box has been
	 * emptied meanwhile, so the history stays visible.
	 */
	private void requestSearch(String key) {
		final int seq = ++searchSeq;
        ResCallback<SearchHintInfo> callback = new ResCallback<SearchHintInfo>(mContext, new ResCallback.ResponseSuccess<SearchHintInfo>() {
            @Override
            public void onRender(int retCode, ResBean<SearchHintInfo> resVo) {
                scrollView.stopRefresh();
                if (resVo.isSuccess()) {
                    SearchHintInfo data = resVo.getData();
                    // A successful reply without data leaves the current results and the refresh
                    // time untouched.
                    if (data == null)
                        return;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the handler's thread when the runnable runs, not when the
                            // reply arrives.
                            if (seq != searchSeq || TextUtils.isEmpty(searchEdit.getText()))
                                return;
                            hintInfo = data;
                            showResults(hintInfo, false);
                        }
                    });

                    scrollView.setRefreshTime(TimeUtils.getCurrentTime());
                }else{
                   showBlankToast(mContext.getResources().getString(R.string.net_error_hint));
                }
            }
        });

        callback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int statusCode, String code, Object resVo, String url, String errmsg, Throwable throwable) {
                scrollView.stopRefresh();
            }
        });
		callback.setShowProgress(false);

        // mPara carries only_lhb set to 1 when searchType is TYPE_COMMUNITY_LHB, as set at the end
        // of initView.
        MainServerBusiness.reqSearchHint(pageType, key, mPara, mContext, callback);
    }

	/**
	 * Must run after getBundleData, since applyTypeFlags reads pageType and the only_lhb check
	 * reads searchType; fetchCacheData then draws the history with those flags.
	 */
	private void initView() {
		findViewById(R.id.txt_stock_search_cancel).setOnClickListener(this);

		searchEdit = (EditText) findViewById(R.id.et_stock_search);
		searchEdit.setOnKeyListener(keyListener);
		searchEdit.addTextChangedListener(textWatcher);

		scrollView = (XScrollView) findViewById(R.id.xscroll_search_stock);
		scrollView.setPullLoadEnable(false);
		scrollView.setPullRefreshEnable(false);
		scrollView.setAutoLoadEnable(false);
		LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(),
				R.layout.layout_stock_search, null);
		scrollView.setContentView(linearLayout);
		scrollView.setIXScrollViewListener(scrollListener);

		stockListView = (ListView) findViewById(R.id.listview_item_stock);
		salesListView = (ListView) findViewById(R.id.listview_item_sales);
		youziListView = (ListView) findViewById(R.id.listview_item_youzi);
		bkFlowLayout = (TagFlowLayout) findViewById(R.id.listview_item_bk);
		bkTitleView = (TextView) findViewById(R.id.text_bk);

		historyLayout = (LinearLayout) findViewById(R.id.linearlayout_history);
		historyLayout.setVisibility(View.GONE);
		cleanHistoryView = (TextView) findViewById(R.id.txt_clean_history);
		cleanHistoryView.setVisibility(View.GONE);
		cleanHistoryView.setOnClickListener(this);

		applyTypeFlags();
		// cacheDao must exist before fetchCacheData, which fills cachedInfo for the click
		// handlers.
		cacheDao = new CacheDao(mContext);
		fetchCacheData();

		searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
				showSoftInputKeyboard(searchEdit);
            }
        }, 500);

		if (TYPE_COMMUNITY_LHB.equals(searchType)) {
			mPara.put("only_lhb", "1");
		}
	}

	/**
	 * Rows carry their SearchHintItem as the view tag. In TYPE_COMMUNITY_LHB mode the chosen stock
	 * is posted on the bus and the activity finishes with no history saved; otherwise the stock's
	 * rank page opens and the item is saved by code into the cached stock list.
	 */
	View.OnClickListener stockClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
        	try {
				final SearchHintItem item = (SearchHintItem) view.getTag();

				if (item == null)
					return;
				if (!TextUtils.isEmpty(searchType) && searchType.equals(TYPE_COMMUNITY_LHB)) {
					// 社区点击龙虎榜
					BusProvider.getInstance().post(new SearchStockLhbEvent(item.code, item.name, null));
					mContext.finish();
					return;
				}

				Intent intent = new Intent(mContext, StockOnRankActivity.class);
				intent.putExtra("INTENT_STOCK_CODE", item.code);
				mContext.startActivity(intent);

				handler.postDelayed(new Runnable() {
            	    @Override
            	    public void run() {
						saveToHistory(item, cachedInfo.stock_list,  true);
            	    }
            	}, 500);

				getContext().reportClickEvent("ss_gg");
        	}catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
    };

	/**
	 * Opens the group detail with the item id as comb_id and saves the item by id into the cached
	 * combination list.
	 */
	View.OnClickListener groupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
        	try {
				SearchHintItem item = (SearchHintItem) view.getTag();
				if(item == null)
					return;
				Bundle bundle = new Bundle();
				bundle.putString("comb_id", item.id);
				getContext()
						.activitySwitchWithBundle(GroupDetailActivity.class, bundle);

						handler.postDelayed(new Runnable() {
            	    @Override
            	    public void run() {
						saveToHistory(item, cachedInfo.combination_list, false);
            	    }
            	}, 500);

				getContext().reportClickEvent("ss_yyb");
        	}catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
    };

	/**
	 * Items without an id are ignored; otherwise the id goes out as xiwei_id through a map turned
	 * into a bundle, and the item is saved by id into the cached yyb list.
	 */
	View.OnClickListener salesClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
        	try {
				final SearchHintItem item = (SearchHintItem) view.getTag();
				if(item == null)
					return;
				if(TextUtils.isEmpty(item.id))
					return;
				Map<String, String> params = new HashMap<String, String>();
				params.put("xiwei_id",
						item.id);
				activitySwitchWithBundle(SalesDepartDetailActivity.class, MapUtils.transMapToBundle(params));

				handler.postDelayed(new Runnable() {
            	    @Override
            	    public void run() {
						saveToHistory(item, cachedInfo.yyb_list, false);
            	    }
            	}, 500);

				getContext().reportClickEvent("ss_yyb");
        	}catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
    };

	/**
	 * Moves item to the front of oldList, dropping an earlier entry with the same code (stocks,
	 * sectors) or id (sales, groups), caps the list at five, then persists all of cachedInfo.
	 * Example: [A,B,C,D,E] with C gives [C,A,B,D,E]; with new F it becomes [F,A,B,C,D,E] and E is
	 * dropped.
	 */
	private void saveToHistory(SearchHintItem item, List<SearchHintItem> oldList, boolean isStockCheck) {
		if (oldList.size() > 0) {
			int pos = -1;
			for (int i = 0; i < oldList.size(); i++) {
				SearchHintItem it = oldList.get(i);
				// TextUtils.equals also counts two null ids as a match.
				if ((isStockCheck && item.code.equals(it.code)) || (!isStockCheck && TextUtils.equals(item.id, it.id))) {
					pos = i;
					break;
				}
			}
			if (-1 != pos)
				oldList.remove(pos);
		}
		oldList.add(0, item);
		if (oldList.size() > 5)
			oldList.remove(oldList.size() - 1);
		cacheDao.saveSearchHintData(cachedInfo);

		// The history is redrawn only when the box is empty or the history is already showing, so
		// live search results on screen are left alone.
		if (!TextUtils.isEmpty(getTextViewValue(searchEdit))
				&& cleanHistoryView.getVisibility() != View.VISIBLE)
			return;
		fetchCacheData();
	}
	
	/**
	 * Empties the lists in place rather than replacing them, so the same list objects stay in use.
	 */
	private void clearResults(SearchHintInfo info) {
		if (info == null)
			return;
		if(info.stock_list != null)
			info.stock_list.clear();
		if(info.bk_list != null)
			info.bk_list.clear();
		if(info.yyb_list != null)
			info.yyb_list.clear();
		if(info.combination_list != null)
			info.combination_list.clear();
	}
	
	/**
	 * Enter on key release starts a search with the current text, or shows a toast when it is
	 * empty; returning false lets the edit box still handle the key.
	 */
	View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 回车键发起搜索
            if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            	String key = getTextViewValue(searchEdit);
            	if(!TextUtils.isEmpty(key)) {
            		requestSearch(key);
            	} else {
            		showToast("请输入关键词！");
            	}
            }
            return false;
        }
    };
    
    TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable editable) {
			// Non-empty text blanks the shown hint rows at once, then requests new ones; emptying
			// the box shows the cached history with its header.
			if(!TextUtils.isEmpty(editable.toString())) {
				clearResults(hintInfo);
				showResults(hintInfo, false);
				requestSearch(editable.toString());
			} else {
				showResults(cachedInfo, true);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
    };

	private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
		@Override
		public void onRefresh() {
		}

		@Override
		public void onLoadMore() {

		}
	};

	public EditText getEditView(){
		return searchEdit;
	}

	/**
	 * Hides the soft keyboard for the edit box; any exception on the way is swallowed.
	 */
	public void closeInputMethod(Activity context){
		try {
			InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
	}

	/**
	 * Reloads history from storage, falls back to an empty object and makes every list non-null so
	 * saveToHistory can add to it, then draws with the history header enabled.
	 */
	public void fetchCacheData() {
		cachedInfo = cacheDao.loadSearchHintData();
		if (cachedInfo == null)
			cachedInfo = new SearchHintInfo();
		initLists(cachedInfo);
		showResults(cachedInfo, true);
	}
	
	private void initLists(SearchHintInfo info){
		if(info == null)
			return;
		if(info.stock_list == null){
			info.stock_list = new ArrayList<SearchHintItem>();
		}
		if(info.bk_list == null){
			info.bk_list = new ArrayList<SearchHintItem>();
		}
		if(info.yyb_list == null){
			info.yyb_list = new ArrayList<SearchHintItem>();
		}
		if(info.combination_list == null){
			info.combination_list = new ArrayList<SearchHintItem>();
		}
	}

	/**
	 * An empty pageType leaves the layout's hint unchanged; lhb and dy pages get the stock and
	 * sales-department hint, the rest the stock and sector hint.
	 */
	private void updateHintText() {
		if(TextUtils.isEmpty(pageType))
			return;
		if(pageType.equals(LHB_VALUE) || pageType.equals(DY_VALUE))
			searchEdit.setHint("输入股票代码/简拼/营业部名称");
		else
			searchEdit.setHint("输入股票或板块代码/简拼");
	}

	/**
	 * Example: pageType dy shows stocks and sales departments only; an empty or unknown pageType
	 * falls to default and shows all four sections.
	 */
	private void applyTypeFlags() {
		switch (pageType) {
			case LHB_VALUE:
				showStock = true;
				showSales = true;
				showYouzi = true;
				break;
			case DY_VALUE:
				showStock = true;
				showSales = true;
				break;
			case SJ_VALUE:
			case ZX_VALUE:
			case SY_VALUE:
				showStock = true;
				showBk = true;
				break;
			default:
				showStock = true;
				showBk = true;
				showSales = true;
				showYouzi = true;
		}
	}

	/**
	 * Compared against TYPE_COMMUNITY_LHB by initView and the stock click handler.
	 */
	private String searchType;

	@Override
	protected int setContentLayout() {
		return R.layout.layout_search_hint;
	}

	@Override
	protected void initViewData() {
	}

	/**
	 * Order matters: arguments are read before initView uses them, and the hint is set after
	 * initView assigns searchEdit.
	 */
	@Override
	protected void buildContentView(View contentView, Bundle savedInstanceState) {
		getBundleData();
		initView();
		updateHintText();
	}

	@Override
	public boolean needPV() {
		return false;
	}

	/**
	 * pageType comes from the map's f entry and stays empty when that entry or the map is missing;
	 * searchType ends as the map's TYPE value, replacing the Bundle read just before it.
	 */
	public void getBundleData() {
		Map<String, String> params = mContext
				.getTransMapFromArgument(getArguments());
		pageType = "";
		if (params != null) {
			searchType = getArguments().getString(TYPE, "");
			searchType = params.get(TYPE);
			if (params.get(KEY) != null)
				pageType = params.get(KEY);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txt_stock_search_cancel:
				closeInputMethod(getContext());
				getActivity().finish();
				break;
			// Clears storage and the in-memory lists, so the redraw finds nothing and hides the
			// history header.
			case R.id.txt_clean_history:
				cacheDao.cleanSearchHintData();
				clearResults(cachedInfo);
				showResults(cachedInfo, true);
				break;
		}
	}
}
