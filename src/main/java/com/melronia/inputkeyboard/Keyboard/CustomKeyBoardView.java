package com.melronia.inputkeyboard.Keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.List;

/**
 * Keyboard view that draws each key with the CustomKeyStyle of its CustomKeyboard: background,
 * icon, label, text colour and text size. A keyboard without a style is drawn by KeyboardView
 * itself.
 */
public class CustomKeyBoardView extends KeyboardView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDefaultTextSize;

    public CustomKeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDefaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (!(keyboard instanceof CustomKeyboard) || ((CustomKeyboard) keyboard).getCustomKeyStyle() == null) {
            super.onDraw(canvas);
            return;
        }
        CustomKeyboard customKeyboard = (CustomKeyboard) keyboard;
        CustomKeyboard.CustomKeyStyle style = customKeyboard.getCustomKeyStyle();
        EditText editText = customKeyboard.getCurEditText();
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            drawKey(canvas, key, style, editText);
        }
    }

    /**
     * An icon given by the style wins over any label; otherwise the style's label, then the
     * xml label, then the xml icon is drawn, centred in the key.
     */
    private void drawKey(Canvas canvas, Keyboard.Key key, CustomKeyboard.CustomKeyStyle style, EditText editText) {
        int left = getPaddingLeft() + key.x;
        int top = getPaddingTop() + key.y;

        Drawable background = style.getKeyBackground(key, editText);
        if (background != null) {
            // The state tells a selector drawable whether the key is pressed.
            background.setState(key.getCurrentDrawableState());
            background.setBounds(left, top, left + key.width, top + key.height);
            background.draw(canvas);
        }

        Drawable styleIcon = style.getIcon(key, editText);
        if (styleIcon != null) {
            drawIcon(canvas, styleIcon, left, top, key);
            return;
        }

        CharSequence label = style.getKeyLabel(key, editText);
        if (label == null) {
            label = key.label;
        }
        if (label != null) {
            Float textSize = style.getKeyTextSize(key, editText);
            Integer textColor = style.getKeyTextColor(key, editText);
            mPaint.setTextSize(textSize != null ? textSize : mDefaultTextSize);
            mPaint.setColor(textColor != null ? textColor : Color.BLACK);
            float x = left + key.width / 2f;
            // Centres the text vertically around the key's middle line.
            float y = top + key.height / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(label.toString(), x, y, mPaint);
        } else if (key.icon != null) {
            drawIcon(canvas, key.icon, left, top, key);
        }
    }

    /**
     * Draws the icon at its own size, or at a third of the key height when it has none, centred
     * in the key.
     */
    private void drawIcon(Canvas canvas, Drawable icon, int left, int top, Keyboard.Key key) {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = height = key.height / 3;
        }
        int iconLeft = left + (key.width - width) / 2;
        int iconTop = top + (key.height - height) / 2;
        icon.setBounds(iconLeft, iconTop, iconLeft + width, iconTop + height);
        icon.draw(canvas);
    }
}
