/*
 * Picasso transformation that crops the centred square of the bitmap and paints it through a
 * clamped shader as a circle on a transparent ARGB_8888 bitmap of the same side. Both intermediate
 * bitmaps are recycled, so the caller gets only the new one.
 */
package com.ixretro.zswl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the centre square of the image cut as a circle.
 */
public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Offsets centre the square: a 300×200 image gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and recycling
        // it then would destroy the square still to be drawn.
        if (squared != source) source.recycle();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return out;
    }

    @Override
    public String key() {
        // Picasso caches by this key, and it is the same for every instance.
        return "circle";
    }
}
