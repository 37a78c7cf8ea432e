// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not served by any registry): one app-wide loading dialog with a message: showProgress/i show it, e() dismisses it.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.base.BaseDialog;

public class MProgressDialog {
    private static BaseDialog mDialog;
    private static TextView mMessage;

    public static void i(Context context) {
        showProgress(context, "加载中");
    }

    public static void showProgress(Context context, String message) {
        if (mDialog != null && mDialog.getContext() != context) {
            e();
        }
        if (mDialog == null) {
            mDialog = new BaseDialog(context);
            mDialog.setCancelable(false);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            root.addView(new ProgressBar(context));
            mMessage = new TextView(context);
            root.addView(mMessage);
            mDialog.setContentView(root);
        }
        mMessage.setText(message);
        mDialog.show();
    }

    public static boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void e() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (RuntimeException ignored) {
            }
        }
        mDialog = null;
        mMessage = null;
    }
}
