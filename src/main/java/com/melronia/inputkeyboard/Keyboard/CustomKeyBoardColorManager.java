package com.melronia.inputkeyboard.Keyboard;

import com.melronia.inputkeyboard.R;

/**
 * Resource ids of the keyboard's colours and key drawables, read by CustomKeyBoardManager2 each
 * time it styles a key.
 */
public class CustomKeyBoardColorManager {
    private static final CustomKeyBoardColorManager instance = new CustomKeyBoardColorManager();

    private CustomKeyBoardColorManager() {
    }

    public static CustomKeyBoardColorManager getInstance() {
        return instance;
    }

    /**
     * Colour of the keyboard view behind the keys, which shows as the lines between them.
     */
    public int getKeyBoardLineColor() {
        return R.color.custom_keyboard_line;
    }

    public int getKeyBoardTextColor() {
        return R.color.custom_keyboard_text;
    }

    /**
     * Text colour of the layout-switch keys.
     */
    public int getKeyBoardSpecilColor() {
        return R.color.custom_keyboard_special_text;
    }

    /**
     * Ordinary key background; it changes colour while the key is pressed.
     */
    public int getKeyBoardBackgroundDrawable() {
        return R.drawable.bg_custom_keyboard_key;
    }

    /**
     * Background of keys that do nothing; it does not change when pressed.
     */
    public int getKeyBoardUnpressDrawable() {
        return R.drawable.bg_custom_keyboard_key_unpress;
    }

    public int getKeyBoardDeleteDrawable() {
        return R.drawable.ic_custom_keyboard_delete;
    }

    public int getKeyBoardHideDrawable() {
        return R.drawable.ic_custom_keyboard_hide;
    }

    public int getKeyBoardSystemDrawable() {
        return R.drawable.ic_custom_keyboard_system;
    }
}
