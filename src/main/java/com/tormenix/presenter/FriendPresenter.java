/*
 * Presenter for the invite-friends screen. It sends HTTP requests through `getHttpData`, tagging
 * each call with its own number from 1 to 4. It also fills views from the current account: the
 * avatar, the invite code with copy-to-clipboard, and a QR code built on a background thread. The
 * QR code is handed back to the UI thread. `setQRImage` writes `download_link`, and the background
 * task reads it when it runs.
 */
package com.tormenix.presenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormenix.api.ApiProxy;
import com.tormenix.reqeustparams.AppealListParams;
import com.tormenix.utils.QRCodeUtil;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.io.File;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.InviteFriendsInterface;

public class FriendPresenter extends IBasePresenter<IBaseView> {

    /**
     * The background task reads this field when it runs, not when it was scheduled, so a later
     * `setQRImage` call before then changes the link it encodes.
     */
    private String download_link = "";

    public void getInviteCount() {
        // The second argument tags the request. Invite count uses 1, status query 2, id query 3
        // and revoke 4.
        getHttpData(ApiProxy.getInstance().getInviteCount(), 1);
    }

    public void queryPointAppealLogById(AppealListParams params){
        getHttpData(ApiProxy.getInstance().queryPointAppealLogById(params), 3);
    }

    public void queryPointAppealLogByStatus(AppealListParams params){
        getHttpData(ApiProxy.getInstance().queryPointAppealLogByStatus(params), 2);
    }
//撤回申诉：
    public void revokeAppeal(AppealListParams params){
        getHttpData(ApiProxy.getInstance().revokeAppeal(params), 4);

    }



    public void setIcon(Context context, ImageView imgHead) {
        Account account = XSBCoreApplication.getInstance().getAccount();
        // Without an account the image view is left unchanged.
        if (account == null) return;

        GlideRequest<Drawable> request = GlideApp.with(context).load(account.image_url);
        if (request != null) {
            // The same default drawable is shown while loading and when loading fails.
            int resourceId = R.mipmap.personalpage_personalimage_default;
            request.placeholder(resourceId).error(resourceId).into(imgHead);
        }
    }

    /**
     * Drops "/" plus the `net_url_path` string from the base URL. For example, "host/p/x" with
     * path "p" becomes "host/x". If the path appears without a leading slash, `contains` passes
     * but `replace` changes nothing.
     */
    private String getBaseUrl() {
        String baseUrl = XSBCoreApplication.getInstance().getBaseUrl();
        String netUrl = XSBCoreApplication.getInstance().getResources().getString(R.string.net_url_path);
        if (baseUrl.contains(netUrl)) {
            baseUrl = baseUrl.replace("/" + netUrl, "");
        }
        return baseUrl;
    }

    public void setInviteCode(final InviteFriendsInterface activity, final TextView textView, View view) {

        final Account account = XSBCoreApplication.getInstance().getAccount();
        // Needs both a stored account and the logged-in state; otherwise the text and click
        // listener are not set.
        if (account == null || !XSBCoreApplication.getInstance().isLogin()) {
            return;
        }
        textView.setText(account.ref_code);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads `account.ref_code`, but the copied value is whatever the
                // `TextView` shows at click time.
                if (!TextUtils.isEmpty(account.ref_code)) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != clipboard) {
                        clipboard.setText(textView.getText().toString());
                        ToastUtils.showToast(activity.getActivity(), "邀请码复制成功");
                    }
                }
            }
        });
    }

    public void setQRImage(final InviteFriendsInterface activity, int type) {
        Account account = XSBCoreApplication.getInstance().getAccount();
        if (account == null) return;
        // Type 1 uses the account's own link. Type 2 builds a tenant download page from the
        // stripped base URL. Any other type keeps the link from the previous call.
        if (type == 1) {
            download_link = account.download_link;
        } else if (type == 2) {
            download_link = getBaseUrl() + "/client/download.html?tenant_id=" + XSBCoreApplication.getInstance().getTENANT_ID();
        }
        // An empty link means no QR code is generated.
        if (TextUtils.isEmpty(download_link)) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. The QR code is rendered into a fixed `qrcode.bin` file
                // in the cache dir and then decoded. `MemberPresenter` writes the same path.
                int size = (int) activity.getActivity().getResources().getDimension(R.dimen.member_221_DP);
                String cachePath = activity.getActivity().getCacheDir().getAbsolutePath() + File.separator + "qrcode.bin";
                boolean ret = QRCodeUtil.createQRImage(download_link, size, size, null, cachePath);
                Bitmap image = null;
                if (ret) {
                    image = BitmapFactory.decodeFile(cachePath);
                }

                if (image != null) {
                    // `image` is reassigned above, so it is not effectively final. It is copied
                    // into a local that the inner `Runnable` can capture.
                    Bitmap bitmap = image;
                    // Only a successfully decoded bitmap reaches `setQrCode`, on the UI thread; a
                    // failed render or decode leaves the current image.
                    activity.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.setQrCode(bitmap);

                        }
                    });
                }
            }
        });

    }

}
