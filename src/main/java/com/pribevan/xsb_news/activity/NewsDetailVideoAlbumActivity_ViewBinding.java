/*
 * Binds the video-album activity's views on top of those bound by the parent video-activity
 * binding, and clears them again on unbind.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;

public class NewsDetailVideoAlbumActivity_ViewBinding extends NewsDetailVideoActivity_ViewBinding {
    private NewsDetailVideoAlbumActivity target7;

    @UiThread
    public NewsDetailVideoAlbumActivity_ViewBinding(NewsDetailVideoAlbumActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailVideoAlbumActivity_ViewBinding(NewsDetailVideoAlbumActivity target, View source) {
        // The parent binds its fields first. Each lookup below throws if the id is missing or the
        // view has a different type.
        super(target, source);

        this.target7 = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_videoAlbum = Utils.findRequiredViewAsType(source, R.id.ll_videoAlbum, "field 'll_videoAlbum'", LinearLayout.class);
        target.xrv_VideoAlbumGrid = Utils.findRequiredViewAsType(source, R.id.xrv_VideoAlbumGrid, "field 'xrv_VideoAlbumGrid'", RecyclerView.class);
        target.img_VideoAlbumClose = Utils.findRequiredViewAsType(source, R.id.img_VideoAlbumClose, "field 'img_VideoAlbumClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsDetailVideoAlbumActivity target = this.target7;
        // A second unbind fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target7 = null;

        target.ll_content = null;
        target.ll_videoAlbum = null;
        target.xrv_VideoAlbumGrid = null;
        target.img_VideoAlbumClose = null;

        // This class's fields are cleared before the parent's, the reverse of binding order.
        super.unbind();
    }
}
