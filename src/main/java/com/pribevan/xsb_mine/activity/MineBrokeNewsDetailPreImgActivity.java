/*
 * Shows one image, whose address comes from the intent's "url" extra, in a zoomable PhotoView and
 * lets the user drag it away to close the screen. Each touch goes to DragCloseHelper before normal
 * dispatch, and a drag-close that runs its animation calls onBackPressed. Glide decodes the image
 * as a bitmap and hands it to the PhotoView, with the default news picture shown while loading and
 * on failure.
 */
package com.pribevan.xsb_mine.activity;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.DragCloseHelper;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.selrovel.core.common.glide.GlideApp;

/**
 * description：图片预览界面
 */
public class MineBrokeNewsDetailPreImgActivity extends BaseActivity {
    @BindView(R2.id.pv_view)
    PhotoView pv_view;
    @BindView(R2.id.fl_content)
    ViewGroup fl_content;
    private DragCloseHelper dragCloseHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the helper consumes an event the views never receive it; this needs initView to
        // have created dragCloseHelper before the first touch arrives.
        return dragCloseHelper.handleEvent(ev) || super.dispatchTouchEvent(ev);
    }


    @Override
    public void initView(IBasePresenter presenter) {
        dragCloseHelper = new DragCloseHelper(this);
        dragCloseHelper.setShareElementMode(true);
        dragCloseHelper.setDragCloseViews(fl_content, pv_view);
        dragCloseHelper.setDragCloseListener(new DragCloseHelper.DragCloseListener() {//拖拽监听
            @Override
            public void onDragStart() {

            }

            @Override
            public void onDragCancel() {

            }

            @Override
            public boolean intercept() {
                // At scale 1 this returns false so a drag can close the screen; any zoom above 1
                // returns true.
                return pv_view.getScale() > 1f;//放大时不管
            }

            @Override
            public void onDragging(float progress) {
            }

            @Override
            public void onDragClose(boolean isRunningAnim) {
                // Closing only when the helper reports a running close animation; with false the
                // screen stays open.
                if (isRunningAnim) {
                    onBackPressed();
                }
            }
        });

        GlideApp.with(this)
                .asBitmap()
                .load(JumpUtils.getString("url", getIntent()))
                .error(R.drawable.news_bg_pic_default)
                .placeholder(R.drawable.news_bg_pic_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        pv_view.setImageBitmap(bitmap);
                    }
                });
    }
}
