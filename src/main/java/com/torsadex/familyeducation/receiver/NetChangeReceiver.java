/*
 * Reacts to connectivity broadcasts while a player is shown. It skips the first broadcast after
 * construction, then reads the network type and maps it to a name. For broadcasts delivered with
 * the same Context as the player, it toasts the new name. Types 2 and 3 stop playback and set
 * visibility state 5, while type 1 sets state 0 and resumes. createIntentFilter gives the matching
 * filter. The class also holds a static helper that shows a study-progress dialog, which does not
 * depend on the receiver's state.
 */
package com.torsadex.familyeducation.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.response.TaskDetailProgressResponse;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

/**
 * @describe    播放时 网络切换 监听广播
 */
public class NetChangeReceiver extends BroadcastReceiver {
    NetPlayInterface playInterface;
    /**
     * Per instance: true until the first onReceive, which only clears it.
     */
    boolean ignoreFirst = true;

    public NetChangeReceiver(NetPlayInterface playInterface) {
        this.playInterface = playInterface;
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }


    /**
     * Does nothing for a null response. At completionRate 100 it shows the complete-all text and
     * uses a smaller title margin.
     */
    @SuppressLint("SetTextI18n")
    public static void showProgressDialog(Activity activity, TaskDetailProgressResponse taskDetailProgressResponse) {
        if (taskDetailProgressResponse == null) return;
        XSBDialog xsbDialog = new XSBDialog(activity);

        xsbDialog.setContentLayoutRes(R.layout.familyeduction_dialog_study_progress);
        xsbDialog.setCancelable(true);
        xsbDialog.setCanceledOnTouchOutside(true);
        xsbDialog.showOptionalFullScreen(false);

        TextView textView = xsbDialog.findViewById(R.id.tv_progress);
        if (textView != null)
            textView.setText(taskDetailProgressResponse.completionRate + "%");

        ProgressBar progressBar = xsbDialog.findViewById(R.id.progress_bar_parent);
        if (progressBar != null) {
            // The animated setProgress overload exists only from API 24 (N); older versions set it
            // without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(taskDetailProgressResponse.completionRate, true);
            } else {
                progressBar.setProgress(taskDetailProgressResponse.completionRate);
            }
        }
        TextView completeAll = xsbDialog.findViewById(R.id.tv_completeAll);
        if (completeAll != null) {
            completeAll.setVisibility(taskDetailProgressResponse.completionRate == 100 ? View.VISIBLE : View.GONE);
            // The dialog closes itself after 5000 ms, but only when tv_completeAll exists in the
            // layout. isShowing guards against a dialog the user already cancelled.
            completeAll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (xsbDialog.isShowing())
                        xsbDialog.dismiss();
                }
            }, 5000);
        }

        View tvDialogTitle = xsbDialog.findViewById(R.id.tv_dialogTitle);
        if (tvDialogTitle != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDialogTitle.getLayoutParams();
            // Title top margin is 80dp at exactly 100% and 99dp otherwise; the cast requires the
            // title's parent to be a LinearLayout.
            layoutParams.topMargin = taskDetailProgressResponse.completionRate == 100 ? DensityUtil.dip2px(activity, 80) : DensityUtil.dip2px(activity, 99);
            tvDialogTitle.setLayoutParams(layoutParams);
        }

    }

    /**
     * Counts consecutive type-1 broadcasts so the toast shows only on the first. Any other type
     * resets it to 0.
     */
    int wifiCount = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        /**
         * 第一次广播 忽略
         */
        if (ignoreFirst) {
            ignoreFirst = false;
            return;
        }

        // Both the numeric type and its name drive the logic below; an empty name skips all
        // handling, leaving wifiCount unchanged.
        int netStore = NetUtils.getNetworkType(context);


        String netState = VideoPlayerViewManager.networkName(netStore);
        LogUtils.log("-----------当前网络----->" + netState + "------>" + context);

        /**
         * 只处理与播放页同一 Context 的广播
         */
        if (!TextUtils.isEmpty(netState) && (playInterface.getContext() == context)) {
            if (netStore == 1) {
                wifiCount++;
            } else {
                wifiCount = 0;
            }
            // For example, types 1, 1, 2 give counts 1, 2, 0, so the toast shows on the first and
            // third broadcasts but not the second.
            if (wifiCount < 2)
                ToastUtils.showToast(playInterface.getContext(), String.format("切换至%s", netState));

            // Types other than 1, 2 and 3 only toast, with no player change.
            if (netStore == 3 || netStore == 2) {
                playInterface.stop();
                playInterface.switchPlayVisibility(5);
            } else if (netStore == 1) {
                playInterface.switchPlayVisibility(0);
                playInterface.play();
            }
        }

    }
}
