/*
 * Shows one stock comment detail. initViewData loads it with mPara, and bindDetail fills the views
 * and stores the bean in detail, which the pay button reads later in startPay. A paid comment
 * keeps its text hidden until readDesc returns it, and then the pay block is hidden. A
 * subscription payment reloads the whole detail instead. Both loads parse the body with Gson and
 * stop silently if parsing fails.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.stockcomment.bean.BidDetailData;
import com.dalberix.dxw.stock.stockcomment.bean.BidDetailDataBean;
import com.dalberix.dxw.stock.stockcomment.bean.EnquiryListListDesc;
import com.dalberix.dxw.stock.stockcomment.bean.LookDescInfo;
import com.dalberix.dxw.stock.stockcomment.bean.SubscribeComment;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 点评详情（/sy/ggdp/dpxq，参数 daystock、type）：股票、作者、提问与点评内容（lhbapp/bid/detail）。
 * 付费点评在付费前只显示价格与支付按钮：有订阅信息走订阅支付，否则确认后请求 lhbapp/bid/read，
 * 由服务端扣费并返回内容；支付成功前内容不显示。
 */
public class BidDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_bid_detail_stock)
    TextView tvStock;
    @BindView(R.id.tv_bid_detail_header)
    TextView tvHeader;
    @BindView(R.id.iv_bid_detail_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_bid_detail_author)
    TextView tvAuthor;
    @BindView(R.id.tv_bid_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_bid_detail_asker)
    TextView tvAsker;
    @BindView(R.id.tv_bid_detail_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.ll_bid_detail_desc)
    LinearLayout llDesc;
    @BindView(R.id.vg_bid_detail_pay)
    View vgPay;
    @BindView(R.id.tv_bid_detail_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_bid_detail_pay)
    TextView tvPay;
    @BindView(R.id.tv_bid_detail_reward)
    TextView tvReward;

    /**
     * Null until the first successful load; startPay does nothing while it is null, so a tap
     * before the detail arrives is ignored.
     */
    private BidDetailDataBean detail;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
    }

    @Override
    protected void initViewData() {
        loadDetail();
    }

    @Override
    public String getPVUrl() {
        return "/sy/ggdp/dpxq";
    }

    private void loadDetail() {
        HttpHelper.getInstance().getBidDetailData(mPara, new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onSuccess(ResponseBody body) {
                // A body that cannot be read or parsed leaves data null, and the page stays as it
                // was with no message.
                BidDetailData data = null;
                try {
                    data = new Gson().fromJson(body.string(), BidDetailData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                // Only code 10000 with a data object counts as success; anything else shows the
                // server msg and keeps the previous content.
                if (data.code != 10000 || data.data == null) {
                    showBlankToast(data.msg);
                    return;
                }
                bindDetail(data.data);
            }
        });
    }

    private void bindDetail(BidDetailDataBean bean) {
        detail = bean;
        // The code is appended after a space only when present: name "ABC" with code "600000"
        // gives "ABC 600000", and an empty code gives just "ABC".
        tvStock.setText(bean.name + (TextUtils.isEmpty(bean.code) ? "" : " " + bean.code));
        tvHeader.setText(SpanUtils.htmlToText(bean.header));
        tvHeader.setVisibility(TextUtils.isEmpty(bean.header) ? View.GONE : View.VISIBLE);
        GlideImageUtils.loadImage(this, bean.avatar, ivAvatar);
        tvAuthor.setText(bean.author);
        tvDate.setText(bean.date);
        tvAsker.setText(bean.asker);
        tvAsker.setVisibility(TextUtils.isEmpty(bean.asker) ? View.GONE : View.VISIBLE);
        tvDescTitle.setText(bean.desc_title);
        tvReward.setText(bean.reward_num);
        tvReward.setVisibility(TextUtils.isEmpty(bean.reward_num) ? View.GONE : View.VISIBLE);

        // In the unpaid branch, showDesc(null) clears the content list, so no earlier text stays
        // visible before payment.
        if (bean.showUnPayLayout()) {
            vgPay.setVisibility(View.VISIBLE);
            tvPayDesc.setText(SpanUtils.htmlToText(bean.t1));
            // A non-empty subscription text takes priority; otherwise the label is built around
            // getPayMoneyString, so if that returns "10" the button reads 支付10查看.
            tvPay.setText(bean.subscribe != null && !TextUtils.isEmpty(bean.subscribe.text)
                    ? bean.subscribe.text : "支付" + bean.getPayMoneyString() + "查看");
            showDesc(null);
        } else {
            vgPay.setVisibility(View.GONE);
            showDesc(bean.desc);
        }
    }

    /**
     * 点评内容中的文字段落（type 为 "1"）
     */
    private void showDesc(List<EnquiryListListDesc> desc) {
        // Old rows are removed first, so each call replaces the content instead of appending to
        // it, and a null list leaves it empty.
        llDesc.removeAllViews();
        if (desc == null) {
            return;
        }
        for (EnquiryListListDesc item : desc) {
            // Null items and items of any other type are skipped, so a list with no type "1"
            // entries shows nothing.
            if (item != null && "1".equals(item.type)) {
                // Inflated without a parent; the cast requires item_bid_detail_desc to have a
                // TextView as its root.
                TextView tv = (TextView) View.inflate(this, R.layout.item_bid_detail_desc, null);
                tv.setText(SpanUtils.htmlToText(item.text));
                llDesc.addView(tv);
            }
        }
    }

    /**
     * Checks run in a fixed order: a subscribe object comes first, then isPayEmpty reads the
     * content with no dialog, then amounts that are not isLongBi go through SubscribeManager, and
     * the rest go through a confirm dialog.
     */
    private void startPay() {
        if (detail == null) {
            return;
        }
        // 订阅类点评：支付成功后重新加载详情
        if (detail.subscribe != null) {
            showPayDialog(detail.subscribe, new PayResultListener<PaySuccessTips>() {
                @Override
                public void paySuccess(PaySuccessTips tips) {
                    // The reload runs the full bindDetail again, so the pay block and content
                    // follow whatever the new detail reports.
                    loadDetail();
                }
            });
            return;
        }
        if (detail.isPayEmpty()) {
            readDesc(detail.item_id);
            return;
        }
        if (!detail.isLongBi()) {
            // 积分支付：余额不足时只提示，确认后才查看
            SubscribeComment comment = new SubscribeComment();
            comment.id = detail.item_id;
            comment.balance_amount = String.valueOf(detail.getBalance());
            comment.subscribe_amount = String.valueOf(detail.getPayMoneyNumber());
            SubscribeManager.subscribeComment(this, detail.desc_title, comment, new SubscribeManager.CommentActionListener() {
                @Override
                public void subscribe(String id) {
                    // In this branch readDesc uses the id handed back by the callback, not
                    // detail.item_id.
                    readDesc(id);
                }
            });
        } else {
            new TextViewDialog.Builder(mContext)
                    .setTitleStr("龙币支付")
                    .setDescStr1(new SpannableStringBuilder("查看点评需支付" + detail.getPayMoneyString()))
                    .setOkStr("确认支付")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // detail is read when the user confirms, not when the dialog is built.
                            readDesc(detail.item_id);
                        }
                    }).build().showDialog(mContext);
        }
    }

    /**
     * 查看点评内容；服务端完成扣费后返回内容
     */
    private void readDesc(String itemId) {
        // A null or empty id sends no request.
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        HttpHelper.getInstance().getLookCommentData(params, new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onSuccess(ResponseBody body) {
                ResBean<LookDescInfo> res = null;
                try {
                    res = new Gson().fromJson(body.string(), new TypeToken<ResBean<LookDescInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a successful ResBean with data reveals the content. A parse failure is
                // silent, and a failed result shows its msg and leaves the pay block visible.
                if (res == null) {
                    return;
                }
                if (!res.isSuccess() || res.getData() == null) {
                    showBlankToast(res.getMsg());
                    return;
                }
                // The read path hides the pay block itself; the stored detail bean stays as it was
                // loaded.
                vgPay.setVisibility(View.GONE);
                showDesc(res.getData().desc);
            }
        });
    }
}
