/*
 * Supplies images for Html.fromHtml. It returns an empty LevelListDrawable at once, then fills it
 * when Glide finishes loading the bitmap. Once the bitmap is in, it re-sets the TextView's text so
 * the layout is measured again with the real image size.
 */
package com.torsadex.familyeducation.htmlUtils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.core.common.glide.GlideApp;

public class MyImageGetter implements Html.ImageGetter {
    private static final String TAG = "MyImageGetter";
    /**
     * Gives Glide its context and is the view refreshed when an image arrives.
     */
    private TextView textView;

    public MyImageGetter(TextView textView) {
        this.textView = textView;
    }


    @Override
    public Drawable getDrawable(String source) {

        // Returned synchronously before loading finishes; it has no levels yet, so it draws
        // nothing until onResourceReady adds level 1.
        final LevelListDrawable levelDrawable = new LevelListDrawable();

        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                if (null != resource) {
                    // The application's resources set the bitmap's density.
                    Drawable drawable = new BitmapDrawable(XSBCoreApplication.getInstance().getResources(), resource);
                    // The bitmap is added as level 1 and then selected, and the bounds take the
                    // bitmap's pixel size.
                    levelDrawable.addLevel(1, 1, drawable);
                    levelDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    levelDrawable.setLevel(1);
                    // Re-set the text so the layout picks up the new drawable bounds.
                    textView.setText(textView.getText());
                }
            }
        };

        // Empty options, so Glide's defaults apply.
        RequestOptions options = new RequestOptions();
        GlideApp.with(textView.getContext())
                .asBitmap()
                .load(source)
                .apply(options)
                .into(target);

        return levelDrawable;
    }
}
