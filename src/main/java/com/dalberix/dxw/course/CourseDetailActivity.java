/*
 * Shows one course chapter from a detail request whose parameters live in the inherited mPara map.
 * buildContentView seeds mPara from the intent and the saved font size, then starts the first
 * load. Each successful response runs bindCourseDetail, which fills the content, the prev/next
 * navigation, the case or message list and the wind-test tip. mPara is the shared state: tab_type
 * from each response and any prev/next parameters are merged into it and kept, while list paging
 * sends a copy. Payment callbacks, onResume and the Otto wind-test event all reload with the
 * current mPara.
 */
package com.dalberix.dxw.course;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.course.bean.CourseButtonData;
import com.dalberix.dxw.course.bean.CourseDetailData;
import com.dalberix.dxw.course.wrap.CourseBaseWrap;
import com.dalberix.dxw.course.wrap.CourseCaseWrap;
import com.dalberix.dxw.course.wrap.CourseMessageWrap;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Course chapter page. Loads detail using mPara, binds content, previous/next navigation and the
 * cases or messages that tab_type names, and reloads after payment or wind test.
 */
public class CourseDetailActivity extends BaseImageShowActivity {
    @BindView(R.id.wv_course_content)
    ContentQcgWebView wvCourseContent;
    @BindView(R.id.tv_course_table)
    TextView tvCourseTable;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_target)
    TextView tvCourseTarget;
    @BindView(R.id.tv_course_prev)
    TextView tvCoursePrev;
    @BindView(R.id.tv_course_next)
    TextView tvCourseNext;
    @BindView(R.id.vg_subscribe_container)
    ViewGroup vgSubscribeContainer;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.vg_course_tab)
    ViewGroup vgCourseTab;
    /**
     * Created lazily by bindTabList the first time its list is shown, then reused for every later
     * chapter.
     */
    private CourseCaseWrap caseWrap;
    private CourseMessageWrap messageWrap;
    /**
     * Assigned before the null check, so it becomes null when a response carries no data.
     */
    private CourseDetailData courseDetail;
    /**
     * Built on the first chapter that has a subscribe box and reused afterwards.
     */
    TotalCommonSubscribeWrap subscribeWrap;
    /**
     * Created in buildContentView before the first load, because bindCourseDetail and the reload
     * paths all call it.
     */
    protected WindTestDialogWrap mWindTestWrap;

    /**
     * 设置课程数据
     */
    private void bindCourseDetail(final CourseDetailData courseDetailData) {
        this.courseDetail = courseDetailData;
        if (null == courseDetailData) {
            return;
        }
        // Written back so that later reloads and page requests carry the tab type this chapter
        // returned.
        mPara.put("tab_type", courseDetailData.tab_type);

        bindContent(courseDetailData);
        bindNavigation(courseDetailData);
        bindTabList(courseDetailData);

        mWindTestWrap.showTipDialog(courseDetailData.tips);
    }

    private void loadCourseDetail(Map<String, String> params) {
        HttpHelper.getInstance().getCourseDetailData(params, new BaseSubscriber<ResBean<CourseDetailData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResBean<CourseDetailData> value) {
                if (value.isSuccess()) {
                    // The page stays hidden, as set in buildContentView, until a response
                    // succeeds.
                    vgParent.setVisibility(View.VISIBLE);
                    bindCourseDetail(value.getData());
                } else {
                    showBlankToast(value.getMsg());
                }

            }
        });
    }

    private void reloadWithParams(Map<String, String> params) {
        if (null == params) {
            return;
        }
        // putAll overwrites the keys the button supplies and keeps the others, and the merge
        // persists, so later payment or wind-test reloads fetch the chapter that was navigated to.
        mPara.putAll(params);
        loadCourseDetail(mPara);
    }

    /**
     * 设置课程导航
     */
    private void bindNavigation(final CourseDetailData courseDetailData) {
        if (null == courseDetailData) {
            return;
        }
        // open_param is handed to ActivitySwitchCenter as given.
        tvCourseTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchByParam(courseDetailData.open_param);
            }
        });
        bindCourseButton(courseDetailData.previo_course, tvCoursePrev);
        bindCourseButton(courseDetailData.next_course, tvCourseNext);

    }

    /**
     * 设置案例或留言列表：tab_type 为 0 且 is_case 为 1 时显示案例，tab_type 为 1 时显示留言
     */
    private void bindTabList(final CourseDetailData courseDetailData) {
        boolean showCase = courseDetailData.isCaseData() && courseDetailData.showCase();
        boolean showMessage = CourseDetailData.TabDataTypeMessage.equals(courseDetailData.tab_type);
        // Each wrap is made and added to vgCourseTab only once, and later chapters only show or
        // hide it. Example: a message chapter followed by a case chapter leaves both wraps in the
        // tab, with the message list hidden.
        if (showCase && null == caseWrap) {
            caseWrap = new CourseCaseWrap(mContext, new TabPageProvider(true));
            vgCourseTab.addView(caseWrap.getView());
        }
        if (showMessage && null == messageWrap) {
            messageWrap = new CourseMessageWrap(mContext, new TabPageProvider(false));
            vgCourseTab.addView(messageWrap.getView());
        }
        // These null checks, not the show flags, decide what runs here, so a wrap created earlier
        // is hidden when the new chapter does not call for it.
        if (null != caseWrap) {
            showTabList(caseWrap, showCase, courseDetailData.latest_case);
        }
        if (null != messageWrap) {
            showTabList(messageWrap, showMessage, courseDetailData.comment_list);
        }
    }

    /**
     * A new chapter starts the list again from the first page; the list the data doesn't name is hidden.
     */
    private <T> void showTabList(CourseBaseWrap<T> wrap, boolean show, T data) {
        if (show) {
            wrap.restore();
            wrap.onStartRequst();
            wrap.setData(data);
            wrap.showView();
        } else {
            wrap.hideView();
        }
    }

    /**
     * 案例或留言的下一页：带上页码再请求本章详情，只把其中的列表交给对应的 wrap
     */
    private class TabPageProvider implements CourseBaseWrap.DataProvider {
        /**
         * Chooses which wrap receives the page result; each provider is passed into the
         * constructor of the wrap it feeds.
         */
        private final boolean forCase;

        TabPageProvider(boolean forCase) {
            this.forCase = forCase;
        }

        @Override
        public void onRequestData(Map<String, String> params) {
            // Works on a copy, so page parameters go into this request only and never into mPara;
            // otherwise a later chapter load would carry the page along.
            Map<String, String> para = new HashMap<>(mPara);
            para.putAll(params);
            HttpHelper.getInstance().getCourseDetailData(para, new BaseSubscriber<ResBean<CourseDetailData>>(CourseDetailActivity.this, false) {
                @Override
                public void onSuccess(ResBean<CourseDetailData> value) {
                    if (!value.isSuccess()) {
                        showBlankToast(value.getMsg());
                        return;
                    }
                    if (forCase) {
                        // Only the list from the response is used; the rest of the chapter is not
                        // rebound.
                        caseWrap.setData(value.getData().latest_case);
                    } else {
                        messageWrap.setData(value.getData().comment_list);
                    }
                }

                @Override
                public void onEnd() {
                    // onFinishRequest is called from onEnd rather than from onSuccess, so it does
                    // not depend on the response being successful.
                    super.onEnd();
                    if (forCase) {
                        caseWrap.onFinishRequest();
                    } else {
                        messageWrap.onFinishRequest();
                    }
                }
            });
        }
    }

    /**
     * A null param marks the button as unavailable: it is disabled at 30% alpha, and its old
     * listener, which holds an earlier chapter's param, is dropped.
     */
    private void bindCourseButton(final CourseButtonData button, TextView tvCourse) {
        tvCourse.setText(button.text);
        if (null != button.param) {
            tvCourse.setEnabled(true);
            tvCourse.setAlpha(1f);
            tvCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls to the top before reloading so the new chapter opens at its start.
                    svParent.scrollTo(0, 0);
                    reloadWithParams(button.param);
                }
            });
        } else {
            tvCourse.setEnabled(false);
            tvCourse.setAlpha(0.3f);
            tvCourse.setOnClickListener(null);
        }
    }

    /**
     * 设置课程内容
     */
    private void bindContent(final CourseDetailData courseDetailData) {
        if (null == courseDetailData) {
            return;
        }
        tvCourseName.setText(courseDetailData.name);
        tvCourseTitle.setText(courseDetailData.chapter_title);
        tvCourseTarget.setText(courseDetailData.intr);
        wvCourseContent.loadHtmlData(courseDetailData.body_html);
        wvCourseContent.setCustomEeventListener(new QcgWebView.CustomEevent() {
            @Override
            public void onAlertImage(String url) {
                // Handled only when the clicked url is non-empty and the chapter lists its images.
                if (!TextUtils.isEmpty(url) && courseDetailData.html_img != null && courseDetailData.html_img.size() != 0) {
                    List<ImageInfo> imageInfos = new ArrayList<>();
                    // Defaults to the first image when no entry matches the url, and the last
                    // match wins when several do. Example: html_img [a, b, c] with url b opens at
                    // index 1.
                    int selectedIndex = 0;
                    for (int i = 0; i < courseDetailData.html_img.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        // The same url serves as both the original and the thumbnail.
                        imageInfo.original = courseDetailData.html_img.get(i);
                        imageInfo.thumb = courseDetailData.html_img.get(i);
                        if (url.equals(courseDetailData.html_img.get(i))) {
                            selectedIndex = i;
                        }
                        imageInfos.add(imageInfo);
                    }

                    showImages(imageInfos, selectedIndex, true);
                }
            }
        });
        if (null != courseDetailData.subscribe) {
            vgSubscribeContainer.setVisibility(View.VISIBLE);
            if (null == subscribeWrap) {
                subscribeWrap = new TotalCommonSubscribeWrap(mContext) {
                    @Override
                    protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                        return CommonSubscribeWrap.getInstance(mContext, courseDetailData.subscribe.isChannelTougu());
                    }
                };
            }
            // The click listener is replaced on every bind and pays for this chapter's subscribe
            // box.
            subscribeWrap.setData(courseDetailData.subscribe,new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    payForSubscribe(courseDetailData.subscribe);
                }
            });

            // Added only to an empty container, so repeated binds do not add the view twice.
            if(vgSubscribeContainer.getChildCount()==0) {
                vgSubscribeContainer.addView(subscribeWrap.getView());
            }
        } else {
            vgSubscribeContainer.setVisibility(View.GONE);
        }
        if (null != courseDetailData.desc_param) {
            TextParam textParam = courseDetailData.desc_param;
            tvTips.setVisibility(View.VISIBLE);
            // The text is built from desc and text, with font_blue passed as the color, and a tap
            // opens desc_param.param.
            tvTips.setText(SpanUtils.rightColor(textParam.desc, textParam.text, getContext().getResources().getColor(R.color.font_blue)));
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(courseDetailData.desc_param.param);
                }
            });
        } else {
            tvTips.setVisibility(View.GONE);
        }

    }

    private void payForSubscribe(final PayBoxData data) {
        // Tougu-channel boxes go through TouguUtil.startPay; all others open the general pay
        // option dialog.
        if (data.isChannelTougu()) {
            TouguUtil.startPay(getContext(), data.id, new TouguPayWrap.Event() {
                @Override
                public void onContinueWindTestAndSign() {
                    // Only sets the flag for a pending wind test; onResume or windTestFinish
                    // performs the reload once the test ends.
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onSuccess() {
                    loadCourseDetail(mPara);
                }
            });
        } else {
            // 普通支付调用支付方法，支付成功刷新课程详情
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                // A completed payment and a recharge both reload the current chapter with mPara.
                @Override
                public void paySuccess(PaySuccessTips mPaySuccessTips) {
                    loadCourseDetail(mPara);
                }

                @Override
                public void rechargeSuccess() {
                    loadCourseDetail(mPara);
                }
            };
            getContext().showPayOptionDialog(data.id, payEvent);
        }
    }

    @Override
    public String getPVUrl() {
        return "/kecheng/detail";
    }

    @Override
    protected void buildContentView() {
        // Intent parameters go into mPara first, then font_size adds or overrides the saved size,
        // which defaults to 17.
        mergePara(getTransMapFromIntent());
        mPara.put("font_size", "" + SPUtils.getInt(mContext, "KeyContentFontSize", 17));
        tvCourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vgParent.setVisibility(View.GONE);
        // Must exist before the first load, because bindCourseDetail calls showTipDialog on it.
        mWindTestWrap = new WindTestDialogWrap(getContext());
        loadCourseDetail(mPara);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The content WebView is handed to WebviewUtils after the activity's own teardown.
        WebviewUtils.desotry(wvCourseContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows buildContentView, which has already loaded, so only later
        // resumes can reload.
        if (isFirstEnter()) {
            return;
        }
        if (mWindTestWrap.ismIsGotoWindTest()) {
            // The flag is cleared before reloading so that the next resume does not reload again.
            mWindTestWrap.setmIsGotoWindTest(false);
            loadCourseDetail(mPara);
        }
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        // Reloads only when this page started a wind test, either still in progress or flagged for
        // return; clearing the flag keeps onResume from loading a second time.
        if (mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            mWindTestWrap.setmIsGotoWindTest(false);
            loadCourseDetail(mPara);
        }
    }

}
