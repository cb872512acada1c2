package com.melronia.inputkeyboard.Keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.widget.EditText;

/**
 * A key layout read from one of the keyboard xml files, together with the style that draws its
 * keys, the field it currently types into and the listener told about its function keys.
 * CustomKeyBoardManager2 shares one instance per layout among all fields attached with it.
 */
public class CustomKeyboard extends Keyboard {
    private CustomKeyStyle customKeyStyle;
    private EditText curEditText;
    private CustomKeyBoardManager.KeyListener keyListener;

    public CustomKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public void setCustomKeyStyle(CustomKeyStyle customKeyStyle) {
        this.customKeyStyle = customKeyStyle;
    }

    public CustomKeyStyle getCustomKeyStyle() {
        return customKeyStyle;
    }

    /**
     * The field is handed to the style on each draw, so a style can tell fields apart.
     */
    public void setCurEditText(EditText curEditText) {
        this.curEditText = curEditText;
    }

    public EditText getCurEditText() {
        return curEditText;
    }

    public void setKeyListener(CustomKeyBoardManager.KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public CustomKeyBoardManager.KeyListener getKeyListener() {
        return keyListener;
    }

    /**
     * Decides how CustomKeyBoardView draws one key. A null answer keeps what the keyboard xml
     * gives (label, icon) or the view's default (background, text colour, text size).
     */
    public interface CustomKeyStyle {
        Drawable getKeyBackground(Key key, EditText editText);

        Float getKeyTextSize(Key key, EditText editText);

        Integer getKeyTextColor(Key key, EditText editText);

        CharSequence getKeyLabel(Key key, EditText editText);

        Drawable getIcon(Key key, EditText editText);
    }
}
