/*
 * Shows a tree of course table entries as list rows, with each row's children nested in its
 * llChild container. For each child, bindItem inflates a fresh row and Holder and binds it by
 * recursing. Two indices drive the styling. The item's level string, parsed to an int starting at
 * 1, sets the paddings and the size and colour of the right text. The nesting depth, 0 for top
 * rows, sets the size, colour and indent of the left text. Clicks on rows that are video courses
 * or carry a param go to the Event listener.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.course.bean.CourseTabItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.span.ImageSpanSupportCenter;

import java.util.List;

public class CourseTabAdapter extends BaseHolderAdapter<CourseTabItem, CourseTabAdapter.Holder> {

    /**
     * paddingTop and paddingBottom are in dp and indexed by level - 1. textSizes and textColors
     * are indexed by both level - 1 and depth. Each array has three entries, so level must be 1 to
     * 3 and depth 0 to 2, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private int[] paddingTop = {20, 13, 9};
    private int[] paddingBottom = {2, 13, 9};
    private int[] textSizes = {16, 16, 14};
    private int[] textColors = {R.color.font_main_1, R.color.font_main_1, R.color.font_assist_2};
    /**
     * Prefixes for item.number; each deeper level gets a longer run of spaces, giving a visual
     * indent.
     */
    private String[] indents = {"   ", "       ", "             "};

    /**
     * The click closures read eventListener when a click happens, so a listener set after rows are
     * bound still receives their clicks.
     */
    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    /**
     * Null until set; clicks are then ignored.
     */
    private Event eventListener;

    public interface Event {

        public void onItemClick(CourseTabItem item);
    }

    public CourseTabAdapter(Context context, List<CourseTabItem> list) {
        super(context, list);
    }

    /**
     * Binds one item into holder, then rebuilds its children below it by recursing with depth + 1.
     * It returns convertView unchanged.
     */
    private View bindItem(int position, View convertView, final CourseTabItem item, CourseTabAdapter.Holder holder, int depth) {
        // Video courses are always clickable; other items are clickable only when param is
        // non-null.
        if(item.isVideoCourse()){
            holder.vgTableConent.setBackgroundResource(R.drawable.sel_course_table);
            holder.vgTableConent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventListener!=null){
                        eventListener.onItemClick(item);
                    }
                }
            });

        } else {
            // A recycled row could still hold a previous item's listener and selector background,
            // so both are reset here.
            if (item.param == null){
                holder.vgTableConent.setBackgroundResource(R.color.white_bg);
                holder.vgTableConent.setOnClickListener(null);
            } else {
                holder.vgTableConent.setBackgroundResource(R.drawable.sel_course_table);
                holder.vgTableConent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(eventListener!=null){
                            eventListener.onItemClick(item);
                        }
                    }
                });
            }
        }

        // Example: level "2" gives index 1, so 13dp top and 13dp bottom padding, converted to
        // pixels.
        int paddingTop = ScreenUtils.dip2px(context, this.paddingTop[parseLevel(item) - 1]);
        int paddingBottom = ScreenUtils.dip2px(context, this.paddingBottom[parseLevel(item) - 1]);

        holder.vgTableConent.setPadding(0, paddingTop, 0, paddingBottom);

        // The icon is cleared explicitly in the else branch so a recycled row does not keep a
        // chapter icon.
        if( item.isChapter()){
            holder.tvTabLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chapter_blue, 0, 0,0);
        } else {
            holder.tvTabLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0 , 0,0);
        }


        // Example: a top-row item (depth 0) with level "3" gets a 16dp left text in font_main_1
        // and a 14dp right text in font_assist_2.
        holder.tvTabLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSizes[depth]);
        holder.tvTabLeft.setTextColor(ResUtils.getColorResource(textColors[depth]));

        holder.tvTabLeft.setText(indents[depth] +item.number);

        holder.tvTabRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSizes[parseLevel(item) -1]);
        holder.tvTabRight.setTextColor(ResUtils.getColorResource(textColors[parseLevel(item) - 1]));
        holder.tvTabRight.setLineSpacing(0, 1.2f);

        int tagPaddingLeft = ScreenUtils.dip2px(context, 3);
        // The null title is replaced in the item itself, so the builder always receives a non-null
        // string.
        item.title = item.title == null ? "" : item.title;
        SpannableStringBuilder builder  = new SpannableStringBuilder (item.title);
        // Each tag is one space carrying an image span. The drawable is scaled to 4/5 and shifted
        // 3dp right as a gap. Example: a 50x20 px drawable with a 6 px shift gets bounds (6, 0,
        // 46, 16).
        if( item.isNew()){
            Drawable nt = context.getResources().getDrawable(R.drawable.new_tag);
            nt.setBounds(tagPaddingLeft, 0, nt.getIntrinsicWidth()*4/5+tagPaddingLeft, nt.getIntrinsicHeight()*4/5);
            SpannableString gifLogo = new SpannableString(" ");
            ImageSpan imageSpan = new ImageSpanSupportCenter(nt, 2);
            gifLogo.setSpan(imageSpan,0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(gifLogo);
        }

        if( item.isFree()){
            Drawable td = context.getResources().getDrawable(R.drawable.read_tag);
            td.setBounds(tagPaddingLeft, 0, td.getIntrinsicWidth()*4/5+tagPaddingLeft, td.getIntrinsicHeight()*4/5);
            SpannableString tpGifLogo = new SpannableString(" ");
            // Unlike the new tag, this one uses a plain ImageSpan aligned to the baseline.
            ImageSpan  i = new ImageSpan(td, DynamicDrawableSpan.ALIGN_BASELINE);
            tpGifLogo.setSpan(i,0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(tpGifLogo);
        }

        holder.tvTabRight.setText(builder);

        // Only isCourse items show the bottom divider.
        if( item.isCourse()){
            holder.vBottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.vBottomLine.setVisibility(View.GONE);
        }

        // The row may be reused, so old child views are cleared first; without this, children
        // would pile up on each bind.
        holder.llChild.removeAllViews();
        if(item.child==null||item.child.size()==0){
            holder.llChild.setVisibility(View.GONE);
        }else{
            holder.llChild.setVisibility(View.VISIBLE);
            for(int i=0; i<item.child.size(); i++){
                // Child rows are not recycled: every bind inflates and binds new views for all
                // children.
                Holder childHolder = createHolder(View.inflate(context, setViewResource(),null));

                View view = bindItem(i,childHolder.itemView,item.child.get(i), childHolder,depth + 1);
                //添加子item视图布局
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.llChild.addView(view,params);
            }

        }

        return convertView;
    }

    /**
     * The level string is parsed again on every call; the result is not cached.
     */
    private int parseLevel(CourseTabItem item){
        return NumberUtils.parsetInteger(item.level);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_course_table_item;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public View bindConvertView(int position, View convertView, CourseTabItem item, Holder holder) {
        return bindItem(position, convertView, item, holder,0);
    }

    /**
     * Its five views are bound by ButterKnife when the holder is constructed.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.vg_table_content)
        ViewGroup vgTableConent;
        @BindView(R.id.tv_table_left)
        TextView tvTabLeft;
        @BindView(R.id.tv_table_right)
        TextView tvTabRight;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;
        @BindView(R.id.ll_child)
        LinearLayout llChild;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }



}
