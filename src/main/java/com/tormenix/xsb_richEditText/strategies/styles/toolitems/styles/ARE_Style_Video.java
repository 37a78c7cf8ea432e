/*
 * Inserts videos into the rich editor as image spans. Tapping the toolbar icon wires the capture
 * and choose buttons, then runs the choose action at once, which either opens a media picker or
 * asks for storage permission. Results come back through the host Activity, and onPermissionResult
 * resumes capture or picking after a grant. Once a file path is known, insertVideo or
 * insertVideoFromUri renders a thumbnail with a video icon merged on and replaces the selection
 * with a centred AreVideoSpan line. The context comes from the icon view and must be an Activity,
 * because several paths cast it.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.content.CursorLoader;

import com.tormenix.xsb_permissions.PermissionsUtils;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.activities.Are_VideoPlayerActivity;
import com.tormenix.xsb_richEditText.spans.AreVideoSpan;
import com.tormenix.xsb_richEditText.strategies.VideoStrategy;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.utils.Util;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class ARE_Style_Video implements IARE_Style,ARE_Style_camera {
    private AREditText editText;
    private ImageView imageView;

    /**
     * The widest a full-size thumbnail may be: screen width, minus the left/right post margin on
     * both sides, minus 15 px. For example, 1080 - 2*30 - 15 = 1005 px on a 1080 px screen with a
     * 30 px margin.
     */
    private int maxWidth = 0;
    private Context context;

    private VideoStrategy strategy;

    /**
     * Request codes that tell picker and camera results apart when they reach the host Activity's
     * onActivityResult.
     */
    public static int chooseRequestCode = 1002;
    public static int captureRequestCode = 10002;
    /**
     * Read by onPermissionResult: any value other than 0 starts video capture and 0 starts image
     * capture. The icon tap sets it to 1.
     */
    private int mediaType = 1;
    /**
     * Inflated on the first tap and reused afterwards; its buttons get new listeners on every tap.
     */
    View dialogView;
    /**
     * Stored and returned through the ARE_Style_camera accessors below.
     */
    Pair<String, Uri> cameraResult;

    public ARE_Style_Video(AREditText editText, ImageView imageView) {
        this.editText = editText;
        this.imageView = imageView;
        context = imageView.getContext();
        maxWidth = Util.getScreenSize(context)[0] - context.getResources().getDimensionPixelSize(R.dimen.are_post_img_text_margin_left_right) * 2 - 15;
        setListenerForImageView(this.imageView);
        initStrategy();
    }

    /**
     * Video is inserted, not toggled, so this style always reports unchecked, and setChecked and
     * applyStyle do nothing.
     */
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
    }


    /**
     * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
     * row. It loads synchronously through CursorLoader.loadInBackground on the calling thread and
     * yields null when the query gives no cursor.
     */
    private static String queryPathWithCursorLoader(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        String imgPath = null;
        if (cursor != null) {
            cursor.moveToFirst();
            imgPath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return imgPath;
    }

    /**
     * Same lookup as above, but it queries the ContentResolver directly instead of going through a
     * CursorLoader.
     */
    private static String queryPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        String imgPath = null;
        cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            imgPath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return imgPath;
    }


    /**
     * Needs a DocumentsContract URI. The document id is split on ':' and its second part is used
     * as the MediaStore _id (an id of video:42 gives 42), which is then looked up in external
     * video storage. Returns null when no row matches.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String queryVideoPathFromDocument(Context context, Uri uri) {
        String wholeID = DocumentsContract.getDocumentId(uri);
        String id = wholeID.split(":")[1];

        String[] column = {MediaStore.Video.Media.DATA};
        String[] selectionArgs = {id};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, "_id=?", selectionArgs, null);
        int columnIndex = cursor.getColumnIndex(column[0]);
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    /**
     * On Android 6.0+ without read-storage permission, it requests that permission with request
     * code 4 and returns without inserting, so the caller must call again once access is granted.
     * Otherwise it resolves the URI to a path, takes a small MINI_KIND thumbnail, merges the video
     * icon onto it and inserts a span carrying both the path and goal.
     */
    public void insertVideoFromUri(Uri imgUri, String goal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionsUtils.getPermissionStatus(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            String message = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
            PermissionsUtils.requestPermissions((Activity) context, message, 4, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        String imgPath = Util.GetPathFromUri4kitkat.getPath(context, imgUri);
        Bitmap video = ThumbnailUtils.createVideoThumbnail(imgPath, MediaStore.Images.Thumbnails.MINI_KIND);

        Bitmap bitmap = Util.mergeBitmaps(video, BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_list_icon_video));

        AreVideoSpan span = new AreVideoSpan(context, bitmap, imgPath, goal);

        insertVideoSpan(span);
    }


    //插入视频span
    public void insertVideo(String imgPath) {
        LogUtils.logCallback("------insertVideo---->" + imgPath);

        // Unlike insertVideoFromUri, this skips the permission check, uses the larger
        // FULL_SCREEN_KIND thumbnail and caps the merged image at maxWidth. The path is passed as
        // both span arguments.
        Bitmap video = ThumbnailUtils.createVideoThumbnail(imgPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);

        Bitmap bitmap = Util.mergeBitmapsWithWidth(video, BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_list_icon_video), maxWidth);

        AreVideoSpan span = new AreVideoSpan(context, bitmap, imgPath, imgPath);

        insertVideoSpan(span);
    }


    /**
     * Handles only document URIs, since it delegates to queryVideoPathFromDocument.
     */
    public static String getVideoPath(Context context, Uri imgUri) {
        String imgPath = null;
        imgPath = queryVideoPathFromDocument(context, imgUri);

        return imgPath;
    }


    /**
     * Replaces the selection with four characters: newline, zero-width space, newline, zero-width
     * space (indexes 0 to 3). The video span and centre alignment cover index 1, so the thumbnail
     * sits alone on a centred line. The normal alignment on index 3 is inclusive at both ends, so
     * text typed after it grows that span and stays left-aligned. With a selection of 5..9, the
     * video span lands at document index 6.
     */
    private void insertVideoSpan(AreVideoSpan span) {
        Editable ea = editText.getEditableText();
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();

        AlignmentSpan.Standard alignCenter = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        AlignmentSpan.Standard alignLeft = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append('\n');
        ssb.append("\u200b");
        ssb.append('\n');
        ssb.append("\u200b");

        ssb.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(alignCenter, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(alignLeft, 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ea.replace(selectionStart, selectionEnd, ssb);
    }

    private void startChooseVideo() {
        Are_VideoPlayerActivity.videoStrategy = strategy;
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ((Activity) context).startActivityForResult(intent, chooseRequestCode);
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (editText != null)
                    editText.closeEmojiAndShowKeyboard(false);
                // The cast is unchecked, so the editor's toolbar must be an ARE_ToolbarDefault
                // here. The toolbar is also the parent used to inflate the dialog view.
                ARE_ToolbarDefault toolbar = (ARE_ToolbarDefault) editText.getToolbar();
                mediaType = 1;
                if (dialogView == null)
                    dialogView = inflateDialogView(toolbar);
                //拍摄
                TextView tv_take_photo = dialogView.findViewById(R.id.tv_take_photo);
                Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.mipmap.are_take_video, null);
                if (drawable != null)
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_take_photo.setCompoundDrawables(null, drawable, null, null);
                tv_take_photo.setText("拍摄");
                // Capture path: sets the shared strategy, hands this style to
                // ARE_Style_Image.requestCapture with the capture and camera-permission codes,
                // then removes the toolbar's top-bar tools.
                tv_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Are_VideoPlayerActivity.videoStrategy = strategy;
                        ARE_Style_Image.requestCapture(ARE_Style_Video.this, (Activity) view.getContext(), 1, captureRequestCode, ARE_Style_Video.CAMERA_REQUEST_CODE);
                        if (editText.getToolbar() instanceof ARE_ToolbarDefault) {
                            ((ARE_ToolbarDefault) editText.getToolbar()).removeTopBarTools();
                        }
                    }
                });
                //从相册选择
                TextView tv_take_choose = dialogView.findViewById(R.id.tv_take_choose);
                View.OnClickListener chooseListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Android 6.0+ the picker opens only with read permission. Otherwise
                        // read and write access are requested with STORAGE_REQUEST_CODE, and
                        // onPermissionResult opens the picker once they are granted. Older
                        // versions grant at install, so the picker opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionStatus = PermissionsUtils.getPermissionStatus((Activity) v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (permissionStatus == PermissionChecker.PERMISSION_GRANTED) {
                                Are_VideoPlayerActivity.videoStrategy = strategy;
                                ARE_Style_Image.pickMedia((Activity) v.getContext(), 1, chooseRequestCode);
                            } else {
                                String message = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
                                PermissionsUtils.requestPermissions((Activity) v.getContext(), message, STORAGE_REQUEST_CODE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        } else {
                            Are_VideoPlayerActivity.videoStrategy = strategy;
                            ARE_Style_Image.pickMedia((Activity) v.getContext(), 1, chooseRequestCode);
                        }
                        if (editText.getToolbar() instanceof ARE_ToolbarDefault) {
                            ((ARE_ToolbarDefault) editText.getToolbar()).removeTopBarTools();
                        }
                    }
                };
                tv_take_choose.setOnClickListener(chooseListener);

                if (editText != null)
                    editText.closeEmojiAndShowKeyboard(true);

                // Runs the choose action immediately, with the tapped icon as the view, so a tap
                // on the toolbar icon goes straight to picking or to the permission request. The
                // icon's context must be an Activity.
                chooseListener.onClick(view);
            }

            private View inflateDialogView(ViewGroup rootView) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // attachToRoot is false: the toolbar only supplies layout params, and the view is
                // not added to it.
                return inflater.inflate(R.layout.are_dialog_img_video_insert, rootView, false);
            }
        });
    }

    private void initStrategy() {
        // Both handlers return null. The strategy reaches Are_VideoPlayerActivity through its
        // static field, which is set before every launch.
        strategy = new VideoStrategy() {

            @Override
            public String handleUri(Uri uri) {
                return null;
            }

            @Override
            public String handlePath(String uriString) {
                return null;
            }
        };
    }


    /**
     * Must be forwarded from the host Activity's permission callback. For the camera code, a
     * single result must be granted, or both of two results; any other count does nothing. For the
     * storage code, only the first result (read storage, as requested above) is checked before the
     * picker opens.
     */
    public void onPermissionResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String action = mediaType != 0 ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE;
                    ARE_Style_Image.startCamera(this, context, action, captureRequestCode, mediaType);
                }
            } else if (grantResults.length == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    String action = mediaType != 0 ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE;
                    ARE_Style_Image.startCamera(this, context, action, captureRequestCode, mediaType);
                }
            }
        }

        if (requestCode == STORAGE_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Are_VideoPlayerActivity.videoStrategy = strategy;
                ARE_Style_Image.pickMedia((Activity) context, 1, chooseRequestCode);
            }
        }
    }

    /**
     * Kept distinct from ARE_Style_Voice's 1113 so each style's onPermissionResult can tell its
     * own requests apart.
     */
    public static final int STORAGE_REQUEST_CODE = 1111;
    public static final int CAMERA_REQUEST_CODE = 1112;


    @Override
    public void setCameraResult(Pair<String, Uri> cameraResult) {
        this.cameraResult = cameraResult;
    }

    @Override
    public Pair<String, Uri> getCameraResult() {
        return cameraResult;
    }

    /**
     * Retargets later inserts and toolbar lookups to another editor.
     */
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }
}
