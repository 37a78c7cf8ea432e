/*
 * Image button: opens the system content picker for images from the hosting Activity. On the
 * forwarded result, it resolves a path, decodes the picked image and inserts both into the edit
 * text. The host must pass onActivityResult on to the toolbar for the result to arrive here.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;

import java.io.InputStream;
import java.util.List;

/**
 * 工具栏: 插入图片。从相册选图, 按编辑框宽度缩放后插入正文; 本地图片的路径在发布时上传。
 */
public class ARE_ToolItem_Image extends ARE_ABS_ToolItem {

    /**
     * Kept apart from video's 1002 because every item sees every result.
     */
    public static final int REQUEST_CODE_IMAGE = 1001;

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            createButton(context, R.mipmap.richer_edittext_add_img_icon, "图片").setOnClickListener(v -> {
                Activity activity = findActivity(v.getContext());
                // With no Activity in the context chain, there is nothing to start the picker
                // from, so the click does nothing.
                if (activity == null) return;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(intent, REQUEST_CODE_IMAGE);
            });
        }
        return mToolItemView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        AREditText editText = getEditText();
        if (editText == null) return;
        Uri uri = data.getData();
        // The image strategy's path is preferred; with no strategy or no path, the uri text is
        // stored instead.
        String path = editText.getImageStrategy() != null ? editText.getImageStrategy().resolveImage(editText.getContext(), uri) : null;
        if (path == null) path = uri.toString();
        Bitmap bitmap = null;
        try (InputStream in = editText.getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        editText.insertImage(path, bitmap);
    }

    /** 正文中待上传的本地图片 */
    public List<String> getImagePaths() {
        AREditText editText = getEditText();
        return editText == null ? null : editText.getImgPaths();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            // Unwraps ContextWrapper layers until an Activity is found; returns null when the
            // chain ends first.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
