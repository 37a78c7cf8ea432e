/*
 * Full-screen dialog that shows a bitmap, given at construction, in its qrcode image view and
 * closes when its close view is tapped. The bitmap field must be set before initOtherView runs,
 * because that method reads it. The view lookups are null-checked, so a layout without either view
 * does not crash.
 */
package com.tormenix.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pribevan.view.dialog.XSBBottomDialog;

import pribevan.com.xsb_vip.R;

/**
 *  提示加头条弹窗
 */

public class HeadLineDialog extends XSBBottomDialog {
    /**
     * Held from construction until initOtherView places it in the image view.
     */
    private Bitmap bitmap;
    private ImageView qrCodeView;
    public HeadLineDialog(Context context, Bitmap bitmap) {
        super(context, R.style.member_dialog);
        this.bitmap = bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.member_dialog_headline;
    }

    @Override
    public void initOtherView() {
        View closeView = findViewById(R.id.close);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        qrCodeView = (ImageView) findViewById(R.id.qrcode);
        if (qrCodeView != null){
            qrCodeView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean isInitRecyclerView() {
        // Returning false skips any list setup in the base dialog, since this layout shows only an
        // image.
        return false;
    }

    @Override
    public void initWindow(Window window) {
        if (window != null){
            // Stretches the window to fill both dimensions; a null window is left untouched.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
