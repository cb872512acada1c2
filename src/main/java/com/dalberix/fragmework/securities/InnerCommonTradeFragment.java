/*
 * Trade screen fragment that runs the parent's onCreate but catches and prints any Exception it
 * throws, so fragment creation continues instead of crashing.
 */
package com.dalberix.fragmework.securities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hx168.newms.android.deal.fragment.MainTradeFragment;

public class InnerCommonTradeFragment extends MainTradeFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
