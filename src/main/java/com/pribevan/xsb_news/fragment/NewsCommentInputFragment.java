/*
 * Shows a bottom-anchored dialog that collects a text or voice comment for a live-detail screen
 * and posts it through one shared NewsDetailLiveCommentRequest. onCreate wires the input field,
 * the anonymous toggle, a draft restored from NewsApplication, and an emoji panel and voice panel
 * that take turns in one FrameLayout container. Text goes from the send button into sendComment
 * with type 1. Voice goes from the recorder view's callback into sendVoiceComment with type 2.
 * Results reach either an external OnCallBackListener or the annotated
 * onCommentFail/onCommentSuccess handlers here, and dismiss cancels any call still in flight.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.core.network.BaseTask;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.KeyBoartUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NormalUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailLiveActivity;
import com.pribevan.xsb_news.activity.NewsReplyNewsDetailActivity;
import com.pribevan.xsb_news.databinding.NewsLayoutNewsDetailLiveToastVoiceFailToastBinding;
import com.pribevan.xsb_news.databinding.NewsLiveDetailCommentVoiceLayoutBinding;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 直播详情
 * 提交评论
 */
public class NewsCommentInputFragment extends AppCompatDialog {
    /**
     * Flipped by the anonymous label and copied into the request as 1 or 0 by both the text and
     * the voice send path.
     */
    boolean anonymous = false;
    /**
     * Decides whether the anonymous label is visible; onCreate reads it again, so a value set
     * before the dialog is shown still takes effect once the views exist.
     */
    boolean commentEnabled = true;
    TextView anonymousText;

    /**base*/
    View dragView;

    View emojiPanel;
    ImageView emojiButton;

    ImageView voiceButton;
    RoundTextView sendButton;

    //===================输入框=============================
    EditText inputEditText;
    TextView inputCountText;
    // 字数最大限制
    int maxInputLength = 1000;
    // 字数最小限制
    int minInputLength = 5;
    TextView maxCountText;

    /**
     * Kept between calls because ProgressDialogUtils gets the previous instance and returns the
     * one to hold on to.
     */
    CustomProgressDialog progressDialog;

    /**
     * Built on the first send from the request unless injected by setCommentTask; once set, every
     * later send reuses it, and dismiss cancels its call.
     */
    BaseTask<RT<BaseResponse>> commentTask;
    /**
     * One mutable request serves both paths; each send overwrites content, duration, anonymous and
     * type before posting.
     */
    NewsDetailLiveCommentRequest commentRequest;

    public int panelHeight;

    Function1<Integer, Unit> onHeightChangeListener;
    /****评论发送回调*/
    OnCallBackListener callBackListener;
    OnImg_sendClickListener imgSendClickListener;

    // view
    FrameLayout emojiContainer;
    View bottomLayout;
    /**
     * When true, onCreate skips the delayed keyboard pop-up; the constructor also uses it to
     * choose the dialog style.
     */
    private boolean voiceMode;
    OnStartRecordingListener startRecordingListener;
    Function0<Unit> onDismissListener;

    public NewsCommentInputFragment(Context context) {
        this(context, false);
    }

    public NewsCommentInputFragment(Context context, boolean voiceMode) {
        // The voice style and the text style are separate theme resources, chosen once here; a
        // later setVoiceMode call changes only the flag, not the style.
        super(context, voiceMode ? R.style.dialog_open_voice : R.style.dialog_show_input);
        this.voiceMode = voiceMode;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.news_fragment_news_comment_input);

        //base
        dragView = findViewById(R.id.v_viewDrag);
        sendButton = findViewById(R.id.img_send);
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emoji spans in the field are turned into an HTML string, and that string is
                    // both validated and sent as the content.
                    String input = EmojiUtils.Companion.getHtml(inputEditText.getEditableText());
                    if (isInputValid(input)) {
                        // A missing listener counts as approval; if the listener returns false,
                        // nothing is sent and no progress dialog appears.
                        if ((imgSendClickListener != null ? imgSendClickListener.onClick(input) : true)) {
                            if (commentRequest != null) {
                                // Duration is cleared because the same request object may still
                                // carry the length of an earlier voice comment.
                                commentRequest.duration = null;
                                commentRequest.content = input;
                                commentRequest.anonymous = anonymous ? 1 : 0;
                            }
                            showProgressDialog("正在提交...", true);
                            sendComment(commentRequest, input, 1);
                        }
                    }
                }
            });
        }
        anonymousText = findViewById(R.id.tv_anonymous);
        // Applied here as well as in setCommentEnabled, because that setter may run before this
        // view exists.
        if (!commentEnabled) {
            Utils.setVisibilityIfChanged(anonymousText, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(anonymousText, View.VISIBLE);
        }
        if (anonymousText != null) {
            anonymousText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the field and the label's selected state in one step, so the label
                    // always matches the value sent.
                    anonymousText.setSelected(anonymous = !anonymous);
                }
            });
        }
        inputCountText = findViewById(R.id.rtv_hasInput_textCount);
        maxCountText = findViewById(R.id.rtv_textCount);

        inputEditText = findViewById(R.id.edt_content);
        ClickTracker.setComment_long_word(inputEditText);
        if (inputEditText != null) {
            inputEditText.addTextChangedListener(new SimpleOnTextWatchListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Over-long input is cut back: with a limit of 1000, pasting 1005 characters
                    // leaves 1000, moves the cursor to the end, and the setText call runs this
                    // watcher again, which then takes the else branch and updates the counter.
                    if (s.length() > maxInputLength) {
                        inputEditText.setText(s.toString().substring(0, maxInputLength));
                        inputEditText.setSelection(maxInputLength);
                    } else {
                        String input = s.toString();
                        // Send is enabled only when the plain text reaches minInputLength.
                        sendButton.setEnabled(isInputValid(input));
                        int length = input.length();
                        inputCountText.setText(String.valueOf(length));
                        // The counter turns the app theme color exactly at the limit and uses the
                        // support text color below it.
                        inputCountText.setTextColor(length == maxInputLength ? AppBaseConfigUtils.getInstance().getAppThemeColor() : getContext().getResources().getColor(R.color.color_text_color_support));
                    }
                    // The draft is saved on every change, including after truncation, so onCreate
                    // can put it back the next time the dialog opens.
                    NewsApplication.setEditable(inputEditText.getText());
                }
            });
        }
        // These resource values replace the field defaults; the watcher added above already reads
        // the fields, so it uses the new limits.
        maxInputLength = getContext().getResources().getInteger(R.integer.maxInputLength);
        minInputLength = getContext().getResources().getInteger(R.integer.minInputLength);
        // Shows a slash and the limit, e.g. "/1000" when the limit is 1000.
        maxCountText.setText(String.format(Locale.CHINA, "/%d", maxInputLength));

        //自动弹出键盘
        NewsReplyNewsDetailActivity.showSoftInputFromWindow(AppManager.getAppManager().currentActivity(), inputEditText);
        //-------------表情包-----------------------
        emojiContainer = findViewById(R.id.flEmojiContain);
        emojiButton = findViewById(R.id.imgOpenEmoji);
        voiceButton = findViewById(R.id.imgOpenVoice);
        // 加载语音布局
        voiceBinding = NewsLiveDetailCommentVoiceLayoutBinding
                .inflate(LayoutInflater.from(getContext()));
        // The voice panel is only inflated and sized to the screen width here; showVoicePanel adds
        // it to emojiContainer later.
        voicePanel = voiceBinding.getRoot();
        ViewGroup.LayoutParams voiceParams = new FrameLayout.LayoutParams(
                DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        voicePanel.setLayoutParams(voiceParams);
        bindVoiceTouch();

        //======================数据回显===============================
        CharSequence editable = NewsApplication.getEditable();
        // setText fires the watcher, which updates the counter and saves the draft again; the send
        // button state is also set directly from the restored text.
        if (!TextUtils.isEmpty(editable)) {
            inputEditText.setText(editable);
            inputEditText.setSelection(editable.length());
            sendButton.setEnabled(isInputValid(editable.toString()));
        }
        // Three recorder callbacks: submission start shows progress, a finished recording goes to
        // sendVoiceComment, and a failure shows the in-panel toast.
        voiceBinding.vVcv.setListener(
                this::onVoiceSubmitting,
                (path, examineRootDir, duration) ->
                        sendVoiceComment(path, examineRootDir, duration),
                (resultMessage, examineRootDir, code) ->
                        showVoiceFailToast(resultMessage, examineRootDir, code));

        if (voiceButton != null) {
            voiceButton.setOnClickListener(v -> {
                // The voice button always goes through the permission check; the panel opens only
                // when permission is already held or is granted later.
                checkRecordPermission(v);
            });
        }

        EmojiUtils.Companion companion = EmojiUtils.Companion;
        String hasEmoji = companion.hasEmoji(getContext());
        boolean noHasEmoji = TextUtils.isEmpty(hasEmoji);
        // A cached emoji JSON is used right away; if none is cached, it is fetched and the same
        // showEmojiPanel runs when it arrives.
        if (!noHasEmoji) {
            // 加载表情面板
            showEmojiPanel(hasEmoji);
        } else {
            //加载表情面板
            companion.getNetJson(getActivity(), json -> {
                return onEmojiJsonLoaded(json);
            });
        }
        //------------------------------
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 显示键盘
            showKeyboardDelayed();
        }, 210);
        //-------------------
        bottomLayout = findViewById(R.id.ll_bottom);
    }

    /**
     * Runs showEmojiPanel with whatever string the fetch delivers; an empty one leaves the emoji
     * button hidden.
     */
    private Unit onEmojiJsonLoaded(String json) {
        showEmojiPanel(json);
        return null;
    }

    NewsLiveDetailCommentVoiceLayoutBinding voiceBinding;
    float touchX;
    float touchY;
    View voicePanel;

    // 显示键盘
    private void showKeyboardDelayed() {
        // In voice mode the keyboard is not raised automatically.
        if (!voiceMode) {
            LogUtils.logCallback("-----postDelayed------->");
            EmojiUtils.Companion.showKeyboard(inputEditText);
        }
    }

    // 语音权限获取后隐藏键盘
    private void hideKeyboardAfterPermission() {
        // Called only from the permission-granted path, just before the voice panel is toggled.
        EmojiUtils.Companion.hideKeyboard(inputEditText, getActivity());
    }

    /**
     * Press-and-hold recording on the start button: DOWN starts, MOVE switches between send and
     * cancel states, and UP or CANCEL stops and either sends or drops the recording.
     */
    private boolean onVoiceTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 显示语音面板,开始录音
                Utils.setVisibilityIfChanged(voiceBinding.vVcv, View.VISIBLE);
                voiceBinding.vVcv.start();
                notifyStartRecording();
                view.setSelected(true);
                touchX = event.getX();
                touchY = event.getY();
                // Each new press clears the cancel state, so a cancel flag from the previous
                // gesture cannot leak into this one.
                updateVoiceButtonState(false);
                Utils.setVisibilityIfChanged(voiceBinding.imgCancelSend,
                        View.VISIBLE);
                voiceBinding.tvVoiceTitle.setText("松开结束并发送");
                voiceBinding.tvVoiceTitle.setTextColor(getContext().getResources().getColor(R.color._9CA1A7));
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked on every move, so the cancel state follows the finger into and out of
                // the cancel button.
                if (isTouchInCancelArea(event)) {
                    // 在取消按钮区域，显示取消状态
                    updateVoiceButtonState(true);
                    Utils.setVisibilityIfChanged(voiceBinding.imgCancelSend,
                            View.VISIBLE);
                    voiceBinding.tvVoiceTitle.setText("松手取消发送");
                    voiceBinding.tvVoiceTitle.setTextColor(getContext().getResources().getColor(R.color.open_and_send_color));
                } else {
                    // 恢复到默认状态
                    updateVoiceButtonState(false);
                    Utils.setVisibilityIfChanged(voiceBinding.imgCancelSend,
                            View.VISIBLE);
                    voiceBinding.tvVoiceTitle.setTextColor(getContext().getResources().getColor(R.color._9CA1A7));
                    voiceBinding.tvVoiceTitle.setText("松开结束并发送");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 隐藏语音面板, 结束录音
                Utils.setVisibilityIfChanged(voiceBinding.vVcv, View.INVISIBLE);
                view.setSelected(false);
                // The cancel flag is the selected state of imgCancelSend, which is true only if
                // the last MOVE was inside the cancel button; it must be read here, before
                // updateVoiceButtonState(false) at the end of this case clears it.
                voiceBinding.vVcv.stop(voiceBinding.imgCancelSend.isSelected());
                notifyStopRecording();
                voiceBinding.tvVoiceTitle.setText("按住说话");
                voiceBinding.tvVoiceTitle.setTextColor(getContext().getResources().getColor(R.color._9CA1A7));
                Utils.setVisibilityIfChanged(voiceBinding.imgCancelSend, View.GONE);
                updateVoiceButtonState(false);
                break;
            default:
                break;
        }
        // Returning true for every action keeps the listener receiving MOVE and UP for the whole
        // gesture.
        return true;
    }

    /**
     * 是否外部
     *
     * @param event
     * @return
     */
    private Boolean isTouchOutside(MotionEvent event) {
        // Touches in the top drag strip count as outside: with a 48 px strip, a release at y=30
        // returns true and y=100 returns false; a null dragView makes only y<=0 count.
        int dragViewHeigth = dragView == null ? 0 : dragView.getMeasuredHeight();
        float touchY = event.getY();
        return touchY <= 0 || touchY <= dragViewHeigth;
    }


    boolean isTouchInCancelArea(MotionEvent event) {
        NormalUtils.Companion companion = NormalUtils.Companion;
        // Hit-tests the event against the cancel button's area on screen.
        return companion.isTouchPointInView(voiceBinding.imgCancelSend, event);
    }

    /**
     * 切换语音面板
     */
    private void toggleVoicePanel() {
        // The voice button's selected state records which mode is open: selected means voice
        // panel, not selected means keyboard.
        voiceButton.setSelected(!voiceButton.isSelected());
        if (voiceButton.isSelected()) {
            emojiButton.setSelected(false);
            // 显示语音面板
            EmojiUtils.Companion.hideKeyboard(inputEditText, inputEditText.getContext());
            // The panel is added 250 ms after the keyboard is asked to hide, not in the same
            // frame.
            new Handler(Looper.getMainLooper()).postDelayed(() -> showVoicePanel(), 250);
        } else {
            // 显示键盘
            emojiContainer.removeAllViews();
            EmojiUtils.Companion.showKeyboard(inputEditText);
        }
    }


    /**
     * 显示语音面板
     */
    private void showVoicePanel() {
        // The container holds one panel at a time; clearing it first removes the emoji panel and
        // also avoids re-adding voicePanel while it still has this parent, which addView rejects.
        if (emojiContainer.getChildCount() > 0) {
            emojiContainer.removeAllViews();
        }
        emojiContainer.addView(voicePanel);
    }

    /**********************************回调*******************************************/
    private Unit onEmojiInserted(String tagStart /*标签开始*/,
                                 String tagEnd /*标签结束*/,
                                 View emojiView,
                                 Integer emojiIndexB,
                                 Integer emojiIndexE) {
        // Only the end index is passed on; the start index and the view are not used.
        EmojiUtils.Companion.insertEmojiIntoEdittext(inputEditText, tagStart, tagEnd, emojiIndexE);
        return null;
    }

    private Unit onEmojiDeleted(View view) {
        EmojiUtils.Companion.delEmoji(inputEditText);
        return null;
    }

    private Unit onEmojiPanelOpened(View view) {
        // Opening the emoji panel replaces the voice panel, so the voice button is deselected to
        // match.
        if (voiceButton.isSelected()) {
            voiceButton.setSelected(false);
        }
        return null;
    }

    /**
     * Tapping the field returns to keyboard input: both panel buttons are deselected and the
     * container is emptied.
     */
    private void onInputClicked(View view) {
        emojiButton.setSelected(false);
        voiceButton.setSelected(false);
        emojiContainer.removeAllViews();
        EmojiUtils.Companion.showKeyboard(inputEditText);
    }

    private Unit onVoiceSubmitting() {
        // Progress starts when the recorder begins submitting; the success or failure handlers
        // close it.
        showProgressDialog("正在提交...", true);
        return null;
    }

    public void onRecordingIdle() {
    }

    // 通知录音开始
    public void notifyStartRecording() {
        if (startRecordingListener != null) {
            startRecordingListener.onStartRecording();
        }
    }

    // 通知录音停止
    public void notifyStopRecording() {
        if (startRecordingListener != null) {
            startRecordingListener.onStopRecording();
        }
    }

    /**
     * 评论发送
     *
     * @param requestJson
     * @param text
     */
    public void sendComment(NewsDetailLiveCommentRequest requestJson, String text, int type) {
        LogUtils.logCallback("-------sendComment---------->" + text);
        NewsDetailLiveCommentRequest request = requestJson;
        // A missing request returns before the listener is notified or any task is built.
        if (request == null) return;
        request.type = type;
        // The listener hears about the send before the network call starts, not after it succeeds.
        if (callBackListener != null) callBackListener.onCommentSent(text);
        // An external listener replaces this dialog as the result target, so onCommentSuccess and
        // onCommentFail here run only when no listener is set.
        Object callBack = callBackListener == null ? this : callBackListener;
        // The task is created only once; later sends reuse it, with the shared request object
        // already updated above.
        if (commentTask == null) {
            commentTask = NewsApplication.getApi().postLiveComment(request);
        }
        CreateTaskFactory.createTask(
                callBack,
                commentTask,
                0);
    }

    /*发送语音评论*/
    private Unit sendVoiceComment(String path, String itemName, Integer duration) {
        NewsDetailLiveCommentRequest request = commentRequest;
        if (request != null) {
            // The recorded file path becomes the content and type 2 marks a voice comment;
            // duration is set only on this path.
            request.duration = duration;
            request.content = path;
            request.anonymous = anonymous ? 1 : 0;
            request.type = 2;
        }
        if (callBackListener != null) callBackListener.onCommentSent(path);
        // Without an external listener, failures show the message inside the recorder view and
        // leave the dialog open, unlike onCommentFail; success runs the same onCommentSuccess as
        // text.
        Object callBack = callBackListener == null ? new NetCallBack() {
            @MvpNetResult(isSuccess = false)
            public void fail(String msg, int code) {
                NewsLayoutNewsDetailLiveToastVoiceFailToastBinding failToastBinding =
                        NewsLayoutNewsDetailLiveToastVoiceFailToastBinding
                                .inflate(LayoutInflater.from(getContext()));
                failToastBinding.tvFail.setText(msg);
                voiceBinding.vVcv.showMiddleToast(failToastBinding);
                dismissProgressDialog();
            }

            @MvpNetResult
            public void success(BaseResponse baseResponse) {
                onCommentSuccess(baseResponse);
            }
        } : callBackListener;
        // Same lazy creation as sendComment, so text and voice sends share a single task.
        if (commentTask == null) {
            commentTask = NewsApplication.getApi().postLiveComment(commentRequest);
        }
        CreateTaskFactory.createTask(
                callBack,
                commentTask,
                0
        );
        return null;
    }

    /**
     * The selected flag set on imgCancelSend is the value the UP handler passes to stop as the
     * cancel decision; the icons and background only show it.
     */
    private void updateVoiceButtonState(boolean isCancelReady) {
        if (isCancelReady) {
            voiceBinding.imgCancelSend.setSelected(true);
            voiceBinding.imgCancelSend.setImageResource(R.mipmap.news_voice_send_cancel_normal_select);
            voiceBinding.imgStart.setImageResource(R.drawable.news_detail_live_voice_start_btn_black);
            voiceBinding.flStart.setBackgroundResource(R.drawable.news_detail_live_voice_start_btn_bg_cancel);
        } else {
            voiceBinding.imgCancelSend.setSelected(false);
            voiceBinding.imgCancelSend.setImageResource(R.mipmap.news_voice_send_cancel_normal);
            voiceBinding.imgStart.setImageResource(R.drawable.news_detail_live_voice_start_btn_white);
            voiceBinding.flStart.setBackgroundResource(R.drawable.news_detail_live_voice_start_btn_bg);
        }
    }


    /**
     * 显示语音失败Toast
     *
     * @param resultMessage
     * @param examineRootDir
     * @param code
     * @return
     */
    private Unit showVoiceFailToast(String resultMessage, String examineRootDir, Integer code) {
        NewsLayoutNewsDetailLiveToastVoiceFailToastBinding failToastBinding =
                NewsLayoutNewsDetailLiveToastVoiceFailToastBinding
                        .inflate(LayoutInflater.from(getContext()));
        // The toast text is the examineRootDir argument; the progress started by onVoiceSubmitting
        // is closed as well.
        failToastBinding.tvFail.setText(examineRootDir);
        voiceBinding.vVcv.showMiddleToast(failToastBinding);
        dismissProgressDialog();
        return null;
    }

    public void resetBottomLayout() {
        // Hides the bottom bar and makes the drag view's bottom padding equal its top padding.
        if (bottomLayout != null) bottomLayout.setVisibility(View.GONE);
        if (dragView != null)
            dragView.setPadding(dragView.getPaddingLeft(),
                    dragView.getPaddingTop(), dragView.getPaddingRight(),
                    dragView.getPaddingTop());
    }

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setImgSendClickListener(
            OnImg_sendClickListener imgSendClickListener) {
        this.imgSendClickListener = imgSendClickListener;
    }

    public void setStartRecordingListener(
            OnStartRecordingListener startRecordingListener) {
        this.startRecordingListener = startRecordingListener;
    }


    public void bindVoiceTouch() {
        // Needs voiceBinding, so it can run only after onCreate has inflated the voice layout.
        voiceBinding.flStart.setOnTouchListener((view, event) ->
                onVoiceTouch(view, event));
    }


    public void setVoiceMode(boolean voiceMode) {
        // Before onCreate, voiceButton is null and only the flag changes; afterwards the click
        // goes through the permission check like a user tap.
        this.voiceMode = voiceMode;
        if (voiceMode){
            if (voiceButton != null) {
                // 切换到语音面板
                voiceButton.performClick();
            }
        }
    }

    public void setOnHeightChangeListener(
            Function1<Integer, Unit> onHeightChangeListener) {
        this.onHeightChangeListener = onHeightChangeListener;
    }

    public void showProgressDialog(String text, boolean show) {
        // Does nothing when no AppCompatActivity can be found, so no progress dialog appears in
        // that case.
        Activity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            progressDialog = ProgressDialogUtils.showProgressDialog(fragmentActivity,
                    progressDialog, text, show);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden and the pending request cancelled before the window goes away, so
        // no result handler runs against a closed dialog for that call.
        KeyBoartUtils.hideDialogKeyboard(this);
        if (commentTask != null && commentTask.getApiCall() != null) {
            commentTask.getApiCall().cancel();
        }
        dismissProgressDialog();
        super.dismiss();
    }

    /*****************************************************************************************/
    public Activity getActivity() {
        // Dialog wraps its constructor context in a themed wrapper, so the base context is the one
        // passed in; only an AppCompatActivity is returned, and anything else gives null.
        return getContext() instanceof ContextWrapper && ((ContextWrapper) getContext()).getBaseContext() instanceof AppCompatActivity ? ((AppCompatActivity) ((ContextWrapper) getContext()).getBaseContext()) : null;
    }

    public void initWindow(Window w) {
        // Runs on every onStart, so the bottom gravity and full width are applied again each time
        // the dialog is shown.
        if (w != null) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams wlp = w.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            w.setAttributes(wlp);
        }
    }

    @MvpNetResult(isSuccess = false)
    public void onCommentFail(String msg, int code) {
        // Closes both the progress dialog and this dialog after showing the server message as a
        // top toast.
        ToastUtils.showTopToast(getContext(), msg);
        dismissProgressDialog();
        dismiss();
    }

    @MvpNetResult
    public void onCommentSuccess(BaseResponse baseResponse) {
        // After the draft is reset, clearing the field runs the watcher, which stores the
        // now-empty text as the draft.
        NewsApplication.reset();
        ToastUtils.showToast(getContext(), "评论成功");
        inputEditText.setText("");
        ClickTracker.setComment_long_word(inputEditText);
        dismissProgressDialog();
        Activity activity = getActivity();
        // Only a NewsDetailLiveActivity host is told about the success and has its comment tab
        // clicked; other hosts get just the toast and dismissal.
        if (activity instanceof NewsDetailLiveActivity) {
            ((NewsDetailLiveActivity) activity).senCommentSuccess();
            ((NewsDetailLiveActivity) activity).itl_comment.performClick();
        }
        dismiss();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A dialog does not receive permission results from the system, so the host must forward
        // them here; PermissionsUtils sees them first.
        PermissionsUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        switch (requestCode) {
            // 1020 matches the request code used in checkRecordPermission. Any denied entry, or an
            // empty result array, keeps the panel closed.
            case 1020:
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    // 权限获取成功后从上而下的流程：
                    // 1. 隐藏键盘
                    // 2. 显示语音面板
                    new Handler().postDelayed(() -> {
                        // Runs through handlers bound to the calling thread's looper: after 20 ms
                        // the keyboard is hidden, and after 100 ms the panel is toggled, which
                        // then waits another 250 ms before adding it.
                        hideKeyboardAfterPermission();
                    }, 20);
                    new Handler().postDelayed(() -> {
                        toggleVoicePanel();
                    }, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window attributes are applied here rather than in onCreate, so they are set on each
        // start.
        initWindow(getWindow());
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Receives only touches that no child view consumed; a release inside the drag strip
        // closes the dialog, and everything else goes to the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (isTouchOutside(event)) {
                    dismiss();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void dismissProgressDialog() {
        // Safe to call repeatedly; the success, failure and dismiss paths may each call it for the
        // same request.
        ProgressDialogUtils.disProgressDialog(progressDialog);
    }

    /**
     * Returning false stops a text send before the request is filled or any progress is shown.
     */
    public interface OnImg_sendClickListener {
        boolean onClick(String text);
    }

    /**
     * Setting this listener also makes it the object that receives the network result.
     */
    public interface OnCallBackListener {
        /**
         * 评论发送动作回调
         *
         * @param text
         */
        void onCommentSent(String text);
    }

    /**
     * Called on every press and release of the record button, including releases that cancel.
     */
    public interface OnStartRecordingListener {
        void onStartRecording();

        void onStopRecording();
    }


    /*************************外部调用*****************************/
    //================================ 文本=============================
    public void setCommentTask(
            BaseTask<RT<BaseResponse>> commentTask) {
        // An injected task is used instead of one built from the request, and dismiss cancels its
        // call.
        this.commentTask = commentTask;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        // Callable before or after onCreate; onCreate re-applies the stored value to the label.
        this.commentEnabled = commentEnabled;
        if (!commentEnabled) {
            Utils.setVisibilityIfChanged(anonymousText, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(anonymousText, View.VISIBLE);
        }
    }

    public void setOnDismissListener(
            Function0<Unit> onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setCommentRequest(
            NewsDetailLiveCommentRequest commentRequest) {
        // Must be set before a send; the text path returns silently when it is null.
        this.commentRequest = commentRequest;
    }


    /****输入框合法判断**/
    public boolean isInputValid(String editText) {
        // Counts characters, with null as 0: with a minimum of 5, "abcd" fails and "abcde" passes;
        // the send path checks the HTML form, while the watcher checks the plain text.
        int length = editText == null ? 0 : editText.length();
        return length >= minInputLength;
    }

    public void showEmojiPanel(String emojiHtml) {
        // An empty string leaves any earlier panel in place, and the button's visibility below
        // depends only on whether a panel exists.
        if (!TextUtils.isEmpty(emojiHtml)) {
            EmojiUtils.Companion emojiUtils = EmojiUtils.Companion;
            emojiPanel = emojiUtils.initEmojiPanel(getContext(),
                    emojiHtml,
                    (tagStart /*标签开始*/,
                     tagEnd /*标签结束*/,
                     emojiView, emojiIndexB,
                     emojiIndexE) -> onEmojiInserted(tagStart,
                            tagEnd, emojiView, emojiIndexB, emojiIndexE),
                    emojiViw -> onEmojiDeleted(emojiViw));
        }
        Utils.setVisibilityIfChanged(emojiButton,
                emojiPanel == null ? View.GONE : View.VISIBLE);
        if (emojiPanel != null) {
            // The emoji panel gets the screen width and a fixed height of 320 dp.
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.dip2px(getContext(), 320.0F));
            emojiPanel.setLayoutParams(params);
            EmojiUtils.Companion.onOpenEmojiImageView(emojiButton, inputEditText, emojiPanel,
                    emojiContainer, emojiView -> onEmojiPanelOpened(emojiView));
            // Tapping the field is wired only when an emoji panel exists.
            inputEditText.setOnClickListener(inputView -> onInputClicked(inputView));
        }

    }

    // 权限校验并触发语音面板
    private void checkRecordPermission(View v) {
        // The permission request uses the app's current foreground activity, not getActivity.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;
        String tip = XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain);
        // Request code 1020 is the one onRequestPermissionsResult looks for.
        boolean hasRecordPermission = Utils.requestActivityPermissions(activity, tip
                , 1020,
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // If permission is already held, the panel toggles now; otherwise it opens later through
        // onRequestPermissionsResult.
        if (hasRecordPermission) {
            // 显示语音面板
            toggleVoicePanel();
        }
    }

}
