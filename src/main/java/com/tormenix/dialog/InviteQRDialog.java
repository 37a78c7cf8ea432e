/*
 * Shows a bottom sheet with a formatted invite title, a cancel action and a QR bitmap passed to
 * the constructor.
 */
package com.tormenix.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.view.dialog.XSBBottomDialog;

import pribevan.com.xsb_vip.R;

public class InviteQRDialog extends XSBBottomDialog {

    private ImageView qrImageView;
    private Bitmap qrBitmap;

    public  InviteQRDialog(Context context, Bitmap bitmap ) {
        super(context, R.style.member_dialog2);

        this.qrBitmap = bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.member_dialog_invite_qr;
    }

    @Override
    public void initOtherView() {

        TextView tv = findViewById(R.id.title);
        if (tv != null) {
            // The member_share_invite string is used as a format pattern, with the app name as its
            // single argument.
            tv.setText(String.format(
                    getContext().getResources().getString(R.string.member_share_invite),
                    getContext().getString(R.string.member_app_name)
            ));
        }

        View view = findViewById(R.id.cancel_action);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        qrImageView = findViewById(R.id.qrcode);
        if (qrImageView != null) {
            qrImageView.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Returns false to the base dialog, since this layout has only a title, a QR image and a
     * cancel action.
     */
    @Override
    public boolean isInitRecyclerView() {
        return false;
    }


}
