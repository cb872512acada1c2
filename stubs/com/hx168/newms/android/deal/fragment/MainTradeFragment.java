// Stand-in for the broker trading SDK (com.hx168.newms), not in this tree and served by no registry: the broker's trade screen; its trading host is not part of this app, so it shows that trading is not available and offers account opening.
package com.hx168.newms.android.deal.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hx168.newms.android.app.AppGlobalManager;

public class MainTradeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setText("券商交易在此环境不可用");
        root.addView(message);

        // Account opening is the app's own flow; the button hands the tap to it.
        final View.OnClickListener openAccount = AppGlobalManager.getInstance().getOnOpenAccountClickListener();
        if (openAccount != null) {
            Button button = new Button(inflater.getContext());
            button.setText("开户");
            button.setOnClickListener(openAccount);
            root.addView(button);
        }
        return root;
    }
}
