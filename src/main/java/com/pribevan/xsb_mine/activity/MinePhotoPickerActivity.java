/*
 * Base activity for photo-picking screens that checks picked media files and routes runtime
 * permission requests through PermissionsUtils. Callers use requestPermissions, which stores the
 * listener, drops permissions whose status is already 0 and asks for the rest with request code 0.
 * onRequestPermissionsResult then handles code 0 by telling that same stored listener either that
 * all were granted or which were denied.
 */
package com.pribevan.xsb_mine.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.i.IPhotoPickerView;
import com.pribevan.xsb_mine.i.PermissionRequestListener;
import com.pribevan.xsb_mine.presenter.PhotoPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class MinePhotoPickerActivity<P extends PhotoPickerPresenter> extends BaseActivity<P> implements IPhotoPickerView {

    private PermissionRequestListener mPermissionRequestListener;

    /**
     * The result is true only when the path in mediaBean names an existing file of at least one
     * byte, so a zero-length file yields false.
     */
    @Override
    public boolean onAddMediaSuccess(int index, MediaBean mediaBean) {
        //判断文件是否存在且非空
        File file = new File(mediaBean.getFile());
        boolean mediaBeanSuccess = file.exists() && file.length() > 0;
        return mediaBeanSuccess;
    }

    @Override
    public void onAddMediaFailed(String msg) {
        // Failure text is shown as a top toast with this activity as context.
        ToastUtils.showTopToast(this,msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The framework and PermissionsUtils get the result before the local listener, so the
        // library's own handling runs first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        // Only code 0 is handled here, which is the code requestPermissions passes to
        // PermissionsUtils.
        if(requestCode == 0) {
            // Android delivers empty arrays when the request interaction is interrupted, and in
            // that case the listener gets no callback at all.
            if (grantResults == null || grantResults.length <= 0) {
                return;
            }
            List<String> deniedPermissions = new ArrayList<>();
            boolean allGranted = true;
            // permissions and grantResults are parallel arrays: with CAMERA granted and STORAGE
            // denied, allGranted ends false and the denied list holds only STORAGE.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                    allGranted = false;
                }

            }
            if (mPermissionRequestListener != null) {
                if (allGranted) {
                    // On full grant the listener receives the whole array the system returned, not
                    // a filtered copy.
                    mPermissionRequestListener.onPermissionsGranted(permissions);
                } else {
                    mPermissionRequestListener.onPermissionsDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                }
            }
        }
    }
    /**
     * 主动申请权限（外部调用）
     * @param requestListener 申请响应
     * @param permissionRationale 用户手工拒绝权限时提示信息
     * @param permissions permissions 申请权限
     */
    public void requestPermissions(PermissionRequestListener requestListener, String permissionRationale, String... permissions){
        // The listener is overwritten on each call, so only the most recent caller is notified
        // when a result arrives.
        mPermissionRequestListener = requestListener;
        List<String> permissionList = new ArrayList<>();
        for (String premission:permissions) permissionList.add(premission);
        // The loop walks backwards so that removing index i does not shift entries that have not
        // been checked yet.
        for(int i = permissionList.size() - 1; i >= 0; i--) if(PermissionsUtils.getPermissionStatus(this, permissionList.get(i)) == 0) permissionList.remove(i);
        if(permissionList.size() == 0) { // 权限都已授予
            // This is reported synchronously with the original varargs array, and no system dialog
            // is shown.
            if (mPermissionRequestListener != null) mPermissionRequestListener.onPermissionsGranted(permissions);
        }else {
            // Only the still-missing permissions are requested, and the rationale text is handed
            // to PermissionsUtils for the case where the user has refused.
            PermissionsUtils.requestPermissions(this, permissionRationale, 0, permissionList.toArray(new String[permissionList.size()]));
        }
    }
}
