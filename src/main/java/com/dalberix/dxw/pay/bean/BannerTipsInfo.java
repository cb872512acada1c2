/*
 * Banner data: title, text, tips list, a countdown number and a subscribe button. isYellowStyle is
 * true only when skin_color is 1.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BannerTipsInfo extends NoProguard {

    public SubscribeButtonData subscribe;
    public int skin_color;
    public String title;
    public String text;
    public int count_down_time;
    public List<String> tips;

    public boolean isYellowStyle() {
        return skin_color == 1;
    }
}
