package com.melronia.inputkeyboard.Keyboard;

import android.widget.EditText;

/**
 * Holds the listener type that a field passes to CustomKeyBoardManager2.attachTo.
 */
public class CustomKeyBoardManager {

    /**
     * Told about the keys of the keyboard bound to a field. Every method does nothing by default,
     * so a listener overrides only the ones it needs.
     */
    public abstract static class KeyListener {
        /**
         * Called first for every key. Returning true consumes the key, and the keyboard then
         * does nothing else with it.
         */
        public boolean onKeyDown(int primaryCode) {
            return false;
        }

        /**
         * The confirm key was pressed. The keyboard is already hidden at this point.
         */
        public void determine(EditText editText) {
        }

        /**
         * The next key was pressed.
         */
        public void next(EditText editText) {
        }

        /**
         * The keyboard popup was closed, by a key or by a touch outside it.
         */
        public void onDismiss() {
        }
    }
}
