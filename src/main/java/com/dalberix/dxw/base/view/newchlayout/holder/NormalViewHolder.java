/*
 * Renders one row of a two-part table: a fixed left cell built from the row's first ListBean (a
 * name with an optional code after '#', icons and tags) and a horizontally scrolling strip of
 * right cells for the remaining beans, with an optional remark and a foldable relative-content
 * line below. renderNomal is the entry point: it stores the table-wide configuration in fields
 * that the helpers and click listeners read later, then runs leftNormalView, rightNormalView and
 * renderRelativeContent in that order and finally applies the white or showSelectedBg background.
 * Right cells are inflated per column count and cached in normalViews, each with an
 * InnerItemHolder in its tag, so rebinding with the same column count only resizes and recolors
 * them. During binding the scroll strip is moved to the OffView offset with its listener detached.
 * FenshiDraw draws a small trend line with a gradient fill against a pre_close baseline inside a
 * cell's DxwViewDraw.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemLongClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.FenshiDrawPartBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.StyleClickParam;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;
import com.dalberix.library.widget.DxwViewDraw;
import com.dalberix.library.widget.ObservableScrollView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalViewHolder extends BaseHolder {

    /**
     * Callback fired from the relative-content line's click handler after the tap has flipped and
     * stored the fold state; the argument is the new state.
     */
    public interface Event {
        // isFolded: 是否折叠
        public void onBottomFoldStateChange(boolean isFolded);
    }

    // 折叠/展开监听事件
    private Event foldListener;

    private LayoutInflater inflater;
    public View itemView;
    private Context context;

    @BindView(R.id.txt_remark)
    public TextView txtRemark;
    @BindView(R.id.adapter_new_ch_layout_item)
    public LinearLayout layoutItem;
    @BindView(R.id.adapter_new_ch_layout_item_left_container)
    public ViewGroup leftContainer;
    @BindView(R.id.adapter_new_ch_layout_item_left_img)
    public ImageView leftStockImg;
    @BindView(R.id.adapter_new_ch_layout_item_left_title)
    public TextView leftStockName;
    @BindView(R.id.adapter_new_ch_layout_item_left_stock_code)
    public TextView leftStockCode;
    @BindView(R.id.adapter_new_ch_layout_item_right_container)
    public LinearLayout rightContainer;
    @BindView(R.id.iv_yidong)
    public ImageView ivYidong;

    @BindView(R.id.iv_top_right)
    @Nullable
    ImageView ivTopRight;

    @BindView(R.id.vg_stock_bottom)
    public ViewGroup vgStockBottom;
    @BindView(R.id.iv_next_icon)
    public ImageView ivNextIcon;
    @BindView(R.id.tv_relative_content)
    TextView txtRelativeContent;
    @BindView(R.id.right_row_scrollView)
    public ObservableScrollView observableScrollView;


    /**
     * Right-hand cells keyed by column index starting at 1, the same index used for rowData and
     * columnWeights; initRightItem replaces it with a fresh map whenever it rebuilds the cells.
     */
    public Map<Integer, View> normalViews;
    protected List<HeadInfoBean> mHeadInfo;
    private List<List<ListBean>> itemRows;

    /**
     * Width multipliers held as strings: entry 0 scales the left column and entry i scales the
     * right cell showing rowData[i], both against the width_scroll_column_new_ch_layout dimension.
     */
    private List<String>		  columnWeights;
    private List<ConfigBean> bgConfigs;
    /**
     * Compared against "1" on long press to set the isScreener flag passed to
     * itemLongClickListener.
     */
    private String clickMode;
    private boolean showRemark;
    private boolean linkEnabled;
    private int position;
    private boolean relativeEnabled;
    /**
     * The row being bound, kept so rightNormalView can hand each bean to its cell's bindExtra and
     * bindChart.
     */
    private List<ListBean> rowData;

    /**
     * Restored on observableScrollView only after binding has synced the scroll offset, so
     * scrolling done by the code during a bind is not reported to it.
     */
    private ObservableScrollView.ScrollViewListener scrollListener;
    /**
     * Supplies the shared horizontal offset that rightNormalView scrolls each bound row to.
     */
    private OffView offView;
    private NewCHChangeListener changeListener;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public ViewGroup vgLineParent;
    private AlertDialog featureDialog;
    @BindView(R.id.tv_text_tag)
    TextView tvTextTag;

    public NormalViewHolder(final View container) {
        super(container);

        this.itemView = container;
        // ButterKnife绑定
        ButterKnife.bind(this, container);
        vgLineParent = container.findViewById(R.id.vg_line_parent);

        context = container.getContext();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Folded state shows the summary with a blue 深度分析 suffix, unfolded shows the detail with a
     * blue 收起 suffix; callers pass the state to display, not the current one.
     */
    private void updateRelativeText(boolean isFolded, String summary, String detail) {

        int colorBlue = ResUtils.getColorResource(R.color.font_blue);
        CharSequence currentText;
        if (!isFolded) {
            currentText = SpanUtils.rightColor(detail, "  收起", colorBlue);
        } else {
            currentText = SpanUtils.rightColor(summary, "深度分析", colorBlue);
        }

        txtRelativeContent.setText(currentText);
    }

    /**
     * Three outcomes: without a summary, fixed_ext is shown as plain text with no click handler
     * when relativeEnabled is true and the line is hidden otherwise; with a summary but
     * relativeEnabled false the line is hidden; otherwise the line shows folded or unfolded text
     * and toggles on tap. The handler is removed in the plain case so a recycled holder keeps no
     * previous row's toggle.
     */
    private void renderRelativeContent(final int row, final List<ListBean> rowData) {
        final String summary = rowData.get(0).fixed_summary;
        if (TextUtils.isEmpty(summary)) {
            if (relativeEnabled) {
                txtRelativeContent.setVisibility(View.VISIBLE);
                txtRelativeContent.setText(rowData.get(0).fixed_ext);
                txtRelativeContent.setOnClickListener(null);
            } else {
                txtRelativeContent.setVisibility(View.GONE);
            }
            return;
        }

        // The fold state lives on the row's first bean (fiexed_fold), so it survives the holder
        // being rebound to another row and back.
        boolean isFolded = rowData.get(0).fiexed_fold;
        final String detail = rowData.get(0).fixed_ext;
        if (!relativeEnabled) {
            txtRelativeContent.setVisibility(View.GONE);
            return;
        }

        txtRelativeContent.setVisibility(View.VISIBLE);
        updateRelativeText(isFolded, summary, detail);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time rather than captured at bind time, so consecutive taps
                // alternate correctly.
                boolean isFolded = rowData.get(0).fiexed_fold;
                updateRelativeText(!isFolded, summary, detail);

                // Stored on the bean before the listener is told, so a listener that rebinds the
                // row already sees the new state.
                rowData.get(0).fiexed_fold = !isFolded;
                if (foldListener != null) {
                    foldListener.onBottomFoldStateChange(!isFolded);
                }
            }
        };
        txtRelativeContent.setOnClickListener(listener);
    }

    private int findColorById(String color) {
        return TxtUtils.findColorById(context, color);
    }

    /**
     * Hides the avatar view when the bean has no avatar URL, so a recycled cell does not keep
     * showing a previous image.
     */
    private void loadAvatar(ImageView imageView, ListBean data) {
        if (TextUtils.isEmpty(data.avatar)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(context, data.avatar, imageView);
        }
    }

    /**
     * Returns early for a null view because ivTopRight is optional in the layout; an empty tag
     * hides the view and any other value is loaded as an image.
     */
    private void loadIconView(ImageView imageView, String tag) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(context, tag, imageView);
        }
    }

    /**
     * A null style hides the tag; otherwise its text, text color and a rectangle background in
     * bg_color all come from the style.
     */
    private void renderTagStyle(ButtonStyle style) {
        if (style == null) {
            tvTextTag.setVisibility(View.GONE);
            return;
        }

        tvTextTag.setVisibility(View.VISIBLE);
        tvTextTag.setTextColor(ColorUtils.parseColor(style.text_color));
        tvTextTag.setText(style.text);

        GradientDrawable gradientDrawable = DrawableUtils.getRectangleDrawable(context,
            ColorUtils.parseColor(style.bg_color), 0.0F, 0, 0F);
        tvTextTag.setBackground(gradientDrawable);
    }

    /** 左侧列渲染 **/
    public void leftNormalView(final int row, final List<ListBean> rowData) {
        // The left width is the base column width times columnWeights[0]: a base of 100 px and
        // weight "1.5" give 150 px. An unparsable weight falls back to 1 here, whereas
        // initRightItem falls back to 0 for right cells; the width is only changed when layout
        // params already exist.
        if (columnWeights != null && columnWeights.size() >= 1) {
            int width = context.getResources().getDimensionPixelOffset(R.dimen.width_scroll_column_new_ch_layout);
            float weight;
            try {
                weight = Float.valueOf(columnWeights.get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                weight = 1f;
            }
            if (leftContainer.getLayoutParams() != null) {
                leftContainer.getLayoutParams().width = (int) (width * weight);
            }
        }

        // An empty first cell resets every left-side view and removes all three listeners, because
        // the holder may still carry a previous row's icons and handlers.
        String text = rowData.get(0).text;
        if (TextUtils.isEmpty(text)) {
            leftStockName.setText("");
            leftStockCode.setVisibility(View.GONE);
            leftStockImg.setVisibility(View.GONE);
            ivNextIcon.setVisibility(View.GONE);
            ivYidong.setVisibility(View.GONE);
            loadIconView(ivTopRight, null);
            renderTagStyle(null);
            leftContainer.setOnClickListener(null);
            leftContainer.setOnLongClickListener(null);
            vgStockBottom.setOnClickListener(null);
            return;
        }

        // 股票名和代码由#分隔
        ListBean left = new ListBean();
        // Style fields are copied to a new bean so its text can be narrowed to the name part
        // without changing the row's own bean.
        left.bold = rowData.get(0).bold;
        left.color = rowData.get(0).color;
        left.fixed_ext = rowData.get(0).fixed_ext;
        left.icons = rowData.get(0).icons;

        // "Name#Code" splits into two parts and shows the code and images, while a plain "Name"
        // takes the one-part branch. split drops trailing empty strings, so "Name#" also yields
        // one part, whereas "#Code" yields an empty name followed by the code.
        String[] names = rowData.get(0).text.split("#");
        left.text = names.length > 0 ? names[0] : "";

        if (names.length == 1) {
            leftStockName.setText(names[0]);
            leftStockCode.setVisibility(View.GONE);
            leftStockImg.setVisibility(View.GONE);
            ivNextIcon.setVisibility(View.GONE);
            renderDefaultType(leftStockName, left);
        } else if (names.length == 2) {
            leftStockName.setText(names[0]);
            leftStockCode.setText(names[1]);
            leftStockCode.setVisibility(View.VISIBLE);
            leftStockImg.setVisibility(View.VISIBLE);
            ivNextIcon.setVisibility(View.VISIBLE);
        }

        // Tapping the left cell hands the whole table and this row index to itemClickListener;
        // without a listener nothing happens.
        leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemRows, row);
                    return;
                }
            }
        });

        // Returns the listener's result, so the listener decides whether the long press is
        // consumed; without one, false lets it pass on. isScreener is true only when clickMode is
        // exactly "1", so a null mode gives false.
        leftContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    boolean isScreener = "1".equals(clickMode);
                    return itemLongClickListener.onItemLongClick(itemRows.get(row), isScreener, layoutItem);
                }

                return false;
            }
        });

        // Applies the bean's color and bold flag to the name text.
        renderDefaultType(leftStockName, left);
        // Any background set here for column 0 is replaced later, when renderNomal calls
        // setBackgroundColor on leftContainer.
        HolderUtils.setViewBgColor(bgConfigs, 0, leftContainer);

        // Only the first icon is shown, and tapping vgStockBottom then navigates with icon_target;
        // the click is removed when there are no icons, so a recycled row cannot navigate with
        // stale data.
        if (rowData.get(0) != null && rowData.get(0).icons != null && rowData.get(0).icons.size() > 0) {
            leftStockImg.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(context, rowData.get(0).icons.get(0), leftStockImg);
            vgStockBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(rowData.get(0).icon_target);
                }
            });
        } else {
            leftStockImg.setVisibility(View.GONE);
            vgStockBottom.setOnClickListener(null);
        }

        // The tag is shown only when showYidongTag allows it, using move_tag when isYidong is true
        // and stock_new_tag otherwise.
        if (rowData.get(0).showYidongTag()) {
            ivYidong.setVisibility(View.VISIBLE);
            if (rowData.get(0).isYidong()) {
                ivYidong.setBackgroundResource(R.drawable.move_tag);
            } else {
                ivYidong.setBackgroundResource(R.drawable.stock_new_tag);
            }
        } else {
            ivYidong.setVisibility(View.GONE);
        }

        // This overrides the visibility set by the name split above: ivNextIcon ends up visible
        // only when next_tags has an entry, and its first URL is loaded.
        if (rowData.get(0) != null && rowData.get(0).next_tags != null && rowData.get(0).next_tags.size() > 0) {
            ivNextIcon.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(context, rowData.get(0).next_tags.get(0), ivNextIcon);
        } else {
            ivNextIcon.setVisibility(View.GONE);
        }

        loadIconView(ivTopRight, rowData.get(0).icon_top_right);
        renderTagStyle(rowData.get(0).tag);

    }

    /**
     * Text containing a newline gets font_main_1 as its base color and the configured color from
     * the first newline to the end: for "Name\n+2.5%", "Name" keeps the base color and the line
     * break plus "+2.5%" take the configured one. Text without a newline is colored by TxtUtils.
     * Bold is set or cleared explicitly because recycled TextViews keep their paint flags.
     */
    public void renderDefaultType(final TextView textView, ListBean data) {
        String text = data.text;
        if (text == null) {
            text = "";
        }
        int div = text.indexOf("\n");
        if (div != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
            int length = text.length();
            // 换行之后的内容使用配置的颜色
            style.setSpan(new ForegroundColorSpan(findColorById(data.getColor())), div, length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(style);
        } else {
            TxtUtils.setTextColorByType(context, textView, data.getColor(), data.text);
        }

        if (data.bold == 1) {
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Dispatches on data.type, treating null or empty as the default case; every click handler is
     * set on root, the whole cell, and only the ext case uses width.
     */
    private void renderItemText(final int row, final TextView textView, View root, final ListBean data, int width) {
        String type = "";
        if (!TextUtils.isEmpty(data.type)) {
            type = data.type;
        }

        // The text itself is made non-clickable so it does not take taps meant for root.
        textView.setClickable(false);
        switch (type) {
            case "page":
                textView.setMaxLines(2);
                // On tap, no param does nothing and a param with both type and url goes to
                // switchByParam; otherwise url goes to switchAllActivityByTag, then code to the
                // stock detail, and a param with neither does nothing.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.param == null) {
                            return;
                        }
                        // 同时有type和url字段时走 ActivitySwitchCenter.switchByParam
                        if (data.param.containsKey("type") && data.param.containsKey("url")) {
                            ActivitySwitchCenter.switchByParam(data.param);
                            return;
                        }

                        if (data.param.get("url") != null) {
                            ActivitySwitchCenter.switchAllActivityByTag(data.param.get("url"), data.param);
                        } else if (data.param.get("code") != null) {
                            ActivitySwitchCenter.switchToStockDetail(data.param);
                        }
                    }
                });

                // renderDefaultType sets its own color, so the blue override below has to come
                // after it.
                renderDefaultType(textView, data);
                // 未启用时字体使用蓝色
                if (!linkEnabled) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.font_blue_2371e9));
                }

                break;

            case "html":
                textView.setMaxLines(2);
                textView.setTextColor(ContextCompat.getColor(context, R.color.font_blue_2371e9));
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the web view only when the url is non-empty, passing the cell text
                        // as the title.
                        if (null != data && null != data.param && !TextUtils.isEmpty(data.param.get("url"))) {
                            Intent intent = new Intent(context, QcgWebViewActivity.class);
                            intent.putExtra("title", data.text);
                            intent.putExtra("intent_url", data.param.get("url"));
                            context.startActivity(intent);
                        }
                    }
                });
                break;

            case "ext":
                // maxLines is raised to 100 before measuring so the layout reports the full line
                // count, then set back to 2 for display. Text that wraps to three lines at this
                // width, or any non-empty style, makes the cell blue and clickable; two lines with
                // no style leave it black and not clickable. This case reads data.param without a
                // null check, so ext beans need a param map.
                textView.setMaxLines(100);
                // 按列宽测量，以得到文字行数
                int textViewWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int textViewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(textViewWidth, textViewHeight);

                Layout layout = textView.getLayout();
                final String style = data.param.get("style");
                // 超过两行或配置了style时可点击
                if (layout.getLineCount() > 2 || !TextUtils.isEmpty(style)) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.font_blue_2371e9));
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog text is "t:v": t "PE" and v "12.3" give "PE:12.3". style
                            // is parsed as JSON into StyleClickParam items; Gson returns null for
                            // an empty or null string, and the dialog then shows no links.
                            String text = data.param.get("t") + ":" + data.param.get("v");
                            List<StyleClickParam> params = GsonHelper.getGson().fromJson(style,
                                    new TypeToken<List<StyleClickParam>>() {
                                    }.getType());

                            showFeatureExpDialog(data.param.get("t"), text, params, context);
                        }
                    });

                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    root.setOnClickListener(null);
                }
                textView.setMaxLines(2);
                break;

            case "alert":// 概念释义
                // 点击
                textView.setTextColor(ContextCompat.getColor(context, R.color.font_blue_2371e9));
                // Shows the same "t:v" dialog as ext, but never with links, and forces the text to
                // bold.
                textView.getPaint().setFakeBoldText(true);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = data.param.get("t") + ":" + data.param.get("v");
                        showFeatureExpDialog(data.param.get("t"), text, null, context);
                    }
                });

                break;

            default:
                // setOnClickListener(null) does not clear clickability, so setClickable(false) is
                // needed to stop a recycled cell from still reacting to taps.
                root.setOnClickListener(null);
                root.setClickable(false);
                renderDefaultType(textView, data);
                break;
        }
    }

    /** 右侧列渲染 **/
    public void rightNormalView(final int row, final List<ListBean> rowData) {
        // 取消scrollView滚动事件监听
        observableScrollView.setScrollViewListener(null);

        // hasChart: 是否有列表中的走势图
        boolean hasChart = false;
        // The right cells are rebuilt or resized first, then bean i is bound to cell i for i from
        // 1; index 0 belongs to the left column.
        initRightItem();
        for (int i = 1; i < rowData.size(); i++) {
            // Each cell is bound inside its own try, so a single failure only skips that cell and
            // the loop continues. Examples are a bean with no matching cell, where normalViews
            // gives null, or an unparsable text_bg.
            try {
                View item = normalViews.get(i);
                Object tag = item.getTag();
                InnerItemHolder holder;
                // The InnerItemHolder is cached in the cell's tag, so views are bound once per
                // inflated cell and reused on later binds.
                if (tag instanceof InnerItemHolder) {
                    holder = (InnerItemHolder) tag;
                } else {
                    holder = new InnerItemHolder(item);
                    item.setTag(holder);
                }

                TextView tvContent = holder.tvContent;
                // Cleared first so that if parsing text_bg throws, the cell shows nothing rather
                // than the previous row's text.
                tvContent.setText("");
                // 增加字段配置文字背景色
                if (!TextUtils.isEmpty(rowData.get(i).text_bg)) {
                    int bgColor = Color.parseColor(rowData.get(i).text_bg);
                    tvContent.setText(SpanUtils.textBackground(rowData.get(i).text, bgColor));
                } else {// 默认使用text显示
                    tvContent.setText(rowData.get(i).text);
                }

                // 按类型渲染文字
                renderItemText(row, tvContent, item, rowData.get(i), item.getLayoutParams().width);
                int visibility = TextUtils.isEmpty(rowData.get(i).text) ? View.GONE : View.VISIBLE;
                tvContent.setVisibility(visibility);

                loadIconView(holder.ivIcon, rowData.get(i).attr_tag);

                loadAvatar(holder.ivAvatra, rowData.get(i));
                // bindExtra and bindChart read this.rowData, the list stored by renderNomal,
                // rather than the parameter.
                holder.bindExtra(this.rowData.get(i));
                holder.bindChart(this.rowData.get(i));
                if (rowData.get(i).chart_data != null) {
                    hasChart = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The remark needs both showRemark and a remark on the first bean, and its HTML is
        // converted to text. Its top margin is 0 when any cell has a chart and -15 dp otherwise,
        // which pulls it up closer to rows without charts.
        if (showRemark && !TextUtils.isEmpty(rowData.get(0).remark)) {
            txtRemark.setVisibility(View.VISIBLE);
            if (txtRemark.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) txtRemark
                        .getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dip2px(context, hasChart ? 0 : -15f);
            }
            txtRemark.setText(SpanUtils.htmlToText(rowData.get(0).remark));
        } else {
            txtRemark.setVisibility(View.GONE);
        }

        // Right-side taps and long presses report the same table and row as the left container's
        // handlers.
        rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemRows, row);
                    return;
                }
            }
        });

        rightContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    boolean isScreener = "1".equals(clickMode);
                    return itemLongClickListener.onItemLongClick(itemRows.get(row), isScreener, layoutItem);
                }

                return false;
            }
        });

        // 绑定新数据时，同步滚动位置
        int baseLineX = offView.getOffSetX();
        if (observableScrollView.getScrollX() != offView.getOffSetX()) {
            // 当前不一致，则同步一致
            KLog.i("NormalViewHolder", "position:" + row + ",init scrollX:" + baseLineX);
            observableScrollView.setScrollX(baseLineX);
            if (observableScrollView.getScrollX() != baseLineX) {
                KLog.i("NormalViewHolder", "position:" + row + ",set scrollX error");
            }
        }

        // 恢复滚动事件监听
        observableScrollView.setScrollViewListener(scrollListener);
    }

    /** 初始化显示右侧item，控制显示 **/
    public void initRightItem() {
        // Needs columnWeights and mHeadInfo to be set. The visible column count is the smaller of
        // the two sizes, and column 0 is the left cell, so 5 weights and 4 headers give right
        // cells for columns 1 to 3.
        int defaultWidth = context.getResources().getDimensionPixelOffset(R.dimen.width_scroll_column_new_ch_layout);

        // 初始化rightContainer的子view,从第二个开始，设置宽度
        int visibleColumnNum = Math.min(columnWeights.size(), mHeadInfo.size());

        // When the container already holds that many children they are reused, only resized and
        // recolored, and normalViews keeps the cells from the earlier build; any other count
        // removes all children and inflates new ones.
        boolean needUpdate = (rightContainer.getChildCount() == visibleColumnNum - 1);
        // 子view数量与列数一致时只更新宽度和背景
        if (needUpdate) {
            for (int i = 1; i < visibleColumnNum; i++) {
                // Child i-1 is the cell for column i because the container holds no left cell.
                View item = rightContainer.getChildAt(i - 1);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                float weight;
                try {
                    weight = Float.valueOf(columnWeights.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    weight = 0;
                }
                // Width is the base width times the weight: a base of 80 px and weight "1.2" give
                // 96 px. An unparsable weight gives 0, which collapses the cell.
                params.width = (int) (defaultWidth * weight);
                HolderUtils.setViewBgColor(bgConfigs, i, item);
            }

        } else {
            // A fresh map is built alongside the new cells; holders cached in the old cells' tags
            // go away with those views.
            normalViews = new HashMap<Integer, View>();
            rightContainer.removeAllViews();

            for (int i = 1; i < visibleColumnNum; i++) {
                float weight;
                try {
                    weight = Float.valueOf(columnWeights.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    weight = 0;
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (defaultWidth * weight),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Inflated without a parent, so its layout params are set explicitly just below.
                View item = inflater.inflate(R.layout.adapter_new_ch_layout_right_item, null);
                if (item.getParent() != null) {
                    ViewGroup vGroup = (ViewGroup) item.getParent();
                    vGroup.removeView(item);
                }
                item.setLayoutParams(params);

                HolderUtils.setViewBgColor(bgConfigs, i, item);
                normalViews.put(i, item);
                rightContainer.addView(item);
            }
        }
    }

    /**
     * Entry point for binding a row. All configuration is stored first because the helpers and
     * click listeners read these fields, then the left column, right cells and relative line are
     * rendered in that order. rightNormalView must run before the background loop below, since
     * initRightItem fills normalViews; rowData must hold at least one bean.
     */
    public void renderNomal(List<List<ListBean>> itemRows, List<String> columnWeights, List<HeadInfoBean> headInfo,
            List<ConfigBean> bgConfigs, String clickMode, boolean linkEnabled, boolean relativeEnabled, final int row,
            final List<ListBean> rowData, boolean showRemark, NewCHChangeListener changeListener,
            OffView offView, ObservableScrollView.ScrollViewListener scrollListener, ItemClickListener itemClickListener,
            ItemLongClickListener itemLongClickListener) {
        this.itemRows = itemRows;
        this.columnWeights = columnWeights;
        this.mHeadInfo = headInfo;
        this.bgConfigs = bgConfigs;
        this.clickMode = clickMode;
        this.rowData = rowData;
        this.position = row;
        this.showRemark = showRemark;
        this.linkEnabled = linkEnabled;
        this.relativeEnabled = relativeEnabled;
        this.changeListener = changeListener;
        this.offView = offView;
        this.scrollListener = scrollListener;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;

        // 左侧
        leftNormalView(row, rowData);
        // 右侧
        rightNormalView(row, rowData);
        // 底部关联内容
        renderRelativeContent(row, rowData);

        // 默认的item背景颜色
        layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white_bg));
        // showSelectedBg switches each right cell, the scroll view and the left container to
        // ffede0_2_19 instead of white_bg, while layoutItem always gets white_bg.
        boolean isYellow = rowData.get(0).showSelectedBg;
        for (View item : normalViews.values()) {
            item.setBackgroundColor(context.getResources().getColor(isYellow ? R.color.ffede0_2_19 : R.color.white_bg));
        }
        observableScrollView
                .setBackgroundColor(context.getResources().getColor(isYellow ? R.color.ffede0_2_19 : R.color.white_bg));

        leftContainer.setBackgroundColor(
                context.getResources().getColor(isYellow ? R.color.ffede0_2_19 : R.color.white_bg));

    }

    /**
     * Registers the callback that is told when a tap folds or unfolds the relative line.
     */
    public void setmEventListener(Event eventListener) {
        this.foldListener = eventListener;
    }

    /**
     * The title falls back to 概念释义 when empty. With style params, each key inside the detail
     * becomes a tappable span that navigates with its matching Param; keys and listeners are built
     * in parallel, so index i in one matches index i in the other.
     */
    public void showFeatureExpDialog(String titleValue, String detail, List<StyleClickParam> param, Context context) {
        View featureView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sed_feature, null);
        TextView title = (TextView) featureView.findViewById(R.id.txt_dialog_sed_title);
        TextView desc = (TextView) featureView.findViewById(R.id.txt_dialog_sed_desc);
        ImageView close = (ImageView) featureView.findViewById(R.id.img_dialog_sed_close);

        if (!TextUtils.isEmpty(titleValue)) {
            title.setText(titleValue);
        } else {
            title.setText("概念释义");
        }
        if (param != null && param.size() != 0) {
            List<String> keys = new ArrayList<>();
            List<View.OnClickListener> listeners = new ArrayList<>();
            for (int i = 0; i < param.size(); i++) {
                keys.add(param.get(i).key);
                final Param onclickParam = param.get(i).value;
                listeners.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(onclickParam);
                    }
                });
            }
            desc.setText(SpanUtils.clickSpan(detail, ResUtils.getColorResource(R.color.blue_2371e9),
                    keys, listeners));
            // LinkMovementMethod lets the tappable spans in the text receive touches.
            desc.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            desc.setText(detail);
        }

        // Kept in a field so the close button and dismissFeatureDialog can dismiss it.
        this.featureDialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFeatureDialog();
            }
        });
        this.featureDialog.setCancelable(true);
        this.featureDialog.setCanceledOnTouchOutside(true);
        this.featureDialog.show();

        Window window = this.featureDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(featureView);
        // Width is five sevenths of the screen width, so a 1080 px screen gives 771 px; the height
        // wraps the content.
        window.setLayout((int) (ScreenUtils.getScreenW(context) * 5 / 7.0), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Nulls the field after dismissing, so repeated calls do nothing.
     */
    public void dismissFeatureDialog() {
        if (this.featureDialog != null) {
            this.featureDialog.dismiss();
            this.featureDialog = null;
        }
    }

    /**
     * Views of one right cell; rightNormalView creates one per inflated cell and stores it in that
     * cell's tag.
     */
    static class InnerItemHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatra;
        @BindView(R.id.tv_content_extra)
        TextView tvContentExtra;
        @BindView(R.id.v_draw)
        DxwViewDraw vDraw;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        View rootView;

        private Context context;

        public InnerItemHolder(View itemView) {
            rootView = itemView;
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * A bean without chart_data hides the chart. Otherwise every bind installs a new
         * FenshiDraw, so its lazily computed range always matches the new data;
         * setWillNotDraw(false) keeps the view's drawing from being skipped, and postInvalidate
         * schedules a redraw.
         */
        public void bindChart(ListBean list_bean) {
            if (list_bean.chart_data == null) {
                vDraw.setVisibility(View.GONE);
                return;
            }
            vDraw.setVisibility(View.VISIBLE);

            vDraw.setWillNotDraw(false);
            vDraw.setmDrawContentProvider(new FenshiDraw(rootView.getContext(), list_bean.chart_data));
            vDraw.postInvalidate();
        }

        /**
         * text_extra is a nested bean shown with the main text. Its font_size is applied in dp,
         * its text is converted from HTML, and bold is set or cleared from bold == 1.
         */
        public void bindExtra(ListBean list_bean) {

            ListBean extra = list_bean.text_extra;
            if (extra == null) {
                tvContentExtra.setVisibility(View.GONE);
                return;
            }
            tvContentExtra.setVisibility(View.VISIBLE);

            tvContentExtra.setTextSize(TypedValue.COMPLEX_UNIT_DIP, extra.font_size);
            tvContentExtra.setTextColor(TxtUtils.getColor(context, extra.getColor(), extra.text));
            tvContentExtra.setText(SpanUtils.htmlToText(extra.text));
            tvContentExtra.getPaint().setFakeBoldText(extra.bold == 1);
        }
    }

    /**
     * Draws a trend line for partBean.list inside a DxwViewDraw. The value range is computed once
     * on the first draw, a dashed line marks pre_close, and the area under the line is filled with
     * a vertical gradient.
     */
    public static class FenshiDraw implements DxwViewDraw.DrawContentProvider {
        private Context context;

        private FenshiDrawPartBean partBean;
        private float stepX;
        private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * computeRange lowers rangeMin and raises rangeMax from these starting values as it scans
         * the data.
         */
        private float rangeMin = 10000000;
        private float rangeMax = -1000000;
        /**
         * The highest data value before pre_close widens the range; the fill gradient starts at
         * its height.
         */
        private float dataMax;
        /**
         * Guards computeRange so the range and colors are derived once per instance; bindChart
         * creates a new instance for new data.
         */
        private boolean rangeReady = false;

        private int lineColor;
        private int fillTopColor;
        private int fillBottomColor;

        private PointF lastPoint = new PointF();

        public FenshiDraw(Context context, FenshiDrawPartBean partBean) {
            this.context = context;
            this.partBean = partBean;
            linePaint.setStrokeWidth(ScreenUtils.dip2px(context, 0.7f));
            gridPaint.setStrokeWidth(ScreenUtils.dip2px(context, 0.7f));
            gridPaint.setColor(ColorUtils.parseColor("#cccccc"));
        }

        private void drawGridLine(DxwViewDraw drawer, Canvas canvas, float y) {
            // Draws 10 px dashes every 18 px from the left padding to the right edge, starting at
            // x 0, 18 and 36 when there is no padding.
            int gap = 18;
            for (int i = drawer.getPaddingLeft(); i <= drawer.getWidth() - drawer.getPaddingRight(); i += gap) {
                canvas.drawLine(i, y, i + 10, y, gridPaint);
            }
        }

        private int getContentHeight(DxwViewDraw drawer) {
            return drawer.getHeight() - drawer.getPaddingTop() - drawer.getPaddingBottom();
        }

        private int getContentWidth(DxwViewDraw drawer) {
            return drawer.getWidth() - drawer.getPaddingLeft() - drawer.getPaddingRight();
        }

        private PointF pointAt(DxwViewDraw drawer, int i) {
            PointF point = new PointF();

            // x moves right from the left padding by stepX per data index, and y comes from
            // valueToY.
            point.x = drawer.getPaddingLeft() + i * stepX;
            point.y = valueToY(drawer, partBean.list.get(i));

            return point;
        }

        /**
         * Clamps the value into the range, maps it to 0..1 (0.5 when the range is flat) and
         * measures that fraction up from the bottom padding. With range 9 to 11, value 10, height
         * 100 and no padding, delta is 0.5 and y is 50.
         */
        private float valueToY(DxwViewDraw drawer, float value) {

            if (value > rangeMax) {
                value = rangeMax;
            }
            if (value < rangeMin) {
                value = rangeMin;
            }
            float delta = rangeMax > rangeMin ? (value - rangeMin) / (rangeMax - rangeMin) : 0.5f;

            return drawer.getHeight() - drawer.getPaddingBottom() - delta * (getContentHeight(drawer));
        }

        private void computeRange() {
            for (int i = 0; i < partBean.list.size(); i++) {
                float v = partBean.list.get(i);

                if (v < rangeMin) {
                    rangeMin = v;
                }
                if (v > rangeMax) {
                    rangeMax = v;
                }
            }
            // dataMax keeps the data maximum before pre_close adjusts the range.
            dataMax = rangeMax;
            // A pre_close at or above the data maximum becomes the new top, and one at or below
            // the minimum becomes the bottom. One in between becomes the center by widening the
            // closer side: min 9.5, max 11 and pre_close 10 give deltaBig 1, deltaSmall 0.5 and a
            // range of 9 to 11.
            if (partBean.pre_close >= rangeMax) {
                rangeMax = partBean.pre_close;
            } else if (partBean.pre_close < rangeMax && partBean.pre_close > rangeMin) {
                float deltaBig = rangeMax - partBean.pre_close;
                float deltaSmall = partBean.pre_close - rangeMin;
                if (deltaBig > deltaSmall) {
                    rangeMin = partBean.pre_close - deltaBig;
                } else {
                    rangeMax = partBean.pre_close + deltaSmall;
                }

            } else {
                rangeMin = partBean.pre_close;
            }

            // The last value compared with pre_close picks one of the two color sets. Each fill
            // uses its line color with partial alpha at the top and zero alpha at the bottom, so
            // the fill fades downward.
            if (partBean.list.get(partBean.list.size() - 1) >= partBean.pre_close) {// 涨
                lineColor = ColorUtils.parseColor("#f23031");
                fillTopColor = ColorUtils.parseColor("#4df23031");
                fillBottomColor = ColorUtils.parseColor("#00f23031");

            } else {// 跌
                lineColor = ColorUtils.parseColor("#15af3d");
                fillTopColor = ColorUtils.parseColor("#4d15af3d");
                fillBottomColor = ColorUtils.parseColor("#0015af3d");

            }
        }

        @Override
        public void onDraw(DxwViewDraw drawer, Canvas canvas) {

            // Nothing is drawn without data, and the range is computed on the first draw that has
            // data.
            if (partBean == null || CollectionUtils.isEmtpy(partBean.list)) {
                return;
            }
            if (!rangeReady) {
                computeRange();
                rangeReady = true;
            }
            // draw base line
            drawGridLine(drawer, canvas, valueToY(drawer, partBean.pre_close));

            // Point 0 can be placed before stepX is set because its x is the left padding whatever
            // stepX is.
            lastPoint = pointAt(drawer, 0);
            // stepX spreads total_size points across the content width, scaled by scale: width
            // 200, total_size 240 and scale 1 give about 0.83 px per point, so 120 points cover
            // half the width.
            stepX = (getContentWidth(drawer) * 1.0f) / partBean.total_size * partBean.scale;

            linePaint.setColor(lineColor);
            // linePaint is shared by the line and the fill, so the shader left over from the
            // previous fill must be cleared before the lines are drawn.
            linePaint.setShader(null);

            Path path = new Path();
            // The path starts at the bottom-left corner, follows the data points and drops back to
            // the bottom under the last point, enclosing the area under the line.
            path.moveTo(drawer.getPaddingLeft(), drawer.getHeight() - drawer.getPaddingBottom());
            path.lineTo(lastPoint.x, lastPoint.y);

            // draw trend area
            for (int i = 1; i < partBean.list.size(); i++) {
                PointF point = pointAt(drawer, i);
                path.lineTo(point.x, point.y);
                canvas.drawLine(lastPoint.x, lastPoint.y, point.x, point.y, linePaint);
                lastPoint = point;
            }

            // draw bottom fill area
            path.lineTo(lastPoint.x, drawer.getHeight() - drawer.getPaddingBottom());
            path.close();
            linePaint.setStyle(Paint.Style.FILL);
            // The gradient runs from the y of dataMax down to the bottom edge.
            Shader shader = new LinearGradient(drawer.getPaddingLeft(), valueToY(drawer, dataMax),
                    drawer.getPaddingLeft(), drawer.getHeight() - drawer.getPaddingBottom(), fillTopColor, fillBottomColor,
                    Shader.TileMode.CLAMP);
            linePaint.setShader(shader);
            canvas.drawPath(path, linePaint);

        }
    }
}
