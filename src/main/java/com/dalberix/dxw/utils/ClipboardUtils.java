package com.dalberix.dxw.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void clip(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        // Overwrites whatever the clipboard held; text is stored as plain text under the fixed
        // label "Label".
        clipboardManager.setPrimaryClip(clipData);
    }
}
