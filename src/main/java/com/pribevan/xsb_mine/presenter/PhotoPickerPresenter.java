/*
 * Shows the avatar picker for a MinePhotoPickerActivity. showPhotoPicker builds one option, or two
 * when cropping is on. With one option it goes straight to the storage permission request; with
 * two it shows a bottom dialog whose choice picks the next step. Once read and write external
 * storage permissions are granted, openGallery packs the media type and the size and duration
 * limits into a Bundle and jumps to the image picker route. The dialog is kept in mPhotoDialog so
 * onDestroy can close it.
 */
package com.pribevan.xsb_mine.presenter;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.activity.MinePhotoPickerActivity;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.i.IPhotoPickerView;
import com.pribevan.xsb_mine.i.PermissionRequestListener;
import com.pribevan.xsb_mine.utils.PhotoUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;

/**
 * Description :      头像选取
 */

public class PhotoPickerPresenter extends IBasePresenter<IPhotoPickerView> {
    /**
     * Assigned only on the two-option path; it stays null when the picker goes straight to the
     * permission request.
     */
    Dialog mPhotoDialog;

    @Override
    public void onDestroy() {
        // Closing a dialog that is still showing before teardown keeps its window from outliving
        // the activity. The null check covers the single-option path, where no dialog was made.
        if(mPhotoDialog!=null&&mPhotoDialog.isShowing()){
            mPhotoDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 展示媒体文件选择器
     *
     * @param activity      需要传入Activity
     * @param type          需要打开的媒体文件类型
     * @param maxSelectable 最多能选几个
     * @param maxImageSize  选取图片时，限制大小
     * @param minVideoTime  选取视频时，限制最小时长
     * @param maxVideoTime  选取视频时，限制最大时长
     * @param maxVideoSize  选取视频时，限制最大大小
     * @param isCamera      是否拍照
     * @param isCrop        是否裁剪，同时决定是否提供“选择推荐头像”选项
     */
    public void showPhotoPicker(final MinePhotoPickerActivity activity, IPhotoPickerView.Type type, int maxSelectable, Integer maxImageSize, Integer minVideoTime, Integer maxVideoTime, Integer maxVideoSize, Boolean isCamera,  boolean isCrop) {
        String selectCamera = activity.getString(R.string.xsb_mine_camera_album);
        // Order matters: onItemClick treats index 0 as camera/album and index 1 as the
        // recommended-avatar entry, so new entries must keep these positions.
        String[] options=new String[]{selectCamera};
        if (isCrop) {
            options=new String[]{selectCamera,"选择推荐头像"};
        }

        // Rationale text passed with both permission requests below; it is read through the
        // application instance, not the activity.
        String explain=XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);

        // When isCrop is false there is only one choice, so no dialog is built and the permission
        // flow starts at once. The early return leaves mPhotoDialog as it was.
        if(options.length==1){
            activity.requestPermissions(new PermissionRequestListener() {
                @Override
                public void onPermissionsGranted(String... permissions) {
                    openGallery(activity,type,maxSelectable,maxImageSize,minVideoTime,maxVideoTime,maxVideoSize,isCamera, isCrop);
                }

                @Override
                public void onPermissionsDenied(String... permissions) {

                }
            }, explain, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        mPhotoDialog = XSBBottomDialog.show(activity, new XSBBottomDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String s, int i, XSBBottomDialog self) {
                // Closed first on either choice. mPhotoDialog holds the instance returned by show,
                // so it is set by the time a click can arrive.
                mPhotoDialog.dismiss();
                switch (i) {
                    case 0:
                        activity.requestPermissions(new PermissionRequestListener() {
                            @Override
                            public void onPermissionsGranted(String... permissions) {
                                openGallery(activity,type,maxSelectable,maxImageSize,minVideoTime,maxVideoTime,maxVideoSize,isCamera, isCrop);
                            }

                            @Override
                            public void onPermissionsDenied(String... permissions) {

                            }
                        }, explain, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        // Index 1 exists only when isCrop is true. It opens the avatar-editing
                        // route for a result, passing 3000, instead of the gallery.
                        RouterUtil.startActivityForResult(activity,activity.getString(R.string.xsb_mine_activity_MineEditAvatarActivity),3000);
                        break;
                }
            }
        }, options);
    }

    /**
     * Maps type to the picker flags and sends every given limit through the Bundle. Capture is
     * written as false whatever isCamera holds.
     */
    final void openGallery(final MinePhotoPickerActivity activity, IPhotoPickerView.Type type, int max, Integer maxImageSize, Integer minVideoTime, Integer maxVideoTime, Integer maxVideoSize, Boolean isCamera, boolean isCrop) {
        boolean showSingleMediaType = type != IPhotoPickerView.Type.All;
        // Image gives 1, Video gives 2, and any other value gives 0. For example, Type.Video
        // yields ShowSingleMediaType true and ChooseType 2, while Type.All yields false and 0.
        int chooseType = type == IPhotoPickerView.Type.Image ? 1 : (type == IPhotoPickerView.Type.Video ? 2 : 0);
        int spanCount = Constants.mediaAlbumItemSpanCount;

        Bundle bundle = new Bundle();
        bundle.putBoolean("ShowSingleMediaType", showSingleMediaType);
        bundle.putInt("ChooseType", chooseType);
        bundle.putBoolean("MediaTypeExclusive", true);

        bundle.putBoolean("Countable", true);
        bundle.putBoolean("Capture", false);

        bundle.putInt("MaxSelectable", max);
        bundle.putInt("SpanCount", spanCount);

        bundle.putBoolean("IsCrop", isCrop);

        // Each optional limit is written only when it is non-null, so a null argument leaves its
        // key out of the Bundle rather than storing a value.
        if (maxImageSize != null) {
            bundle.putInt("MaxImageSize", maxImageSize);
        }
        if (minVideoTime != null) {
            bundle.putInt("MinVideoTime", minVideoTime);
        }

        if (maxVideoTime != null) {
            bundle.putInt("MaxVideoTime", maxVideoTime);
        }
        if (maxVideoSize != null) {
            bundle.putInt("MaxVideoSize", maxVideoSize);
        }
        // Opens the route named by imagepicker_path_main from the activity, with this Bundle and
        // the value 3.
        JumpUtils.activityJump(activity, R.string.imagepicker_path_main, bundle,3);
    }

    /**
     * Goes to the camera through PhotoUtil with no permission request first, unlike the gallery
     * path.
     */
    private void openCamera(final MinePhotoPickerActivity activity) {
        PhotoUtil.selectCamera(activity);
    }
}
