/*
 * Shows a small popup menu with up to three actions (copy, reply and withdraw) above an anchor
 * view and forwards taps to an Event. The PopupWindow and its inflated content view are created on
 * the first show and reused afterwards. Each later call therefore only resets item visibility,
 * dividers and click listeners. dismissPopupWindow closes the window if it is showing and does
 * nothing before the first show.
 */
package com.dalberix.dxw.uc.message.wrap;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.ScreenUtils;

public class PopupMenuWrap {
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;

    public interface Event {
        void onCopyClick();
        void onReplyClick();
        void onWithdrawClick();
    }

    public PopupMenuWrap(Context context) {
        this.context = context;
    }

    public void dismissPopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns without showing anything when all three flags are false; a null listener makes the
     * items inert rather than failing.
     */
    public void showPopupWindow(View v, boolean isCopy, boolean isReply, boolean showRewrite, final Event listener) {
        if (!isCopy && !isReply && !showRewrite) {
            return;
        }

        // Builds the window only once, so later calls reuse the same content view and state left
        // by earlier calls.
        if (null == popupWindow) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_copy_and_reply, null);

            popupWindow = new PopupWindow(context);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(contentView);
            // The background drawable together with outside-touchable and focusable lets touches
            // outside the window close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        TextView tvCopy = contentView.findViewById(R.id.tv_copy);
        ViewGroup vgReply = contentView.findViewById(R.id.vg_reply);
        TextView tvReply = contentView.findViewById(R.id.tv_reply);

        ViewGroup vgRewrite = contentView.findViewById(R.id.vg_withrew);
        TextView tvRewite = contentView.findViewById(R.id.tv_withrew);

        tvCopy.setVisibility(isCopy ? View.VISIBLE : View.GONE);
        vgReply.setVisibility(isReply ? View.VISIBLE : View.GONE);
        vgRewrite.setVisibility(showRewrite ? View.VISIBLE : View.GONE);

        // Both dividers are reset to visible first, because the reused view may still carry a
        // divider hidden by an earlier call.
        vgReply.findViewWithTag("line").setVisibility(View.VISIBLE);
        vgRewrite.findViewWithTag("line").setVisibility(View.VISIBLE);
        // With copy hidden, the divider of whichever group now comes first is hidden; e.g. copy
        // off, reply off and withdraw on hides withdraw's divider.
        if (!isCopy) {
            if (isReply) {
                vgReply.findViewWithTag("line").setVisibility(View.GONE);
            } else {
                vgRewrite.findViewWithTag("line").setVisibility(View.GONE);
            }
        }

        // Listeners are reassigned on every call so that taps reach the listener passed this time,
        // not an earlier one.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCopyClick();
                }
            }
        });

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onReplyClick();
                }
            }
        });

        tvRewite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onWithdrawClick();
                }
            }
        });

        // Centers a 120dp-wide box over the anchor and places it 40dp above the anchor's top. For
        // example, an anchor at x=100 and 400px wide, with 120dp equal to 360px, gives x = 100 +
        // (400-360)/2 = 120.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP,
                location[0] + (v.getWidth() - ScreenUtils.dip2px(context, 120)) / 2,
                location[1] - ScreenUtils.dip2px(context, 40));
    }

}
