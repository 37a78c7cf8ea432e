/*
 * Blurs a bitmap with RenderScript's intrinsic blur on a scaled-down copy, returning the blurred
 * result, or the input bitmap if anything throws. A lazily created singleton exposes the one blur
 * method.
 */
package com.tormenix.xsb_richEditText.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    private BlurBitmapUtil() {

    }

    private static BlurBitmapUtil instance;
    public static BlurBitmapUtil getInstance() {
        if (instance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (instance == null) {
                    instance = new BlurBitmapUtil();
                }
            }
        }
        return instance;
    }

    @TargetApi(17)
    public Bitmap blur(Context context, Bitmap bitmap, float r, int width, int height) {
        try {
            // The blur runs on RGBA 8888 elements, so a bitmap in any other config is first copied
            // to ARGB_8888.
            Bitmap cloneBitmap =Bitmap.Config.ARGB_8888 == bitmap.getConfig() ?  bitmap: bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Output is 40% of the requested size: width 1000 and height 500 give a 400 by 200
            // image, so the blur has fewer pixels to process.
            cloneBitmap= Bitmap.createScaledBitmap(cloneBitmap, Math.round(width * 0.4f), Math.round(height * 0.4f), false);
            Bitmap blurBitmap = Bitmap.createBitmap(cloneBitmap);
            final RenderScript rs = RenderScript.create(context);
            try {
                final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation tmpIn = Allocation.createFromBitmap(rs, cloneBitmap);
                Allocation tmpOut = Allocation.createFromBitmap(rs, blurBitmap);
                theIntrinsic.setRadius(r);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(blurBitmap);
                return blurBitmap;
            } finally {
                // Frees the RenderScript context whether the blur returns or throws.
                rs.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }
}
