/*
 * Implementers such as InviteOldFriendsFragment let one presenter serve any invite page through
 * these two calls.
 */
package pribevan.com.xsb_vip.activity;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 邀请好友页（活动或碎片）：FriendPresenter 生成二维码后交回，并借它的 Activity 取资源、剪贴板
 */
public interface InviteFriendsInterface {
    void setQrCode(Bitmap qrCode);

    Activity getActivity();
}
