/*
 * A bottom-anchored comment dialog that lets the user write a reply with emoji and, when enabled,
 * attach pictures, then posts it to the server. newInstance packs the ids into arguments, onCreate
 * reads them back, onCreateView inflates and binds the layout, and onViewCreated wires the input,
 * the window and the emoji panel. The draft text and picked picture paths are mirrored into
 * NewsApplication, so reopening the dialog restores them. Submitting chains the picture upload
 * into the add-reply request with RxJava and reports the outcome through CommentStatusCallback
 * before dismissing.
 */
package com.tormenix.xsb_richEditText.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditTex.databinding.ModuleCommentCommentWindowBinding;
import com.tormenix.xsb_richEditText.adapters.CommentPicAdapter;
import com.tormenix.xsb_richEditText.api.NetApiInstance;
import com.tormenix.xsb_richEditText.imp.IMediaUploadNewListenerImp;
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher;
import com.tormenix.xsb_richEditText.models.AddReplyData;
import com.tormenix.xsb_richEditText.models.CommentDialogBean;
import com.tormenix.xsb_richEditText.models.ReplyData;
import com.tormenix.xsb_richEditText.request.AddReplyRequest;
import com.tormenix.xsb_richEditText.utils.Util;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.divider.RecycleItemDecoration;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.MediaUploader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * 评论弹框
 */
public class CommentWindowDialog extends DialogFragment {

    /**
     * HTML produced by EmojiUtils.getHtml from the input; refreshed by updateSubmitState and
     * submitReply, and sent as the request content.
     */
    private String content = "";//需提交的内容
    /**
     * Default cap; onCreateView replaces it with the forum_comment_maxLength resource when a
     * context exists. It drives both the counter text and the toast threshold.
     */
    private int maxLength = 500;//最大500字
    /**
     * When non-empty the input hint becomes "回复：" plus this value; when empty ClickTracker sets
     * the hint instead.
     */
    private String replier = "";
    public ModuleCommentCommentWindowBinding binding;
    private CommentStatusCallback statusCallback;//评论回调
    /**
     * onActivityResult only handles results carrying this code, so the picker must be started with
     * it.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 133;//图片选择requestCode
    /**
     * openPicker subtracts the current count from this to size the picker, and refreshPicState
     * disables the add button once the count reaches it.
     */
    private static final int MAX_PIC_COUNT = 3;//最多选择3张
    /**
     * These keys are written by newInstance and read by onCreate; both sides must use the same
     * constants.
     */
    public static final String POST_ID_KEY = "postId";//帖子posid
    public static final String REPLY_ID_KEY = "replyId";//回复一级posid
    public static final String RELATION_REPLY_ID_KEY = "relationReplyId";//回复二级posid

    public static final String REPLIER_KEY = "replier";//键盘上方回复人

    private CommentPicAdapter picAdapter;
    /**
     * Only created when showCommentPic is true; it may be swapped for the list from
     * NewsApplication or the adapter's own list, so it can share one list object with the adapter.
     */
    private ArrayList<String> picPaths;
    private String postId;
    private String replyId;
    private String relationReplyId;
    protected Dialog dialog;
    private String placeholderText = "";
    /**
     * Read from the "showCommentPic" argument; gates the picture row, the picker button and the
     * upload step.
     */
    private boolean showCommentPic = false;//是否显示添加评论图片


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Values were stored with putSerializable, so they are read back the same way and cast
            // to String.
            postId = (String) getArguments().getSerializable(POST_ID_KEY);
            replyId = (String) getArguments().getSerializable(REPLY_ID_KEY);
            relationReplyId = (String) getArguments().getSerializable(RELATION_REPLY_ID_KEY);
            replier = (String) getArguments().getSerializable(REPLIER_KEY);
            showCommentPic = getArguments().getBoolean("showCommentPic");
        }

        // Frameless style; size, position and background are then set by initWindow.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog_inPut);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the dialog window set in initWindow
        // decide the placement.
        View rootView = View.inflate(getContext(), R.layout.module_comment_comment_window, null);
        if (getContext() != null)
            maxLength = getContext().getResources().getInteger(R.integer.forum_comment_maxLength);
        binding = ModuleCommentCommentWindowBinding.bind(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it binds listeners and restores the draft before focus
        // is requested on the input.
        initView();
        initWindow();
        focusEditText(binding.etInput);

        Activity activity =AppManager.getAppManager().currentActivity();
        // A non-empty cached emoji config builds the panel at once; otherwise the config is
        // fetched over the network and onEmojiJsonLoaded builds the panel when it arrives.
        String emoji = EmojiUtils.Companion.hasEmoji(activity);
        if (!TextUtils.isEmpty(emoji)) {
            initEmojiJson(emoji);
        } else {
            EmojiUtils.Companion.getNetJson(activity, this::onEmojiJsonLoaded);

        }
    }

    @Override
    public void onStart() {
        // super.onStart() shows the dialog, so calling initWindow after it applies the transparent
        // background and bottom placement to the visible window.
        super.onStart();
        //设置背景透明
        initWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the emoji panel and returns to the keyboard, so the dialog comes back in text
        // mode.
        binding.imgOpenEmoji.setSelected(false);
        binding.flEmojiContain.removeAllViews();
        EmojiUtils.Companion.showKeyboard(binding.etInput);
    }

    /**
     * 初始化window
     */
    private void initWindow() {
        // Returns quietly when there is no dialog, so no window settings are attempted.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        //设置返回键
        getDialog().setOnKeyListener(this::onBackKeyPressed);
        //设置背景透明
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置底部展示
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge at full screen width.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Returns this so it can be chained directly after newInstance.
     */
    public CommentWindowDialog setStatusCallback(CommentStatusCallback commentCallback) {
        this.statusCallback = commentCallback;
        return this;
    }

    /**
     * The only place arguments are set; a dialog built with the plain constructor leaves every id
     * null. getRePlayer supplies the replier name.
     */
    public static CommentWindowDialog newInstance(CommentDialogBean commentDialogBean) {
        // 实例化当前Fragment
        CommentWindowDialog mDialog = new CommentWindowDialog();

        // 传递参数
        Bundle bundle = new Bundle();
        bundle.putSerializable(POST_ID_KEY, commentDialogBean.getPostId());
        bundle.putSerializable(REPLY_ID_KEY, commentDialogBean.getReplyId());
        bundle.putSerializable(RELATION_REPLY_ID_KEY, commentDialogBean.getRelationReplyId());
        bundle.putSerializable(REPLIER_KEY, commentDialogBean.getRePlayer());
        bundle.putBoolean("showCommentPic", commentDialogBean.getShowCommentPic());
        mDialog.setArguments(bundle);
        return mDialog;
    }

    private void initView() {
        // Starts the counter at "0/" plus maxLength before any text exists.
        updateCommentCount(0);
        //清空上次的数据
        binding.etInput.setText(null);
        //加监听
        binding.tvSubmit.setOnClickListener(this::onClick);

        // Deferred with post; the draft is restored before the watcher is added, so the restore
        // does not trigger the watcher or rewrite NewsApplication.
        binding.etInput.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(replier)) {
                    binding.etInput.setHint("回复：" + replier);
                } else {
                    ClickTracker.setComment_long_word(binding.etInput);
                }
                //NewsApplication 存储了具体的输入的内容信息，以及本次选择的图片信息
                CharSequence editable = NewsApplication.getEditable();
                // Clears first so only the saved draft ends up in the field, with the cursor moved
                // to its end.
                binding.etInput.setText("");
                if (!TextUtils.isEmpty(editable)) {
                    binding.etInput.setText(editable);
                    binding.etInput.setSelection(editable.length());
                    updateSubmitState();
                }
                // afterTextChanged clamps the shown count and saves the text on every change; for
                // example with maxLength 500, 503 characters shows "500/500" and a toast, and
                // exactly 500 also toasts because the test is >=.
                binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        int currentLength = s.length();
                        if (currentLength >= maxLength) {
                            currentLength = maxLength;
                            ToastUtils.showToast(getContext(), "最多只能输入" + maxLength + "个字");
                        }
                        //更新评论条数
                        updateCommentCount(TextUtils.isEmpty(s) ? 0 : currentLength);
                        NewsApplication.setEditable(binding.etInput.getText());
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Re-evaluates whether submit is allowed on each keystroke.
                        updateSubmitState();
                    }
                });
            }
        });


        // Sets up a horizontal picture row with 5dp spacing; removal and preview are routed
        // through the adapter callbacks.
        if (showCommentPic) {
            picPaths = new ArrayList<>();
            binding.rvImgs.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.rvImgs.addItemDecoration(new RecycleItemDecoration(DensityUtil.dip2px(getContext(), 5f)));
            binding.rvImgs.setVisibility(View.VISIBLE);
            binding.imgSelectPic.setVisibility(View.VISIBLE);
            picAdapter = new CommentPicAdapter(true, this::removePicAt);
            picAdapter.setOnItemClickListener(this::previewPic);
            binding.imgSelectPic.setOnClickListener(this::openPicPicker);
            List<String> localData = NewsApplication.getExistingPaths();
            if (localData != null && !localData.isEmpty()) {
                // The cast requires NewsApplication to return an ArrayList; the restored paths
                // also enable submit without any text.
                picPaths = (ArrayList<String>) localData;
                picAdapter.setData(localData);//初始化图片
                updateSubmitState();//更新提交按钮状态
            }
            // The adapter is attached after its data is set, so the first layout already shows
            // restored pictures.
            binding.rvImgs.setAdapter(picAdapter);
        }else{
            binding.rvImgs.setVisibility(View.GONE);
            binding.imgSelectPic.setVisibility(View.GONE);
        }

    }

    /**
     * 更新评论字符数
     */
    public void updateCommentCount(int size) {
        // Formats as count/max, for example "12/500".
        binding.tvCommentCount.setText(String.format(Locale.CHINA, "%d/%d", size, maxLength));
    }


    /**
     * 提交评论
     */
    public void onClick(View v) {
        // Only the submit view is wired to this handler.
        if (v.getId() == R.id.tv_submit) {
            submitReply();
        }
    }

    /**
     * 区分是否存在评论图片的情况下，是否禁用提交按钮
     */
    private void updateSubmitState() {
        // With at least one picture submit is always enabled; otherwise the input must produce
        // non-empty HTML, which is also stored in content as a side effect.
        if (showCommentPic && (picPaths != null && !picPaths.isEmpty())) {
            //1.如果有本地添加的图片，则直接能够提交
            binding.tvSubmit.setEnabled(true);
        } else {
            //2.若无本地添加图片，则需要输入文字
            content = EmojiUtils.Companion.getHtml(binding.etInput.getEditableText());
            boolean hasContent = content != null && content.length() != 0;
            binding.tvSubmit.setEnabled(hasContent);
        }
    }

    /**
     * 提交评论
     */
    private void submitReply() {
        // Disabled while the request runs to block repeat taps; onNext and onError re-enable it.
        binding.tvSubmit.setEnabled(false);
        content = EmojiUtils.Companion.getHtml(binding.etInput.getEditableText());
        AddReplyRequest request = new AddReplyRequest();
        request.content = content;
        // Empty ids are sent as null rather than as empty strings.
        request.postId = TextUtils.isEmpty(postId) ? null : postId;
        request.replyId = TextUtils.isEmpty(replyId) ? null : replyId;
        request.relationReplyId = TextUtils.isEmpty(relationReplyId) ? null : relationReplyId;
        // The upload emits a URL list (empty when there are no pictures) and flatMap turns it into
        // the submit request. No schedulers are applied, so subscriber callbacks run on whatever
        // thread the upload and network callbacks emit on.
        createUploadObservable()
                .flatMap(images -> attachImagesAndSubmit(request, images))
                .subscribe(new Observer<AddReplyData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddReplyData addReplyData) {
                        // On success the saved draft is reset and the input cleared, the callback
                        // receives the new reply, and the dialog closes.
                        ToastUtils.showTopToast(getActivity(), "评论成功");
                        NewsApplication.reset();
                        if (binding.etInput.getText() != null)
                            binding.etInput.getText().clear();
                        if (statusCallback != null) {
                            statusCallback.onCommentResult(true, addReplyData.getReplyCommentVO(), CommentWindowDialog.this);
                        }
                        //恢复初始状态
                        NewsApplication.reset();
                        if (binding.etInput.getText() != null)
                            binding.etInput.getText().clear();
                        binding.tvSubmit.setEnabled(true);
                        dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the failure message; the draft is not reset here, so the
                        // text saved by the watcher is restored next time the dialog opens.
                        ToastUtils.showTopToast(getActivity(), e.getMessage());

                        if (statusCallback != null) {
                            statusCallback.onCommentResult(false, null, CommentWindowDialog.this);
                        }
                        binding.tvSubmit.setEnabled(true);
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //
    // Tools
    //

    /**
     * 处理一些动态数据，比如param里可能有图片等
     */
    private ObservableSource attachImagesAndSubmit(AddReplyRequest param, List<String> uploadedUrls) throws Exception {
        // Joins URLs with commas, for example [a, b] becomes "a,b"; an empty list leaves replyImgs
        // unset.
        if (uploadedUrls != null && !uploadedUrls.isEmpty()) {
            param.replyImgs = String.join(",", uploadedUrls);
        }
        return createSubmitObservable(param);
    }

    //
    // Rx - Network
    //

    /**
     * 创建提交评论请求
     */
    private Observable<AddReplyData> createSubmitObservable(AddReplyRequest params) {
        // Observable.create defers the request until the chain is subscribed.
        return Observable.create(emitter -> requestAddReply(params, emitter));
    }

    private void requestAddReply(AddReplyRequest params, ObservableEmitter<AddReplyData> emitter) throws Exception {
        // Results are delivered to the methods annotated with MvpNetResult; both use
        // netRequestCode 0, the same code passed as the last argument.
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            public void success(AddReplyData o) {
                // RxJava rejects null in onNext, so an empty success body becomes an empty
                // AddReplyData.
                if (o == null) {
                    o = new AddReplyData();
                }
                emitter.onNext(o);
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            public void fail(String msg, int code) {
                // The server message becomes the Throwable message, which onError shows as a
                // toast.
                emitter.onError(new Throwable(msg));
            }
        }, NetApiInstance.INSTANCE.getNetApi().addReply(params), 0);

    }


    /**
     * 创建图片上传rx
     */
    private Observable<List<String>> createUploadObservable() {
        return Observable.create(emitter -> uploadPics(emitter));
    }

    private void uploadPics(ObservableEmitter<List<String>> emitter) throws Exception {
        // With no pictures an empty list is emitted, so the chain still goes on to submit the
        // text.
        if (!showCommentPic || picPaths == null || picPaths.isEmpty()) {
            emitter.onNext(new ArrayList<>());
            return;
        }
        MediaUploader mediaUploader = new MediaUploader();
        // Uploads the picture paths with an empty second list; the listener converts the upload
        // result into an emission.
        mediaUploader.upload_new(picPaths, new ArrayList<String>(), new IMediaUploadNewListenerImp() {
            @Override
            public void onUploadImageSuccess(List<UploadFileResponse> resuccess, List<UploadFileResponse> resfail) {
                //有上传失败的提示
                if (resfail != null && !resfail.isEmpty()) {
                    emitter.onError(new Throwable("上传图片失败"));
                }

                // Success URLs are collected in the order the success responses are listed.
                List<String> urls = new ArrayList<>();

                if (resuccess != null && !resuccess.isEmpty()) {
                    for (UploadFileResponse response : resuccess) {
                        urls.add(response.imgUrl);
                    }
                }
                emitter.onNext(urls);
            }

            @Override
            public void successAll() {

            }

        }, 1);
    }

    private Unit insertEmoji(String imgSrc, String trace, View view, Integer emojiCount, Integer maxEmoji) {
        // Inserts the chosen emoji into the input, capped by maxEmoji; returns null because the
        // Kotlin callback expects Unit.
        EmojiUtils.Companion.insertEmojiIntoEdittext(binding.etInput, imgSrc, trace, maxEmoji);
        return null;
    }

    private Unit deleteEmoji(View view) {
        // Removes an emoji from the input when the panel's delete is pressed.
        EmojiUtils.Companion.delEmoji(binding.etInput);
        return null;
    }

    /**
     * 网络获取表情配置后初始化表情
     */
    private Unit onEmojiJsonLoaded(String json) {
        // Adapts the network callback to initEmojiJson so both the cached and fetched paths build
        // the panel the same way.
        initEmojiJson(json);
        return null;
    }

    public void initEmojiJson(String json) {
        //初始化表情配置和界面
        if (!TextUtils.isEmpty(json)) {
            emojiPanel = EmojiUtils.Companion.initEmojiPanel(getContext(), json, this::insertEmoji, this::deleteEmoji);

        }
        binding.imgOpenEmoji.setVisibility(emojiPanel == null ? View.GONE : View.VISIBLE);
        if (emojiPanel != null) {
            // The panel is sized to screen width by 320dp and handed to onOpenEmojiImageView,
            // which uses flEmojiContain to show it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(getContext()), DensityUtil.dip2px(getContext(), 320));
            emojiPanel.setLayoutParams(layoutParams);
            EmojiUtils.Companion.onOpenEmojiImageView(binding.imgOpenEmoji, binding.etInput, emojiPanel, binding.flEmojiContain, null);
            //点击输入框收齐表情
            binding.etInput.setOnClickListener(this::onEmojiInputClick);

        }
    }

    private void onEmojiInputClick(View view) {
        binding.imgOpenEmoji.setSelected(false);
        binding.flEmojiContain.removeAllViews();
        EmojiUtils.Companion.showKeyboard(binding.etInput);
    }

    public static void focusEditText(EditText editText) {
        // All three calls are needed so the field can take focus from both code and touch.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    /**
     * 打开相册选择图片
     */

    public void openPicker(int requestCode) {
        Intent intent = new Intent();
        // Builds an intent from the xsb_action string and the resolved picker URL;
        // resolveSelfActivityIntent decides whether the in-app picker handles it.
        intent.setAction(requireContext().getString(R.string.xsb_action));
        intent.setData(Uri.parse(Util.resolveUrl(getActivity(), getString(R.string.imagepicker_path_main))));
        Intent pickerIntent = Util.resolveSelfActivityIntent(requireContext(), intent);
        // Remaining slots are the cap minus current pictures, for example 1 picked gives 2; at 0 a
        // toast is shown and nothing opens.
        int maxSize = MAX_PIC_COUNT - ((picPaths == null || picPaths.size() <= 0) ? 0 : picPaths.size());
        if (maxSize <= 0) {
            ToastUtils.showToast(requireContext(), "最多可选择三张图片");
            return;
        }
        if (pickerIntent != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ShowSingleMediaType", true);
            bundle.putInt("ChooseType", 1);//选择类型：照片
            bundle.putBoolean("MediaTypeExclusive", true);//视频和图片互斥
            bundle.putBoolean("Countable", true);//显示选择照片的序号
            bundle.putBoolean("Capture", true);

            bundle.putInt("MaxSelectable", maxSize);
            bundle.putInt("MaxSelectable", maxSize);
            bundle.putInt("SpanCount", 4);
            // MaxImageSize is set only when getImageZip returns false.
            if (!MVPForumUtilsKt.getImageZip()) {
                bundle.putInt("MaxImageSize", 20);
            }
            bundle.putBoolean("IsCrop", false);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent1 = new Intent();
            intent1.setType("image/*");
            intent1.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent1, requestCode);
        }
    }

    /**
     * 安全关闭评论框
     */
    @Override
    public void dismiss() {
        //隐藏键盘
        Util.hideDialogKeyboard(getDialog());
        try {
            // Hides the keyboard first; dismissAllowingStateLoss still closes the dialog after
            // state is saved, and any exception is printed instead of thrown.
            dismissAllowingStateLoss();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理键盘返回
     */
    private boolean onBackKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only the back key; every other key is left to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * 选择图片后拿到返回数据，处理页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the picker request are read; selected paths come from
        // "extra_result_selection_path".
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            ArrayList<String> picPaths = data.getStringArrayListExtra("extra_result_selection_path");
            if (picPaths != null && !picPaths.isEmpty()) {
                // New paths are appended to the adapter's list, which then becomes picPaths, for
                // example 1 existing plus 2 new gives 3 and refreshPicState disables the add
                // button.
                List<String> oldData = picAdapter.getData();
                if (oldData != null) {
                    oldData.addAll(picPaths);
                    picAdapter.setData(oldData);
                    this.picPaths = (ArrayList<String>) oldData;
                } else {
                    picAdapter.setData(picPaths);
                    this.picPaths = picPaths;
                }
                refreshPicState();
            }
        }
    }

    /**
     * 移除评论图片
     */
    private Unit removePicAt(Integer integer) {
        // Removes by position, refreshes the whole list, then saves the new state and re-evaluates
        // submit.
        picPaths.remove(picPaths.get(integer));
        picAdapter.setDataWithNoNotify(picPaths);
        picAdapter.notifyDataSetChanged();
        refreshPicState();
        return Unit.INSTANCE;
    }

    /**
     * 预览评论图片
     */
    private void previewPic(View view, Object o, int position) {
        // Opens the picture browser at the tapped position with the full path list.
        if (Utils.sizeOf(picPaths) > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("STRING_KEY", picPaths.get(position));
            bundle.putInt("STRING_SAVE_IMG_KEY", 0);
            bundle.putStringArrayList("STRING_ARRAY_LIST_KEY", picPaths);
            JumpUtils.activityJump(requireContext(), R.string.NewsPicBrowseActivity, bundle);
        }
    }

    /**
     * 打开评论图片选择器
     */
    private void openPicPicker(View view) {
        openPicker(REQUEST_CODE_PICK_IMAGE);
    }


    private void refreshPicState() {
        // Submit state is refreshed first, since adding or removing pictures can change whether
        // text is required.
        updateSubmitState();
        //刷新按钮显示效果
        if (picPaths == null || picPaths.isEmpty()) {
            binding.imgSelectPic.setEnabled(true);
            NewsApplication.setPaths(null);
        } else {
            binding.imgSelectPic.setEnabled(picPaths.size() < MAX_PIC_COUNT);
            // A copy is saved, so later edits to picPaths do not change the stored list; an empty
            // list clears the stored paths.
            NewsApplication.setPaths(new ArrayList<>(picPaths));
        }
    }

    /**
     * Stays null until initEmojiJson builds a panel from a non-empty config.
     */
    View emojiPanel;

    /**
     * Called once per submit attempt, with success and the new reply or failure and null, before
     * the dialog dismisses itself.
     */
    public interface CommentStatusCallback {
        /**
         * 评论回调
         *
         * @param resultSuccess true-评论成功 false-评论失败
         * @param replyCommentVO 评论内容
         * */
        void onCommentResult(boolean resultSuccess, ReplyData replyCommentVO, CommentWindowDialog context);
    }
}
