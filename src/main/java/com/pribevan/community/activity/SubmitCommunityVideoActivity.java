/*
 * Lets the user pick a video, uploads it in the background as soon as a path is known, and posts a
 * community thread with the typed title, the optional location and a forum id once the upload has
 * returned a video_id. The path, video_id and the two flags isVideoUploadIng and isSubmit are
 * shared between the click handlers, activity results and upload callbacks. If the user submits
 * before the upload ends, isSubmit is left set and the upload's success callback makes the post. A
 * successful preview result throws the current video and its upload away so a new one can be
 * chosen.
 */
package com.pribevan.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunitySubmitVideoRequest;
import com.pribevan.community.response.SubmitCommunityVideoResponse;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_uploader_media.MediaUploadImgListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SubmitCommunityVideoActivity extends BaseActivity {

    @BindView(R2.id.civ_videoImg)
    ImageView civ_videoImg;

    @BindView(R2.id.civ_AddVideoIcon)
    ImageView civ_AddVideoIcon;
    @BindView(R2.id.il_chooseLocation)
    ItemLayout il_chooseLocation;

    @BindView(R2.id.view_BG)
    View view_BG;

    @BindView(R2.id.downloadProgressView)
    DownloadProgressView downloadProgressView;

    @BindView(R2.id.tv_progress)
    TextView tv_progress;

    @BindView(R2.id.pb_buffering)
    ProgressBar pb_buffering;

    @BindView(R2.id.ret_videoTitle)
    RoundEditTextView ret_videoTitle;

    @BindView(R2.id.rtv_textCount)
    RoundTextView rtv_textCount;

    @BindView(R2.id.rtv_textTotal)
    TextView rtv_textTotal;


    /**
     * Local video path, or null when none is chosen; onClick and submit() test it for null, and it
     * is cleared when the preview screen returns OK.
     */
    String path;

    MediaUploader uploader;

    /**
     * Request code for the preview screen; a RESULT_OK for it removes the current video.
     */
    public final static int JUMP_TO_PREVIEW_VIDEO_CODE = 2001;
    /**
     * Request code for the location list; its result carries the chosen PoiItem.
     */
    public final static int JUMP_TO_ADDRESS_LIST_CODE = 3001;
    /**
     * Saved by submit() so the upload success callback can post the same text later.
     */
    String title;
    /**
     * Shown only when submit() can post at once; the failure, success and cancel paths dismiss it.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * 发表请求
     */
    boolean isSubmit;

    /**
     * 视频正在上传中...
     */
    boolean isVideoUploadIng;

    /**
     * Set from the first UploadedVideo on success; when it is non-empty, submit() posts without
     * uploading again.
     */
    String video_id;

    /**
     * Taken from the launching intent; when empty, submit(title, video_id) falls back to the
     * R.string.forum_id resource.
     */
    String forum_id;

    /**
     * Default value only; initView replaces it with an integer resource before the counter is
     * first shown.
     */
    public int maxInputLength = 50;

    /**
     * With no path, tapping the video area opens video selection; once a video exists, it opens
     * the preview instead.
     */
    @OnClick({R2.id.civ_videoImg, R2.id.il_chooseLocation, R2.id.civ_AddVideoIcon, R2.id.imb_right_one})
    @SuppressLint("RestrictedApi")
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) return;
        if (v.getId() == R.id.civ_videoImg || v.getId() == R.id.civ_AddVideoIcon) {
            if (path == null) {
                Utils.startVideoSelectionWithDefaultLimit(this, null);
                return;
            }
            NewsCommonUtils.toPreviewVideoActivity(this, getString(R.string.SubmitCommunityVideoPreviewActivity),
                    civ_videoImg, Utils.stripQueryIfFileMissing(path), JUMP_TO_PREVIEW_VIDEO_CODE);
        } else if (v.getId() == R.id.il_chooseLocation) {
            turnToAddressList();
        } else if (v.getId() == R.id.imb_right_one) {
            submit();
        }
    }

    private void turnToAddressList() {
        Bundle bundle = new Bundle();
        // Sends the current label, which is the placeholder text when no place has been chosen
        // yet.
        bundle.putString(hasChooseAddressKey, il_chooseLocation.getTextLeft().getText().toString());
        JumpUtils.activityJump(this, R.string.SubmitCommunityVideoAddressListActivity, bundle, JUMP_TO_ADDRESS_LIST_CODE);
    }

    public static final String hasChooseAddressKey = "hasChooseAddressKey";

    /**
     * The path parameter hides the field. The buffering spinner fades in before the Glide load and
     * fades out on both success and failure. Returning false from the listener lets Glide still
     * set the image or the error colour. An empty path just shows the background colour.
     */
    public void displayVideoFirstFrame(ImageView imageView, String path) {
        if (!TextUtils.isEmpty(path)) {
            pb_buffering.animate().alpha(1).start();
            path = Utils.stripQueryIfFileMissing(path);
            GlideApp.with(this)
                    .load(path)
                    .error(R.color.color_img_bg_line)
                    .placeholder(R.color.color_img_bg_line)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pb_buffering.animate().alpha(0).start();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pb_buffering.animate().alpha(0).start();
                            return false;
                        }
                    }).into(imageView);
        } else {
            imageView.setImageResource(R.color.color_img_bg_line);
        }
    }

    @Override
    public void initView(IBasePresenter mPresenter) {
        // Read before the counter text below so "/max" uses the resource value.
        maxInputLength = getResources().getInteger(R.integer.CommunitySubmitVideoTitleMaxInputLength);

        path = JumpUtils.getString("COMMUNITY_VIDEO_URI_KEY", getIntent());
        // Normalised once here so the first-frame load and the upload use the same path.
        path = Utils.stripQueryIfFileMissing(path);

        forum_id = JumpUtils.getString("forum_idKey", getIntent());

        displayVideoFirstFrame(civ_videoImg, path);
        il_chooseLocation.getTextLeft().setTextColor(Color.parseColor("#8E96A9"));
        il_chooseLocation.getTextLeft().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // For a limit of 50 this shows "/50" next to the running count.
        rtv_textTotal.setText(String.format(Locale.CHINA, "/%d", maxInputLength));
        ret_videoTitle.addTextChangedListener(new SimpleOnTextWatchListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming calls setText, which runs this callback again with length == max, so
                // the counter is updated by the else branch on that second pass. Example with a
                // limit of 50: pasting 55 chars cuts the text to 50, the callback runs again, and
                // the counter shows 50.
                if (s.length() > maxInputLength) {
                    ret_videoTitle.setText(s.toString().substring(0, maxInputLength));
                    ret_videoTitle.setSelection(maxInputLength);
                } else {
                    int length = s.toString().length();
                    rtv_textCount.setText(String.format(Locale.CHINA, "%d", length));
                }

                // The counter switches to the theme colour once the length reaches the limit, and
                // is grey below it.
                rtv_textCount.setTextColor(s.length() >= maxInputLength ? AppBaseConfigUtils.getInstance().getAppThemeColor() : Color.parseColor("#8E96A9"));
            }
        });

        ret_videoTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, which are left to the default handling.
                if (event == null) return false;
                int keyCode = event.getKeyCode();
                //软键盘确认键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String s = ret_videoTitle.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        return s.charAt(s.length() - 1) == '\n';
                    }
                }
                return false;
            }
        });


        // Must exist before uploadPath below; onDestroy and the preview result cancel through it.
        uploader = new MediaUploader();

        // Starts uploading right away when the screen is opened with a video, so a later submit
        // can often post at once.
        if (!TextUtils.isEmpty(path)) {
            uploadPath(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of video selection for either request code. Clearing both flags lets uploadPath
        // start a new upload for the new path.
        if (resultCode == RESULT_OK && (requestCode == 701 || requestCode == 5001) && data != null) {
            path = Utils.handleVideoSelection(data, requestCode, this, null);
            isSubmit = isVideoUploadIng = false;

            if (!TextUtils.isEmpty(path)) {
                downloadProgressView.setProgress(0);
                tv_progress.setText("0%");

                path = Utils.stripQueryIfFileMissing(path);

                uploadPath(path);
            }

            // Runs even when the path is empty, so the thumbnail falls back to the background
            // colour.
            displayVideoFirstFrame(civ_videoImg, path);

            // The add icon is visible only while no video is chosen.
            Utils.setVisibilityIfChanged(civ_AddVideoIcon, TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);
        } else
            if (resultCode == RESULT_OK && requestCode == JUMP_TO_PREVIEW_VIDEO_CODE) {
                // Preview returned OK: hide progress, forget path and video_id, cancel the running
                // upload, and restore the empty thumbnail and add icon.
                showUploadVideoProgress(false);
                downloadProgressView.setProgress(0);
                tv_progress.setText("0%");

                isSubmit = isVideoUploadIng = false;
                path = null;
                video_id = null;
                uploader.cancel();
                Utils.setVisibilityIfChanged(civ_AddVideoIcon, View.VISIBLE);
                civ_videoImg.setImageResource(R.color.color_img_bg_line);
            } else
                if (resultCode == RESULT_OK && requestCode == JUMP_TO_ADDRESS_LIST_CODE && data != null) {
                    // A null PoiItem resets the label to the placeholder in grey, which
                    // submit(title, video_id) treats as no location.
                    PoiItem poiItem = data.getParcelableExtra("SubmitCommunityAddressBeanKey");
                    if (poiItem != null) {
                        il_chooseLocation.setTextLeft(poiItem.getTitle());
                        il_chooseLocation.getTextLeft().setTextColor(Color.parseColor("#2E353C"));
                    } else {
                        il_chooseLocation.setTextLeft(getString(R.string.community_submitVideo_addLocation));
                        il_chooseLocation.getTextLeft().setTextColor(Color.parseColor("#8E96A9"));
                    }
                } else
                    if (resultCode == RESULT_OK && requestCode == 1002) {
                        submit();
                    }
    }

    /**
     * Ignored while an upload is running, so repeated calls start only one upload. Each callback
     * clears isVideoUploadIng and isSubmit when it ends, so the next call can start a fresh
     * upload.
     */
    public void uploadPath(String path) {
        if (!isVideoUploadIng) {
            isVideoUploadIng = true;
            uploader.upload_new(new ArrayList<>(), Collections.singletonList(path),
                    new MediaUploadImgListener() {
                        @Override
                        public void onMediaUploadCanceled() {
                            LogUtils.m("----------onMediaUploadCanceled---------->");
                            showUploadVideoProgress(false);
                            isVideoUploadIng = false;
                            // Only when the user had pressed submit is the cancel reported and the
                            // dialog closed.
                            if (isSubmit) {
                                ToastUtils.h(SubmitCommunityVideoActivity.this, "发布取消");
                                ProgressDialogUtils.disProgressDialog(customProgressDialog);
                            }
                            isSubmit = false;
                        }

                        @Override
                        public void onMediaUploadFailed(int i, String s) {
                            isVideoUploadIng = false;
                            showUploadVideoProgress(false);
                            if (isSubmit) {
                                ToastUtils.h(SubmitCommunityVideoActivity.this, "发布失败，请重试");
                                ProgressDialogUtils.disProgressDialog(customProgressDialog);
                            }
                            isSubmit = false;
                            LogUtils.m("----------onMediaUploadFailed---------->" + s);
                        }

                        @Override
                        public void onMediaUploadSuccess(List<String> list, List<UploadedVideo> list1) {
                            // An empty video list leaves video_id unset; the flags are still
                            // cleared below, so a later submit() uploads again.
                            if (!Utils.isEmpty(list1)) {
                                downloadProgressView.setProgress(100);
                                tv_progress.setText("100%");

                                showUploadVideoProgress(false);
                                SubmitCommunityVideoActivity.this.video_id = list1.get(0).video_id;
                                LogUtils.m("----------uploadPath---------->" + video_id);

                                // This is the deferred post: submit() found no video_id and
                                // started this upload with isSubmit set.
                                if (isSubmit) {
                                    submit(title, SubmitCommunityVideoActivity.this.video_id);
                                }
                            }

                            isVideoUploadIng = false;
                            isSubmit = false;
                        }

                        @Override
                        public void onUploadVideoProgress(long uploadSize, long transcodedSize, boolean min, String currentUploadFilePath) {
                            // Posted to the UI thread because it changes views.
                            runOnUiThread(new Runnable() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    showUploadVideoProgress(isVideoUploadIng);
                                    // Example: uploadSize 45 of transcodedSize 60 gives 75, so the
                                    // text shows 75% and the bar 75. At 98 the text shows 98% but
                                    // the bar stops at 93; only the success callback shows 100.
                                    int progress = (int) (uploadSize * 100 / transcodedSize);
                                    tv_progress.setText(String.format("%d%%", Math.min(progress, 99)));
                                    downloadProgressView.setProgress(Math.min(progress, 93));
                                }
                            });
                        }
                    }, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploader != null) {
            uploader.cancel();
        }
    }

    /**
     * Closes the dialog and shows the message passed in.
     */
    @MvpNetResult(isSuccess = false)
    public void onSubmitFail(String msg, int code) {
        ProgressDialogUtils.disProgressDialog(customProgressDialog);
        ToastUtils.h(this, msg);
    }

    @MvpNetResult
    public void onSubmitSuccess(SubmitCommunityVideoResponse response) {
        ProgressDialogUtils.disProgressDialog(customProgressDialog);

        String showToast;
        // publish_setting 1 shows a fixed message, 0 shows none, and any other value shows the
        // string resource.
        if (response.publish_setting == 1) {
            showToast = "视频发布成功";
        } else {
            showToast = getResources().getString(R.string.news_submit_video_success_toast);
        }
        if (response.publish_setting == 0) {
            showToast = null;
        }

        if (!TextUtils.isEmpty(showToast)) {
            ToastUtils.d(this, showToast);
        }

        CommunityVideoFragmentPresenter.communityTaskToast(response);

        // Returns RESULT_OK to the launching screen before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hiding also resets the text and bar to 0 so the next upload starts from empty.
     */
    public void showUploadVideoProgress(boolean showProgress) {
        if (showProgress) {
            Utils.setVisibilityIfChanged(downloadProgressView, View.VISIBLE);
            Utils.setVisibilityIfChanged(tv_progress, View.VISIBLE);
            Utils.setVisibilityIfChanged(view_BG, View.VISIBLE);
        } else {
            Utils.setVisibilityIfChanged(downloadProgressView, View.GONE);
            Utils.setVisibilityIfChanged(tv_progress, View.GONE);
            Utils.setVisibilityIfChanged(view_BG, View.GONE);

            tv_progress.setText("0%");
            downloadProgressView.setProgress(0);
        }
    }

    /**
     * Checks the video first, then the title; isSubmit is set before choosing among posting now,
     * refusing while uploading, and uploading then posting.
     */
    public void submit() {
        if (path == null) {
            ToastUtils.d(this, "请选择发布的视频");
            return;
        }

        title = ret_videoTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.d(this, "请输入视频描述内容");
            return;
        }

        isSubmit = true;

        if (!TextUtils.isEmpty(video_id)) {
            // The dialog is shown only on this path, where the request goes out immediately.
            customProgressDialog = ProgressDialogUtils.showProgressDialog(this, null, "正在发布...", false);
            submit(title, video_id);
        } else if (isVideoUploadIng) {
            ToastUtils.d(this, "视频正在上传中，请稍后再试");
            // Cleared so that the running upload finishing does not post on its own.
            isSubmit = false;
        } else {
            // Upload first; the success callback sees isSubmit and posts.
            uploadPath(path);
        }
    }

    /**
     * Builds the thread request from the forum id, the location label, the title and the uploaded
     * video_id, and sends it through CreateTaskFactory.
     */
    public void submit(String title, String video_id) {

        CommunitySubmitVideoRequest request = new CommunitySubmitVideoRequest();

        if (TextUtils.isEmpty(forum_id)) {
            request.forum_id = this.getString(R.string.forum_id);
        } else {
            request.forum_id = forum_id;
        }

        String tag = il_chooseLocation.getTextLeft().getText().toString();
        // The placeholder label means no place was chosen, so location_name is sent as null.
        if (TextUtils.equals(getString(R.string.community_submitVideo_addLocation), tag)) tag = null;
        request.location_name = tag;

        request.content = title;

        request.video_id = video_id;
        request.thread_type = 3;

        CreateTaskFactory.createTask(this, NewsApplication.getApi().submitCommunityVideo(request), 0);
    }
}
