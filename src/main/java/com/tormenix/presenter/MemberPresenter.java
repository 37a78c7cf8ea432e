/*
 * Presenter for the member centre. `getData` sends the app-switch request (tag 3) and then the
 * member-centre request (tag 1), and sign data is tag 2. Points are formatted with thousands
 * grouping. The account's download link is turned into a QR bitmap on a background thread and
 * delivered to `MemberActivity` on the UI thread.
 */
package com.tormenix.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tormenix.api.ApiProxy;
import com.tormenix.reqeustparams.MumberCenterRequest;
import com.tormenix.utils.QRCodeUtil;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import java.io.File;
import java.text.DecimalFormat;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.MemberActivity;

public class MemberPresenter extends IBasePresenter<IBaseView> {
    public void getData() {
        // Both requests are sent back to back, with the switch request first.
        getAppSwitch();
        getMemberData();
    }

    public void getSignData() {
        getHttpData(ApiProxy.getInstance().getSignData(), 2);
    }

    private void getMemberData() {
        MumberCenterRequest params = new MumberCenterRequest(1);
        getHttpData(ApiProxy.getInstance().getMemberCenter(params), 1);
    }

    private void getAppSwitch() {
        getHttpData(ApiProxy.getInstance().getAppSwitch(), 3);
    }

    public String transformPoint(int point) {
        // Groups thousands with the default locale's separator; for example, 1234567 becomes
        // "1,234,567" where that separator is a comma.
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(point);
    }

    public void setQRImage(final MemberActivity activity) {
        Account account = XSBCoreApplication.getInstance().getAccount();
        if (account == null) return;
        // The link is read once into a local, so the task encodes the value from the time of the
        // call.
        String downloadLink = account.download_link;
        if (TextUtils.isEmpty(downloadLink)) return;

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The size comes from the `member_58_DP` dimension. The file is the same cache
                // path `FriendPresenter` uses, so the two overwrite each other's output.
                int size = (int) activity.getResources().getDimension(R.dimen.member_58_DP);
                String cachePath = activity.getCacheDir().getAbsolutePath() + File.separator + "qrcode.bin";
                boolean ret = QRCodeUtil.createQRImage(downloadLink, size, size, null, cachePath);
                Bitmap image = null;
                if (ret) {
                    image = BitmapFactory.decodeFile(cachePath);
                }

                if (image != null) {
                    Bitmap bitmap = image;
                    // The bitmap is handed to `setQrCode` on the UI thread only when render and
                    // decode both succeeded.
                    activity.runOnUiThread(new Runnable() {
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
