/*
 * List row holder for a SpeedItem. getHolder inflates adapter_player_speed_item without attaching
 * it to the parent. fillData shows the item's t field in tv_text and colours it by the item's
 * selection flag.
 */
package com.dalberix.dxw.player.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.player.bean.SpeedItem;
import com.dalberix.dxw.utils.ResUtils;

public class PlayerSpeedHolder extends ButterCommonHolder<SpeedItem> {

    @BindView(R.id.tv_text)
    TextView tvText;

    public PlayerSpeedHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static PlayerSpeedHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View convertView = inflater.inflate(getLayoutId(), parent, false);
        return new PlayerSpeedHolder(convertView);
    }

    public static int getLayoutId() {
        return R.layout.adapter_player_speed_item;
    }

    /**
     * Both branches set a colour, so a reused row never keeps an earlier item's colour; is_select
     * 1 gives color_tab_select_text, and any other value gives tv_white.
     */
    @Override
    protected void fillData() {
        super.fillData();
        tvText.setText(mBean.t);
        tvText.setTextColor(ResUtils.getColorResource(mBean.isSelect() ? R.color.color_tab_select_text : R.color.tv_white));
    }
}
