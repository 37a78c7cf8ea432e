// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not served by any registry): a dialog with a progress bar and a text: Builder(context).b(cancelable).o(style).a()
// builds it, m(progress, text, animate) shows it at a progress, e() dismisses it. The window is
// the field mDialog (its callers reach it by reflection).
package com.maning.mndialoglibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.base.BaseDialog;

public class MProgressBarDialog {
    private final BaseDialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mText;

    private MProgressBarDialog(Builder builder) {
        Context context = builder.context;
        mDialog = new BaseDialog(context);
        mDialog.setCancelable(builder.cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(pad * 12, LinearLayout.LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        root.addView(mText);
        mDialog.setContentView(root);
    }

    /**
     * The animate flag is ignored in this stub, which sets the progress at once; the library can
     * animate the bar to it.
     */
    public void m(int progress, String text, boolean animate) {
        mProgressBar.setProgress(progress);
        mText.setText(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void e() {
        try {
            mDialog.dismiss();
        } catch (RuntimeException ignored) {
        }
    }

    public static class Builder {
        final Context context;
        boolean cancelable = true;
        int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Stored but never applied in this stub, unlike the library, which picks its bar style
         * from it.
         */
        public Builder o(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog a() {
            return new MProgressBarDialog(this);
        }
    }
}
