/*
 * Builds the screen for writing a forum post or draft: a single title or a set of per-section
 * titles, a rich-text body with images, videos and voice clips, topics, a location, tags and an
 * optional activity component, and then submits it. initView calls initUtils, which reads the
 * intent extras, and then initListener, which wires the views, loads an existing post when a draft
 * id is given and builds the toolbar. Choosing a subject goes through getSubjectSuccess, which
 * rebuilds the title area, the middle panel and the toolbar. Submitting goes onClick, then
 * doRequest, which uploads local audio, then uploadImageVideos for images and videos, then
 * uploadSuccess. Each successful upload rewrites the shared html_needUpload string, replacing a
 * quoted local path with its remote URL before the publish request is built.
 */
package com.tormenix.xsb_richEditText.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.services.core.PoiItem;
import com.tormenix.forum_activity_component.Constant;
import com.tormenix.forum_activity_component.ForumActivityComponentViewModel;
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData;
import com.tormenix.forum_activity_component.dialog.SelectVoteDialog;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditTex.databinding.ActivityArePublishImageTextForumBinding;
import com.tormenix.xsb_richEditText.NetWorkUtilKt;
import com.tormenix.xsb_richEditText.api.NetApiInstance;
import com.tormenix.xsb_richEditText.dialog.ProgressDialog;
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog;
import com.tormenix.xsb_richEditText.ext.ForumBizExtKt;
import com.tormenix.xsb_richEditText.imp.IMediaUploadNewListenerImp;
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher;
import com.tormenix.xsb_richEditText.inner.Html;
import com.tormenix.xsb_richEditText.models.ForumDetailData;
import com.tormenix.xsb_richEditText.models.ForumSubjectData;
import com.tormenix.xsb_richEditText.models.ForumTagData;
import com.tormenix.xsb_richEditText.request.ForumIdRequest;
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest;
import com.tormenix.xsb_richEditText.response.PublishNewImageTextTypeResponse;
import com.tormenix.xsb_richEditText.spans.AreImageSpan;
import com.tormenix.xsb_richEditText.spans.AreVideoSpan;
import com.tormenix.xsb_richEditText.spans.AreVoiceImageSpan;
import com.tormenix.xsb_richEditText.strategies.ImageStrategy;
import com.tormenix.xsb_richEditText.strategies.VideoStrategy;
import com.tormenix.xsb_richEditText.strategies.imp.UploadImageStrategy;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Bold;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Emoji;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_FontColor;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Image;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Link;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Video;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Voice;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem;
import com.tormenix.xsb_richEditText.utils.ForumNetCallBack;
import com.tormenix.xsb_richEditText.utils.HeightProvider;
import com.tormenix.xsb_richEditText.utils.KeyboardUtils;
import com.tormenix.xsb_richEditText.utils.RequestUtil;
import com.tormenix.xsb_richEditText.utils.Util;
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleViewCallback;
import com.tormenix.xsb_richEditText.widget.ForumTopicBean;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditorListener;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.AudioUploaderNew;
import com.pribevan.xsb_uploader_video.IUploadAudioProgressListener;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.pribevan.xsb_uploader_video.response.SaveAudioResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One onClick handles every registered button by comparing view ids. mViewBinding is not declared
 * here, so it comes from BaseVBActivity and is ready by the time initView runs.
 */
public class PublishForumImageTextActivity extends BaseVBActivity<ActivityArePublishImageTextForumBinding> implements View.OnClickListener {
    /**
     * Request code given to checkLoginAndToLogin. When that screen returns, onActivityResult
     * finishes this activity if the user is still not logged in, whatever the result code.
     */
    public static final int to_login_request = 106;
    /**
     * Intent extra keys read through JumpUtils in initUtils and, for the subject id, again from
     * the subject picker's result.
     */
    public static final String Specially_Subject_id_key = "subjectId";
    public static final String Specially_Subject_type_key = "usePostType";
    /**
     * Read as an int in initUtils, where -1 is mapped to 1. Only a final value of 1 lets the
     * subject row open the picker.
     */
    public static final String Specially_Subject_canChange = "Specially_Subject_canChange";
    public static final String Specially_categoryId_key = "categoryId";
    public static final String save_draft_dialog_title = "是否保存到草稿箱";
    /**
     * Request codes for the location picker and the subject picker. onActivityResult acts on them
     * only when the result is RESULT_OK.
     */
    public final static int select_location_request = 104;
    public final static int select_circles_request = 105;
    /**
     * Kept as fields so onDestroy can cancel uploads still running. doRequest, or doUploadMedias
     * for the media uploader, replaces them on every submit.
     */
    MediaUploader mediaUploader;
    AudioUploaderNew audioUploader;
    /**
     * A new dialog is created on every doRequest, so callbacks always update the dialog of the
     * current submit.
     */
    ProgressDialog progressDialog;
    /**
     * The chosen location. It is handed back to the location picker as the current choice and
     * passed into the publish request. Null means no location.
     */
    PoiItem poiItem;
    /**
     * Replaced each time initToolbar runs. Their path lists give the image and video counts and
     * the lists that uploadImageVideos sends.
     */
    ARE_ToolItem_Image toolItem_Image;
    ARE_ToolItem_Video toolItem_Video;
    IARE_ToolItem toolItem_Alignment;

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mViewBinding.mToolbar.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both uploaders stay null until a submit with that kind of media happens, hence the
        // checks.
        if (mediaUploader != null) mediaUploader.cancel();
        if (audioUploader != null) audioUploader.cancel();
        // 释放 Html 持有的静态引用
        Html.cachedConverter = null;
        Html.cachedHandler = null;
        // Resets the session and app ids kept on the shared Constant object.
        Constant.INSTANCE.setSession_id("");
        Constant.INSTANCE.setApp_id("");
    }

    /**
     * Starts at 100 and is overwritten from an integer resource in initUtils. Here it only feeds
     * the counter text and does not cut off longer input.
     */
    public int maxTitleCount = 100;
    /**
     * 当前选中的版块
     */
    public ForumSubjectData selectedForumSubjectData;
    /**
     * From the intent extra "has_DRAFT". Together with draftId it decides whether the draft button
     * is shown and whether deleting a loaded component is deferred to submit time.
     */
    int has_DRAFT;
    /**
     * Error text returned while loading the component of an existing post. While it is non-empty,
     * doRequest refuses to submit and showSelectVoteDialog does not pass the loaded component to
     * the dialog. The delete button clears it.
     */
    private String reEditActivityDetailError = null;
    /**
     * Set from the intent, the loaded post, the subject picker or the tag dialog. It is passed to
     * the middle panel and into the publish request.
     */
    List<ForumTagData> selectedTagList;
    /**
     * Set in initUtils. onClick opens the subject picker only when this equals 1.
     */
    int canChangeSubject;
    String categoryId;
    String subjectId;
    public int videoLength = 600;
    /**
     * Set only by the delete button for a draft or edited post whose loaded detail has a
     * component. On submit, onClick then deletes the component on the server first, and
     * uploadSuccess sends the component's id.
     */
    private boolean isDeleteActivityComponent = false;
    /**
     * The post loaded by getForumDetail. It stays null for a new post or when draftId is empty.
     */
    private ForumDetailData forumDetail = null;
    /**
     * From the intent extra "id". It is empty for a new post and is passed to getPublishRequest,
     * which also uses it when saving a draft.
     */
    String draftId;
    private BaseRecyclerAdapter tagAdapter;
    /**
     * 富文本(待上传)
     */
    public String html_needUpload;

    /**
     * Progress counters for image and video uploads. With 2 images and 1 video the dialog starts
     * at (1, 3), and each successful upload pre-increments currentUpload, giving (2, 3), (3, 3)
     * and then (4, 3). Audio uploads do not move these counters.
     */
    int uploadImageSize;
    int uploadVideoSize;
    int currentUpload = 1;

    ForumActivityComponentViewModel forumActivityComponentViewModel;
    /**
     * The component attached to the post, from the vote dialog, a 10400 result or a loaded post.
     * Null means none, and it is passed as is into the publish request.
     */
    public ForumActivityComponentDetailData forumActivityComponentDetailData;

    /**
     * Mirrors the body editor's focus so its click listener can tell a first tap from a tap while
     * it already has focus.
     */
    boolean mEditTextFocusable = false;

    /**
     * The last keyboard height reported by initKeyboardListener, set to 0 when the keyboard hides.
     * setToolBarShow uses it as the toolbar's bottom margin.
     */
    public int keyboardHeight;
    /**
     * clearFocus does anything only while this is true.
     */
    public boolean showVoicePanel = false;
    /**
     * Reset to true at the start of each uploadImageVideos. Any failed single upload sets it to
     * false, so successAll then publishes nothing.
     */
    public boolean uploadSuccess = true;

    ARE_ToolItem_Voice toolItem_Voice;
    /**
     * Decides whether initToolbar adds the voice tool item. It comes from the subject's allowAudio
     * value or from the default subject.
     */
    public boolean haveVoiceIcon = false;

    /**
     * Given to the editor as its image strategy in each initToolbar call.
     */
    private ImageStrategy imageStrategy = new UploadImageStrategy();

    /**
     * Returns null for both the URL and the path. The editor receives this object as its video
     * strategy in initToolbar.
     */
    private VideoStrategy mVideoStrategy = new VideoStrategy() {
        @Override
        public String resolveVideoUrl(String url) {
            return null;
        }

        @Override
        public String resolveVideoPath(Uri uri) {
            return null;
        }
    };

    /**
     * Runs first from initView, so the intent fields such as draftId and subjectId are set before
     * initListener uses them.
     */
    private void initUtils() {
        haveVoiceIcon = ForumBizExtKt.getDefaultSubjectIsAllowAudio();
        forumActivityComponentViewModel = new ViewModelProvider(this).get(ForumActivityComponentViewModel.class);
        // All action buttons start unselected, because the title and body are empty.
        topButtonControl(true, true);
        draftId = JumpUtils.getString("id", getIntent());
        has_DRAFT = JumpUtils.getInt("has_DRAFT", getIntent());
        categoryId = JumpUtils.getString(Specially_categoryId_key, getIntent());
        // Hides the draft button only when editing an existing post that is not a draft: draftId
        // is non-empty and has_DRAFT is not 1. A new post, with an empty draftId, always shows it.
        mViewBinding.publishBottom.tvDraft.setVisibility(!TextUtils.isEmpty(draftId) && has_DRAFT != 1 ? View.GONE : View.VISIBLE);
        maxTitleCount = getResources().getInteger(R.integer.publish_forum_title_count);
        // The counter starts at 0 against the resource maximum.
        mViewBinding.titleCount.setText(String.format(Locale.CHINA, "0/%d", maxTitleCount));
        subjectId = JumpUtils.getString(Specially_Subject_id_key, getIntent());
        canChangeSubject = JumpUtils.getInt(Specially_Subject_canChange, getIntent());
        if (-1 == canChangeSubject) {
            canChangeSubject = 1;
        }
        // Reads any tags passed in the intent and, when subjectId is present, loads that subject
        // from the server.
        getTagsList(getIntent(), subjectId);
        // Puts the keyboard on the title field first.
        ARE_ToolbarDefault.showKeyboard(mViewBinding.etTitle);
    }

    /**
     * Wires the focus, click and span listeners and the middle-panel callbacks. Then it starts the
     * login check, the draft load, the toolbar build, the emoji data request, the keyboard
     * listener and the publish-type request, and finally registers clicks and fills the topic row.
     */
    private void initListener() {
        // The formatting toolbar is hidden while the title field has focus; it is shown only for
        // the body.
        mViewBinding.etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) setToolBarShow(false);
        });
        mViewBinding.topicEditor.setForumTopicEditorListener(new ForumTopicEditorListener() {
            @Override
            public void onEditTextFocus(boolean hasFocus) {
                if (hasFocus) {
                    setToolBarShow(false);
                }
            }

            @Override
            public void onTextWatcher(@Nullable String text) {

            }

            @Override
            public void onShowInputHintPop(boolean isShow) {
                // Scrolls the page 120 px down 300 ms after the hint popup changes, whether it
                // opens or closes.
                new Handler().postDelayed(() -> mViewBinding.scrollView.scrollBy(0, 120), 300L);
            }
        });
        // When the body gains focus, the emoji and voice panels are closed before the toolbar and
        // soft keyboard are shown, so the panels and the keyboard don't overlap.
        mViewBinding.arEditText.setOnFocusChangeListener((v, hasFocus) -> {
            mEditTextFocusable = hasFocus;
            LogUtils.logCallback("---------setOnFocusChangeListener-------->" + mEditTextFocusable);
            if (hasFocus) {
                mViewBinding.mToolbar.openOrCloseEmojiPanel(false);
                mViewBinding.mToolbar.openOrCloseVoicePanel(false);
                setToolBarShow(true);
                Util.showSoftInput(v);
            }
        });
        // On a first tap the editor is made focusable and asked for focus, which fires the focus
        // listener. If it already has focus, no focus change will fire, so the listener is called
        // by hand to close the panels and bring the toolbar and keyboard back.
        mViewBinding.arEditText.setOnClickListener(v -> {
            if (!mEditTextFocusable) {
                mViewBinding.arEditText.setFocusable(true);
                mViewBinding.arEditText.setFocusableInTouchMode(true);
                mViewBinding.arEditText.requestFocus();
            } else {
                if (mViewBinding.arEditText.getOnFocusChangeListener() != null) {
                    mViewBinding.arEditText.getOnFocusChangeListener().onFocusChange(mViewBinding.arEditText, true);
                }
            }
        });
        // Handles taps on image and video spans in the body. A voice span that reaches this branch
        // handles its own tap. Any other span asks for confirmation before deletion.
        mViewBinding.arEditText.setSpanListener((span, alignmentSpans) -> {
            boolean isImage = span instanceof AreImageSpan;
            if (isImage || span instanceof AreVideoSpan) {
                if (span instanceof AreVoiceImageSpan) {
                    ((AreVoiceImageSpan) span).onSpanClick();
                } else
                    Util.showDeleteImageDialog(PublishForumImageTextActivity.this, v -> {
                        // Only the confirm button deletes; any other button in the dialog leaves
                        // the content unchanged.
                        if (v.getId() == R.id.rt_ok) {
                            Editable edit = mViewBinding.arEditText.getEditableText();
                            if (span instanceof AreImageSpan) {
                                String path = ((AreImageSpan) span).getImagePath();
                                // The media path is dropped from the editor's records before the
                                // text is removed.
                                mViewBinding.arEditText.removeImgPath(path);
                            } else {
                                String path = ((AreVideoSpan) span).getVideoPath();
                                mViewBinding.arEditText.removeVideoPath(path);
                            }
                            // Widens the deleted range by one newline on each side. For
                            // "a\n[img]\nb" with the span on index 2, start moves from 2 to 1 and
                            // end from 3 to 4, so delete(1, 4) leaves "ab".
                            int start = edit.getSpanStart(span);
                            int end = edit.getSpanEnd(span);
                            try {
                                if (start > 0 && edit.charAt(start - 1) == '\n') {
                                    start--;
                                }
                                if (end > 0 && end < edit.length() && edit.charAt(end) == '\n') {
                                    end++;
                                }
                                // If the span is no longer attached, getSpanStart returns -1 and
                                // delete throws, which drops into the fallback below.
                                edit.delete(start, end);
                            } catch (Exception e) {
                                // Fallback: remove up to two alignment spans and the media span
                                // itself, then try to remove the newline after and the newline
                                // before. Each attempt is guarded separately so one failure does
                                // not skip the other.
                                if (alignmentSpans != null && alignmentSpans.length > 0) {
                                    if (null != alignmentSpans[0]) {
                                        edit.removeSpan(alignmentSpans[0]);
                                    }
                                    if (alignmentSpans.length == 2) {
                                        if (null != alignmentSpans[1]) {
                                            edit.removeSpan(alignmentSpans[1]);
                                        }
                                    }
                                }
                                edit.removeSpan(span);
                                try {
                                    // The newline after is removed first, so the start position is
                                    // still valid for the check that follows.
                                    if (edit.charAt(end) == '\n') {
                                        edit.delete(end, end + 1);
                                    }
                                } catch (Exception ex) {

                                }
                                try {
                                    if (edit.charAt(start - 1) == '\n') {
                                        edit.delete(start - 1, start);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }
                    }, isImage ? "确定删除图片?" : "确定删除视频?", null, null);
            }
        });
        mViewBinding.publishMiddle.setForumPublishMiddleViewCallback(new ForumPublishMiddleViewCallback() {
            @Override
            public void onEnableInputTopic(boolean b) {
                // INVISIBLE rather than GONE keeps the topic editor's space in the layout when
                // topic input is switched off.
                mViewBinding.topicEditor.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onSelectTopic(@NonNull ForumTopicBean topicBean) {
                mViewBinding.topicEditor.addFullTopic(topicBean.getTopicName());
            }

            @Override
            public void onDeleteCircles() {
                // Removing the subject restores the default voice setting and rebuilds the
                // toolbar. The selection is then cleared and the button state recomputed, since a
                // required subject may now be missing.
                haveVoiceIcon = ForumBizExtKt.getDefaultSubjectIsAllowAudio();
                initToolbar();
                selectedForumSubjectData = null;

                boolean emptyTitle;
                // The title counts as empty when any section field is empty while section titles
                // are shown, and otherwise when the single title is empty. The childCount check
                // matters because isPiecewiseTitleEmpty returns false for zero fields.
                if (mViewBinding.llPiecewise.getVisibility() == View.VISIBLE && mViewBinding.llPiecewise.getChildCount() > 0) {
                    emptyTitle = isPiecewiseTitleEmpty();
                } else {
                    emptyTitle = mViewBinding.etTitle.getText().toString().isEmpty();
                }
                topButtonControl(emptyTitle, mViewBinding.arEditText.getText() == null || mViewBinding.arEditText.getText().toString().isEmpty());
            }
        });
        // The result of the login screen arrives in onActivityResult under to_login_request.
        RequestUtil.Companion.checkLoginAndToLogin(this, to_login_request);

        // 获取视频录制长度
        videoLength = SPUtil_MMKV.get().getInt("FORUM_VIDEO_LENGTH_KEY", 600);

        // Returns at once for a new post, whose draftId is empty.
        getForumDetail(draftId);
        // The emoji item is added only if SPUtil already holds an "EmojiJsonKey" string when a
        // toolbar build runs. Each later build, such as the one in initTvTopic, checks again.
        initToolbar();
        RequestUtil.Companion.getEmojiJson();
        initKeyboardListener();

        mViewBinding.mToolbar.setCloseEmojiListener(new ARE_ToolbarDefault.CloseEmojiListener() {
            @Override
            public void onCloseEmoji(boolean baseKeyboardIsChangeChoice) {
                // The keyboard is put back on the body only when the toolbar reports the flag as
                // true.
                if (baseKeyboardIsChangeChoice) {
                    ARE_ToolbarDefault.showKeyboard(mViewBinding.arEditText);
                }
            }
        });

        NetWorkUtilKt.getPublishType(new Function1<PublishNewImageTextTypeResponse, Unit>() {
            @Override
            public Unit invoke(PublishNewImageTextTypeResponse publishNewImageTextTypeResponse) {
                // A null response leaves the topic-creation and vote-entry settings as they are. A
                // value of 1 enables each feature; any other value disables it.
                if (publishNewImageTextTypeResponse != null) {
                    if (publishNewImageTextTypeResponse.userCreateTopic == 1) {
                        mViewBinding.topicEditor.setEnableCreateNewTopic(true);
                    } else {
                        mViewBinding.topicEditor.setEnableCreateNewTopic(false);
                    }
                    if (publishNewImageTextTypeResponse.contentComponentSwitch == 1) {
                        mViewBinding.publishMiddle.getMBinding().llSelectedVote.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.publishMiddle.getMBinding().llSelectedVote.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // initTvTopic rebuilds the toolbar again, so the toolbar is built more than once during
        // startup.
        initClick();
        initTvTopic();
    }

    /**
     * Appends each related topic name of a loaded post to the topic editor. A null detail or a
     * null list adds nothing.
     */
    private void initNewTopicNew(ForumDetailData detail) {
        if (detail != null && detail.getRelatedTopicList() != null) {
            for (int i = 0; i < detail.getRelatedTopicList().size(); i++) {
                mViewBinding.topicEditor.addFullTopic(detail.getRelatedTopicList().get(i).getTopicName());
            }
        }
    }

    /**
     * Clears all tool items and rebuilds them. It is called again whenever the subject may change
     * whether voice is allowed, and it replaces toolItem_Image, toolItem_Video and toolItem_Voice
     * each time.
     */
    private void initToolbar() {
        final ARE_ToolbarDefault toolbarDefault = mViewBinding.mToolbar;
        toolbarDefault.removeContainerChild();
        final ViewGroup.LayoutParams toolbarDefaultParams = toolbarDefault.getLayoutParams();
        toolbarDefaultParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolbarDefault.setLayoutParams(toolbarDefaultParams);
        // The toolbar stays hidden until the body gains focus.
        setToolBarShow(false);
        //添加字体颜色功能
        final ARE_ToolItem_FontColor fontColor = new ARE_ToolItem_FontColor();
        //添加加粗功能
        final ARE_ToolItem_Bold bold = new ARE_ToolItem_Bold();
        //添加对其功能
        final ARE_ToolItem_AlignmentLeft alignment = new ARE_ToolItem_AlignmentLeft();
        toolItem_Alignment = alignment;
        //添加Emoji图片位置
        final ARE_ToolItem_Emoji emoji = new ARE_ToolItem_Emoji(mViewBinding.mToolbar);
        //添加插入图片功能
        toolItem_Image = new ARE_ToolItem_Image();
        toolItem_Video = new ARE_ToolItem_Video();
        //添加插入链接
        final ARE_ToolItem_Link toolItem_Link = new ARE_ToolItem_Link();
        // Items are added in this order: colour, bold, the three alignments, emoji when its data
        // is stored, image, video, link and, when haveVoiceIcon is true, voice.
        toolbarDefault.weightItem(true);
        toolbarDefault.addToolbarItem(fontColor);
        toolbarDefault.addToolbarItem(bold);
        toolbarDefault.addToolbarItem(alignment);
        toolbarDefault.addToolbarItem(new ARE_ToolItem_AlignmentCenter());
        toolbarDefault.addToolbarItem(new ARE_ToolItem_AlignmentRight());
        if (!TextUtils.isEmpty(SPUtil.get().getString("EmojiJsonKey")))
            toolbarDefault.addToolbarItem(emoji);
        toolbarDefault.addToolbarItem(toolItem_Image);
        toolbarDefault.addToolbarItem(toolItem_Video);
        toolbarDefault.addToolbarItem(toolItem_Link);
        if (haveVoiceIcon) {
            toolItem_Voice = new ARE_ToolItem_Voice(mViewBinding.mToolbar);
            toolbarDefault.addToolbarItem(toolItem_Voice);
        }
        //初始化编辑框
        mViewBinding.arEditText.setToolbar(mViewBinding.mToolbar);
        mViewBinding.arEditText.setImageStrategy(imageStrategy);
        mViewBinding.arEditText.setVideoStrategy(mVideoStrategy);
        // The body watcher passes the body as empty when its new text has length 0, and works out
        // title emptiness with the same section-aware rule as onDeleteCircles.
        mViewBinding.arEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                boolean emptyTitle;

                if (mViewBinding.llPiecewise.getVisibility() == View.VISIBLE && mViewBinding.llPiecewise.getChildCount() > 0) {
                    emptyTitle = isPiecewiseTitleEmpty();
                } else {
                    emptyTitle = mViewBinding.etTitle.getText().toString().isEmpty();
                }

                topButtonControl(emptyTitle, s.length() == 0);
            }

        });
        mViewBinding.etTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // This watcher judges only the single title field. The counter then shows the
                // current length against the maximum, for example "5/100" after five characters
                // with the default maximum.
                topButtonControl(s.length() == 0, mViewBinding.arEditText.getText() == null || mViewBinding.arEditText.getText().toString().isEmpty());
                final int length = s.length();
                mViewBinding.titleCount.setText(String.format(Locale.CHINA, "%d/%d", length, maxTitleCount));
            }
        });
    }

    /**
     * Called by the vote dialog and by a 10400 result. It stores the component and shows its card
     * with the component's title.
     */
    private void onEditActivityComponent(ForumActivityComponentDetailData voteData) {
        this.forumActivityComponentDetailData = voteData;
        mViewBinding.publishMiddle.getMBinding().clShowVote.setVisibility(View.VISIBLE);
        mViewBinding.publishMiddle.setActivityComponentTitle(forumActivityComponentDetailData);
    }

    /**
     * Loads an existing post and fills the screen from it: tags, component, title, subject and
     * section titles, location, body HTML and topics. An empty id does nothing. On a failed load
     * the activity shows a top toast and closes, since there is nothing to edit.
     */
    public void getForumDetail(String forumId) {
        if (TextUtils.isEmpty(forumId)) return;
        showProgressDialog("正在获取详情...");
        NetGo.go(NetApiInstance.INSTANCE.getNetApi().getForumDetail(new ForumIdRequest(forumId)), detail -> {
            disMissProgress();
            if (detail != null) {
                this.forumDetail = detail;
                selectedTagList = detail.getLabelListVOS();
                if (detail.getComponentDataBO() != null) {
                    NetGo.go(NetApiInstance.INSTANCE.getNetApi().getActivityComponentAuth(), result -> {
                        // Sets the debug flag on Constant from the current environment value
                        // before the component detail request is made.
                        Constant.INSTANCE.setDebug(XSBCoreApplication.getInstance().getCurrentEnvironment() != 10);
                        // A non-empty second argument is kept as reEditActivityDetailError, which
                        // later blocks submitting. The component fields are filled from
                        // voteResponse in either case.
                        forumActivityComponentViewModel.getActivityComponentDetail(result, detail.getComponentDataBO(), (voteResponse, it2) -> {
                            if (!TextUtils.isEmpty(it2)) {
                                reEditActivityDetailError = it2;
                            }
                            // The vote object becomes the attached component, taking its id from
                            // the post's activity id, its items from the response and the original
                            // component data for the request.
                            forumActivityComponentDetailData = voteResponse.getVote();
                            forumActivityComponentDetailData.setId(detail.getComponentDataBO().getActivityId());
                            forumActivityComponentDetailData.setItems(voteResponse.getItems());
                            forumActivityComponentDetailData.setRequestActivityComponent(detail.getComponentDataBO());
                            mViewBinding.publishMiddle.getMBinding().clShowVote.setVisibility(View.VISIBLE);
                            mViewBinding.publishMiddle.setActivityComponentTitle(forumActivityComponentDetailData);
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }, (toastString, code) -> {
                        ToastUtils.showToast(this, toastString);
                        return Unit.INSTANCE;
                    });
                }
                String title = detail.getTitle();
                mViewBinding.etTitle.setText(title);
                ForumSubjectData subjectDetailVO = detail.getSubjectDetailVO();
                if (subjectDetailVO != null) {
                    // Saved section texts are copied into the subject object so getSubjectSuccess
                    // can fill each section field.
                    if (detail.getPiecewiseContentArray() != null && !detail.getPiecewiseContentArray().isEmpty()) {
                        String[] piecewiseContentArrayList = detail.getPiecewiseContentArrayList();
                        subjectDetailVO.setPiecewiseTitlesTitle(piecewiseContentArrayList);
                    }
                    getSubjectSuccess(subjectDetailVO);
                    // Puts the cursor at the end of a single title. Section fields set their own
                    // cursor in getSubjectSuccess.
                    if (!subjectDetailVO.isPiecewiseSubject() && title != null) {
                        mViewBinding.etTitle.setSelection(title.length());
                    }
                }
                String location = detail.getLocation();
                setTvAddress(location);
                // The body is filled after the subject setup, which has already rebuilt the
                // toolbar that the editor uses.
                mViewBinding.arEditText.fromHtml(detail.getContent());
                initNewTopicNew(detail);
            }
            return null;
        }, (toastString, code) -> {
            disMissProgress();
            ToastUtils.showTopToast(this, toastString);
            finish();
            return null;
        });
    }

    /**
     * Applies a subject: it stores the subject, switches between the single and section title
     * layouts, refreshes the middle panel and toolbar, and rebuilds one field per section title. A
     * null subject gives the single title layout with no section fields.
     */
    public void getSubjectSuccess(ForumSubjectData forumSubjectData) {
        selectedForumSubjectData = forumSubjectData;
        boolean isPiecewise = selectedForumSubjectData != null && selectedForumSubjectData.isPiecewiseSubject();
        initTitleType(isPiecewise);
        initTvTopic();
        initTag();
        // The section container is always emptied, so a subject without sections leaves no fields
        // behind.
        mViewBinding.llPiecewise.removeAllViews();
        if (selectedForumSubjectData != null && selectedForumSubjectData.isPiecewiseSubject()) {
            int titlesCount = 0;
            String[] piecewiseTitles = forumSubjectData.getPiecewiseTitles();
            if (piecewiseTitles != null) {
                titlesCount = piecewiseTitles.length;
            }
            for (int i = 0; i < titlesCount; i++) {
                View viewPiecewiseTitles = LayoutInflater.from(this).inflate(R.layout.zre_layout_piecewise_titles_edit_text, mViewBinding.llPiecewise, false);
                RoundEditTextView texTitle = viewPiecewiseTitles.findViewById(R.id.ret_title);
                // Each section's title string becomes the field's hint. Saved text is used only
                // while its index is in range: with three hints and two saved texts, the third
                // field shows only its hint.
                String hint = forumSubjectData.getPiecewiseTitles()[i];
                String title = null;
                if (forumSubjectData.getPiecewiseTitlesTitle() != null && i < forumSubjectData.getPiecewiseTitlesTitle().length) {
                    title = forumSubjectData.getPiecewiseTitlesTitle()[i];
                }
                texTitle.setHint(hint);
                if (title != null) {
                    texTitle.setText(title);
                    texTitle.setSelection(title.length());
                }

                // Every section field recomputes the button state on each change, using the rule
                // that any empty section means the title is empty.
                texTitle.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                        topButtonControl(isPiecewiseTitleEmpty(), mViewBinding.arEditText.getText() == null || mViewBinding.arEditText.getText().toString().isEmpty());
                    }

                });
                mViewBinding.llPiecewise.addView(viewPiecewiseTitles);
            }
        }

    }

    public void initTag() {
    }

    /**
     * Takes the tag list from the intent's "intent_select_tag" extra. A non-list value sets it to
     * null when an intent is given. With a subjectId it then loads the subject; a failed load
     * falls back to the single title layout and refreshes the topic row and toolbar.
     */
    private void getTagsList(final Intent data, String subjectId) {
        if (data != null) {
            Serializable serializable = data.getSerializableExtra("intent_select_tag");
            if (serializable instanceof List) {
                selectedTagList = (List<ForumTagData>) serializable;
            } else {
                selectedTagList = null;
            }
        }
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }
        NetGo.go(NetApiInstance.INSTANCE.getNetApi().getSubjectDetail(new SubjectDetailRequest(subjectId)), data1 -> {
            getSubjectSuccess(data1);
            return null;
        }, (s, integer) -> {
            initTitleType(false);
            initTvTopic();
            initTag();
            return null;
        });
    }

    @Override
    public void initView(final ActivityArePublishImageTextForumBinding binding) {
        initUtils();
        initListener();
    }

    /**
     * Returns true as soon as any section field is empty, and false when all are filled or there
     * are no fields. Each child is taken to be a ViewGroup whose first child is the EditText from
     * the inflated section layout.
     */
    public boolean isPiecewiseTitleEmpty() {
        for (int i = 0; i < mViewBinding.llPiecewise.getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup) mViewBinding.llPiecewise.getChildAt(i);
            EditText editText = (EditText) itemView.getChildAt(0);
            if (TextUtils.isEmpty(editText.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every listener registered here routes into onClick, which tells the views apart by id.
     */
    public void initClick() {
        mViewBinding.imgBack.setOnClickListener(this);
        mViewBinding.rtvNext.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().rtvLocation.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().llSelectTopic.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().llSelectCircles.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().llSelectedVote.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().clShowVote.setOnClickListener(this);
        mViewBinding.publishMiddle.getMBinding().ivShowVoteDelete.setOnClickListener(this);
        mViewBinding.publishBottom.tvPublish.setOnClickListener(this);
        mViewBinding.publishBottom.tvDraft.setOnClickListener(this);
    }

    /**
     * Section titles and the single title are shown as alternatives: exactly one of the two title
     * layouts is visible.
     */
    public void initTitleType(final boolean isPiecewise) {
        mViewBinding.llPublishNormalTitle.setVisibility(isPiecewise ? View.GONE : View.VISIBLE);
        mViewBinding.viewTitleLine.setVisibility(isPiecewise ? View.GONE : View.VISIBLE);
        mViewBinding.llPublishSubsectionTitle.setVisibility(isPiecewise ? View.VISIBLE : View.GONE);
    }

    public void initTvTopic() {
        // The middle panel gets the current subject and tags, and whether the subject can be
        // changed.
        mViewBinding.publishMiddle.setCurrentForumSubjectData(selectedForumSubjectData, selectedTagList, canChangeSubject == 1);
        // A subject with an allowAudio value decides voice support, where 1 means allowed;
        // otherwise the default subject's setting is used. The toolbar is rebuilt in both cases so
        // the voice item matches.
        if (selectedForumSubjectData != null && selectedForumSubjectData.getAllowAudio() != null) {
            haveVoiceIcon = selectedForumSubjectData.getAllowAudio() == 1;
            initToolbar();
        } else {
            haveVoiceIcon = ForumBizExtKt.getDefaultSubjectIsAllowAudio();
            initToolbar();
        }
    }


    /**
     * Clears body focus and hides the keyboard, but only while showVoicePanel is true.
     */
    public void clearFocus() {
        if (mViewBinding.arEditText != null && showVoicePanel) {
            mViewBinding.arEditText.clearFocus();
            Util.hideViewKeyboard(mViewBinding.arEditText, PublishForumImageTextActivity.this);
        }
    }

    public void disMiss() {
        mViewBinding.mToolbar.showEmojiPanel = false;
        mViewBinding.mToolbar.showVoicePanel = false;
    }

    /**
     * Collects the voice spans in the body whose path does not start with "http", as (path,
     * duration) pairs. Only local files need uploading; a span already holding a remote URL is
     * skipped.
     */
    public ArrayList<Pair<String, Long>> getAllVoiceList() {
        ArrayList<Pair<String, Long>> audioPathList = new ArrayList<>();
        Spanned span = mViewBinding.arEditText.getText();
        int end = mViewBinding.arEditText.length();
        AreVoiceImageSpan[] spans = span.getSpans(0, end, AreVoiceImageSpan.class);
        for (AreVoiceImageSpan voiceImageSpan : spans) {
            if (!voiceImageSpan.path.startsWith("http")) {
                audioPathList.add(new Pair<String, Long>(voiceImageSpan.path, voiceImageSpan.duration));
            }
        }
        return audioPathList;
    }

    /**
     * The checks run in the order subject, body, title, and each failure overwrites the message.
     * With no required subject and an empty title, the title message is the one shown. It returns
     * null when all pass, and the callers submit only on an empty result.
     */
    private String rtvNextEnable() {
        String tips = null;
        if (selectedForumSubjectData == null && ForumBizExtKt.isPublishRequiredSubject()) {
            tips = String.format("请%s", MVPForumUtilsKt.getOldSelectTopicText());
        }
        if (TextUtils.isEmpty(mViewBinding.arEditText.getText())) {
            tips = "请输入正文";
        }
        if (TextUtils.isEmpty(mViewBinding.etTitle.getText())) {
            tips = "请填写标题";
        }
        ToastUtils.showToast(this, tips);
        return tips;
    }

    /**
     * A draft needs at least a title or a body; only when both are empty does it return a message.
     */
    private String rtvSaveDraftEnable() {
        String tips = null;
        if (TextUtils.isEmpty(mViewBinding.etTitle.getText()) && TextUtils.isEmpty(mViewBinding.arEditText.getText())) {
            tips = "请填写标题或输入内容";
        }
        ToastUtils.showToast(this, tips);
        return tips;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            // The back action offers to save only when the draft button is visible and selected,
            // which topButtonControl does whenever the title or body has content. Choosing to save
            // reuses the draft button's click.
            if (mViewBinding.publishBottom.tvDraft.getVisibility() == View.VISIBLE && mViewBinding.publishBottom.tvDraft.isSelected()) {
                RequestUtil.Companion.createSaveDialog(this, v -> onClick(mViewBinding.publishBottom.tvDraft));
            } else {
                finish();
            }
        } else if (view.getId() == R.id.tvSelectTag) {
            onSelectTag();
        } else if (view.getId() == R.id.rtv_location) {
            final Bundle bundle = new Bundle();
            // The current location is passed so the picker can show it as already chosen.
            bundle.putParcelable("intent_selected_poi", poiItem);
            JumpUtils.activityJump(this, R.string.are_router_select_location, bundle, select_location_request);
        } else if (view.getId() == R.id.tvDraft) {
            if (TextUtils.isEmpty(rtvSaveDraftEnable())) {
                // isDeleteActivityComponent is set only when forumDetail and its component data
                // exist, so they are non-null here. The component is deleted on the server first.
                // The local copy is cleared only when its id matches the deleted activity, so a
                // replacement component is still sent.
                if (isDeleteActivityComponent) {
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail.getComponentDataBO().getActivityId(), it -> {
                        if (forumActivityComponentDetailData != null && forumActivityComponentDetailData.getId() != null && forumActivityComponentDetailData.getId().equals(forumDetail.getComponentDataBO().getActivityId())) {
                            forumActivityComponentDetailData = null;
                        }
                        doRequest(true);
                        return null;
                    });
                } else {
                    doRequest(true);
                }
            }
        } else if (view.getId() == R.id.rtv_next || view.getId() == R.id.tvPublish) {
            // Publishing follows the same order as saving a draft, after the stricter check in
            // rtvNextEnable.
            if (TextUtils.isEmpty(rtvNextEnable())) {
                if (isDeleteActivityComponent) {
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail.getComponentDataBO().getActivityId(), it -> {
                        if (forumActivityComponentDetailData != null && forumActivityComponentDetailData.getId() != null && forumActivityComponentDetailData.getId().equals(forumDetail.getComponentDataBO().getActivityId())) {
                            forumActivityComponentDetailData = null;
                        }
                        doRequest(false);
                        return null;
                    });
                } else {
                    doRequest(false);
                }
            }
        } else if (view.getId() == R.id.llSelectTopic) {
            // Inserts "#" to start a topic and opens the keyboard on the topic editor's input.
            mViewBinding.topicEditor.addFullTopic("#");
            Util.showSoftInput(mViewBinding.topicEditor.getMBinding().editText);
        } else if (view.getId() == R.id.llSelectCircles) {
            // The subject picker opens only when canChangeSubject is 1, and gets the category so
            // it can limit its choices.
            if (canChangeSubject == 1) {
                final Bundle bundle = new Bundle();
                bundle.putInt("intent_select_type", 1);
                bundle.putString("categoryId", categoryId);
                bundle.putBoolean("intent_select_type_is_choose", true);
                JumpUtils.activityJump(this, R.string.are_router_select_topic, bundle, select_circles_request);
            }
        } else if (view.getId() == R.id.llSelectedVote ||
                view.getId() == R.id.clShowVote) {
            // Ignores a quick second tap so the auth request and dialog are not started twice.
            if (ClickTracker.isDoubleClick()) {
                return;
            }
            showSelectVoteDialog();
        } else if (view.getId() == R.id.ivShowVoteDelete) {
            // For a new post, or one loaded without a component, the component is dropped at once.
            // For a draft or an edited post with a loaded component, deletion is deferred to
            // submit time via isDeleteActivityComponent, and the pending load error is cleared so
            // submit is not blocked by it.
            if ((TextUtils.isEmpty(draftId) && has_DRAFT != 1) || forumDetail == null || forumDetail.getComponentDataBO() == null) {
                forumActivityComponentDetailData = null;
            } else {
                reEditActivityDetailError = null;
                isDeleteActivityComponent = true;
            }
            mViewBinding.publishMiddle.getMBinding().clShowVote.setVisibility(View.GONE);
        }
    }

    /**
     * 选投票
     */
    private void showSelectVoteDialog() {
        // A pending load error is shown, but the dialog still opens. The existing component is
        // passed for editing only when its card is visible and there is no error; otherwise the
        // dialog starts without one.
        if (!TextUtils.isEmpty(reEditActivityDetailError)) {
            ToastUtils.showToast(this, reEditActivityDetailError);
        }
        NetGo.go(NetApiInstance.INSTANCE.getNetApi().getActivityComponentAuth(), result -> {
            Constant.INSTANCE.setDebug(XSBCoreApplication.getInstance().getCurrentEnvironment() != 10);
            ForumActivityComponentDetailData forumActivityComponentDetailData1 = mViewBinding.publishMiddle.getMBinding().clShowVote.getVisibility() != View.GONE
                    && TextUtils.isEmpty(reEditActivityDetailError) ? this.forumActivityComponentDetailData : null;
            SelectVoteDialog.Companion.showSelectVoteDialog(PublishForumImageTextActivity.this, result, forumActivityComponentDetailData1, this::onEditActivityComponent);
            return Unit.INSTANCE;
        }, (s, code) -> {
            ToastUtils.showToast(PublishForumImageTextActivity.this, s);
            return Unit.INSTANCE;
        });
    }

    /**
     * 请求网络并上传图文
     *
     * @param isDraft 是否保存为草稿
     */
    private void doRequest(final boolean isDraft) {
        // A pending component load error stops the submit before any upload starts.
        if (!TextUtils.isEmpty(reEditActivityDetailError)) {
            ToastUtils.showToast(this, reEditActivityDetailError);
            return;
        }
        // A missing tool item or path list counts as zero. The total sets the progress text,
        // starting from (1, total).
        uploadImageSize = null == toolItem_Image ? 0 : toolItem_Image.getImagePaths() == null ? 0 : toolItem_Image.getImagePaths().size();
        uploadVideoSize = null == toolItem_Video ? 0 : toolItem_Video.getVideoPaths() == null ? 0 : toolItem_Video.getVideoPaths().size();
        html_needUpload = mViewBinding.arEditText.getHtml();
        progressDialog = new ProgressDialog();
        currentUpload = 1;
        progressDialog.setLoadTextInit(Util.uploadProgressText(currentUpload, uploadImageSize + uploadVideoSize));
        progressDialog.show(getSupportFragmentManager(), "");
        LogUtils.logCallback("---doRequest---html--->" + html_needUpload);
        ArrayList<Pair<String, Long>> audioPathList = getAllVoiceList();
        // Audio goes first. Each successful clip's quoted local path in the HTML is swapped for
        // its URL. Image and video upload then starts when audio finishes, whatever its status,
        // and a failed clip keeps its local path.
        if (null != audioPathList && !audioPathList.isEmpty()) {
            audioUploader = new AudioUploaderNew();
            audioUploader.uploadList(audioPathList, new IUploadAudioProgressListener() {
                @Override
                public void onUploadAudioProgress(long progress, long max, boolean status, @Nullable String message) {

                }

                @Override
                public void onUploadAudioSingleResult(@NonNull SaveAudioResponse bean, boolean status, @NonNull String message, int max, boolean last) {
                    if (status) {
                        // Matching the quoted value replaces whole attribute values only:
                        // "/x/a.mp3" is not changed inside "/x/a.mp3.bak". String.replace changes
                        // every occurrence.
                        html_needUpload = html_needUpload.replace("\"" + bean.originalFilePath + "\"", "\"" + bean.audio_url + "\"");
                    }
                }

                @Override
                public void onUploadAudioFinish(@Nullable List<SaveAudioResponse> successList, @Nullable List<SaveAudioResponse> failList, boolean status) {
                    uploadImageVideos(isDraft);
                }
            }, 2);
        } else {
            uploadImageVideos(isDraft);
        }
    }

    /**
     * Uploads the images and videos listed by the current tool items. Each success puts the remote
     * URL and media id into the HTML, and videos also get a poster URL. Each failure shows its
     * message, closes the dialog and blocks successAll from publishing.
     */
    private void uploadImageVideos(boolean isDraft) {
        uploadSuccess = true;
        doUploadMedias(toolItem_Image.getImagePaths(), toolItem_Video.getVideoPaths(), new IMediaUploadNewListenerImp() {
            @Override
            public void onUploadImageSingleResult(final UploadFileResponse response, final boolean status, final String message, final int currentSize) {
                LogUtils.logCallback("------Image---------->" + status + "---->" + response.getOriginalFilePath() + "--->" + response.imgUrl + "--->" + response.imgId + "--->" + message);
                if (status) {
                    // For example, a quoted local image path becomes the quoted image URL followed
                    // by a data-forum-media-id attribute holding the upload's id.
                    html_needUpload = html_needUpload.replace("\"" + response.getOriginalFilePath() + "\"", "\"" + response.imgUrl + "\" data-forum-media-id=\"" + response.getId() + "\"");
                    progressDialog.setLoadText(Util.uploadProgressText(++currentUpload, uploadImageSize + uploadVideoSize));
                } else {
                    uploadSuccess = false;
                    ToastUtils.showToast(PublishForumImageTextActivity.this, message);
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }

            @Override
            public void onUploadVideoSingleResult(final UploadedVideo response, final boolean status, final String message, final int currentSize) {
                LogUtils.logCallback("---------video------->" + status + "---->" + response.originalFilePath + "--->" + response.videoUrl + "--->" + response.id + "--->" + message);
                if (status) {
                    html_needUpload = html_needUpload.replace("\"" + response.originalFilePath + "\"", "\"" + response.videoUrl + "\" data-forum-media-id=\"" + response.id + "\" poster=\"" + response.cover + "\"");
                    progressDialog.setLoadText(Util.uploadProgressText(++currentUpload, uploadImageSize + uploadVideoSize));
                } else {
                    uploadSuccess = false;
                    ToastUtils.showToast(PublishForumImageTextActivity.this, message);
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }

            /**
             * 全部上传结束
             */
            @Override
            public void successAll() {
                if (uploadSuccess) {
                    LogUtils.logCallback("----------全部结束---->");
                    uploadSuccess(html_needUpload, isDraft);
                }
            }

            @Override
            public void cantUpload(final String message, final int code) {
                // Only code -2000 proceeds to publish with the current HTML. Every other code from
                // cantUpload shows the message, closes the progress dialog and publishes nothing.
                if (code == -2000) {
                    uploadSuccess(html_needUpload, isDraft);
                } else {
                    ToastUtils.showToast(PublishForumImageTextActivity.this, message);
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }
        });

    }

    private void doUploadMedias(final List<String> pathsImage, final List<String> pathsVideo, final IMediaUploadNewListener listener) {
        // Stored in the field so onDestroy can cancel it.
        mediaUploader = new MediaUploader();
        mediaUploader.upload_new(pathsImage, pathsVideo, listener, 1);
    }

    /**
     * Sends the publish or draft request with the rewritten HTML. Success opens the completion
     * screen for a post or shows a toast for a draft, then closes the activity. Failure shows the
     * error, or a default message when it is empty, and keeps the screen open.
     */
    public void uploadSuccess(String html_needUpload, boolean isDraft) {
        LogUtils.logCallback("---uploadSuccess---html--->" + html_needUpload);
        if (progressDialog != null) {
            progressDialog.setLoadText(Util.uploadProgressText(0, 0));
        }
        // The old component's id is sent only when its deletion was requested. In every other case
        // it is null.
        String componentId = isDeleteActivityComponent && null != forumDetail && null != forumDetail.getComponentDataBO() ? forumDetail.getComponentDataBO().getId() : null;
        RequestUtil.Companion.createPublishTask(new ForumNetCallBack() {
            @MvpNetResult(netRequestCode = 0, isSuccess = true)
            public void success(BaseResponse t) {
                if (progressDialog != null) progressDialog.dismiss();
                if (!isDraft) {
                    JumpUtils.activityJump(PublishForumImageTextActivity.this, R.string.are_router_forum_publish_complete);
                } else {
                    ToastUtils.showToast(PublishForumImageTextActivity.this, "保存成功");
                }
                PublishForumImageTextActivity.this.finish();
            }

            @Override
            @MvpNetResult(netRequestCode = 0, isSuccess = false)
            public void fail(String error, int errorCode) {
                if (TextUtils.isEmpty(error))
                    error = "发布失败";
                ToastUtils.showToast(PublishForumImageTextActivity.this, error);
                if (progressDialog != null) progressDialog.dismiss();
            }
        }, RequestUtil.Companion.getPublishRequest(draftId, isDraft, selectedForumSubjectData, selectedTagList, mViewBinding.etTitle.getText().toString(),
                html_needUpload, poiItem, mViewBinding.llPublishSubsectionTitle.getVisibility() == View.VISIBLE ? mViewBinding.llPiecewise : null, null, 1),
                mViewBinding.topicEditor.getHasChooseTopicIds(), forumActivityComponentDetailData, componentId);

    }

    @Override
    public void onBackPressed() {
        mViewBinding.imgBack.performClick();
    }

    /**
     * An empty address shows the placeholder text. Comparing the shown text with the placeholder
     * decides between the dark colour with the selected icon and the grey colour with the plain
     * icon.
     */
    public void setTvAddress(final String address) {
        final String addressSetText = TextUtils.isEmpty(address) ? getString(R.string.forum_input_add_location_publish) : address;
        mViewBinding.publishMiddle.getMBinding().rtvLocation.setText(addressSetText);
        boolean haveAddressData = !TextUtils.equals(addressSetText, getString(R.string.forum_input_add_location_publish));
        mViewBinding.publishMiddle.getMBinding().rtvLocation.setTextColor(getResources().getColor(haveAddressData ? R.color._222222 : R.color._9CA1A7));
        final Drawable locationPrefix = ResourcesCompat.getDrawable(getResources(), haveAddressData ? R.drawable.are_publish_video_forum_location_select : R.drawable.are_publish_video_forum_location, null);
        final Drawable locationSuffix = ResourcesCompat.getDrawable(getResources(), R.mipmap.are_publish_video_ic_forum_arrow_right, null);
        mViewBinding.publishMiddle.getMBinding().rtvLocation.setCompoundDrawablesWithIntrinsicBounds(locationPrefix, null, locationSuffix, null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toolbar sees every result first, whatever its request code.
        mViewBinding.mToolbar.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == select_location_request) {
                // A missing intent or location resets the row to the placeholder.
                poiItem = null == data ? null : data.getParcelableExtra("intent_selected_poi");
                setTvAddress(null == poiItem ? getString(R.string.forum_input_add_location_publish) : poiItem.getTitle());
            } else if (requestCode == select_circles_request) {
                if (null != data) {
                    // A new subject drops the previous tags, then takes the subject and tags from
                    // the result. getTagsList then reads the tags again and reloads the subject
                    // from the server, which runs getSubjectSuccess once more.
                    selectedTagList = null;
                    subjectId = JumpUtils.getString(Specially_Subject_id_key, data);
                    final Serializable serializableForum = data.getSerializableExtra("intent_select_topic");
                    selectedForumSubjectData = serializableForum instanceof ForumSubjectData ? (ForumSubjectData) serializableForum : null;
                    Serializable serializable = data.getSerializableExtra("intent_select_tag");
                    if (serializable instanceof List) {
                        selectedTagList = (List<ForumTagData>) serializable;
                    }
                    initTvTopic();
                    initTag();
                    getTagsList(data, subjectId);
                }
            } else if (requestCode == 10400) {
                if (data == null) return;
                final Bundle bundle = data.getExtras();
                Serializable serializable = bundle.getSerializable("intent_vote_input_result");
                if (serializable != null && serializable instanceof ForumActivityComponentDetailData) {
                    ForumActivityComponentDetailData forumPollData = (ForumActivityComponentDetailData) serializable;
                    onEditActivityComponent(forumPollData);
                }
            }
        }
        // The login check runs whatever the result code, so backing out of login also closes this
        // screen.
        if (requestCode == to_login_request) {
            if (!XSBCoreApplication.getInstance().isLogin()) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearFocus();
        Util.hideViewKeyboard(mViewBinding.arEditText, PublishForumImageTextActivity.this);
    }

    /**
     * Opens the tag dialog for the current subject, doing nothing without one. The dialog gets new
     * tag objects marked selected, so its changes reach selectedTagList only through onSelected.
     */
    public void onSelectTag() {
        if (selectedForumSubjectData == null) return;
        final TagSelectDialog newInstance = TagSelectDialog.Companion.newInstance(selectedForumSubjectData.getId(), new TagSelectDialog.TagSelectCallback() {
            @Override
            public void onCancel(@NonNull final DialogFragment dialog) {

            }

            @Override
            public void onSelected(@NonNull final DialogFragment dialog, @NonNull final List<ForumTagData> selectedTag) {
                selectedTagList = selectedTag;
                initTag();
            }
        });
        if (selectedTagList != null) {
            final ArrayList<ForumTagData> selectedTags = new ArrayList<>();
            for (ForumTagData forumTagData : selectedTagList) {
                ForumTagData forumTagDataNew = new ForumTagData(forumTagData.getCategoryId(), forumTagData.getId(),
                        forumTagData.isUse(), forumTagData.getSortNum(), forumTagData.getSubjectId(), forumTagData.getTitle());
                forumTagDataNew.setSelect(true);
                selectedTags.add(forumTagDataNew);
            }
            newInstance.setSelectedTagList(selectedTags);
        }
        newInstance.show(getSupportFragmentManager(), "TagSelectDialog");
    }

    /**
     * Sets the visual state of the buttons. With title and body both empty, nothing is selected.
     * With both filled, draft is selected, and next and publish are selected unless a subject is
     * required and none with an id is chosen. With only one filled, only draft is selected. The
     * click checks run independently of this state.
     */
    private void topButtonControl(boolean emptyTitle, boolean emptyText) {
        if (emptyText && emptyTitle) {
            mViewBinding.rtvNext.setSelected(false);
            mViewBinding.publishBottom.tvDraft.setSelected(false);
            mViewBinding.publishBottom.tvPublish.setSelected(false);
        } else {

            if ((!emptyTitle) && (!emptyText)) {
                if (ForumBizExtKt.isPublishRequiredSubject()) {
                    final boolean isVisibility = selectedForumSubjectData != null && !TextUtils.isEmpty(selectedForumSubjectData.getId());
                    mViewBinding.rtvNext.setSelected(isVisibility);
                    mViewBinding.publishBottom.tvPublish.setSelected(isVisibility);
                } else {
                    mViewBinding.rtvNext.setSelected(true);
                    mViewBinding.publishBottom.tvPublish.setSelected(true);
                }

                mViewBinding.publishBottom.tvDraft.setSelected(true);
            } else {
                mViewBinding.rtvNext.setSelected(false);
                mViewBinding.publishBottom.tvPublish.setSelected(false);
                mViewBinding.publishBottom.tvDraft.setSelected(true);
            }
        }
    }


    /**
     * 软件盘  高度变化处理
     */
    public void initKeyboardListener() {
        // Reacts to keyboard changes. A new non-zero height goes to the topic editor, and to the
        // toolbar minus the navigation bar when one is present: 900 with a 120 bar gives 780.
        // While the keyboard is shown, the toolbar follows body focus and the page scrolls to the
        // caret's line.
        KeyboardUtils.INSTANCE.setOnKeyboardListener(this, false, (keyboardVisibility, keyboardHeight) -> {
            if (keyboardHeight != 0 && this.keyboardHeight != keyboardHeight) {
                mViewBinding.topicEditor.setKeyboardHeight(keyboardHeight);

                int doubleHeight = keyboardHeight;
                if (HeightProvider.hasNavigationBar(this)) {
                    doubleHeight = keyboardHeight - HeightProvider.getNavigationBarHeight(this);
                }
                mViewBinding.mToolbar.setKeyboardHeight(doubleHeight);
            }

            // Stored before setToolBarShow runs below, so the toolbar margin uses the new height.
            this.keyboardHeight = keyboardHeight;
            if (keyboardVisibility) {
                if (mViewBinding.arEditText.isFocused()) {
                    setToolBarShow(true);
                } else {
                    setToolBarShow(false);
                }
                mViewBinding.rtvNext.setVisibility(View.VISIBLE);
                // 滚动到焦点处
                if (null != mViewBinding.arEditText && null != mViewBinding.scrollView) {
                    int offset = mViewBinding.arEditText.getSelectionStart();
                    Layout layout = mViewBinding.arEditText.getLayout();
                    int line = layout.getLineForOffset(offset);
                    // The baseline plus the (negative) ascent gives the top of the caret's line.
                    // With y 1500 and scrollY 400, scrollBy(0, 1100) leaves the view scrolled to
                    // 1500.
                    int y = layout.getLineBaseline(line) + layout.getLineAscent(line);
                    mViewBinding.scrollView.post(() -> mViewBinding.scrollView.scrollBy(0, (y - mViewBinding.scrollView.getScrollY())));
                }
            } else {
                // Hiding the keyboard resets the height, hides the next button, the topic hint
                // popup and the toolbar.
                this.keyboardHeight = 0;
                mViewBinding.rtvNext.setVisibility(View.GONE);
                mViewBinding.topicEditor.hideHintPopupWindow();
                setToolBarShow(false);
            }
            return null;
        });
    }

    /**
     * Places the toolbar just above the keyboard by setting its bottom margin to the keyboard
     * height, less the navigation bar height when there is one. Hiding sets the margin to 0 and
     * the visibility to GONE.
     */
    public void setToolBarShow(boolean isShow) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.mToolbar.getLayoutParams();
        if (isShow) {
            if (HeightProvider.hasNavigationBar(this)) {
                //有虚拟键盘
                layoutParams.bottomMargin = keyboardHeight - HeightProvider.getNavigationBarHeight(this);
            } else {
                layoutParams.bottomMargin = keyboardHeight;
            }
        } else {
            layoutParams.bottomMargin = 0;
        }
        mViewBinding.mToolbar.setLayoutParams(layoutParams);
        mViewBinding.mToolbar.requestLayout();
        mViewBinding.mToolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
