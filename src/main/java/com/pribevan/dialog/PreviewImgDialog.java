/*
 * Shows a full-screen image preview in a dialog with a close button. Outside taps also close it.
 * The image comes from a Bitmap or a URL, which initView reads once when it builds the view.
 */
package com.pribevan.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.xsb_news.R;
import com.selrovel.core.common.glide.GlideApp;

/**
 * description：预览图片dialog
 */
public class PreviewImgDialog extends XSBBottomDialog<XSBBottomGridDialog.GridItem> {

    /**
     * Assigned in initView. Until then it is null.
     */
    ImageView img_preview;
    String imgUrl;
    Bitmap bitmap;

    public PreviewImgDialog(Context context) {
        this(context, R.style.share_dialog_bottom);
    }

    public PreviewImgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_dialog_preview_img_layout;
    }

    @Override
    public void initView() {
        //外界点击取消
        setCanceledOnTouchOutside(true);
        ImageView img_close = (ImageView) findViewById(R.id.img_close);
        if (null != img_close) {
            img_close.setOnClickListener(new View.OnClickListener() {//返回
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        img_preview = (ImageView) findViewById(R.id.img_preview);
        // A bitmap takes precedence over imgUrl when both are set. If neither is set, the
        // preview's visibility is left unchanged.
        if (bitmap != null) {
            Utils.setVisibilityIfChanged(img_preview, View.VISIBLE);
            // SIZE_ORIGINAL asks Glide for the full-resolution image, and centerInside scales it
            // down to fit without cropping.
            GlideApp.with(img_preview).load(bitmap).override(Target.SIZE_ORIGINAL).centerInside().into(img_preview);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            Utils.setVisibilityIfChanged(img_preview, View.VISIBLE);
            GlideApp.with(img_preview).load(imgUrl).override(Target.SIZE_ORIGINAL).centerInside().into(img_preview);
        }

        // The window is set up last, after the content views are bound.
        initWindow(getWindow());
    }

    @Override
    public void initWindow(Window window) {
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Both dimensions match the parent, so the bottom dialog fills the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Only stores the URL. It must be called before initView runs, because nothing reloads the
     * image later.
     */
    public void showCard(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Like showCard, this only stores the value. It must be set before initView, and it wins over
     * the URL.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
