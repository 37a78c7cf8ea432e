/*
 * Binds the save and share image views of NewsPicBrowseActivity after the parent binding has bound
 * its own views, and clears them again on unbind. The one-argument constructor binds against the
 * window's decor view; findRequiredViewAsType fails if either id is missing or is not an
 * ImageView.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;

public class NewsPicBrowseActivity_ViewBinding extends NewsDetailPhotoActivity_ViewBinding {
    private NewsPicBrowseActivity target;

    @UiThread
    public NewsPicBrowseActivity_ViewBinding(NewsPicBrowseActivity newsPicBrowseActivity) {
        this(newsPicBrowseActivity, newsPicBrowseActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        NewsPicBrowseActivity newsPicBrowseActivity = this.target;
        // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
        if (newsPicBrowseActivity != null) {
            this.target = null;
            newsPicBrowseActivity.img_save = null;
            newsPicBrowseActivity.img_shared = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public NewsPicBrowseActivity_ViewBinding(NewsPicBrowseActivity newsPicBrowseActivity, View view) {
        super(newsPicBrowseActivity, view);
        this.target = newsPicBrowseActivity;
        newsPicBrowseActivity.img_save = Utils.findRequiredViewAsType(view, R.id.img_save, "field 'img_save'", ImageView.class);
        newsPicBrowseActivity.img_shared = Utils.findRequiredViewAsType(view, R.id.img_shared, "field 'img_shared'", ImageView.class);
    }
}
