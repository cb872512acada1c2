/*
 * Asks the user to confirm merging two accounts in a centred, fixed-width dialog. The constructor
 * stores the AccountMergeData and builds the view at once: the title and text, a two-row list with
 * the retained account first and the cancelled one second, the tips, and Cancel and OK buttons.
 * Taps on the buttons go only to the Event listener set by setmEventListener; the dialog does not
 * dismiss itself on either button.
 */
package com.dalberix.dxw.account.account.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.adapter.AccountMergeAdapter;
import com.dalberix.dxw.account.account.bean.AccountItem;
import com.dalberix.dxw.account.account.bean.AccountMergeData;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogAccountMerge extends AlertDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cancel)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private Event eventListener;
    private AccountMergeData mergeData;

    public DialogAccountMerge(Context context, AccountMergeData data) {
        super(context);
        this.mergeData = data;
        initView();
    }

    protected void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_account_merge, null);
        ButterKnife.bind(this, view);
        // Null data leaves the bound views empty, with no click handlers, no content view and an
        // unconfigured window.
        if (mergeData == null) {
            return;
        }

        tvTitle.setText(mergeData.title);
        tvDesc.setText(mergeData.text);
        List<AccountItem> data = new ArrayList<>();
        // The retained account is marked as kept before it is added, so AccountMergeAdapter gives
        // its row the highlighted tag background and the cancelled row the grey one.
        mergeData.retain.setIsKeep(true);
        data.add(mergeData.retain);
        data.add(mergeData.cancel);
        AccountMergeAdapter adapter = new AccountMergeAdapter(getContext(), data);
        lvList.setAdapter(adapter);
        tvTips.setText(mergeData.tips);
        // A tap that comes before a listener is set does nothing.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onCancle();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onOk();
                }
            }
        });

        setView(view);
        super.setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        super.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(getContext(), 260), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The listener can be set after construction, because the click handlers read this field when
     * the tap happens.
     */
    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void show() {
        super.show();
        // The width is applied again once the window is showing.
        getWindow().setLayout(ScreenUtils.dip2px(getContext(), 260), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface Event {
        void onCancle();
        void onOk();
    }
}
