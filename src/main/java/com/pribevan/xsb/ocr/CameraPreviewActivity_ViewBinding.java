/*
 * Binds CameraPreviewActivity's surface view, overlay and close button from a source view and
 * routes close-button clicks to the activity's onClick. unbind reverses this by clearing the three
 * fields and the click listener, and it may run only once.
 */
package com.pribevan.xsb.ocr;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.ocr.camera.FlowLineView;

public class CameraPreviewActivity_ViewBinding implements Unbinder {
    private CameraPreviewActivity target;

    private View clickableView;

    @UiThread
    public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target) {
        // The decor view is used as the source, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraPreviewActivity_ViewBinding(final CameraPreviewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view has the wrong type.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view,
                "field 'mSurfaceView'", SurfaceView.class);
        target.mFlowLineView = Utils.findRequiredViewAsType(source, R.id.autoscanner_view,
                "field 'mFlowLineView'", FlowLineView.class);
        View view = Utils.findRequiredView(source, R.id.cameraclose_btn, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.cameraclose_btn, "field 'mButton'", Button.class);
        clickableView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then nulled, so a second unbind throws IllegalStateException.
        CameraPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSurfaceView = null;
        target.mFlowLineView = null;
        target.mButton = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
