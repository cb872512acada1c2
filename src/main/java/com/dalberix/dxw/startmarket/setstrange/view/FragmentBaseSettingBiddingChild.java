/*
 * Abstract base for child fragments whose data type is JihejingjiaData; it reports "type" as its
 * tab key. It also holds an optional Event listener for onSwichToVip, which stays null until
 * setmEventListener is called, so subclasses must check it before use.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.startmarket.setstrange.bean.JihejingjiaData;

public abstract class FragmentBaseSettingBiddingChild extends BasePaperChildFragment<JihejingjiaData> {
    protected Event mEventListener;

    @Override
    protected String getTabKey() {
        return "type";
    }

    public interface Event {
        void onSwichToVip();
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

}
