/*
 * Binds the views of NewsPreviewFileActivity. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. The download and
 * error views are also wired to the activity's onClick. unbind reverses this by nulling every
 * field and detaching both click listeners, and it may run only once per binding.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_news.R;

public class NewsPreviewFileActivity_ViewBinding implements Unbinder {
    private NewsPreviewFileActivity target;

    /**
     * Both click views are kept here so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View rtvDownView;
    private View rtvErrorView;

    @UiThread
    public NewsPreviewFileActivity_ViewBinding(NewsPreviewFileActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsPreviewFileActivity_ViewBinding(final NewsPreviewFileActivity target, View source) {
        this.target = target;

        target.preview_Content = Utils.findRequiredViewAsType(source, R.id.preview_Content, "field 'preview_Content'", FrameLayout.class);
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        View view = Utils.findRequiredView(source, R.id.rtv_down, "field 'rtv_down' and method 'onClick'");
        target.rtv_down = Utils.castView(view, R.id.rtv_down, "field 'rtv_down'", RoundTextView.class);
        rtvDownView = view;
        // Both the download and the error view send taps to the same target.onClick, so that
        // method has to tell them apart by the view it receives. The debouncing listener drops
        // repeat taps that arrive before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtv_fileName = Utils.findRequiredViewAsType(source, R.id.rtv_fileName, "field 'rtv_fileName'", TextView.class);
        target.civ_img = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civ_img'", ImageView.class);
        target.img_file = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'img_file'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rtv_error, "field 'rtv_error' and method 'onClick'");
        target.rtv_error = Utils.castView(view, R.id.rtv_error, "field 'rtv_error'", TextView.class);
        rtvErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtv_fileSize = Utils.findRequiredViewAsType(source, R.id.rtv_fileSize, "field 'rtv_fileSize'", TextView.class);
        target.downloadProgressView = Utils.findRequiredViewAsType(source, R.id.downloadProgressView, "field 'downloadProgressView'", DownloadProgressView.class);
        target.rl_file = Utils.findRequiredView(source, R.id.rl_file, "field 'rl_file'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPreviewFileActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview_Content = null;
        target.rtv_down = null;
        target.rtv_fileName = null;
        target.civ_img = null;
        target.img_file = null;
        target.rtv_error = null;
        target.rtv_fileSize = null;
        target.downloadProgressView = null;
        target.rl_file = null;

        // Detaching the listeners matters because each anonymous listener captures target and
        // would otherwise keep the activity reachable through the views.
        rtvDownView.setOnClickListener(null);
        rtvDownView = null;
        rtvErrorView.setOnClickListener(null);
        rtvErrorView = null;
    }
}
