/*
 * Buy-side trading panel that only forwards its context, container and fragment manager to
 * BaseBuySellViewPart and keeps all inherited behavior.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public class BuyViewPart extends BaseBuySellViewPart {

    public BuyViewPart(Context itemView, ViewGroup view, FragmentManager fragmentManager) {
        super(itemView, view, fragmentManager);
    }
}
