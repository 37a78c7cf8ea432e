package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;

import java.util.List;

/**
 * 工具栏: 插入视频。从相册选视频, 以首帧图插入正文; 本地视频的路径在发布时上传。
 */
public class ARE_ToolItem_Video extends ARE_ABS_ToolItem {

    public static final int REQUEST_CODE_VIDEO = 1002;

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            createButton(context, R.mipmap.are_take_video, "视频").setOnClickListener(v -> {
                Activity activity = ARE_ToolItem_Image.findActivity(v.getContext());
                if (activity == null) return;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
            });
        }
        return mToolItemView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this item's request code is handled, since every item receives each result.
        if (requestCode != REQUEST_CODE_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        AREditText editText = getEditText();
        if (editText == null) return;
        Uri uri = data.getData();
        // Path order is the video strategy, then the image strategy, then the uri text.
        String path = null;
        if (editText.getVideoStrategy() != null) path = editText.getVideoStrategy().resolveVideoPath(uri);
        if (path == null && editText.getImageStrategy() != null) path = editText.getImageStrategy().resolveImage(editText.getContext(), uri);
        if (path == null) path = uri.toString();
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(editText.getContext(), uri);
            // With no time given, the retriever picks a frame itself; any failure leaves frame
            // null, and the video is still inserted.
            frame = retriever.getFrameAtTime();
        } catch (Exception ignored) {
        } finally {
            try {
                // Released in finally so native resources are freed even when reading fails;
                // release itself may throw, and that is swallowed.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        editText.insertVideo(path, frame);
    }

    /** 正文中待上传的本地视频 */
    public List<String> getVideoPaths() {
        AREditText editText = getEditText();
        // Null when no edit text is attached.
        return editText == null ? null : editText.getVideoPaths();
    }
}
