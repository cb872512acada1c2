/*
 * Shows stock rows. Each ListBean supplies a name, code and change value, an optional HTML extra
 * line, and a row of tag images. It also supplies up to three attribute key/value pairs and a
 * description. The adapter sizes itself from its list and passes each position's bean to a Holder.
 * The holder's fillData then reads that bean as mBean and sets, resets or hides each part of the
 * row. Attribute value colours come from the bean when they parse; otherwise they fall back to the
 * colours the layout gave each view.
 */
package com.dalberix.dxw.stock.eventindustry.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.CommonHolder;
import com.dalberix.dxw.stock.eventindustry.bean.AttrBean;
import com.dalberix.dxw.stock.eventindustry.bean.ListBean;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class StocksAdapter extends BaseNewHolderAdapter<List<ListBean>, StocksAdapter.Holder> {

    public StocksAdapter(Context context, List<ListBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemCount(List<ListBean> data) {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends CommonHolder<ListBean> {
        TextView txtName, txtCode, txtP, txtExt, txtAttrK1, txtAttrV1, txtAttrK2, txtAttrV2, txtAttrK3, txtAttrV3, txtDesc;
        LinearLayout layoutTag, layoutAttr;
        /**
         * These are the text colours the layout gives the three attribute value views. They are
         * captured once at construction so that fillData can restore them on a recycled row after
         * a bean's colour was applied.
         */
        ColorStateList attrV1Colors, attrV2Colors, attrV3Colors;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_industry_stocks, parent, false));
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtCode = (TextView) itemView.findViewById(R.id.txt_code);
            txtP = (TextView) itemView.findViewById(R.id.txt_p);
            txtExt = (TextView) itemView.findViewById(R.id.tv_extra);
            layoutTag = (LinearLayout) itemView.findViewById(R.id.layout_tag);
            layoutAttr = (LinearLayout) itemView.findViewById(R.id.layout_attr);
            txtAttrK1 =(TextView) itemView.findViewById(R.id.txt_k1);
            txtAttrV1 = (TextView) itemView.findViewById(R.id.txt_v1);
            attrV1Colors = txtAttrV1.getTextColors();
            txtAttrK2 = (TextView) itemView.findViewById(R.id.txt_k2);
            txtAttrV2 = (TextView) itemView.findViewById(R.id.txt_v2);
            attrV2Colors = txtAttrV2.getTextColors();
            txtAttrK3 = (TextView) itemView.findViewById(R.id.txt_k3);
            txtAttrV3 = (TextView) itemView.findViewById(R.id.txt_v3);
            attrV3Colors = txtAttrV3.getTextColors();
            txtDesc = (TextView) itemView.findViewById(R.id.txt_desc);
        }

        /**
         * Hides the view for null or empty text instead of showing a blank. It makes the view
         * visible again otherwise, because a recycled row may have hidden it earlier.
         */
        private void bindText(TextView txt, String data) {
            if (!TextUtils.isEmpty(data)) {
                txt.setVisibility(View.VISIBLE);
                txt.setText(data);
            } else {
                txt.setVisibility(View.GONE);
            }
        }

        @Override
        protected void fillData() {
            super.fillData();
            ListBean itemBean = mBean;
            Context context = mContext;
            bindText(txtName, itemBean.name);
            bindText(txtCode, itemBean.code);
            bindText(txtP, itemBean.zdf);
            // TxtUtils runs after bindText on the same view and value, so whatever it sets is what
            // the row keeps.
            TxtUtils.setTxtStockValueWithAdd(context, txtP, itemBean.zdf);

            if (TextUtils.isEmpty(itemBean.ext_text)) {
                txtExt.setVisibility(View.GONE);
            } else {
                txtExt.setVisibility(View.VISIBLE);
                // ext_text is treated as HTML and rendered through SpanUtils.htmlToText.
                txtExt.setText(SpanUtils.htmlToText(itemBean.ext_text));
            }

            // Tag images are added as new views on each bind, so the old ones are removed first.
            // Without this, a recycled row would pile up images.
            layoutTag.removeAllViews();
            if (itemBean.tag != null && itemBean.tag.size() > 0) {
                layoutTag.setVisibility(View.VISIBLE);
                for (int i = 0;i < itemBean.tag.size(); i++) {
                    TagBean tagBean = itemBean.tag.get(i);
                    // Tags that are null or have no URL are skipped. If none has a URL, the layout
                    // stays visible but empty.
                    if (tagBean != null && !TextUtils.isEmpty(tagBean.url)) {
                        ImageView iv = new ImageView(context);
                        int h = ScreenUtils.dip2px(context, 13);
                        // The width keeps the tag's aspect ratio at a fixed 13dp height. For
                        // example, a tag 60 wide and 20 high, with dip2px returning 39, gets 60 /
                        // 20.0 * 39 = 117px. With h of zero, the float division yields infinity or
                        // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                        int w = (int) (tagBean.w / (tagBean.h * 1.0f) * h);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
                        iv.setLayoutParams(layoutParams);
                        // The margin is set after setLayoutParams and still applies, because the
                        // view holds this same params object.
                        layoutParams.setMargins(ScreenUtils.dip2px(context, 5), 0, 0, 0);
                        ImageLoaderUtil.displayImage(iv, tagBean.url);
                        layoutTag.addView(iv);
                    }
                }
            } else {
                layoutTag.setVisibility(View.GONE);
            }

            // With two entries, for example, slots one and two are filled and the slot-three views
            // are hidden. Slot one is never hidden. If its entry is null, its views simply keep
            // whatever the row showed before.
            if (itemBean.attr != null && itemBean.attr.size() > 0) {
                layoutAttr.setVisibility(View.VISIBLE);
                AttrBean attrBean = itemBean.attr.get(0);
                if (attrBean != null) {
                    txtAttrK1.setText(itemBean.attr.get(0).t);
                    txtAttrV1.setText(itemBean.attr.get(0).v);
                    try {
                        // Appending "" turns a null colour into "null". parseColor rejects it, and
                        // the catch restores the layout's original colour.
                        txtAttrV1.setTextColor(Color.parseColor(itemBean.attr.get(0).color + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        txtAttrV1.setTextColor(attrV1Colors);
                    }
                }
                // Slots two and three are shown only when the list reaches that index and the
                // entry there is non-null. Otherwise both the key view and the value view are
                // hidden.
                if (itemBean.attr.size() > 1 && itemBean.attr.get(1) != null) {
                    txtAttrK2.setVisibility(View.VISIBLE);
                    txtAttrV2.setVisibility(View.VISIBLE);
                    txtAttrK2.setText(itemBean.attr.get(1).t);
                    txtAttrV2.setText(itemBean.attr.get(1).v);
                    // Slot two only parses a colour when one is given; otherwise, as on a bad
                    // colour, the layout's original colour is used.
                    txtAttrV2.setTextColor(attrV2Colors);
                    try {
                        if(!TextUtils.isEmpty(itemBean.attr.get(1).color)) {
                            txtAttrV2.setTextColor(Color.parseColor(itemBean.attr.get(1).color));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    txtAttrK2.setVisibility(View.GONE);
                    txtAttrV2.setVisibility(View.GONE);
                }
                if (itemBean.attr.size() > 2 && itemBean.attr.get(2) != null) {
                    txtAttrK3.setVisibility(View.VISIBLE);
                    txtAttrV3.setVisibility(View.VISIBLE);
                    txtAttrK3.setText(itemBean.attr.get(2).t);
                    txtAttrV3.setText(itemBean.attr.get(2).v);
                    try {
                        // Uses the same fallback as slot one: a missing or malformed colour
                        // reaches the catch, which restores the layout's colour.
                        txtAttrV3.setTextColor(Color.parseColor(itemBean.attr.get(2).color + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        txtAttrV3.setTextColor(attrV3Colors);
                    }
                } else {
                    txtAttrK3.setVisibility(View.GONE);
                    txtAttrV3.setVisibility(View.GONE);
                }
                // The description is bound only when at least one attribute exists. With no
                // attributes, only layoutAttr's visibility changes.
                bindText(txtDesc, itemBean.desc);
            } else {
                layoutAttr.setVisibility(View.GONE);
            }
        }
    }
}
