/*
 * Edits which groups one watchlist stock belongs to. start fetches the stock's groups, showDialog
 * builds a grid of them plus a trailing add cell, and save posts the ticked group ids. A
 * successful save sets saved and closes the dialog. Every close calls Event.onDismiss with saved,
 * whatever caused the close.
 */
package com.dalberix.dxw.uc.zixuan.wrap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.zixuan.adapter.StockGroupAdapter;
import com.dalberix.dxw.uc.zixuan.bean.StockGroupData;
import com.dalberix.dxw.uc.zixuan.bean.StockGroupItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts one watchlist stock into groups: loads the stock's groups (/dxwapp/zixuan/stockGrouping),
 * lets the user tick them, and saves the ticked ones (/dxwapp/zixuan/stockGroupSave). The last
 * cell opens the group settings (Event.onGotoSetting). Event.onDismiss(true) tells the owner a
 * save went through, false that the dialog was left without saving.
 */
public class StockGroupEditWrap {

    public interface Event {
        void onGotoSetting();

        void onDismiss(boolean changed);
    }

    private final BaseActivity activity;
    private final String stockCode;
    private Event mEventListener;
    private Dialog dialog;
    /**
     * Once a save succeeds, this flag stays true for the wrap, and every later dismissal reports
     * it.
     */
    private boolean saved;

    public StockGroupEditWrap(BaseActivity activity, String stockCode) {
        this.activity = activity;
        this.stockCode = stockCode;
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    public void start() {
        // An empty stock code sends no request and shows no dialog.
        if (TextUtils.isEmpty(stockCode)) return;
        Map<String, String> params = new HashMap<>();
        params.put("code", stockCode);
        HttpHelper.getInstance().getStockGroupData(params, new BaseSubscriber<ResBean<StockGroupData>>(activity, true) {
            @Override
            public void onSuccess(ResBean<StockGroupData> result) {
                if (!result.isSuccess()) {
                    activity.showBlankToast(result.getMsg());
                    return;
                }
                // A successful answer without data shows nothing.
                if (result.getData() != null) {
                    showDialog(result.getData());
                }
            }
        });
    }

    private void showDialog(StockGroupData data) {
        // Works on a copy, so the add cell is never appended to the server's list.
        final List<StockGroupItem> items = new ArrayList<>();
        if (data.list != null) {
            items.addAll(data.list);
        }
        StockGroupItem addItem = new StockGroupItem();
        addItem.setAdd(true);
        // The add cell always comes last, after the server's groups.
        items.add(addItem);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_stock_group_edit, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(data.name) ? "设置分组" : data.name + " 设置分组");
        StockGroupAdapter adapter = new StockGroupAdapter(activity, items);
        adapter.setmEventListener(new StockGroupAdapter.Event() {
            @Override
            public void onGoToSetting() {
                // Closing here also runs the dismiss listener, so the owner receives onDismiss as
                // well as onGotoSetting.
                dialog.dismiss();
                if (mEventListener != null) {
                    mEventListener.onGotoSetting();
                }
            }
        });
        ((GridView) view.findViewById(R.id.gv_group)).setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(items);
            }
        });
        // Runs on every close: cancel, back, a successful save or the settings cell.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mEventListener != null) {
                    mEventListener.onDismiss(saved);
                }
            }
        });
        dialog.show();
    }

    private void save(List<StockGroupItem> items) {
        // Joins the ticked ids with commas, so ticked groups 3 and 7 give "3,7". The add cell is
        // skipped, and nothing ticked sends "".
        StringBuilder groupIds = new StringBuilder();
        for (StockGroupItem item : items) {
            if (item.isAdd() || !item.isSelected()) continue;
            if (groupIds.length() > 0) groupIds.append(',');
            groupIds.append(item.group_id);
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", stockCode);
        params.put("group_ids", groupIds.toString());
        HttpHelper.getInstance().postZixuanStockGroupSave(params, new BaseSubscriber<ResBean>(activity, true) {
            @Override
            public void onSuccess(ResBean result) {
                if (!result.isSuccess()) {
                    activity.showBlankToast(result.getMsg());
                    return;
                }
                // Set before dismiss, so the dismiss listener reports true.
                saved = true;
                activity.showBlankToast("分组设置成功");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
