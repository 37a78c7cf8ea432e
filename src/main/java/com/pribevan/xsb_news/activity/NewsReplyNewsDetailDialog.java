/*
 * Shows a bottom-anchored input dialog where the user writes a comment or reply, with an emoji
 * panel and, when the argument extras allow it, up to three attached images. The argument intent
 * drives everything: setArguments copies the Bundle into it, and initView reads the comment type,
 * text limits, target ids and any saved draft from it and from NewsApplication. On submit,
 * selected images are compressed one at a time with Luban and uploaded with MediaUploader, and the
 * returned URLs go to submitComment. Without images, submitComment runs directly. submitComment
 * posts to one of four API calls chosen by commentType, under request code 1. Results return
 * through the @MvpNetResult methods, which clear the draft, fill the result code and intent, and
 * dismiss.
 */
package com.pribevan.xsb_news.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.core.network.BaseTask;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityCommentRequest;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.SelectedImageAdapter;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;
import com.pribevan.xsb_news.request.QkCommentRequest;
import com.pribevan.xsb_news.request.SubmitCommentRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.MsgResponse;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.itemDecoration.ItemSpacingDecoration;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_statistics.SWUtil;
import com.pribevan.xsb_uploader_media.MediaUploadImgListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Callers can read getResultCode and getResultIntent once the dialog closes, and can register a
 * DismissListener that is told when it does.
 */
public class NewsReplyNewsDetailDialog extends DialogFragment {
    /**
     * Extra key in resultIntent under which commentSuccess stores the returned comment.
     */
    public static final String COMMENT_BEAN_KEY = "key_comment_bean";
    /**
     * Request code passed to the image picker jump and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 0x3f2;
    /**
     * Request code passed to the permission request and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x3f2;
    /**
     * Cap on selectedImagePaths, enforced by the select-image click handler, by openGallery and by
     * the trim in onActivityResult.
     */
    private static final int MAX_SELECT_IMAGES = 3;
    /**
     * Size threshold handed to Luban's ignoreBy; files below it are left uncompressed.
     */
    private static final int COMPRESS_LEAST_SIZE = 500;
    /**
     * Prefix for compressed file names, followed by the current time in milliseconds and the
     * source extension.
     */
    private static final String TEMP_COMPRESS_PREFIX = "temp_compress_";

    @BindView(R.id.rtv_textCount)
    RoundTextView rtv_textCount;
    @BindView(R.id.img_open_emoji)
    ImageView imgOpenEmoji;
    @BindView(R.id.fl_emoji_contain)
    FrameLayout flEmojiContain;
    @BindView(R.id.rtv_hasInput_textCount)
    RoundTextView rtv_hasInput_textCount;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rtv_submit)
    RoundTextView rtv_submit;
    @BindView(R.id.dialog_view)
    View dialogView;
    @BindView(R.id.select_image_iv)
     ImageView mSelectImageIv;

    @BindView(R.id.select_image_rv)
    RecyclerView mSelectImageRv;

    /**
     * Stays null until emoji JSON is available; while it is null, the emoji toggle button is
     * hidden.
     */
    View emojiPanelView;
    /**
     * Read from TYPE_KEY in initView. Type 1 uses communityRequest, types 6 and 7 use
     * qkCommentRequest, and every other value uses submitRequest.
     */
    int commentType;
    /**
     * Copied into submitRequest.video_rel_id by initInput, but only when non-empty.
     */
    String videoRelId;
    /**
     * Defaults only; initTextLimits overwrites both limits before the text watcher is attached.
     */
    int maxInputLength = 200;
    int minInputLength = 5;
    /**
     * 已选中的图片列表
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * Created only when imageEnabled is true, over the same list object as selectedImagePaths.
     */
    private SelectedImageAdapter selectedImageAdapter;

    /**
     * 压缩后的图片
     */
    private List<String> compressedImagePaths = new ArrayList<>();
    private boolean unusedFlag = false;
    /**
     * 当前正在被压缩的index
     */
    private int compressIndex = 0;
    /**
     * Set from the "enableImage" extra. It gates the image views and whether selected images alone
     * make the input submittable.
     */
    private boolean imageEnabled = false;
    /**
     * 上传标志，上传失败或取消时置为false
     */
    private boolean uploading = false;
    /**
     * Set true by submitComment just before the network task starts, and cleared only by
     * setSubmitting(true). While it is true, updateSubmitButton keeps the button disabled even if
     * the text changes.
     */
    private boolean isSubmitting = false;
    /**
     * Null when commentType is 1, because initInput then builds only communityRequest.
     */
    public SubmitCommentRequest submitRequest;
    /**
     * Only built when commentType is 1.
     */
    public CommunityCommentRequest communityRequest;//社区评论请求体
    /**
     * Built only for types 6 and 7; it carries the msg, commentId and h5Id sent for those types.
     */
    private QkCommentRequest qkCommentRequest;
    /**
     * Every JumpUtils read (type, ids, page type) comes from here, so it must be set before
     * onViewCreated runs initView.
     */
    Intent argumentIntent;
    /**
     * Stays RESULT_CANCELED unless commentSuccess or liveCommentSuccess runs.
     */
    int resultCode = Activity.RESULT_CANCELED;
    Intent resultIntent = new Intent();
    /**
     * Called once from onDismiss and then cleared, so a second dismissal does not notify again.
     */
    private DismissListener dismissListener;
    /**
     * Passed back into ProgressDialogUtils on every upload, so the same dialog can be reused and
     * later closed.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Callback fired after the dialog is dismissed, whatever the reason.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The edited text is turned into HTML and stored on the request that will be sent. For types 6
     * and 7, submitRequest.content is also filled, because only type 1 takes the community branch,
     * but the call uses qkCommentRequest.msg. Image URLs are used only on the default branch.
     */
    private void submitComment(List<String> imagePaths) {
        if (commentType == 1) {//社区评论
            communityRequest.content = EmojiUtils.Companion.getHtml(et_content.getEditableText());
        } else {
            submitRequest.content = EmojiUtils.Companion.getHtml(et_content.getEditableText());
        }
        BaseTask commentTask;
        if (commentType == 6) {
            qkCommentRequest.msg = EmojiUtils.Companion.getHtml(et_content.getEditableText());
            commentTask = NewsApplication.getApi().postQkComment(qkCommentRequest);
        } else if (commentType == 7) {
            qkCommentRequest.msg = EmojiUtils.Companion.getHtml(et_content.getEditableText());
            commentTask = NewsApplication.getApi().replyQkComment(qkCommentRequest);
        } else if (commentType == 1) {//社区评论
            commentTask = NewsApplication.getApi().postCommunityComment(communityRequest);
        } else {
            // Each uploaded URL becomes a CommentLink with url_type 1. An empty list leaves links
            // as they were.
            if (!Utils.isEmpty(imagePaths)) {
                List<CommentLink> link = new ArrayList<>(imagePaths.size());
                for (String url : imagePaths) {
                    CommentLink commentLink = new CommentLink();
                    commentLink.url_type = 1;
                    commentLink.url = url;
                    link.add(commentLink);
                }
                submitRequest.links = link;
            }
            commentTask = NewsApplication.getApi().createCommentV2(submitRequest);
        }
        // Marked before the task starts, so text edits during the request cannot re-enable the
        // button through updateSubmitButton.
        isSubmitting = true;
        // Request code 1 routes the response to commentSuccess, commentFail or liveCommentSuccess,
        // whichever matches the result type.
        CreateTaskFactory.createTask(this, commentTask, 1);
    }

    /**
     * Default toast text used by liveCommentSuccess when the response carries no message of its
     * own.
     */
    protected String getCommentSuccessText() {
        return "评论成功";
    }

    public Intent getArgumentIntent() {
        return argumentIntent;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    /**
     * Closes the soft keyboard using the window token of the dialog's focused view. Does nothing
     * when the fragment is detached or nothing has focus.
     */
    public void hideKeyboard(Dialog dialog) {
        if (dialog == null || getActivity() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (dialog.getCurrentFocus() != null && dialog.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds images/compress under the app's external cache directory and creates it if absent.
     * Any exception, such as a missing external cache directory, is logged and gives an empty
     * string instead of a path.
     */
    private String getCompressDir() {
        try {
            String directoryPath = XSBCoreApplication.getInstance().getExternalCacheDir().getAbsolutePath() +
                    File.separator + "images" + File.separator + "compress" + File.separator;
            File key = new File(directoryPath);
            if (!key.exists()) {
                key.mkdirs();
            }
            // getAbsolutePath drops the trailing separator, so the returned path is the bare
            // directory that deleteCompressImages uses as a prefix.
            return key.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Types 6 and 7 are capped at 100 characters; others take the limit from resources. The
     * minimum always comes from resources. The label shows the cap as "/100", for example.
     */
    public void initTextLimits() {
        if (commentType == 6 || commentType == 7) {
            maxInputLength = 100;//类型6和7的评论限制100字
        } else {
            maxInputLength = getContext().getResources().getInteger(R.integer.maxInputLength);
        }
        minInputLength = getContext().getResources().getInteger(R.integer.minInputLength);
        rtv_textCount.setText(String.format(Locale.CHINA, "/%d", maxInputLength));
    }

    /**
     * initView passes false, so parent_id and reply_comment_id are filled only when a caller
     * invokes this with true. qkCommentRequest reads parent_id regardless.
     */
    public void initInput(boolean showReplyName) {
        if (commentType == 1) {
            communityRequest = new CommunityCommentRequest(JumpUtils.getString("id", getArgumentIntent()));
        } else {
            submitRequest = new SubmitCommentRequest();
            submitRequest.channel_article_id = JumpUtils.getString("id", getArgumentIntent());
        }
        if (showReplyName) {
            if (commentType == 1) {
                communityRequest.reply_comment_id = JumpUtils.getString("parent_id", getArgumentIntent());
            } else {
                submitRequest.parent_id = JumpUtils.getString("parent_id", getArgumentIntent());
            }
        }
        // For these types submitRequest also exists, since the type is not 1. Both requests read
        // the same id key.
        if (commentType == 6 || commentType == 7) {
            qkCommentRequest = new QkCommentRequest();
            qkCommentRequest.commentId = JumpUtils.getString("parent_id", getArgumentIntent());
            qkCommentRequest.h5Id = JumpUtils.getString("id", getArgumentIntent());
        }
        // submitRequest is null for community comments, which take no video_rel_id.
        if (submitRequest != null && !TextUtils.isEmpty(videoRelId)) {
            submitRequest.video_rel_id = videoRelId;
        }
        // When text exceeds the cap, setText truncates it, and that change runs this watcher again
        // at exactly the cap. For example, pasting to reach 205 with a cap of 200 reruns the
        // watcher at 200, and the counter turns to the theme color.
        et_content.addTextChangedListener(new SimpleOnTextWatchListener() {
            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                if (len > maxInputLength) {
                    et_content.setText(s.toString().substring(0, maxInputLength));
                    et_content.setSelection(maxInputLength);
                } else {
                    String content = s.toString();
                    updateSubmitButton();
                    int hasInput_textCount = content.length();
                    rtv_hasInput_textCount.setText(String.valueOf(hasInput_textCount));
                    rtv_hasInput_textCount.setTextColor(hasInput_textCount == maxInputLength ?
                            AppBaseConfigUtils.getInstance().getAppThemeColor() : getContext().getResources().getColor(R.color.color_text_color_support));
                }
                // Saved on both passes, so the draft kept in NewsApplication always matches the
                // field, including after truncation.
                NewsApplication.setEditable(et_content.getText());//记录输入状态
            }
        });
        //恢复已记录的输入
        CharSequence editable = NewsApplication.getEditable();
        // Restoring the draft through setText also fires the watcher, which updates the counter.
        // The button is set here as well, while isSubmitting is still false.
        if (!TextUtils.isEmpty(editable)) {
            et_content.setText(editable);
            et_content.setSelection(editable.length());
            rtv_submit.setEnabled(isSubmittable(editable.toString()));
        }
        //图片选取回显
        initImageSelector();
    }

    /**
     * 判断当前输入内容是否可提交
     */
    public boolean isSubmittable(String content) {
        // Submittable when the text reaches minInputLength, or when images are enabled and the
        // adapter holds at least one. With a minimum of 5, "abc" plus one image gives true, and
        // "abc" alone gives false.
        return (content == null ? 0 : content.length()) >= minInputLength
                || (imageEnabled && selectedImageAdapter != null && !Utils.isEmpty(selectedImageAdapter.getData()));
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Replaces the intent built by setArguments; initView reads it, so call this before the view
     * is created.
     */
    public void setArgumentIntent(Intent argumentIntent) {
        this.argumentIntent = argumentIntent;
    }

    /**
     * A missing extras Bundle or missing "enableImage" key leaves imageEnabled false, hides the
     * picker icon and skips all adapter setup.
     */
    private void initImageSelector() {
        Intent intent = getArgumentIntent();
        if (null != intent) {
            Bundle arg = intent.getExtras();
            if (null != arg) {
                imageEnabled = arg.getBoolean("enableImage");
            }
        }


        if (!imageEnabled) {
            mSelectImageIv.setVisibility(View.GONE);
            return;
        }
        mSelectImageIv.setVisibility(View.VISIBLE);
        mSelectImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker also limits the count, but this check avoids opening it when no slot
                // is left.
                if (selectedImagePaths.size() >= MAX_SELECT_IMAGES) {
                    Context context = getActivity();
                    if (null != context) {
                        ToastUtils.showTopToast(context, context.getString(R.string.news_max_select_images_tip));
                    }
                } else {
                    tryOpenGallery();
                }
            }
        });
        // The adapter is given selectedImagePaths itself, so setData calls below pass the same
        // list back to it.
        selectedImageAdapter = new SelectedImageAdapter(selectedImagePaths, R.layout.item_select_images);
        selectedImageAdapter.setImageListener(new SelectedImageAdapter.ImageListener() {
            @Override
            public void onImageClick(int position) {
                List<String> data = selectedImageAdapter.getData();
                if (data.size() == 0 || data.size() == 0) {
                    return;
                }

                // Opens the picture browser route with a copy of the whole list and the tapped
                // path as the starting image.
                String selectpath = data.get(position);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("STRING_ARRAY_LIST_KEY", new ArrayList<>(data));
                bundle.putString("STRING_KEY", selectpath);
                bundle.putInt("STRING_SAVE_IMG_KEY", 1);
                JumpUtils.activityJump(getContext(), "/NewsPicBrowseActivity", bundle);

            }
            @Override
            public void onImageDelete(@NonNull String imageUrl) {
                if (imageEnabled) {
                    NewsApplication.setPaths(selectedImageAdapter.getData());
                    updateSubmitButton();
                }
            }
        });
        // Horizontal strip with 6dp right spacing between thumbnails.
        mSelectImageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSelectImageRv.addItemDecoration(new ItemSpacingDecoration(
                new Rect(0, 0, NewsCommonUtils.dp2px(6), 0))
        );
        mSelectImageRv.setAdapter(selectedImageAdapter);

        // Paths saved as a draft by an earlier instance replace the current selection.
        List<String> previous = NewsApplication.getExistingPaths();
        if (!Utils.isEmpty(previous)) {
            selectedImagePaths.clear();
            selectedImagePaths.addAll(previous);
            selectedImageAdapter.setData(selectedImagePaths);
            updateSubmitButton();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOutsideTouchListener() {
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow()!=null) {
            dialog.getWindow().getDecorView().setOnTouchListener((view, motionEvent) -> onDecorTouch(dialog, view, motionEvent));
        }
    }

    public void setSubmitting(boolean submit) {
        // true clears isSubmitting, enables the button and shows the submit label. false only
        // disables it and shows the submitting label; isSubmitting is set later by submitComment.
        if (submit) isSubmitting = false;
        rtv_submit.setEnabled(submit);
        rtv_submit.setText(submit ? R.string.news_submit : R.string.news_submiting);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void commentFail(String msg, int code) {
        setSubmitting(true);
        ToastUtils.showTopToast(getContext(), msg);
    }

    public void showCommentSuccessToast() {
        ToastUtils.showToast(getContext(), "评论成功");
    }

    @MvpNetResult(netRequestCode = 1)
    public void commentSuccess(CommentResponse result) {
        NewsApplication.reset();
        CommunityVideoFragmentPresenter.communityTaskToast(result);
        if (commentType != 1 && commentType != 6 && commentType != 7) {
            NewsBean newsBean = NewsCommentPresenter.getNewsDetailBean(getArgumentIntent());
            if (TextUtils.isEmpty(submitRequest.parent_id)) {//只有评论时才会上报
                // IS_COMMENT_TO_REPLAY equal to 1 labels the event as the comment page; any other
                // value labels it as news detail.
                int pageType = JumpUtils.getInt("IS_COMMENT_TO_REPLAY", getArgumentIntent());
                if (submitRequest != null) {
                    SWUtil.track(SWUtil.newEvent("news_comment")
                            .addParam("comment", submitRequest.content)
                            .addParam("news_id", newsBean.id_2)
                            .addParam("page_type", pageType != 1 ? "新闻详情" : "评论页")
                    );
                }
                LogUtils.logCallback("---commentSuccess----->" + pageType);
                //-------上报-----评论-------------------------------start
                Analytics.createPageBuilder(XSBCoreApplication.getInstance(), "A0023", "新闻详情页", false)
                        .setActionName("文章评论成功")
                        .setMlfId(newsBean.mlf_id)
                        .setNewsId(newsBean.id_2)
                        .setChannelId(newsBean.channel_id)
                        .setChannelName(newsBean.channel_name)
                        .setNewsTitle(newsBean.doc_title)
                        .setUrl(newsBean.url)
                        .setClickId("C01")
                        .build()
                        .send();
                AnalyticsProxy.postEvent("comment", newsBean.id_2, newsBean.mlf_id, newsBean.url, submitRequest.content, null);
                //-------上报-----评论-------------------------------end
                //-------上报kafka-----评论-------------------------------start
                KafkaProperties properties=new KafkaProperties();
                properties.setContentId(newsBean.id_2);
                properties.setChannelId(newsBean.channel_id);
                // This is the length of the HTML string built by submitComment, not of the raw
                // editable text.
                properties.setCommentLength(submitRequest.content.length());
                KafkaReportBean kafkaReportBean=new KafkaReportBean(KafkaReportAction.COMMENT.getValue(),properties);
                XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);

                //-------上报kafka-----评论-------------------------------end
            }
        }
        setSubmitting(true);
        // The toast is skipped only when the host is a NewsDetailActivity that reports
        // useNewStyle.
        if (getActivity() instanceof NewsDetailActivity) {
            if (!((NewsDetailActivity) getActivity()).useNewStyle())
                showCommentSuccessToast();
        } else
            showCommentSuccessToast();
        // Result code and comment extra are set before dismiss, so a caller that reads them after
        // closing sees the new comment.
        resultCode = Activity.RESULT_OK;
        if (result!=null) {
            resultIntent.putExtra(COMMENT_BEAN_KEY, result.comment);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        hideKeyboard(getDialog());
        super.dismiss();
    }

    /**
     * 按下时收起键盘
     */
    private boolean onDecorTouch(final Dialog dialog, View v, MotionEvent event) {
        // Returns false so the touch is not consumed and normal handling, including cancel on
        // outside touch, still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(dialog);
        }
        return false;
    }

    /**
     * 显示键盘
     */
    private void showInputKeyboard() {
        // Runs from the delayed post in initView, after the dialog window is laid out.
        LogUtils.logCallback("-----postDelayed------->");
        EmojiUtils.Companion.showKeyboard(et_content);
    }

    /**
     * 点击是否内部区域
     */
    private Boolean isTouchInsideDialog(MotionEvent event) {
        int y = dialogView == null ? 0 : dialogView.getMeasuredHeight();
        float yValue = event.getY();
        return yValue <= 0 || yValue <= y;
    }

    public static void requestInputFocus(Activity activity, EditText editText) {
        // Makes the field focusable in touch mode before requesting focus, so the keyboard can
        // attach to it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        EmojiUtils.Companion.showKeyboard(editText);
    }

    private void updateSubmitButton() {
        // Handles unbound views, and stays disabled while a submission is in flight.
        if (rtv_submit != null) {
            String content = et_content == null ? "" : et_content.getText().toString();
            rtv_submit.setEnabled(!isSubmitting && isSubmittable(content));
        }
    }

    private void uploadImages() {
        // Uploads compressedImagePaths with an empty video list. Every outcome deletes the
        // temporary compressed files and closes the progress dialog. Cancel and failure re-enable
        // submitting, while success passes the server URLs to submitComment.
        MediaUploader mc  = new MediaUploader();
        progressDialog = ProgressDialogUtils.showProgressDialog(getActivity(), progressDialog,
                XSBCoreApplication.getInstance().getString(R.string.news_uploading), false);
        mc.upload_new(compressedImagePaths, new ArrayList<>(), new MediaUploadImgListener() {
            @Override
            public void onMediaUploadCanceled() {
                ProgressDialogUtils.disProgressDialog(progressDialog);
                deleteCompressImages();
                uploading = false;
                setSubmitting(true);
            }

            @Override
            public void onMediaUploadFailed(int code, String msg) {
                ProgressDialogUtils.disProgressDialog(progressDialog);
                deleteCompressImages();
                uploading = false;
                setSubmitting(true);
                ToastUtils.showTopToast(getContext(), msg);
            }

            @Override
            public void onMediaUploadSuccess(List<String> imgUrls, List<UploadedVideo> videos) {
                // The compressed copies are no longer needed once uploaded, so they are removed
                // before the comment request starts.
                deleteCompressImages();
                ProgressDialogUtils.disProgressDialog(progressDialog);
                submitComment(imgUrls);
            }
        }, 6);
    }

    private void compressImage() {
        // Compresses only the image at compressIndex. Each callback calls prepareNextCompress, so
        // images are handled one after another and entry i of compressedImagePaths matches entry i
        // of selectedImagePaths.
        Luban.with(XSBCoreApplication.getInstance()).setTargetDir(getCompressDir()).ignoreBy(COMPRESS_LEAST_SIZE)
                //需要压缩的图片
                .load(selectedImagePaths.get(compressIndex))
                //忽略压缩的文件
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are excluded from compression by this filter.
                        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                            return false;
                        }
                        return true;
                    }
                })
                //重命名缓存文件
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the extension from the last dot; "a.jpg" becomes "temp_compress_"
                        // plus the time and ".jpg".
                        String format = filePath.substring(filePath.lastIndexOf("."));
                        return TEMP_COMPRESS_PREFIX + System.currentTimeMillis() + format;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            compressedImagePaths.add(file.getAbsolutePath());
                        } catch (Exception e) {

                        } finally {
                            // In finally, so the chain moves to the next image even if recording
                            // this one throws.
                            prepareNextCompress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        /**
                         * 压缩失败时记为空串，之后用原图替代
                         */
                        compressedImagePaths.add("");
                        prepareNextCompress();
                    }
                }).launch();
    }

    /**
     * 删除压缩后的图片
     */
    private void deleteCompressImages() {
        // Deletes only entries that start with the compress directory, so substituted source paths
        // outside it are left alone. Clearing the list readies it for the next attempt.
        if (compressedImagePaths.isEmpty()) {
            return;
        }
        try {
            for (String path : compressedImagePaths) {
                String prefix = getCompressDir();
                if (path.startsWith(prefix)) {
                    new File(path).delete();
                }
            }
            compressedImagePaths.clear();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logErrorLong("delete cached images exception, errorMsg=" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
            if (Utils.isEmpty(paths)) {
                return;
            }
            selectedImagePaths.addAll(paths);
            int currSize = selectedImagePaths.size();
            if (currSize > MAX_SELECT_IMAGES) {
                for (int i = 0; i < currSize - MAX_SELECT_IMAGES; i++) {
                    selectedImagePaths.remove(selectedImagePaths.size() - 1);
                }
            }
            selectedImageAdapter.setData(selectedImagePaths);
            NewsApplication.setPaths(selectedImageAdapter.getData());
            updateSubmitButton();
        }
    }

    private void openGallery() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // Slots left: with 1 image already selected, the picker allows 2 more.
        int maxSelectable = MAX_SELECT_IMAGES - selectedImagePaths.size();
        if (maxSelectable <= 0) {
            ToastUtils.showTopToast(context, context.getString(R.string.news_max_select_images_tip));
            return;
        }
        int maxImageSize = 10485760;
        Bundle bundle = new Bundle();
        bundle.putBoolean("ShowSingleMediaType", true);
        bundle.putBoolean("MediaTypeExclusive", true);
        bundle.putBoolean("Countable", true);
        bundle.putBoolean("Capture", true);
        bundle.putInt("MaxSelectable", maxSelectable);
        bundle.putInt("SpanCount", 3);
        bundle.putBoolean("IsCrop", false);
        bundle.putInt("MaxImageSize", maxImageSize);
        JumpUtils.activityObjectJump(NewsReplyNewsDetailDialog.this,
                context.getString(R.string.imagepicker_path_main), bundle,
                REQUEST_CODE_GALLERY);
    }

    private void prepareNextCompress() {
        // Once the last index has reported, every empty entry is replaced by the path at the same
        // index before uploading. For example, ["c0","","c2"] becomes ["c0", source1, "c2"].
        compressIndex++;
        if (compressIndex < selectedImagePaths.size()) {
            compressImage();
        } else {
            try {
                /**
                 * 压缩失败的位置用原图替代；
                 * 注意：多图压缩需要在所有文件都回调之后再统一处理
                 */
                int size = compressedImagePaths.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(compressedImagePaths.get(i))) {
                        compressedImagePaths.set(i, selectedImagePaths.get(i));
                    }
                }
                uploadImages();
            } catch (Exception e) {

            }
        }
    }

    private void tryOpenGallery() {
        // When the check reports the permission as missing, the gallery opens only later, from
        // onRequestPermissionsResult.
        boolean haveReadPermission = PermissionsUtils.checkAndRequestWithRationale(getActivity(),
                XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), REQUEST_CODE_PERMISSION,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (haveReadPermission) {
            openGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first grant result is checked.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    public void initView() {
        // The type and videoRelId must be read before initTextLimits and initInput, because both
        // branch on commentType and initInput copies videoRelId.
        commentType = JumpUtils.getInt("TYPE_KEY", getArgumentIntent());
        videoRelId = JumpUtils.getString("video_rel_id", getArgumentIntent());
        initTextLimits();
        initInput(false);
        ClickTracker.setComment_long_word(et_content);
        initEmoji();
        //延迟210ms弹出键盘
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> showInputKeyboard(), 210);
    }

    @MvpNetResult(netRequestCode = 1)
    public void liveCommentSuccess(MsgResponse result) {
        NewsApplication.reset();
        setSubmitting(true);
        resultCode = Activity.RESULT_OK;

        String msg=getCommentSuccessText();
        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            msg = result.getMsg();
        }

        ToastUtils.showToast(getContext(), msg);
        dismiss();
    }

    @OnClick(R.id.rtv_submit)
    public void onClick(View view) {
        // Every type except 1 needs channel_article_id, and submitRequest exists for all of them.
        if (commentType != 1 && TextUtils.isEmpty(submitRequest.channel_article_id)) {
            ToastUtils.showTopToast(getContext(), "稿件不存在");
            return;
        }
        setSubmitting(false);
        if (imageEnabled) {
            if (Utils.isEmpty(selectedImagePaths)) {
                submitComment(new ArrayList<>());
            } else {
                // Reset because the previous run left the index at the list size.
                compressIndex = 0;//初始化压缩位置
                compressImage();
            }
        } else {
            submitComment(new ArrayList<>());
        }
    }

    /**
     * 初始化表情
     */
    public void initEmoji() {
        // Uses emoji JSON already stored on the device when present. Otherwise it fetches the
        // JSON, and the panel is built later in onEmojiJsonLoaded.
        String json = EmojiUtils.Companion.hasEmoji(getContext());
        if (!TextUtils.isEmpty(json)) {
            initEmojiJson(json);
        } else {
            //本地无表情数据时从网络获取
            EmojiUtils.Companion.getNetJson(getActivity(), s -> onEmojiJsonLoaded(s));
        }
    }

    public void initEmojiJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            // The panel is sized to full screen width and 320dp high. Tapping the input field then
            // toggles it through toggleEmojiPanel.
            emojiPanelView = EmojiUtils.Companion.initEmojiPanel(getContext(), json, (key, uF, imageView, index, type) -> onEmojiSelected(key, uF, imageView, index, type),
                    (view -> {
                        onEmojiDelete(view);
                        return null;
                    }));
        }
        Utils.setVisibilityIfChanged(imgOpenEmoji, emojiPanelView == null ? View.GONE : View.VISIBLE);
        if (emojiPanelView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.dip2px(getContext(), 320));
            emojiPanelView.setLayoutParams(params);
            EmojiUtils.Companion.onOpenEmojiImageView(imgOpenEmoji, et_content, emojiPanelView, flEmojiContain, null);
            et_content.setOnClickListener(v -> {
                toggleEmojiPanel(v);
            });
        }
    }

    private Unit onEmojiSelected(String unicodeUTF8, String unicodeUTF16, View imageView, Integer dw, Integer dh) {
        // Of the five callback values, only the first two and the last are used for the insertion.
        EmojiUtils.Companion.insertEmojiIntoEdittext(et_content, unicodeUTF8, unicodeUTF16, dh);
        return null;
    }

    private Unit onEmojiDelete(View view) {
        EmojiUtils.Companion.delEmoji(et_content);
        return null;
    }

    private Unit onEmojiJsonLoaded(String json) {
        initEmojiJson(json);
        return null;
    }

    /**
     * 点击输入框时 开关表情盘
     */
    private void toggleEmojiPanel(View view) {
        // A panel with a parent is attached, so the emoji button's own click handler, set by
        // onOpenEmojiImageView, handles it. Otherwise the button is deselected and the container
        // emptied.
        if (emojiPanelView.getParent() != null) {
            imgOpenEmoji.performClick();
        } else {
            imgOpenEmoji.setSelected(false);
            flEmojiContain.removeAllViews();
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // A fresh Intent is built on every call, so a null Bundle leaves an empty intent rather
        // than stale extras.
        argumentIntent = new Intent();
        if (args != null)
            argumentIntent.putExtras(args);
        super.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_show_input);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_activity_replay_comment_dialog, container, false);
        // Binding must happen before onViewCreated, because initView uses the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        /**设置dialog点击空白处可关闭*/
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (null != window) {
                //横向全屏显示
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wlp);
            }
            setOutsideTouchListener();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is cleared after firing, so it runs only once per registration.
        hideKeyboard(getDialog());
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }
}
