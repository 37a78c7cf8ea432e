/*
 * Invitation screen that shows the user's invite count, QR code and invite code, and offers share
 * and QR dialogs. initView starts a loading animation, requests the count, and hands this activity
 * to the presenter for the QR image and invite code. Both count handlers, success and failure,
 * stop the loader and fill in a number, using the stored account's value when the server gives
 * none. The QR bitmap reaches the activity through setQrCode. The share dialog needs a snapshot
 * bitmap, which preLoadBitmap renders off a temporary layout the first time and caches once a QR
 * code is present.
 */
package pribevan.com.xsb_vip.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tormenix.bean.InviteCountBean;
import com.tormenix.dialog.InviteFriendsDialog;
import com.tormenix.dialog.InviteQRDialog;
import com.tormenix.presenter.FriendPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.R2;

/**
 * 邀请好友页面
 */

public class InviteFriendsActivity extends BaseActivity<FriendPresenter> implements InviteFriendsInterface{
    /**
     * Null until setQrCode runs; the QR and share dialogs receive whatever value it holds when
     * they are opened.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Cached share image; it is set only when it was rendered with a non-null QR code.
     */
    private Bitmap shareBitmap;

    InviteFriendsDialog inviteFriendsDialog;

    @BindView(R2.id.textView33)
    TextView tvTip;
    @BindView(R2.id.btn_share)
    TextView share;
    @BindView(R2.id.btn_inviteByQR)
    TextView inviteByQr;
    @BindView(R2.id.btn_inviteCode)
    TextView inviteCode;
    @BindView(R2.id.ll_des)
    View ll_des;
    @BindView(R2.id.ll_invite_code)
    View ll_invite_code;
    @BindView(R2.id.xsb_view_title)
    TitleView xsb_view_title;
    @BindView(5291)
    XRecycleViewFlashView xfl_load;

    @Override
    public void initView(FriendPresenter presenter) {
        // The bound view may be missing, so it is copied and null-checked before use.
        XRecycleViewFlashView xfl_load = this.xfl_load;
        if (xfl_load!=null){
            xfl_load.start();
        }
        // The answer comes back to the handlers tagged with request code 1.
        presenter.getInviteCount();
        titleView.getTv_right_one().setTextColor(getResources().getColor(R.color.white));
        titleView.getXsb_title_text().setTextColor(getResources().getColor(R.color.white));
        titleView.getTv_right_one().setTextSize(17);
        titleView.getView_line().setVisibility(View.GONE);
        xsb_view_title.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onRightClick(View v, int icon) {
                JumpUtils.activityJump(InviteFriendsActivity.this, R.string.
                        member_RecordActivity);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        inviteByQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQrDialog();
            }
        });
        // Passes this activity, which implements InviteFriendsInterface, to the presenter.
        presenter.setQRImage(this,1);
        presenter.setInviteCode(this,inviteCode,ll_invite_code);
    }

    @MvpNetResult(netRequestCode = 1)
    public void getInviteCountSuccess(InviteCountBean inviteCountBean) {
        goneInviteCountLoading();
        // A null body still counts as success, so the count falls back to the account value.
        if (inviteCountBean!=null){
            tvTip.setText(String.valueOf(inviteCountBean.invited_count));
        }else {
            setDefaultInviteNumber();
        }
    }
    @MvpNetResult(netRequestCode = 1,isSuccess = false)
    public void getInviteCountFailed(String msg, int code) {
        goneInviteCountLoading();
        setDefaultInviteNumber();
    }

    private void setDefaultInviteNumber() {
        Account account = XSBCoreApplication.getInstance().getAccount();
        // Shows 0 when no account is stored.
        tvTip.setText(String.valueOf(account == null ? 0 : account.invitation_number));
    }

    /**
     * 赋值二维码
     */
    @Override
    public void setQrCode(Bitmap qrCode) {
        qrCodeBitmap = qrCode;
    }

    /**
     * 预加载分享图
     */
    private void preLoadBitmap(Bitmap qrCode) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the method returns, and the tap shows no dialog.
        if (inflater == null) {
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setBackgroundColor(Color.parseColor("#efefef"));
        inflater.inflate(R.layout.member_dialog_headline, container, true);
        ImageView iv = container.findViewById(R.id.qrcode);
        // INVISIBLE rather than GONE keeps the close button's space in the layout but leaves it
        // out of the snapshot.
        container.findViewById(R.id.close).setVisibility(View.INVISIBLE);
        iv.setImageBitmap(qrCode);
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The container is added at index 0 of the decor view so it gets measured and laid out,
        // and it is drawn beneath the existing content.
        decorView.addView(container, 0);
        // Posting waits until after layout, so getWidth and getHeight are nonzero when the bitmap
        // is created.
        container.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                container.draw(c);
                // Without a QR code the image is still shown, but it is not cached, so the next
                // tap renders it again.
                if (qrCode != null) {
                    shareBitmap = bitmap;
                }
                // Removed once drawn, so the temporary layout leaves no trace on screen.
                decorView.removeView(container);
                inviteFriendsDialog = new InviteFriendsDialog(InviteFriendsActivity.this, qrCode, bitmap);
                inviteFriendsDialog.show();
            }
        });

    }

    /**
     * 二维码详情页面
     */
    private void showQrDialog() {
        InviteQRDialog inviteQRDialog = new InviteQRDialog(this, qrCodeBitmap);
        inviteQRDialog.show();
    }

    /**
     * 点击邀请好友弹窗
     */
    private void showShareDialog() {
        // Taps build the share bitmap asynchronously until one with the QR code is cached; later taps reuse it.
        if (shareBitmap == null) {
            preLoadBitmap(qrCodeBitmap);
        } else {
            inviteFriendsDialog = new InviteFriendsDialog(this, qrCodeBitmap, shareBitmap);
            inviteFriendsDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results with request code 9101 are forwarded, and only after a share dialog has
        // been created.
        if (inviteFriendsDialog!=null){
            if (requestCode == 9101){
                inviteFriendsDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Called from both count handlers, so the loader is stopped whether the request succeeds or
     * fails.
     */
    public void goneInviteCountLoading() {
        XRecycleViewFlashView xfl_load = this.xfl_load;
        if (xfl_load!=null){
            xfl_load.stop();
            xfl_load.setVisibility(View.GONE);
        }
    }

    /**
     * Implements InviteFriendsInterface by returning this activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
