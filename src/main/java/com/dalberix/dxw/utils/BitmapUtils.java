/*
 * Blurs bitmaps with RenderScript: rsBlur makes an ARGB_8888 input, runs the intrinsic blur into a
 * new bitmap of the same size and frees every RenderScript object it made.
 */
package com.dalberix.dxw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapUtils {

    /**
     * A blurred copy of source, made with RenderScript's intrinsic blur. The radius is clamped to
     * the 1..25 range that the intrinsic accepts.
     */
    public static Bitmap rsBlur(Context context, Bitmap source, int radius) {
        if (source == null) return null;
        float r = Math.max(1, Math.min(25, radius));
        // The U8_4 element below needs four bytes per pixel, so other configs are copied first;
        // the source bitmap itself is left untouched.
        Bitmap input = source.getConfig() == Bitmap.Config.ARGB_8888 ? source : source.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        try {
            Allocation in = Allocation.createFromBitmap(renderScript, input);
            Allocation out = Allocation.createTyped(renderScript, in.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(r);
            blur.setInput(in);
            blur.forEach(out);
            out.copyTo(output);
            in.destroy();
            out.destroy();
            blur.destroy();
        } finally {
            // Destroyed in finally so the RenderScript context goes away even when the blur
            // throws.
            renderScript.destroy();
        }
        return output;
    }
}
